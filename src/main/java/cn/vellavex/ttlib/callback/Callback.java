/*
 * Generic reply of an asynchronous request: onSuccess with the result, or onError with a message.
 */
package cn.vellavex.ttlib.callback;

public interface Callback<T> {
    void onSuccess(T result);

    void onError(String msg);
}
