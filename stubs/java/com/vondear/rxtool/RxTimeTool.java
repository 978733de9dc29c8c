// Stand-in for RxTool's RxTimeTool (com.vondear.rxtool), written from this app's callers: the
// current date and the interval between two dates.
package com.vondear.rxtool;

import java.util.Date;

public class RxTimeTool {

    public static Date getCurTimeDate() {
        return new Date();
    }

    /** The time between the two dates, whichever comes first, in the given unit. */
    public static long getIntervalTime(Date date1, Date date2, RxConstTool.TimeUnit unit) {
        return Math.abs(date2.getTime() - date1.getTime()) / unit.millis;
    }
}
