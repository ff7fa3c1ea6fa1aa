/*
 * Base activity that runs a fixed setup order and pairs it with teardown. onCreate reads intent
 * extras, sets the layout, creates and attaches the presenter, adjusts the status bar, binds
 * ButterKnife views, then calls initView, initData and initListener. onDestroy detaches the
 * presenter and unbinds views before the framework's own teardown. The readyGo helpers start other
 * activities, optionally passing a bundle or finishing this one.
 */
package cn.vellavex.mvp.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

public abstract class BaseMvpActivity<P extends IPresenter> extends AppCompatActivity implements IView {
    /**
     * Assigned to this in onCreate; the readyGoForResult overload that takes only a request code
     * builds its intent from it.
     */
    protected AppCompatActivity mContext;
    protected Unbinder unbinder;
    protected P mPresenter;

    /**
     * Request codes for readyGoForResult; their distinct values let onActivityResult tell which
     * screen returned.
     */
    public static final int REQUEST_CODE_PAY = 0x1001;
    public static final int REQUEST_CODE_LOGIN = 0x1002;
    public static final int REQUEST_CODE_FINISH = 0x1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are delivered before setContentView, so getBundleExtras overrides can store
        // fields, but no views exist yet.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        mContext = this;
        setContentView(getLayoutId());
        // The presenter is created before ButterKnife binds views, so createPresenter must not
        // read bound fields; initView, initData and initListener all run after binding.
        initPresenter();
        setStatusBarTextColorBlack();
        onBindButterKnife();
        initView(savedInstanceState);
        initData();
        initListener();
    }

    protected abstract void setStatusBarTextColorBlack();

    protected void getBundleExtras(Bundle bundle) {
    }

    protected void onBindButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    protected void onUnBindButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void initPresenter() {
        mPresenter = createPresenter();
        // createPresenter may return null; mPresenter then stays null and onDestroy skips the
        // detach.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void autoDispose(Observable observable) {
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)));
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching first stops the presenter from calling back into views that are about to
            // be unbound.
            mPresenter.detachView();
        }
        onUnBindButterKnife();
        super.onDestroy();
    }

    protected void readyGoForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // The next activity is requested before finish, so this screen is gone once the new one
        // takes over.
        finish();
    }
}
