/*
 * Builds one shared Retrofit instance and hands out API service proxies from it. The private
 * constructor puts the JSON-request, public-parameter and logging interceptors on an OkHttp client
 * with 20-second connect and read timeouts, then binds it to BuildConfig.BASE_URL with Gson
 * conversion and RxJava 2 call adapters. create is the usual entry point: it lazily builds the
 * singleton through getInstance and asks Retrofit for the given interface.
 */
package com.branelix.model;

import com.branelix.model.interceptor.JsonRequestInterceptor;
import com.branelix.model.interceptor.PublicParameterInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        // Interceptors run in the order they are added, so the public-parameter one sees the
        // request after the JSON one has handled it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new JsonRequestInterceptor())
                .addInterceptor(new PublicParameterInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static <API> API create(Class<API> clazz) {
        return getInstance().getRetrofit().create(clazz);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }
}
