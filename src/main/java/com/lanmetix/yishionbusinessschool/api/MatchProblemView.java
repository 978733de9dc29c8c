package com.lanmetix.yishionbusinessschool.api;

import com.lanmetix.yishionbusinessschool.bean.MatchProblemBean;

//视图接口 接口是“视图”（页面）
public interface MatchProblemView {


    /**
     * Receives a MatchProblemBean even though the parameter is named string.
     */
    void  getData(MatchProblemBean string);

    void submitQuestionsAndAnswers(String string);
}
