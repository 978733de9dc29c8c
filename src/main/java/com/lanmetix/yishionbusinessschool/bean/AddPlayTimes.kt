package com.lanmetix.yishionbusinessschool.bean

/**
 * 描述 :添加播报量
 */
data class AddPlayTimes(var ArticleId: String, var UserName: String, var PlayTimes: String)
