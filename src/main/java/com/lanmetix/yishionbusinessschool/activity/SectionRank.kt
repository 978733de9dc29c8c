package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.SectionRankAdapter
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.bean.RankBean
import com.lanmetix.yishionbusinessschool.util.UtilNet

import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import org.jetbrains.anko.onClick
import org.json.JSONArray
import org.json.JSONObject

/**
 * Challenge ranking of one section ("type" "2", "id" the SectionName, from CourseInfo) or one
 * article ("type" "3", "id" the ArticleId, from CourseName), top ten by score.
 *
 * SectionRankAdapter draws a grid of columns of ROWS cells, filled column by column: each column is
 * a header followed by ten cells, so the headers sit at positions 0, 11, 22, 33. The first column
 * holds the user names, the only cells with an avatar (positions 1 to 10).
 */
class SectionRank : BaseActivity() {

    companion object {
        /** A header and the top ten. */
        const val ROWS = 11
    }

    override fun getContentView(): Int {
        return R.layout.sectionrank_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        findViewById<TextView>(R.id.textView).text = "排行榜"
        findViewById<TextView>(R.id.textView3).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.imageView3).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.back).onClick {
            finishActivity()
        }
        val recycler = findViewById<RecyclerView>(R.id.sectionrank_recy)
        recycler.layoutManager = GridLayoutManager(this, ROWS, GridLayoutManager.HORIZONTAL, false)

        val bean = RankBean(intent.getStringExtra("type"), intent.getStringExtra("id"))
        UtilNet.request("getSectionRank", object : BaseObserver<ResponseBody>(this, true) {
            override fun success(data: ResponseBody, disposable: Disposable) {
                try {
                    val ja = JSONArray(data.string())
                    val names = mutableListOf("用户")
                    val rowNo = mutableListOf("排名")
                    val grade = mutableListOf("成绩")
                    val times = mutableListOf("用时")
                    // Index 0 stands for the header cell, which shows no avatar.
                    val picpath = mutableListOf("")
                    for (i in 0 until ROWS - 1) {
                        // Places past the end of the list stay blank, so every column keeps
                        // ROWS cells and the headers stay in the first row.
                        val jo = if (i < ja.length()) ja.get(i) as JSONObject else JSONObject()
                        names.add(jo.optString("UserName"))
                        rowNo.add(jo.optString("RowNo"))
                        grade.add(jo.optString("SumGrade"))
                        times.add(jo.optString("DoTimes"))
                        picpath.add(jo.optString("PicPath"))
                    }
                    recycler.adapter = SectionRankAdapter(names + rowNo + grade + times, this@SectionRank, picpath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, bean)
    }
}
