package cn.vellavex.h5lib.download;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * Shares downloaded files with other apps; the authority is the package name plus
 * ".download.fileProvider".
 */
public class DownloadProvider extends FileProvider {
    public static String getAuthor(Context context) {
        return context.getPackageName() + ".download.fileProvider";
    }
}
