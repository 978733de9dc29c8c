package com.lanmetix.yishionbusinessschool.activity

import android.os.Bundle
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.base.BaseActivity
import com.lanmetix.yishionbusinessschool.fragment.Find
import com.lanmetix.yishionbusinessschool.presenter.HomePresenter
import kotlinx.android.synthetic.main.advertorial_layout.*
import org.jetbrains.anko.onClick

class Advertorial : BaseActivity(){
    override fun getContentView(): Int = R.layout.advertorial_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Find().setVisi(textView, textView3, imageView3)//设置布局动态隐藏
        // The presenter is created on each onCreate and is not kept as a field.
        // The presenter fills more_advertorial_recycler itself; this activity holds no reference
        // to the loaded items.
        HomePresenter().getAdvertorial(this,more_advertorial_recycler,"2")
        back.onClick { finishActivity() }
    }
}
