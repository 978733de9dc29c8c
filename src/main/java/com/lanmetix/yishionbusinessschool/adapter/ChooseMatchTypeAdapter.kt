/*
 * Turns each MatchBatch into an item_match_type row, showing its id and name as the title and its
 * start and end dates as the time slot.
 */
package com.lanmetix.yishionbusinessschool.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.bean.MatchBatch
import org.calravio.ycrefreshviewlib.adapter.RecyclerArrayAdapter
import org.calravio.ycrefreshviewlib.viewHolder.BaseViewHolder

class ChooseMatchTypeAdapter(context: Context?) : RecyclerArrayAdapter<MatchBatch>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(parent!!)
    }

     class ViewHolder(viewGroup: ViewGroup):BaseViewHolder<MatchBatch>(viewGroup, R.layout.item_match_type){
         private val tvTitle: TextView? = getView(R.id.item_title)
         private val tvTimeSlot: TextView? = getView(R.id.item_timeSlot)

         override fun setData(data: MatchBatch) {
             super.setData(data)
             // For example, id 3 named Spring gives "3 . Spring", and the dates are shown as
             // "start ~ end" exactly as stored, with no formatting.
             tvTitle?.text = "${data.MatchBatchId} . ${data.MatchBatchName}"
             tvTimeSlot?.text = "${data.MatchStartDate} ~ ${data.MatchEndDate}"
         }
     }
}
