/*
 * Checks a Response and passes the whole wrapper on unchanged when it succeeds, for callers that
 * need the code or message rather than only the data. A failed response becomes an ErrorThrowable
 * built from its code and message. Errors go to ErrorFunction, and the call runs on io with
 * results on the main thread.
 */
package com.branelix.model.handle;

import com.branelix.model.exception.ErrorFunction;
import com.branelix.model.exception.ErrorThrowable;
import com.branelix.model.model.bean.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 检查数据是否正确
 */
public class ComposeResponse<D> implements ObservableTransformer<Response<D>, Response<D>> {
    @NotNull
    @Override
    public ObservableSource<Response<D>> apply(Observable<Response<D>> upstream) {
        return upstream
                .flatMap((Function<Response<D>, ObservableSource<Response<D>>>) responseData -> {
                    if (responseData.isSuccess()) {
                        return Observable.just(responseData);
                    } else {
                        return Observable.error(new ErrorThrowable(responseData.code, responseData.msg));
                    }
                })
                .onErrorResumeNext(new ErrorFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
