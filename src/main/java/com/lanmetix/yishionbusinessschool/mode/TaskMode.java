/*
 * Serves the task screens by sending each request through UtilNet.request under a fixed operation
 * name, with a bean built from the arguments, and passing results back through callbacks. List
 * requests read the raw response body as a JSON array and copy string fields into parallel lists
 * handed to TaskView. Action requests compare the returned Message text with one fixed success
 * string and call OnclikListenerResult.Success or Failed. The helpers getTaskCollect and
 * getTaskAnswerCollect do the parsing for several requests. A single lazily created instance is
 * reached through getInstance and keeps no per-request state.
 */
package com.lanmetix.yishionbusinessschool.mode;

import android.content.Context;
import android.util.Log;

import com.vondear.rxtool.view.RxToast;
import com.lanmetix.yishionbusinessschool.api.TaskAll;
import com.lanmetix.yishionbusinessschool.api.TaskView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.AddTask;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.MyTaskAllBean;
import com.lanmetix.yishionbusinessschool.bean.MyTaskAnswer;
import com.lanmetix.yishionbusinessschool.bean.TaskAdoptBean;
import com.lanmetix.yishionbusinessschool.bean.TaskresponseBean;
import com.lanmetix.yishionbusinessschool.bean.User;
import com.lanmetix.yishionbusinessschool.bean.VoteBean;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskMode implements TaskAll {
    /**
     * Set on the first getInstance call; the class has no other fields, so this one object carries
     * nothing from one request to the next.
     */
    private static TaskMode instance = null;

    private TaskMode() {
    }

    /**
     * Tests the field once without the lock and again inside the class lock, so two threads that
     * reach the lock together do not both construct an instance.
     */
    public static TaskMode getInstance() {
        if (instance == null) {
            synchronized (TaskMode.class) {
                if (instance == null) {
                    instance = new TaskMode();
                }
            }
        }
        return instance;
    }


    /**
     * @param username 用户名
     * @param context
     * @param taskView
     */
    @Override
    public void getTaskPublistInfo(String username, Context context, TaskView taskView) {
        User user = new User(username);
        // Each array element adds three entries in the fixed order BCDesc, BranchId, RealName, so
        // two elements give a six-entry list where element k sits at indexes 3k to 3k+2; a missing
        // key becomes an empty string through optString.
        UtilNet.request("getTaskPublishInfo", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    // string() consumes the response body, so it is read once here and the text is
                    // reused for parsing.
                    String s = data.string();
                    List<String> oList = new ArrayList<>();
                    JSONArray ja = new JSONArray(s);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        String bcdesc = jo.optString("BCDesc");
                        String branchid = jo.optString("BranchId");
                        String realname = jo.optString("RealName");
                        oList.add(bcdesc);
                        oList.add(branchid);
                        oList.add(realname);
                    }
                    taskView.setOneList(oList);
                } catch (Exception e) {
                    // A parse failure only prints the trace; setOneList is then never called and
                    // the view keeps its old data.
                    e.printStackTrace();
                }
            }
        }, user);
    }


    /**
     * 获取任务类型列表
     *
     * @param username
     * @param context
     */
    @Override
    public void getTaskTypeList(String username, Context context,TaskView taskView) {
        User user = new User(username);
        UtilNet.request("getTaskType", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    JSONArray ja = new JSONArray(s);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        String tasktypeid = jo.optString("TaskTypeId");
                        String tasktypename = jo.optString("TaskTypeName");
                        String NeedExper = jo.optString("NeedExper");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, user);
    }


    /**
     * @param username      用户名
     * @param TaskTypeId    任务类型id
     * @param TaskName      任务标题
     * @param TaskContent   任务内容
     * @param context
     * @param or
     */
    @Override
    public void addTask(String username, String TaskTypeId, String TaskName, String TaskContent, Context context, OnclikListenerResult or) {

        AddTask addTask = new AddTask(username, TaskTypeId, TaskName, TaskContent);
        // Success is decided by exact equality between the returned message and the fixed success
        // text; any other text, even a slightly different one, goes to Failed together with the
        // Message.
        UtilNet.request("addTask", new BaseObserver<Message>(context, true) {
            @Override
            public void success(Message data, Disposable disposable) {
                if (data.getMessage().equals("发布任务成功")) {
                    or.Success(context);
                } else {
                    or.Failed(data, context);
                }
            }
        }, addTask);
    }


    //我发布的任务列表
    @Override
    public void getMyTaskList(String username, Context context, TaskView taskView) {
        User user = new User(username);
        // Same list shape as getMyReplyTask; both hand the raw text to getTaskCollect, which
        // catches its own parse errors.
        UtilNet.request("getMyPublishTaskList", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    getTaskCollect(s,taskView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, user);
    }


    //根据任务id查看我发布的任务及回复列表
    @Override
    public void getMyTaskAndAnswer(String username, String taskid, Context context, TaskView taskView) {
        MyTaskAnswer taskAnswer = new MyTaskAnswer(username, taskid);
        UtilNet.request("getMyTaskInfoAndAnswer", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // Type 1 makes getTaskAnswerCollect read each task's replies from the
                    // MyTaskReplyList key.
                    getTaskAnswerCollect(s,taskView,1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, taskAnswer);
    }

    //获取我回复的任务列表
    @Override
    public void getMyReplyTask(String username, Context context, TaskView taskView) {
        User user = new User(username);
        UtilNet.request("getMyReplyTask", new BaseObserver<ResponseBody>(context, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    getTaskCollect(s,taskView);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, user);
    }
    //根据任务id，显示我回复的任务信息，以及我的任务回复内容
    @Override
    public void getMyPublishAndMyReplyTask(String username, String taskid, Context context, TaskView taskView) {
        MyTaskAnswer answer=new MyTaskAnswer(username,taskid);
        UtilNet.request("getMyPublishAndMyReplyTask", new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // Type 3 matches neither 1 nor 2, so getTaskAnswerCollect takes its else
                    // branch and reads MyReplyTaskReplyList.
                    getTaskAnswerCollect(s,taskView,3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, answer);
    }
    //回复任务
    @Override
    public void getMyTaskresponse(String username, String taskId, String replyContent, Context context, OnclikListenerResult result) {
        TaskresponseBean bean=new TaskresponseBean(username,taskId,replyContent);
        UtilNet.request("getMyTaskresponse", new BaseObserver<Message>(context,true) {
            @Override
            public void success(Message data, Disposable disposable) {
                // Exact match against the reply success text decides between Success and Failed.
                if (data.getMessage().equals("任务回复成功")) {
                    result.Success(context);
                } else {
                    result.Failed(data, context);
                }
            }
        }, bean);
    }

    //查看任务大厅列表
    @Override
    public void getMyTaskAll(String username, String TaskName, String TaskTypeId, Context context, TaskView taskView) {
        MyTaskAllBean allBean=new MyTaskAllBean(username,TaskName,TaskTypeId);
        UtilNet.request("getMyTaskAll", new BaseObserver<ResponseBody>(context) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    JSONArray ja=new JSONArray(s);
                    List<String> taskid=new ArrayList<>();
                    List<String> taskname=new ArrayList<>();
                    List<String> username=new ArrayList<>();
                    List<String> tasktypename=new ArrayList<>();
                    List<String> needexper=new ArrayList<>();
                    List<String> createdate=new ArrayList<>();
                    // The six lists grow together by one entry per element, so index i in every
                    // list refers to the same task.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo=ja.getJSONObject(i);
                        taskid.add(jo.optString("TaskId"));
                        taskname.add(jo.optString("TaskName"));
                        username.add(jo.optString("UserName"));
                        tasktypename.add(jo.optString("TaskTypeName"));
                        needexper.add(jo.optString("NeedExper"));
                        createdate.add(jo.optString("CreateDate"));
                    }
                    // Argument order is id, name, user name, type name, experience, date;
                    // getTaskCollect fills the same setter with a different order and two null
                    // slots, so the view must tell the calls apart by context.
                    taskView.setFourList(taskid,taskname,username,tasktypename,needexper,createdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },allBean);
    }
    //采纳任务方法
    @Override
    public void getTaskAdopt(String username, String replyid, Context context, OnclikListenerResult result) {
        TaskAdoptBean bean=new TaskAdoptBean(username,replyid);
        UtilNet.request("getTaskAdopt", new BaseObserver<Message>(context,true) {
            @Override
            public void success(Message data, Disposable disposable) {
                // Exact match against the adoption success text decides between Success and
                // Failed.
                if (data.getMessage().equals("任务回复采纳成功")) {
                    result.Success(context);
                } else {
                    result.Failed(data, context);
                }
            }
        }, bean);
    }

    //任务投票方法
    @Override
    public void getVote(String username, String replyid, String flag, Context context, OnclikListenerResult result) {
        VoteBean voteBean=new VoteBean(username,replyid,flag);
        UtilNet.request("getVote", new BaseObserver<Message>(context,true) {
            @Override
            public void success(Message data, Disposable disposable) {
                // Exact match against the vote success text decides the callback; the flag value
                // is passed to the server unchanged.
                if (data.getMessage().equals("任务回复投票成功")) {
                    result.Success(context);
                } else {
                    result.Failed(data, context);
                }
            }

        }, voteBean);
    }

    //任务全部回复
    @Override
    public void getAllItemAnswer(String username, String taskid, Context context, TaskView taskView) {
        MyTaskAnswer answer=new MyTaskAnswer(username,taskid);
        UtilNet.request("getAllItemAnswer", new BaseObserver<ResponseBody>(context,true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
                try {
                    String s = data.string();
                    // Type 2 reads replies from TaskReplyList; only IOException is caught here,
                    // because the helper handles JSON errors with a toast.
                    getTaskAnswerCollect(s,taskView,2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }, answer);
    }

    /**
     * Shared by getMyTaskList and getMyReplyTask: each array element adds one entry to four
     * parallel lists of TaskId, TaskName, NeedExper and CreateDate, which are passed to
     * setFourList with the last two slots null.
     */
    public void getTaskCollect(String s,TaskView taskView){
        try{
            JSONArray ja=new JSONArray(s);
            List<String> id=new ArrayList<>();
            List<String> name=new ArrayList<>();
            List<String> exper=new ArrayList<>();
            List<String> date=new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo=ja.getJSONObject(i);
                        String TaskId=jo.optString("TaskId");
                        String TaskName=jo.optString("TaskName");
                        String TaskTypeName=jo.optString("TaskTypeName");
                        String NeedExper=jo.optString("NeedExper");
                        String CreateDate=jo.optString("CreateDate");
                        id.add(TaskId);
                        name.add(TaskName);
                        exper.add(NeedExper);
                        date.add(CreateDate);
            }
            // The view has to accept null for the fifth and sixth lists on this call.
            taskView.setFourList(id,name,exper,date,null,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //type：1 我发布的任务回复，2 任务全部回复，其他 我回复的任务回复
    public void getTaskAnswerCollect(String s,TaskView taskView,int type){
        // Each task object adds two entries to content, TaskContent then IsFlag, and its nested
        // reply array adds one entry per reply to the reply lists. Replies of all tasks are
        // appended in sequence, so two tasks with two and one replies give four content entries
        // and three entries in each reply list.
        try{
            // Logs the whole raw response at error level before parsing.
            Log.e("print","success: "+s);
            List<String> content=new ArrayList<>();
            List<String> replyId=new ArrayList<>();
            List<String> replyContent=new ArrayList<>();
            List<String> replyUser=new ArrayList<>();
            List<String> flag=new ArrayList<>();
            List<String> replydate=new ArrayList<>();
            List<String> likenum=new ArrayList<>();
            List<String> nolikenum=new ArrayList<>();
            JSONArray ja=new JSONArray(s);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo=ja.getJSONObject(i);
                    String taskContent=jo.optString("TaskContent");
                    String isFlag=jo.optString("IsFlag");
                    content.add(taskContent);
                    content.add(isFlag);
                    String answe;
                // The type argument chooses the key that holds the nested reply array: 1 and 2
                // pick their own keys, and any other value falls to the else branch.
                if (type==1){
                    answe=jo.optString("MyTaskReplyList");
                }else if (type==2){
                    answe=jo.optString("TaskReplyList");
                }else {
                    answe=jo.optString("MyReplyTaskReplyList");
                }
                    // optString returns the nested array as text, so it is parsed a second time; a
                    // missing key gives an empty string, which fails to parse and ends in the
                    // catch.
                    JSONArray ja2=new JSONArray(answe);
                    for (int j = 0; j < ja2.length(); j++) {
                    JSONObject jo2=ja2.getJSONObject(j);
                        replyContent.add(jo2.optString("ReplyContent"));
                        replyId.add(jo2.optString("ReplyId"));
                        replyUser.add(jo2.optString("UserName"));
                        flag.add(jo2.optString("Flag"));
                        replydate.add(jo2.optString("CreateDate"));
                        likenum.add(jo2.optString("LikeNum"));
                        nolikenum.add(jo2.optString("NotLikeNum"));

                    }
            }
            // Runs only after every element has parsed, and always before setFourList.
            taskView.setOneList(content);
            // Argument order is reply content, reply user, Flag, ReplyId, LikeNum, NotLikeNum.
            taskView.setFourList(replyContent,replyUser,flag,replyId,likenum,nolikenum);
        }catch (Exception e){
            // Any failure, including a bad nested array, shows an error toast instead of a trace,
            // and neither view setter is called.
            RxToast.error("加载失败");
        }
    }

}
