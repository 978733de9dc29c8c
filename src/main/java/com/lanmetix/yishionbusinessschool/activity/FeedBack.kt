/*
 * Lets the user type feedback and send it. init sets the header title, hides the right-hand icon
 * and relabels textView3 as the confirm control. Tapping that control hands the edit box's current
 * text to MinePresenter.getFeedBack.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.api.MineView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter

import org.jetbrains.anko.onClick

class FeedBack : BaseActivity(),MineView{
    override fun getContentView(): Int {
        return R.layout.feedback_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
  fun init(){
      findViewById<TextView>(R.id.textView).setText("意见反馈")
      findViewById<ImageView>(R.id.imageView3).setVisibility(View.INVISIBLE)
      var sure =findViewById<TextView>(R.id.textView3)
      sure.setText("确定")
      findViewById<ImageView>(R.id.back).onClick {
          finishActivity()
      }
      var sendsure =findViewById<TextView>(R.id.textView3)
      sendsure.onClick {
          // Each tap builds a new MinePresenter and sends whatever text is present, including
          // empty text. Repeated taps send the text again.
          MinePresenter(this).getFeedBack(this,findViewById<EditText>(R.id.feedback_edit).text.toString())
      }
  }

    override fun setText(text: String?) {
    }

    override fun setoList(oList1: List<String>?, oList2: List<String>?, oList3: List<String>?, oList4: List<String>?, oList5: List<String>?) {

    }

    override fun setTextViews(oList: List<String>?) {

    }

}
