/*
 * Callbacks for the match screen: they receive the loaded problems and show the message returned
 * after answers are submitted.
 */
package com.lanmetix.yishionbusinessschool.api;

import com.lanmetix.yishionbusinessschool.bean.MatchProblemBean;

//视图接口 接口是“视图”（页面）
public interface MatchProblemView {


    void  getData(MatchProblemBean data);

    void submitQuestionsAndAnswers(String message);
}
