/*
 * Forwards one screen's menu and notes requests to the shared Home model, adding the user name
 * from IUser and the base URL, with HomeOccView receiving the results.
 */
package com.lanmetix.yishionbusinessschool.presenter;

import android.content.Context;
import android.util.Log;

import com.lanmetix.yishionbusinessschool.api.GetHome;
import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.listener.HomeOccView;
import com.lanmetix.yishionbusinessschool.bean.Url;
import com.lanmetix.yishionbusinessschool.mode.Home;
import com.lanmetix.yishionbusinessschool.mode.IUser;

public class HomeOccPresenter {
    private HomeOccView homeOccView;
    private GetHome home = Home.getInstance();
    private Login user = IUser.getInstance();

    public HomeOccPresenter(HomeOccView homeOccView) {
        this.homeOccView = homeOccView;
    }
    public void getBigSmallMenuInfo(Context context,String typeid){
        // The user name is fetched through getSPUserName on every call, not cached in the
        // presenter.
        home.bigsmallClass(user.getSPUserName(context), typeid, Url.INSTANCE.getUrl(), context,homeOccView);
        Log.i("李华：", "===============");
    }
    public void getMyNotesDetail(Context context,String sectionname){
        home.getMyNotesDetailList(user.getSPUserName(context), sectionname,
                context, Url.INSTANCE.getUrl(),homeOccView);
    }
}
