/*
 * Builds the home screen's requests by passing the user name from the shared IUser instance and
 * the base URL from Url.INSTANCE to the shared Home model. Most results go to the ChallengeView
 * given at construction. The advertorial request instead fills a RecyclerView directly and opens a
 * link screen on click.
 */
package com.lanmetix.yishionbusinessschool.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanmetix.yishionbusinessschool.activity.AdvertorialLink;
import com.lanmetix.yishionbusinessschool.adapter.AdvertorialAdapter;
import com.lanmetix.yishionbusinessschool.api.GetHome;
import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.api.listener.ThreeListParm;
import com.lanmetix.yishionbusinessschool.bean.Url;
import com.lanmetix.yishionbusinessschool.mode.Home;
import com.lanmetix.yishionbusinessschool.mode.IUser;

import java.util.List;

public class HomePresenter {
    GetHome home = Home.getInstance();
    Login user = IUser.getInstance();
    ChallengeView challengeView;

    /**
     * Needed for every method except getAdvertorial, which reports through its own callback.
     */
    public HomePresenter(ChallengeView challengeView) {
        this.challengeView = challengeView;
    }
    /**
     * Leaves challengeView null, so only getAdvertorial can be used on an instance built this way.
     */
    public HomePresenter() {
    }
    public void getBCDesc(Context context){
        home.agency(user.getSPUserName(context), Url.INSTANCE.getUrl(),context,challengeView);
    }
    public void getNoticeName(Context context){
        home.NoticeName(Url.INSTANCE.getUrl(),context,challengeView);
    }
    public void getBigMenuInfo(Context context){
        home.bigClass(context,user.getSPUserName(context), Url.INSTANCE.getUrl(),challengeView);
    }
    public void getMessageNumber(Context context){
        home.getMessage(user.getSPUserName(context), Url.INSTANCE.getUrl(),context,challengeView);
    }
    /**
     * When the three lists arrive, a new adapter and LinearLayoutManager replace whatever the
     * RecyclerView held, and each item click opens AdvertorialLink with the URL at the same index
     * of the third list.
     */
    public void getAdvertorial(Context context, RecyclerView recyclerView,String type){
       home.getAdvertorial(user.getSPUserName(context), type, context, Url.INSTANCE.getUrl(), new ThreeListParm() {
           @Override
           public void setList(List<String> oList1, List<String> oList2, List<String> oList3) {
               // The adapter receives the second list first and the first list second, so this
               // order must match the AdvertorialAdapter constructor.
               AdvertorialAdapter adapter = new AdvertorialAdapter(context, oList2,oList1, oList3);
               recyclerView.setLayoutManager(new LinearLayoutManager(context));
               recyclerView.setAdapter(adapter);
               adapter.setOnItemListener(new OnRecyItemListener() {
                   @Override
                   public void itemListener(View v, int position) {
                       Intent intent = new Intent(context, AdvertorialLink.class);
                       // Position indexes the third list directly, so that list must be at least
                       // as long as the items shown.
                       intent.putExtra("url", oList3.get(position));
                       context.startActivity(intent);
                   }
               });
           }
       });
    }
    public void getWrongProblemChallengeInfo(Context context,String typeid){
        home.getWrongProblemChallengeinfo(user.getSPUserName(context), typeid, context, Url.INSTANCE.getUrl(),challengeView);
    }
    public void getWrongProblem(Context context,String mrpaperId,String docount,String rollname){
        home.getWrongProblem(user.getSPUserName(context), mrpaperId, docount, rollname, context, Url.INSTANCE.getUrl(),challengeView);
    }
}
