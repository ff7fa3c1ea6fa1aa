/*
 * Views implement autoDispose to tie an observable to their lifecycle.
 */
package cn.vellavex.mvp.base;

import io.reactivex.Observable;

public interface IView {
    void autoDispose(Observable observable);
}
