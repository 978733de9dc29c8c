/*
 * Builds Retrofit clients that parse JSON with Gson and return RxJava2 types, and reports whether
 * the device has a connected active network.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建Retrofit和判断网络状态
 */
public class NetworkUtil {

    /**
     * 以baseUrl创建Retrofit，带Gson解析和RxJava2适配
     */
    public static Retrofit create(String baseUrl) {
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline.
        return info != null && info.isConnected();
    }
}
