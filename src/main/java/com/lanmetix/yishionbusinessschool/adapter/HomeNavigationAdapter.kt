/*
 * Binds navigation entries to icon-and-label rows and picks the icon from the entry's typeName.
 * Entries whose name equals the localized playRankingList or all string get a bundled mipmap.
 * Every other entry loads its picPath through Glide, showing the all icon while loading and
 * bookopened on failure.
 */
package com.lanmetix.yishionbusinessschool.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.bean.HomeNavigationBean
import org.calravio.ycrefreshviewlib.adapter.RecyclerArrayAdapter
import org.calravio.ycrefreshviewlib.viewHolder.BaseViewHolder

class HomeNavigationAdapter<T>(context: Context?) : RecyclerArrayAdapter<T>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*>? {
        return ViewHolder(parent!!)
    }

    inner class ViewHolder(viewGroup: ViewGroup) : BaseViewHolder<T>(viewGroup,R.layout.item_home_navigation){
        private val itemImg:ImageView = getView(R.id.item_home_navigation_img)
        private val itemText:TextView = getView(R.id.item_home_navigation_tv)
        /**
         * Every item must be a HomeNavigationBean whatever T is, since the cast throws otherwise.
         */
        override fun setData(data: T) {
            (data as HomeNavigationBean).let {
                itemText.text = it.typeName
                // Matching compares against the current locale's resource strings, so a typeName
                // gets a bundled icon only if it equals that translated text exactly.
                when(it.typeName){
                    context.resources.getString(R.string.playRankingList) -> {
                        Glide.with(context)
                            .load(R.mipmap.rankred)
                            .into(itemImg)
                    }
                    context.resources.getString(R.string.all) -> {
                        Glide.with(context)
                            .load(R.mipmap.all)
                            .into(itemImg)
                    }
                    else -> {
                        Glide.with(context)
                            .load(it.picPath)
                            .placeholder(R.mipmap.all)
                            .error(R.mipmap.bookopened)
                            .into(itemImg)
                    }
                }
            }
        }
    }

}
