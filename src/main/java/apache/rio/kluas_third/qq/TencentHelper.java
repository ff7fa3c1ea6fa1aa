package apache.rio.kluas_third.qq;

import android.app.Activity;
import android.os.Bundle;

/**
 * QQ sign-in and share. The QQ SDK is not served here: its end is the stand-in qqSdk(), which
 * answers as the SDK does when QQ is not installed.
 */
public class TencentHelper {

    public static void toTencentlogin(Activity activity, String appId, TencentListener listener) {
        qqSdk(listener);
    }

    public static void toTencentShare(Activity activity, String appId, Bundle params, TencentListener listener) {
        qqSdk(listener);
    }

    /** Stand-in for the QQ SDK: QQ is not installed. */
    private static void qqSdk(TencentListener listener) {
        listener.onFailed(new Exception("您还未安装QQ客户端"));
    }
}
