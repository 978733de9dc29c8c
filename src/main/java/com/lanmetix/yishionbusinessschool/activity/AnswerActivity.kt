/*
 * Shows one MatchBatch passed in the intent and asks the server whether the current user may join
 * it. onCreate fills mMatchBatch before btn_enter is wired, and getUserPrivileges depends on that.
 * A reply that allows entry opens AnswerMainActivity with the batch id and problem count and
 * closes this screen. Any other reply shows the server's status text in an alert.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.view.View
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.bean.IsNoJoinMatch
import com.lanmetix.yishionbusinessschool.bean.MatchBatch
import com.lanmetix.yishionbusinessschool.util.UtilNet
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_answer.*
import okhttp3.ResponseBody
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.json.JSONArray

class AnswerActivity : BaseActivity() {

    private var mMatchBatch: MatchBatch? = null

    override fun getContentView(): Int = R.layout.activity_answer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionbar()
        // The cast throws if the "ItemData" extra is missing or is another type, so this screen
        // must be started with a MatchBatch.
        mMatchBatch = intent.extras.getSerializable("ItemData") as MatchBatch
        setIntentData()
        btn_enter.onClick { getUserPrivileges() }
    }

    private fun setIntentData() {
        mMatchBatch?.apply {
            tv_title.text = "$MatchBatchId." + MatchBatchName
            tv_startTime.text = "开始时间 : " + MatchStartDate
            tv_endTime.text = "结束时间 : " + MatchEndDate
        }
    }

    private fun initActionbar() {
        textView.text = "答题挑战"
        back.onClick { finishActivity() }
        textView3.visibility = View.GONE
        imageView3.visibility = View.GONE
    }

    private fun getUserPrivileges() {
        val mach = IsNoJoinMatch(getSp("user", "username"), mMatchBatch!!.MatchBatchId)
        UtilNet.request("getIsNoJoinMatch", object : BaseObserver<ResponseBody>(this, true) {
            override fun success(data: ResponseBody, disposable: Disposable) {
                // Takes JoinMatchStatus from the first object in the reply's JSON array. An empty
                // array or a missing key throws here.
                val mJoinMatchStatus = JSONArray(data.string()).getJSONObject(0).getString("JoinMatchStatus")!!
                // Only this exact status text allows entry. Any other value is shown to the user
                // as the reason.
                if (mJoinMatchStatus == "可以参加闯关") { //可以参加，进入答题
                    startActivity<AnswerMainActivity>("matchProblemId" to mMatchBatch!!.MatchBatchId, "ProlemNum" to mMatchBatch!!.ProlemNum)
                    finishActivity()
                } else { //不可参加，提示原因
                    val alert = MyAlertView.getInstance()
                    alert?.setAlertView(this@AnswerActivity, "提示", mJoinMatchStatus)?.show()
                    alert?.onItemListener = OnRecyItemListener { _, _ ->
                    }
                }
            }
        }, mach)

    }

}
