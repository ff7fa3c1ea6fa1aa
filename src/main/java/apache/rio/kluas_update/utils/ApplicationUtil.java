/*
 * Helpers for a downloaded update APK: checkFileMd5 hashes the file with MD5 and compares the
 * lowercase hex with the expected value, ignoring case, and installApk hands the file to the
 * system installer through a FileProvider URI.
 */
package apache.rio.kluas_update.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import apache.rio.kluas_update.ui.UpdateProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApplicationUtil {

    /** Whether the file's md5 is the given one (hex, any case). */
    public static boolean checkFileMd5(File file, String md5) {
        // A null md5, or a path that does not exist or is a directory, fails at once without
        // reading anything.
        if (md5 == null || !file.isFile()) {
            return false;
        }
        // fileMd5 returns null on read errors, and equalsIgnoreCase(null) is false, so a read
        // failure counts as a mismatch.
        return md5.equalsIgnoreCase(fileMd5(file));
    }

    public static boolean checkFileMd5(String path, String md5) {
        return checkFileMd5(new File(path), md5);
    }

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros, so each byte gives two digits, for example 0x0a
                // becomes "0a", and the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the system installer on the APK at path, shared through UpdateProvider. False when it
     * cannot be started.
     */
    public static boolean installApk(Context context, String path) {
        try {
            Uri uri = FileProvider.getUriForFile(context, UpdateProvider.getAuthor(context), new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The new-task flag allows starting from a non-activity context, and the read grant
            // lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
