package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter

import org.jetbrains.anko.onClick

/**
 * One-field edit screen opened from MineInfo. The "info" extra picks the field: "1" real name, "3"
 * e-mail, "4" ID card, "5" age. The server's reply is shown in a dialog by MinePresenter, and
 * MineInfo reloads the values when it comes back to the front.
 */
class ReviseInfo : BaseActivity() {
    var presenter: MinePresenter? = null
    var info: String? = null

    override fun getContentView(): Int {
        return R.layout.reviseinfo_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = MinePresenter()
        init()
    }

    private fun init() {
        info = intent.getStringExtra("info")
        val edit = findViewById<EditText>(R.id.reviseinfo_edit)
        // An unknown or missing "info" leaves the title empty, and confirm then sends nothing.
        findViewById<TextView>(R.id.textView).text = when (info) {
            "1" -> "修改姓名"
            "3" -> "修改邮箱"
            "4" -> "修改身份证号"
            "5" -> "修改年龄"
            else -> ""
        }
        findViewById<ImageView>(R.id.imageView3).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.back).onClick {
            finishActivity()
        }
        // textView3 is the confirm action; the text is read at tap time.
        val sure = findViewById<TextView>(R.id.textView3)
        sure.text = "确定"
        sure.onClick {
            val text = edit.text.toString().trim()
            when (info) {
                "1" -> presenter?.updateName(this@ReviseInfo, text)
                "3" -> presenter?.udpateEmail(this@ReviseInfo, text)
                "4" -> presenter?.updateIDCard(this@ReviseInfo, text)
                "5" -> presenter?.updateAge(this@ReviseInfo, text)
            }
        }
    }
}
