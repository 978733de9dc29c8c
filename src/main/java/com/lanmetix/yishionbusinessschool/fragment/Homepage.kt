/*
 * Builds the home tab: a picture slider, a four-column navigation grid, notice lines and a message
 * badge, all filled in by a HomePresenter that calls back through the ChallengeView methods. The
 * click listener reads state that setTextoList fills. navigationData holds the full grid list,
 * defaultData holds its first row, and typeList maps category names to their ids. A tap is routed
 * by the entry's typeName: a known category opens HomeOccupation, the fixed entries open their own
 * screens, and the "all" entry swaps the grid between the first row and the full list.
 */
package com.lanmetix.yishionbusinessschool.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Html
import android.view.View
import com.daimajia.slider.library.SliderTypes.TextSliderView
import com.google.gson.Gson
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.bean.Url
import com.lanmetix.yishionbusinessschool.activity.Advertorial
import com.lanmetix.yishionbusinessschool.activity.ChooseMatchTypeActivity
import com.lanmetix.yishionbusinessschool.activity.CollectSearch
import com.lanmetix.yishionbusinessschool.activity.HomeOccupation
import com.lanmetix.yishionbusinessschool.activity.Message
import com.lanmetix.yishionbusinessschool.activity.PlayRank
import com.lanmetix.yishionbusinessschool.activity.Points
import com.lanmetix.yishionbusinessschool.adapter.HomeNavigationAdapter
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView
import com.lanmetix.yishionbusinessschool.base.BaseFragment
import com.lanmetix.yishionbusinessschool.bean.HomeNavigationBean
import com.lanmetix.yishionbusinessschool.bean.Problem
import com.lanmetix.yishionbusinessschool.presenter.HomePresenter
import com.lanmetix.yishionbusinessschool.util.HiddenAnimUtils
import com.lanmetix.yishionbusinessschool.util.IsNumber
import kotlinx.android.synthetic.main.homepage_layout.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class Homepage : BaseFragment(), ChallengeView {
    /**
     * False while the grid shows only defaultData (the first row); the "all" entry flips it on
     * each toggle.
     */
    var isShowMore = false
    var typeidoList: List<String> = emptyList()
    override fun bindLayout(): Int {
        return R.layout.homepage_layout
    }

    override fun init(view: View?) {

    }

    // Keeps the slides from being added again when the view is recreated
    var addSlides: Boolean = true
    var adapter: HomeNavigationAdapter<HomeNavigationBean> = HomeNavigationAdapter(activity)
    internal val navigationData = ArrayList<HomeNavigationBean>()
    /**
     * Holds at most the first four entries of navigationData, which is one grid row.
     */
    internal val defaultData = ArrayList<HomeNavigationBean>(4)
    /**
     * Maps a category name to its id. A name that is not a key here falls through to the
     * fixed-entry checks in the click listener, and a repeated name keeps the id given last.
     */
    internal val typeList: MutableMap<String, String?> = HashMap()

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each request answers later through setTextView or one of the setTextoList overloads.
        val homePresenter = HomePresenter(this)
        homePresenter.getBCDesc(context)
        homePresenter.getNoticeName(context)
        homePresenter.getBigMenuInfo(context)
        homePresenter.getMessageNumber(context)
        homePresenter.getAdvertorial(context, advertorial_recycler, "1")
        val arry = arrayOf("http://203.0.113.10:189/Images/Login/1New.jpg", "http://203.0.113.10:189/Images/Login/2New.jpg", "http://203.0.113.10:189/Images/Login/3New.jpg", "http://203.0.113.10:189/Images/Login/4New.jpg")
        if (addSlides) {
            for (i in arry.indices) {
                val textSliderView = TextSliderView(context)
                textSliderView.image(Url.local(arry[i]))
                sliderLayout.addSlider(textSliderView)
            }
            addSlides = false
        }
        // Sets 2000 ms between slides.
        sliderLayout.setDuration(2000L)
        // The four columns match the row size used by defaultData and by the minimum-height sums
        // below.
        home_navigation_rv.layoutManager = GridLayoutManager(activity, 4)
        home_navigation_rv.setHasFixedSize(true)
        home_navigation_rv.isNestedScrollingEnabled = false
        home_navigation_rv.adapter = adapter
        home_navigation_rv.layoutAnimation = HiddenAnimUtils.getAnimationController()

        home_navigation_rv.adapter = adapter
        adapter.setOnItemClickListener { position ->
            val navigation = adapter.getItem(position)
            val name = navigation.typeName
            if (typeList.containsKey(name)) {
                val id = typeList[name]
                if (id != null) {
                    // Categories start at position 1 because "all" holds position 0, so position 2
                    // is passed as mCurrentId 1.
                    activity.startActivity<HomeOccupation>("typeid" to id, "name" to name, "mCurrentId" to position - 1)
                }
            } else if (name == this@Homepage.resources.getString(R.string.playRankingList)) {
                activity.startActivity<PlayRank>()
            } else if (name == this@Homepage.resources.getString(R.string.answerQuestions)) {
                activity.startActivity<ChooseMatchTypeActivity>()
            } else if (name == this@Homepage.resources.getString(R.string.integralCourse)) {
                activity.startActivity<Points>()
            } else if (name == this@Homepage.resources.getString(R.string.all)) {
                // Toggles between the first row of entries and the full list
                if (navigationData.size >= 4) {
                    adapter.removeAll()
                    if (isShowMore) {
                        adapter.addAll(defaultData)
                        // minimumHeight is one 70-pixel band per row of four. For example, 4
                        // entries give ceil(4/4)*70 = 70, and 9 entries give ceil(9/4)*70 = 210.
                        home_navigation_rv.minimumHeight = (Math.ceil(defaultData.size / 4.toDouble()) * 70).toInt()
                    } else {
                        adapter.addAll(navigationData)
                        home_navigation_rv.minimumHeight = (Math.ceil(navigationData.size / 4.toDouble()) * 70).toInt()
                    }
                    isShowMore = !isShowMore
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Clicks on the message icon, "study more" and search open their screens directly, with no
        // presenter involvement.
        message_image.onClick {
            context.startActivity<Message>()
        }
        studymore.onClick { context.startActivity<Advertorial>() }
        home_search.onClick { context.startActivity<CollectSearch>() }
    }

    private fun checkId(id: String): Boolean {
        return id == "2" || id == "3" || id == "8" || id == "14" || id == "9"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Auto-cycling is stopped whenever the slider is off screen; onResume starts it again.
        sliderLayout.stopAutoCycle()
    }

    /**
     * Pausing stops the slider as well, so it does not cycle while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        sliderLayout.stopAutoCycle()
    }

    override fun onResume() {
        super.onResume()
        // Cycling starts again whenever the slider is back on screen.
        sliderLayout.startAutoCycle()
    }

    override fun setTextView(text: String?) {
        // Text judged numeric by IsNumber.isContainNumber is treated as the unread-message count;
        // any other text becomes the notice name.
        if (IsNumber.isContainNumber(text)) {
            if (text == "0") {
                // A count of "0" hides the badge but keeps its space in the layout.
                message_text.visibility = View.INVISIBLE
            } else {
                message_text.text = text
            }

        } else {
            notice.text = text
        }
    }

    override fun setTextoList(oList: MutableList<String>?, typeId: MutableList<String>?) {
        // "all" is inserted first so that it sits in the first row and in position 0. Each call
        // (one per return to the tab) starts the lists afresh.
        navigationData.clear(); defaultData.clear(); adapter.removeAll()
        navigationData.add(HomeNavigationBean(resources.getString(R.string.all), null))
        // Each string in oList is JSON for one HomeNavigationBean. typeId is read by the same
        // index, so a shorter typeId list throws, and a null oList throws at the !!.
        for (i in 0 until oList!!.size) {
            val result = oList[i]
            val navigation = Gson().fromJson(result, HomeNavigationBean::class.java)
            navigationData.add(navigation)
            typeList[navigation.typeName] = typeId?.get(i)
        }
        // The ranking, match and points entries go last, after the categories.
        navigationData.add(navigationData.size, HomeNavigationBean(this@Homepage.resources.getString(R.string.playRankingList), ""))
        navigationData.add(navigationData.size, HomeNavigationBean(this@Homepage.resources.getString(R.string.answerQuestions), ""))
        navigationData.add(navigationData.size, HomeNavigationBean(this@Homepage.resources.getString(R.string.integralCourse), ""))

        // Copies the first four entries. With two categories, for example, the first row is all,
        // cat1, cat2 and the ranking entry.
        for (i in navigationData.indices) {
            if (i < 4) {
                defaultData.add(navigationData[i])
            }
        }

        adapter.addAll(defaultData)
        adapter.notifyDataSetChanged()

        // Throws if typeId is null, after the grid has already been filled.
        this.typeidoList = typeId!!
    }


    override fun setList(oList: ArrayList<Problem>?) {

    }

    /**
     * Only content is read. Its first two items become the two notice lines, so a non-null list
     * with fewer than two items throws.
     */
    override fun setTextoList(id: MutableList<String>?, name: MutableList<String>?, content: MutableList<String>?, date: MutableList<String>?) {
        // The first two notices are shown. A null list renders as "null".
        val textvall = "公告1:<font color='#666666'>${content?.get(0)}</font>"
        val textval2 = "公告2:<font color='#666666'>${content?.get(1)}</font>"
        // Html.fromHtml renders the font tag so that the notice body appears in grey after its
        // label.
        notice_title.text = Html.fromHtml(textvall)
        notice_title2.text = Html.fromHtml(textval2)
    }
}
