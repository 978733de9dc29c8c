/*
 * Callback that receives four string lists in a single call.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

import java.util.List;

/**
 * 需要四个list
 */

public interface FourListParm {
    void setList(List<String> list, List<String> list1, List<String> list2, List<String> list3);
}
