// Stand-in for RxTool's RxConstTool (com.vondear.rxtool), written from this app's callers: the
// time unit given to RxTimeTool.getIntervalTime.
package com.vondear.rxtool;

public class RxConstTool {

    public enum TimeUnit {
        MSEC(1);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
