/*
 * Delivers one typed success value or typed error, and accepts observables for disposal.
 */
package cn.vellavex.mvp;

import io.reactivex.Observable;

public interface Callback<T, E> {

    void onSuccess(T data);

    void onError(E error);

    void autoDispose(Observable observable);
}
