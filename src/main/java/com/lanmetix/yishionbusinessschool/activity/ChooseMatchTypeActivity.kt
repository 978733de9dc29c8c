/*
 * Shows the current user's challenge batches in a list and opens AnswerActivity for the one
 * tapped. onCreate sets up the title bar and the RecyclerView, then asks AnswerPresenter for the
 * batches of the stored user name. The results come back through getData, which appends them to
 * the adapter. A tap passes the adapter item at that position to the next screen.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.ChooseMatchTypeAdapter
import com.lanmetix.yishionbusinessschool.api.AnswerView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.bean.MatchBatch
import com.lanmetix.yishionbusinessschool.presenter.AnswerPresenter
import com.lanmetix.yishionbusinessschool.util.SizeUtils
import kotlinx.android.synthetic.main.activity_choose_match_type.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.calravio.ycrefreshviewlib.adapter.RecyclerArrayAdapter
import org.calravio.ycrefreshviewlib.item.RecycleViewItemLine

class ChooseMatchTypeActivity : BaseActivity(), AnswerView {
    private var presenter: AnswerPresenter? = null
    override fun getContentView(): Int {
        return R.layout.activity_choose_match_type
    }
    private var matchList:List<MatchBatch> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AnswerPresenter(this)
        initActionBar()
        initContainer()
        presenter?.getMatchBatch(getSp("user", "username"), this)
    }

    /**
     * Lazy so the divider is built only when initContainer first needs it, after the activity
     * exists; it is a 1 dp gray line.
     */
    private val mItemLine by lazy {
        RecycleViewItemLine(this, 0, SizeUtils.dp2px(1f), ContextCompat.getColor(this, R.color.gray))
    }
    private val setLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val mAdapter by lazy {
        ChooseMatchTypeAdapter(this)
    }
    private fun initContainer() {
        choose_containerView.run {
            layoutManager = setLayoutManager
            addItemDecoration(mItemLine)
            adapter = mAdapter
        }
        // The click listener is attached here, so taps only work after initContainer has run in
        // onCreate.
        mAdapter.run {
            choose_containerView.adapter = this
            setOnItemClickListener(onItemClickListener)
        }
    }
    private val onItemClickListener = RecyclerArrayAdapter.OnItemClickListener {
        // it is the tapped position; Anko puts the MatchBatch into the intent under "ItemData",
        // which needs a type extras can hold, such as Serializable or Parcelable.
        startActivity<AnswerActivity>("ItemData" to mAdapter.getItem(it))
    }


    private fun initActionBar() {
        textView.text = "闯关考试"
        back.onClick {
            finishActivity()
        }
        textView3.visibility = View.GONE
        imageView3.visibility = View.GONE
    }

    /**
     * A null list throws at the !! check, and an empty list leaves the adapter unchanged. A
     * non-empty list is appended with addAll, so repeated calls add to the items already shown.
     */
    override fun getData(list: MutableList<MatchBatch>?) {
        if (!list!!.isEmpty()) {
            matchList = list
            mAdapter.addAll(matchList)
        }
    }

}
