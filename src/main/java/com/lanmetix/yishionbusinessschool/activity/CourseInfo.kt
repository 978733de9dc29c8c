/*
 * Shows one course's header and its list of sections. init takes the course name from the "oList2"
 * extra and passes it to two presenter requests. The single-list setList fills the header from
 * fixed indexes, and setText(text, oList) stores ispass. The three-list setList builds the section
 * list and reads ispass with !!, so ispass must already be stored when that callback runs. Tapping
 * a section opens CourseName, and the header buttons open SectionRank and Challenge.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.CourseInfoAdapter
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.api.listener.SectionView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class CourseInfo : BaseActivity(),SectionView{

    /**
     * The presenter is created at field initialisation, so it exists before init uses it.
     */
    val presenter =SectionPresenter(this)

    /**
     * This holds the list from setText(text, oList), which the section adapter needs as its fourth
     * argument.
     */
    var ispass :List<String> ?=null
    var name:String? =null
    var sectionName:String? =null

    override fun getContentView(): Int {
        return R.layout.courseinfo_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
    private fun init(){
        // This name is the key for both getCourseInfo and getCollect.
        name =intent.extras.getString("oList2")
        // FeedBack uses this same id as its confirm button, and it is hidden on this screen.
        findViewById<TextView>(R.id.textView3).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.back).onClick {
            finishActivity()
        }
        presenter.getCourseInfo(this,name)

        presenter.getCollect(this,name)

        findViewById<ImageView>(R.id.imageView3).onClick {
            // sectionName is set from oList[1] in setList, so a tap before that result arrives does nothing.
            sectionName?.let { startActivity<SectionRank>("type" to "2","id" to it) }
        }
    }

    override fun setText(text: String?) {

    }

    /**
     * The fields are read by index: 0 is the image URL, 1 is the section name, 2 is the episode
     * count, 3 is the brief, 4 is the type label and 5 is the question flag.
     */
    override fun setList(oList: List<String>?) {
        sectionName =oList?.get(1)
        // A trailing "|" is appended, so "Sales" shows as "Sales|".
        findViewById<TextView>(R.id.courseinfo_sectionname).setText("${oList?.get(1)}|")
        findViewById<TextView>(R.id.textView).setText(oList?.get(4))
        // When the type label equals "培训资料", the rank icon is hidden.
        if (oList?.get(4) == "培训资料") {
            findViewById<ImageView>(R.id.imageView3).setVisibility(View.INVISIBLE)
        }
        // Glide loads the index-0 URL and resizes it to 120 by 150 before it goes into the image
        // view.
        Glide.with(this).load(oList?.get(0)).override(120,150).into(findViewById<ImageView>(R.id.courseinfo_image))
        var intro =findViewById<TextView>(R.id.course_collect)
        intro.setText("本课程共${oList?.get(2)}集，欢迎学习")
        findViewById<TextView>(R.id.selection_brief).setText(oList?.get(3))
        // Only the literal "有题" enables the challenge button. Any other value removes the button
        // and also hides the rank icon.
        if (oList?.get(5)=="有题") {
            findViewById<Button>(R.id.section_challenge).onClick {
                // The section name at index 1 goes as both "id" and "content", with typeid fixed
                // at "2".
                startActivity<Challenge>("id" to oList!![1], "content" to oList[1], "typeid" to "2")
            }
        }else {
            findViewById<Button>(R.id.section_challenge).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.imageView3).setVisibility(View.INVISIBLE)
        }
    }
    override fun setList(oList: List<String>?, oList2: List<String>?, oList3: List<String>?) {
        val recycle=findViewById<RecyclerView>(R.id.courseinfo_recycle)
        recycle.layoutManager=LinearLayoutManager(this)
        var adapter =CourseInfoAdapter(this,oList2,oList3,ispass!!)
        recycle.adapter=adapter
        adapter.onItemListener=object :OnRecyItemListener{
            override fun itemListener(v: View?, position: Int) {
                // As in CollectSearch, position indexes oList for "collectid" and oList2 for
                // "content".
                startActivity<CourseName>("collectid" to oList!![position],"content" to oList2!![position])
            }
        }
    }

    /**
     * The text is ignored, and only the list is kept for the adapter.
     */
    override fun setText(text: String?, oList: List<String>?) {
        ispass =oList
    }
}
