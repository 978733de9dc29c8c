/*
 * Shows the account security screen: it sets the title, hides the two title-bar views, closes on
 * back and opens UpdatePassword when account_psd is tapped.
 */
package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import android.view.View
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import kotlinx.android.synthetic.main.accountsecurity_layout.*
import org.jetbrains.anko.onClick

class AccountSecurity : BaseActivity(){
    override fun getContentView(): Int = R.layout.accountsecurity_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textView.text = "账号安全"
        // INVISIBLE keeps the views' space in the layout, unlike GONE, so the title stays where it
        // would be with them shown.
        textView3.visibility = View.INVISIBLE
        imageView3.visibility = View.INVISIBLE
        back.onClick { finishActivity() }
        account_psd.onClick { startActivity(UpdatePassword::class.java) }
    }

}
