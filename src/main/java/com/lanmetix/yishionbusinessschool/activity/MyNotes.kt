/*
 * Shows the user's notes as a list built from three parallel string lists that MinePresenter
 * delivers through setStringList. The list is requested on create and again on every restart, and
 * each delivery replaces the adapter. An empty first list shows the layout held by the note_stub
 * ViewStub. Otherwise that layout is hidden, and tapping a row opens MyNotesDetail for that row.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewStub

import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.MyNotesAdapterT
import com.lanmetix.yishionbusinessschool.api.listener.MineInfoView
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter

import kotlinx.android.synthetic.main.mynotes_layout.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class MyNotes : BaseActivity(), MineInfoView {
    override fun getContentView(): Int = R.layout.mynotes_layout
    private val minePresenter:MinePresenter = MinePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
    fun init(){
        textView.text = "我的笔记"
        Find().setVisi(textView3, imageView3)
        minePresenter.getMyNotes(this)
        back.onClick { finishActivity() }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs whenever the activity comes back from the stopped state, so the list is fetched
        // again and setStringList rebuilds the adapter from fresh lists.
        minePresenter.getMyNotes(this)
    }

    override fun setStringList(oList1: List<String>?, oList2: List<String>?, oList3: List<String>?) {
        val mynotesAdapterT = MyNotesAdapterT(this,oList1,oList2,oList3)
        note_recycler.layoutManager = LinearLayoutManager(this)
        note_recycler.adapter = mynotesAdapterT

        // The first list alone decides the empty state; a null first list throws here. Its
        // positions also index the click handler below.
        if (oList1!!.size > 0){
            val note_stub: View = findViewById(R.id.note_stub)
            note_stub.visibility = View.GONE
            mynotesAdapterT.notifyDataSetChanged()
            mynotesAdapterT.onItemListener = object : OnRecyItemListener{
                override fun itemListener(v: View, position: Int) {
                    // For a tap on row 2, oList1[2] is passed as the "sectionname" extra.
                    this@MyNotes.startActivity<MyNotesDetail>("sectionname" to oList1[position])
                }
            }
        }else{
            try {
                // On the first empty result the id still resolves to the ViewStub, and inflate()
                // swaps in its layout. If the id no longer resolves to an uninflated ViewStub, the
                // cast or inflate() throws, and the catch makes the view found under that id
                // visible instead.
                val note_stub: ViewStub = findViewById(R.id.note_stub)
                note_stub.inflate()
            }catch (e:Exception){
                val note_stub: View = findViewById(R.id.note_stub)
                note_stub.visibility = View.VISIBLE
            }
        }
    }


}
