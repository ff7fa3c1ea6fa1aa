/*
 * Keeps app flags, counters, timestamps and user session data in one SharedPreferences file named
 * by TABLE_NAME, opened with mode 0. Each getter reads one key with a fixed default and logs it;
 * each setter opens an editor, writes and calls apply. The counter setters read the current value
 * and write it back plus one. clearLoginInfo and setVisitorLoginInfo write several session keys in
 * one editor. The values clearLoginInfo writes match the getter defaults, so a cleared session
 * reads the same as a fresh install.
 */
package cn.vellavex.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.vellavex.ttlib.config.TTConfig;
import cn.vellavex.widget.bar.LogUtil;

/**
 * Holds only static members; each call takes a Context to reach the preferences file.
 */
public class StoreConfig {
    private static final String TAG = "StoreConfig";
    /**
     * File name passed to getSharedPreferences by every accessor here, so all keys share one
     * store.
     */
    public static final String TABLE_NAME = "initpolicy";
    public static final String SHOW_POLICY_AGREED = "show_policy_agree";
    public static final String IS_POLICY_AGREED = "IS_POLICY_AGREED";
    public static final String IS_BACK_TO_FRONT = "IS_BACK_TO_FRONT";
    public static final String PERSONAL_HEIGHT = "personal_height";
    public static final String VERSION_NAME = "version_name";
    public static final String SHARE_INFO = "share_info";

    /**
     * Key strings inside that file; two different constants with the same string would overwrite
     * each other's value.
     */
    public static final String POLICY_UPDATE_NOTIFY = "policy_notify";
    public static final String APP_LUANCH_TIME = "app_luanch_time";
    public static final String APP_STORE_STATUS = "app_store_status";
    public static final String FIRST_USE_TIME = "first_use_time";
    public static final String CSJ_PERMISSION_TIME_STAMP = "last_csj_adv_permission_time";
    public static final String GDT_PERMISSION_TIME_STAMP = "last_gdt_adv_permission_time";
    public static final String USER_lOGIN_TYPE = "user_login_type";
    public static final String USER_TOKEN = "user_login_token";
    public static final String USER_ID = "user_login_id";
    public static final String USER_LOGIN_STATUS = "user_login_status";
    public static final String USER_IS_VIP = "user_is_vip";
    public static final String USER_LOGIN_INFO = "user_login_info";
    public static final String VIP_OPEN_ADV_STATUS = "vip_open_adv_status";
    public static final String VIP_OTHER_ADV_STATUS = "vip_other_adv_status";
    public static final String FREE_NOADV_TIMES = "free_noadv_times";
    public static final String VIDEO_ADV_TIMES = "video_adv_times";

    /**
     * These keys are visible only to this class, so other code reaches them only through the
     * accessors below.
     */
    private static String IS_PWD_ENABLE = "IS_PWD_ENABLE";
    private static String APP_PWD_KEY = "APP_PWD_KEY";
    private static String IS_APP_START_FIRST = "IS_APP_START_FIRST";
    private static String APP_PWD_NOTIFY = "APP_PWD_NOTIFY";
    private static String RESULT_STATUS = "result_status";
    public static final String puzzleSavedNum = "puzzleSavedNum";
    public static final String AD_TYPE = "ad_type";
    /**
     * An int value stored under AD_TYPE, not a key name.
     */
    public static final int AD_TYPE_NONE = -1;
    public static final String AD_INIT_CSJ = "ad_init_csj";
    public static final String FUNC_BMI_ADV_DAY = "func_adv_bmi_day";
    public static final String FUNC_FANGDAI_ADV_DAY = "func_adv_fangdai_day";
    public static final String PWD_SETTED_NOTIFIED = "PWD_SETTED_NOTIFIED";
    public static final String PWD_SETTED_KEY = "PWD_SETTED_KEY";
    public static final String IS_PWD_SETTED = "IS_PWD_SETTED";
    public static final String IS_FIRST_DISTANCE_MEASURE = "is_first_distance_measure";
    public static final String IS_FIRST_PROTRACTOR = "is_first_protractor";
    public static final String APP_STRAT_TIMES = "app_strat_times";
    public static final String FUNC_USED_TIMES_INCENTIVE_FANGDAI = "func_used_times_incentive_fd";
    public static final String FUNC_USED_TIMES_INCENTIVE_BMI = "func_used_times_incentive_bmi";
    public static final String IS_CALCULATOR_MODE = "IS_CALCULATOR_MODE";
    public static final String FUNC_USED_TIMES_INTERSTITIAL = "func_used_times_interstitial";

    /**
     * Returns 0 until setAppStartTimes has run at least once.
     */
    public static int getAppStartTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        int times = pref.getInt(APP_STRAT_TIMES, 0);
        Log.d(TAG, "getAppStartTimes(), times = " + times);
        return times;
    }

    /**
     * Adds one to the stored count on each call; for example, a stored 3 becomes 4. The logged
     * value is the count before the increment.
     */
    public static void setAppStartTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        int times = pref.getInt(APP_STRAT_TIMES, 0);
        Log.d(TAG, "setAppStartTimes(), times = " + times);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.putInt(APP_STRAT_TIMES, (times + 1));
        editor.apply();
    }

    /**
     * Returns 0 when no first-use time has been stored. Callers can test for 0 to see whether
     * setFirstUseTime has run.
     */
    public static long getFirstUseTime(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        long timestamp = pref.getLong(FIRST_USE_TIME, 0);
        Log.d(TAG, "getAppStartTimes(), timestamp = " + timestamp);
        return timestamp;
    }

    /**
     * Stores the current wall-clock time in milliseconds. Each call overwrites the old value, so
     * the caller has to decide whether this really is the first use.
     */
    public static void setFirstUseTime(Context context) {
        long currTime = System.currentTimeMillis();
        Log.d(TAG, "setAppStartTimes(), timestamp = " + currTime);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(FIRST_USE_TIME, currTime);
        editor.apply();
    }

    /**
     * Writes the caller's timestamp into the same key setFirstUseTime uses, replacing its value.
     */
    public static void updateFirstUseTime(Context context, long time) {
        Log.d(TAG, "updateFirstUseTime(), timestamp = " + time);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(FIRST_USE_TIME, time);
        editor.apply();
    }

    public static boolean isPolicyNotify(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to true, so the notice counts as pending until setPolicyNotify(false) is
        // stored.
        boolean isPolicyNotify = pref.getBoolean(POLICY_UPDATE_NOTIFY, true);
        Log.d(TAG, "isPolicyNotify(), status = " + isPolicyNotify);
        return isPolicyNotify;
    }

    public static void setPolicyNotify(Context context, boolean isNotify) {
        Log.d(TAG, "setPolicyNotify(), status = " + isNotify);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(POLICY_UPDATE_NOTIFY, isNotify);
        editor.apply();
    }

    public static boolean getResultStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to false when the key has never been written.
        boolean status = pref.getBoolean(RESULT_STATUS, false);
        LogUtil.d(TAG, "getResultStatus(), status = " + status);
        return status;
    }

    public static void setResultStatus(Context context, boolean status) {
        LogUtil.d(TAG, "setResultStatus(), status = " + status);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(RESULT_STATUS, status);
        editor.apply();
    }

    public static boolean isAppStartFirst(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to true, so a new install reports a first start until setAppStartFirst(false)
        // is saved.
        boolean status = pref.getBoolean(IS_APP_START_FIRST, true);
        LogUtil.d(TAG, "isAppStartFirst(), status = " + status);
        return status;
    }

    public static void setAppStartFirst(Context context, boolean status) {
        LogUtil.d(TAG, "setAppStartFirst(), status = " + status);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_APP_START_FIRST, status);
        editor.apply();
    }

    public static boolean getPwdNotifyStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to true until setPwdNotifyStatus stores a value.
        boolean status = pref.getBoolean(APP_PWD_NOTIFY, true);
        LogUtil.d(TAG, "getPwdNotifyStatus(), status = " + status);
        return status;
    }

    public static void setPwdNotifyStatus(Context context, boolean status) {
        LogUtil.d(TAG, "setPwdNotifyStatus(), status = " + status);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(APP_PWD_NOTIFY, status);
        editor.apply();
    }

    public static boolean getPwdStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Reads IS_PWD_ENABLE with a default of false, so this flag is off until
        // setPwdStatus(true) is called.
        boolean status = pref.getBoolean(IS_PWD_ENABLE, false);
        LogUtil.d(TAG, "getPwdStatus(), status = " + status);
        return status;
    }

    public static void setPwdStatus(Context context, boolean status) {
        LogUtil.d(TAG, "setPwdStatus(), status = " + status);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_PWD_ENABLE, status);
        editor.apply();
    }

    /**
     * Logs only the method name, not the key it stores.
     */
    public static void setPwdKey(Context context, String key) {
        LogUtil.d(TAG, "setPwdKey()");
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(APP_PWD_KEY, key);
        editor.apply();
    }

    /**
     * Logs only the method name; the stored string is returned without being logged.
     */
    public static String getPwdKey(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        String key = pref.getString(APP_PWD_KEY, "");
        LogUtil.d(TAG, "getPwdKey()");
        return key;
    }

    /**
     * Returns 0 until setPuzzleSaveNum has run.
     */
    public static int getPuzzleSaveNum(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        int size = pref.getInt(puzzleSavedNum, 0);
        LogUtil.d(TAG, "getPuzzleSaveNum(), size = " + size);
        return size;
    }

    /**
     * Reads the count through getPuzzleSaveNum and stores it plus one; for example, 0 becomes 1 on
     * the first call.
     */
    public static void setPuzzleSaveNum(Context context) {
        int size = getPuzzleSaveNum(context);
        LogUtil.d(TAG, "setPuzzleSaveNum(), cur size = " + size);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(puzzleSavedNum, ++size);
        editor.apply();
    }

    /**
     * get the policy status
     */
    public static boolean getPolicyAgreed(Context context) {
        // Defaults to false, so an unset key counts as not agreed.
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        boolean isPolicyAgreed = pref.getBoolean(StoreConfig.IS_POLICY_AGREED, false);
        return isPolicyAgreed;
    }

    /**
     * save the policy status
     */
    public static void setPolicyAgreed(Context context, boolean isAgree) {
        Log.d(TAG, "setPolicyAgreed(), isAgreed = " + isAgree);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(StoreConfig.IS_POLICY_AGREED, isAgree);
        editor.apply();
    }

    /**
     * get the back to app status
     */
    public static boolean getBackToApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Reads IS_BACK_TO_FRONT with a default of false.
        boolean isPolicyAgreed = pref.getBoolean(StoreConfig.IS_BACK_TO_FRONT, false);
        Log.d(TAG, "xxxxx getBackToApp(), isPolicyAgreed = " + isPolicyAgreed);
        return isPolicyAgreed;
    }

    /**
     * save the back to app status
     */
    public static void setBackToApp(Context context, boolean isAgree) {
        Log.d(TAG, "xxxxx setBackToApp(), isAgreed = " + isAgree);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(StoreConfig.IS_BACK_TO_FRONT, isAgree);
        editor.apply();
    }

    public static String getUserId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to the string "0", the same value clearLoginInfo writes, so an unset ID and a
        // cleared ID read the same.
        String userId = pref.getString(StoreConfig.USER_ID, "0");
        Log.d(TAG, "getUserId(), token = " + userId);
        return userId;
    }


    public static void saveUserId(Context context, String userId) {
        Log.d(TAG, "saveUserId(), userId = " + userId);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(StoreConfig.USER_ID, userId);
        editor.apply();
    }

    public static String getUserToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Also defaults to "0", matching clearLoginInfo; the token itself is not logged.
        String token = pref.getString(StoreConfig.USER_TOKEN, "0");
        Log.d(TAG, "getUserToken()");
        return token;
    }

    public static void saveUserToken(Context context, String token) {
        Log.d(TAG, "saveUserToken()");
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(StoreConfig.USER_TOKEN, token);
        editor.apply();
    }

    public static boolean getLoginStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to false; setVisitorLoginInfo and clearLoginInfo both write false here.
        boolean isLogined = pref.getBoolean(StoreConfig.USER_LOGIN_STATUS, false);
        Log.d(TAG, "getLoginStatus(), isLogined = " + isLogined);
        return isLogined;
    }

    public static void saveLoginStatus(Context context, boolean isLogined) {
        Log.d(TAG, "saveLoginStatus(), isLogined = " + isLogined);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(StoreConfig.USER_LOGIN_STATUS, isLogined);
        editor.apply();
    }

    public static boolean getVipStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to false; both session-reset methods below write false here.
        boolean isvip = pref.getBoolean(StoreConfig.USER_IS_VIP, false);
        Log.d(TAG, "getVipStatus(), isvip = " + isvip);
        return isvip;
    }

    public static void saveVipStatus(Context context, boolean isVipStatus) {
        Log.d(TAG, "saveVipStatus(), isVipStatus = " + isVipStatus);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(StoreConfig.USER_IS_VIP, isVipStatus);
        editor.apply();
    }

    public static boolean getVipOpenAdvStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to false when unset.
        boolean status = pref.getBoolean(StoreConfig.VIP_OPEN_ADV_STATUS, false);
        LogUtil.d(TAG, "getVipOpenAdvStatus(), status = " + status);
        return status;
    }

    public static void setVipOpenAdvStatus(Context context, boolean status) {
        LogUtil.d(TAG, "setVipOpenAdvStatus(), status = " + status);
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(StoreConfig.VIP_OPEN_ADV_STATUS, status);
        editor.apply();
    }

    public static boolean getVipOtherAdvStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Defaults to false when unset.
        boolean status = pref.getBoolean(StoreConfig.VIP_OTHER_ADV_STATUS, false);
        LogUtil.d(TAG, "getVipOtherAdvStatus(), status = " + status);
        return status;
    }

    public static void setVipOtherAdvStatus(Context context, boolean status) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(StoreConfig.VIP_OTHER_ADV_STATUS, status);
        LogUtil.d(TAG, "setVipOtherAdvStatus(), status = " + status);
        editor.apply();
    }

    /**
     * Copies both allowances from TTConfig into the store in one editor, replacing the current
     * values. It is called with no count argument.
     */
    public static void setFreeNoAdvTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(StoreConfig.FREE_NOADV_TIMES, TTConfig.getFreeTimes());
        editor.putInt(StoreConfig.VIDEO_ADV_TIMES, TTConfig.getVideoFreeTimes());
        Log.d(TAG, "setFreeNoAdvTimes(), freeTimes = " + TTConfig.getFreeTimes() + " ; videoAdvTimes = " +TTConfig.getVideoFreeTimes());
        editor.apply();
    }

    public static int getFreeNoAdvTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Returns -1 when setFreeNoAdvTimes has never run, which tells an unseeded store apart
        // from a stored 0.
        int status = pref.getInt(StoreConfig.FREE_NOADV_TIMES, -1);
        LogUtil.d(TAG, "getFreeNoAdvTimes(), status = " + status);
        return status;
    }

    public static int getVideoAdvTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        // Like getFreeNoAdvTimes, returns -1 until setFreeNoAdvTimes has seeded this key.
        int status = pref.getInt(StoreConfig.VIDEO_ADV_TIMES, -1);
        LogUtil.d(TAG, "getVideoAdvTimes(), status = " + status);
        return status;
    }

    /**
     * Stores the given ID and token but forces the VIP and login flags to false. Afterwards
     * getUserId returns the new ID while getLoginStatus still reports false.
     */
    public static void setVisitorLoginInfo(Context context, String id, String token) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(StoreConfig.USER_ID, id);
        editor.putString(StoreConfig.USER_TOKEN, token);
        editor.putBoolean(StoreConfig.USER_IS_VIP, false);
        editor.putBoolean(StoreConfig.USER_LOGIN_STATUS, false);
        editor.apply();
    }

    /**
     * Resets all four session keys in one editor. ID and token become "0", which matches their
     * getter defaults, and both flags become false.
     */
    public static void clearLoginInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences(StoreConfig.TABLE_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(StoreConfig.USER_ID, "0");
        editor.putString(StoreConfig.USER_TOKEN, "0");
        editor.putBoolean(StoreConfig.USER_IS_VIP, false);
        editor.putBoolean(StoreConfig.USER_LOGIN_STATUS, false);
        editor.apply();
    }

}
