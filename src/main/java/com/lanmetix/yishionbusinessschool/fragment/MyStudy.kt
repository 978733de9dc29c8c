/*
 * Shows the user's study page. The username is read in onCreate, and init then uses it for the
 * getNeedPassSection request, which fills a three-column section grid, and for the name label.
 * init also asks MinePresenter for pass figures and experience data. The presenter answers through
 * the MineView callbacks: setTextViews fills six summary labels, and setoList sets the level,
 * avatar, study times and experience bar. Two tabs recolor themselves and swap the child fragment
 * shown in mystudy_frame.
 */
package com.lanmetix.yishionbusinessschool.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.NeedPassSectionAdapter
import com.lanmetix.yishionbusinessschool.api.MineView
import com.lanmetix.yishionbusinessschool.base.BaseFragment
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.bean.NeedPassSectionBean
import com.lanmetix.yishionbusinessschool.bean.User
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter
import com.lanmetix.yishionbusinessschool.util.UtilNet

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.json.JSONArray

class MyStudy : BaseFragment(), MineView {
    private val minePresenter = MinePresenter(this)
    private var username:String? = null
    /**
     * Six labels in the fixed order job, needstudy, finish, marry, timeliness, lastdata;
     * setTextViews writes values into them by this position.
     */
    private var textViewList: ArrayList<TextView>? = null
    /**
     * Replaced by a fresh list on each successful section response and handed to the grid adapter.
     */
    private var oList: ArrayList<NeedPassSectionBean>? = null
    private var fm: FragmentManager? = null
    /**
     * Only used for the first commit in init; tab clicks open their own transactions from fm.
     */
    private var ft: FragmentTransaction? = null

    override fun bindLayout(): Int {
        return R.layout.mystudy_layout
    }

    /**
     * Setup is done by the no-argument overload below, which onViewCreated calls.
     */
    override fun init(view: View?) {
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, once the layout exists, because every view!! lookup in init needs it.
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "username" becomes an empty string. The section request starts in init(),
        // once a view exists, since its success handler needs view!!.
        val sp = context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
        username = sp.getString("username","")
    }

    fun init(){
        netWork()
        minePresenter.getPassSituation(activity)
        view!!.findViewById<TextView>(R.id.my_realname).text = username
        minePresenter.getExp(context)

        view!!.findViewById<TextView>(R.id.textView).text = "我学"
        Find().setVisi(view!!.findViewById<TextView>(R.id.textView3),view!!.findViewById<ImageView>(R.id.back)
                ,view!!.findViewById<ImageView>(R.id.imageView3))

        fm = activity!!.supportFragmentManager
        ft = fm?.beginTransaction()

        // NoStudyCourse is shown first, matching the red highlight given to the no_study tab
        // below.
        ft?.replace(R.id.mystudy_frame, NoStudyCourse())
        ft?.commit()

        view!!.findViewById<TextView>(R.id.no_study).textColor = resources.getColor(R.color.colorDeepRed)
        view!!.findViewById<TextView>(R.id.yes_study).textColor= resources.getColor(R.color.colorBlack)
        textViewList = arrayListOf(view!!.findViewById<TextView>(R.id.mystudy_job),
                view!!.findViewById<TextView>(R.id.mystudy_needstudy),
                view!!.findViewById<TextView>(R.id.mystudy_finish),
                view!!.findViewById<TextView>(R.id.mystudy_marry),
                view!!.findViewById<TextView>(R.id.mystudy_timeliness),
                view!!.findViewById<TextView>(R.id.mystudy_lastdata))


        // Each tab sets itself red and the other black, then puts a new instance of its course
        // fragment in the frame.
        view!!.findViewById<TextView>(R.id.no_study).onClick {
            view!!.findViewById<TextView>(R.id.no_study).textColor = resources.getColor(R.color.colorDeepRed)
            view!!.findViewById<TextView>(R.id.yes_study).textColor= resources.getColor(R.color.colorBlack)

            fm?.beginTransaction()?.replace(R.id.mystudy_frame,NoStudyCourse())?.commit()
        }
        view!!.findViewById<TextView>(R.id.yes_study).onClick {
            view!!.findViewById<TextView>(R.id.no_study).textColor = resources.getColor(R.color.colorBlack)
            view!!.findViewById<TextView>(R.id.yes_study).textColor= resources.getColor(R.color.colorDeepRed)

            fm?.beginTransaction()?.replace(R.id.mystudy_frame,YesStudyCourse())?.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks again on every resume, so level and study time refresh when the user comes back to
        // this screen.
        minePresenter.getExp(context)
    }

    override fun setText(text: String?) {
    }

    /**
     * Writes only when the list is non-empty; item i goes to textViewList[i], so the list needs at
     * least six entries.
     */
    override fun setTextViews(oList: List<String>?) {
        if (oList!!.size > 0){
            for (i in 0..textViewList!!.size - 1)
                textViewList!![i].text = oList.get(i)
        }
    }

    override fun setoList(oList1: List<String>?, oList2: List<String>?, oList3: List<String>?, oList4: List<String>?, oList5: List<String>?) {
        // Only the first list is used; the other four are ignored here.
        getExp(oList1!!)
    }


    /**
     * Reads oList1 by position: 0 level, 1 current and 2 maximum experience, 3 and 4 the values
     * shown in red in the two time lines, 5 avatar URL. For example, ["3","40","100",…] shows
     * lv.3, a bar at 40 of 100 and the text 40/100.
     */
    fun getExp(oList1: List<String>){
        view!!.findViewById<TextView>(R.id.mystudy_order).text = "lv." + oList1[0]

        // An empty URL falls back to the bundled user_one image.
        if (oList1[5].isEmpty()){
            Glide.with(activity).load(R.mipmap.user_one).into(view!!.findViewById<RoundedImageView>(R.id.mystudy_pic))
        }else{
            Glide.with(activity).load(oList1[5]).into(view!!.findViewById<RoundedImageView>(R.id.mystudy_pic))
        }

        val todayTime = "今天学习时长:<font color='#B61D2C'>"+ oList1[3] + "</font>分钟"
        val totalTime = "总学习时长:<font color='#B61D2C' style='bold'>"+ oList1[4] + "</font>小时"

        view!!.findViewById<TextView>(R.id.today_studytime).text = Html.fromHtml(todayTime)
        view!!.findViewById<TextView>(R.id.allstudytime).setText(Html.fromHtml(totalTime))

        // max is set before progress so that a progress above the old max is not clamped.
        view!!.findViewById<ProgressBar>(R.id.mystudy_progressbar).max = oList1[2].toInt()
        view!!.findViewById<ProgressBar>(R.id.mystudy_progressbar).progress = oList1[1].toInt()
        view!!.findViewById<TextView>(R.id.mystudy_exp2).text = oList1[1] + "/" +oList1[2]
    }

    /**
     * Sends getNeedPassSection with a User built from username. The body is read once as a JSON
     * array, and Gson turns each element's string into a NeedPassSectionBean, so an array of two
     * objects yields a two-item grid. Any exception is printed, and the grid is left as it was.
     */
    fun netWork(){
        var user = User(username)
        UtilNet.request("getNeedPassSection",object : BaseObserver<ResponseBody>(context){
            override fun success(data: ResponseBody, disposable: Disposable) {
                try {
                    val json = data.string()
                    oList = ArrayList()
                    var sections = JSONArray(json)
                    var gson = Gson()
                    for (i in 0..sections.length() - 1){
                        oList?.add(gson.fromJson(sections.getString(i),NeedPassSectionBean::class.java))
                    }

                    view!!.findViewById<RecyclerView>(R.id.mystudy_recy).layoutManager = GridLayoutManager(context,3)
                    view!!.findViewById<RecyclerView>(R.id.mystudy_recy).adapter = NeedPassSectionAdapter(oList,context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        },user)
    }
}
