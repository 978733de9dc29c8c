/*
 * Holds three mutable integers, with data class equality and copying.
 */
package com.lanmetix.yishionbusinessschool.bean

data class TouchArea(var p: Int, var h: Int, var h2: Int)
