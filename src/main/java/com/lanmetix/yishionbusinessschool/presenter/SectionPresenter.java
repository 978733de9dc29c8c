/*
 * Presenter for course sections: course info, collections and their counts, notes, challenge
 * questions and results, and play ranking, all sent to the SectionMode singleton with the user
 * name and usually the base URL. Results reach the SectionView or ChallengeView set by the
 * constructor, or inline callbacks that fill TextViews passed in by the caller. noteListId ties
 * the note methods together: getNoteList records the article it lists, and after a successful add,
 * delete or edit the list is fetched again. The no-argument constructor sets neither login nor a
 * view, so any method that reads the user name or reports to a view can't work with it.
 */
package com.lanmetix.yishionbusinessschool.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.vondear.rxtool.view.RxToast;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.api.Login;
import com.lanmetix.yishionbusinessschool.api.Section;
import com.lanmetix.yishionbusinessschool.api.listener.ChallengeView;
import com.lanmetix.yishionbusinessschool.api.listener.OnclikListenerResult;
import com.lanmetix.yishionbusinessschool.api.listener.OneListParm;
import com.lanmetix.yishionbusinessschool.api.listener.OneTextView;
import com.lanmetix.yishionbusinessschool.api.listener.SectionView;
import com.lanmetix.yishionbusinessschool.base.MyAlertView;
import com.lanmetix.yishionbusinessschool.bean.Message;
import com.lanmetix.yishionbusinessschool.bean.Url;
import com.lanmetix.yishionbusinessschool.mode.IUser;
import com.lanmetix.yishionbusinessschool.mode.SectionMode;

import java.util.List;

public class SectionPresenter {
    /**
     * One shared model instance from SectionMode.getInstance.
     */
    private Section section = SectionMode.getInstance();
    private SectionView sectionView;
    private ChallengeView challengeView;
    private Login login;
    // The article whose notes were last listed, listed again once a note of it is changed
    private String noteListId;

    public SectionPresenter(SectionView sectionView) {
        this.sectionView = sectionView;
        login = IUser.getInstance();
    }

    public SectionPresenter() {

    }

    public SectionPresenter(ChallengeView challengeView) {
        this.challengeView = challengeView;
        login = IUser.getInstance();
    }


    public void getCourseInfo(Context context, String sectionName) {
        section.getCourseInfo(login.getSPUserName(context), sectionName, context, Url.INSTANCE.getUrl(), sectionView);
    }

    public void getCollect(Context context, String sectionName) {
        section.getCollect(login.getSPUserName(context), sectionName, context, Url.INSTANCE.getUrl(), sectionView);
    }

    /**
     * Uses list entries 1 to 4 and skips entry 0, so the reply must hold at least five items:
     * entry 1 goes after the collect label, entry 2 goes raw into zan, entry 3 goes through the
     * one-argument setText, and entry 4 goes through the two-argument setText with null.
     */
    public void getCollectCount(TextView shoucang, TextView zan, Context context, String collectId) {
        section.getCollectCount(login.getSPUserName(context), collectId, context, Url.INSTANCE.getUrl(), new OneListParm() {
            @Override
            public void setList(List<String> oList) {
                shoucang.setText("收藏" + oList.get(1));
                zan.setText(oList.get(2));
                sectionView.setText(oList.get(3));
                sectionView.setText(oList.get(4), null);
            }
        });
    }

    public void getChallengeQuestion(Context context, String collectId, String csatype) {
        section.getChallenge(login.getSPUserName(context), collectId, csatype, context, Url.INSTANCE.getUrl(), challengeView);

    }

    public void getNoteList(Context context, String collectarticle_id) {
        // Recorded before the request, so the note callbacks below reload this same article.
        noteListId = collectarticle_id;
        section.getNoteList(login.getSPUserName(context), collectarticle_id, context, Url.INSTANCE.getUrl(), sectionView);
    }

    public void addNote(final Context context, final String collecid, String note_text) {

        // The note's article id comes before the user name here, the reverse of the other calls.
        section.addNote(collecid, login.getSPUserName(context), note_text, context, Url.INSTANCE.getUrl(), new OnclikListenerResult() {
            @Override
            public void Success(Context context1) {
                MyAlertView.getInstance().setAlertView("添加成功", context1).show();
                // reload with the caller's context
                getNoteList(context, collecid);
            }

            @Override
            public void Failed(Message message, Context context1) {
                MyAlertView.getInstance().setAlertView(message.getMessage(), context1).show();
            }
        });
    }

    public void DeleteNote(final Context context, String note_id) {

        // Sends only the note id, with no user name, and works even if getNoteList was never
        // called.
        section.deleteNote(note_id, context, Url.INSTANCE.getUrl(), new OnclikListenerResult() {
            @Override
            public void Success(Context context) {
                RxToast.success("删除成功");
                // A reload happens only if some note list was loaded before; the context used is
                // the callback's parameter, which hides the outer one.
                if (noteListId != null) getNoteList(context, noteListId);
            }

            @Override
            public void Failed(Message message, Context context) {
                RxToast.error(message.getMessage());
            }
        });
    }

    public void updateNote(final Context context, String notdId, String notetext) {

        // Works like DeleteNote, but it reports through alerts instead of toasts.
        section.updateNote(notdId, notetext, context, Url.INSTANCE.getUrl(), new OnclikListenerResult() {
            @Override
            public void Success(Context context) {
                MyAlertView.getInstance().setAlertView("修改成功", context).show();
                if (noteListId != null) getNoteList(context, noteListId);
            }

            @Override
            public void Failed(Message message, Context context) {
                MyAlertView.getInstance().setAlertView(message.getMessage(), context).show();
            }
        });
    }

    public void getShoucangStatus(Context context, String article_db_id, String flag) {

        // Arguments go flag first and URL before context, the order this model method expects.
        section.getShouCangStatus(flag, article_db_id, login.getSPUserName(context), Url.INSTANCE.getUrl(), context, sectionView);
    }

    /**
     * The text reaches sectionView through the callback; the callback returns a fixed string to
     * the model, and this method itself always returns null.
     */
    public String getShoucang(String article_db_id, Context context) {
        section.getShoucang(article_db_id, login.getSPUserName(context), Url.INSTANCE.getUrl(), context, new OneTextView() {
            @Override
            public String setText(String text) {
                sectionView.setText(text);
                return "kong";
            }
        });

        return null;
    }

    public void getProblemInfo(final TextView tongguolv, final TextView tiaozhanti, final TextView time, Context context, String article_id, String csatype) {

        // Needs the ChallengeView constructor, since entry 3 goes to challengeView. For example,
        // ["80","10","5",x] shows a pass rate of 80%, 10 challenge questions and a 5-minute time
        // limit.
        section.getProblemInfo(login.getSPUserName(context), article_id, csatype, context, Url.INSTANCE.getUrl(), new OneListParm() {
            @Override
            public void setList(List<String> oList) {
                tongguolv.setText("合格率:" + oList.get(0) + "%");
                tiaozhanti.setText("挑战题数:" + oList.get(1) + "题");
                time.setText("限时:" + oList.get(2) + "分钟");
                challengeView.setTextView(oList.get(3));

            }
        });
    }


    public void getChallengeResultInfo(final TextView goon, final TextView jiyan, final TextView use, final TextView tongguaolv, final TextView exp, Context context, String id, String article_id, String csatype) {
        // The labels, not the parameter names, say what each entry is: goon gets the question
        // count, jiyan the correct answers, use the seconds taken, tongguaolv the experience
        // gained, and exp the score; five entries are needed.
        section.getChallengeResultInfo(login.getSPUserName(context), id, article_id, csatype, Url.INSTANCE.getUrl(), context, new OneListParm() {
            @Override
            public void setList(List<String> oList) {
                goon.setText("挑战题数:" + oList.get(0));
                jiyan.setText("答对题数:" + oList.get(1) + "题");
                use.setText("用时:" + oList.get(2) + "秒");
                tongguaolv.setText("获得:" + oList.get(3) + "经验");
                exp.setText("得分:" + oList.get(4) + "分");
            }
        });
    }


    public void getChallengetResult(final ImageView img, final TextView text, final Context context, String id, String doquestioncount, String questionproblems, String article_db_id) {
        // The arguments are reordered here, with article_db_id before doquestioncount and
        // questionproblems.
        section.getChallengeResult(login.getSPUserName(context), id, article_db_id, doquestioncount, questionproblems, Url.INSTANCE.getUrl(), context, new OnclikListenerResult() {
            @Override
            public void Success(Context context) {
                img.setImageResource(R.mipmap.challengesuccess);
                text.setText("挑战成功");
            }

            @Override
            public void Failed(Message message, Context context) {
                // A failure whose message contains the keep-going phrase is a failed challenge
                // shown with the fail image; any other message is treated as an error and shown in
                // an alert.
                if (message.getMessage().contains("继续加油")) {
                    img.setImageResource(R.mipmap.challengefail);
                    text.setText("挑战失败");
                } else {
                    MyAlertView.getInstance().setAlertView(message.getMessage(), context).show();
                }
            }
        });
    }


    public void getChallengeResultProblemAndAnswer(Context context, String id, String article_db_id, String csatype) {
        section.getChallengeResultProblemAndAnswer(login.getSPUserName(context), id, article_db_id, csatype, context, Url.INSTANCE.getUrl(), challengeView);

    }

    public void addCollectCount(String article_db_id, Context context) {
        // Success does nothing here; only failures are reported.
        section.addCollecCount(article_db_id, login.getSPUserName(context), context, Url.INSTANCE.getUrl(), new OnclikListenerResult() {
            @Override
            public void Success(Context context) {

            }

            @Override
            public void Failed(Message message, Context context) {
                MyAlertView.getInstance().setAlertView(message.getMessage(), context).show();
            }
        });
    }

    public void getAllCollect(String articleName, Context context) {
        // Sends no base URL; getPlayRank below also sends no user name.
        section.getAllCollect(login.getSPUserName(context), articleName, context, sectionView);
    }

    public void getPlayRank(String csatype, Context context) {
        section.getPlayRank(csatype, context, sectionView);
    }
}
