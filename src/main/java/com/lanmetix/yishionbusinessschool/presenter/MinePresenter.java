/*
 * Presenter that sends profile, ranking, follow, course, feedback and account-update requests to
 * the shared GetMine model, tagging each with the signed-in user name from Login.getSPUserName
 * and, for most calls, the base URL from Url.INSTANCE. Each constructor stores at most one of
 * three view interfaces, and results come back either straight to that view or through an
 * OnclikListenerResult callback. A method must be used with the constructor that supplies its
 * view: getMyNotes needs the MineInfoView one, clockQuestion and getDakaStatus the ChallengeView
 * one, and most others the MineView one.
 */
package com.lanmetix.yishionbusinessschool.presenter;

import android.content.Context;
import android.widget.EditText;

import com.lanmetix.yishionbusinessschool.api.GetMine;
import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.MineView;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.MineInfoView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.base.MyAlertView;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.Url;
import com.lanmetix.yishionbusinessschool.mode.IUser;
import com.lanmetix.yishionbusinessschool.mode.MineInfoMode;
import com.lanmetix.yishionbusinessschool.util.ToastUtil;

/**
 * Implements OnclikListenerResult so that the presenter itself can be the callback for feedback,
 * like and profile-update requests.
 */
public class MinePresenter implements OnclikListenerResult {

    MineView mineView;
    MineInfoView mineInfoView;
    ChallengeView challengeView;
    /**
     * One model instance from MineInfoMode.getInstance, shared by every presenter.
     */
    GetMine mine = MineInfoMode.getInstance();
    /**
     * Set by every constructor, so each request can read the stored user name.
     */
    Login login;

    public MinePresenter(MineView mineView) {
        this.mineView = mineView;
        login = IUser.getInstance();
    }

    public MinePresenter(MineInfoView mineInfoView) {
        this.mineInfoView = mineInfoView;
        login = IUser.getInstance();
    }

    public MinePresenter(ChallengeView challengeView) {
        this.challengeView = challengeView;
        login = IUser.getInstance();

    }

    /**
     * Stores no view, so it fits only calls whose results go to toasts or alerts rather than a
     * view, such as cancelFollow and updatePhone.
     */
    public MinePresenter() {
        login = IUser.getInstance();
    }

    public void getMineInfo(Context context) {
        mine.getMineInfo(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, mineView);
    }

    public void getRanking(Context context, String tousername) {
        mine.getRanking(login.getSPUserName(context), tousername, Url.INSTANCE.getUrl(), context, mineView);

    }

    public void getRankFollow(Context context, String tousername) {
        // On success the view gets "0" and a toast; a failure whose message is the
        // already-followed text also counts as a state and sets "1" instead of showing an error.
        mine.getFollow(login.getSPUserName(context), tousername, Url.INSTANCE.getUrl(), context, new OnclikListenerResult() {
            @Override
            public void Success(Context context) {
                mineView.setText("0");
                mineView.showToast("关注成功");
            }

            @Override
            public void Failed(Message message, Context context) {
                // The whole message must match exactly; any other text, even a longer one with the
                // same start, is shown as a toast.
                if (message.getMessage().equals("已关注")) {
                    mineView.setText("1");
                } else {
                    mineView.showToast(message.getMessage());
                }
            }
        });
    }

    public void cancelFollow(Context context, String tousername) {
        // Success does nothing here; only a failure is reported, as a toast using the context
        // handed to the callback.
        mine.caneclFollow(login.getSPUserName(context), tousername, Url.INSTANCE.getUrl(), context, new OnclikListenerResult() {
            @Override
            public void Success(Context context) {

            }

            @Override
            public void Failed(Message message, Context context) {
                ToastUtil.showToast(context, message.getMessage());
            }
        });
    }

    public void rankDianZan(Context context, String tousername) {
        // Passing this sends the outcome to Success and Failed at the end of the class.
        mine.dianzan(login.getSPUserName(context), tousername, Url.INSTANCE.getUrl(), context, this);
    }

    public void concernStaus(Context context, String tousername) {
        mine.concernStaus(login.getSPUserName(context), tousername, Url.INSTANCE.getUrl(), context, mineView);
    }

    public void getFeedBack(Context context, String content) {
        mine.getFeedback(login.getSPUserName(context), content, Url.INSTANCE.getUrl(), context, this);
    }

    public void updateName(Context context, String content) {
        mine.updateName(login.getSPUserName(context), content, Url.INSTANCE.getUrl(), context, this);
    }

    public void udpateEmail(Context context, String email) {
        mine.updateEmaile(login.getSPUserName(context), email, Url.INSTANCE.getUrl(), context, this);
    }

    public void updatePhone(Context context, String psd, String phone, String verify) {
        // Takes the context before the URL, unlike the calls above; success does nothing and a
        // failure is shown in an alert.
        mine.updatePhone(login.getSPUserName(context), psd, phone, verify, context, Url.INSTANCE.getUrl(), new OnclikListenerResult() {
            @Override
            public void Success(Context context) {

            }

            @Override
            public void Failed(Message message, Context context) {
                MyAlertView.getInstance().setAlertView(message.getMessage(), context).show();
            }
        });
    }

    public void updateIDCard(Context context, String idcard) {
        // The ID card, sex and age updates also put the context before the URL, and they report
        // through this presenter's own callback.
        mine.updateIDCard(login.getSPUserName(context), idcard, context, Url.INSTANCE.getUrl(), this);
    }

    public void updateSex(Context context, String sex) {
        mine.updateSex(login.getSPUserName(context), sex, context, Url.INSTANCE.getUrl(), this);

    }

    public void updateAge(Context context, String age) {
        mine.updateAge(login.getSPUserName(context), age, context, Url.INSTANCE.getUrl(), this);
    }

    public void updatePsd(Context context, EditText et1, EditText et2, EditText et3) {
        // The three fields are read once, at call time, and passed in the same order, so their
        // meaning follows updatePsd's parameter order.
        mine.updatePsd(login.getSPUserName(context), et1.getText().toString(), et2.getText().toString(), et3.getText().toString(), context, Url.INSTANCE.getUrl(), this);
    }

    public void noStudy(Context context) {
        mine.getNoStudyCourse(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, mineView);
    }

    public void yesStudy(Context context) {
        mine.getYesStudyCourse(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, mineView);
    }

    public void clockQuestion(Context context) {
        mine.clockQuestion(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, challengeView);

    }

    public void getExp(Context context) {
        mine.getExp(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, mineView);

    }

    public void getPassSituation(Context context) {
        mine.getPassSituation(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, mineView);

    }

    public void getMyNotes(Context context) {
        mine.getMynotes(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, mineInfoView);
    }

    public void getMyStore(Context context) {
        mine.getMyFavorite(login.getSPUserName(context), Url.INSTANCE.getUrl(), context, mineView);
    }

    public void getDakaStatus(Context context) {
        // Sends no base URL, unlike the other calls.
        mine.getDakaStatus(login.getSPUserName(context), context, challengeView);
    }

    public void getWatchTvTime(Context context, String tousername) {
        // Sends only the given tousername and not the signed-in user name.
        mine.getWatchTvTime(tousername, context, mineView);
    }

    /**
     * Shared by rankDianZan, getFeedBack, updateName, udpateEmail, updateIDCard, updateSex,
     * updateAge and updatePsd, so each of them shows the same fixed toast and then clears the text
     * of mineView.
     */
    @Override
    public void Success(Context context) {
        mineView.showToast("意见反馈成功");
        mineView.setText("");
    }

    @Override
    public void Failed(Message message, Context context) {
        // Shows the server's message in the shared alert, using the context the model passes back.
        MyAlertView.getInstance().setAlertView(message.getMessage(), context).show();
    }

}
