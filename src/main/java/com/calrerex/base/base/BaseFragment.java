/*
 * Abstract fragment base that inflates the layout given by getLayoutId and calls its subclass
 * hooks in a fixed order. onCreateView inflates the layout and binds views. onViewCreated captures
 * the host activity, then runs initView, initData and initListener. onDestroyView unbinds. It also
 * offers activity-launch helpers, status-bar padding and a runtime-permission flow:
 * requestRuntimePermission asks only for the permissions not yet granted, and the result comes
 * back through onRequestPermissionsResult and requestPermissionResult to onGranted or onDenied.
 */
package com.calrerex.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.vellavex.widget.bar.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 注意！我是权限检测的Fragment的封装类！
 * </pre>
 */
public abstract class BaseFragment extends Fragment {

    private final static String TAG = "BaseFragment";

    /**
     * Tags requests made by requestRuntimePermission. requestPermissionResult ignores results with
     * any other code, so a subclass can run its own requests without triggering onGranted or
     * onDenied.
     */
    private static final int REQUEST_CODE_PERMISSION = 1002;

    /**
     * Host activity, set only in onViewCreated and null before it. The launch helpers,
     * setBarPadding and requestRuntimePermission need it set. isDestroy treats null as destroyed.
     */
    protected FragmentActivity mContext;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before onViewCreated, so bound views are ready when initView runs.
        onBindButterKnife(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {

        // Set before the hooks so that initView, initData and initListener can use mContext.
        mContext = getActivity();

        // Each time a view is created, views are set up first, then data, then listeners.
        initView(rootView);

        initData();

        initListener();

        super.onViewCreated(rootView, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.d(TAG);
    }


    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initView(View rootView);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the binding in onCreateView. A fragment can outlive its view and get a new
        // one, so binding is done once per view.
        onUnBindButterKnife();
    }

    protected abstract void onUnBindButterKnife();

    protected abstract void onBindButterKnife(View rootView);

    @LayoutRes
    protected abstract int getLayoutId();


    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * The bundle's extras are copied into the intent only when it is non-null.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // Finishes the whole host activity, not just this fragment.
        mContext.finish();
    }

    /**
     * The result is delivered to this fragment's onActivityResult with requestCode.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 避免控件部分区域延伸到状态栏
     */
    public void setBarPadding(View view) {
        // Replaces the top padding with the status bar height and keeps the other three sides. For
        // example, a top padding of 8px with a 63px status bar becomes 63px, not 71px.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(mContext), view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name. getIdentifier returns 0 when the name is not
        // found, so the height stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        int height = 0;
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 到这里权限已经授权完成
        // 开始申请权限的
        // 可以继续运行到这里来了（数组就返回了最后的结果）

        requestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * 请求权限结果回调
     */
    protected void onDenied(List<String> deniedPermission) {
    }

    /**
     * 请求权限结果回调
     */
    protected void onGranted() {
    }

    /**
     * A null or empty array calls onGranted at once. Otherwise only the ungranted permissions are
     * requested. If camera is granted and storage is not, only storage goes to the system and the
     * result lists only storage.
     */
    protected void requestRuntimePermission(String[] permissions) {
        if (null == permissions || permissions.length == 0) {
            // 授权完成啦
            onGranted();
        } else {
            // 1、检查权限
            // 第一个方法检测权限的
            // 权限的申请结果处理

            // 权限的申请记录
            List<String> deniedList = new ArrayList<>(); // 没有给授权的权限
            for (String permission : permissions) {
                // 哪怕有10个，只要有1个没有给授权，都需要申请权限
                int status = ContextCompat.checkSelfPermission(mContext, permission);
                if (status != PackageManager.PERMISSION_GRANTED) {
                    // 没有授权，到时候就需要申请
                    deniedList.add(permission);
                }
            }
            // 2、申请权限 哪怕有10个，只要有1个没有给授权，都权限的申请
            // a、先判断是否有权限没有授权 集合不等于空，一个权限都没有给授权，哪怕有很多个，都需要申请的
            if (!deniedList.isEmpty()) {
                // 申请权限，开始申请申请 申请权限 权限的数组指
                String[] deniedPermissions = deniedList.toArray(new String[deniedList.size()]);
                // 开始申请权限
                requestPermissions(deniedPermissions, REQUEST_CODE_PERMISSION);
            } else {
                // Every permission is already held, so onGranted runs synchronously and no system
                // dialog appears.
                onGranted();
            }
        }
    }

    /**
     * 权限的请求结果
     */
    protected void requestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 有权限授权失败，给于提醒列表 请求结果
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            // 没有授权成功的权限 申请失败的权限
            List<String> deniedPermission = new ArrayList<String>();

            // 是系统的权限返回值
            // 0：授权 有授权
            // -1：没有授权
            for (int i = 0; i < grantResults.length; i++) {
                // 得到每一个权限的申请结果
                int grantResult = grantResults[i];
                // permissions and grantResults are parallel arrays read at the same index. An
                // empty grantResults, which arrives when the request is interrupted, calls neither
                // callback. If even one permission is refused, onDenied is called with only the
                // refused ones.
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    // 申请失败的权限
                    deniedPermission.add(permission);
                }
            }
            // 1、判断申请的权限是否都申请成功了
            if (deniedPermission.isEmpty()) {
                //  开始运行程序
                onGranted();
            } else {
                // 失败的权限的回调
                onDenied(deniedPermission);
            }
        }
    }

    /**
     * 是否已经销毁了当对象
     *
     * @return true 已经销毁了    false  尚未销毁
     */
    public boolean isDestroy() {

        // True if there is no host activity, the activity is finishing or destroyed, or this
        // fragment is being removed, is detached or is not added. Check it before touching the UI
        // from late callbacks.
        return mContext == null || mContext.isFinishing() || mContext.isDestroyed()
                || isRemoving() || isDetached() || !isAdded();

    }

    protected void getBundleExtras(Bundle extras) {
    }
}
