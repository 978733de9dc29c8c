/*
 * Robolectric tests that drive the challenge, wrong-answer, section-rank, match and check-in
 * screens against the server the base class sets up. Each test first logs in through loggedIn,
 * except the section-rank test, and then opens a screen. Small static helpers read back what a
 * screen drew: waitForWindowText searches every shown window, and dialogText flattens the latest
 * dialog. res, marker and mark turn an icon back into the resource id it was created from, so
 * assertions can compare it with R.mipmap constants. Tests move from one screen to the next by
 * reading the intent a screen started and opening it with next.
 */
package com.lanmetix.yishionbusinessschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.activity.AnswerActivity;
import com.lanmetix.yishionbusinessschool.activity.AnswerMainActivity;
import com.lanmetix.yishionbusinessschool.activity.AnswerResultShowActivity;
import com.lanmetix.yishionbusinessschool.activity.Challenge;
import com.lanmetix.yishionbusinessschool.activity.ChallengeResult;
import com.lanmetix.yishionbusinessschool.activity.ChooseMatchTypeActivity;
import com.lanmetix.yishionbusinessschool.activity.MainActivity;
import com.lanmetix.yishionbusinessschool.activity.PrimaryTask;
import com.lanmetix.yishionbusinessschool.activity.Ranking;
import com.lanmetix.yishionbusinessschool.activity.SectionRank;
import com.lanmetix.yishionbusinessschool.activity.WrongProblem;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs C1-C7: challenges and their results, wrong answers, section rank, match, check-in, Find. */
public class ChallengeTest extends ServerTestCase {

    /** Waits for a window showing the text and returns the view holding it. */
    static View waitForWindowText(String text) {
        // A one-slot array is used because the lambda cannot assign a local variable. The
        // condition stores the match into it as a side effect.
        View[] found = new View[1];
        waitFor(() -> {
            // Hidden windows are skipped. The assignment inside the condition keeps the view found
            // in the first shown window that has the text.
            for (View root : windows()) if (root.isShown() && (found[0] = findText(root, text)) != null) return true;
            return false;
        });
        return found[0];
    }

    /**
     * Joins every text of the latest dialog's decor view with "|", so a title, a message and one
     * button read as "提示|message|好的". It returns an empty string once that dialog is no longer
     * showing, which lets callers poll with contains.
     */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? String.join("|", texts(dialog.getWindow().getDecorView())) : "";
    }

    /**
     * Gives the resource id Robolectric recorded when the drawable was loaded, such as
     * R.mipmap.select, so icons are compared without reading pixels.
     */
    static int res(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Taps the answer row of ChooiseQuestion that shows the text. */
    static void answer(View root, String text) {
        ((View) findText(root, text).getParent()).findViewById(R.id.lly_answer_size).performClick();
    }

    /** The marker that ChooiseQuestion drew beside the answer. */
    static int marker(View root, String text) {
        // The text's parent is the answer row, and its tv_menu background carries the selected or
        // unselected marker.
        return res(((View) findText(root, text).getParent()).findViewById(R.id.tv_menu).getBackground());
    }

    /** The right/wrong icon of the question that shows the text. */
    static int mark(View root, String question) {
        // The question text's parent row holds iv_type, whose drawable is the right or wrong icon.
        return res(((ImageView) ((View) findText(root, question).getParent()).findViewById(R.id.iv_type)).getDrawable());
    }

    /**
     * Section "陈列基础" with typeid 2 has three questions. The first submit leaves question 2
     * unanswered. The second submit answers all three correctly, which the result screen shows as
     * 100 points and 100 experience.
     */
    @Test
    public void challengeRefusesAnUnansweredQuestionThenSubmitsAndShowsTheScore() {
        loggedIn("zhangsan", "123456");
        Challenge challenge = open(Challenge.class, "id", "陈列基础", "content", "陈列基础", "typeid", "2");
        View root = challenge.getWindow().getDecorView();
        waitForText(challenge, "合格率:60%");
        waitForText(challenge, "3.货架的黄金陈列区位于?  (单选)");
        assertNotNull(findText(root, "挑战题数:3题"));
        assertNotNull(findText(root, "限时:10分钟"));
        assertNotNull(findText(root, "2.橱窗陈列需要考虑哪些因素?  (多选)"));

        // Only question 1 gets an answer, so the check stops at question 2, the first gap, and
        // names that number in the dialog.
        answer(root, "整齐美观");
        click(challenge.findViewById(R.id.tv_commit));
        assertEquals("提示|您第2题没有答完|好的", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        // "主题", "灯光" and "色彩" answer the multiple-choice question 2, and "与视线齐平" answers question
        // 3, which completes the paper.
        for (String a : new String[] {"主题", "灯光", "色彩", "与视线齐平"}) answer(root, a);
        click(challenge.findViewById(R.id.tv_commit));
        waitFor(challenge::isFinishing);
        // peek, unlike getNextStartedActivity, leaves the intent queued, so next below can still
        // open the result screen from it. Here docount and problemnum both read "3".
        Intent started = shadowOf(challenge).peekNextStartedActivity();
        assertEquals("3", started.getStringExtra("docount"));
        assertEquals("3", started.getStringExtra("problemnum"));
        ChallengeResult result = next(challenge);
        waitForText(result, "挑战成功");
        waitForText(result, "得分:100分");
        View r = result.getWindow().getDecorView();
        assertNotNull(findText(r, "答对题数:3题"));
        assertNotNull(findText(r, "获得:100经验"));
        assertEquals(R.mipmap.challengesuccess, res(((ImageView) result.findViewById(R.id.result_image)).getDrawable()));
        // as CourseName opens it for an article
        Challenge article = open(Challenge.class, "id", "101", "content", "陈列原则", "typeid", "3");
        waitForText(article, "合格率:100%");
        waitForText(article, "2.陈列区域多久整理一次?  (单选)");
        assertNotNull(findText(article.getWindow().getDecorView(), "挑战题数:2题"));
    }

    /**
     * Takes a snapshot of the live Volley dispatcher threads, found by class among all JVM
     * threads.
     */
    static Set<Thread> volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher
                || t instanceof com.android.volley.CacheDispatcher).collect(Collectors.toSet());
    }

    /** Submit before the questions (held back as on a slow network) does nothing; leaving stops the screen's queue. */
    @Test
    public void challengeSubmitBeforeTheQuestionsIsSafeAndLeavingStopsItsQueue() {
        loggedIn("zhangsan", "123456");
        // These are the threads already running before the screen opens, so the final check looks
        // only at threads this screen added.
        Set<Thread> before = volleyThreads();
        // hold returns the scheduler that keeps the Rx work waiting until triggerActions. The
        // submit tap below therefore lands before any question has arrived.
        TestScheduler held = hold();
        ActivityController<Challenge> controller;
        try {
            controller = controller(Challenge.class, "id", "陈列基础", "content", "陈列基础", "typeid", "2");
            // Submitting with no questions loaded must not finish the screen or throw, and the
            // questions still appear afterwards.
            click(controller.get().findViewById(R.id.tv_commit));
            held.triggerActions();
        } finally {
            // Runs in finally so the RxJava hooks return to their defaults even when an assertion
            // fails, and later tests are not held.
            RxJavaPlugins.reset();
        }
        waitForText(controller.get(), "3.货架的黄金陈列区位于?  (单选)");
        // After destroy, every dispatcher still alive must have existed before, so any queue this
        // screen started has been stopped.
        controller.pause().stop().destroy();
        waitFor(() -> before.containsAll(volleyThreads()));
    }

    /**
     * Two screens for the same section fetch the same try number. The first one to submit
     * finishes, and the server refuses whichever submits second.
     */
    @Test
    public void challengeChoicesFollowTheQuestionTypeAndATryIsSubmittedOnce() {
        loggedIn("zhangsan", "123456");
        Challenge first = open(Challenge.class, "id", "陈列基础", "content", "陈列基础", "typeid", "2");
        Challenge second = open(Challenge.class, "id", "陈列基础", "content", "陈列基础", "typeid", "2");
        View root = second.getWindow().getDecorView();
        waitForText(first, "与视线齐平");
        waitForText(second, "与视线齐平");
        // a single choice keeps one answer
        answer(root, "越多越好");
        answer(root, "整齐美观");
        assertEquals(R.mipmap.unselect, marker(root, "越多越好"));
        assertEquals(R.mipmap.select, marker(root, "整齐美观"));
        // a multiple choice toggles, and one taken back leaves the question unanswered
        answer(root, "主题");
        answer(root, "灯光");
        answer(root, "主题");
        answer(root, "灯光");
        answer(root, "最底层");
        click(second.findViewById(R.id.tv_commit));
        assertEquals("提示|您第2题没有答完|好的", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // both screens hold the same try (DoCount 3): the second submit is refused
        answer(root, "天气");
        for (String a : new String[] {"整齐美观", "天气", "最底层"}) answer(first.getWindow().getDecorView(), a);
        click(first.findViewById(R.id.tv_commit));
        waitFor(first::isFinishing);
        click(second.findViewById(R.id.tv_commit));
        // The refusal arrives as a toast rather than a dialog, and the screen stays open.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("本次试卷已经提交过了"));
        assertFalse(second.isFinishing());
    }

    /**
     * The recorded first try has one right answer out of three, shown as 30 points, 0 experience
     * and the fail image. The reviewed questions keep the markers of the choices that try
     * recorded.
     */
    @Test
    public void challengeResultShowsAFailureWithTheReviewedAnswers() {
        loggedIn("zhangsan", "123456");
        // the first try: 1 A (right), 2 A,B (wrong), 3 A (wrong)
        ChallengeResult result = open(ChallengeResult.class, "id", "陈列基础", "content", "陈列基础", "docount", "1",
                "problemnum", "3", "typeid", "2");
        View root = result.getWindow().getDecorView();
        waitForText(result, "挑战失败");
        waitForText(result, "3.货架的黄金陈列区位于?");
        assertNotNull(findText(root, "答对题数:1题"));
        assertNotNull(findText(root, "获得:0经验"));
        assertNotNull(findText(root, "得分:30分"));
        assertEquals(R.mipmap.challengefail, res(((ImageView) result.findViewById(R.id.result_image)).getDrawable()));
        assertEquals(R.mipmap.right, mark(root, "1.陈列的首要原则"));
        assertEquals(R.mipmap.wrong, mark(root, "2.橱窗陈列"));
        // In question 1 only "整齐美观" was chosen, so only it carries the select marker.
        assertEquals(R.mipmap.unselect, marker(root, "越多越好"));
        assertEquals(R.mipmap.select, marker(root, "整齐美观"));
        // In question 2 "灯光" carries the select marker and "色彩" does not, following the recorded
        // choices.
        assertEquals(R.mipmap.select, marker(root, "灯光"));
        assertEquals(R.mipmap.unselect, marker(root, "色彩"));
        // a try that was never made
        ChallengeResult none = open(ChallengeResult.class, "id", "陈列基础", "content", "陈列基础", "docount", "9",
                "problemnum", "3", "typeid", "2");
        waitFor(() -> dialogText().contains("没有找到本次测试的记录"));
        assertEquals(null, findText(none.getWindow().getDecorView(), "挑战失败"));
    }

    @Test
    public void wrongProblemListsThePastChallengesOfATypeAndReviewsOne() {
        loggedIn("zhangsan", "123456");
        WrongProblem wrong = open(WrongProblem.class);
        // The type popup offers "章节" and "课程" rows. popup_relat picks the section type here, and
        // popup_rela picks the course type further down.
        click(wrong.findViewById(R.id.wrongproblem_rela));
        click(waitForWindowText("章节").getRootView().findViewById(R.id.popup_relat));
        View row = waitForWindowText("陈列基础 第1次测试 答错2题");
        assertNotNull(findText(row.getRootView(), "陈列基础 第2次测试 答错2题"));
        // The row's parent is the popup's ListView, and performItemClick with the row's position
        // reaches the list's item listener.
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitForText(wrong, "3.货架的黄金陈列区位于?  (单选)");
        View root = wrong.getWindow().getDecorView();
        assertEquals("陈列基础 第1次测试 答错2题", ((TextView) wrong.findViewById(R.id.wrongproblem_challenge)).getText().toString());
        // Question 1 was answered right in the first try, so only the wrong questions 2 and 3 are
        // listed.
        assertEquals(null, findText(root, "1.陈列的首要原则"));
        assertEquals(R.mipmap.wrong, mark(root, "2.橱窗陈列"));
        assertEquals(R.mipmap.select, marker(root, "主题"));
        assertEquals(R.mipmap.unselect, marker(root, "色彩"));
        assertEquals(R.mipmap.select, marker(root, "最底层"));
        // iv_net is visible on the row of "与视线齐平", the answer that scored in the first test. The
        // user's own select marker stays on "最底层".
        assertEquals(View.VISIBLE, ((View) findText(root, "与视线齐平").getParent()).findViewById(R.id.iv_net).getVisibility());
        // another try of the same section replaces the questions shown
        click(wrong.findViewById(R.id.wrongproblem_challenge_rela));
        View second = waitForWindowText("陈列基础 第2次测试 答错2题");
        ListView tries = (ListView) second.getParent();
        tries.performItemClick(second, tries.getPositionForView(second), 0);
        // The second try got question 1 wrong and not question 2, so question 2 leaves the list.
        waitForText(wrong, "1.陈列的首要原则");
        assertEquals(null, findText(root, "2.橱窗陈列"));

        // Switching the type to courses lists the tries by article title, each with its own count
        // of wrong answers.
        click(wrong.findViewById(R.id.wrongproblem_rela));
        click(waitForWindowText("课程").getRootView().findViewById(R.id.popup_rela));
        waitForWindowText("陈列原则 第1次测试 答错1题");
        waitForWindowText("迎宾话术 第1次测试 答错1题");
    }

    @Test
    public void sectionRankShowsTheBestTryOfEachUser() {
        // as CourseInfo opens it for a section, ranked by grade, then by time
        SectionRank rank = open(SectionRank.class, "type", "2", "id", "陈列基础");
        View recycler = rank.findViewById(R.id.sectionrank_recy);
        waitFor(() -> findText(recycler, "用时") != null);
        // texts walks this recycler column by column, so each header is followed by its column's
        // values. For example, lisi ranks 1 with grade 100 and time 80, and zhangsan ranks 3 with
        // 40 in 70.
        assertEquals("[用户, lisi, zhaoliu, zhangsan, 排名, 1, 2, 3, 成绩, 100, 70, 40, 用时, 80, 120, 70]", texts(recycler).toString());
        // as CourseName opens it for an article
        SectionRank article = open(SectionRank.class, "type", "3", "id", "201");
        View rows = article.findViewById(R.id.sectionrank_recy);
        waitFor(() -> findText(rows, "用时") != null);
        // With two users, zhangsan's 50 in 50 ranks below lisi's 100 in 35.
        assertEquals("[用户, lisi, zhangsan, 排名, 1, 2, 成绩, 100, 50, 用时, 35, 50]", texts(rows).toString());
    }

    /**
     * Three questions of the May match are answered. An empty answer is refused with a toast,
     * question 2 takes two choices, and after the last Next the result screen shows the success
     * image.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the home grid's second row in view
    public void matchAsksOneQuestionAtATimeUpToTheResult() {
        loggedIn("zhangsan", "123456");
        MainActivity home = main(0);
        // Tapping "全部" unfolds the grid so that its second row, with "闯关考试", appears.
        click(waitForText(home, "全部"));
        click(waitForText(home, "闯关考试"));
        ChooseMatchTypeActivity types = next(home);
        waitForText(types, "2 . 春季知识闯关");
        // The clickable row is the text's parent, so getParent is called before clicking.
        click((View) waitForText(types, "1 . 五月知识闯关").getParent());
        AnswerActivity enter = next(types);
        assertNotNull(findText(enter.getWindow().getDecorView(), "开始时间 : 2019-05-01"));
        click(enter.findViewById(R.id.btn_enter));
        // Entering finishes the entry screen and starts AnswerMainActivity with the match's
        // questions.
        waitFor(enter::isFinishing);
        AnswerMainActivity main = next(enter);
        waitForText(main, "【第1/3题】 商学院的服务宗旨是? (单选题)【10分】");
        click(main.findViewById(R.id.btn_next));
        // Next with nothing chosen stays on question 1 and shows a toast.
        assertEquals("还没有选择答案", ShadowToast.getTextOfLatestToast());
        click((View) waitForText(main, "顾客至上").getParent());
        click(main.findViewById(R.id.btn_next));
        waitForText(main, "【第2/3题】");
        click((View) findText(main.getWindow().getDecorView(), "模特").getParent());
        click((View) findText(main.getWindow().getDecorView(), "货架").getParent());
        click(main.findViewById(R.id.btn_next));
        click((View) waitForText(main, "开店前").getParent());
        click(main.findViewById(R.id.btn_next));
        waitFor(main::isFinishing);
        AnswerResultShowActivity show = next(main);
        assertNotNull(findText(show.getWindow().getDecorView(), "完成所有答题,结束闯关"));
        assertEquals(R.mipmap.challengesuccess, res(((ImageView) show.findViewById(R.id.iv_result)).getDrawable()));
    }

    /**
     * lisi has already finished the match, so the server's text appears in a dialog and the entry
     * screen stays open.
     */
    @Test
    public void matchRefusesByTheServersTextAndBackAsksBeforeLeaving() {
        loggedIn("lisi", "654321");
        ChooseMatchTypeActivity types = open(ChooseMatchTypeActivity.class);
        click((View) waitForText(types, "1 . 五月知识闯关").getParent());
        AnswerActivity enter = next(types);
        click(enter.findViewById(R.id.btn_enter));
        waitFor(() -> dialogText().contains("您已完成本次闯关"));
        assertFalse(enter.isFinishing());

        loggedIn("zhangsan", "123456");
        // Opened directly with the extras matchProblemId "1" and ProlemNum "3", spelled as the
        // screen reads them.
        AnswerMainActivity main = open(AnswerMainActivity.class, "matchProblemId", "1", "ProlemNum", "3");
        waitForText(main, "【第1/3题】");
        // Keys other than back are not consumed, so onKeyDown returns false for volume up.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Back does not leave at once: it opens a confirm dialog, and only "确定" finishes the
        // screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("提示|确定要退出本次闯关嘛?|取消|确定", dialogText());
        press("取消");
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press("确定");
        assertTrue(main.isFinishing());
    }

    /**
     * Builds and sets up a fresh MainActivity, then switches its tab host to the index given. The
     * tests use 0 for home, 2 for the Find tiles and check-in, and 3 for the experience line.
     */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<android.widget.TabHost>findViewById(R.id.tabhost).setCurrentTab(tab);
        // The condition is already true, so this returns on waitFor's first check.
        waitFor(() -> true);
        return main;
    }

    /**
     * The daily quiz refuses a submit without an answer. A right answer shows success with +10
     * exp, and a second tap on the same day reports that the check-in is done.
     */
    @Test
    public void checkInQuizPassesOnceADayAndRaisesTheExperience() {
        loggedIn("zhangsan", "123456");
        MainActivity main = main(2);
        View clock = main.findViewById(R.id.punchtheclock);
        click(clock);
        View question = waitForWindowText("1.顾客投诉时首先应该?  (单选)");
        View dialog = question.getRootView();
        click(dialog.findViewById(R.id.daka_btn));
        assertEquals("您还没答题", ShadowToast.getTextOfLatestToast());
        answer(dialog, "耐心倾听");
        click(dialog.findViewById(R.id.daka_btn));
        View result = waitForWindowText("挑战成功").getRootView();
        assertNotNull(findText(result, "+10 exp"));
        assertEquals(R.mipmap.challengesuccess, res(((ImageView) result.findViewById(R.id.dakaresult_imag)).getDrawable()));
        click(clock);
        waitForWindowText("你今天已经打过卡了");

        // Tab 3 shows the experience as a fraction, and after the +10 its text starts with "160/".
        main.<android.widget.TabHost>findViewById(R.id.tabhost).setCurrentTab(3);
        // The tab's views exist only once its fragment is attached, so null is checked before the
        // text is read.
        waitFor(() -> main.findViewById(R.id.mystudy_exp2) != null
                && ((TextView) main.findViewById(R.id.mystudy_exp2)).getText().toString().startsWith("160/"));
    }

    /**
     * A wrong answer shows "挑战失败" with +0 exp. The day stays unchecked, so the next tap serves the
     * next question, here a multiple choice.
     */
    @Test
    public void checkInFailsOnAWrongAnswerAndTheNextTryAsksAnother() {
        loggedIn("zhangsan", "123456");
        MainActivity main = main(2);
        click(main.findViewById(R.id.punchtheclock));
        View dialog = waitForWindowText("顾客投诉时首先应该?").getRootView();
        answer(dialog, "立即反驳");
        click(dialog.findViewById(R.id.daka_btn));
        View result = waitForWindowText("挑战失败").getRootView();
        assertNotNull(findText(result, "+0 exp"));
        // not checked in yet: the next try asks the next question
        click(main.findViewById(R.id.punchtheclock));
        waitForWindowText("1.以下哪些是良好的服务习惯?  (多选)");
    }

    @Test
    public void findTilesOpenTheirScreensOrSayNotYetOpen() {
        loggedIn("zhangsan", "123456");
        MainActivity main = main(2);
        // taking and praise both open the not-yet-open dialog. It is dismissed so that the next
        // tile's dialog becomes the latest.
        for (int id : new int[] {R.id.taking, R.id.praise}) {
            click(main.findViewById(id));
            assertTrue(dialogText().contains("该功能暂未开放，敬请期待^_^"));
            ShadowDialog.getLatestDialog().dismiss();
        }
        click(main.findViewById(R.id.ranking));
        // getNextStartedActivity removes the intent, so each loop pass below reads only the intent
        // of its own tile.
        assertEquals(Ranking.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The primary tile passes typeid "1" and the advanced tile passes "3", and both open
        // PrimaryTask.
        String[] levels = {"1", "3"};
        int[] tiles = {R.id.primary_task, R.id.advanced_task};
        for (int i = 0; i < 2; i++) {
            click(main.findViewById(tiles[i]));
            Intent task = shadowOf(main).getNextStartedActivity();
            assertEquals(PrimaryTask.class.getName(), task.getComponent().getClassName());
            assertEquals(levels[i], task.getStringExtra("typeid"));
        }
    }
}
