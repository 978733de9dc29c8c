/*
 * Pairs a CSAType with a CSAName, both as non-null strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class RankBean(
        var CSAType:String,
        var CSAName:String
    )
