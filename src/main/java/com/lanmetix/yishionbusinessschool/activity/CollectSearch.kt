/*
 * Lists the user's collected items and filters them live from a search box. onCreate builds the
 * presenter and loads the list with an empty query, and every edit in the box queries again with
 * the full current text. Results come back through the three-list setList, which builds a fresh
 * CourseInfoAdapter from the second and third lists. Tapping a row opens CourseName with the
 * entries at that position in the first and second lists, so all three lists must share one order.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.CourseInfoAdapter
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.api.listener.SectionView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class CollectSearch :BaseActivity(),SectionView,TextWatcher{

    /**
     * This is assigned in onCreate before the text watcher is attached, so onTextChanged always
     * finds it set.
     */
    private var presenter :SectionPresenter?=null

    /**
     * This is replaced on every result, so each query gets a new adapter rather than updating the
     * old one.
     */
    var adapter:CourseInfoAdapter?=null
    var name :MutableList<String> =ArrayList()
    val id :MutableList<String> =ArrayList()

    override fun getContentView(): Int {
        return R.layout.collectsearch_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter =SectionPresenter(this)
        // The empty string is the initial, unfiltered query.
        presenter?.getAllCollect("",this)
        findViewById<ImageView>(R.id.search_back).onClick {
            finishActivity()
        }
        // The activity is its own watcher, and only onTextChanged does any work.
        findViewById<EditText>(R.id.search_edit).addTextChangedListener(this)
    }

    override fun setText(text: String?) {
    }

    override fun setList(oList: List<String>?) {

    }

    override fun setList(oList: List<String>?, oList2: List<String>?, oList3: List<String>?) {
        // The null fourth argument is where CourseInfo passes its ispass list.
        adapter=CourseInfoAdapter(this,oList2,oList3,null)
        val recycle =findViewById<RecyclerView>(R.id.search_recy)
        recycle.layoutManager=LinearLayoutManager(this)
        recycle.adapter=adapter
        adapter?.onItemListener=object : OnRecyItemListener{
            override fun itemListener(v: View?, position: Int) {
                // Row position indexes both lists, so tapping row 2 sends oList[2] as "collectid"
                // and oList2[2] as "content".
                startActivity<CourseName>("collectid" to oList!![position],"content" to oList2!![position])
            }
        }
        Log.i("CollectSearch","-----start CollectSearch-------")

    }

    override fun setText(text: String?, oList: List<String>?) {

    }

    override fun afterTextChanged(s: Editable?) {
        
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * This fires once per edit, so typing "ab" sends two queries, "a" and then "ab", each ending
     * in a new setList.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (findViewById<EditText>(R.id.search_edit).text.toString() !=null){
            presenter?.getAllCollect(findViewById<EditText>(R.id.search_edit).text.toString(),this)

        }
    }
}
