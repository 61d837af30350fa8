/*
 * Rewrites requests marked with the header request: json so their parameters travel as a JSON
 * object instead of a form or query string. Form fields are collected into a map. For PUT and
 * DELETE without a form body, the query parameters are moved out of the URL into the same map. The
 * marker header is removed, the body is replaced by the map serialized with Gson, and unmarked
 * requests pass through untouched.
 */
package com.branelix.model.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 将指定的请求参数由表单方式转为json流发送，int型不能使用此方式注入
 */
public class JsonRequestInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        if (TextUtils.equals(request.header("request"), "json")) {//如果包含json字段，替换为json流发送
            Request.Builder newRequest = request.newBuilder();
            newRequest.removeHeader("request");

            Map<String, Object> params = new HashMap<>();

            if (request.body() instanceof FormBody) {//表单请求
                FormBody oldBody = (FormBody) request.body();

                for (int i = 0; i < oldBody.size(); i++) {
                    String name = oldBody.name(i);
                    String value = oldBody.value(i);
                    // Fields ending in [] are grouped into a list under the bare name, so ids[]=1
                    // and ids[]=2 become "ids":["1","2"]. A repeated plain name keeps only its
                    // last value, and every value stays a string.
                    if (name.endsWith("[]")) {
                        name = name.replace("[]", "");
                        List<String> arr = (List<String>) params.get(name);
                        if (arr == null) {
                            arr = new ArrayList<>();
                        }
                        arr.add(value);
                        params.put(name, arr);
                    } else {
                        params.put(name, value);
                    }
                }
            } else {
                //PUT/DELETE
                if (request.method().equals("PUT") || request.method().equals("DELETE")) {
                    HttpUrl.Builder urlBuilder = request.url().newBuilder();
                    // Names are read from a snapshot built before any removal, so removing them
                    // from the builder does not disturb the loop.
                    HttpUrl url = urlBuilder.build();
                    for (String name : url.queryParameterNames()) {
                        params.put(name, url.queryParameter(name));
                        urlBuilder.removeAllQueryParameters(name);
                    }
                    newRequest.url(urlBuilder.build());
                }
            }
            //重新封装请求体
            newRequest.method(request.method(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
            // The map is a HashMap, so key order in the JSON is not fixed. When neither branch
            // adds anything, the body is just {}.
            return chain.proceed(newRequest.build());
        }

        return chain.proceed(request);
    }
}
