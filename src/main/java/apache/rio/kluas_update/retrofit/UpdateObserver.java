package apache.rio.kluas_update.retrofit;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the update server's answers: subclasses supply onNext; errors are only logged.
 */
public abstract class UpdateObserver<T> implements Observer<T> {
    private static final String TAG = "UpdateObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
