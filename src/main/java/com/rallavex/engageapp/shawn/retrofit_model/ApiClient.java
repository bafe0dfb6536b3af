package com.rallavex.engageapp.shawn.retrofit_model;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static String cachedBaseUrl;
    private static ApiService cachedService;

    /**
     * The API client on the given base URL, built once per URL and shared by the screens; its
     * callbacks run on the main thread.
     */
    public static synchronized ApiService create(String baseUrl) {
        // A different URL rebuilds and replaces the shared client, and the previous one is
        // dropped.
        if (!baseUrl.equals(cachedBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            cachedService = retrofit.create(ApiService.class);
            cachedBaseUrl = baseUrl;
        }
        return cachedService;
    }
}
