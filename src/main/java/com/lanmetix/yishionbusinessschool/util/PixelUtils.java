/*
 * Converts dp to px with the density of the given Context's resources, leaving the rounding to
 * SizeUtils.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.content.Context;

/**
 * 像素转换工具，换算交给SizeUtils
 */
public class PixelUtils {

    /**
     * 按Context的屏幕密度把dp转成px
     */
    public static int dip2px(Context context, float dpValue) {
        return SizeUtils.dp2px(context.getResources(), dpValue);
    }
}
