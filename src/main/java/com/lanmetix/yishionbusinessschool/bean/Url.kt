package com.lanmetix.yishionbusinessschool.bean

object Url {
    var url = "http://203.0.113.1:86/MySchedule/MyScheduleService.svc/"
    var appUrl = "http://203.0.113.2:83/"
}
