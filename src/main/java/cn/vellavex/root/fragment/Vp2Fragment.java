/*
 * Gives HiFragment subclasses the same analytics and navigation helpers as RootLazyFragment.
 * onResume and onPause report to MobclickAgent, and setUmengFragmentFuncs sends a named event. The
 * readyGo family starts an Activity for a class, with optional extras, and can also finish the
 * host. The helpers use mContext and mActivity, which come from HiFragment.
 */
package cn.vellavex.root.fragment;

import android.content.Intent;
import android.os.Bundle;

import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.widget.bar.HiFragment;

import com.umeng.analytics.MobclickAgent;

public abstract class Vp2Fragment extends HiFragment {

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

    protected void setUmengFragmentFuncs(String tag) {
        // Sends the event through onEventObject with no attribute map, rather than through onEvent
        // as RootLazyFragment does.
        MobclickAgent.onEventObject(mContext, tag, null);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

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
     * Starts the target Activity before finishing the host.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        mActivity.finish();
    }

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
     * VIP status comes from RootAppImpl, not from StoreConfig preferences.
     */
    protected boolean isVip() {
        return RootAppImpl.isVip();
    }
}
