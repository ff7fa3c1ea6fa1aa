/*
 * Adds MobclickAgent page tracking and Activity navigation helpers to the lazy-loading fragment.
 * onResume and onPause report to the analytics agent in pairs. The readyGo family builds an
 * explicit Intent for a target class, attaches an optional Bundle and starts it. These helpers use
 * mContext and mActivity, which BaseLazyFragment assigns in onCreateView, so they need a created
 * view.
 */
package cn.vellavex.root.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Unbinder;

import cn.vellavex.root.app.RootAppImpl;

import com.umeng.analytics.MobclickAgent;

public abstract class RootLazyFragment extends BaseLazyFragment {
    public static final String TYPE = "operation_type";
    public static final String MAX_CHOOSE = "max_choose";

    protected Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * Logs a custom analytics event named by the tag.
     */
    protected void setUmengFragmentFuncs(String tag) {
        MobclickAgent.onEvent(mContext, tag);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle starts the target with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /**
     * Starts the target first, then finishes the host Activity.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        mActivity.finish();
    }

    /**
     * Unlike the three-argument overload, this one attaches no extras.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Delegates VIP status to RootAppImpl rather than reading preferences here.
     */
    protected boolean isVip() {
        return RootAppImpl.isVip();
    }

}
