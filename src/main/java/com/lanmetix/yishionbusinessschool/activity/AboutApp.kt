/*
 * Shows the about screen: it sets the title text, passes textView3 and imageView3 to
 * Find().setVisi, shows the app's version name in app_version and closes on back.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import com.vondear.rxtool.RxAppTool
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.fragment.Find
import kotlinx.android.synthetic.main.about_layout.*
import org.jetbrains.anko.onClick

class AboutApp : BaseActivity(){
    override fun getContentView(): Int = R.layout.about_layout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textView.text = "关于"
        Find().setVisi(textView3,imageView3)
        // The version name is read from the installed app each time the screen is created, so it
        // follows the build.
        app_version.text = RxAppTool.getAppVersionName(this).toString()
        back.onClick { finishActivity() }
    }
}
