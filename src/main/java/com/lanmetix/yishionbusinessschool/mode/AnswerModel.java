/*
 * Fetches the list of match batches for a user and hands it to an AnswerView. getInstance creates
 * one shared instance on first use. getBatchInformation sends the user name through UtilNet's
 * getBatchInformation request. It then parses the JSON array reply into MatchBatch objects with
 * Gson and passes the whole list to the view in one call.
 */
package com.lanmetix.yishionbusinessschool.mode;

import android.content.Context;

import com.google.gson.Gson;
import com.lanmetix.yishionbusinessschool.api.AnswerView;
import com.lanmetix.yishionbusinessschool.api.IAnswerMode;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.MatchBatch;
import com.lanmetix.yishionbusinessschool.bean.User;
import com.lanmetix.yishionbusinessschool.util.ToastUtil;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerModel implements IAnswerMode {

    /**
     * Lazily created shared instance. getInstance tests it before and after taking the lock, so
     * two threads that both see null cannot each build one.
     */
    private static AnswerModel answer = null;

    public static AnswerModel getInstance(){
        if (answer == null){
            synchronized (MatchProblemModel.class){
                if (answer == null){
                    answer = new AnswerModel();
                }
            }
        }
        return answer;
    }

    @Override
    public void getBatchInformation(String url, String userName, Context context, final AnswerView view) {

        User user = new User(userName);

        UtilNet.request("getBatchInformation", new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    List<MatchBatch> batchList = new ArrayList<>();
                    // The body must be a JSON array. Each element becomes one MatchBatch in reply
                    // order, and an empty array reaches the view as an empty list.
                    JSONArray array = new JSONArray(s);
                    for (int i =0;i<array.length();i++){
                        JSONObject object = array.getJSONObject(i);
                        MatchBatch bean = new Gson().fromJson(object.toString(), MatchBatch.class);
                        batchList.add(bean);
                    }
                    view.getData(batchList);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, "加载失败");
                }
            }
        },user);
    }
}
