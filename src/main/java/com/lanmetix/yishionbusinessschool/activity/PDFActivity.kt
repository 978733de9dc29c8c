/*
 * Shows the PDF named by the "url" extra in pdfview through Utils().getPdf2. A toast appears
 * before loading starts, and another appears when the load-complete callback fires.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.util.Utils

import kotlinx.android.synthetic.main.pdf_layout.*
import org.jetbrains.anko.onClick

class PDFActivity : BaseActivity() {
    override fun getContentView(): Int = R.layout.pdf_layout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")

        Find().setVisi(imageView3,textView,textView3)

        back.onClick {
            finishActivity()
        }
        showToast("正在下载...")

        Utils().getPdf2(pdfview, url,onLoadCompleteListener)
    }

    /**
     * A property initializer runs during construction, so this listener already exists when
     * onCreate passes it to getPdf2. Its page count is not used.
     */
    private val onLoadCompleteListener = object :OnLoadCompleteListener{
        override fun loadComplete(nbPages: Int) {
            showToast("正在打开")
        }
    }
}
