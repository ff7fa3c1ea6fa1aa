/*
 * Static helpers for toasts and debug logs. s and l show short and long toasts, and error shows a
 * short toast built from a code and a message. The showLog overloads write debug logs with the
 * fixed ToastUtil tag unless a tag is given.
 */
package cn.vellavex.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class T {
	private final static String TAG = "ToastUtil";

	/**
	 * Any Throwable from Toast, such as one from calling it on a thread without a Looper, is
	 * swallowed, so the message is silently dropped.
	 */
	public static void s(Context context,String mes ) {
		try {
			Toast.makeText(context, mes, Toast.LENGTH_SHORT).show();
		} catch (Throwable e) {
		}
	}
	
	public static void l(Context context,String mes ) {
		try {
			Toast.makeText(context, mes, Toast.LENGTH_LONG).show();
		} catch (Throwable e) {
		}
	}

	public static void error(Context context,int code, String msg) {
		try {
			String str = "onError(), code:" + code + ", msg :" + msg;
			Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
		} catch (Throwable e) {
		}
	}


	/**
	 * The context argument is not used.
	 */
	public static void showLog(Context context,String msg) {
		Log.d(TAG, msg);
	}
	
	public static void showLog(String msg) {
		Log.d(TAG, msg);
	}

	public static void showLog(String tag, String msg) {
		Log.d(tag, msg);
	}
}
