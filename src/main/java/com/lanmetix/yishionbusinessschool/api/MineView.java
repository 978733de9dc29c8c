/*
 * Callbacks through which GetMine's loaders hand results to the view: a raw JSON string, lists of
 * text, grouped id, title and time lists, or a toast message.
 */
package com.lanmetix.yishionbusinessschool.api;

import java.util.List;

/**
 * 回调接口
 */

public interface MineView {
    void setText(String json);
    void setTextViews(List<String> textViews);

    void setoList( List<String> IdList,List<String> titlelist, List<String> timeList, List<String> idlistOne, List<String> titlelistOne);

    void showToast(String s);
}
