/*
 * Callback that receives task data as string lists, either as one list or as six lists.
 */
package com.lanmetix.yishionbusinessschool.api;

import java.util.List;

/**
 * 任务回调接口
 */
public interface TaskView {
    void setOneList(List<String> oList);

    /**
     * 六个列表，按参数顺序区分（任务列表或回复列表）
     */
    void setFourList(List<String> oList1, List<String> oList2, List<String> oList3, List<String> oList4, List<String> oList5, List<String> oList6);
}
