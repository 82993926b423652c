/*
 * Declares the Retrofit endpoints. Each one takes its URL at call time and returns the raw
 * response body as an Observable, so callers parse the reply themselves.
 */
package com.zaldenix.rent.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Api {
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Serializes the object as the request body through the Gson converter that RetrofitManager
     * adds.
     */
    @POST
    Observable<ResponseBody> bodyJson(@Url String url, @Body Object object);

    /**
     * The caller builds the multipart body, as FileModel does.
     */
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Body RequestBody file);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
