package com.zaltedex.general_science.retrofitapi;

import android.os.Handler;
import android.os.Looper;

import com.zaltedex.general_science.activity.utils.MyPersonalData;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server, created once.
 */
public class ApiNotiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks run on the main thread, where AlertsListViewModel sets its LiveData.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyPersonalData.weblink())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
