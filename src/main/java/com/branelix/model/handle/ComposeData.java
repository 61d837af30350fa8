/*
 * Turns a stream of Response wrappers into their data. A successful response emits its data field,
 * and a failed one becomes an ErrorThrowable carrying the response's code and message. Every error
 * then goes to ErrorFunction, work is subscribed on the io scheduler, and results are delivered on
 * the Android main thread.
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
 * 把源数据结构[Response]转化为目标数据结构[D]
 */
public class ComposeData<D> implements ObservableTransformer<Response<D>, D> {
    @NotNull
    @Override
    public ObservableSource<D> apply(Observable<Response<D>> upstream) {
        return upstream
                .flatMap((Function<Response<D>, ObservableSource<D>>) responseData -> {
                    // isSuccess picks the branch. A successful response must carry non-null data,
                    // because Observable.just does not accept null and the stream would end in an
                    // error instead.
                    if (responseData.isSuccess()) {
                        return Observable.just(responseData.data);
                    } else {
                        return Observable.error(new ErrorThrowable(responseData.code, responseData.msg));
                    }
                })
                .onErrorResumeNext(new ErrorFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
