/*
 * Click callback that receives the clicked view and its position.
 */
package com.lanmetix.yishionbusinessschool.api.listener;

import android.view.View;

/**
 * 设置点击监听
 */

public interface OnRecyItemListener {
     void itemListener(View view ,int postion);
}
