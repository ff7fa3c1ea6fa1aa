// Stand-in for the LitePal ORM (org.litepal, not served): the static entry points the app calls,
// over Android's SQLite through org.litepal.crud.DataHandler.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;

import java.util.Collection;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.initialize(context);
    }

    /** Opens the database the config names, creating its model tables when missing. */
    public static void use(LitePalDB db) {
        DataHandler.open(db.name, db.version, db.classNames);
    }

    /** The first item is a where fragment with ? placeholders, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... whereAndArgs) {
        return DataHandler.delete(modelClass, whereAndArgs);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... whereAndArgs) {
        return DataHandler.update(modelClass, values, whereAndArgs);
    }

    public static void saveAll(Collection<? extends LitePalSupport> models) {
        DataHandler.saveAll(models);
    }
}
