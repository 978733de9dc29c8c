/*
 * Presenter for the task board: publishing, listing, replying, adopting answers and voting, each
 * passed to the TaskMode singleton with the user name from the IUser singleton and no base URL.
 * List and detail queries send their results straight to the TaskView given to the constructor.
 * Write actions use inline callbacks that report through toasts or the shared alert.
 */
package com.lanmetix.yishionbusinessschool.presenter;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.vondear.rxtool.view.RxToast;
import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.TaskAll;
import com.lanmetix.yishionbusinessschool.api.TaskView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.base.MyAlertView;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.mode.IUser;
import com.lanmetix.yishionbusinessschool.mode.TaskMode;
import com.lanmetix.yishionbusinessschool.util.ToastUtil;

import java.util.List;

public class TaskPresenter {
    private TaskAll taskMode;
    private TaskView taskView;
    private Login login;

    public TaskPresenter(TaskView taskView) {
        // The model and login are both singletons, so every TaskPresenter shares them.
        taskMode = TaskMode.getInstance();
        this.taskView = taskView;
        login = IUser.getInstance();
    }

    public void getTaskPublishInfo(Context context) {
        taskMode.getTaskPublistInfo(login.getSPUserName(context), context, taskView);
    }

    public void addTask(final Context context, String type, final EditText title, final EditText content) {
        // Title and content are read once, at call time; the toasts use the outer context, not the
        // callback's context1.
        taskMode.addTask(login.getSPUserName(context), type, title.getText().toString(), content.getText().toString(), context, new OnclikListenerResult() {
            @Override
            public void Success(Context context1) {
                ToastUtil.showToast(context, "发布成功");
                // The fields are cleared only on success, so after a failure the user's text stays
                // for a retry.
                title.setText("");
                content.setText("");
            }

            @Override
            public void Failed(Message message, Context context1) {
                ToastUtil.showToast(context, message.getMessage());
            }
        });
    }

    public void getMyTaskList(Context context) {
        taskMode.getMyTaskList(login.getSPUserName(context), context, taskView);
    }

    public void getMyTaskAndAnswer(Context context, String id) {
        taskMode.getMyTaskAndAnswer(login.getSPUserName(context), id, context, taskView);
    }


    public void getMyReplyTask(Context context) {
        taskMode.getMyReplyTask(login.getSPUserName(context), context, taskView);
    }

    public void getMyPublishAndMyReplyTask(Context context, String taskid) {
        taskMode.getMyPublishAndMyReplyTask(login.getSPUserName(context), taskid, context, taskView);
    }

    public void getMyTaskresponse(Context context, String id, String replycontent) {
        // Posts a reply to the task id; the outcome appears only as a toast and the TaskView is
        // not told.
        taskMode.getMyTaskresponse(login.getSPUserName(context), id, replycontent, context, new OnclikListenerResult() {
            @Override
            public void Success(Context context) {
                RxToast.success("任务回复成功");
            }

            @Override
            public void Failed(Message message, Context context) {
                RxToast.error(message.getMessage());
            }
        });
    }

    public void getMyTaskAll(Context context, String title, String acl) {
        // title and acl are passed on as given, with no check or trimming.
        taskMode.getMyTaskAll(login.getSPUserName(context), title, acl, context, taskView);
    }

    public void taskAdopt(Context context, String taskid) {
        // Adopting an answer is reported only as a toast; nothing reloads the task's answers.
        taskMode.getTaskAdopt(login.getSPUserName(context), taskid, context, new OnclikListenerResult() {
            @Override
            public void Success(Context context) {
                RxToast.success("采纳成功");
            }

            @Override
            public void Failed(Message message, Context context) {
                RxToast.error(message.getMessage());
            }
        });
    }

    public void getVote(Context context, String type, String flag, final List<String> oList, final TextView textView, final int position) {

        taskMode.getVote(login.getSPUserName(context), type, flag, context, new OnclikListenerResult() {
            @Override
            public void Success(Context context) {
                // Shows the stored count plus one, so "7" becomes "8"; oList is not updated, so a
                // second success at the same position shows 8 again, and an entry that is not a
                // number makes parseInt throw NumberFormatException.
                textView.setText(String.valueOf(Integer.parseInt(oList.get(position)) + 1));
            }

            @Override
            public void Failed(Message message, Context context) {
                MyAlertView.getInstance().setAlertView(message.getMessage(), context).show();
            }
        });
    }

    public void getAllItemAnswer(Context context, String taskid) {
        taskMode.getAllItemAnswer(login.getSPUserName(context), taskid, context, taskView);
    }


}
