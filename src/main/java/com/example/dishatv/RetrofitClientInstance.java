package com.example.dishatv;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's API. The system property "dishatv.api" replaces the base address, so
 * that runs and tests reach the stub API server on this machine. Callbacks run on the main thread,
 * as Retrofit does on a device, wherever the app is hosted.
 */
public class RetrofitClientInstance {

    private static final String BASE_URL = "http://api.media-host.example/";

    public static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dishatv.api", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
