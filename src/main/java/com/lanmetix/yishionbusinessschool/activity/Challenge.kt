/*
 * Runs a timed challenge exam: it loads the questions for one course section, shows them, and
 * posts the chosen answers to the server in one batch. onCreate starts the clock and the Volley
 * queue, then init reads the intent extras and asks SectionPresenter for the problem summary and
 * the question list. Through the ChallengeView callbacks, setList turns the questions into views
 * and setTextView stores the attempt count. The submit listener builds one JSON object per
 * question from that list. It then opens ChallengeResult or shows the server's message, and
 * onDestroy stops the queue.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.bean.Url
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.bean.AnswerList
import com.lanmetix.yishionbusinessschool.bean.Page2
import com.lanmetix.yishionbusinessschool.bean.Problem
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter
import com.lanmetix.yishionbusinessschool.util.ChooiseQuestion
import java.util.Date
import kotlinx.android.synthetic.main.challenge_two_layout.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject

class Challenge : BaseActivity(), ChallengeView {
    override fun getContentView(): Int {
        return R.layout.challenge_two_layout
    }

    /**
     * Endpoint that receives the JSON array of answers built in SubmitOnClickListener.
     */
    private var url = Url.local("http://203.0.113.10:86/MySchedule/MyScheduleService.svc/AddTrainTestPaperResultI")
    private var queue: RequestQueue? = null
    var id: String? = null
    var content: String? = null
    var type: String? = null
    private var xInflater: LayoutInflater? = null
    private var section: SectionPresenter? = null
    private var the_quesition_list: ArrayList<Problem>? = null
    private var page2: Page2? = null
    private var the_answer_list: ArrayList<AnswerList>? = null
    /**
     * Filled by setTextView; sent as DoCount and passed to ChallengeResult as "docount".
     */
    var challengeCount: String? = null
    /**
     * startDate and endDate bound the elapsed time sent as DoTimes, in milliseconds.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var time: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The clock starts when the screen is created, so a submit 95 s later gives DoTimes 95000.
        startDate = Date(System.currentTimeMillis())
        queue = Volley.newRequestQueue(this)
        textView.text = "课程"
        textView3.visibility = View.INVISIBLE
        imageView3.visibility = View.INVISIBLE
        section = SectionPresenter(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the queue's dispatcher threads so requests still queued are not processed after
        // the activity is gone.
        queue?.stop()
    }

    internal fun init() {
        // id and type go to both presenter calls and are later sent as CSAName and CSAType.
        id = intent.extras.getString("id")
        content = intent.extras.getString("content")
        type = intent.extras.getString("typeid")
        name_content_one.text = content
        xInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        section?.getProblemInfo(percent_one, problem_count_one, answer_time_one, this, id, type)
        section?.getChallengeQuestion(this, id, type)
        back.onClick {
            finishActivity()
        }
        tv_commit.setOnClickListener(SubmitOnClickListener())
    }

    /**
     * Keeps the question list because the submit listener reads the answer state from these same
     * Problem objects.
     */
    private fun initView(page: Page2?) {
        the_quesition_list = page?.Quesitions
        ChooiseQuestion().initview(null, this, page, xInflater, this, 1)
    }

    override fun setTextView(textView: String?) {
        challengeCount = textView
    }

    override fun setTextoList(oList: MutableList<String>?, typeId: MutableList<String>?) {

    }

    override fun setList(oList: java.util.ArrayList<Problem>?) {
        page2 = Page2()
        page2?.PageId = "1"
        page2?.Status = "0"
        page2?.Quesitions = oList
        initView(page2)
    }

    override fun setTextoList(id: MutableList<String>?, name: MutableList<String>?, content: MutableList<String>?, date: MutableList<String>?) {
    }

    inner class SubmitOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            var jsonArray = JSONArray()
            var strName: String? = ""
            var strAnswer: String? = ""
            var problemType: String? = ""
            // With no question list yet, a click sends nothing.
            val size = the_quesition_list?.size ?: return
            run outloop@{
                (0..size - 1).forEach {
                    // Accumulators are reset per question so one question's answers never leak
                    // into the next object.
                    strName = ""
                    strAnswer = ""
                    problemType = ""
                    the_answer_list = the_quesition_list?.get(it)?.AnswerList
                    //判断题目是否已经全部回答完毕否则弹出提示!!
                    var que_size = the_quesition_list?.size
                    if (que_size != null) {
                        // Que_state 0 means unanswered; the alert shows the 1-based number, and
                        // because forEach is inline this return leaves onClick, so nothing is
                        // sent.
                        if (the_quesition_list!![it]?.Que_state == 0) {
                            MyAlertView.getInstance().setAlertView("您第" + (it + 1) + "题没有答完", this@Challenge).show()
                            return
                        }
                    }
                    var ans_size = the_answer_list?.size
                    run {
                        (0..ans_size!! - 1).forEach { j ->
                            if (the_answer_list != null && the_answer_list!![j] != null && the_answer_list!![j]!!.Ans_state == 1) {
                                strName = the_quesition_list?.get(it)?.ProblemNo
                                if (strAnswer?.length == 0) {
                                    strAnswer = the_answer_list?.get(j)!!.AnswerNo
                                    problemType = "1"
                                } else {
                                    strAnswer += ("," + the_answer_list?.get(j)!!.AnswerNo)
                                    problemType = "2"
                                }
                            }
                        }
                    }
                    // The time is recomputed for each question, so every object carries almost the
                    // same elapsed time up to the click.
                    endDate = Date(System.currentTimeMillis())
                    time = endDate!!.time - startDate!!.time
                    var json = JSONObject()
                    // The user name is read from the "user" preferences under the key "username".
                    json.put("UserName", getSp("user", "username"))
                    json.put("ProblemNo", strName)
                    json.put("AnswerNo", strAnswer)
                    json.put("AnswerContent", "")
                    json.put("DoCount", challengeCount)
                    json.put("CSAName", id)
                    json.put("CSAType", type)
                    json.put("DoTimes", time)
                    json.put("ProblemType", problemType)
                    jsonArray.put(json)
                }
            }
            showToast("正在提交，请稍候...")
            // The success listener does nothing; the outcome is decided in the error listener.
            // When the error message contains the success text, ChallengeResult opens with the
            // question count and this screen finishes. Otherwise the message is shown as a toast.
            var request = JsonArrayRequest(Request.Method.POST, url, jsonArray, Response.Listener<JSONArray?> { }, Response.ErrorListener { volleyError: VolleyError? ->
                val s = volleyError?.message.toString()
                println("volleyError")
                println(volleyError)
                if (s.contains("提交试卷成功")) {
                    println("提交成功")
                    startActivity<ChallengeResult>("content" to content!!, "id" to id!!, "docount" to challengeCount!!, "problemnum" to the_quesition_list?.size.toString(), "typeid" to type!!)
                    finish()
                } else {
                    println("提交失败")
                    showToast(s)
                }
            })
            // 30 s timeout with zero retries, so a slow submission is never posted twice.
            request.retryPolicy = DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            queue?.add(request)
        }
    }
}
