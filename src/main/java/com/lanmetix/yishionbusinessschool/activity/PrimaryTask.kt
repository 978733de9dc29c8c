/*
 * Hosts four task fragments in a ViewPager with tab views and a sliding underline. The title comes
 * from the "typeid" extra, and the whole extras bundle goes to MyFragmentPagerAdapter along with
 * the fragments. The underline is given one tab's share of the screen width and is moved by the
 * page listener as pages scroll. The listener also keeps the tabs' selected states in step with
 * the current page. Tab clicks only change the pager's page, so the listener handles tab clicks
 * and swipes alike.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.vondear.rxtool.RxDeviceTool
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.MyFragmentPagerAdapter
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.fragment.PrimaryTaskAll
import com.lanmetix.yishionbusinessschool.fragment.PrimaryTaskAnswer
import com.lanmetix.yishionbusinessschool.fragment.PrimaryTaskMyPublish
import com.lanmetix.yishionbusinessschool.fragment.PrimaryTaskPublish
import kotlinx.android.synthetic.main.primary_task_layout.*
import org.jetbrains.anko.sdk15.listeners.onClick

class PrimaryTask : BaseActivity() {
    private var typeId: String? = null
    private var bundle: Bundle? = null
    private var oList: ArrayList<Fragment> = ArrayList()
    private val fm = supportFragmentManager
    private var line_width: Int = 0

    override fun getContentView(): Int {
        return R.layout.primary_task_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bundle = intent.extras
        typeId = bundle?.getString("typeid")
        Find().setVisi(textView3, imageView3)
        // A typeid other than "1", "2" or "3", or a missing one, leaves the title as the layout
        // set it.
        when (typeId) {
            "1" -> textView.text = "初级任务"
            "2" -> textView.text = "中级任务"
            "3" -> textView.text = "高级任务"
        }
        oList = arrayListOf(
                PrimaryTaskAll(),
                PrimaryTaskPublish(),
                PrimaryTaskMyPublish(),
                PrimaryTaskAnswer())

        task_viewpager.adapter = MyFragmentPagerAdapter(fm, oList, bundle)
        task_viewpager.currentItem = 0
        // The listener is attached after the first page is set, so it gets no callback for that
        // first selection.
        task_viewpager.addOnPageChangeListener(listener)
        // Every tab gets an equal width: on a 1080 px wide screen with four fragments, line_width
        // is 270 px.
        line_width = RxDeviceTool.getScreenWidth(this) / oList.size
        task_line.layoutParams.width = line_width
        //点击事件
        back.onClick {
            finishActivity()
        }
        task_all.onClick { task_viewpager.setCurrentItem(0) }
        task_publish.onClick { task_viewpager.setCurrentItem(1) }
        my_task_publish.onClick { task_viewpager.setCurrentItem(2) }
        task_answer.onClick { task_viewpager.setCurrentItem(3) }
    }

    internal var listener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Dividing the pixel offset by the page count scales a full-screen swipe down to one tab
        // width. With 270 px tabs, page 1 offset by 540 px gives 270 + 540/4 = 405, using integer
        // division before the float conversion.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // slide the indicator line along with the page
            val tagerX = (line_width * position + positionOffsetPixels / oList.size).toFloat()
            // A zero duration makes the move immediate, so the line follows the finger without
            // lag.
            task_line.animate().translationX(tagerX).duration = 0
        }

        // Only the tab for the new position is selected and the other three are cleared, so one
        // tab stays highlighted at a time.
        override fun onPageSelected(position: Int) {
            task_all.isSelected = position == 0
            task_publish.isSelected = position == 1
            my_task_publish.isSelected = position == 2
            task_answer.isSelected = position == 3
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }
}
