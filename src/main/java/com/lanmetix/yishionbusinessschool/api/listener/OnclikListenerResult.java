/*
 * Result callback for an operation: success gets the context, and failure also gets a Message.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.bean.Message;

/**
 * 处理返回参数
 */

public interface OnclikListenerResult {
    void Success(Context context);  //返回操作成功
    void Failed(Message message, Context context);   //返回操作失败
}
