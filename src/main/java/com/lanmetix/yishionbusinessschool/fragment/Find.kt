/*
 * Drives the discovery tab, where most entries open a "coming soon" notice, the ranking and task
 * rows start other screens, and the punch button runs a daily quiz challenge. Tapping punch either
 * refuses, when the stored status says the day is done, or shows a dialog and asks the presenter
 * for questions. setList fills that dialog through ChooiseQuestion, and Submit posts each answered
 * question, then checks the pass result and shows a result dialog. The fields status, count,
 * views, dialog and the question list carry state between these steps, so the dialog must be
 * inflated before setList arrives.
 */
package com.lanmetix.yishionbusinessschool.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.vondear.rxtool.RxDeviceTool
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.activity.PrimaryTask
import com.lanmetix.yishionbusinessschool.activity.Ranking
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView
import com.lanmetix.yishionbusinessschool.base.BaseFragment
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.bean.AnswerList
import com.lanmetix.yishionbusinessschool.bean.DakaIspassBean
import com.lanmetix.yishionbusinessschool.bean.Message
import com.lanmetix.yishionbusinessschool.bean.Page2
import com.lanmetix.yishionbusinessschool.bean.Problem
import com.lanmetix.yishionbusinessschool.bean.SubmitDakaResultBean
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter
import com.lanmetix.yishionbusinessschool.util.ChooiseQuestion
import com.lanmetix.yishionbusinessschool.util.ToastUtil
import com.lanmetix.yishionbusinessschool.util.UtilNet

import io.reactivex.disposables.Disposable

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class Find : BaseFragment(), ChallengeView {
    override fun bindLayout(): Int = R.layout.find_layout
    internal var minePresenter: MinePresenter? = null
    /**
     * Status text for today's punch; it is written by setTextoList and compared with a fixed
     * string when punch is tapped.
     */
    private var status: String? = null
    private var builder: AlertDialog.Builder? = null
    internal var dialog: Dialog? = null
    internal var add_exep: TextView? = null
    private var views: View? = null
    /**
     * Value from index 1 of the presenter's list; it is sent with both the submit and pass-check
     * requests.
     */
    private var count: String? = null
    /**
     * Questions shown in the current challenge dialog; Submit reads their answer states.
     */
    private var the_quesition_list: ArrayList<Problem>? = null
    private var the_answer_list: ArrayList<AnswerList>? = null
    private var page2: Page2? = null
    private var xInflater: LayoutInflater? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here, before any view exists, so the status request runs once
        // per fragment creation as well as on every resume.
        minePresenter = MinePresenter(this)
        minePresenter?.getDakaStatus(activity)
    }

    override fun init(view: View?) {

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val back = requireView().findViewById<ImageView>(R.id.back)
        val textView3 = requireView().findViewById<TextView>(R.id.textView3)
        val imageView3 = requireView().findViewById<ImageView>(R.id.imageView3)
        val textView = requireView().findViewById<TextView>(R.id.textView)
        setVisi(back, textView3, imageView3)
        textView.text = "发现"
        // This inflater is passed to ChooiseQuestion, which builds the question rows with it.
        xInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val taking = requireView().findViewById<LinearLayout>(R.id.taking)
        val auditorium = requireView().findViewById<LinearLayout>(R.id.auditorium)
        val money = requireView().findViewById<LinearLayout>(R.id.money)
        val books = requireView().findViewById<LinearLayout>(R.id.books)
        val integral = requireView().findViewById<LinearLayout>(R.id.integral)
        val praise = requireView().findViewById<LinearLayout>(R.id.praise)
        // All six rows share one click handler that only shows the not-yet-open notice.
        setOnclik(taking, auditorium, money, books, integral, praise)
        val ranking = requireView().findViewById<LinearLayout>(R.id.ranking)

        ranking.onClick {
            startActivity(Ranking::class.java)
        }
        val punchtheclock = requireView().findViewById<ImageView>(R.id.punchtheclock)
        punchtheclock.setOnClickListener {
            // A status equal to this string blocks a second attempt on the same day; any other
            // value, including null before the presenter answers, opens the challenge.
            if (status == "已打卡") {
                showDialogs("你今天已经打过卡了")
            } else {
                // The dialog is shown before questions are requested so that views is already
                // inflated when setList calls initView.
                showAlertDialog()
                minePresenter?.clockQuestion(activity)
            }
        }
        val primary_task = requireView().findViewById<LinearLayout>(R.id.primary_task)
        primary_task.onClick {
            // The three task rows start the same activity and differ only in the typeid extra:
            // "1", "2" or "3".
            context.startActivity<PrimaryTask>("typeid" to "1")
        }
        val intermediate_task = requireView().findViewById<LinearLayout>(R.id.intermediate_task)
        intermediate_task.onClick {
            context.startActivity<PrimaryTask>("typeid" to "2")
        }
        val advanced_task = requireView().findViewById<LinearLayout>(R.id.advanced_task)
        advanced_task.onClick {
            context.startActivity<PrimaryTask>("typeid" to "3")
        }
    }

    /**
     * Hides the given views but keeps their space in the layout, because INVISIBLE is used rather
     * than GONE.
     */
    fun setVisi(vararg text: View) {
        for (view in text) {
            view.visibility = View.INVISIBLE
        }
    }

    fun setOnclik(vararg views: View) {
        for (view in views) {
            view.onClick {
                showDialogs("该功能暂未开放，敬请期待^_^")
            }
        }
    }
    override fun onResume() {
        super.onResume()
        minePresenter?.getDakaStatus(activity)
    }

    private fun showDialogs(msg: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle("温馨提示").setMessage(msg)
                .setNegativeButton("关闭", null).show()
    }

    private fun showAlertDialog() {
        // Replaces the shared builder, views and dialog, so Submit always dismisses the most
        // recently shown challenge dialog.
        builder = AlertDialog.Builder(activity)
        views = LayoutInflater.from(activity).inflate(R.layout.challenge_dialog_layout, null, false)
        builder?.setView(views)
        dialog = builder?.show()
    }

    fun showResultDialog(i: Int, s: String) {
        builder = AlertDialog.Builder(activity)
        // This local views shadows the field, so the challenge dialog's view is left unchanged.
        val views = LayoutInflater.from(activity).inflate(R.layout.dakaresult_dialog_layout, null, false)
        val resultimage = views.findViewById<ImageView>(R.id.dakaresult_imag)
        val resultText = views.findViewById<TextView>(R.id.dakaresult_text)
        // add_exep is stored in a field so the caller can set the experience text after this
        // method returns.
        add_exep = views.findViewById<TextView>(R.id.add_exep)
        resultimage.setImageResource(i)
        resultText.text = s
        builder?.setView(views)
        val dialog = builder?.create()
        dialog?.show()
        val window: Window? = dialog?.window
        // The size is set after show(), when the window exists; on a 1080×1920 screen the dialog
        // becomes 540×640.
        window!!.setLayout(RxDeviceTool.getScreenWidth(context) / 2, RxDeviceTool.getScreenHeight(context) / 3)
    }

    override fun setTextView(textView: String?) {

    }

    /**
     * Index 0 holds the status and index 1 holds count; index 1 is read first, so the list must
     * contain at least two entries.
     */
    override fun setTextoList(oList: MutableList<String>?, typeId: MutableList<String>?) {
        count = oList?.get(1)
        status = oList?.get(0)
    }

    override fun setTextoList(id: MutableList<String>?, name: MutableList<String>?, content: MutableList<String>?, date: MutableList<String>?) {

    }

    override fun setList(oList: ArrayList<Problem>?) {
        // The questions are wrapped in a new Page2 with PageId "1" and Status "0" before
        // ChooiseQuestion renders them.
        page2 = Page2()
        page2?.PageId = "1"//页面ID
        page2?.Status = "0"//页面状态
        page2?.Quesitions = oList
        initView(page2)
    }

    private fun initView(page2: Page2?) {
        the_quesition_list = page2?.Quesitions
        val question = ChooiseQuestion()
        question.initview(views, activity, page2, xInflater, context, 4)
        // The submit button lives inside the challenge dialog's layout, so this lookup depends on
        // showAlertDialog having inflated views.
        val submit = views?.findViewById<View>(R.id.daka_btn) as TextView
        submit.setOnClickListener(Submit())
    }

    inner class Submit : View.OnClickListener {
        override fun onClick(v: View?) {
            val size = the_quesition_list!!.size
            if (the_quesition_list != null) {
                // Stops, before any request is sent, when any question's que_state is 0.
                if (the_quesition_list!!.any { it?.Que_state == 0 }) {
                    ToastUtil.showToast(context, "您还没答题")
                    return
                }
            }
            // One getDakaResult request is sent for each question, each carrying only that
            // question's id and its selected answers.
            for (i in 0 until size) {
                the_answer_list = the_quesition_list?.get(i)?.AnswerList
                //遍历获取答案选中的答案编号
                var answers: String? = ""
                // ques_id is filled only when at least one answer is selected, so otherwise it
                // stays the empty string.
                var ques_id: String? = ""
                val size = the_answer_list!!.size
                for (j in 0 until size) {
                    if (the_answer_list != null) {
                        if (the_answer_list!![j] != null) {
                            if (the_answer_list!![j]!!.Ans_state == 1) {
                                try {
                                    ques_id = the_quesition_list?.get(i)?.ProblemNo
                                    if (answers?.length == 0) {
                                        answers = the_answer_list?.get(j)?.AnswerNo
                                    } else {
                                        answers = answers + "," + the_answer_list?.get(j)?.AnswerNo
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                    }
                }
                // The username comes from the "user" preferences file and defaults to an empty
                // string when it is absent.
                val username = activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("username", "")
                val resultBean = SubmitDakaResultBean(username,ques_id!!, answers!!, count!!)
                val isPassBean = DakaIspassBean(username, count!!)
                UtilNet.request("getDakaResult", object : BaseObserver<Message>(context, true) {
                    override fun success(data: Message, disposable: Disposable) {
                        try {
                            val message = data.Message
                            // The challenge dialog is dismissed on any successful response, before
                            // the message is checked.
                            dialog?.dismiss()
                            // The pass check runs only when the server's message matches the exact
                            // success text; any other message is shown as a toast.
                            if (message == "提交打卡挑战结果成功") {
                                UtilNet.request("getIsPassDaka", object : BaseObserver<Message>(context, true) {
                                    override fun success(data: Message, disposable: Disposable) {
                                        log(data.Message)
                                        if (data.Message == "打卡挑战通过") {
                                            showResultDialog(R.mipmap.challengesuccess, "挑战成功")
                                            // Experience text is set after showResultDialog
                                            // because that call assigns a new add_exep; a pass
                                            // shows "+10 exp" and a failure shows "+0 exp".
                                            add_exep?.text = "+10 exp"
                                        } else {
                                            showResultDialog(R.mipmap.challengefail, "挑战失败")
                                            add_exep?.text = "+0 exp"
                                        }
                                        // The status is fetched again after the result so that a
                                        // later tap on the punch button sees the updated state.
                                        minePresenter?.getDakaStatus(activity)
                                    }
                                }, isPassBean)
                            } else {
                                showToast(message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }, resultBean)
            }
        }
    }
}
