package com.lanmetix.yishionbusinessschool.bean

/**
 * 描述 :添加任务实体类
 */
data class AddTask(var UserName: String, var TaskTypeId: String, var TaskName: String, var TaskContent: String)
