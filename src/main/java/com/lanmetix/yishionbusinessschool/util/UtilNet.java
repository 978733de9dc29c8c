/*
 * Finds a Network interface method by name and calls it on a freshly built Retrofit proxy with the
 * given arguments. The observer is then subscribed with the request on the io scheduler and
 * results delivered on the main thread.
 */
package com.lanmetix.yishionbusinessschool.util;

import com.lanmetix.yishionbusinessschool.api.Network;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.Url;

import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 按Network的方法名发起请求：io线程请求，主线程回调
 */
public class UtilNet {

    @SuppressWarnings("unchecked")
    public static <T> void request(String key, BaseObserver<T> observer, Object... body) {
        Observable<T> observable;
        try {
            // Built on every call, so a changed Url.INSTANCE base URL applies to the next request.
            Network network = NetworkUtil.create(Url.INSTANCE.getUrl()).create(Network.class);
            Method method = null;
            for (Method m : Network.class.getMethods()) {
                if (m.getName().equals(key)) {
                    method = m;
                }
            }
            observable = (Observable<T>) method.invoke(network, body);
        } catch (Exception e) {
            // An unknown name, mismatched arguments or a failing call all reach the observer as
            // onError on the main thread instead of throwing.
            observable = Observable.error(e);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
