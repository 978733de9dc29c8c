package com.lanmetix.yishionbusinessschool.api;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.HomeOccView;
import com.lanmetix.yishionbusinessschool.api.listener.ThreeListParm;

/**
 * 首页
 */

public interface GetHome {

    /**
     * Argument order differs from bigsmallClass: context comes first here but after url there. All
     * values are Strings, so a swapped argument still compiles.
     */
    void bigClass(Context context,String username ,String url,ChallengeView listener);
    void bigsmallClass(String username ,String typeId,String url,Context context,HomeOccView listener);


    /**
     * Unlike its siblings, NoticeName takes no username argument.
     */
    void NoticeName( String url,Context context,ChallengeView listener);

    void agency(String username,String url,Context context,ChallengeView listener);

    void getWrongProblem(String username, String paperId, String docount, String csatype, Context context, String url, ChallengeView listener);

    void getWrongProblemChallengeinfo(String username, String typeId, Context context, String url, ChallengeView listener);

    void getMessage(String username, String url, Context context, ChallengeView listener);

    void getMyNotesDetailList(String username, String sectionName, Context context, String url,  HomeOccView homeOccView);

    void getAdvertorial(String username, String type, Context context, String url, ThreeListParm threeListParm);
}
