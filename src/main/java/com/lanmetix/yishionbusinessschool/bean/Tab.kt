/*
 * Pairs two integers with a Class reference to describe one tab.
 */
package com.lanmetix.yishionbusinessschool.bean

class Tab(var Title: Int, var Icon: Int, var Fragment: Class<*>)
