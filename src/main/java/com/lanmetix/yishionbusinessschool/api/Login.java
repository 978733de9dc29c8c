/*
 * Login model contract: network calls for login, password recovery and registration that report
 * through listener callbacks, plus storing and reading back the username and password.
 */
package com.lanmetix.yishionbusinessschool.api;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;

/**
 * 登录接口
 */
public interface Login {

    void  login(Context context, String username, String psd, String code, String url, OnclikListenerResult onclikListenerResult);

    void  forgotpas(Context context, String phone, String vcode, String url, ChallengeView listener);

    /**
     * Here url is the second parameter, while in login and forgotpas it follows the credentials.
     * All ten String parameters are positional, so a swapped pair still compiles.
     */
    void  register(Context context, String url , String username, String psd, String code, String phone, String email, String realName, String card, String age, String sex, OnclikListenerResult onclikListenerResult);

    void saveUserPasword(String username,String password,Context context);

    /**
     * getSPUserName and getPsd are the read counterparts of saveUserPasword, each given a Context.
     */
    String  getSPUserName(Context context);

    String  getPsd(Context context);
}
