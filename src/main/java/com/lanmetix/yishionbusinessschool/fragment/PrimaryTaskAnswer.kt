/*
 * Lists the tasks the user has replied to. init creates a TaskPresenter and requests the replies;
 * the presenter's answer arrives in setFourList, which fills a vertical list whose rows open
 * MyTaskAnswer. ButterKnife is bound to the view in onCreateView and unbound in onDestroy.
 */
package com.lanmetix.yishionbusinessschool.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.Unbinder

import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.activity.MyTaskAnswer
import com.lanmetix.yishionbusinessschool.adapter.MyTaskPublishAdapter
import com.lanmetix.yishionbusinessschool.api.TaskView
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseFragment
import com.lanmetix.yishionbusinessschool.presenter.TaskPresenter

import org.jetbrains.anko.startActivity

class PrimaryTaskAnswer : BaseFragment(), TaskView {
    private var presenter: TaskPresenter? = null
    private var unbinder: Unbinder? = null

    override fun bindLayout(): Int {
        return R.layout.myanswer_layout
    }


    override fun init(view: View?) {
        presenter = TaskPresenter(this)
        presenter?.getMyReplyTask(context)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the layout inflated by BaseFragment's onCreateView and keeps the Unbinder for
        // onDestroy.
        unbinder = ButterKnife.bind(this,inflate!!)
        return inflate
    }


    override fun setOneList(oList: List<String>?) {
    }

    override fun setFourList(oList1: List<String>?, oList2: List<String>?, oList3: List<String>?, oList4: List<String>?, oList5: List<String>?, oList6: List<String>?) {
        // The lists are parallel by position. The adapter gets lists 2 to 4, list 1 only supplies
        // the id passed on a tap, and lists 5 and 6 are unused.
        var adapter = MyTaskPublishAdapter(context,oList2,oList3,oList4)
        view!!.findViewById<RecyclerView>(R.id.myanswer_recy).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.myanswer_recy).adapter = adapter
        adapter.onItemListener = object :OnRecyItemListener{
            override fun itemListener(v: View?, position:Int) {
                // Tapping row 2 opens MyTaskAnswer with typeid, exper and date taken from index 2
                // of lists 1, 3 and 4, plus a fixed flag of "3".
                context!!.startActivity<MyTaskAnswer>("typeid" to oList1!![position],
                        "flag" to "3",
                        "exper" to oList3!![position],
                        "date" to oList4!![position])
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }
}
