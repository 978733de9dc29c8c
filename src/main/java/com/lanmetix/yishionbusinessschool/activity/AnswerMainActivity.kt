/*
 * Runs a quiz round one question at a time. onCreate reads the user name from shared preferences
 * and the match id and total count from the intent, then asks MatchProblemPresenter for a
 * question. The presenter replies through getData, which stores the question and refills
 * MatchProblemMainAdapter in single or multiple choice mode, below a title header. The next button
 * turns the checked rows into a comma-separated answer string and submits it.
 * submitQuestionsAndAnswers then either clears state and fetches the next question, or opens
 * AnswerResultShowActivity and finishes; Back opens a confirm alert instead of leaving.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.MatchProblemMainAdapter
import com.lanmetix.yishionbusinessschool.api.MatchProblemView
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.bean.Answer
import com.lanmetix.yishionbusinessschool.bean.MatchProblemBean
import com.lanmetix.yishionbusinessschool.bean.SubmitAnswerParameters
import com.lanmetix.yishionbusinessschool.presenter.MatchProblemPresenter
import com.lanmetix.yishionbusinessschool.util.LogUtil
import com.lanmetix.yishionbusinessschool.util.SizeUtils
import com.lanmetix.yishionbusinessschool.util.ToastUtil
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.calravio.ycrefreshviewlib.YCRefreshView
import org.calravio.ycrefreshviewlib.adapter.RecyclerArrayAdapter
import org.calravio.ycrefreshviewlib.item.RecycleViewItemLine

class AnswerMainActivity : BaseActivity(), MatchProblemView {

    ///当前题的总数
    private var count: String? = null
    ///当前是第几题
    private var currentNum = 0

    /**
     * Answers of the question on screen, copied from listQuestion in getData and handed to the
     * adapter; clear empties it between questions.
     */
    private var listAnswer: MutableList<Answer> = mutableListOf()
    /**
     * Question on screen; it is null from clear until the next getData, and every !! read of it
     * throws if reached in that gap.
     */
    private var listQuestion: MatchProblemBean? = null
    ///用户名，SP存储
    private lateinit var mUserName: String

    /**
     * Match id from the intent extras, sent with every fetch and every submit.
     */
    private lateinit var mMatchId: String

    private var presenter = MatchProblemPresenter(this)

    override fun getContentView(): Int = R.layout.activity_answer_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //修改状态栏样式，使用沉浸式模式
        initActionBar()

        ///用户名称
        mUserName = getSp("user", "username")

        // Precondition: the intent must carry extras with these keys, since intent.extras is read
        // here without a null check.
        mMatchId = intent.extras.getString("matchProblemId")

        //总题数
        count = intent.extras.getString("ProlemNum")

        // The first question arrives later through getData; until then the list has no rows.
        presenter.getMatchBatch(mUserName, mMatchId, this)

        findViewById<Button>(R.id.btn_next).onClick {
            val listPosition = mAdapter.getCheckedPosition()
            // isAnswer returns true when nothing is checked (after showing a toast), so the submit
            // runs only with at least one choice.
            if (!isAnswer(listPosition)) {
                val sb = StringBuffer()
                // Each checked adapter position is reduced by one before indexing AnswerList,
                // matching the one header row added in setAdapter. Positions [1, 3] whose AnswerNo
                // values are A and C build "A,C,", and the substring below drops the last comma to
                // send "A,C".
                for (index in 0 until listPosition.size) {
                    sb.append(listQuestion!!.AnswerList[listPosition[index] - 1].AnswerNo + ",")
                }
                var params = SubmitAnswerParameters(
                    mUserName,
                    listQuestion!!.ProblemNo,
                    sb.substring(0, sb.length - 1),
                    mMatchId,
                    listQuestion!!.RowNo
                )
                // Stays unclickable until getData re-enables it with the next question, so a
                // second tap cannot submit the same answer again meanwhile.
                findViewById<Button>(R.id.btn_next).isClickable = false

                LogUtil.e("admin", params.toString())
                presenter.submitQuestionsAndAnswers(this, params)
            }
        }
        //recycleview
        initRecycleView()


    }

    /**
     * Lets content draw under the status and navigation bars from KitKat on.
     */
    private fun initActionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // The brand check is case-sensitive. Brands that do not contain "oppo" get transparent
            // bars from Lollipop on, the first level with bar colours.
            if (!Build.BRAND.contains("oppo") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = Color.TRANSPARENT
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Presenter callback with a new question. A null data throws at the !!, and a ProblemType that
     * is not a whole number throws on toInt.
     */
    override fun getData(data: MatchProblemBean?) {
        findViewById<Button>(R.id.btn_next).isClickable = true
        currentNum += 1
        listQuestion = data!!
        val mType = (listQuestion!!.ProblemType).toInt()
        listAnswer = listQuestion!!.AnswerList.toMutableList()

        setAdapter(mType)
    }


    //默认初始化数据
    private fun initRecycleView() {
        val containerView = findViewById<YCRefreshView>(R.id.containerView)
        containerView.recyclerView.setHasFixedSize(true)
        containerView.recyclerView.setItemViewCacheSize(20)
        containerView.addItemDecoration(
            RecycleViewItemLine(
                containerView.context,
                0,
                SizeUtils.dp2px(1f),
                ContextCompat.getColor(containerView.context, R.color.lightgray)
            )
        )
        containerView.layoutManager = LinearLayoutManager(this)
        containerView.adapter = mAdapter

    }

    /**
     * Sets the answer mode first, then swaps the rows: an empty adapter is attached to the
     * container again, a filled one is cleared, and the header plus the new answers are added. In
     * multiple-choice mode initMultiple then runs on the fresh rows.
     */
    private fun setAdapter(mType: Int) {
        //判断当前题目是否是单选题
        isASingleChoiceTopic(mType)

        if (mAdapter.allData.isEmpty()) {
            val containerView = findViewById<YCRefreshView>(R.id.containerView)
            containerView.adapter = mAdapter
        } else {
            mAdapter.clearList()
        }
        mAdapter.addHeader(onAddHeadView)
        mAdapter.addAll(listAnswer)
        if (mAdapter.answerModel == MatchProblemMainAdapter.AnswerModel.MULTIPLECHOICEMODE) {
            mAdapter.initMultiple()
        }

    }

    /**
     * Maps type 1 to single and 2 to multiple choice; any other value throws a RuntimeException
     * out of getData.
     */
    private fun isASingleChoiceTopic(mType: Int) {
        when (mType) {
            1 -> mAdapter.setAnswerModel( //单选题模式
                    MatchProblemMainAdapter.AnswerModel.SINGLEMODEL)
            2 -> mAdapter.setAnswerModel( //多选题模式
                    MatchProblemMainAdapter.AnswerModel.MULTIPLECHOICEMODE)
            else -> throw RuntimeException("NOT found this model,please set check this parameter")
        }
    }

    //题目标题头部，分数部分标红
    private val onAddHeadView = object : RecyclerArrayAdapter.ItemView {
        override fun onCreateView(parent: ViewGroup?): View {
            return layoutInflater.inflate(R.layout.question_item_title, parent, false)
        }

        // With RowNo 3, count 10 and Grade 5 the title reads 【第3/10题】 content (单选题)【5分】, and the
        // span colours red from the first "【5分】" to the end of the text.
        override fun onBindView(headerView: View?) {
            val tview = headerView as TextView
            val title =
                "【第${listQuestion!!.RowNo}/${count}题】 ${listQuestion!!.ProblemContent}" + " (${getTheCurrentQuestionType(listQuestion!!.ProblemType)})" + "【${listQuestion!!.Grade}分】"
            val ss = SpannableString(title)
            ss.setSpan(
                ForegroundColorSpan(Color.RED),
                title.indexOf("【${listQuestion!!.Grade}分】"), title.length, 0
            )
            tview.text = ss

        }
    }


    /**
     * Label for the header; any type other than "1" or "2" gives an empty label.
     */
    private fun getTheCurrentQuestionType(type: String): String {
        when (type) {
            "1" -> return "单选题"
            "2" -> return "多选题"
        }
        return ""
    }

    /**
     * Created on first use, which is initRecycleView in onCreate, so the list and every later call
     * share this one adapter.
     */
    private val mAdapter: MatchProblemMainAdapter by lazy {
        MatchProblemMainAdapter(this)
    }

    /**
     * Presenter callback after a submit. Only the exact text "继续闯关" fetches the next question,
     * after clear drops the old one; any other message goes to AnswerResultShowActivity as
     * resultMsg and this screen finishes.
     */
    override fun submitQuestionsAndAnswers(msg: String) {
        when (msg) {
            "继续闯关" -> {
                clear()
                presenter.getMatchBatch(
                    getSp("user", "username"), mMatchId, this
                )
            }
            else -> {
                startActivity<AnswerResultShowActivity>("resultMsg" to msg)
                finishActivity()
            }
        }
    }


    /**
     * Shows the shared MyAlertView instance and returns it so the caller can attach a listener; a
     * null instance throws at the !!.
     */
    private fun myAlertView(hintString: String, contentString: String): MyAlertView {
        val alert = MyAlertView.getInstance()
        alert!!
            .setAlertView(this, hintString, contentString)
            .show()
        return alert
    }

    private fun clear() {
        listAnswer.clear()
        listQuestion = null
    }

    /**
     * True means no answer was chosen: it shows a toast and the caller skips the submit.
     */
    private fun isAnswer(listPosition: ArrayList<Int>): Boolean {
        if (listPosition.isEmpty()) {
            ToastUtil.showToast(this, "还没有选择答案")
            return true
        }
        return false

    }

    /**
     * Back returns true, so it never closes the screen by itself; other keys go to super. Only
     * choosing item 0 in the alert finishes it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Position 0 in the alert finishes the screen; any other position does nothing here.
            myAlertView("提示", "确定要退出本次闯关嘛?").onItemListener = object : OnRecyItemListener {
                override fun itemListener(views: View?, position: Int) {
                    when (position) {
                        0 -> {
                            finishActivity()
                        }
                    }
                }

            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }
}
