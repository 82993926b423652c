/*
 * Builds one shared OkHttp and Retrofit client for the app and runs Rx requests through it. An
 * application interceptor rewrites each URL through BuildUtils.toServer and logs it decoded. It
 * also rebuilds form and multipart bodies part by part, logging form fields, while a network
 * interceptor logs full bodies. createService hands out Api proxies. loadData subscribes on the IO
 * scheduler and delivers results on the Android main thread.
 */
package com.zaldenix.rent.http;

import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.L;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Seconds, used for both the connect and read timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private final Retrofit mRetrofit;

    public static RetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RetrofitManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    StringBuilder params = new StringBuilder();
                    Request request = chain.request();
                    // Rewritten first, so the log, the rebuilt body and the actual call all use
                    // the server URL that BuildUtils chooses.
                    request = request.newBuilder().url(BuildUtils.toServer(request.url().toString())).build();
                    HttpUrl url = request.url();
                    // Decoding is only for the log line; the request keeps its encoded URL.
                    L.d("onLoadUrl:" + URLDecoder.decode(url.toString(), "UTF-8"));

                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        if (requestBody instanceof FormBody) {
                            FormBody formBody = (FormBody) requestBody;
                            FormBody.Builder bodyBuilder = new FormBody.Builder();
                            for (int i = 0; i < formBody.size(); i++) {
                                // addEncoded copies the already-encoded name and value, so nothing
                                // is encoded twice. The log uses the decoded forms: fields a=1 and
                                // b=x y log as ",a=1,b=x y", with a leading comma.
                                bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                                params.append(",").append(formBody.name(i)).append("=").append(formBody.value(i));
                            }
                            L.d("params：" + params.toString());
                            FormBody body = bodyBuilder.build();
                            // Same URL, method and fields as before; only the body object is new.
                            Request rebuilt = request.newBuilder().url(request.url()).method(request.method(), body).build();
                            return chain.proceed(rebuilt);
                        } else if (requestBody instanceof MultipartBody) {
                            MultipartBody multipartBody = (MultipartBody) requestBody;
                            // Parts are copied in order into a FORM-type body, which gets a fresh
                            // boundary in its multipart/form-data Content-Type.
                            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                            bodyBuilder.setType(MultipartBody.FORM);
                            L.d("multipartBody size: " + multipartBody.size());
                            for (int i = 0; i < multipartBody.size(); i++) {
                                bodyBuilder.addPart(multipartBody.part(i));
                            }
                            L.d("params：{" + bodyBuilder.toString() + "}");
                            MultipartBody body = bodyBuilder.build();
                            Request rebuilt = request.newBuilder().url(request.url()).method(request.method(), body).build();
                            return chain.proceed(rebuilt);
                        }
                    }
                    // Requests with no body, or with a JSON body, go on unchanged apart from the
                    // rewritten URL.
                    return chain.proceed(request);
                })
                .addNetworkInterceptor(new HttpLoggingInterceptor(message -> L.i("HttpLoggingInterceptor", message)).setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        // Retry on connection failure is off, so a failed connect goes straight to the caller's
        // error consumer.
        OkHttpClient client = builder.build();
        // The BuildUtils base URL applies only to relative @Url values; an absolute URL passed to
        // Api replaces it.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BuildUtils.getBaseUrl())
                .build();
    }


    /**
     * Each call returns a new proxy over the same client and interceptors.
     */
    public <S> S createService(Class<S> serviceClass) {
        return mRetrofit.create(serviceClass);
    }


    /**
     * The request and its disposal run on the IO pool, and both consumers run on the main thread.
     * The caller keeps the returned Disposable to cancel.
     */
    public Disposable loadData(Observable<ResponseBody> observable, Consumer<ResponseBody> onResponse,
                               Consumer<Throwable> onError) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResponse, onError);
    }


    /**
     * Nothing is changed about threads, and the call adapter is synchronous, so the request runs
     * on whichever thread subscribes. On Android that cannot be the main thread for network calls.
     */
    public Disposable downloadData(Observable<ResponseBody> observable, Consumer<ResponseBody> onResponse,
                               Consumer<Throwable> onError) {
        return observable.subscribe(onResponse, onError);
    }


    /**
     * The holder delays building the client until getInstance is first called, and JVM class
     * initialisation makes that happen only once.
     */
    private static final class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

}
