/*
 * Animates a view open and shut by driving its layout height, and builds a fade-and-slide entry
 * animation for list children. toggle reads the view's visibility to pick a direction, resizes the
 * view on every frame, and only when the animation ends hides the view and re-enables the trigger.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/**
 * 布局展开/隐藏动画工具
 */
public class HiddenAnimUtils {

    private static final int DURATION = 300;
    //需要展开隐藏的布局，开关控件
    private final View hideView, trigger;
    //展开高度（px）
    private final int mHeight;

    private HiddenAnimUtils(View hideView, View trigger, int height) {
        this.hideView = hideView;
        this.trigger = trigger;
        this.mHeight = height;
    }

    public static HiddenAnimUtils newInstance(Context context, View hideView, View trigger, int height) {
        return new HiddenAnimUtils(hideView, trigger, height);
    }

    /**
     * 显示时收起并隐藏，隐藏时展开到给定高度；动画期间开关不可点
     */
    public void toggle() {
        // Any state other than VISIBLE, such as GONE or INVISIBLE, counts as closed, so the call
        // opens.
        final boolean open = hideView.getVisibility() != View.VISIBLE;
        if (open) {
            hideView.setVisibility(View.VISIBLE);
        }
        // Opening grows from 0 to mHeight, for example 0 to 400 px over 300 ms; closing shrinks
        // from the current measured height, not mHeight, down to 0.
        ValueAnimator animator = ValueAnimator.ofInt(open ? 0 : hideView.getHeight(), open ? mHeight : 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = hideView.getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                hideView.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!open) {
                    hideView.setVisibility(View.GONE);
                }
                trigger.setEnabled(true);
            }
        });
        // Stays disabled until onAnimationEnd, so a second tap cannot start a competing animator
        // on the same layout params.
        trigger.setEnabled(false);
        animator.start();
    }

    /**
     * 列表项的进场动画：渐显并从上方滑入
     */
    public static LayoutAnimationController getAnimationController() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f));
        set.setDuration(DURATION);
        // The 0.5 delay is a fraction of the 300 ms duration, so each child starts 150 ms after
        // the previous one; the set's true flag makes both animations share one interpolator.
        return new LayoutAnimationController(set, 0.5f);
    }
}
