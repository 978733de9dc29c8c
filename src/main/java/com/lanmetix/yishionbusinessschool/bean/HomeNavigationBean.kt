package com.lanmetix.yishionbusinessschool.bean

import com.google.gson.annotations.SerializedName

/**
 * 描述 : 首页导航实体类，由GetTypeMenuInfo的每项JSON解析
 */
data class HomeNavigationBean(@SerializedName("TypeName") var typeName: String, @SerializedName("PicPath") var picPath: String?)
