/*
 * Shows the user's profile and lets them change it, either through separate edit screens or by
 * replacing the avatar. MinePresenter loads the profile on create, on restart and after each
 * upload, and calls back setText for the avatar and setTextViews for the six fields. An avatar
 * change runs as a chain of activity results. The action sheet starts the camera (code 20, after a
 * camera permission check) or the gallery (code 30), both go to the system crop screen (code 2),
 * and the cropped bitmap is then saved, shown and posted on a background thread. The upload body
 * is a length-prefixed JSON header followed by compressed image bytes.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.vondear.rxtool.RxPictureTool
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.bean.Url
import com.lanmetix.yishionbusinessschool.api.MineView
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter
import com.lanmetix.yishionbusinessschool.util.FileUtil
import com.lanmetix.yishionbusinessschool.util.HttpUtil
import com.lanmetix.yishionbusinessschool.util.Utils

import java.io.File

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread
import org.json.JSONException
import org.json.JSONObject

class MineInfo : BaseActivity(),MineView{

    /**
     * Created in onCreate and null before that, so every use goes through a safe call.
     */
    var mine:MinePresenter?=null
    /**
     * Set in openCamer and read back when result 20 arrives, because the photo is taken from this
     * file and not from the result intent.
     */
    private var picpath: Uri? = null
    /**
     * The six profile fields in the order setTextViews fills them: name, sex, age, phone, email,
     * card.
     */
    private var textviews: MutableList<TextView>?=null
    /**
     * Holds saved avatar paths, and setImageToView posts every key. Only the keys are read, so the
     * stored 0 has no effect.
     */
    var photoMap = HashMap<String,Int>()
    val url=Url.local("http://203.0.113.10:88/DataCollection/DataCollectionService.svc/UpdateUserPicI")
    override fun getContentView(): Int {
        return R.layout.myinfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mine=MinePresenter(this)
        mine?.getMineInfo(this)
        init()
    }

    fun init(){
        Find().setVisi(findViewById<TextView>(R.id.textView3),findViewById<ImageView>(R.id.imageView3))
        findViewById<TextView>(R.id.textView).setText("我的信息")
        textviews= arrayListOf(findViewById<TextView>(R.id.minfo_name),findViewById<TextView>(R.id.minfo_sex),findViewById<TextView>(R.id.minfo_age),findViewById<TextView>(R.id.minfo_phone),findViewById<TextView>(R.id.minfo_email),findViewById<TextView>(R.id.minfo_card))
        findViewById<ImageView>(R.id.back).onClick {
            finishActivity()
        }
        findViewById<RelativeLayout>(R.id.info_name).onClick {
            // ReviseInfo gets a code for the field to edit: "1" for name, "3" for email, "4" for
            // card and "5" for age.
            startActivity<ReviseInfo>("info" to "1")
        }
        findViewById<RelativeLayout>(R.id.info_sex).onClick {
            val text=findViewById<TextView>(R.id.minfo_sex).text.toString()
            // The sex currently shown is passed on, so the next screen starts from it.
            startActivity<UpdateSex>("sex" to text)
        }
        findViewById<RelativeLayout>(R.id.info_phone).onClick {
            startActivity(UpdatePhone::class.java)
        }
        findViewById<RelativeLayout>(R.id.info_email).onClick {
            startActivity<ReviseInfo>("info" to "3")
        }
        findViewById<RelativeLayout>(R.id.info_card).onClick {
            startActivity<ReviseInfo>("info" to "4")
        }

        findViewById<RelativeLayout>(R.id.info_age).onClick {
            startActivity<ReviseInfo>("info" to "5")
        }

        findViewById<Button>(R.id.update_head).onClick {
            showPopup()
        }
    }
    /**
     * Reloads the profile when the user returns from an edit screen, so changes made there show up
     * here.
     */
    override fun onRestart() {
        super.onRestart()
        mine?.getMineInfo(this)
    }
    private fun showPopup() {
        AlertView.Builder()
                .setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setTitle("上传头像")
                .setMessage(null)
                .setCancelText("取消")
                .setOthers(Array<String>(2,{i -> (if(i==0) "拍照" else "从相册中选择")}))
                .setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(o: Any?, position: Int) {

                        // Position 0 is taking a photo and 1 is choosing from the album. Any other
                        // position does nothing.
                        when(position){
                            0->getPermissions()
                            1->{
                                val openAlbumIntent = Intent(Intent.ACTION_GET_CONTENT)
                                openAlbumIntent.setType("image/*")
                                startActivityForResult(openAlbumIntent, 30)
                            }
                        }
                    }
                })
                .build()
                .show()
    }


    override fun setText(text: String?) {
        // An empty text shows the bundled placeholder. Otherwise text is loaded as the image
        // source and cropped to 80 by 80. The text must not be null.
        Glide.with(this).load(if (text!!.isEmpty()) R.mipmap.user_one else text).centerCrop().override(80,80).into(findViewById<RoundedImageView>(R.id.head))
    }

    override fun setTextViews(oList: MutableList<String>?) {
        // Index i of oList goes to TextView i. An empty list gives 0..-1, an empty range, so
        // nothing changes.
        for(i in 0..oList!!.size.minus(1)){
            textviews?.get(i)?.setText(oList[i])
        }
    }

    override fun setoList(oList1: MutableList<String>?,oList2: MutableList<String>?,oList3: MutableList<String>?,oList4: MutableList<String>?,oList5: MutableList<String>?) {

    }
    /**
     * Asks the system crop activity for a square 150 by 150 cut of uri. With return-data set, the
     * bitmap comes back in the extras under "data", which setImageToView reads.
     */
    fun cropPic(uri: Uri?) {

        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 150)
        intent.putExtra("outputY", 150)
        intent.putExtra("return-data", true)
        startActivityForResult(intent, 2)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled camera, gallery or crop step ends the chain
        // here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20 -> {
                    //拍照修剪
                    cropPic(picpath)
                }
                30 -> {
                    //选择图片修剪
                    cropPic(data?.getData())
                }
                // Code 2 here is the crop result. The camera permission request also uses 2, but
                // its answer arrives in onRequestPermissionsResult instead.
                2 -> if (null != data) {
                    setImageToView(data)
                }
            }
        }
    }

    protected fun setImageToView(data: Intent) {
        val extras = data.getExtras()
        if (extras != null) {
            val photo = extras.getParcelable<Bitmap>("data")

            findViewById<RoundedImageView>(R.id.head).setImageBitmap(photo)
            //这里已经保存了文件
            val urlpath = FileUtil.saveFile(this, "temp_image.jpg", photo)
            photoMap.put(urlpath, 0);
            doAsync {
                var result:String?=null
                // Each stored path is posted in turn, and result keeps only the last reply.
                for (photo in photoMap.keys) {
                    val data=dataPacket(photo,getDataTextInfo())
                    result=HttpUtil.doPost(url,data)
                }
                uiThread {
                    try {
                        // A null result or a reply that is not JSON makes JSONObject throw, which
                        // lands in the catch below.
                        showToast(JSONObject(result).optString("Message"))
                        mine?.getMineInfo(this@MineInfo)
                    } catch (e: Exception) {
                        // A failed upload (no reply, or no JSON) says so and puts the saved picture back.
                        e.printStackTrace()
                        showToast("上传头像失败")
                        mine?.getMineInfo(this@MineInfo)
                    }
                }

            }
        }
    }

    /**
     * Builds the upload header, for example {"UserName":"…"}. If put throws, the header is just
     * {}.
     */
    fun getDataTextInfo():String{
        var jsonObject=JSONObject()
        try {
            jsonObject.put("UserName", getSp("user","username"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
    // Packet layout: 4-byte JSON length, JSON bytes, then image bytes
    fun dataPacket(path:String,json:String):ByteArray?{
        // For 20 JSON bytes and a 1000-byte image, the array is 1024 bytes: the length in bytes 0
        // to 3, the JSON in 4 to 23, and the image from 24. An empty path returns null.
        var bs:ByteArray?=null
        if(!TextUtils.isEmpty(path)){
            val  imageBytes = Utils.compressBitmapReturnBytes(path, 480, 800);
            val jsonBytes=json.toByteArray(Charsets.UTF_8);
            val FristLen=4;
            bs=ByteArray(FristLen + jsonBytes.size + imageBytes.size);
            var lengthb=Utils.int2ByteArray( jsonBytes.size, FristLen);
            System.arraycopy(lengthb, 0, bs, 0, FristLen);
            System.arraycopy(jsonBytes, 0, bs, FristLen, jsonBytes.size);
            System.arraycopy(imageBytes, 0, bs, FristLen+ jsonBytes.size, imageBytes.size);

        }
        return bs
    }
    /**
     * Opens the camera at once when CAMERA is already granted. Otherwise it requests it with code
     * 2, and openCamer then runs from onRequestPermissionsResult.
     */
    fun getPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2);
        }else{
            openCamer()
        }
    }
    fun openCamer(){
        // The photo is written to temp_image.jpg at the external storage root, so storage must be
        // mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val openC= RxPictureTool.getOpenCameraIntent()
            this.picpath = Uri.fromFile(
                    File(Environment.getExternalStorageDirectory(), "temp_image.jpg"))
            // The camera writes its photo to picpath, and result code 20 then sends that same URI
            // to cropPic.
            openC.putExtra(MediaStore.EXTRA_OUTPUT, picpath)
            startActivityForResult(openC, 20)
        } else {
            showToast("sd卡不存在")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            2 -> {
                // An empty grantResults, which the platform returns when the request is
                // interrupted, counts as a refusal.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamer()
                } else {

                    Toast.makeText(this@MineInfo, "你拒绝了权限请求", Toast.LENGTH_SHORT)
                            .show()
                }
            }
        }

    }
}
