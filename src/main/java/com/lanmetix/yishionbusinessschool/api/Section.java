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
    void addNote(String userId, String sectionId, String des, Context context, String taizi, OnclikListenerResult onclikListenerResult);
    /**
     * @param noteId  笔记的编号
     * @param content  笔记的描述
     */
    //修改笔记
    void updateNote(String noteId, String userId, Context context, String content, OnclikListenerResult onclikListenerResult);

    //删除接口   删除小节的笔记
    void deleteNote(String noteId, Context context, String userId, OnclikListenerResult onclikListenerResult);

    //查询解析  存储到数据 通过回调。
    void getAllCollect(String userId, String sectionId, Context context, SectionView sectionView);

    //在得到小节编号  课程编号   获取小节详情接口
    void getCourseInfo(String pauser, String courseId, Context context, String sectionId, SectionView sectionView);

    //获取小节挑战题和回答
    void getChallenge(String pauser, String challengeId, String sectionId, Context context, String currentUser, ChallengeView challengeView);

    //获取单挑挑战题的解析 和详情
    void getProblemInfo(String pauser, String questionId, String currentUser, Context context, String answer, OneListParm oneListParmView);

    //获取小节的收藏情况
    void getShouCangStatus(String pauser, String courseId, String sectionId, String currentUser, Context context, SectionView sectionView);

    //添加收藏
    void addCollecCount(String userId, String courseId, Context context, String sectionId, OnclikListenerResult onclikListenerResult);

    //获取收藏数量
    void getCollectCount(String pauser, String courseId, Context context, String sectionId, OneListParm oneListparm);

    //获取到小节和课程的名字
    void getShoucang(String pauser, String courseId, String sectionId, Context context, OneTextView noteView);

    //获取段位详情
    void getPlayRank(String pauser, Context context, SectionView sectionView);

    /**
     *
     * @param pauser  用户编号
     * @param userid  提交的体提交体
     * @param questionID  问题编号
     * @param answerId   答案编号
     * @param context1   上下文
     * @param onclikListenerResult  回调结果
     */
    //发布挑战接口
    void getChallengeResult(String pauser, String userid, String questionID, String answerId, String klassNum,String context, Context context1, OnclikListenerResult onclikListenerResult);

    //获取提交答案的编号   获取挑战结果的详情
    void getChallengeResultInfo(String pauser, String userid, String questionID, String klassNum, String answerId, Context context, OneListParm view);

    /**
     *
     * @param pauser  用户编号
     * @param userid   这个人答题
     * @param context1  上下文
     */
    //通过答案和 题目编号  获取挑战结果的答案 和问题描述
    void getChallengeResultProblemAndAnswer(String pauser, String questionID, String userid, String context, Context context1, String s, ChallengeView view);


    //查询挑战用户收藏到面
    void getCollect(String pauser, String courseId, Context context, String uid, SectionView sectionView);

    //获取到笔记内容展示
    void getNoteList(String pauser, String color, Context context, String id, SectionView sectionView);
}
