/*
 * Callback that receives three string lists in a single call.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

import java.util.List;

/**
 * 处理通用参数
 */

public interface MineInfoView {
    void setStringList(List<String> pause, List<String> pause1, List<String> pause2);
}
