// Stand-in for RxLife (com.rxjava.rxlife, not served): hands on to AutoDispose, so a subscription
// made through .as(RxLife.as(owner)) ends with the owner's lifecycle.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public final class RxLife {

    private RxLife() {
    }

    public static <T> AutoDisposeConverter<T> as(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }
}
