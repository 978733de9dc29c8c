/*
 * Shows the list of points courses. On create it sets the header title, wires the back button,
 * then sends a "getPoints" request for the stored user. The reply body is read as a JSON array.
 * Each element is turned into a PoinsBean with Gson, and the resulting list is bound to
 * points_recy through a PointsAdapter.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.GroupRecyAdapter
import com.lanmetix.yishionbusinessschool.adapter.PointsAdapter
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.bean.PoinsBean
import com.lanmetix.yishionbusinessschool.bean.User
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.presenter.HomeOccPresenter
import com.lanmetix.yishionbusinessschool.util.UtilNet
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.points_layout.*
import okhttp3.ResponseBody
import org.jetbrains.anko.sdk15.listeners.onClick
import org.json.JSONArray

class Points : BaseActivity() {
    private var homePresenter: HomeOccPresenter? = null
    private var mAdapter: GroupRecyAdapter? = null
    private var typeid: String? = null

    override fun getContentView(): Int {
        return R.layout.points_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        textView.text = "积分课程"
        Find().setVisi(textView3, imageView3)
        back.onClick {
            finishActivity()
        }
        // The request user is built from getSp("user", "username") and passed as the last argument
        // of UtilNet.request.
        val user = User(getSp("user", "username"))

        UtilNet.request("getPoints", object : BaseObserver<ResponseBody>(this, true) {
            override fun success(data: ResponseBody?, disposable: Disposable?) {
                val str = data?.string()
                val ja = JSONArray(str)
                val list: MutableList<PoinsBean> = ArrayList()

                val gson= Gson()
                // For an empty array the range is 0..-1, so no beans are added and the list view
                // is bound with nothing to show.
                for (i in 0..(ja.length() -1)){
                    val bean = gson.fromJson<PoinsBean>(ja.getString(i),PoinsBean::class.java)
                    list.add(bean)
                }
                // The layout manager and adapter are set only inside the success callback, so the
                // recycler stays empty until a reply arrives.
                points_recy.layoutManager = LinearLayoutManager(this@Points)
                points_recy.adapter = PointsAdapter(list,this@Points)
            }
        }, user)
    }

}
