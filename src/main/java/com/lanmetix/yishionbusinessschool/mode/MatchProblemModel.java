/*
 * Loads the question set of a challenge match and submits answers, reporting both to a
 * MatchProblemView. getBatchInformation sends the user name and match batch id through UtilNet's
 * getMatchProblem request and hands one parsed MatchProblemBean to the view. submitAnswerInfo
 * sends the given answer parameters as submitAnswers and passes on the Message text of the reply.
 * In both, a read or parse error shows a toast instead of calling the view.
 */
package com.lanmetix.yishionbusinessschool.mode;

import android.content.Context;

import com.google.gson.Gson;
import com.lanmetix.yishionbusinessschool.api.IMatchProblemModel;
import com.lanmetix.yishionbusinessschool.api.MatchProblemView;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.IsNoJoinMatch;
import com.lanmetix.yishionbusinessschool.bean.MatchProblemBean;
import com.lanmetix.yishionbusinessschool.bean.SubmitAnswerParameters;
import com.lanmetix.yishionbusinessschool.util.ToastUtil;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchProblemModel implements IMatchProblemModel {

    private static MatchProblemModel model = null;

    /**
     * The null check is repeated inside the lock so only one instance is ever created, even when
     * threads race on first use.
     */
    public static MatchProblemModel getInstance() {
       if (model == null){
           synchronized (MatchProblemModel.class){
               if (model == null){
                   model = new MatchProblemModel();
               }
           }
       }
        return model;
    }

    /**
     * 获取此次挑战赛题目试题
     * */
    @Override
    public void getBatchInformation(String url, String userName, String MatchBatchId, Context context,  final MatchProblemView view) {

        // The request parameter pairs the user name with the match batch id.
        IsNoJoinMatch match = new IsNoJoinMatch(userName,MatchBatchId);

        UtilNet.request("getMatchProblem", new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    JSONArray array = new JSONArray(s);
                    MatchProblemBean bean = null;
                    // Each element overwrites bean, so only the last element of the array reaches
                    // the view, and an empty array sends null.
                    for (int i =0;i<array.length();i++){
                        JSONObject object = array.getJSONObject(i);
                        bean = new Gson().fromJson(object.toString(), MatchProblemBean.class);
                    }
                    view.getData(bean);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, "加载失败");
                }
            }
        },match);
    }

    /**
     * 提交答案
     * */
    @Override
    public void submitAnswerInfo(String url, Context context, final MatchProblemView view, SubmitAnswerParameters prams) {
        UtilNet.request("submitAnswers", new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // The reply must be a JSON object with a Message field. A missing key throws
                    // JSONException, and the submit-failed toast is shown instead of calling the
                    // view.
                    String message = new JSONObject(s).getString("Message");
                    view.submitQuestionsAndAnswers(message);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, "提交失败");
                }
            }
        },prams);
    }

}
