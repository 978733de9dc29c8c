/*
 * Loads the records returned by the getMyConvertible request for the stored user and lists them.
 * On creation it sets the title, hides the unused header views and calls init. init sends the
 * request, parses the JSON array in the response into PoinsBean items with Gson, and gives them to
 * a PointsAdapter on a vertical RecyclerView. A failure while reading or parsing the body shows a
 * toast instead, and the back image finishes the activity.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.PointsAdapter;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.PoinsBean;
import com.lanmetix.yishionbusinessschool.bean.User;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class MyConvertible extends BaseActivity {

    @BindView(R.id.imageView2)
    ImageView back;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.myconvertible_recy)
    RecyclerView myconvertibleRecy;

    @Override
    public int getContentView() {
        return R.layout.myconvertible_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        textView.setText("我兑换的课程");
        textView3.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        init();
    }

    private void init(){
        // The username comes from getSp with the keys user and username, and the resulting User is
        // passed to UtilNet.request as its last argument.
        User user = new User(getSp("user","username"));
        // Only success is overridden, so request errors are left to BaseObserver, which also
        // receives this activity and the flag true.
        UtilNet.request("getMyConvertible", new BaseObserver<ResponseBody>(this,true) {
            @Override
            public void success(ResponseBody data,Disposable d) {
                try {
                    // OkHttp's ResponseBody.string() reads the whole body and closes it, so it can
                    // be called only once per response.
                    String s = data.string();
                    Gson gson = new Gson();
                    List<PoinsBean> poinsBeans = new ArrayList<>();
                    JsonParser jsonParser = new JsonParser();
                    // The top level of the response must be a JSON array. Anything else throws, is
                    // caught below and toasted, and the list is never shown.
                    JsonArray asJsonArray = jsonParser.parse(s).getAsJsonArray();
                    // Elements are converted one at a time in server order. An empty array yields
                    // an empty list and an empty RecyclerView, not the toast.
                    for(int i = 0;i < asJsonArray.size();i++){
                        JsonElement jsonElement = asJsonArray.get(i);
                        PoinsBean poinsBean = gson.fromJson(jsonElement, PoinsBean.class);
                        poinsBeans.add(poinsBean);
                    }
                    // The layout manager and adapter are set only after every element has parsed.
                    // A failure on any element leaves the RecyclerView without an adapter.
                    myconvertibleRecy.setLayoutManager(new LinearLayoutManager(MyConvertible.this));
                    myconvertibleRecy.setAdapter(new PointsAdapter(poinsBeans,MyConvertible.this));
                }catch (Exception e){
                    e.printStackTrace();
                    showToast("加载失败");
                }

            }
        },user);
    }

    @OnClick(R.id.imageView2)
    public void onViewClicked() {
        finishActivity();
    }
}
