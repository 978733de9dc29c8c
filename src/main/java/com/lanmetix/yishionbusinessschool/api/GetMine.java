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

    void  getMyFavorite(String url, String username, Context context, MineView mineView);


    void  getMineInfo(String url, String username, Context context, MineView mineView);

    void  getFollow(String url, String username, String id, Context context, OnclikListenerResult onclikListenerResult);

    void  getRanking(String url, String username, String code, Context context, MineView mineView);



    /**
     *获取笔记
     */
    void  getMynotes(String url, String username, Context context, MineInfoView mineView);
    /**
     * 取消关注
     * @param url
     * @param username
     * @param id
     * @param context
     * @param onclikListenerResult
     */
    void  caneclFollow(String url, String username, String id, Context context, OnclikListenerResult onclikListenerResult);


    /*获取用户反馈并提交*/
    void  getFeedback(String url, String username, String id, Context context, OnclikListenerResult onclikListenerResult);


    /**
     * psd2 sits after context, apart from psd. Both are Strings, so a misplaced argument still
     * compiles.
     */
    void  updatePsd(String url, String username, String id, String psd, Context context, String  psd2, OnclikListenerResult onclikListenerResult);

    void  getPassSituation(String url, String username, Context context,  MineView mineView);

    void  getNoStudyCourse(String url, String username, Context context,  MineView mineView);

    void  getYesStudyCourse(String url, String username, Context context,  MineView mineView);

    void  getExp(String url, String username, Context context,  MineView mineView);

    void  clockQuestion(String url, String username, Context context,  ChallengeView listener);

    /**
     * getDakaStatus and getWatchTvTime take no username, unlike the other calls here.
     */
    void  getDakaStatus(String url, Context context,  ChallengeView listener);

    void  getWatchTvTime(String url, Context context,  MineView mineView);

    /**
     * Reports through a MineView although the parameter is named onclikListenerResult.
     */
    void  concernStaus(String url, String username, String id, Context context,  MineView onclikListenerResult);

    void  dianzan(String url, String username, String id, Context context,  OnclikListenerResult onclikListenerResult);


    /** 用户修改 **/
    void  updateName(String url, String username, String addStr, Context context, OnclikListenerResult onclikListenerResult);
    void updateSex(String url, String username, Context context, String sex, OnclikListenerResult onclikListenerResult);
    /**
     * updateAge and updateIDCard reuse the parameter name sex for the one String that follows
     * context.
     */
    void updateAge(String url, String username, Context context, String sex, OnclikListenerResult onclikListenerResult);
    /**
     * psdstr2F comes after context, split from psdstrF, so keep this order when calling.
     */
    void updatePhone(String url, String username, String phone, String psdstrF, Context context, String psdstr2F, OnclikListenerResult onclikListenerResult);
    void updateEmaile(String url, String username, String email, Context context, OnclikListenerResult updateEmailBeanOnclikListenerResult);
    void updateIDCard(String url, String username, Context context, String sex, OnclikListenerResult onclikListenerResult);

}
