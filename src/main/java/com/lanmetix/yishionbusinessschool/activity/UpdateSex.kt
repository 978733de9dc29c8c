/*
 * Shows a two-option sex picker, preselects the option that matches the "sex" intent extra, and
 * submits the chosen option through MinePresenter.updateSex. The selection lives only in the
 * visibility of the two check icons. A row tap makes one icon VISIBLE and hides the other, and the
 * confirm handler reads whichever icon is VISIBLE and sends the text of the matching label.
 * onCreate must build the presenter before init wires up the handlers.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter
import org.jetbrains.anko.onClick

class UpdateSex : BaseActivity() {
    var persent: MinePresenter ?= null
    override fun getContentView(): Int {
        return R.layout.updatesex_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        persent = MinePresenter()
        init()
    }

    private fun init() {
        findViewById<ImageView>(R.id.imageView3).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.textView).text = "修改性别"
        findViewById<TextView>(R.id.textView3).text = "确定"
        // If the extra is missing or matches neither literal, both icons stay hidden and confirm
        // sends nothing until a row is tapped.
        val sex = intent.getStringExtra("sex")
        findViewById<ImageView>(R.id.sex_boy_icon).visibility = if(sex == "男"){
            View.VISIBLE
        }else{
            View.INVISIBLE
        }
        findViewById<ImageView>(R.id.sex_girl_icon).visibility = if(sex == "女"){
            View.VISIBLE
        }else{
            View.INVISIBLE
        }
        findViewById<ImageView>(R.id.back).onClick {
            finishActivity()
        }
        findViewById<TextView>(R.id.textView3).onClick {
            // Any state other than VISIBLE counts as unselected, so INVISIBLE from init and GONE
            // from the row taps behave the same here.
            if(findViewById<ImageView>(R.id.sex_boy_icon).visibility == View.VISIBLE){
                persent?.updateSex(this@UpdateSex,findViewById<TextView>(R.id.sex_boy).text.toString())
            }else if(findViewById<ImageView>(R.id.sex_girl_icon).visibility == View.VISIBLE){
                persent?.updateSex(this@UpdateSex,findViewById<TextView>(R.id.sex_girl).text.toString())
            }
        }
        findViewById<RelativeLayout>(R.id.boy).onClick {
            findViewById<ImageView>(R.id.sex_boy_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.sex_girl_icon).visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.girl).onClick {
            findViewById<ImageView>(R.id.sex_boy_icon).visibility = View.GONE
            findViewById<ImageView>(R.id.sex_girl_icon).visibility = View.VISIBLE
        }
    }
}
