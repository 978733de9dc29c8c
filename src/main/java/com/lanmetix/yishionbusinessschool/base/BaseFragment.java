/*
 * Abstract support Fragment that inflates the subclass's layout once, binds it with ButterKnife
 * and runs init on it. It then keeps that view for the fragment's whole life, so later
 * onCreateView calls return the same view instead of building a new one. Subclasses supply
 * bindLayout and init. They also get helpers to start an activity with custom enter/exit
 * animations, show toasts and log at error level. Unbinding is left to onDestroy because the view
 * outlives each view recreation.
 */
package com.lanmetix.yishionbusinessschool.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.util.ToastUtil;

public abstract class BaseFragment extends Fragment {

    protected final String TAG = "print";
    private Unbinder mBind;
    private View mContextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This sets the soft-input mode of the whole activity window, not just this fragment, so
        // the keyboard is hidden each time the view is created or reused.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The view is inflated and bound only on the first call. Any state set up in init
        // therefore carries over when the fragment's view is recreated.
        if (mContextView == null) {
            // Inflating with a null root means the layout_* attributes on the XML root are not
            // applied until the view is added to a container.
            mContextView = inflater.inflate(bindLayout(), null, false);
            mBind = ButterKnife.bind(this, mContextView);
            // init runs after binding, so ButterKnife-bound fields are already set when a subclass
            // reads them.
            init(mContextView);
        }

        // 复用已创建的视图时先从原父布局中移除
        ViewGroup mViewGroup = (ViewGroup) mContextView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mContextView);
        }
        return mContextView;
    }

    /**
     * Called once per fragment instance with the freshly inflated and bound view.
     */
    abstract public void init(View contextView);

    /**
     * Must return the layout resource id to inflate.
     */
    abstract public int bindLayout();

    /**
     * The view from onCreateView, as the later support Fragment's requireView gives it; throws
     * while there is none.
     */
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /**
     * Needs the fragment to be attached, since both calls use getActivity(). The transition is set
     * right after starting, so it applies to this launch.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    public void showToast(String data) {
        ToastUtil.showToast(getActivity(), data);
    }

    /**
     * Logs at error level under the "print" tag, the same as print.
     */
    public void log(String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void print(String msg) {
        Log.e(TAG, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens only here, matching the cached view that outlives each view
        // recreation. mBind is still null if onCreateView never ran.
        if (mBind != null) mBind.unbind();
    }
}
