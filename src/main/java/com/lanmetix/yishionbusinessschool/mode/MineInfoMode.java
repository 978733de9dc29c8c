/*
 * Runs the "mine" screen's server calls as a single shared object: it sends profile, ranking,
 * follow, like, feedback, profile-update, course, check-in and experience requests for a user and
 * hands the replies to view callbacks. Requests take one of two paths. UtilNet.request picks the
 * endpoint by a string key, while the other calls build a Network service from the given url and
 * subscribe on the io scheduler with results observed on the main thread. Most replies are JSON
 * arrays whose objects are flattened into index-aligned string lists or Problem objects before
 * reaching a MineView, MineInfoView or ChallengeView. The profile updates and unfollow all finish
 * through init.
 */
package com.lanmetix.yishionbusinessschool.mode;

import android.content.Context;

import com.lanmetix.yishionbusinessschool.api.GetMine;
import com.lanmetix.yishionbusinessschool.api.MineView;
import com.lanmetix.yishionbusinessschool.api.Network;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.MineInfoView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.AnswerList;
import com.lanmetix.yishionbusinessschool.bean.FeedbackBean;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.Problem;
import com.lanmetix.yishionbusinessschool.bean.RankingBean;
import com.lanmetix.yishionbusinessschool.bean.RankingFollow;
import com.lanmetix.yishionbusinessschool.bean.UpdateAge;
import com.lanmetix.yishionbusinessschool.bean.UpdateEmailBean;
import com.lanmetix.yishionbusinessschool.bean.UpdateIDCard;
import com.lanmetix.yishionbusinessschool.bean.UpdateInfo;
import com.lanmetix.yishionbusinessschool.bean.UpdatePhoneBean;
import com.lanmetix.yishionbusinessschool.bean.UpdatePsdBean;
import com.lanmetix.yishionbusinessschool.bean.UpdateSex;
import com.lanmetix.yishionbusinessschool.bean.User;
import com.lanmetix.yishionbusinessschool.util.NetworkUtil;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no per-request state; every method builds its own request body and observer, so calls for
 * different users do not interfere.
 */
public class MineInfoMode implements GetMine {


    /**
     * Null until the first getInstance call creates the shared instance.
     */
    private static MineInfoMode instance = null;

    /**
     * Private so that instances can only be obtained through getInstance.
     */
    private MineInfoMode() {
    }

    /**
     * Uses double-checked creation. The outer null test skips the lock once the instance exists,
     * and the inner test stops a second thread that also saw null from building another instance
     * after the first has finished.
     */
    public static MineInfoMode getInstance() {

        if (instance == null) {
            synchronized (MineInfoMode.class) {
                if (instance == null) {
                    instance = new MineInfoMode();
                }
            }
        }

        return instance;
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getMineInfo(String username, String url, Context context, MineView mineView) {
        // The request body carries only the username and is sent under the "getMine" key.
        User user = new User(username);

        UtilNet.request("getMine", new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            // A ResponseBody can be read only once, so its text is kept in s for
                            // parsing.
                            String s = data.string();

                            // The body must be a JSON array. A malformed body or a non-array body
                            // throws, the catch below only prints it, and neither view callback
                            // runs.
                            JSONArray ja = new JSONArray(s);

                            // Each array element adds six entries in fixed order: RealName, Sex,
                            // Age, Phone, Email, IDCard. With one element, index 0 is the name and
                            // index 5 the card; a second element would start again at index 6.
                            List<String> oList = new ArrayList<>();
                            // Overwritten on every pass, so only the last element's PicPath
                            // reaches setText. It stays null if the array is empty.
                            String path = null;
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = (JSONObject) ja.get(i);

                                // optString returns an empty string for a missing key, so absent
                                // fields still take their slot and the six-per-element layout
                                // holds.
                                String realName = jo.optString("RealName");
                                String sex = jo.optString("Sex");
                                String age = jo.optString("Age");
                                String phone = jo.optString("Phone");
                                String email = jo.optString("Email");
                                String card = jo.optString("IDCard");
                                path = jo.optString("PicPath");

                                oList.add(realName);
                                oList.add(sex);
                                oList.add(age);
                                oList.add(phone);
                                oList.add(email);
                                oList.add(card);
                            }
                            // setTextViews receives the field list before setText receives the
                            // picture path.
                            mineView.setTextViews(oList);
                            mineView.setText(path);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                , user);
    }

    /**
     * 获得排名信息
     */
    @Override
    public void getRanking(String username, String type, String url, Context context, MineView mv) {
        // The username and ranking type travel together as the body of the "getRankNo" request.
        RankingBean bean = new RankingBean(username, type);
        UtilNet.request("getRankNo", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();

                    // These six lists are filled in step, so index i of every list describes array
                    // element i. For example, element 2's rank is no.get(2) and its like count is
                    // likenums.get(2).
                    List<String> no = new ArrayList<>();
                    List<String> username = new ArrayList<>();
                    List<String> path = new ArrayList<>();
                    List<String> likenums = new ArrayList<>();
                    List<String> likestates = new ArrayList<>();
                    List<String> jifen = new ArrayList<>();
                    JSONArray ja = new JSONArray(s);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = (JSONObject) ja.get(i);

                        no.add(jo.optString("RowNo"));
                        username.add(jo.optString("UserName"));
                        path.add(jo.optString("PicPath"));
                        likenums.add(jo.optString("LikeNum"));
                        likestates.add(jo.optString("LikeStatus"));
                        jifen.add(jo.optString("Exper"));
                    }
                    // The Exper values go to setTextViews first. The other five lists then go to
                    // setoList in the order rank, name, picture, like count, like status.
                    mv.setTextViews(jifen);
                    mv.setoList(no, username, path, likenums, likestates);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, bean);
    }

    /**
     * 关注用户
     */
    @Override
    public void getFollow(String usernmae, String tousername, String url, Context context, OnclikListenerResult or) {

        // Creates a fresh Network service bound to the given url on every call.
        Network net = NetworkUtil.create(url).create(Network.class);
        // subscribeOn(io) keeps the request off the main thread, and observeOn(main) delivers
        // success on the main thread so the listener can update the UI.
        net.getRankFollow(new RankingFollow(usernmae, tousername))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Message>(context) {
            @Override
            public void success(Message data, Disposable disposable) {


                // Success is recognised only by an exact match with this server text. Any other
                // wording, including a different success message, goes to Failed with the whole
                // Message.
                if (data.getMessage().equals("新增关注成功")) {
                    or.Success(context);

                } else {
                    or.Failed(data, context);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    @Override
    public void caneclFollow(String username, String tousername, String url, Context context, OnclikListenerResult or) {
        // Follows the same url-bound service path as getFollow, but the reply goes through init
        // instead of being checked here.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.cancelRankFollow(new RankingFollow(username, tousername)), or);

    }

    /**
     * 点赞
     */
    @Override
    public void dianzan(String username, String tousername, String url, Context context, OnclikListenerResult or) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // Builds the like request with the same two-user body used for follow and unfollow.
        Observable<Message> me = net.dianzan(new RankingFollow(username, tousername));

        // Subscribing is what sends the like. The reply Message arrives on the main thread and its
        // handler passes nothing on.
        me.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Message>(context) {
                    @Override
                    public void success(Message data, Disposable disposable) {

                    }
                });

    }

    /**
     * 关注状态
     */
    @Override
    public void concernStaus(String username, String tousername, String url, Context context, MineView mineView) {
        // Asks for the follow status between username and tousername with the same two-user body
        // as follow.
        Network net = NetworkUtil.create(url).create(Network.class);
        net.concernStaus(new RankingFollow(username, tousername))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();

                            // Each array element adds one ConcernStatus string, so the list length
                            // equals the number of elements returned.
                            JSONArray ja = new JSONArray(s);
                            List<String> oList = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                String concern = ((JSONObject) ja.get(i)).optString("ConcernStatus");
                                oList.add(concern);

                            }
                            mineView.setTextViews(oList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 意见反馈
     */
    @Override
    public void getFeedback(String username, String content, String url, Context context, OnclikListenerResult or) {
        // The username and feedback text are sent under the "getFeedback" key.
        FeedbackBean bean = new FeedbackBean(username, content);
        UtilNet.request("getFeedback", new BaseObserver<Message>(context, true) {
            @Override
            public void success(Message data, Disposable disposable) {
                // As in getFollow, only this exact reply text counts as success; everything else
                // is handed to Failed.
                if (data.getMessage().equals("新增意见反馈成功")) {
                    or.Success(context);

                } else {
                    or.Failed(data, context);

                }
            }
        },bean);
    }

    /**
     * 修改真实姓名
     */
    @Override
    public void updateName(String username, String realname, String url, Context context, OnclikListenerResult or) {
        // Each profile update below follows this pattern: build a one-purpose body, obtain the
        // matching Observable<Message> and let init subscribe and report the reply.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.updateName(new UpdateInfo(username, realname)), or);
    }

    /**
     * 修改电话号码
     */
    @Override
    public void updatePhone(String username, String psd, String phone, String code, Context context, String url, OnclikListenerResult or) {
        // This signature takes context before url, the reverse of updateName. Callers passing both
        // as positional arguments must keep that order. The body carries username, password, new
        // phone and code in that constructor order.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.updatePhone(new UpdatePhoneBean(username, psd, phone, code)), or);
    }

    /**
     * 修改邮箱
     */
    @Override
    public void updateEmaile(String username, String email, String url, Context context, OnclikListenerResult result) {

        // Same pattern as updateName, with the new email in an UpdateEmailBean.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.updateEmail(new UpdateEmailBean(username, email)), result);
    }

    /**
     * 修改身份证
     */
    @Override
    public void updateIDCard(String username, String idcard, Context context, String url, OnclikListenerResult or) {

        // Like updatePhone, this signature lists context before url.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.updateIDcard(new UpdateIDCard(username, idcard)), or);
    }

    /**
     * 修改性别
     */
    @Override
    public void updateSex(String username, String sex, Context context, String url, OnclikListenerResult or) {
        // Sends the sex value as a string exactly as given; no check is made here.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.updateSex(new UpdateSex(username, sex)), or);
    }

    /**
     * 修改 年龄
     */
    @Override
    public void updateAge(String username, String age, Context context, String url, OnclikListenerResult or) {
        // The age is passed as a string and sent unchanged.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.updateAge(new UpdateAge(username, age)), or);
    }

    /**
     * 修改密码
     */
    @Override
    public void updatePsd(String username, String oldpsd, String newpsd, String code, Context context, String url, OnclikListenerResult or) {
        // The old password, new password and code all go into one UpdatePsdBean, in the
        // constructor order shown.
        Network net = NetworkUtil.create(url).create(Network.class);
        init(context, net.updatePsd(new UpdatePsdBean(username, oldpsd, newpsd, code)), or);
    }

    /**
     * 获取未学习的课程
     */
    @Override
    public void getNoStudyCourse(String username, String url, Context context, MineView mv) {
        // Only the NotPicPath values, one per element in server order, reach setTextViews.
        Network net = NetworkUtil.create(url).create(Network.class);
        net.noStudyCourse(new User(username))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            List<String> oList = new ArrayList<>();
                            List<String> name = new ArrayList<>();

                            JSONArray ja = new JSONArray(s);
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = (JSONObject) ja.get(i);
                                oList.add(jo.optString("NotPicPath"));
                                name.add(jo.optString("StaffPositionName"));

                            }

                            mv.setTextViews(oList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取已学习的课程
     */
    @Override
    public void getYesStudyCourse(String username, String url, Context context, MineView mv) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // Mirrors getNoStudyCourse but reads the PicPath key, so the view gets one picture path
        // per studied-course element.
        net.yesStudyCourse(new User(username)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();


                            List<String> oList = new ArrayList<>();
                            List<String> name = new ArrayList<>();

                            JSONArray ja = new JSONArray(s);
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = (JSONObject) ja.get(i);
                                oList.add(jo.optString("PicPath"));
                                name.add(jo.optString("StaffPositionName"));

                            }
                            mv.setTextViews(oList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取打卡题目
     */
    @Override
    public void clockQuestion(String username, String url, Context context, ChallengeView mv) {
        // This observer is built without the second flag that most other calls pass.
        Network net = NetworkUtil.create(url).create(Network.class);
        net.clockQuestion(new User(username))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        // Created outside the try, so setList still runs after a parse failure.
                        // For example, if the third element fails, the first two parsed problems
                        // are delivered and the rest are dropped.
                        ArrayList<Problem> problems = new ArrayList<>();

                        try {
                            String s = data.string();
                            JSONArray ja = new JSONArray(s);
                            // getJSONObject throws if an element is not an object, which ends the
                            // loop through the catch below.
                            for (int i = 0; i < ja.length(); i++) {

                                ArrayList<AnswerList> answers = new ArrayList<>();
                                JSONObject jo = ja.getJSONObject(i);

                                String queseid = jo.optString("ProblemNo");

                                String problemType = jo.optString("ProblemType");
                                String problemContent = jo.optString("ProblemContent");
                                String rowNo = jo.optString("RowNo");
                                // The answers arrive as a string holding JSON array text and are
                                // parsed a second time below. A missing key gives an empty string,
                                // which new JSONArray rejects, ending the loop at that problem.
                                String answerList = jo.optString("AnswerList");
                                String grade = jo.optString("Grade");

                                JSONArray answerarry = new JSONArray(answerList);
                                for (int j = 0; j < answerarry.length(); j++) {
                                    JSONObject answerobject = answerarry.getJSONObject(j);
                                    // Each answer is created with 0 and an empty string for its
                                    // last two constructor arguments; only AnswerNo and
                                    // AnswerContent come from the server.
                                    AnswerList al = new AnswerList(answerobject.optString("AnswerNo"), answerobject.optString("AnswerContent"), 0, "");
                                    answers.add(al);
                                }
                                // A fresh answers list is made for every problem, so problems
                                // never share an answer list.
                                Problem problem = new Problem();


                                problem.setProblemNo(queseid);
                                problem.setProblemType(problemType);
                                problem.setProblemContent(problemContent);
                                problem.setAnswerList(answers);
                                problem.setRowNo(rowNo);
                                problem.setGrade(grade);
                                problems.add(problem);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when the try failed, so the view always receives a list,
                        // possibly empty.
                        mv.setList(problems);

                    }
                });
    }

    @Override
    public void getExp(String username, String url, Context context, MineView mv) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // Each array element adds six entries in order: RoleName, Exper, NextExper, DayPlayTimes,
        // AllPlayTimes, PicPath. With one element, index 1 is the current experience and index 2
        // the next threshold.
        net.getExp(new User(username)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();

                            List<String> oList = new ArrayList<>();

                            JSONArray ja = new JSONArray(s);
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);

                                oList.add(jo.optString("RoleName"));
                                oList.add(jo.optString("Exper"));
                                oList.add(jo.optString("NextExper"));
                                oList.add(jo.optString("DayPlayTimes"));
                                oList.add(jo.optString("AllPlayTimes"));
                                oList.add(jo.optString("PicPath"));

                            }
                            // The flat list is passed as setoList's first argument, with the other
                            // four slots left null.
                            mv.setoList(oList, null, null, null, null);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getPassSituation(String username, String url, Context context, MineView mv) {
        Network net = NetworkUtil.create(url).create(Network.class);
        // Each element adds six entries: StaffPositionName, NeedPassSection, HasPassSection,
        // IsNotPass, IsNotTimerPass, LastDate. A view reading element k's values should start at
        // index 6k.
        net.getPassSituation(new User(username))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            JSONArray ja = new JSONArray(s);
                            List<String> oList = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = (JSONObject) ja.get(i);
                                String jop = jo.optString("StaffPositionName");
                                String needstudy = jo.optString("NeedPassSection");
                                String finishsection = jo.optString("HasPassSection");
                                String marry = jo.optString("IsNotPass");
                                String time = jo.optString("IsNotTimerPass");
                                String lastData = jo.optString("LastDate");

                                oList.add(jop);
                                oList.add(needstudy);
                                oList.add(finishsection);
                                oList.add(marry);
                                oList.add(time);
                                oList.add(lastData);

                            }
                            mv.setTextViews(oList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取我的笔记
     */
    @Override
    public void getMynotes(String username, String url, Context context, MineInfoView miv) {
        Network net = NetworkUtil.create(url).create(Network.class);
        net.getMyNOtes(new User(username))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();

                            // Three index-aligned lists, one entry per note element: section name,
                            // picture path and creation date.
                            List<String> name = new ArrayList<>();
                            List<String> picpath = new ArrayList<>();
                            List<String> lastdate = new ArrayList<>();

                            JSONArray ja = new JSONArray(s);
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);

                                String sectionname = jo.optString("SectionName");
                                String picPath = jo.optString("PicPath");
                                String createDate = jo.optString("CreateDate");

                                picpath.add(picPath);
                                name.add(sectionname);
                                lastdate.add(createDate);
                            }

                            // setStringList receives the names first, then the pictures, then the
                            // dates, in a different order from the adds in the loop above.
                            miv.setStringList(name, picpath, lastdate);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取收藏的文章
     */
    @Override
    public void getMyFavorite(String username, String url, Context context, MineView miv) {
        // Every favourite element adds one entry to each of six index-aligned lists.
        Network net = NetworkUtil.create(url).create(Network.class);
        net.getFavorite(new User(username))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();

                            JSONArray ja = new JSONArray(s);
                            List<String> name = new ArrayList<>();
                            List<String> imagepath = new ArrayList<>();
                            List<String> articname = new ArrayList<>();
                            List<String> articrow = new ArrayList<>();
                            List<String> createdate = new ArrayList<>();
                            List<String> ids = new ArrayList<>();


                            for (int i = 0; i < ja.length(); i++) {

                                JSONObject jo = ja.getJSONObject(i);
                                String sectionName = jo.optString("SectionName");
                                String picPath = jo.optString("PicPath");
                                String articleName = jo.optString("ArticleName");
                                String articleRow = jo.optString("ArticleRow");
                                String id = jo.optString("ArticleId");
                                String create = jo.optString("CreateDate");

                                name.add(sectionName);
                                imagepath.add(picPath);
                                articname.add(articleName);
                                articrow.add(articleRow);
                                createdate.add(create);
                                ids.add(id);
                            }

                            // The article ids go to setTextViews on their own, before the other
                            // lists.
                            miv.setTextViews(ids);

                            // The argument order here puts creation dates before article rows,
                            // which differs from the order the lists are declared. Keep it in step
                            // with what the view's setoList expects.
                            miv.setoList(name, imagepath, articname, createdate, articrow);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取打卡状态
     */
    @Override
    public void getDakaStatus(String username, Context context, ChallengeView challengeView) {
        // Sent under the "getDakaStatus" key with the username as the only body field.
        User user = new User(username);
        UtilNet.request("getDakaStatus", new BaseObserver<ResponseBody>(context) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();

                    JSONArray ja = new JSONArray(s);
                    List<String> oList = new ArrayList<>();
                    // Each element adds two entries, PunchCardStatus then DoCount, so with one
                    // element index 0 is the status and index 1 the count.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        oList.add(jo.optString("PunchCardStatus"));
                        oList.add(jo.optString("DoCount"));
                    }

                    // Only the first list argument is filled; the second is null.
                    challengeView.setTextoList(oList, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },user);

    }


    /**
     * 获取观看视频的日期和次数
     */
    @Override
    public void getWatchTvTime(String tousername, Context context, MineView miv) {

        // The body reuses the two-user follow shape, with an empty first name and the user being
        // looked up as the target.
        RankingFollow follow = new RankingFollow("",tousername);
        UtilNet.request("getWatchTvTime", new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();

                    JSONArray ja = new JSONArray(s);
                    List<String> date = new ArrayList<>();
                    List<String> studytimes = new ArrayList<>();
                    // Dates and play counts are added in step, so date i belongs to count i.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        date.add(jo.optString("CreateDate"));
                        studytimes.add(jo.optString("PlayTimes"));
                    }

                    // The dates and counts fill the first two setoList slots; the remaining three
                    // are null.
                    miv.setoList(date, studytimes, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },follow);

    }


    /**
     * 订阅请求并把服务端返回的消息交给 Failed 回调
     */
    public void init(Context context, Observable<Message> me, OnclikListenerResult or) {
        // Shared by unfollow and every profile update. The request runs on the io scheduler and
        // the reply arrives on the main thread. No message text is checked here, unlike getFollow
        // and getFeedback, so the listener must read the Message to decide the outcome.
        me.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Message>(context, true) {
                    @Override
                    public void success(Message data, Disposable disposable) {
                        or.Failed(data, context);
                    }
                });
    }


}
