package cn.vellavex.h5lib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the web pages: layout, then views, data and listeners, in that order.
 */
public abstract class CommonActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }
}
