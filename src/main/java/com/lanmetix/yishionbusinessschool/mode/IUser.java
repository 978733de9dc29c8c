/*
 * Handles account work: login, registration, password recovery, and keeping the user name and
 * password in the private "user" preferences file. Each network call goes to a Network proxy built
 * for the given url, runs on the io scheduler and reports on the main thread. Login and register
 * decode the reply as a Message and hand it to an OnclikListenerResult, while password recovery
 * parses a JSON array and reports through a ChallengeView and toasts. saveUserPasword writes the
 * values that getSPUserName and getPsd read back, using the same file and keys.
 */
package com.lanmetix.yishionbusinessschool.mode;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.Network;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.RegisterBean;
import com.lanmetix.yishionbusinessschool.bean.User;
import com.lanmetix.yishionbusinessschool.util.NetworkUtil;
import com.lanmetix.yishionbusinessschool.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class IUser implements Login {

    private static IUser iUser = null;

    private IUser(){

    }

    /**
     * The first null test avoids locking once the instance exists. The second, inside the lock,
     * keeps two racing threads from each constructing one.
     */
    public static IUser getInstance(){
        if (iUser == null){
            synchronized (IUser.class){
                if (iUser == null){
                    iUser = new IUser();
                }
            }
        }
        return iUser;
    }

    @Override
    public void login(Context context, String UserName, String Password, String VerifyCode, String url, OnclikListenerResult onclikListenerResult) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // The User body carries name, password and verification code.
        net.login (new User(UserName, Password, VerifyCode))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Message>(context) {
                    @Override
                    public void success(Message data, Disposable disposable) {
                        // Only an exact match with this fixed text counts as success. Any other
                        // message goes to Failed together with the Message object, so the caller
                        // can show the server's wording.
                        if (data.getMessage().equals("登录成功")){

                            onclikListenerResult.Success(context);

                        }else {
                            onclikListenerResult.Failed(data,context);
                        }
                    }
                });
    }

    /**
     * 保存用户名和密码
     * @param username
     * @param password
     * @param context
     */
    @Override
    public void saveUserPasword(String username, String password, Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("username", username);
        editor.putString("password", password);
        // apply saves to disk in the background, but the new values are visible at once to
        // getSPUserName and getPsd, which read the same file and keys.
        editor.apply();
    }


    /**
     *       找回密码
     * @param context
     * @param phone
     * @param code
     * @param url
     */

    @Override
    public void forgotpas(Context context, String phone, String code, String url, ChallengeView challengeView) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // The User body is built from the phone number and the code.
        net.submit(new User(phone,code))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            JSONArray jsonArray = new JSONArray(s);
                            String ps = null;
                            for(int i = 0; i<jsonArray.length(); i++){
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                // Each element's Password goes to the view in turn. ps ends up
                                // holding the PasswordStatus of the last element, and that status
                                // is what the toast shows.
                                ps = jsonObject.optString("PasswordStatus");
                                String pw = jsonObject.optString("Password");
                                challengeView.setTextView(pw);
                            }
                            ToastUtil.showToast(context,ps);


                        }catch (Exception E){
                            // A read or parse failure prints the error and shows the
                            // recovery-failed toast.
                            E.printStackTrace();
                            ToastUtil.showToast(context,"找回密码失败");
                        }

                    }
                });

    }



    /**
     *注册
     *
     * @param context
     */

    @Override
    public void register(Context context, String url, String username, String psd, String code, String phone, String email,
                         String real, String card,String  age, String sex,
                         OnclikListenerResult onclikListenerResult) {


        Network net = NetworkUtil.create(url).create(Network.class);
        // The fourth and seventh RegisterBean arguments are sent as empty strings. The rest come
        // from the method's parameters.
        net.register(new RegisterBean(username,psd,code,"",phone,email,"",real,card,age,sex))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Message>(context) {
                    @Override
                    public void success(Message data, Disposable disposable) {
                        // Every decoded reply, whatever its message, is handed to Failed with the
                        // context; Success is not called from this method.
                        onclikListenerResult.Failed(data,context);
                    }
                });
    }

    @Override
    public String getSPUserName(Context context) {
        // Reads the same file and key that saveUserPasword writes, returning an empty string when
        // no name has been stored.
        return context.getSharedPreferences("user",Context.MODE_PRIVATE)
                .getString("username","");
    }

    @Override
    public String getPsd(Context context) {
        // Returns the stored password from the "user" file, or an empty string when none was
        // saved.
        return context.getSharedPreferences("user",Context.MODE_PRIVATE)
                .getString("password","");
    }

}
