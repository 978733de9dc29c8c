/*
 * Checks the server for a different app build and, if the user agrees, downloads and installs it.
 * getVersion compares the server's version code with the installed one and offers an update.
 * Choosing to update goes through getPermissions, which either asks for storage permission or
 * calls updateNow. updateNow shows a progress dialog kept in the dialog field, streams the APK
 * into the external cache directory on a new thread and then starts the install. Download errors
 * close the dialog and show an error toast on the UI thread.
 */
package com.lanmetix.yishionbusinessschool.util

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.google.gson.Gson
import com.vondear.rxtool.RxAppTool
import com.vondear.rxtool.view.RxToast
import com.lanmetix.yishionbusinessschool.api.Network
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.bean.AppBean
import com.lanmetix.yishionbusinessschool.bean.Url

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.ResponseBody

class AppUtil {
    val url = Url.local("http://203.0.113.10:83/iphone/BusinessSchool/YSBusinessSchool.apk")
    var dialog: ProgressDialog?=null;

    /**
     * The flag only matters when the versions match: 1 shows a message that the app is current,
     * and any other value stays silent.
     */
    fun getVersion(context: Context,flag:Int) {

        var net = NetworkUtil.create(Url.appUrl).create(Network::class.java)
        net.getVersion().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<ResponseBody>(context,"正在检测更新") {
                    override fun success(data: ResponseBody, disposable: Disposable) {
                        try {
                            var s = data.string();
                            var gson=Gson();
                            var appBean=gson.fromJson(s,AppBean::class.java)
                            var version=appBean.verCode

                            // Any difference triggers the prompt, not only a higher server code;
                            // for example, server 5 with installed 6 still offers an update.
                            if(Integer.parseInt(version)!=(RxAppTool.getAppVersionCode(context))){
                                AlertView("提示", "发现新版本，是否更新", null, null,
                                        arrayOf("下次再说","立即更新"), context, AlertView.Style.Alert,
                                        object : OnItemClickListener {
                                            override fun onItemClick(o: Any?, position: Int) {
                                                // Position 1 is the second button, the update
                                                // choice; the first button only closes the prompt.
                                                if(position==1){
                                                    getPermissions(context)
                                                }
                                            }

                                        }).show()
                            }else{
                                if(flag==1) {
                                    MyAlertView.getInstance().setAlertView("当前已是最新版本", context)
                                            .show()
                                }
                            }

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                })
    }
    fun updateNow(context: Context) {
        dialog=ProgressDialog(context)
        dialog?.setProgressNumberFormat("%1d KB/%2d KB")
        dialog?.setTitle("下载")
        dialog?.setMessage("正在下载，请稍后...")
        dialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog?.setCancelable(false);
        dialog?.show()

        var api = NetworkUtil.create(Url.url).create(Network::class.java)
        // No observeOn is set, so onNext runs on the new thread, and the UI work in onError is
        // posted back through runOnUiThread.
        api.downloadNewApk(url).subscribeOn(Schedulers.newThread())
                .subscribe(object : Observer<ResponseBody> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(value: ResponseBody) {
                        try {
                            val inputStream = value.byteStream()
                            var file = File(context.externalCacheDir, "YSBusinessSchool.apk");
                            // The same file name is used every time, and FileOutputStream
                            // truncates it, so a new download replaces the earlier APK.
                            file.createNewFile();
                            var fos = FileOutputStream(file);
                            var bis = BufferedInputStream(inputStream);
                            var buffer = ByteArray(1024 * 8);
                            var length = -1;
                            var total = value.contentLength();
                            // The maximum is the body length in bytes, and progress below adds raw
                            // byte counts to match it.
                            dialog?.setMax(total.toInt());
                            var progress = 0;
                            // use closes the output stream even if a read or write throws.
                            fos.use {
                            // Each pass reads at most 8192 bytes. A 20000-byte body gives reads of
                            // 8192, 8192 and 3616, which leaves progress at 20000, equal to the
                            // maximum.
                            while ((bis.read(buffer).also { length = it }) != -1) {
                                progress += length;
                                fos.write(buffer, 0, length);
                                dialog?.setProgress(progress);
                                fos.flush();
                            }
                            }
                            dialog?.dismiss();
                            RxAppTool.installApp(context, file.getAbsolutePath())
                        } catch (e: IOException) {
                            // Stream failures go to the same handler as network errors, so the
                            // dialog is closed and the toast is shown either way.
                            onError(e)
                        } finally {
                            // The response body is closed on success and on failure.
                            value.close()
                        }
                    }

                    // The context must be an Activity, because this casts it to post the dismissal
                    // and the toast to the UI thread.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        (context as Activity).runOnUiThread { dialog?.dismiss(); RxToast.error(context, "下载失败") }
                    }
                }
                )
    }

    /**
     * When write permission is missing, this only asks for both storage permissions with request
     * code 2 and does not start the download; the context must then be an Activity.
     */
    fun getPermissions(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context as Activity, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
                    2)
        } else {
            updateNow(context)
        }
    }
}
