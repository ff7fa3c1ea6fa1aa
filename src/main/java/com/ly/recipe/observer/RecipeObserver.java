/*
 * Base observer for the recipe requests that is also a LifecycleOwner: it forwards getLifecycle to
 * the owner given to its constructor, so RxLife can bind a request to that owner's lifecycle.
 * Every callback is empty except onError, which logs the message, and subclasses override the ones
 * they need.
 */
package com.ly.recipe.observer;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RecipeObserver<T> implements Observer<T>, LifecycleOwner {

    private static final String TAG = "BaseObserver";
    private LifecycleOwner lifecycleOwner;

    public RecipeObserver(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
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
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
