/*
 * Base RxJava observer for the check request: subclasses supply onNext, while subscription and
 * completion do nothing here and an error is only logged with its message.
 */
package cn.vellavex.check.model;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CheckObserver<T> implements Observer<T> {
      private static final String TAG = "BaseObserver";
      private static final String HTTP_401 = "HTTP 401 Unauthorized";

      @Override
      public void onSubscribe(Disposable d) {
      }

      public abstract void onNext(T t);

      @Override
      public void onError(Throwable e) {
            String errorMsg = e.getMessage();
            Log.e(TAG, "onError: " + errorMsg);

      }

      @Override
      public void onComplete() {
      }
}
