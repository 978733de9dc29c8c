/*
 * Loads data for the home, course, notes and wrong-answer screens from the server and pushes it to
 * listener views. Each method issues one request, either through a Network proxy built for the
 * given url or by naming an operation to UtilNet, with the work run on the io scheduler. In the
 * BaseObserver success callback it reads the whole body as text, parses a JSON array and calls the
 * view with plain strings, index-aligned lists or grouped maps. Parse failures are printed and the
 * view is not called. One shared instance is handed out by getInstance.
 */
package com.lanmetix.yishionbusinessschool.mode;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanmetix.yishionbusinessschool.api.GetHome;
import com.lanmetix.yishionbusinessschool.api.Network;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.HomeOccView;
import com.lanmetix.yishionbusinessschool.api.listener.ThreeListParm;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.AdvertorialBean;
import com.lanmetix.yishionbusinessschool.bean.ChallengeResultInfo;
import com.lanmetix.yishionbusinessschool.bean.CourseBean;
import com.lanmetix.yishionbusinessschool.bean.CourseInfoBean;
import com.lanmetix.yishionbusinessschool.bean.HomeNavigationBean;
import com.lanmetix.yishionbusinessschool.bean.MyNotesDeailBean;
import com.lanmetix.yishionbusinessschool.bean.User;
import com.lanmetix.yishionbusinessschool.bean.WrongProblem;
import com.lanmetix.yishionbusinessschool.util.NetworkUtil;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home implements GetHome {

    /**
     * Lazily created singleton returned by getInstance; the private constructor keeps other code
     * from making further instances.
     */
    private static  Home home = null;

    private List<HomeNavigationBean> result  =  null;

    private static String TAG = "print";

    private  Home (){

    }

    /**
     * The first null test avoids locking once the instance exists. The second test, inside the
     * lock, stops two threads that both saw null from each creating one.
     */
    public static Home getInstance(){
        if (home == null){
            synchronized (Home.class){
                if (home == null){
                    home = new Home();
                }
            }
        }
        return home;
    }

    @Override
    public void agency(String username, String url, Context context, ChallengeView challengeView) {
        // A fresh Network proxy is built for the given base url on every call, so separate calls
        // can target different servers.
        Network net = NetworkUtil.create(url).create(Network.class);
        User user = new User(username);
        // Results are observed on the looper of the calling thread, so agency must be called from
        // a thread that has a looper, such as the main thread. The request itself runs on the io
        // scheduler.
        net.getBCDesc(new User(username))
        .observeOn(AndroidSchedulers.from(Looper.myLooper()))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            JSONArray jsonArray = new JSONArray(s);
                            for(int i = 0; i<jsonArray.length(); i++){
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                  // optString returns an empty string when BCDesc is absent, so
                                  // such an entry still produces a call to the view.
                                  String   bcd = jsonObject.optString("BCDesc");
                                  List<String> oList = new ArrayList<>();
                                  oList.add(bcd);

                                  // The view is called once per array element, receiving each
                                  // description in reply order.
                                  challengeView.setTextView(bcd);
                            }

                        }catch (Exception E){
                            E.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void bigClass(Context context,String username,String url, ChallengeView challengeView) {
        List<String> typeoNameList = new ArrayList<>();
        UtilNet.request("getBigMenuInfo",new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    Log.e("admin",s);
                    JSONArray jsonArray = new JSONArray(s);
                    List<String> typeNameoList = new ArrayList<>();
                    List<String> typeidoList = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                        String typeId = jsonObject.optString("TypeId");
                        String typeName = jsonObject.optString("TypeName");
                        String isVerify = jsonObject.optString("IsVerify");
                        String picPath = jsonObject.optString("PicPath");

                        // The two lists stay index-aligned: position i holds the TypeId and the
                        // full JSON text of the same entry. This lets the view read TypeName,
                        // IsVerify or PicPath back out of that text.
                        typeidoList.add(typeId);
                        typeNameoList.add(jsonObject.toString());
                    }

                    challengeView.setTextoList(typeNameoList,typeidoList);

                }catch (Exception E){
                    E.printStackTrace();
                }
            }
        },new User(username));

    }



    @Override
    public void NoticeName(String url, Context context, ChallengeView challengeView) {
        // This request is sent with no parameter object, unlike the other UtilNet calls in this
        // class.
        UtilNet.request("getNoticeInfo", new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    JSONArray jsonArray = new JSONArray(s);
                    List<String> id = new ArrayList<>();
                    List<String> name = new ArrayList<>();
                    List<String> content = new ArrayList<>();
                    List<String> date = new ArrayList<>();

                    for(int i = 0; i<jsonArray.length(); i++){
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                        String NoticeId =jsonObject.optString("NoticeId");
                        String NoticeName = jsonObject.optString("NoticeName");
                        String NoticeContent = jsonObject.optString("NoticeContent");
                        String CreateDate = jsonObject.optString("CreateDate");

                        // Each field goes into its own list at the same index. Because optString
                        // yields an empty string for a missing field, the four lists always end
                        // with equal length.
                        id.add(NoticeId);
                        name.add(NoticeName);
                        content.add(NoticeContent);
                        date.add(CreateDate);
                    }

                    challengeView.setTextoList(id,name,content,date);
                }catch (Exception E){
                    E.printStackTrace();
                }
            }
        });
    }


    @Override
    public void getMessage(String username,String url,Context context,ChallengeView challengeView) {

        Network net = NetworkUtil.create(url).create(Network.class);
        User user = new User(username);
        // The request body is the User built from the user name, and the reply is observed on the
        // main thread.
        net.getMessageNumber(user)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {

                        try {
                            String s = data.string();
                            JSONArray ja = new JSONArray(s);
                            for (int i = 0;i < ja.length();i++){
                                JSONObject jsonObject = ja.getJSONObject(i);
                                // NotReadNum is passed to the view as text without being parsed as
                                // a number. Each element of the reply produces its own setTextView
                                // call.
                                String message = jsonObject.optString("NotReadNum");
                                challengeView.setTextView(message);
                            }

                        }catch (Exception E){
                            E.printStackTrace();
                        }
                    }
                });

    }



    /**
     * Builds the course tree for one top-level type: only reply entries whose TypeId equals
     * typeids are expanded into courses and their sections.
     */
    @Override
    public void bigsmallClass(String username,String typeids,String url, Context context, HomeOccView homeOccView) {

        Network net = NetworkUtil.create(url).create(Network.class);
        User user = new User(username);
        net.getBigSmallMenuInfo(user)
        .observeOn(AndroidSchedulers.from(Looper.myLooper()))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            Log.i("大小类信息：",s);
                            // Insertion-ordered map from course name to its sections, so the view
                            // sees courses in the order the server sent them.
                            LinkedHashMap<String
                                    , ArrayList<CourseBean.CourseListBean.SectionListBean>> hashMap = new LinkedHashMap<>();

                            Gson gson = new Gson();
                            JsonParser parser = new JsonParser();
                            // Gson's parser is used here so each array element can be bound
                            // straight to a CourseBean.
                            JsonArray ja = parser.parse(s).getAsJsonArray();

                            for (int i = 0;i < ja.size();i++) {
                                JsonElement element = ja.get(i);
                                CourseBean courseBean = gson.fromJson(element,CourseBean.class);

                                String typeid = courseBean.getTypeId();

                                assert typeid != null;
                                // For example, with typeids "3" only an entry whose TypeId is "3"
                                // is expanded and every other entry is skipped. A null TypeId
                                // makes equals throw, which jumps to the catch and ends processing
                                // of the reply.
                                if (typeid.equals(typeids)){
                                    // requireNonNull throws if a matching entry has no course list
                                    // or a course has no section list. The catch then stops
                                    // processing; courses already passed to the view stay there
                                    // and later ones never arrive.
                                    for (CourseBean.CourseListBean group : Objects.requireNonNull(courseBean.getCourseList())) {

                                        ArrayList<CourseBean.CourseListBean.SectionListBean> childList = new ArrayList<>();
                                        for (CourseBean.CourseListBean.SectionListBean child : Objects.requireNonNull(group.getSectionList())) {
                                            // Each section is copied keeping only its picture
                                            // path, section name and CSAName.
                                            CourseBean.CourseListBean.SectionListBean sectionListBean = new CourseBean.CourseListBean.SectionListBean(child
                                                    .getPicPath(),child.getSectionName(),child.getCSAName());
                                            childList.add(sectionListBean);
                                        }

                                        // A repeated course name replaces the earlier section list
                                        // but keeps the position where that name was first
                                        // inserted.
                                        hashMap.put(group.getCourseName(),childList);
                                        // setMap runs after every course with the same map object,
                                        // so the view is called once per course while the map
                                        // keeps growing between calls.
                                        homeOccView.setMap(hashMap);

                                    }
                                }
                            }
                        }catch (Exception E){
                            E.printStackTrace();
                        }


                    }
                });

    }

    /**
     * 广告
     *
     * @param username
     * @param type
     * @param context
     * @param url
     * @param threeList
     */
    @Override
    public void getAdvertorial(String username, String type, Context context, String url, ThreeListParm threeList) {
        // The request body pairs the user name with the advert type.
        Network net = NetworkUtil.create(url).create(Network.class);
        net.getAdvertorial(new AdvertorialBean(username, type))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            JSONArray ja = new JSONArray(s);
                            List<String> Title = new ArrayList<>();
                            List<String> picpath = new ArrayList<>();
                            List<String> linkpath = new ArrayList<>();
                            for (int i = 0;i < ja.length();i++){
                                JSONObject jo = ja.getJSONObject(i);
                                String ConvertibleName = jo.optString("ConvertibleName");
                                String PicPath = jo.optString("PicPath");
                                String LinkPath = jo.optString("LinkPath");

                                // The three lists stay index-aligned, so title i, picture i and
                                // link i describe the same advert.
                                Title.add(ConvertibleName);
                                picpath.add(PicPath);
                                linkpath.add(LinkPath);
                            }

                            threeList.setList(Title,picpath,linkpath);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     *笔记详情
     */
    @Override
    public void getMyNotesDetailList(String usernmae, String sectionname, Context context, String url, HomeOccView homeOccView) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // The request body pairs the user name with the section name whose notes are wanted.
        net.getMyNotesDetail(new CourseInfoBean(usernmae,sectionname))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();

                            LinkedHashMap<String
                                    , ArrayList<MyNotesDeailBean.ArticleNotesListBean>> hashMap = new LinkedHashMap<>();

                            Gson gson = new Gson();
                            JsonParser parser = new JsonParser();
                            JsonArray ja = parser.parse(s).getAsJsonArray();

                            // Each array element is one article, and its notes become one map
                            // entry.
                            for (int i = 0;i < ja.size();i++){
                                JsonElement element = ja.get(i);
                                MyNotesDeailBean notebean = gson.fromJson(element,MyNotesDeailBean.class);

                                ArrayList<MyNotesDeailBean.ArticleNotesListBean> childList = new ArrayList<>();
                                // The notes list is iterated without a null check. A null list
                                // throws and lands in the catch before setMapT runs, so the view
                                // gets nothing.
                                for (MyNotesDeailBean.ArticleNotesListBean articleNotesListBean : notebean.getArticleNotesList()) {
                                    MyNotesDeailBean.ArticleNotesListBean titlelist = new MyNotesDeailBean
                                            .ArticleNotesListBean(articleNotesListBean.getNotesContent()
                                            ,articleNotesListBean.getCreateDate(),articleNotesListBean.getNotesId());
                                    childList.add(titlelist);
                                }

                                // The key joins the episode number and the article name. For
                                // example, ArticleNum 3 and ArticleName "Intro" give "第3集   Intro"
                                // with three spaces. Two articles that give the same key keep only
                                // the later notes.
                                hashMap.put("第"+notebean.getArticleNum()+"集   "+notebean.getArticleName(),childList);
                            }
                            // Unlike bigsmallClass, the map is handed over once, after every
                            // article has been processed.
                            homeOccView.setMapT(hashMap);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getWrongProblemChallengeinfo(String username, String id, Context context, String url, ChallengeView challengeView) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // The WrongProblem body carries the user name and the id. The reply's CSAName, DoCount and
        // TestInfo fields are gathered into index-aligned lists.
        net.getWrongProblemChallenge(new WrongProblem(username,id))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            JSONArray ja = new JSONArray(s);
                            List<String> csaname = new ArrayList<>();
                            List<String> docount = new ArrayList<>();
                            List<String> testinfo = new ArrayList<>();

                            for (int i = 0;i < ja.length();i++){
                                JSONObject jo = ja.getJSONObject(i);
                                String CSAName = jo.optString("CSAName");
                                String DoCount = jo.optString("DoCount");
                                String TestInfo = jo.optString("TestInfo");

                                csaname.add(CSAName);
                                docount.add(DoCount);
                                testinfo.add(TestInfo);
                            }
                            // The fourth list slot, which NoticeName fills with dates, is passed
                            // as null here, so the view must accept null in that position.
                            challengeView.setTextoList(csaname,docount,testinfo,null);
                        }catch (Exception E){
                            E.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public void getWrongProblem(String username, String paperId, String docount, String csatype, Context context, String url, ChallengeView challengeView) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // SectionMode's shared instance turns this reply into view calls, so this method does no
        // parsing of its own.
        SectionMode sectionMode = SectionMode.getInstance();
        // The ChallengeResultInfo body carries user name, paper id, do-count and CSA type, in that
        // order.
        net.getWrongProblem(new ChallengeResultInfo(username,paperId,docount,csatype))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context,true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        // The whole body is handed to SectionMode.json with the flag 1 and the
                        // same view. No exception handling happens in this callback.
                        sectionMode.json(data,1,challengeView);
                    }
                });
    }

}
