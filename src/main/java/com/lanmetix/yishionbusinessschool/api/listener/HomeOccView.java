/*
 * Callback that receives recent-study data as insertion-ordered maps from a string key to either
 * course section beans or article note beans.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

import com.lanmetix.yishionbusinessschool.bean.CourseBean;
import com.lanmetix.yishionbusinessschool.bean.MyNotesDeailBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 处理近期学习
 */

public interface HomeOccView {
    void setMap(LinkedHashMap<String,ArrayList<CourseBean.CourseListBean.SectionListBean>> map);
    void setMapT(LinkedHashMap<String,ArrayList<MyNotesDeailBean.ArticleNotesListBean>> map);
}
