/*
 * Shows short toasts whose view is inflated from mytoast_layout and carries the given text. A
 * single static Toast is kept, so each new message cancels the one still on screen before showing
 * itself.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetix.yishionbusinessschool.R;

/**
 *  自定义ToastUtil
 */

public class ToastUtil {
    private static Toast mToast;

    /**
     * 显示短时长的自定义Toast
     *
     * @param context
     * @param txt
     */
    public static void showToast(Context context, String txt) {
        View viewLayout = LayoutInflater.from(context).inflate(R.layout.mytoast_layout, null);
        TextView textV = viewLayout.findViewById(R.id.mytoast_text); //获取到mytoast_layout.xml布局中的textView文本
        textV.setText(txt);
        // The first call only creates the toast; later calls cancel the previous one first, so
        // messages replace each other rather than queue. Both paths build the toast from the
        // context passed in.
        if (mToast == null) {
            mToast = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
            mToast.setView(viewLayout);
        } else {
            mToast.cancel();
            mToast = Toast.makeText(context, txt, Toast.LENGTH_SHORT);
            mToast.setView(viewLayout);
        }
        mToast.show();
    }


}
