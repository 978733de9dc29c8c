/*
 * Shows how a quiz round ended, using the resultMsg text passed by AnswerMainActivity. The message
 * is displayed as it arrives, with the success image only when it equals the completion text
 * exactly and the failure image otherwise. The close button finishes the screen.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import org.jetbrains.anko.onClick

class AnswerResultShowActivity : BaseActivity() {
    override fun getContentView(): Int = R.layout.activity_answer_result_show
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //修改状态栏样式，使用沉浸式模式
        setWindowAttr()
        ///得到上一个intent传来的值
        val result = intent.extras.getString("resultMsg")
        // Exact string match: any other text, even one differing only in spacing or punctuation,
        // takes the failure branch.
        if (result == "完成所有答题,结束闯关") {
            findViewById<ImageView>(R.id.iv_result).setImageResource(R.mipmap.challengesuccess)
            findViewById<TextView>(R.id.tv_result).text = result

        } else {
            findViewById<ImageView>(R.id.iv_result).setImageResource(R.mipmap.challengefail)
            findViewById<TextView>(R.id.tv_result).text = result
        }


        //点击关闭当前页面
        findViewById<ImageButton>(R.id.btn_result).onClick {
            // Closing only finishes this screen; AnswerMainActivity called finishActivity right
            // after starting it, so the quiz screen is not returned to.
            finishActivity()
        }

    }

    /**
     * Draws the layout under the status and navigation bars on KitKat and newer. Bar colours stay
     * as they are when the brand contains "oppo", and before Lollipop, which has none to set.
     */
    private fun setWindowAttr() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (!Build.BRAND.contains("oppo") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = Color.TRANSPARENT
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }


}
