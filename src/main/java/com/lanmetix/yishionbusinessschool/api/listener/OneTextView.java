/*
 * Callback that takes one string and returns a string.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

//回调结果   获取单个参数
public interface OneTextView {
    String setText(String s);
}
