/*
 * Pairs a user name with a section name, both required strings.
 */
package com.lanmetix.yishionbusinessschool.bean

data class CourseInfoBean(var UserName: String, var SectionName: String)
