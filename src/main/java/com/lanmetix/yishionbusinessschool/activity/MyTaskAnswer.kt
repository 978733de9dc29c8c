/*
 * Shows one task's answers and lets the user reply, vote or adopt a best answer. Extras give the
 * task id, a flag and two header texts, and the flag picks which of three TaskPresenter queries
 * loads the answers. The presenter calls back setOneList for the title and isFlag, and setFourList
 * for the answer lists. setFourList hands the adapter whatever isFlag holds at that moment, which
 * is null unless setOneList ran first. Each reply or adoption confirmed in a dialog is followed by
 * the same flag-based reload.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.EditText

import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.MyTaskAnswerAdapter
import com.lanmetix.yishionbusinessschool.api.TaskView
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.presenter.TaskPresenter

import kotlinx.android.synthetic.main.mytaskanswer_layout.*
import org.jetbrains.anko.onClick

class MyTaskAnswer : BaseActivity(), TaskView {
    override fun getContentView(): Int = R.layout.mytaskanswer_layout
    /**
     * Second element of the list passed to setOneList; it is forwarded unchanged to the adapter.
     */
    private var isFlag: String? = null
    var flag: String? = null
    var taskId: String? = null
    var presenter: TaskPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = TaskPresenter(this)
        init()
    }

    internal fun init() {
        // A missing extras bundle throws here, and a missing "flag" extra makes flag!! below
        // throw.
        taskId = intent.extras.getString("typeid")
        flag = intent.extras.getString("flag")
        mytaskanswer_exper.text = intent.extras.getString("exper")
        myanswer_time.text = intent.extras.getString("date")

        textView.text = "任务详情"
        textView3.text = "回复"
        imageView3.visibility = View.INVISIBLE
        getMyAnswerItem(flag!!)

        back.onClick { finishActivity() }
        textView3.onClick {
            val edit = EditText(this@MyTaskAnswer)
            val alert = MyAlertView.getInstance()
            alert.setAlertView(this@MyTaskAnswer, "回复", null).addExtView(edit).show()
            alert.onItemListener = object : OnRecyItemListener{
                override fun itemListener(v: View?, position: Int) {
                    // Position 0 is the dialog's first button; the typed reply is sent, then the
                    // answers are requested again.
                    if (position == 0){
                        presenter?.getMyTaskresponse(this@MyTaskAnswer,taskId,edit.text.toString())
                        getMyAnswerItem(flag!!)
                    }
                }

            }
        }
    }
    override fun setOneList(oList: List<String>?) {
        // Needs at least two elements: index 0 is the title and index 1 becomes isFlag.
        mytaskanswer_title.text = oList!![0]
        isFlag = oList[1]
    }

    override fun setFourList(oList1: List<String>?, oList2: List<String>?, oList3: List<String>?, oList4: List<String>?, oList5: List<String>?, oList6: List<String>?) {
        // The adapter gets the lists in the order 1, 2, 5, 6, 3. oList4 stays out and only
        // supplies per-row ids for votes and adoption.
        val myTaskAnswerAdapter = MyTaskAnswerAdapter(this,oList1,oList2,oList5,oList6,oList3,isFlag)
        mytaskanswer_recy.layoutManager = LinearLayoutManager(this)
        mytaskanswer_recy.adapter = myTaskAnswerAdapter
        myTaskAnswerAdapter.setOnItemListener(object : OnRecyItemListener{
            override fun itemListener(v: View, position: Int) {
                v.apply {
                    // Inside apply, id and findViewById refer to the tapped view v. Since v
                    // carries the matched id, findViewById returns v itself, which goes to the
                    // presenter.
                    when(id){
                        R.id.likenum_text -> {
                            // A like sends "1" with the like counts in oList5, and a dislike sends
                            // "0" with the counts in oList6.
                            presenter?.getVote(this@MyTaskAnswer, oList4?.get(position),"1",oList5,findViewById(R.id.likenum_text),position)
                        }
                        R.id.nolikenum_text -> {
                            presenter?.getVote(this@MyTaskAnswer, oList4?.get(position),"0",oList6,findViewById(R.id.nolikenum_text),position)
                        }
                        R.id.adopt_btn -> {
                            val alert = MyAlertView.getInstance()
                            alert.setAlertView(this@MyTaskAnswer,"提示","一旦采纳为最佳答案，不可撤销","采纳为最佳答案",null)
                                    .show()
                            alert.onItemListener = object : OnRecyItemListener{
                                        // index is the dialog button; position stays the tapped answer
                                        override fun itemListener(v: View?, index: Int) {
                                            if (index == 0){
                                                presenter?.taskAdopt(this@MyTaskAnswer,oList4?.get(position))
                                                // After adopting, the reload uses the same flag query
                                                // that opened the screen.
                                                getMyAnswerItem(flag!!)
                                            }
                                        }

                                    }
                        }
                    }
                }
            }
        })
    }
    /**
     * "1", "2" and "3" each select a different presenter query for the same task id. Any other
     * flag matches no branch and loads nothing.
     */
    fun getMyAnswerItem(flag:String){
        when(flag){
            "1" -> { presenter?.getAllItemAnswer(this,taskId)}
            "2" -> {presenter?.getMyTaskAndAnswer(this,taskId)}
            "3" -> {presenter?.getMyPublishAndMyReplyTask(this,taskId)}
        }
    }



}
