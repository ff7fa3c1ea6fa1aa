/*
 * Static helpers: a countdown shown on a TextView, a check for mobile numbers, a check for email
 * addresses, and an MD5 hex digest.
 */
package cn.vellavex.common;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogTimer {


    /**
     * Counts down timeTotal seconds and then re-enables the view with defaultString. The tick
     * period is 10 ms less than interval seconds, and each tick adds 15 ms before dividing, so a
     * remaining time just under a whole second still shows that second. With timeTotal 60 and
     * interval 1, 59985 ms shows 60s and 58995 ms shows 59s. If the view has been collected, the
     * timer cancels itself.
     */
    public static void startTimer(final WeakReference<TextView> tvVerifyCode,final String defaultString,int timeTotal,int interval){
        tvVerifyCode.get().setEnabled(false);
        new CountDownTimer(timeTotal*1000,interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvVerifyCode.get() == null){
                    this.cancel();
                } else {
                    long s = (millisUntilFinished+15)/1000;
                    tvVerifyCode.get().setText(defaultString+s+"s");
                }
            }

            @Override
            public void onFinish() {
                if (tvVerifyCode.get() == null){
                    this.cancel();
                } else {
                    tvVerifyCode.get().setEnabled(true);
                    tvVerifyCode.get().setText(defaultString);
                }
            }
        }.start();
    }

    /**
     * 验证手机号码是否合法
     */
    public static boolean isMobile(String mobiles) {
        // This is a whole-string match: 11 digits, a 1 followed by 3 to 9. 13812345678 passes,
        // while 12812345678 and 10-digit numbers fail.
        if (TextUtils.isEmpty(mobiles)){
            return false;
        }
        return mobiles.matches("[1][3456789]\\d{9}");
    }

    /**
     * 验证邮箱是否合法
     */
    public static boolean isEmail(String email){
        if (null == email) {
            return false;
        }
        Pattern p;
        Matcher m;
        String str="^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        p = Pattern.compile(str);
        m = p.matcher(email);
        if (!m.matches()) {
            return false;
        }
        return true;
    }

    /**
     * md5加密
     */
    public static String MD5(String string) {
        // Null or empty input gives an empty string, as does a missing MD5 algorithm. The bytes
        // come from the platform default charset.
        if (TextUtils.isEmpty(string)){
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] result = md5.digest(string.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking with 0xff turns the signed byte into 0 to 255. A single hex digit gets a
                // leading 0, so 0x0a becomes 0a and the result is always 32 characters.
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
