/*
 * Model contract for a match's questions. getBatchInformation loads the problems of the batch
 * named by matchBatchId, and submitAnswerInfo posts a SubmitAnswerParameters. Both report to the
 * passed MatchProblemView.
 */
package com.lanmetix.yishionbusinessschool.api;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.bean.SubmitAnswerParameters;

//接口是“数据处理的接口”（真正执行联网请求获取数据的地方）
public interface IMatchProblemModel {
    void getBatchInformation(String url, String userName,String matchBatchId, Context context, MatchProblemView matchProblemView);

    void  submitAnswerInfo(String url, Context context, MatchProblemView matchProblemView, SubmitAnswerParameters sumitdata);
}
