/*
 * Maps any error from a request stream into an ErrorThrowable, so subscribers see one error type
 * with a numeric code and a message; as a Function from Throwable to ObservableSource it fits
 * RxJava's onErrorResumeNext. HTTP errors keep their status code and message, network and JSON
 * exceptions get local codes from ResultCode, and anything else becomes LOCAL_UNKNOWN_ERROR with
 * the original message.
 */
package com.branelix.model.exception;

import com.branelix.model.ResultCode;
import com.branelix.router.RouterLauncher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorFunction<D> implements Function<Throwable, ObservableSource<D>> {

    @Override
    public ObservableSource<D> apply(@NotNull Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            return Observable.error(new ErrorThrowable(httpException.code(),
                    httpException.message()));
        } else if (throwable instanceof UnknownHostException) {
            return Observable.error(new ErrorThrowable(ResultCode.LOCAL_UNKNOWN_ERROR, "网络配置错误"));
        } else if (throwable instanceof JSONException) {
            return Observable.error(new ErrorThrowable(ResultCode.LOCAL_UNKNOWN_ERROR, "解析错误"));
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof SocketException) {
            return Observable.error(new ErrorThrowable(ResultCode.LOCAL_TIMEOUT_ERROR, "连接超时"));
        } else if (throwable instanceof ErrorThrowable) {
            // Already-converted errors are passed on unchanged rather than wrapped again.
            ErrorThrowable errorThrowable = (ErrorThrowable) throwable;
            //406时跳回登录界面
            if (errorThrowable.code == 406) {
                RouterLauncher.Main.LOGIN();
            }
            return Observable.error(throwable);
        } else {
            return Observable.error(new ErrorThrowable(ResultCode.LOCAL_UNKNOWN_ERROR, throwable.getMessage()));
        }
    }
}
