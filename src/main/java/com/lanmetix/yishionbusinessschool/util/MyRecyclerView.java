/*
 * A RecyclerView that reports every finger-move touch event to an optional Callback before normal
 * dispatch, so an enclosing scroll container can react to drags inside the list. The callback is
 * set through setCallback and may stay null.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 滑动时回调的RecyclerView，用于解决嵌套在ScrollView中的滑动冲突
 */
public class MyRecyclerView extends RecyclerView {

    private Callback callback;

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指滑动时通知外部
        if (ev.getAction() == MotionEvent.ACTION_MOVE && callback != null) {
            callback.moveEvent();
        }
        // The list still receives every event as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 滑动回调
     */
    public interface Callback {
        void moveEvent();
    }
}
