package com.branelix.model.handle;

import com.branelix.model.UserManager;
import com.branelix.model.exception.ErrorThrowable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 错误码为400时刷新token，其余错误继续向下抛出
 */
public class CheckFunction implements Function<Observable<Throwable>, ObservableSource<?>> {

    /**
     * Meant for retryWhen: an item from refreshToken resubscribes the upstream, and an error ends
     * the retries.
     */
    @Override
    public ObservableSource<?> apply(@NonNull Observable<Throwable> observable) throws Exception {
        return observable.flatMap(throwable -> {
            if (throwable instanceof ErrorThrowable) {
                ErrorThrowable apiException = (ErrorThrowable) throwable;
                // Only code 400 with a stored token starts a token refresh. Every other code,
                // and every other throwable type, is passed on unchanged.
                if (apiException.code == 400 && UserManager.getInstance().isLogined()) {
                    //这里尝试通过刷新令牌的方案重新获取
                    return UserManager.getInstance().refreshToken();
                }
            }
            // Re-emitting the error here stops the retry loop instead of retrying forever.
            return Observable.error(throwable);
        });
    }
}
