/*
 * Launches Android share flows for a local file. Each public method checks that the file exists,
 * builds an ACTION_SEND intent through newShareIntent, and then either opens a system chooser or
 * first aims the intent at a fixed activity in another app before wrapping it in a chooser. A null
 * or missing file produces a long toast instead of any launch. newShareIntent also accepts plain
 * text, but every public method here passes it a File.
 */
package cn.vellavex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import cn.vellavex.h5lib.download.DownloadProvider;

import java.io.File;

import org.litepal.R;

public class ShareUtil {


    /**
     * Synchronized on the ShareUtil class, as newShareIntent is. The chooser title comes from the
     * app_name string resource, and the toast is built with the application context.
     */
    public static synchronized void shareFile(Context context, File file){
        if(file != null && file.exists()) {
            Intent mailIntent = newShareIntent(context, file);
            mailIntent = Intent.createChooser(
                    mailIntent,context.getResources().getText(R.string.app_name));
            context.startActivity(mailIntent);
        }else{
            Toast.makeText(context.getApplicationContext(),
                    "原文件不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pins the share intent to a named activity in the com.tencent.mobileqq package. If creating
     * or starting the chooser throws, the same explicit intent is started directly, and any
     * exception from that second start reaches the caller.
     */
    public static void shareFileToQQ(Context context, File file){
        if(file != null && file.exists()) {
            Intent mailIntent = newShareIntent(context, file);
            try {
                mailIntent.setClassName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");
                Intent chooserIntent = Intent.createChooser(
                        mailIntent,context.getResources().getText(R.string.app_name));
                if(chooserIntent ==null){
                    return;
                }
                context.startActivity(chooserIntent);
            }catch (Exception e){
                context.startActivity(mailIntent);
            }

        }else{
            Toast.makeText(context.getApplicationContext(),
                    "原文件不存在", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Same flow as shareFileToQQ, but the target component is the QZonePublishMoodActivity in
     * com.qzone.
     */
    public static void shareFileQzone(Context context, File file){
        if(file != null && file.exists()) {
            Intent mailIntent = newShareIntent(context, file);
            try {
                mailIntent.setClassName("com.qzone","com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                Intent chooserIntent = Intent.createChooser(
                        mailIntent,context.getResources().getText(R.string.app_name));
                if(chooserIntent ==null){
                    return;
                }
                context.startActivity(chooserIntent);
            }catch (Exception e){
                context.startActivity(mailIntent);
            }

        }else{
            Toast.makeText(context.getApplicationContext(),
                    "原文件不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as shareFileToQQ, but the target component is the ShareImgUI activity in
     * com.tencent.mm.
     */
    public static void shareFileToWechat(Context context, File file){
        if(file != null && file.exists()) {
            Intent mailIntent = newShareIntent(context, file);
            try {
                mailIntent.setClassName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
                Intent chooserIntent = Intent.createChooser(
                        mailIntent,context.getResources().getText(R.string.app_name));
                if(chooserIntent ==null){
                    return;
                }
                context.startActivity(chooserIntent);
            }catch (Exception e){
                context.startActivity(mailIntent);
            }

        }else{
            Toast.makeText(context.getApplicationContext(),
                    "原文件不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as shareFileToQQ, but the target component is the ShareToTimeLineUI activity in
     * com.tencent.mm.
     */
    public static void shareFileToWechatZ(Context context,File file){
        if(file != null && file.exists()) {
            Intent mailIntent = newShareIntent(context, file);
            try {
                mailIntent.setClassName("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI");
                Intent chooserIntent = Intent.createChooser(
                        mailIntent,context.getResources().getText(R.string.app_name));
                if(chooserIntent ==null){
                    return;
                }
                context.startActivity(chooserIntent);
            }catch (Exception e){
                context.startActivity(mailIntent);
            }

        }else{
            Toast.makeText(context.getApplicationContext(),
                    "原文件不存在", Toast.LENGTH_LONG).show();
        }
    }


    private static synchronized Intent newShareIntent(Context context,Object content){
        Intent intent;
        intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (content instanceof File) {
            File file = (File) content;
            Uri mUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = DownloadProvider.getUriForFile(context,DownloadProvider.getAuthor(context),file);
            }else {
                mUri = Uri.fromFile(file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, mUri);
            intent.setType("*/*"); // 此处可发送多种文件
        } else if (content instanceof String) {
            String text = (String) content;
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
        }
        return intent;
    }

    /**
     * Opens a chooser for any openable content type. The picked item returns to the activity's
     * onActivityResult under request code 10, and a failure to launch is swallowed.
     */
    private void openFileChooser(Activity activity){
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(Intent.createChooser(i, "Choose File"),10);
        }catch (Exception e){

        }
    }
}
