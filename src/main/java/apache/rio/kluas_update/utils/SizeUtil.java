/*
 * Converts dp to pixels with the screen density, rounding to the nearest pixel, and applies such
 * sizes to a dialog's window.
 */
package apache.rio.kluas_update.utils;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public class SizeUtil {

    /**
     * Adding 0.5 before the int cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sizes a shown dialog's window to widthDp by heightDp. */
    public static void setDialogSize(Context context, AlertDialog dialog, int widthDp, int heightDp) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(dip2px(context, widthDp), dip2px(context, heightDp));
        }
    }
}
