/*
 * Settings screen: shows the app's version name and wires up the back, log-out, update and about
 * buttons. The appUtil field is kept for the activity's lifetime because both the update button
 * and the permission result for request code 2 call into it.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import com.vondear.rxtool.RxAppTool
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.util.AppUtil
import kotlinx.android.synthetic.main.setup_layout.*
import org.jetbrains.anko.onClick

class SetUp : BaseActivity() {
    var appUtil: AppUtil = AppUtil();
    var url: String? = null;
    override fun getContentView(): Int {
        return R.layout.setup_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init();
    }


    internal fun init() {
        textView.text = "设置"
        // Calls setVisi on a newly constructed Find instance, passing this screen's title-bar
        // views.
        Find().setVisi(textView3, imageView3)
        appversion.text = RxAppTool.getAppVersionName(this)
        back.onClick {
            finishActivity()
        }
        secede.onClick {
            // Logs off first, then finishes the MainActivity held in its instances field. If that
            // field is null, the safe call skips it.
            logOff()
            MainActivity.instances?.finish();
        }
        updateApp.onClick {
            // Uses the same appUtil whose updateNow runs when request code 2 is granted.
            appUtil?.getVersion(this,1);
        }
        about_app.onClick {
            startActivity(AboutApp::class.java)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 2 is handled. A grant starts the update; a denial only shows a
            // toast, as does an interrupted request, whose grantResults array is empty.
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                appUtil.updateNow(this)
            } else {
                Toast.makeText(this, "你拒绝了权限请求", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
