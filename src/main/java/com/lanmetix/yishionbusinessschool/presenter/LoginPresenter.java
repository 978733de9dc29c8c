/*
 * Connects the login and registration screens to the shared Login model. Login reads credentials
 * from LoginView, stores them on success and moves to MainActivity. Registration validates
 * RegisterView's fields locally and sends the request only when every check passes.
 */
package com.lanmetix.yishionbusinessschool.presenter;

import android.content.Context;

import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;
import com.lanmetix.yishionbusinessschool.activity.MainActivity;
import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.LoginView;
import com.lanmetix.yishionbusinessschool.api.RegisterView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.Url;
import com.lanmetix.yishionbusinessschool.mode.IUser;

public class LoginPresenter {
    Login login= IUser.getInstance();
    LoginView loginView;
    RegisterView registerView;
    /**
     * Sets only loginView, so Logins and saveUserPassword work on an instance built with this
     * constructor.
     */
    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }
    /**
     * Sets only registerView, so only register can be used on an instance built this way.
     */
    public LoginPresenter(RegisterView registerView) {
        this.registerView = registerView;
    }
    public void Logins(Context context){
        login.login(context, loginView.getUserName(), loginView.getPassword(), loginView.getCode(),
                Url.INSTANCE.getUrl(), new OnclikListenerResult() {
            @Override
            public void Success(Context context1) {
                // The credentials are saved before the activity switch, and the switch uses the
                // outer context rather than context1.
                RxToast.success("登录成功");
                saveUserPassword(context);
                RxActivityTool.skipActivityAndFinish(context, MainActivity.class);
            }

            @Override
            public void Failed(Message message, Context context1) {
                // The server message is shown as it is.
                RxToast.error(message.getMessage());
            }
        });
    }


    public void register(final Context context){
        // The input is checked before the request, so the server never stores an account the
        // checks refuse; only its answer goes to Failed.
        if (!registerView.getPsd().equals(registerView.getPsd2())) {
            // The checks run in this order and stop at the first failure, so a password mismatch
            // is reported before length, ID number, phone or email.
            registerView.showToast("密码不一致");
        } else if (registerView.getPsd().length() < 6 || registerView.getPsd2().length() < 6) {
            // Length counts characters: "12345" (5) is refused and "123456" passes.
            registerView.showToast("密码为6位及以上");
        } else if (!RxRegTool.isIDCard18(registerView.getCard())) {
            registerView.showToast("请输入正确的身份证号");
        } else if (!registerView.getCard().equals(registerView.getCard2())) {
            // The second ID number is compared only after the first has passed the 18-character ID
            // card check.
            registerView.showToast("身份证号不一致");
        } else if (!RxRegTool.isMobile(registerView.getPhone())) {
            registerView.showToast("请输入正确的手机号");
        } else if (!RxRegTool.isEmail(registerView.getEmail())) {
            registerView.showToast("请输入正确的邮箱号");
        } else {
            // The argument order must match Login.register: URL, user name, password, code, phone,
            // email, real name, ID number, age, sex.
            login.register(context, Url.INSTANCE.getUrl(), registerView.getUsername(),registerView.getPsd(),
                    registerView.getCode(),registerView.getPhone(),registerView.getEmail(),
                    registerView.getRealName(),registerView.getCard(),registerView.getAge(),
                    registerView.getSex(), new OnclikListenerResult() {
                        @Override
                        public void Success(Context context) {

                        }

                        @Override
                        public void Failed(Message message, Context context) {
                            // Only the failure path reports to the user, by showing the server's
                            // message as a toast.
                            registerView.showToast(message.getMessage());
                        }
                    });
        }
    }
    /**
     * Reads from loginView, so it depends on the LoginView constructor having been used.
     */
    public void saveUserPassword(Context context){
        login.saveUserPasword(loginView.getUserName(),loginView.getPassword(),context);
    }
}
