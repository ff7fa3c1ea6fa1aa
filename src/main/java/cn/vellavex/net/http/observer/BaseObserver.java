/*
 * An RxJava observer base whose callbacks do nothing except log an error's message, and which
 * reports the lifecycle of the owner it was built with, so it can itself serve as a
 * LifecycleOwner.
 */
package cn.vellavex.net.http.observer;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T>, LifecycleOwner {

    private static final String TAG = "BaseObserver";
    private LifecycleOwner lifecycleOwner;

    public BaseObserver(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleOwner.getLifecycle();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // Only the message is logged, so the stack trace is lost here.
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
