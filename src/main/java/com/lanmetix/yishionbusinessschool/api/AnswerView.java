/*
 * Callbacks through which a model hands loaded match batches, or a home-page string, to the view.
 */
package com.lanmetix.yishionbusinessschool.api;

import com.lanmetix.yishionbusinessschool.bean.MatchBatch;

import java.util.List;

public interface AnswerView {


    void  getData(List<MatchBatch> list);

    interface AnswerHomePageView{

        void  getData(String string);
    }
}
