/*
 * Unwraps a paged Response into the plain list inside it, following the same failure,
 * error-mapping and thread rules as the single-value transformer. Failures become ErrorThrowable,
 * errors go to ErrorFunction, work runs on io and results arrive on the main thread.
 */
package com.branelix.model.handle;

import com.branelix.model.exception.ErrorFunction;
import com.branelix.model.exception.ErrorThrowable;
import com.branelix.model.model.bean.PageList;
import com.branelix.model.model.bean.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 以List形式返回数据
 */
public class ComposeListData<D> implements ObservableTransformer<Response<PageList<D>>, List<D>> {
    @NotNull
    @Override
    public ObservableSource<List<D>> apply(Observable<Response<PageList<D>>> upstream) {
        return upstream.flatMap((Function<Response<PageList<D>>, ObservableSource<List<D>>>) responseData -> {
            if (responseData.isSuccess()) {
                // Missing data or a missing pageList is replaced in place on the response, so a
                // successful reply always emits a list. For example, data == null yields an empty
                // ArrayList rather than an error.
                if (responseData.data == null) {
                    responseData.data = new PageList<>();
                }
                if (responseData.data.pageList == null) {
                    responseData.data.pageList = new ArrayList<>();
                }
                return Observable.just(responseData.data.pageList);
            } else {
                return Observable.error(new ErrorThrowable(responseData.code, responseData.msg));
            }
        })
                .onErrorResumeNext(new ErrorFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
