package com.lanmetix.yishionbusinessschool.bean

object Url {
    var url = local("http://203.0.113.1:86/MySchedule/MyScheduleService.svc/")
    var appUrl = local("http://203.0.113.2:83/")

    /** The system property yishion.server, when set, replaces an address's scheme, host and port. */
    @JvmStatic
    fun local(address: String): String =
        System.getProperty("yishion.server")?.let { address.replace(Regex("^\\w+://[^/]+"), it) } ?: address
}
