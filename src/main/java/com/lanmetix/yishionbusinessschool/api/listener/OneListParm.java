/*
 * Callback that receives a single list of strings.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

import java.util.List;

/**
 * 回调结果   只有一个list
 */

public interface OneListParm {
    void setList(List<String> list);
}
