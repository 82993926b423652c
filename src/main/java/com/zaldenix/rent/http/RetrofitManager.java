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

/**
 * Holds the single OkHttp client and Retrofit instance, so every service shares its timeouts,
 * interceptors and base URL.
 */
public class RetrofitManager {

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
                    request = request.newBuilder().url(BuildUtils.toServer(request.url().toString())).build();
                    HttpUrl url = request.url();
                    // newBuilder().build() gives an equal copy of the URL, used only for the log
                    // line.
                    HttpUrl baseUrl = url.newBuilder().build();
                    // Decoding changes only the logged text; the request still goes out encoded.
                    L.d("onLoadUrl:" + URLDecoder.decode(baseUrl.toString(), "UTF-8"));

                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        if (requestBody instanceof FormBody) {
                            FormBody formBody = (FormBody) requestBody;
                            FormBody.Builder builder1 = new FormBody.Builder();
                            for (int i = 0; i < formBody.size(); i++) {
                                // The names and values are added already encoded, so they are not
                                // encoded again. The log gets the decoded pairs, each preceded by
                                // a comma, for example ",a=1,b=2".
                                builder1.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                                params.append(",").append(formBody.name(i)).append("=").append(formBody.value(i));
                            }
                            L.d("params：" + params.toString());
                            FormBody body = builder1.build();
                            Request request1 = request.newBuilder().url(request.url()).method(request.method(), body).build();
                            return chain.proceed(request1);
                        } else if (requestBody instanceof MultipartBody) {
                            MultipartBody multipartBody = (MultipartBody) requestBody;
                            // A fresh builder has a new random boundary and the type is forced to
                            // FORM. The parts themselves are copied unchanged.
                            MultipartBody.Builder builder1 = new MultipartBody.Builder();
                            builder1.setType(MultipartBody.FORM);
                            L.d("multipartBody size: " + multipartBody.size());
                            for (int i = 0; i < multipartBody.size(); i++) {
                                builder1.addPart(multipartBody.part(i));
                            }
                            L.d("params：{" + builder1.toString() + "}");
                            MultipartBody body = builder1.build();
                            Request request1 = request.newBuilder().url(request.url()).method(request.method(), body).build();
                            return chain.proceed(request1);
                        }
                    }
                    // Requests without a body, or with any other body type, are sent unchanged.
                    return chain.proceed(request);
                })
                .addNetworkInterceptor(new HttpLoggingInterceptor(message -> L.i("HttpLoggingInterceptor", message)).setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        OkHttpClient build = builder.build();
        mRetrofit = new Retrofit.Builder()
                .client(build)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BuildUtils.getBaseUrl())
                .build();
    }


    public <S> S createService(Class<S> serviceCenter) {
        return mRetrofit.create(serviceCenter);
    }


    public Disposable loadData(Observable<ResponseBody> observable, Consumer<ResponseBody> consumer1,
                               Consumer<Throwable> consumer2) {
        // The request runs on the io scheduler and both consumers run on the Android main thread,
        // so they may touch views and dialogs.
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer1, consumer2);
    }


    /**
     * No schedulers are set, so the request and both consumers run on the subscribing thread.
     */
    public Disposable downloadData(Observable<ResponseBody> observable, Consumer<ResponseBody> consumer1,
                               Consumer<Throwable> consumer2) {
        return observable.subscribe(consumer1, consumer2);
    }


    private static final class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

}
