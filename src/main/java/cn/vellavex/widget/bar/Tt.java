package cn.vellavex.widget.bar;

import android.content.Context;
import android.widget.Toast;

// Toast工具
public class Tt {

    /**
     * 非持续时间
     *
     * @param context 上下文
     * @param text    提示文本
     */
    public static void show(Context context, String text) {
        // Uses the short system duration; showLong below is the only difference.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 持续时间
     *
     * @param context 上下文
     * @param text    提示文本
     */
    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

}
