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
    void addTask(String task_user_id,String type,String Theme,String Depict,Context context,OnclikListenerResult onclikListenerResult);

    //获取任务类型
    void getTaskTypeList(String username,Context context,TaskView taskView);
    //获取任务详情
    void getMyTaskAll(String username,String taskName,String taskTypeId,Context context,TaskView taskView);
    //回复群落任务
    void getMyTaskresponse(String username,String task_id,String reply_info,Context context,OnclikListenerResult onclikListenerResult);
    //查询群落任务列表
    void getMyTaskList(String username,Context context,TaskView taskView);
    //获取任务回复
    void getAllItemAnswer(String username,String task_id,Context context,TaskView taskView);
    //查询群落任务已回复答案
    void getMyTaskAndAnswer(String username,String task_id,Context context,TaskView taskView);
    //采纳人操作
    void getTaskAdopt(String username,String reply_id,Context context,OnclikListenerResult onclikListenerResult);
    //获取任务详情
    void getTaskPublistInfo(String username,Context context,TaskView taskView);
    //获取群落投票
    void getMyPublishAndMyReplyTask(String username,String task_id,Context context,TaskView taskView);
    //获取群落新增任务回复
    void getMyReplyTask(String username,Context context,TaskView taskView);
    //投票接口
    /**
     * 用户编号    当前我选的人 和我选择的人的所有投票内容拼接
     */
    void getVote(String username,String reply_id,String flag,Context context,OnclikListenerResult onclikListenerResult);
}
