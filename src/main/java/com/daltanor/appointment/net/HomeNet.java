package com.daltanor.appointment.net;

import com.daltanor.appointment.utils.NetUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HomeApi of the app. The server address is the system property appointment.base.url
 * (it must end with "/"); when the property changes, the next call builds a new HomeApi for it.
 */
public class HomeNet {

    private static final String BASE_URL_KEY = "appointment.base.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static String sBaseUrl;
    private static HomeApi sHomeApi;

    public static synchronized HomeApi getHomeApi() {
        String baseUrl = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        if (sHomeApi == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    // The login token rides on every request as the header "token", read at send
                    // time, so a login or logout applies to the next request.
                    .addInterceptor(chain -> {
                        Request request = chain.request().newBuilder()
                                .header("token", NetUtil.getToken())
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            sHomeApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HomeApi.class);
            sBaseUrl = baseUrl;
        }
        return sHomeApi;
    }
}
