/*
 * Builds a list of count image resource IDs from the navigationImg typed array, using R.mipmap.all
 * for any index the array cannot resolve, and recycles the array before returning.
 */
package com.lanmetix.yishionbusinessschool.util

import android.content.Context

import com.lanmetix.yishionbusinessschool.R

object HomeNavigationConstant {
    fun getHomeNavigationData(context: Context,count:Int):ArrayList<Int>{
        var data=ArrayList<Int>(count)
        var imgArray = context.getResources().obtainTypedArray(R.array.navigationImg);
        for (i in 0..count-1) {
            data.add(imgArray.getResourceId(i, R.mipmap.all));
        }
        imgArray.recycle()
        return data
    }
}
