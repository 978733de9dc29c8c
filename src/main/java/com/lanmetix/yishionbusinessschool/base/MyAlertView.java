package com.lanmetix.yishionbusinessschool.base;

import android.content.Context;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;

/**
 * One instance per alert, holding that alert's item listener and its AlertView; no static field
 * keeps an activity's alert or listener once it is gone.
 */
public class MyAlertView {

    public OnRecyItemListener onItemListener;

    /**
     * Belongs to this instance's alert; callers set it on the instance that built the alert.
     */
    public void setOnItemListener(OnRecyItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public static MyAlertView getInstance(){
        return new MyAlertView();
    }

    private MyAlertView(){

    }

    private AlertView alertView=null;

    public AlertView setAlertView(String content,Context context) {
        // Single-button notice with no click listener, so onItemListener is never called.
        alertView=new AlertView("提示",content,null,null,new String[]{"好的"},context, AlertView.Style.Alert,null);
        return alertView;
    }

    public AlertView setAlertView(Context context,String name,String title,String requestName,String[] requestNameList) {
        alertView=new AlertView(name, title, "取消",new String[]{requestName}, requestNameList, context, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // onItemListener must be set before the click; the view argument is always null.
                onItemListener.itemListener(null,position);
                alertView.dismiss();
            }
        });

        return alertView;
    }


    public AlertView setAlertView(Context context,String name,String title){
        alertView=new AlertView(name, title, "取消", null, new String[]{"确定"}, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                onItemListener.itemListener(null, position);
                alertView.dismiss();
            }
        });

        return alertView;
    }

}
