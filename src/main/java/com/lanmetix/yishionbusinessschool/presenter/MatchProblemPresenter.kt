/*
 * Connects a MatchProblemView to the shared MatchProblemModel instance. Each method reaches the
 * model through the nullable model field and passes Url.url and the stored view along with its own
 * arguments, so the model receives the view it reports back to.
 */
package com.lanmetix.yishionbusinessschool.presenter

import android.content.Context

import com.lanmetix.yishionbusinessschool.api.MatchProblemView
import com.lanmetix.yishionbusinessschool.bean.SubmitAnswerParameters
import com.lanmetix.yishionbusinessschool.bean.Url
import com.lanmetix.yishionbusinessschool.mode.MatchProblemModel

class MatchProblemPresenter(matchProblemView: MatchProblemView) {

    var view:MatchProblemView?=null
    var model:MatchProblemModel?=null

    init {
        this.view=matchProblemView
        model=MatchProblemModel.getInstance()
    }

    fun getMatchBatch(userName: String, matchProblemID: String, context: Context) {
        model?.getBatchInformation(Url.url,userName,matchProblemID,context,view)
    }

    /**
     * Hands the prepared SubmitAnswerParameters to the model unchanged; the caller builds them.
     */
    fun submitQuestionsAndAnswers(context: Context,  params: SubmitAnswerParameters) {
        model?.submitAnswerInfo(Url.url,context,view, params)
    }
}
