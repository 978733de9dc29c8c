/*
 * Connects an AnswerView to the shared AnswerModel instance: the constructor stores the view and
 * fetches the model, and getMatchBatch passes the user name and context on together with Url.url
 * and the view.
 */
package com.lanmetix.yishionbusinessschool.presenter

import android.content.Context

import com.lanmetix.yishionbusinessschool.api.AnswerView
import com.lanmetix.yishionbusinessschool.bean.Url
import com.lanmetix.yishionbusinessschool.mode.AnswerModel

class AnswerPresenter(answerView: AnswerView) {

    var model:AnswerModel?=null
    var view: AnswerView?=null

    init {
        this.view=answerView
        model=AnswerModel.getInstance()
    }

    fun getMatchBatch(userName: String, context: Context) {
        model?.getBatchInformation(Url.url,userName,context,view)
    }
}
