package com.lanmetix.yishionbusinessschool.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava Observer that shows a loading dialog when subscribed and passes each item to success
 * along with the Disposable. It dismisses the dialog on completion or error. On error it also
 * shows a fixed failure toast, because subclasses implement only success. The constructor chosen
 * picks the dialog's text, whether it can be cancelled, and whether it appears at all.
 */
public abstract class BaseObserver<T>implements Observer<T>{

    /**
     * Saved in onSubscribe, handed to every success call, and disposed in onComplete.
     */
    private Disposable mDisposable;

    private Context mContext;

    /**
     * When null, the dialog shows the default text and cannot be cancelled.
     */
    private String msg;

    private Dialog loadDialog;

    /**
     * Only the boolean constructor can turn this off, which leaves loadDialog null.
     */
    private boolean showLoading = true;

    public BaseObserver(Context context) {
        mContext = context;
    }

    public BaseObserver(Context context, String msg){
        this.mContext = context;
        this.msg = msg;
    }

    public BaseObserver(Context context, boolean showLoading) {
        this.mContext = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        if (showLoading) {
            // The dialog is built and shown on the thread that subscribes, so that must be one
            // where UI work is allowed.
            loadDialog = showDialog();
        }
    }

    @Override
    public void onNext(T value) {
        // The dialog stays up across every item and closes only on onComplete or onError.
        success(value, mDisposable);
    }

    @Override
    public void onError(Throwable e) {
        // Dismisses the dialog and reports the failure, since subclasses get no error callback.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        ToastUtil.showToast(mContext, "网络请求失败");
    }

    @Override
    public void onComplete() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        mDisposable.dispose();
    }

    /**
     * 请求成功后调用
     * @param t 数据
     */
    public abstract void success(T t, Disposable d);
    /**
     * 显示加载框
     */
    public Dialog showDialog(){
        Dialog loadDialog=new Dialog(mContext,R.style.progress_dialog);
        // The dialog can only be cancelled when a custom message was given. For example, new
        // BaseObserver(ctx) ignores the back key, while new BaseObserver(ctx, text) lets back
        // close it.
        loadDialog.setCancelable(msg!=null);
        loadDialog.setContentView(R.layout.dialog);
        loadDialog.setCanceledOnTouchOutside(false);
        // The transparent window background means only the layout's own content is visible.
        loadDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msgTv=loadDialog.findViewById(R.id.text);
        String txtMsg="正在加载...";
        if(msg!=null){
            txtMsg=msg;
        }
        msgTv.setText(txtMsg);
        loadDialog.show();
        return loadDialog;
    }
    public Context getContext() {
        return mContext;
    }
}
