package com.lanmetix.yishionbusinessschool.api;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.MineInfoView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;

/**
 * 我的
 */

public interface GetMine {

    /**
     * 获取收藏列表
     * @param url
     * @param username
     * @param context
     * @param mineView
     */

    void  getMyFavorite(String username, String url, Context context, MineView mineView);


    void  getMineInfo(String username, String url, Context context, MineView mineView);

    void  getFollow(String username, String tousername, String url, Context context, OnclikListenerResult onclikListenerResult);

    void  getRanking(String username, String type, String url, Context context, MineView mineView);



    /**
     *获取笔记
     */
    void  getMynotes(String username, String url, Context context, MineInfoView mineView);
    /**
     * 取消关注
     * @param url
     * @param username
     * @param tousername
     * @param context
     * @param onclikListenerResult
     */
    void  caneclFollow(String username, String tousername, String url, Context context, OnclikListenerResult onclikListenerResult);


    /*获取用户反馈并提交*/
    void  getFeedback(String username, String content, String url, Context context, OnclikListenerResult onclikListenerResult);


    /**
     * url sits after context, apart from the other Strings, so a misplaced argument still
     * compiles.
     */
    void  updatePsd(String username, String oldpsd, String newpsd, String code, Context context, String url, OnclikListenerResult onclikListenerResult);

    void  getPassSituation(String username, String url, Context context,  MineView mineView);

    void  getNoStudyCourse(String username, String url, Context context,  MineView mineView);

    void  getYesStudyCourse(String username, String url, Context context,  MineView mineView);

    void  getExp(String username, String url, Context context,  MineView mineView);

    void  clockQuestion(String username, String url, Context context,  ChallengeView listener);

    /**
     * getDakaStatus and getWatchTvTime take no url, unlike the other calls here.
     */
    void  getDakaStatus(String username, Context context,  ChallengeView listener);

    void  getWatchTvTime(String tousername, Context context,  MineView mineView);

    void  concernStaus(String username, String tousername, String url, Context context,  MineView mineView);

    void  dianzan(String username, String tousername, String url, Context context,  OnclikListenerResult onclikListenerResult);


    /** 用户修改 **/
    void  updateName(String username, String realname, String url, Context context, OnclikListenerResult onclikListenerResult);
    void updateSex(String username, String sex, Context context, String url, OnclikListenerResult onclikListenerResult);
    void updateAge(String username, String age, Context context, String url, OnclikListenerResult onclikListenerResult);
    /**
     * url comes after context, split from the other Strings, so keep this order when calling.
     */
    void updatePhone(String username, String psd, String phone, String code, Context context, String url, OnclikListenerResult onclikListenerResult);
    void updateEmaile(String username, String email, String url, Context context, OnclikListenerResult onclikListenerResult);
    void updateIDCard(String username, String idcard, Context context, String url, OnclikListenerResult onclikListenerResult);

}
