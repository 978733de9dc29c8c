/*
 * Builds the personal "mine" screen. It shows the saved user name, makes each menu row open its
 * own activity, and fills in level, avatar, study times and experience progress from string lists
 * passed to setoList. A MinePresenter built with this fragment as its MineView is asked for
 * experience data in init and again on every onResume. setoList reads only its first list, which
 * must be non-null with at least six entries. setText and setTextViews have empty bodies.
 */
package com.lanmetix.yishionbusinessschool.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.lanmetix.yishionbusinessschool.R
import com.lanmetix.yishionbusinessschool.activity.AccountSecurity
import com.lanmetix.yishionbusinessschool.activity.FeedBack
import com.lanmetix.yishionbusinessschool.activity.MineInfo
import com.lanmetix.yishionbusinessschool.activity.MyConvertible
import com.lanmetix.yishionbusinessschool.activity.MyFavorite
import com.lanmetix.yishionbusinessschool.activity.MyNotes
import com.lanmetix.yishionbusinessschool.activity.SetUp
import com.lanmetix.yishionbusinessschool.activity.WrongProblem
import com.lanmetix.yishionbusinessschool.api.MineView
import com.lanmetix.yishionbusinessschool.base.BaseFragment
import com.lanmetix.yishionbusinessschool.presenter.MinePresenter

import org.jetbrains.anko.onClick

class Mine : BaseFragment(), MineView {
    val presenter = MinePresenter(this)

    override fun bindLayout(): Int {
        return R.layout.mine_layout
    }

    override fun init(view: View?) {
        presenter.getExp(context)


    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = requireView().findViewById<TextView>(R.id.textView)
        textView.text = "我的"
        // A missing "username" entry shows an empty name.
        val sp = requireContext().getSharedPreferences("user", Context.MODE_PRIVATE)
        val realname = requireView().findViewById<TextView>(R.id.my_realname)
        realname.also { it.text = sp.getString("username", "") }


        val textView3 = requireView().findViewById<TextView>(R.id.textView3)
        val imageView3 = requireView().findViewById<ImageView>(R.id.imageView3)
        val back = requireView().findViewById<ImageView>(R.id.back)
        Find().setVisi(textView3, imageView3, back)


        val mineinfo = requireView().findViewById<TextView>(R.id.mineinfo)
        // Every menu row below follows this pattern: a click starts the named activity class.
        mineinfo.onClick {
            startActivity(MineInfo::class.java)
        }

        val safe = requireView().findViewById<TextView>(R.id.safe)
        safe.onClick {
            startActivity(AccountSecurity::class.java)
        }


        val mynotes = requireView().findViewById<TextView>(R.id.mynotes)
        mynotes.onClick {
            startActivity(MyNotes::class.java)
        }

        val favorite = requireView().findViewById<TextView>(R.id.favorite)
        favorite.onClick {
            startActivity(MyFavorite::class.java)
        }

        val wrongtopic = requireView().findViewById<TextView>(R.id.wrongtopic)
        wrongtopic.onClick {
            startActivity(WrongProblem::class.java)
        }

        val feedback = requireView().findViewById<TextView>(R.id.feedback)
        feedback.onClick {
            startActivity(FeedBack::class.java)
        }

        val mycourse = requireView().findViewById<TextView>(R.id.mycourse)
        mycourse.onClick {
            startActivity(MyConvertible::class.java)
        }


        val setup = requireView().findViewById<TextView>(R.id.setup)
        setup.onClick {
            startActivity(SetUp::class.java)
        }

    }

    override fun onResume() {
        super.onResume()
        // Asks again on each resume, so the figures can refresh when the user returns from one of
        // the activities opened here.
        presenter.getExp(context)
    }

    override fun setText(text: String?) {
    }

    override fun setTextViews(oList: List<String>?) {
    }

    override fun setoList(oList1: List<String>?, oList2: List<String>?, oList3: List<String>?, oList4: List<String>?, oList5: List<String>?) {
        // oList1 is read by position: 0 is the level, 1 the current experience, 2 the experience
        // that fills the bar, 3 today's minutes, 4 the total hours, and 5 the avatar URL. A level
        // of "3" shows "lv.3".
        requireView().findViewById<TextView>(R.id.mystudy_order).text = "lv." + oList1?.get(0)
        // Fall back to the default avatar when no picture URL is given
        if (oList1?.get(5)!!.isEmpty()) {
            Glide.with(activity).load(R.mipmap.user_one)?.into(requireView().findViewById<RoundedImageView>(R.id.mystudy_pic))
        } else {
            Glide.with(activity)
                    .load(oList1?.get(5))
                    .into(requireView().findViewById<RoundedImageView>(R.id.mystudy_pic))
        }

        // Html.fromHtml turns the font tag into colored text, so a value of "25" shows only the
        // number 25 in that color between the label and the unit.
        val s1 = "今天学习时长:<font color='#B61D2C'>" + oList1?.get(3) + "</font>分钟"
        val s2 = "总学习时长:<font color='#B61D2C' style='bold'>" + oList1?.get(4) + "</font>小时"
        requireView().findViewById<TextView>(R.id.today_studytime).text = Html.fromHtml(s1)
        requireView().findViewById<TextView>(R.id.allstudytime).text = Html.fromHtml(s2)
        // max is set before progress because ProgressBar clamps progress to the current max. toInt
        // throws NumberFormatException on text that is not a whole number. With "40" and "100",
        // the bar is 40 of 100 and the label reads "40/100".
        requireView().findViewById<ProgressBar>(R.id.mystudy_progressbar).max = oList1!![2].toInt()
        requireView().findViewById<ProgressBar>(R.id.mystudy_progressbar).progress = oList1[1].toInt()
        requireView().findViewById<TextView>(R.id.mystudy_exp2).text = oList1[1] + "/" + oList1[2]

    }

}
