/*
 * Declares the server API as a Retrofit service whose methods differ only in the response type
 * Gson parses into. The path is fixed, so the query map alone picks what the server answers.
 * Callers build the service with create, pass a map holding at least the "r" entry, and subscribe
 * to the returned Observable, choosing the threads themselves.
 */
package com.solrinor.shoppingguide.net;

import com.solrinor.shoppingguide.model.DdqListBean;
import com.solrinor.shoppingguide.model.DdqRoundBean;
import com.solrinor.shoppingguide.model.GoodsNormalBean;
import com.solrinor.shoppingguide.model.GoodsPageBean;
import com.solrinor.shoppingguide.model.IndexTabBean;
import com.solrinor.shoppingguide.model.IndexTitleBean;
import com.solrinor.shoppingguide.model.UrlBean;
import com.solrinor.shoppingguide.model.VersionBean;
import com.solrinor.shoppingguide.model.XbtjBean;
import com.solrinor.shoppingguide.model.db.Ad_Popularize_Data;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.model.response.ResponseEveryRush;
import com.solrinor.shoppingguide.model.response.ResponseEveryRushIntentData;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit service of the app's API. Every route is GET "api" with the route in the "r" parameter.
 */
public interface ApiClient {

    /** Base url of the app's API. */
    String BASE_URL = "http://api.shopping.example/";

    /**
     * Creates the service; the system property "api.base.url", when set, replaces baseUrl.
     */
    static ApiClient create(String baseUrl) {
        // The property is read again on each create call, so a value set at run time affects every
        // service built after it. When it is unset, the result is null and baseUrl is used.
        String override = System.getProperty("api.base.url");
        // Retrofit resolves the relative path "api" against this base, so the base, including any
        // override, must end with "/", or build throws IllegalArgumentException. Gson maps JSON
        // bodies onto the declared beans by field name, and the RxJava adapter lets the methods
        // return Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(override != null ? override : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Returns a proxy implementing this interface. The HTTP request is sent only when a
        // returned Observable is subscribed, once per subscription, and network or parse failures
        // arrive as errors in the subscriber.
        return retrofit.create(ApiClient.class);
    }

    /** r=ddq/every, rob. */
    @GET("api")
    Observable<ResponseEveryRush> getEveryRush(@QueryMap Map<String, String> params);

    /** r=ddq/miu, id. */
    @GET("api")
    Observable<ResponseEveryRushIntentData> getEveryRushIntentData(@QueryMap Map<String, String> params);

    /** r=index/title. */
    @GET("api")
    Observable<BaseResponse<IndexTitleBean>> getIndexTitle(@QueryMap Map<String, String> params);

    /** r=index/tabs. */
    @GET("api")
    Observable<BaseResponse<List<IndexTabBean>>> getIndexTabs(@QueryMap Map<String, String> params);

    /** r=index/float-ad. */
    @GET("api")
    Observable<BaseResponse<Ad_Popularize_Data>> getFloatAd(@QueryMap Map<String, String> params);

    /** r=goods/new. */
    @GET("api")
    Observable<BaseResponse<List<GoodsNormalBean>>> getNewGoods(@QueryMap Map<String, String> params);

    /** r=goods/list (cid, sort, page) or r=nine/list (category_tag, sort, page). */
    @GET("api")
    Observable<BaseResponse<GoodsPageBean>> getGoodsList(@QueryMap Map<String, String> params);

    /** r=ddq/rounds. */
    @GET("api")
    Observable<BaseResponse<List<DdqRoundBean>>> getDdqRounds(@QueryMap Map<String, String> params);

    /** r=ddq/list (round, page). */
    @GET("api")
    Observable<BaseResponse<DdqListBean>> getDdqList(@QueryMap Map<String, String> params);

    /** r=editor/page, or r=app/page (code). */
    @GET("api")
    Observable<BaseResponse<UrlBean>> getPageUrl(@QueryMap Map<String, String> params);

    /** r=xbtj/list (day). */
    @GET("api")
    Observable<BaseResponse<XbtjBean>> getXbtjList(@QueryMap Map<String, String> params);

    /** r=app/version. */
    @GET("api")
    Observable<BaseResponse<VersionBean>> getAppVersion(@QueryMap Map<String, String> params);
}
