/*
 * Adapts an RxJava Observer to a ResultCallback without any loading UI. Each emitted item goes to
 * callback.onNext, and an error goes to onFailure carrying only its message. A null callback makes
 * both paths drop the result silently.
 */
package app.request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CallbackObserver<T> implements Observer<T> {

    ResultCallback callback;
    Disposable disposable;

    public CallbackObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if (callback != null)
            callback.onFailure(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        if (callback != null)
            callback.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }
}
