/*
 * Lists the answer options of a question and tracks which ones the user ticks, in either single or
 * multiple choice mode. Single mode keeps one selected position in index. Multiple mode keeps a
 * position-to-checked map plus indexArray, a list of checked positions in tap order.
 * setAnswerModel has to run before binding, and initMultiple must run after the data is added and
 * before multiple-choice rows bind, because both the mode getter and isItemChecked assert
 * non-null. clearList wipes all of this state along with the items and headers.
 */
package com.lanmetix.yishionbusinessschool.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.bean.Answer
import org.calravio.ycrefreshviewlib.adapter.RecyclerArrayAdapter
import org.calravio.ycrefreshviewlib.viewHolder.BaseViewHolder

class MatchProblemMainAdapter(context: Context?) : RecyclerArrayAdapter<Answer>(context) {
    private var mAnswerModel:AnswerModel ?= null//类型
     var index = -1//选中第几个
    private val mMultipleMap = java.util.HashMap<Int, Boolean>()//选中的下表存放
    internal var indexArray = ArrayList<Int>()

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*>? {
        return ViewHolderNormal(parent!!)
    }

    /**
     * Seeds false for positions 0 up to and including allData.size. It does nothing on an empty
     * list, which leaves isItemChecked throwing for every row.
     */
    fun initMultiple(){
        if (allData.isNotEmpty()) {
            for (i in 0..allData.size){
                mMultipleMap.put(i,false)
            }
        }
    }

    /**
     * In single mode this rebuilds indexArray from index, so index 2 gives [2] and -1 gives an
     * empty list. In multiple mode it returns the list built by taps. The live list is returned,
     * not a copy.
     */
    fun getCheckedPosition(): ArrayList<Int> {
        when(answerModel){
            AnswerModel.SINGLEMODEL->{
                indexArray.clear()
                if(index != -1){
                    indexArray.add(index)
                }
            }
            else->{}
        }
        return indexArray
    }



    fun setAnswerModel(answerModel: AnswerModel) {
        this.mAnswerModel = answerModel
    }
    val answerModel:AnswerModel
        get() = this.mAnswerModel!!

    /**Item选中状态  */
    internal fun isItemChecked(position: Int): Boolean {
        return mMultipleMap[position]!!
    }

    internal fun setItemChecked(position: Int, isChecked: Boolean) {
        mMultipleMap[position] = isChecked
    }

    fun clearList() {
        mMultipleMap.clear()
        indexArray.clear()
        index = -1
        removeAll()
        removeAllHeader()
    }
    enum class AnswerModel{
        SINGLEMODEL,MULTIPLECHOICEMODE,
    }
    inner class ViewHolderNormal(viewGroup: ViewGroup) :
        BaseViewHolder<Answer>(viewGroup, R.layout.question_item) {
        private val tvTitle: TextView? = getView(R.id.tv_problem)
        private val mCheckBox: RadioButton? = getView(R.id.cb_problem)
        private val mImg: ImageView? = getView(R.id.img_problem)
        override fun setData(data: Answer) {
            super.setData(data)
            if (data.AnswerContent.isEmpty()) {
                tvTitle?.visibility = View.GONE
            } else {
                tvTitle?.visibility = View.VISIBLE
                tvTitle?.text = data.AnswerContent
            }
            // Reads through the getter, so binding throws if setAnswerModel was never called.
            mAnswerModel = answerModel
            if (data.PicPath.isEmpty()) {
                mImg?.visibility = View.GONE
            } else {
                mImg?.visibility = View.VISIBLE
                Glide.with(context)
                    .load(data.PicPath)
                    .placeholder(R.drawable.ic_no_pic)
                    .error(R.drawable.ic_no_pic)
                    .into(mImg)
            }
            mAnswerModel?.let {
                when(it){
                    AnswerModel.SINGLEMODEL ->{
                        mCheckBox?.isChecked = index == adapterPosition
                        // The listener is replaced on every bind and reads adapterPosition at
                        // click time. With index 0, tapping row 2 sets index to 2 and rebinds rows
                        // 2 and 0, so the old row unticks.
                        itemView.setOnClickListener {
                            val lastIndex = index
                            index = adapterPosition
                            notifyItemChanged(index)
                            if (lastIndex >= 0){
                                notifyItemChanged(lastIndex)

                            }
                        }
                    }
                    AnswerModel.MULTIPLECHOICEMODE ->{
                        mCheckBox?.isChecked = isItemChecked(position = adapterPosition)
                        itemView.setOnClickListener {
                            if(isItemChecked(adapterPosition)){
                                setItemChecked(adapterPosition,false)
                                // remove takes the value here, so with [1, 3] tapping row 1 leaves
                                // [3].
                                indexArray.remove(adapterPosition)
                            }else{
                                setItemChecked(adapterPosition,true)
                                indexArray.add(adapterPosition)
                            }
                            notifyItemChanged(adapterPosition)
                        }
                    }
                }

            }
        }

    }
}
