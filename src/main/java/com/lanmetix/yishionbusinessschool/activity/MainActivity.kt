/*
 * Hosts the app's main screen as four tabs: home, study, find and mine, each with its own title,
 * icon selector and fragment class. The tab host is set up against the support fragment manager
 * and the realtabcontent container, and then each tab gets an indicator view inflated from
 * tab_indacator. The activity publishes itself through the companion field while alive. The Back
 * key opens an exit confirmation guarded by backPressState, and destruction starts a background
 * thread that clears Glide's disk cache.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.alertview.AlertView
import com.bumptech.glide.Glide
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.bean.Tab
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.fragment.Homepage
import com.lanmetix.yishionbusinessschool.fragment.Mine
import com.lanmetix.yishionbusinessschool.fragment.MyStudy
import kotlinx.android.synthetic.main.natives.*

class MainActivity : BaseActivity() {
    override fun getContentView(): Int = R.layout.natives

    companion object {
        /**
         * Holds the most recently created MainActivity until it is destroyed.
         */
        var instances: Activity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instances = this
        initTab()
    }


    fun initTab() {
        val home = Tab(R.string.title_home, R.drawable.selector_home, Homepage::class.java)
        val mystudy = Tab(R.string.title_dashboard, R.drawable.selector_study, MyStudy::class.java)
        val find = Tab(R.string.title_notifications, R.drawable.selector_find, Find::class.java)
        val mine = Tab(R.string.title_my, R.drawable.selector_mine, Mine::class.java)
        val oList = listOf(home, mystudy, find, mine)

        // setup must run before any addTab call, since it binds the host to the fragment manager
        // and container.
        tabhost.setup(this, supportFragmentManager, R.id.realtabcontent)

        for (t in oList) {
            // Each tab's tag is its localized title string, and its indicator is a freshly
            // inflated view from buildIndicator.
            tabhost.addTab(tabhost.newTabSpec(getString(t.Title))
                    .setIndicator(buildIndicator(t)), t.Fragment, null)
        }
        tabhost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
    }

    fun buildIndicator(tab: Tab): View {

        // Inflated with no parent, so the tab host attaches the view itself when it is used as the
        // indicator.
        val v = LayoutInflater.from(this).inflate(R.layout.tab_indacator, null, false)
        val img = v.findViewById<ImageView>(R.id.tab_indacator_imageview)
        img.setBackgroundResource(tab.Icon)
        val txt = v.findViewById<TextView>(R.id.tab_indacator_textview)
        txt.setText(tab.Title)
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared only when it still points at this instance, so a newer MainActivity
        // registered meanwhile is kept.
        if (instances === this) instances = null
        // Glide's clearDiskCache must not run on the main thread, hence the separate Thread.
        object : Thread() {
            override fun run() {
                Glide.get(this@MainActivity).clearDiskCache()
            }
        }.start()
    }


    // A value of 1 means the exit dialog may open; 2 means one is already showing.
    var backPressState = 1//退出确认框可弹出标志
    // Back is consumed and returns true, so it never reaches default handling; while the state is
    // 2, further presses do nothing. Other keys go to super.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
       if (backPressState == 1) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                val mMyAlert = MyAlertView.getInstance()
                mMyAlert?.setAlertView(this, "提示", "是否退出应用")?.show()
                // Cancel resets the state to 1 so Back can open the dialog again, and item 0
                // finishes the activity.
                mMyAlert?.onItemListener = OnRecyItemListener { v, position ->
                    when (position) {
                        AlertView.CANCELPOSITION -> backPressState = 1//重置操作
                        0 -> finish()
                    }
                }
                backPressState = 2
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }
}
