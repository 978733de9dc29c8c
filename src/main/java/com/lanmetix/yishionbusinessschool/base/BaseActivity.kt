/*
 * A base screen that subclasses extend by supplying a layout id through getContentView. In
 * onCreate the title bar is removed and the soft keyboard is hidden before setContentView, the
 * views are bound with ButterKnife, and the layout is drawn under the status bar. On Lollipop and
 * later the system bars are also colored. onResume shows a network warning whenever NetworkUtil
 * reports no connection, and onDestroy releases the ButterKnife binding created in onCreate. The
 * navigation helpers pair each start or finish with a custom transition, and the back key goes
 * through the same finish path.
 */
package com.lanmetix.yishionbusinessschool.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.activity.LoginActivity
import com.lanmetix.yishionbusinessschool.util.NetworkUtil
import com.lanmetix.yishionbusinessschool.util.ToastUtil

abstract class BaseActivity : AppCompatActivity() {

    //ButterKnife 是一个专注于 Android 系统的 View 注入框架
    // 以前我们为了找到 View ，为了绑定事件不得不写了一大堆 findViewById 和 setOnClickListener，
    // 配合上 ButterKnife 的使用，会变得简洁易读。并且ButterKnife对性能并不会有任何的影响，因为它使用的是annotationProcessor（编译时注解）。

    // Unbinder 这个类是用来做取消绑定使用的。通过 ButterKnife.bind(activity) 获得的 Unbinder 对象持有 activity，
    // 等到执行 unbind 操作的时候就会置空释放。
    // 如果使用 ButterKnife 时忘记执行 unbind，会导致内存泄漏现象。
    private var mBind: Unbinder? = null
    //TAG
    private val TAG = "devtag"

    @SuppressLint("ResourceAsColor")
    override fun onResume() {
        super.onResume()
        //检测网络
        if (!NetworkUtil.isNetworkConnected(this)) {
            //Snackbar可以更美观的显示提示，并且可以添加一个文本按钮（例如跳转到相关设置界面）
            val view = window.decorView
            // Because the check runs in onResume, coming back from the Settings screen checks the
            // network again and shows a new Snackbar if the device is still offline.
            val snackbar = Snackbar.make(view, "网络不可用", Snackbar.LENGTH_LONG)
            snackbar.setAction("设置") {
                //跳转到系统设置界面
                val intent = Intent("android.settings.SETTINGS")
                startActivity(intent)
            }
            //设置Snackbar的背景颜色
            snackbar.view.setBackgroundResource(R.color.colorDeepRed)
            //设置Snackbar的最小高度
            snackbar.view.minimumHeight = 60
            //设置Snackbar按钮文字的颜色
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            snackbar.show()
        }
    }

    open fun showToast(content: String?) {
        ToastUtil.showToast(this, content)
    }

    /**
     * This takes a Class instead of an Intent. The call below resolves to the platform
     * startActivity(Intent), and overridePendingTransition has to come right after it to replace
     * the default animation.
     */
    open fun startActivity(cls: Class<*>) {
        val intent = Intent(this, cls)
        startActivity(intent)
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    /**
     * The back key also uses this, so every exit through back plays the over1/over2 transition.
     */
    fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.over1, R.anim.over2)
    }

    fun setBackgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        // The value applies to the whole window, so 0.5 shows all of its content at half opacity.
        // Writing lp back to window.attributes is what makes the change take effect.
        lp.alpha = bgAlpha // 0.0-1.0
        window.attributes = lp
    }


    abstract fun getContentView(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去掉标题栏
        //requestWindowFeature必须在setContentView之前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //编辑框获取焦点，软键盘默认不会弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // This must run before ButterKnife.bind, because bind looks up views in the layout
        // inflated here.
        setContentView(getContentView())
        //ButterKnife
        mBind = ButterKnife.bind(this)
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 布局延伸到状态栏下方，并保持布局稳定
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // The match is case-sensitive, so only a brand containing lowercase "oppo" keeps the
            // system bar colors. The color setters exist from API 21 (LOLLIPOP) on.
            if (!Build.BRAND.contains("oppo") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//oppo不改变状态栏颜色
                window.navigationBarColor = ContextCompat.getColor(this, R.color.colorDeepRed)
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorDeepRed)
            }
        }
    }

    //退出登录
    fun logOff() {
        //跳转到登录页面
        val intent = Intent(this@BaseActivity, LoginActivity::class.java)
        //清除任务栈中位于登录页面之上的 Activity
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // CLEAR_TOP only removes activities when a LoginActivity is already in the task. Otherwise
        // a new LoginActivity is placed on top, and the finish below closes the current screen.
        startActivity(intent)
        // 关闭当前界面
        finish()
    }

    /**
     * 读取SharedPreferences中保存的信息
     */
    fun getSp(name: String, key: String): String {
        // If the key was never saved, this returns "".
        return getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // mBind stays null if onCreate ended before reaching ButterKnife.bind.
        if (mBind != null) {
            mBind!!.unbind()
        }
    }

    /**
     * This returns true only for BACK, which it handles by calling finishActivity. Every other key
     * code returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var flag = false
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finishActivity()
                flag = true
            }
        }
        return flag
    }

}
