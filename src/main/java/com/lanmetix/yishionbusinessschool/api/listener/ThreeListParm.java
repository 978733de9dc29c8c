/*
 * Callback that receives three string lists in a single call.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

import java.util.List;

/**
 * 需要三个list
 */

public interface ThreeListParm {
    void setList(List<String> list, List<String> list1, List<String> list2);
}
