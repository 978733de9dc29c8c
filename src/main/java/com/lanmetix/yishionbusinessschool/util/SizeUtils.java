/*
 * Converts dp to px, rounding to the nearest whole pixel.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.content.res.Resources;

/**
 * 尺寸转换工具：dp转px
 */
public class SizeUtils {

    /**
     * 按系统屏幕密度把dp转成px，不需要Context
     */
    public static int dp2px(float dpValue) {
        return dp2px(Resources.getSystem(), dpValue);
    }

    /**
     * 按给定资源的屏幕密度把dp转成px，四舍五入
     */
    static int dp2px(Resources resources, float dpValue) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dpValue * resources.getDisplayMetrics().density + 0.5f);
    }
}
