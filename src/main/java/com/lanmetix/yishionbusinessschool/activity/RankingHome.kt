/*
 * Shows another user's profile page, with the name and avatar taken from the launching intent's
 * extras. Two MinePresenter requests are made with the username, and a direct UtilNet request
 * fills in the cover count. The MineView overrides display results: setoList draws seven values
 * into the chart, and setTextViews decides whether the follow button appears. Follow and unfollow
 * both go through the same presenter, which was built with this activity as its view.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.api.MineView
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.bean.RankingFollow
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter
import com.lanmetix.yishionbusinessschool.util.UtilNet
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.ranking_home_layout.*
import okhttp3.ResponseBody
import org.jetbrains.anko.onClick
import org.json.JSONArray

class RankingHome : BaseActivity(), MineView {
    private var username: String? = null
    private var picpath: String? = null
    private var minePresenter = MinePresenter(this)
    override fun getContentView(): Int {
        return R.layout.ranking_home_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        username = intent.extras.getString("username")
        picpath = intent.extras.getString("picpath")
        textView.text = username + "的主页"
        textView3.visibility = View.INVISIBLE
        minePresenter.concernStaus(this, username)
        minePresenter.getWatchTvTime(this, username)
        // With an empty picpath, only the small head view gets the bundled default image, and
        // rankhome_head is left as the layout set it.
        if (picpath!!.length != 0) {
            Glide.with(this).load(picpath).centerCrop().into(rankhome_head)
            Glide.with(this).load(picpath).into(head)
        } else {
            Glide.with(this).load(R.mipmap.user_one).into(head)
        }
        back.onClick {
            finishActivity()
        }
        add_follow.onClick {
            minePresenter.getRankFollow(this@RankingHome, username)
            // The button is hidden as soon as the request is sent, without waiting for its result.
            add_follow.visibility = View.INVISIBLE
        }
        imageView3.onClick {
            val instance = MyAlertView.getInstance()
            instance.setAlertView(this@RankingHome, null, null, "取消关注", null).show()
            // The dialog's only entry is the unfollow text. Position 0 sends cancelFollow, and a
            // tap on any item closes this page.
            instance.onItemListener = object : OnRecyItemListener {
                override fun itemListener(v: View?, position: Int) {
                    if (position == 0) {
                        minePresenter.cancelFollow(this@RankingHome, username)
                    }
                    finishActivity()
                }
            }
        }
        getPage()
    }

    override fun setoList(oList1: List<String>?, oList2: List<String>?, oList3: List<String>?, oList4: List<String>?, oList5: List<String>?) {
        val pointlist = ArrayList<ArrayList<Float>>()
        val list = ArrayList<Float>()
        val titleList = ArrayList<String>()
        var sum = 0
        // Reads exactly indices 0 to 6 of both lists. For example, values
        // "3","0","5","1","2","4","6" become the points 3.0 to 6.0, and the label shows their
        // total of 21.
        for (i in 0..6) {
            sum += Integer.parseInt(oList2?.get(i))
            list.add(oList2?.get(i)!!.toFloat())
            titleList.add(oList1!![i])
        }
        pointlist.add(list)
        chartview.text = sum.toString()
        chartview.setPointList(pointlist)
        chartview.setTitleXList(titleList)
        // This fixed upper bound sets the chart scale whatever the total is.
        chartview.setMaxNumber(450f)

    }

    override fun setText(text: String?) {

    }

    override fun setTextViews(oList: List<String>?) {
        // Only the first entry is checked, against the followed-status text.
        add_follow.visibility = if (oList?.get(0) == "已关注") View.INVISIBLE else View.VISIBLE
        // This runs after the status check, so a page whose username matches the stored login name
        // always hides the button.
        if (username.equals(getSp("user", "username"))) {
            add_follow.visibility = View.GONE
        }
    }

    fun getPage() {
        val page = RankingFollow(username, "")
        UtilNet.request<ResponseBody>("getOccupationCover", object : BaseObserver<ResponseBody>(this) {
            override fun success(t: ResponseBody?, d: Disposable?) {
                // The whole body is parsed as a JSON array and only its first object is read. A
                // missing OccupationNum field gives an empty string through optString.
                val ja = JSONArray(t?.string())
                rankhome_page.text = "已占领" + ja.getJSONObject(0).optString("OccupationNum") + "位朋友的封面"
            }
        }, page)
    }

}
