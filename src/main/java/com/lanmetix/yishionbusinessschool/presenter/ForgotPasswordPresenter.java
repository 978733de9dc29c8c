/*
 * Sends a forgot-password request through the shared Login instance, using the phone number and
 * verification code read from ForgotPasswordView, and shows the returned text on that view.
 */
package com.lanmetix.yishionbusinessschool.presenter;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.api.ForgotPasswordView;
import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.bean.Problem;
import com.lanmetix.yishionbusinessschool.bean.Url;
import com.lanmetix.yishionbusinessschool.mode.IUser;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordPresenter {
    /**
     * Taken from IUser's shared instance when the presenter is constructed.
     */
    Login login= IUser.getInstance();
    ForgotPasswordView forgotPasswordView;

    public ForgotPasswordPresenter(ForgotPasswordView forgotPasswordView) {
        this.forgotPasswordView = forgotPasswordView;
    }
    public void submit(Context context){
        // Phone and code are read when submit runs, so the request uses whatever the view holds at
        // that moment.
        login.forgotpas(context, forgotPasswordView.getPhone(), forgotPasswordView.getVcode(),
                Url.INSTANCE.getUrl(), new ChallengeView() {

                    @Override
                    public void setTextView(String textView) {
                        // Only this callback forwards to the view; the list callbacks of
                        // ChallengeView do nothing in this presenter.
                        forgotPasswordView.setViewText(textView);
                    }

                    @Override
                    public void setTextoList(List<String> oList,   List<String> oLis2) {

                    }

                    @Override
                    public void setList(ArrayList<Problem> oList) {

                    }

                    @Override
                    public void setTextoList(List<String> oList, List<String> oList2, List<String> oList3, List<String> oList4) {

                    }

                });

    }
}
