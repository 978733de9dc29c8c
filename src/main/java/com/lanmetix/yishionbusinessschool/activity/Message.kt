/*
 * Shows the signed-in user's messages in a list and lets them reply to one of them. init sets the
 * header, reads the username from shared preferences and calls network. network sends a User to
 * "getMessage", parses the JSON array reply into PinlunBean entries and binds them to a
 * MessageAdapter. Tapping an entry opens a reply dialog, and its first button calls getInfo, which
 * posts a MesReplyBean and reloads through network when the server reports success. Both methods
 * share the list field, since the tapped position indexes into it.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.adapter.MessageAdapter
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.base.BaseObserver
import com.lanmetix.yishionbusinessschool.base.MyAlertView
import com.lanmetix.yishionbusinessschool.bean.MesReplyBean
import com.lanmetix.yishionbusinessschool.bean.PinlunBean
import com.lanmetix.yishionbusinessschool.bean.User
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.util.UtilNet

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.message_layout.*

import okhttp3.ResponseBody

import org.jetbrains.anko.onClick
import org.json.JSONArray

class Message : BaseActivity() {

    override fun getContentView(): Int
        = R.layout.message_layout

    /**
     * The same instance is handed to the adapter, cleared and refilled on each load, and read by
     * getInfo with the tapped position.
     */
    internal var list: ArrayList<PinlunBean> = ArrayList()
    internal var username: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    internal fun init() {
        findViewById<TextView>(R.id.textView).text = "消息"
        Find().setVisi(findViewById<TextView>(R.id.textView3), findViewById<ImageView>(R.id.imageView3))
        // May be null here; getInfo requires it to be non-null because it uses username!!.
        username = getSp("user", "username")
        findViewById<ImageView>(R.id.back).onClick { finishActivity() }
        network()
    }

    internal fun network() {
        val user = User(username)
        UtilNet.request("getMessage", object : BaseObserver<ResponseBody>(this) {
            override fun success(data: ResponseBody?, disposable: Disposable?) {
                // Cleared first so that a reload after a reply replaces the entries instead of
                // appending to them.
                list.clear()
                val string = data?.string()
                val gson = Gson()
                // The body must be a JSON array; each element is read back as a string and mapped
                // by Gson, and an empty array leaves the list empty.
                val jsonArray = JSONArray(string)
                val length = jsonArray.length()
                for (i in 0..length-1) {
                    val infoBean = gson.fromJson(jsonArray.getString(i), PinlunBean::class.java)
                    list.add(infoBean)
                }
                // A new layout manager and adapter are set on every successful load.
                message_recy.layoutManager = LinearLayoutManager(this@Message)
                val messageAdapter = MessageAdapter(list, username, this@Message)
                message_recy.adapter = messageAdapter
                messageAdapter.onItemListener = OnRecyItemListener { v, position ->
                    val editext = EditText(this@Message)
                    val instance = MyAlertView.getInstance()
                    instance.setAlertView(this@Message, "回复", null).addExtView(editext).show()
                    // Only dialog button index 0 sends the reply; other indices do nothing here.
                    instance.onItemListener = OnRecyItemListener { v, positions ->
                        if (positions == 0) {
                            // position comes from the outer item click, not from the dialog
                            // callback.
                            getInfo(editext.text.toString(), position)
                            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    }
                }
            }
        }, user)
    }

    internal fun getInfo(s: String, position: Int) {
        // The reply targets the MessageId of the entry at the tapped position.
        val messageReply = MesReplyBean(username!!, list[position].MessageId, s)
        UtilNet.request("getMesReply", object : BaseObserver<com.lanmetix.yishionbusinessschool.bean.Message>(this) {
            override fun success(message: com.lanmetix.yishionbusinessschool.bean.Message, disposable: Disposable) {
                val string = message.Message
                // Only an exact match on this text counts as success and triggers a full reload;
                // any other text is shown as a toast.
                if (string == "新增消息回复成功") {
                    network()
                } else {
                    showToast(string)
                }
            }

        }, messageReply)
    }
}
