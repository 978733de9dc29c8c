/*
 * Fetches course, article, note, collect, quiz and ranking data for sections and hands the parsed
 * results to view callbacks. Each method builds a request bean and sends it one of two ways:
 * through UtilNet.request under a string key, or through a Network proxy built from the given url
 * and subscribed with work on the io scheduler and results on the Android main thread. Read calls
 * turn the JSON array body into either one flat list of strings or several parallel lists whose
 * entries share an index per record. Write calls (notes, collecting) all go through init, and quiz
 * question lists go through json. Parse errors are printed and swallowed, so in most methods the
 * view callback simply does not fire.
 */
package com.lanmetix.yishionbusinessschool.mode;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanmetix.yishionbusinessschool.api.Network;
import com.lanmetix.yishionbusinessschool.api.Section;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.api.listener.OneListParm;
import com.lanmetix.yishionbusinessschool.api.listener.OneTextView;
import com.lanmetix.yishionbusinessschool.api.listener.SectionView;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.AddNote;
import com.lanmetix.yishionbusinessschool.bean.AnswerList;
import com.lanmetix.yishionbusinessschool.bean.ChallengeBean;
import com.lanmetix.yishionbusinessschool.bean.ChallengeResult;
import com.lanmetix.yishionbusinessschool.bean.ChallengeResultInfo;
import com.lanmetix.yishionbusinessschool.bean.CollectCount;
import com.lanmetix.yishionbusinessschool.bean.CourseInfoBean;
import com.lanmetix.yishionbusinessschool.bean.DeleteNote;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.NoteList;
import com.lanmetix.yishionbusinessschool.bean.Problem;
import com.lanmetix.yishionbusinessschool.bean.ProblemInfoBean;
import com.lanmetix.yishionbusinessschool.bean.SearchBean;
import com.lanmetix.yishionbusinessschool.bean.ShouCang;
import com.lanmetix.yishionbusinessschool.bean.UpdateNoteBean;
import com.lanmetix.yishionbusinessschool.util.NetworkUtil;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.vov.vitamio.utils.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless apart from the shared instance, so every method depends only on its arguments and the
 * response it receives.
 */
public class SectionMode implements Section {

    /**
     * The single shared instance; it stays null until the first getInstance call creates it.
     */
    private static SectionMode instance = null;

    /**
     * Private so that instances can only come from getInstance.
     */
    private SectionMode() {
    }

    public static SectionMode getInstance() {
        // Double-checked creation: the outer check avoids taking the lock once the instance
        // exists, and the inner check stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (SectionMode.class) {
                if (instance == null) {
                    instance = new SectionMode();
                }
            }
        }
        return instance;
    }

    /**
     * 父类的课程详情
     *
     * @param username
     * @param sectionName
     * @param context
     * @param url
     * @param sectionView
     */
    @Override
    public void getCourseInfo(final String username, String sectionName, Context context, String url, final SectionView sectionView) {
        // The url parameter is not used on this path; the request goes through UtilNet under the
        // "getCourseInfo" key with this bean as its body.
        CourseInfoBean infoBean = new CourseInfoBean(username, sectionName);
        UtilNet.request("getCourseInfo", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    JSONArray ja = new JSONArray(s);
                    // Each record is flattened into six consecutive entries (picture path, section
                    // name, article count, about text, course name, has-problem flag), so record k
                    // starts at index 6k; with two records the list holds 12 entries and the
                    // second course name is at index 10.
                    List<String> oList = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        oList.add(jo.optString("PicPath"));
                        oList.add(jo.optString("SectionName"));
                        oList.add(jo.optString("ArticleNum"));
                        oList.add(jo.optString("SectionAbout"));
                        // Unlike the other fields this uses getString, which throws when
                        // CourseName is absent; the exception lands in the catch below and setList
                        // is never called.
                        oList.add(jo.getString("CourseName"));
                        oList.add(jo.optString("HasProblem"));
                    }
                    // Called once after all records are read; an empty array delivers an empty
                    // list.
                    sectionView.setList(oList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, infoBean);
    }

    /**
     * 视音列表
     * the interface for section get collect conut
     */
    @Override
    public void getCollect(String username, String sectionName, Context context, String url, final SectionView sectionView) {

        CourseInfoBean infoBean = new CourseInfoBean(username, sectionName);
        UtilNet.request("getCollectList", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {

                try {
                    String s = data.string();
                    JSONArray ja = new JSONArray(s);
                    // Four parallel lists filled in step, so index i in each refers to the same
                    // article record.
                    List<String> id = new ArrayList<>();
                    List<String> name = new ArrayList<>();
                    List<String> number = new ArrayList<>();
                    List<String> ispass = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        String articleId = jo.optString("ArticleId");
                        String articleName = jo.optString("ArticleName");
                        String articleRow = jo.optString("ArticleRow");
                        ispass.add(jo.optString("IsNotPass"));
                        id.add(articleId);
                        name.add(articleName);
                        number.add(articleRow);
                    }

                    // The pass flags go out first through setText with an empty text, then the id,
                    // name and row lists; a view that combines them must accept this order.
                    sectionView.setText("", ispass);
                    sectionView.setList(id, name, number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, infoBean);
    }

    /**
     * 视音课程  播放器获取信息
     *
     * @param username
     * @param articleId
     * @param context
     * @param url
     * @param oneListParm
     */
    @Override
    public void getCollectCount(String username, String articleId, Context context, String url, final OneListParm oneListParm) {
        // Unlike the UtilNet calls, this builds a Network proxy directly from the given url and
        // subscribes to it here.
        Network namenetwork = NetworkUtil.create(url).create(Network.class);
        Observable<ResponseBody> o = namenetwork.getCollectCount(new CollectCount(username, articleId));
        // observeOn puts the success callback on the main thread so the listener can touch views;
        // subscribeOn runs the request itself on the io scheduler.
        o.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        try {
                            String s = data.string();
                            JSONArray ja = new JSONArray(s);
                            // Five entries per record (pass flag, collect count, play count, file
                            // path, has-problem flag), so the file path of record k sits at index
                            // 5k+3.
                            List<String> oLit = new ArrayList<>();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                oLit.add(jo.optString("IsNotPass"));
                                oLit.add(jo.optString("CollectNum"));
                                oLit.add(jo.optString("PlayNum"));
                                oLit.add(jo.optString("FilePath"));
                                oLit.add(jo.optString("HasProblem"));
                            }
                            oneListParm.setList(oLit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 测验界面
     * the interface for section get challenge
     *
     * @param paperId
     * @param username
     * @param context
     * @param url
     * @param challengeView
     */
    @Override
    public void getChallenge(String username, String paperId, String csatype, Context context, String url, final ChallengeView challengeView) {
        ChallengeBean bean = new ChallengeBean(username, paperId, csatype);
        UtilNet.request("getChallenge", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                // Flag 0 makes json skip the Checked field, so every answer is built with
                // isChecked 0, which fits a fresh quiz with nothing chosen yet.
                json(data, 0, challengeView);
            }
        }, bean);
    }

    /**
     * 获取测验信息
     *
     * @param paperId
     * @param username
     * @param context
     * @param url
     * @param oneListParm
     */
    @Override
    public void getProblemInfo(String username, String paperId, String csatype, Context context, String url, final OneListParm oneListParm) {
        ChallengeBean bean = new ChallengeBean(username, paperId, csatype);
        UtilNet.request("getProblemInfo", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // Uses Gson to map each array element onto ProblemInfoBean instead of reading
                    // fields by hand.
                    Gson gson = new Gson();
                    // Four entries per record: pass percent, problem count, answer time and do
                    // count, in that order.
                    List<String> oList = new ArrayList<>();
                    JsonParser parser = new JsonParser();  //创建JSON解析器
                    JsonArray ja = parser.parse(s).getAsJsonArray();
                    for (int i = 0; i < ja.size(); i++) {
                        JsonElement element = ja.get(i);
                        ProblemInfoBean infoBean = gson.fromJson(element, ProblemInfoBean.class);
                        String percent = infoBean.getPassPercent();
                        String problemcount = infoBean.getProblemCount();
                        String answerTime = infoBean.getAnswerTime();
                        oList.add(percent);
                        oList.add(problemcount);
                        oList.add(answerTime);
                        oList.add(infoBean.getDoCount());
                    }
                    oneListParm.setList(oList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, bean);
    }

    /**
     * 笔记列表
     * the interface for section get note list
     *
     * @param userId
     * @param collectId
     * @param context
     * @param url
     * @param sectionView
     */
    @Override
    public void getNoteList(String userId, String collectId, Context context, String url, final SectionView sectionView) {
        // The note list request reuses the CollectCount bean, with the user id and collect id in
        // its two slots.
        CollectCount count = new CollectCount(userId, collectId);
        UtilNet.request("getNotesList", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // Three parallel lists, so id, content and creation date at the same index
                    // belong to one note.
                    List<String> notesId = new ArrayList<>();
                    List<String> notesContent = new ArrayList<>();
                    List<String> notesDate = new ArrayList<>();

                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();  //创建JSON解析器
                    JsonArray ja = parser.parse(s).getAsJsonArray();
                    for (int i = 0; i < ja.size(); i++) {
                        JsonElement element = ja.get(i);
                        NoteList noteList = gson.fromJson(element, NoteList.class);
                        notesId.add(noteList.getNotesId());
                        notesContent.add(noteList.getNotesContent());
                        notesDate.add(noteList.getCreateDate());
                    }
                    // One call delivers all three lists; an empty array yields three empty lists.
                    sectionView.setList(notesId, notesContent, notesDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, count);
    }

    /**
     * 增加笔记
     *
     * @param articleid
     * @param notesuserid
     * @param notescontent
     * @param context
     * @param url
     */
    @Override
    public void addNote(String articleid, String notesuserid, String notescontent, Context context, String url, OnclikListenerResult result) {
        Network network = NetworkUtil.create(url).create(Network.class);
        // The Message observable is handed to init, which decides between Success and Failed from
        // the message text.
        init(context, network.addNote(new AddNote(articleid, notesuserid, notescontent)), result);
    }

    /**
     * 删除笔记
     *
     * @param noteid
     * @param context
     * @param url
     */
    @Override
    public void deleteNote(String noteid, Context context, String url, OnclikListenerResult result) {
        Network network = NetworkUtil.create(url).create(Network.class);
        // Same init path as addNote, so the listener sees Success only when the server message
        // contains the success marker.
        init(context, network.deleteNote(new DeleteNote(noteid)), result);
    }

    /**
     * 修改笔记
     *
     * @param noteid
     * @param noteContent
     * @param context
     * @param url
     */
    @Override
    public void updateNote(String noteid, String noteContent, Context context, String url, final OnclikListenerResult result) {
        Network network = NetworkUtil.create(url).create(Network.class);
        // Also routed through init; the final modifier on result has no effect on this path.
        init(context, network.updateNote(new UpdateNoteBean(noteid, noteContent)), result);
    }

    /**
     * 获取收藏状态
     *
     * @param flag
     * @param articleId
     * @param userId
     * @param url
     * @param context
     * @param sectionView
     */
    @Override
    public void getShouCangStatus(String flag, String articleId, String userId, String url, Context context, final SectionView sectionView) {
        // The flag passes through as the first ShouCang field alongside the article and user ids.
        ShouCang cang = new ShouCang(flag, articleId, userId);
        UtilNet.request("getShoucangStatus", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    JSONArray ja = new JSONArray(data.string());
                    // Two entries per record, collect count then collect status, so a single
                    // record gives a two-entry list.
                    List<String> oList = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        String collectNum = jo.optString("CollectNum");
                        String collectStatus = jo.optString("CollectStatus");
                        oList.add(collectNum);
                        oList.add(collectStatus);
                    }
                    sectionView.setList(oList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, cang);
    }

    /**
     * the interface for get shoucang status
     *
     * @param id
     * @param userId
     * @param url
     * @param context
     * @param oneTextView
     */
    @Override
    public void getShoucang(String id, String userId, String url, Context context, final OneTextView oneTextView) {
        // Same ShouCang bean as getShouCangStatus but with an empty flag.
        ShouCang cang = new ShouCang("", id, userId);
        UtilNet.request("getShouchang", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // Starts as null and is overwritten by each record, so only the last record's
                    // status reaches the view; an empty array passes null to setText.
                    String collectStatus = null;
                    JSONArray ja = new JSONArray(s);
                    for (int i = 0; i < ja.length(); i++) {
                        collectStatus = ja.getJSONObject(i).optString("CollectStatus");
                    }
                    oneTextView.setText(collectStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, cang);
    }

    /**
     * 获取测试结果相关数据
     *
     * @param id
     * @param userId
     * @param context
     * @param url
     * @param oneListParm
     */
    @Override
    public void getChallengeResultInfo(String userId, String id, String docount, String csatype, String url, Context context, final OneListParm oneListParm) {
        // Argument order into the bean is user id, paper id, do count, quiz type, which differs
        // from this method's parameter order.
        ChallengeResultInfo resultInfo = new ChallengeResultInfo(userId, id, docount, csatype);
        UtilNet.request("getChallengeResultInfo", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    JSONArray ja = new JSONArray(s);
                    // Five entries per record: problem count, right-answer count, attempt count,
                    // the Expe field and total grade.
                    List<String> oList = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        String problemNum = jo.optString("ProblemNum");
                        String answertrue = jo.optString("RightProblemNum");
                        String doTimes = jo.optString("DoTimes");
                        String expe = jo.optString("Expe");
                        String sumGrade = jo.optString("SumGrade");
                        oList.add(problemNum);
                        oList.add(answertrue);
                        oList.add(doTimes);
                        oList.add(expe);
                        oList.add(sumGrade);
                    }
                    oneListParm.setList(oList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, resultInfo);
    }


    /**
     * 答题接口
     * getChallengeResult
     *
     * @param paperId
     * @param username
     * @param csatype
     * @param docount
     * @param problemnum
     * @param context
     * @param url
     * @param result
     */
    @Override
    public void getChallengeResult(String username, String paperId, String csatype, String docount, String problemnum, String url, Context context, final OnclikListenerResult result) {
        Network network = NetworkUtil.create(url).create(Network.class);
        // Uses the direct Network proxy rather than UtilNet, and the response is already a Message
        // object instead of a raw body.
        Observable<Message> observable = network.getChallengeResult(new ChallengeResult(username, paperId, csatype, docount, problemnum));
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Message>(context, true) {
                    @Override
                    public void success(Message data, Disposable disposable) {
                        // An exact match against one fixed pass message, unlike init's substring
                        // test, so any other text (including a different success wording) goes to
                        // Failed with the Message attached.
                        if (data.getMessage().equals("您通过测试啦！")) {
                            result.Success(context);
                        } else {
                            result.Failed(data, context);
                        }
                    }
                });
    }

    /**
     * 该接口一次则为答题 获取明细和正确答案
     *
     * @param paperId
     * @param username
     * @param context
     * @param url
     * @param challengeView
     */
    @Override
    public void getChallengeResultProblemAndAnswer(String username, String paperId, String docount, String csatype, final Context context, String url, final ChallengeView challengeView) {
        Network network = NetworkUtil.create(url).create(Network.class);
        // Built with the same ChallengeResultInfo bean as getChallengeResultInfo, with username
        // and paperId in the user and id slots.
        Observable<ResponseBody> observable = network.getChallengeResultProblemAndAnswer(new ChallengeResultInfo(username, paperId, docount, csatype));
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>(context, true) {
                    @Override
                    public void success(ResponseBody data, Disposable disposable) {
                        // Flag 1 makes json read each answer's Checked value, so the view can show
                        // the user's earlier choices next to the correct answers.
                        json(data, 1, challengeView);
                    }
                });

    }

    /**
     * 加入收藏
     *
     * @param id
     * @param userId
     * @param context
     * @param url
     * @param result
     */
    @Override
    public void addCollecCount(String id, String userId, Context context, String url, OnclikListenerResult result) {
        Network network = NetworkUtil.create(url).create(Network.class);
        // The empty first argument fills the ShouCang flag slot, matching getShoucang.
        init(context, network.addColleCount(new ShouCang("", id, userId)), result);
    }

    /**
     * 搜索接口
     *
     * @param username
     * @param name
     * @param context
     * @param sectionView
     */
    @Override
    public void getAllCollect(String username, String name, Context context, SectionView sectionView) {
        SearchBean search = new SearchBean(username, name);
        // The only request in this class that passes false rather than true as BaseObserver's
        // second argument.
        UtilNet.request("getAllCollect", new BaseObserver<ResponseBody>(context, false) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // Three parallel lists; the third carries RowNum, where the section article
                    // list reads ArticleRow.
                    List<String> id = new ArrayList<>();
                    List<String> name = new ArrayList<>();
                    List<String> row = new ArrayList<>();
                    JSONArray ja = new JSONArray(s);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        id.add(jo.optString("ArticleId"));
                        name.add(jo.optString("ArticleName"));
                        row.add(jo.optString("RowNum"));
                    }
                    sectionView.setList(id, name, row);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, search);
    }

    /**
     * 排行
     *
     * @param csatype
     * @param context
     * @param sectionView
     */
    @Override
    public void getPlayRank(String csatype, Context context, final SectionView sectionView) {
        // The quiz type is carried in ShouCang's first slot with empty article and user ids,
        // reusing that bean for the rank request.
        ShouCang bean = new ShouCang(csatype, "", "");
        UtilNet.request("getPlayRank", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    JSONArray ja = new JSONArray(s);
                    List<String> id = new ArrayList<>();
                    List<String> name = new ArrayList<>();
                    // The third list holds total play counts, so the view receives id, name and
                    // play count per ranked article at matching indices.
                    List<String> playnum = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        id.add(jo.optString("ArticleId"));
                        name.add(jo.optString("ArticleName"));
                        playnum.add(jo.optString("TotalPlayNum"));
                    }
                    sectionView.setList(id, name, playnum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, bean);
    }


    /**
     * Shared result handler for addNote, deleteNote, updateNote and addCollecCount: it subscribes
     * on io, observes on the main thread and maps the returned Message to one of the two listener
     * calls.
     */
    public void init(Context context, Observable<Message> observable, final OnclikListenerResult result) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Message>(context, true) {
                    @Override
                    public void success(Message data, Disposable disposable) {
                        // A substring test on the success marker, so any message containing it
                        // counts as success and every other message, including an empty one, goes
                        // to Failed.
                        if (data.getMessage().contains("成功")) {
                            result.Success(context);
                        } else {
                            result.Failed(data, context);
                        }
                    }
                });
    }

    /**
     * 解析
     *
     * @param body
     * @param flag
     * @param challengeView
     */
    public void json(ResponseBody body, int flag, final ChallengeView challengeView) {
        // Created outside the try so the view still gets whatever was parsed before a failure; if
        // the third record throws, two problems are delivered.
        ArrayList<Problem> problems = new ArrayList<>();
        try {
            String s = body.string();
            JSONArray ja = new JSONArray(s);
            for (int i = 0; i < ja.length(); i++) {
                // A new answer list per question, so answers never carry over from one problem to
                // the next.
                ArrayList<AnswerList> answers = new ArrayList<>();
                JSONObject jo = ja.getJSONObject(i);
                String queseid = jo.optString("ProblemNo");
                String problemType = jo.optString("ProblemType");
                String problemContent = jo.optString("ProblemContent");
                String rowNo = jo.optString("RowNo");
                // AnswerList arrives as a string holding a nested JSON array, which is parsed
                // again below; when the field is missing optString gives an empty string, the
                // JSONArray constructor throws, and parsing stops at this record.
                String answerList = jo.optString("AnswerList");
                String grade = jo.optString("Grade");
                JSONArray answerarry = new JSONArray(answerList);
                // Logs the raw answer array text of each question.
                Log.e("问题集合:" + answerList);

                for (int j = 0; j < answerarry.length(); j++) {
                    JSONObject answerobject = answerarry.getJSONObject(j);
                    // Stays 0 when flag is 0, so fresh quizzes show no selected answers.
                    int isChecked = 0;
                    if (flag == 1) {
                        // Integer.valueOf throws when Checked is missing or not a number; the
                        // catch then ends parsing and only the problems completed before this one
                        // reach the view.
                        isChecked = Integer.valueOf(answerobject.optString("Checked"));
                    }
                    AnswerList answerList1 = new AnswerList(answerobject.optString("AnswerNo"), answerobject.optString("AnswerContent"),
                            isChecked, answerobject.optString("PicPath"));
                    answers.add(answerList1);
                }
                // The problem fields are copied straight from the record; only the answer list is
                // built here.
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
        // Outside the try, so setList is called on every path: with all problems, with a partial
        // list after an error, or with an empty list.
        challengeView.setList(problems);
    }
}
