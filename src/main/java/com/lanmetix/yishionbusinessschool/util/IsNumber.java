/*
 * Tests for a digit anywhere in the text; (?s) lets the match span line breaks.
 */
package com.lanmetix.yishionbusinessschool.util;

/**
 * 数字判断工具
 */
public class IsNumber {

    /**
     * 文本中是否含有数字，null返回false
     */
    public static boolean isContainNumber(String text) {
        return text != null && text.matches("(?s).*\\d.*");
    }
}
