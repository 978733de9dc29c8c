package com.lanmetix.yishionbusinessschool.api;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.api.listener.OneListParm;
import com.lanmetix.yishionbusinessschool.api.listener.OneTextView;
import com.lanmetix.yishionbusinessschool.api.listener.SectionView;

/**
 * 小节相关的的类
 */

public interface Section {

    //添加笔记
    void addNote(String articleId, String userId, String content, Context context, String url, OnclikListenerResult onclikListenerResult);
    /**
     * @param noteId  笔记的编号
     * @param content  笔记的描述
     */
    //修改笔记
    void updateNote(String noteId, String content, Context context, String url, OnclikListenerResult onclikListenerResult);

    //删除接口   删除小节的笔记
    void deleteNote(String noteId, Context context, String url, OnclikListenerResult onclikListenerResult);

    //查询解析  存储到数据 通过回调。
    void getAllCollect(String userId, String articleName, Context context, SectionView sectionView);

    //在得到小节编号  课程编号   获取小节详情接口
    void getCourseInfo(String userId, String sectionName, Context context, String url, SectionView sectionView);

    //获取小节挑战题和回答
    void getChallenge(String userId, String paperId, String csatype, Context context, String url, ChallengeView challengeView);

    //获取单挑挑战题的解析 和详情
    void getProblemInfo(String userId, String paperId, String csatype, Context context, String url, OneListParm oneListParmView);

    //获取小节的收藏情况
    void getShouCangStatus(String flag, String articleId, String userId, String url, Context context, SectionView sectionView);

    //添加收藏
    void addCollecCount(String articleId, String userId, Context context, String url, OnclikListenerResult onclikListenerResult);

    //获取收藏数量
    void getCollectCount(String userId, String articleId, Context context, String url, OneListParm oneListparm);

    //获取到小节和课程的名字
    void getShoucang(String articleId, String userId, String url, Context context, OneTextView oneTextView);

    //获取段位详情
    void getPlayRank(String csatype, Context context, SectionView sectionView);

    /**
     *
     * @param userId  用户编号
     * @param paperId
     * @param context   上下文
     * @param onclikListenerResult  回调结果
     */
    //发布挑战接口
    void getChallengeResult(String userId, String paperId, String csatype, String docount, String problemnum,String url, Context context, OnclikListenerResult onclikListenerResult);

    //获取提交答案的编号   获取挑战结果的详情
    void getChallengeResultInfo(String userId, String paperId, String docount, String csatype, String url, Context context, OneListParm view);

    /**
     *
     * @param userId  用户编号
     * @param paperId
     * @param context  上下文
     */
    //通过答案和 题目编号  获取挑战结果的答案 和问题描述
    void getChallengeResultProblemAndAnswer(String userId, String paperId, String docount, String csatype, Context context, String url, ChallengeView view);


    //查询挑战用户收藏到面
    void getCollect(String userId, String sectionName, Context context, String url, SectionView sectionView);

    //获取到笔记内容展示
    void getNoteList(String userId, String articleId, Context context, String url, SectionView sectionView);
}
