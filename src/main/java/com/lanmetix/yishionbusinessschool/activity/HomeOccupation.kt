/*
 * Shows one course category screen. The title, category id and header image index come from the
 * launching Intent's extras, and initViews runs before initData so the id is set before the
 * presenter is asked for data. HomeOccPresenter then calls back setMap with grouped sections.
 * setMap shows them in a three-column grid, or shows an empty-state message instead.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.GroupRecyAdapter
import com.lanmetix.yishionbusinessschool.api.listener.HomeOccView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.bean.CourseBean
import com.lanmetix.yishionbusinessschool.bean.MyNotesDeailBean
import com.lanmetix.yishionbusinessschool.presenter.HomeOccPresenter
import kotlinx.android.synthetic.main.homeoccupation_layout.*
import org.jetbrains.anko.onClick

class HomeOccupation:BaseActivity() ,HomeOccView {
    override fun getContentView(): Int =R.layout.homeoccupation_layout
    /**
     * Index into mImages for the header background; initViews wraps values at or above the array
     * size.
     */
    private var mCurrentId: Int = 0

    private val mImages = arrayOf(R.mipmap.home_occone, R.mipmap.home_occ_two,R.mipmap.home_occ_three,R.mipmap.home_occ_four,R.mipmap.home_occ_five,R.mipmap.tadumpic)
    private val homeOccPresenter=HomeOccPresenter(this)
    /**
     * Adapter and layout manager are created lazily once and reused on every setMap call.
     */
    private val mAdapter by lazy { GroupRecyAdapter(this) }
    private val manager by lazy { GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) }
    private var mTypeId: String? = null
    private var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()

    }
    private fun initViews() {
        val bundle = intent.getExtras()
        if (bundle != null) {
            mTypeId = bundle.getString("typeid")
            mTitle = bundle.getString("name")
            mCurrentId = bundle.getInt("mCurrentId")
        }
        textView.text = mTitle?:""
        textView3.visibility=View.INVISIBLE
        imageView3.visibility=View.INVISIBLE
        // Modulo wraps a larger index back into range, e.g. an extra of 7 with six images gives 7
        // % 6 = 1.
        if(mCurrentId >= mImages.size){
            mCurrentId = mCurrentId % mImages.size
        }
        hocc_title_image.setBackgroundResource(mImages[mCurrentId])
        back.onClick {
            finishActivity()
        }
    }


    private fun initData() {
        // Passes mTypeId exactly as read in initViews, so it is null when the extra was absent.
        homeOccPresenter.getBigSmallMenuInfo(this,mTypeId)
    }

    override fun setMap(oList: LinkedHashMap<String, ArrayList<CourseBean.CourseListBean.SectionListBean>>?) {
        Log.e("TAG", "----ssss-------${oList==null ||oList.isEmpty()}");
        // Only a non-null map with no entries counts as empty; every other value takes the list
        // branch.
        if(oList!=null &&oList.size==0){
            showMsg_tv.visibility=View.VISIBLE
            occ_recycle.visibility=View.GONE
        }else{
            showMsg_tv.visibility=View.GONE
            occ_recycle.visibility=View.VISIBLE
            if(mAdapter.itemCount>0){
                mAdapter.clear()
            }
            // 标题类型(1)的条目占满一整行
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The span lookup asks the adapter for each position's view type. Group headers
                // take manager.spanCount (3) columns, and every other item takes one.
                override fun getSpanSize(position: Int): Int =if(mAdapter.getItemViewType(position)== GroupRecyAdapter.GROUP_ITEM_TYPE){
                    manager.spanCount
                }else{
                    1
                }
            }
            occ_recycle.layoutManager=manager
            occ_recycle.adapter=mAdapter
            // Layout manager and adapter are attached before setList hands the adapter the new
            // map.
            mAdapter.setList(oList)
        }
    }
    override fun setMapT(oList: LinkedHashMap<String, ArrayList<MyNotesDeailBean.ArticleNotesListBean>>?) {

    }

}
