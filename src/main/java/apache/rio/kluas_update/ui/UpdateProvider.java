/*
 * FileProvider whose getAuthor returns the package name plus ".update.fileProvider" as the
 * authority.
 */
package apache.rio.kluas_update.ui;

import android.content.Context;

import androidx.core.content.FileProvider;

public class UpdateProvider extends FileProvider {
    public static String getAuthor(Context context) {
        return context.getPackageName() +".update.fileProvider";
    }
}
