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
     * Argument order differs from bigsmallClass: context comes first here but after id there. All
     * values are Strings, so a swapped argument still compiles.
     */
    void bigClass(Context context,String url ,String username,ChallengeView listener);
    void bigsmallClass(String url ,String username,String id,Context context,HomeOccView listener);


    /**
     * Unlike its siblings, NoticeName takes no url argument.
     */
    void NoticeName( String username,Context context,ChallengeView listener);

    void agency(String url,String username,Context context,ChallengeView listener);

    void getWrongProblem(String url, String username, String id, String code, Context context, String oid, ChallengeView listener);

    void getWrongProblemChallengeinfo(String url, String username, Context context, String code, ChallengeView listener);

    void getMessage(String url, String username, Context context, ChallengeView listener);

    void getMyNotesDetailList(String url, String username, Context context, String code,  HomeOccView homeOccView);

    void getAdvertorial(String url, String CourseId, Context context, String code, ThreeListParm threeListParm);
}
