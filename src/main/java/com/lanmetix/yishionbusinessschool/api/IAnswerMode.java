/*
 * Model contract for loading a user's match batches, with the passed AnswerView as the callback
 * for the result.
 */
package com.lanmetix.yishionbusinessschool.api;

import android.content.Context;

//接口是“数据处理的接口”（真正执行联网请求获取数据的地方）
public interface IAnswerMode {
    void getBatchInformation(String url, String userName, Context context, AnswerView answerView);//获取数据

}
