/*
 * Builds a points-ranking screen. The ranking is requested through MinePresenter, and setTextViews
 * and setoList receive it as parallel string lists. setoList then fetches the signed-in user's
 * followed users and merges them with the ranking into one set of lists for a RecyclerView. A
 * popup under the header icon switches the shared type field between "0" and "1" and requests the
 * ranking again. onRestart requests it again with the current type. Tapping a row opens
 * RankingHome with that row's name and picture path.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vondear.rxtool.RxDeviceTool
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.RankRecyAdaptertwo
import com.lanmetix.yishionbusinessschool.api.MineView
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.bean.User
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter
import com.lanmetix.yishionbusinessschool.util.UtilNet
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject

class Ranking : BaseActivity(), MineView {
    override fun setText(text: String?) {

    }


    override fun getContentView(): Int {
        return R.layout.ranktwo_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    var minePresenter: MinePresenter? = null
    var userList: ArrayList<String>? = null

    fun init() {
        minePresenter = MinePresenter(this)
        // type is already "0" here because its initializer runs during construction, before
        // onCreate calls init.
        minePresenter?.getRanking(this,type)
        var textView3 = findViewById<TextView>(R.id.textView3)
        textView3.visibility = View.INVISIBLE
        var textView = findViewById<TextView>(R.id.textView)
        textView.text = "积分排行榜"
        var backimg = findViewById<ImageView>(R.id.back)
        backimg.onClick {
            finishActivity()
        }
        var paihang = findViewById<ImageView>(R.id.imageView3)
        // The dim set here is undone by the popup's dismiss listener in showpopup.
        paihang.onClick {
            showpopup()
            //修改背景变换
            setBackgroundAlpha(0.5f)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Requests again with the last chosen type, so coming back to this screen rebuilds the
        // list for the same scope.
        minePresenter?.getRanking(this,type)

    }
    /**
     * Ranking scope passed to getRanking; setoList labels "0" as "全国" and any other value as
     * "办事处".
     */
    var type : String = "0"

    private var pw: PopupWindow? = null
    /**
     * Creates a new PopupWindow on every call and overwrites pw, so the option handlers dismiss
     * only the latest one.
     */
    fun showpopup() {
        val view = LayoutInflater.from(this).inflate(R.layout.rank_popup_layout, null, false);
        var company = view.findViewById<TextView>(R.id.po_company)
        var agency = view.findViewById<TextView>(R.id.po_agency)
        company.onClick {
            // type is stored before the request because setoList reads it later to choose the
            // second header label.
            type = "0"
            minePresenter?.getRanking(this,type)
            pw?.dismiss()
        }
        agency.onClick {
            type = "1"
            minePresenter?.getRanking(this,type)
            pw?.dismiss()
        }
        pw = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
//        设置布局
        pw?.contentView = view
//        适配
        val width = RxDeviceTool.getScreenWidth(this)
        val height = RxDeviceTool.getScreenHeight(this)
        // Overrides the WRAP_CONTENT sizes with screen fractions; a 1080x1920 screen gives a
        // 270x320 popup.
        pw?.height = height / 6
        pw?.width = width / 4
//        设置透明
        pw?.setBackgroundDrawable(BitmapDrawable())
        //监听PopupWindow退出
        pw?.setOnDismissListener {
            //弹窗消失时，重新设置背景
            setBackgroundAlpha(1.0f)
        }

        // Shown below the ranking icon, shifted 10 pixels down.
        pw?.showAsDropDown(findViewById<ImageView>(R.id.imageView3), 0, 10)
    }

    override fun setTextViews(oList: MutableList<String>?) {
        // Only stores the list. setoList uses exep as its sixth column, so this call has to come
        // first; otherwise the !! there throws and the load ends in the failure toast.
        exep = oList

    }
    /**
     * Rank numbers of the followed users, filled in setoList; their count fixes where the second
     * header goes.
     */
    var no: java.util.ArrayList<String>? = null
    var adaptelist: RankRecyAdaptertwo? = null
    /**
     * Builds one list set for the recycler: index 0 is the user's own row, index 1 the "我的关注"
     * header, then the followed users, then the "全国"/"办事处" header, then the ranking. Any failure
     * is printed and toasted, and the recycler is left as it was.
     */
    override fun setoList(oList1: MutableList<String>?, oList2: MutableList<String>?, oList3: MutableList<String>?, oList4: MutableList<String>?, oList5: MutableList<String>?) {
        val user = User(getSp("user", "username"))
        // The merging runs in this asynchronous callback, so the oList arguments and exep are
        // changed in place after setoList has returned.
        UtilNet.request("getMyFollowUser", object : BaseObserver<ResponseBody>(this, true) {
            override fun success(data: ResponseBody, disposable: Disposable) {
                try {
                    val se = data.string()
                    no = java.util.ArrayList()
                    val username = java.util.ArrayList<String>()
                    val path = java.util.ArrayList<String>()
                    val likenums = java.util.ArrayList<String>()
                    val likestates = java.util.ArrayList<String>()
                    val jifen = java.util.ArrayList<String>()
                    // Each element is one followed user; optString turns missing keys into empty
                    // strings, which keeps the six lists the same length.
                    val ja = JSONArray(se)
                    for (i in 0..ja.length() - 1) {
                        val jo = ja.get(i) as JSONObject
                        no?.add(jo.optString("RowNo"))
                        username.add(jo.optString("UserName"))
                        path.add(jo.optString("PicPath"))
                        likenums.add(jo.optString("LikeNum"))
                        likestates.add(jo.optString("LikeStatus"))
                        jifen.add(jo.optString("Exper"))
                    }
                    // userList keeps the first entry of every list, the user's own row, so it can
                    // be put back at index 0 after the inserts; a null or empty list throws here
                    // and ends in the catch.
                    userList = java.util.ArrayList()
                    val list = arrayListOf<MutableList<String>?>()
                    list.add(oList1)
                    list.add(oList2)
                    list.add(oList3)
                    list.add(oList4)
                    list.add(oList5)
                    list.add(exep)
                    for (i in 0..list.size - 1) {
                        userList?.add(list[i]!![0])
                        list[i]?.removeAt(0)
                    }
                    // With the own row taken out, index 0 is the first-ranked user, whose picture
                    // heads the screen.
                    Glide.with(this@Ranking).load(oList3?.get(0)).centerCrop().into(findViewById<ImageView>(R.id.rank_head))
                    // Walking backwards while inserting at 0 leaves the followed users in JSON
                    // order, ahead of the ranking.
                    for (i in (0..no!!.size-1).reversed()) {
                        oList1?.add(0, no!![i])
                        oList2?.add(0, username[i])
                        oList3?.add(0, path[i])
                        oList4?.add(0, likenums[i])
                        oList5?.add(0, likestates[i])
                        exep?.add(0,jifen[i])
                    }
                    oList1?.add(0, "我的关注")
                    // The headers now sit at index 0; putting the own row back below shifts them
                    // to index 1.
                    addData(oList2, oList3, oList4, oList5,exep)
                    for (i in 0..list.size - 1) {
                        list[i]?.add(0, userList!![i])
                    }
                    if (type == "0"){
                        // no.size + 2 is the slot just after the followed users: with 3 follows,
                        // the own row is 0, the header 1 and the follows 2 to 4, so the label goes
                        // at 5; with none it goes at 2.
                        oList1?.add(no!!.size + 2, "全国")
                    }else{
                        oList1?.add(no!!.size + 2, "办事处")
                    }
                    addData2(oList2, oList3, oList4, oList5,exep)

                    val userName = getSp("user", "username")
                    // The adapter receives the same list objects that were just reshaped, so a row
                    // position means the same user in every column.
                    adaptelist = RankRecyAdaptertwo(this@Ranking, oList1, oList2, oList3, oList4, oList5, minePresenter,no,exep,userName)
                    findViewById<RecyclerView>(R.id.ranktwo_recycler).setLayoutManager(LinearLayoutManager(this@Ranking))
                    findViewById<RecyclerView>(R.id.ranktwo_recycler).setAdapter(adaptelist)
                    //recyclerview item 点击监听
                    adaptelist?.setOnItemListener(object : OnRecyItemListener {
                        override fun itemListener(v: View?, position: Int) {
                            val tv = v as TextView
                            val text = tv.text as String
                            // position can index oList3 directly because the picture column has
                            // the same row layout as the names.
                            startActivity<RankingHome>("username" to text,"picpath" to oList3!![position])
                        }
                    })

                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("加载失败")
                }

            }
        }, user)
    }

    /**
     * Points column, set by setTextViews and reshaped in place by setoList together with the other
     * lists.
     */
    var exep : MutableList<String>? = null
    /**
     * recyclerview 数据适配用在往list集合下标为 0 的地方添加一条数据用来设置表头为排名
     */
    fun addData(vararg list: MutableList<String>?) {
        // Null lists are skipped; the caller leaves out oList1, which receives the real header
        // text instead.
        for (i in list) {
            i?.add(0, "")
        }
    }

    /**
     * recyclerview 数据适配 用在往list集合下标 = 关注数据条数 + 2 的地方添加一条数据用来设置全国/办事处排名标识
     */
    fun addData2(vararg list: MutableList<String>?) {
        for (i in list) {
            // Needs no to be set first, or the !! throws; each list already holds at least no.size
            // + 2 items after the earlier inserts, so the index is in range.
            i?.add(no!!.size + 2, "")
        }
    }

}
