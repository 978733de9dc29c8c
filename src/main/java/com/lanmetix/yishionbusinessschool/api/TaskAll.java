package com.lanmetix.yishionbusinessschool.api;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;

/**
 * 群落写任务和拿任务  实施
 */

public interface TaskAll {
    //添加任务
    /**
     *@Theme   任务主题
     *@Depict  任务描述
     *type    任务类型
     */
    void addTask(String task_user_id,String Theme,String Depict,String type,Context context,OnclikListenerResult onclikListenerResult);

    //获取任务类型
    void getTaskTypeList(String pause,Context context,TaskView taskView);
    //获取任务详情
    void getMyTaskAll(String pause,String task_id,String me,Context context,TaskView taskView);
    //回复群落任务
    void getMyTaskresponse(String pause,String task_id,String reply_info,Context context,OnclikListenerResult onclikListenerResult);
    //查询群落任务列表
    void getMyTaskList(String pause,Context context,TaskView taskView);
    //获取任务回复
    void getAllItemAnswer(String pause,String user,Context context1,TaskView taskView);
    //查询群落任务已回复答案
    void getMyTaskAndAnswer(String pause,String user,Context context,TaskView taskView);
    //采纳人操作
    void getTaskAdopt(String pause,String task,Context context,OnclikListenerResult onclikListenerResult);
    //获取任务详情
    void getTaskPublistInfo(String pause,Context context,TaskView taskView);
    //获取群落投票
    void getMyPublishAndMyReplyTask(String pause,String yuan_local,Context context,TaskView taskView);
    //获取群落新增任务回复
    void getMyReplyTask(String pause,Context context,TaskView taskView);
    //投票接口
    /**
     * 用户编号    当前我选的人 和我选择的人的所有投票内容拼接
     */
    void getVote(String pause,String select_user,String vote,Context context,OnclikListenerResult onclikListenerResult);
}
