/*
 * Runs the full-screen login screen. It wires the login, forgot-password and register buttons,
 * pre-fills stored credentials and toggles password visibility. LoginPresenter receives this
 * activity as its LoginView and reads the fields back through the three getters. On each resume
 * AppUtil.getVersion is called with 2, and a permission result with that same request code either
 * calls updateNow or shows an error toast.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.WindowManager
import com.vondear.rxtool.view.RxToast
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.api.LoginView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.presenter.LoginPresenter
import com.lanmetix.yishionbusinessschool.util.AppUtil
import kotlinx.android.synthetic.main.login_layout.*
import org.jetbrains.anko.onClick

class LoginActivity : BaseActivity(), LoginView{
    override fun getContentView(): Int =R.layout.login_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen flags are set before init wires the views.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        init()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first start, so returning from another screen repeats
        // the version check.
        appUtil.getVersion(this,2)
    }

    private var appUtil=AppUtil()
    /**
     * True while the password is masked; each tap on the eye icon flips it and swaps the icon and
     * transformation method together.
     */
    private var flag=true
    internal fun init(){
        // One presenter is created per init call and captured by the login click lambda.
        val  presenter = LoginPresenter(this);
        login.onClick {
            presenter.Logins(this)
        }
        forgetpas.onClick {
            startActivity(ForgotPassword::class.java)
        }

        register.onClick {
            startActivity(Register::class.java)
        }

        // Stored values live under the "user" key; each field is filled only when its stored value
        // is a non-empty string.
        var userName=getSp("user","username")
        var psd=getSp("user","password")
        if(userName!=""){
            username.setText(userName)
        }
        if(psd!=""){
            password_edit.setText(psd)
        }

        closeeyes.setOnClickListener {
            if(flag){
                closeeyes.setImageResource(R.mipmap.openeyes)
                //显示密码字符
                password_edit.transformationMethod = HideReturnsTransformationMethod.getInstance()
                flag=false
            }else{
                closeeyes.setImageResource(R.mipmap.closeeyes)
                password_edit.transformationMethod = PasswordTransformationMethod.getInstance()
                flag=true
            }
            // Changing the transformation method can move the cursor, so it is placed after the
            // last character again.
            password_edit.setSelection(password_edit.text.length)//EditText游标后移

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2-> {
                // An empty grantResults array is treated as a refusal, and only the first result
                // is checked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// Permission Granted
                    appUtil.updateNow(this)
                } else
                    RxToast.error(this, "您拒绝了权限请求")
            }
        }
    }

    /**
     * The getters read the field text at call time, so the presenter sees whatever is typed when
     * login is tapped.
     */
    override fun getUserName(): String {
        return username.text.toString()
    }

    override fun getPassword(): String {
        return  password_edit.text.toString()
    }

    override fun getCode(): String {
        return code_edit.text.toString()
    }
}
