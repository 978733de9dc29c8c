/*
 * Lists one category's content: the typeid and name from the launching intent set the title and
 * drive a HomeOccPresenter request. The result arrives through setMap as an ordered map of section
 * lists. setMap shows a message when the map is null or empty; otherwise it builds a three-column
 * grid in which group rows fill a whole row. The setMapT override does nothing.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.GroupRecyAdapter
import com.lanmetix.yishionbusinessschool.api.listener.HomeOccView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.bean.CourseBean
import com.lanmetix.yishionbusinessschool.bean.MyNotesDeailBean
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.presenter.HomeOccPresenter
import kotlinx.android.synthetic.main.tadum_layout.*
import org.jetbrains.anko.onClick
import java.util.LinkedHashMap

class Tadum : BaseActivity(),HomeOccView {
    private var homePresenter: HomeOccPresenter? = null
    override fun getContentView(): Int {
        return R.layout.tadum_layout
    }

    private var typeid: String? = null
    private var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val bundle = intent.extras
        // Without extras, typeid stays null and is still passed to the presenter, and the title
        // keeps its layout text.
        if (bundle != null) {
            typeid = bundle.getString("typeid")
            name = bundle.getString("name")
            textView.text = name;
        }
        Find().setVisi(textView3, imageView3)
        // The presenter must exist before the request below, and it takes this activity as its
        // HomeOccView.
        homePresenter = HomeOccPresenter(this)
        homePresenter?.getBigSmallMenuInfo(this, typeid);
        //返回
        back.onClick {
            finishActivity()
        }
    }



    private var mAdapter: GroupRecyAdapter? = null;


    /**
     * Each call builds a fresh layout manager and adapter, replacing any earlier ones.
     */
    override fun setMap(oList: LinkedHashMap<String, java.util.ArrayList<CourseBean.CourseListBean.SectionListBean>>?) {
        if (oList == null || oList.isEmpty()) {
            showMsg_tv.visibility = View.VISIBLE
            tadum_recycler.visibility = View.GONE
        } else {
            showMsg_tv.visibility = View.GONE
            tadum_recycler.visibility = View.VISIBLE
            val manager = GridLayoutManager(this, 3)
            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // This reads mAdapter, which is assigned a few lines later. While it is null,
                // every position gets one span. With a span count of 3, a group row takes all 3
                // spans, so each group header sits alone and the items after it fill three per
                // row.
                override fun getSpanSize(position: Int): Int {
                    return if (mAdapter?.getItemViewType(position)==GroupRecyAdapter.GROUP_ITEM_TYPE) {
                        manager.spanCount
                    } else {
                        1
                    }
                }
            })
            tadum_recycler.layoutManager = manager
            mAdapter = GroupRecyAdapter(this@Tadum)
            tadum_recycler.adapter = mAdapter
            // A LinkedHashMap keeps insertion order, so the groups appear in the order the map was
            // filled.
            mAdapter?.setList(oList)
        }
    }

    override fun setMapT(oList: LinkedHashMap<String, java.util.ArrayList<MyNotesDeailBean.ArticleNotesListBean>>?) {

    }

}
