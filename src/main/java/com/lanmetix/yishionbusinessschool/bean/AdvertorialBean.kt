package com.lanmetix.yishionbusinessschool.bean

/**
 * 描述 : 广告帖实体类
 */
data class AdvertorialBean(var UserName: String, var Type: String)
