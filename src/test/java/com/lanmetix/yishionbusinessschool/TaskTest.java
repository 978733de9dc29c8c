/*
 * Drives the task centre, task detail, ranking and user-page screens against the server's seeded
 * data. Each test logs in a seeded user through loggedIn, opens an activity with intent extras,
 * and waits on the main looper until lists, toasts or dialogs show the expected texts. startServer
 * resets the server before every test, so each test starts from the same seed. Within one test,
 * later steps see what earlier steps changed, so their order matters. The row and detail helpers
 * shorten reaching a laid-out RecyclerView row and opening MyTaskAnswer with its four extras.
 */
package com.lanmetix.yishionbusinessschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.activity.MyTaskAnswer;
import com.lanmetix.yishionbusinessschool.activity.PrimaryTask;
import com.lanmetix.yishionbusinessschool.activity.Ranking;
import com.lanmetix.yishionbusinessschool.activity.RankingHome;
import com.lanmetix.yishionbusinessschool.util.ChartView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** E: the task centre, task detail, points ranking and another user's page. */
@Config(qualifiers = "w360dp-h1600dp")
public class TaskTest extends ServerTestCase {

    // ---- helpers

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws NullPointerException for an off-screen row; the short-screen tests call scrollTo
        // first for that reason.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every detail opened here carries exper 10 and the same date; only the task id and the flag
     * vary between tests.
     */
    static MyTaskAnswer detail(String task, String flag) {
        return open(MyTaskAnswer.class, "typeid", task, "flag", flag, "exper", "10", "date", "2019-05-18 10:00");
    }

    // ---- E1 task centre

    @Test
    public void taskCentreListsFiltersPublishesAndOpensTasks() {
        loggedIn("zhangsan", "123456");
        // typeid 1 gives the centre titled 初级任务; the next test's typeid 2 gives 中级任务.
        PrimaryTask task = open(PrimaryTask.class, "typeid", "1");
        assertEquals("初级任务", ((TextView) task.findViewById(R.id.textView)).getText().toString());
        ViewPager pager = task.findViewById(R.id.task_viewpager);
        RecyclerView all = task.findViewById(R.id.taskall);
        // waitShown compares the whole ordered list of visible non-empty texts, so each row adds
        // its title and then its date: three tasks here, newest date first.
        waitShown(all, "排班技巧", "2019-05-21 10:00", "新品陈列要点", "2019-05-19 10:00", "如何提升连带率", "2019-05-18 10:00");
        EditText find = task.findViewById(R.id.taskall_find);
        // Typing into the search box filters the rows with no click; only the one title containing
        // 陈列 remains.
        find.setText("陈列");
        waitShown(all, "新品陈列要点", "2019-05-19 10:00");

        task.findViewById(R.id.task_answer).performClick();
        // Clicking the answer tab moves the pager to index 3 and selects that tab; the third test
        // uses index 2 for my published tasks.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(task.findViewById(R.id.task_answer).isSelected());
        waitFor(() -> texts(task.findViewById(R.id.myanswer_recy)).equals(Arrays.asList("排班技巧", "2019-05-21 10:00", "如何提升连带率", "2019-05-18 10:00")));

        task.findViewById(R.id.task_publish).performClick();
        assertTrue(task.findViewById(R.id.task_publish).isSelected() && !task.findViewById(R.id.task_answer).isSelected());
        // For zhangsan, the publish form fills in office, shop number and name before any title or
        // content is typed.
        waitForText(task, "华南办事处,店铺编号S001,姓名张三");
        ((EditText) task.findViewById(R.id.mytask_title)).setText("早会流程");
        ((EditText) task.findViewById(R.id.mytask_content)).setText("早会讲些什么?");
        task.findViewById(R.id.task_submit).performClick();
        waitForToast("发布成功");
        // A successful publish clears the title field.
        assertEquals("", ((EditText) task.findViewById(R.id.mytask_title)).getText().toString());

        task.findViewById(R.id.task_all).performClick();
        find.setText("");
        // With the filter cleared, the list grows from three tasks (six texts) to four (eight
        // texts), and the new task comes first.
        waitFor(() -> texts(all).size() == 8 && texts(all).get(0).equals("早会流程"));
        // the pages keep their views: the centre opened again lists the new task among mine
        PrimaryTask again = open(PrimaryTask.class, "typeid", "1");
        again.findViewById(R.id.my_task_publish).performClick();
        RecyclerView mine = again.findViewById(R.id.mytask_public_item);
        // texts(all).get(1) is the new task's date as the first page shows it, so the expected
        // texts do not depend on the clock at publish time.
        waitShown(mine, "早会流程", texts(all).get(1), "库存盘点方法", "2019-05-22 10:00", "新品陈列要点", "2019-05-19 10:00");

        row(mine, 2).findViewById(R.id.cardView).performClick();
        // peekNextStartedActivity reads the intent without taking it, so next can still take and
        // build it; a row of my published tasks opens the detail with flag 2.
        assertEquals("2", shadowOf(again).peekNextStartedActivity().getStringExtra("flag"));
        MyTaskAnswer answer = next(again);
        waitForText(answer, "新品到店后应该如何陈列?");
        waitForText(answer, "放在入口的黄金位置");
    }

    @Test
    public void taskCentreListsOpenTheDetailWithTheirFlagAndARefusedPublish() {
        loggedIn("zhangsan", "123456");
        PrimaryTask task = open(PrimaryTask.class, "typeid", "2");
        assertEquals("中级任务", ((TextView) task.findViewById(R.id.textView)).getText().toString());
        RecyclerView all = task.findViewById(R.id.taskall);
        waitShown(all, "库存盘点方法", "2019-05-22 10:00", "会员维护方法", "2019-05-20 10:00");
        // Row 1 is 会员维护方法; its intent carries typeid 3, flag 1, exper 30 and that row's date, so a
        // row of all tasks opens the detail with flag 1.
        row(all, 1).findViewById(R.id.cardView).performClick();
        Intent intent = shadowOf(task).getNextStartedActivity();
        assertEquals(Arrays.asList("3", "1", "30", "2019-05-20 10:00"), Arrays.asList(intent.getStringExtra("typeid"),
                intent.getStringExtra("flag"), intent.getStringExtra("exper"), intent.getStringExtra("date")));

        ((ViewPager) task.findViewById(R.id.task_viewpager)).setCurrentItem(3);
        // Setting the pager page directly selects the matching tab, as clicking the tab did in the
        // first test.
        assertTrue(task.findViewById(R.id.task_answer).isSelected() && !task.findViewById(R.id.task_all).isSelected());
        RecyclerView answers = task.findViewById(R.id.myanswer_recy);
        // Two child rows means both answered tasks have loaded; the check does not depend on their
        // titles.
        waitFor(() -> answers.getChildCount() == 2);
        row(answers, 0).findViewById(R.id.cardView).performClick();
        intent = shadowOf(task).getNextStartedActivity();
        // A row of my answers opens the detail with flag 3; the first row here is task 4.
        assertEquals(Arrays.asList("4", "3"), Arrays.asList(intent.getStringExtra("typeid"), intent.getStringExtra("flag")));

        // a publish without content is refused, and the title stays for another try
        task.findViewById(R.id.task_publish).performClick();
        // Waiting for the filled-in name makes sure the form has loaded before the title is typed.
        waitForText(task, "姓名张三");
        ((EditText) task.findViewById(R.id.mytask_title)).setText("空内容");
        task.findViewById(R.id.task_submit).performClick();
        waitForToast("任务名称和内容不能为空");
        assertEquals("空内容", ((EditText) task.findViewById(R.id.mytask_title)).getText().toString());
    }

    // E1: my published tasks pulled, then left before the reload: no crash, and the page pulls again on return
    @Test
    public void myPublishedPulledThenLeftBeforeTheReload() throws Exception {
        loggedIn("zhangsan", "123456");
        PrimaryTask task = open(PrimaryTask.class, "typeid", "1");
        ViewPager pager = task.findViewById(R.id.task_viewpager);
        pager.setCurrentItem(2);
        SwipeRefreshLayout swipe = task.findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called by hand, because setRefreshing(true) alone does not fire onRefresh.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
        // Leaving for page 0 before the three seconds of idling lets the reload end while page 2
        // is away; on return its spinner must be stopped.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pager.setCurrentItem(2);
        assertFalse(swipe.isRefreshing());
    }

    // ---- E2 task detail

    // on a short screen: an ordinary answer in the best answer's reused row shows no best-answer marks
    @Test
    @Config(qualifiers = "w360dp-h220dp")
    public void ordinaryAnswerInAReusedRowHasNoVoteBar() {
        loggedIn("wangwu", "111111");
        MyTaskAnswer best = detail("2", "2");
        RecyclerView list = best.findViewById(R.id.mytaskanswer_recy);
        // One item means the adapter holds only the best answer before any reply is sent.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        for (String reply : new String[]{"按色系陈列", "主推款放正中"}) {
            best.findViewById(R.id.textView3).performClick();
            // The reply field is taken as the second child of the view group that holds the text
            // 回复 in the newest dialog.
            EditText edit = (EditText) ((ViewGroup) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复").getParent()).getChildAt(1);
            edit.setText(reply);
            // press clicks the 确定 button of the newest showing dialog that has one.
            press("确定");
            waitForToast("任务回复成功");
        }
        // Two replies bring the count from one to three items: the best answer and the two new
        // replies.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // With no view cache, scrolling to 1 and then 2 makes row 2 bind in a recycled holder that
        // last showed another answer. Stale best-answer marks would then appear, but the expected
        // texts have no 最佳答案 and no vote counts.
        scrollTo(list, 1);
        scrollTo(list, 2);
        assertEquals(Arrays.asList("主推款放正中", "本答案由wangwu推荐", "其他答案"), texts(list));
    }

    @Test
    public void taskDetailRepliesAdoptsAndVotes() {
        loggedIn("lisi", "654321");
        MyTaskAnswer answer = detail("1", "1");
        RecyclerView list = answer.findViewById(R.id.mytaskanswer_recy);
        waitForText(answer, "大家有什么提升连带率的好方法?");
        // Before any adoption, each of the two answers shows its text, who recommended it, an 采纳
        // button and 其他答案: eight texts in all.
        waitShown(list, "推荐搭配商品", "本答案由zhangsan推荐", "采纳", "其他答案", "做好会员关怀", "本答案由wangwu推荐", "采纳", "其他答案");

        answer.findViewById(R.id.textView3).performClick();
        EditText edit = (EditText) ((ViewGroup) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回复").getParent()).getChildAt(1);
        edit.setText("多做连带推荐");
        press("确定");
        waitForToast("任务回复成功");

        // Row 1 is wangwu's answer; its adopt button opens a confirm dialog whose 采纳为最佳答案 button
        // sends the adoption.
        row(list, 1).findViewById(R.id.adopt_btn).performClick();
        press("采纳为最佳答案");
        waitForToast("采纳成功");
        // After adoption, the 采纳 buttons are gone and wangwu's row shows 最佳答案 with two counts of
        // 0. lisi's new reply is a third row.
        waitShown(list, "推荐搭配商品", "本答案由zhangsan推荐", "其他答案", "做好会员关怀", "本答案由wangwu推荐", "最佳答案", "0", "0",
                "多做连带推荐", "本答案由lisi推荐", "其他答案");
        row(list, 1).findViewById(R.id.likenum_text).performClick();
        // The like raises the best answer's like count from 0 to 1; the test waits because the new
        // count arrives through the main looper.
        waitFor(() -> ((TextView) row(list, 1).findViewById(R.id.likenum_text)).getText().toString().equals("1"));
    }

    @Test
    public void taskDetailFlagsAndRefusedActions() {
        loggedIn("zhangsan", "123456");
        MyTaskAnswer mine = detail("1", "3");
        waitShown(mine.findViewById(R.id.mytaskanswer_recy), "推荐搭配商品", "本答案由zhangsan推荐", "采纳", "其他答案");
        // not the publisher: the server refuses the adoption
        row(mine.findViewById(R.id.mytaskanswer_recy), 0).findViewById(R.id.adopt_btn).performClick();
        press("采纳为最佳答案");
        waitForToast("只有任务发布者才能采纳");
        // the reload keeps to the list the screen was opened for
        waitFor(() -> !showing("正在加载"));
        waitShown(mine.findViewById(R.id.mytaskanswer_recy), "推荐搭配商品", "本答案由zhangsan推荐", "采纳", "其他答案");
        // an empty reply is refused
        mine.findViewById(R.id.textView3).performClick();
        // Pressing 确定 with the reply field untouched sends an empty reply.
        press("确定");
        waitForToast("回复内容不能为空");

        MyTaskAnswer best = detail("2", "2");
        RecyclerView list = best.findViewById(R.id.mytaskanswer_recy);
        // On task 2 the best answer starts with 2 likes and 0 dislikes, at text indexes 3 and 4.
        waitShown(list, "放在入口的黄金位置", "本答案由lisi推荐", "最佳答案", "2", "0");
        row(list, 0).findViewById(R.id.nolikenum_text).performClick();
        // The dislike raises index 4 from 0 to 1.
        waitFor(() -> texts(list).get(4).equals("1"));
        row(list, 0).findViewById(R.id.likenum_text).performClick();
        // Having voted already, the like is refused with a 您已经投过票了 dialog, and the like count at
        // index 3 stays 2.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已经投过票了") != null);
        assertEquals("2", texts(list).get(3));
    }

    // ---- E3 points ranking

    @Test
    public void rankingShowsOwnRowFollowsAndRankingLikesAndOpensAUser() {
        loggedIn("zhangsan", "123456");
        // Ranking takes no extras, so it is built directly rather than through open.
        Ranking ranking = Robolectric.buildActivity(Ranking.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.ranktwo_recycler);
        // Rows follow these texts. Position 0 is the user's own row (name, points, likes), 1 the
        // 我的关注 header with lisi's rank, 2 and 3 the followed users, 4 the 全国 header, and 8 is
        // wangwu at rank 4.
        waitShown(list, "zhangsan", "150", "0", "我的关注", "1", "lisi", "420", "2", "2", "zhaoliu", "260", "1",
                "全国", "1", "lisi", "420", "2", "2", "zhaoliu", "260", "1", "4", "wangwu", "60", "0");
        // wangwu starts with 0 likes; the new count shows right after the click, with no wait.
        row(list, 8).findViewById(R.id.rank_zan).performClick();
        assertEquals("1", ((TextView) row(list, 8).findViewById(R.id.rank_zan_number)).getText().toString());
        // The row's ranking_all view opens that user's page, titled with the user name.
        row(list, 8).findViewById(R.id.ranking_all).performClick();
        RankingHome home = next(ranking);
        assertEquals("wangwu的主页", ((TextView) home.findViewById(R.id.textView)).getText().toString());
    }

    // on a short screen: a liked row scrolled away and back keeps its like
    @Test
    @Config(qualifiers = "w360dp-h300dp")
    public void aLikeStaysWhenItsRowComesBack() {
        loggedIn("zhangsan", "123456");
        Ranking ranking = Robolectric.buildActivity(Ranking.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.ranktwo_recycler);
        waitForText(ranking, "我的关注");
        // On the 300dp screen, position 8 starts off screen, so scrollTo lays it out before row
        // can reach it. Scrolling to 0 and back rebinds it in a recycled holder, and the like must
        // still show.
        scrollTo(list, 8);
        row(list, 8).findViewById(R.id.rank_zan).performClick();
        scrollTo(list, 0);
        scrollTo(list, 8);
        assertEquals("1", ((TextView) row(list, 8).findViewById(R.id.rank_zan_number)).getText().toString());
    }

    @Test
    public void rankingByOfficeAndLikingALikedUser() {
        loggedIn("zhangsan", "123456");
        Ranking ranking = Robolectric.buildActivity(Ranking.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.ranktwo_recycler);
        waitForText(ranking, "全国");
        // lisi is liked already: the count stays
        row(list, 2).findViewById(R.id.rank_zan).performClick();
        // lisi's count stays at the seeded 2.
        assertEquals("2", ((TextView) row(list, 2).findViewById(R.id.rank_zan_number)).getText().toString());
        ranking.findViewById(R.id.imageView3).performClick();
        // imageView3 opens a new window rather than a dialog, so its root is the newest entry of
        // windows(), not something ShadowDialog lists.
        List<View> windows = windows();
        windows.get(windows.size() - 1).findViewById(R.id.po_agency).performClick();
        // po_agency switches the second section to 办事处: lisi first, then wangwu at rank 3, while
        // the followed section stays the same.
        waitShown(list, "zhangsan", "150", "0", "我的关注", "1", "lisi", "420", "2", "2", "zhaoliu", "260", "1",
                "办事处", "1", "lisi", "420", "2", "3", "wangwu", "60", "0");
    }

    /** Alone in his office, the user's ranking still lists; one the server doesn't know gets a toast. */
    @Test
    public void rankingAloneInTheOfficeAndForAnUnknownUser() {
        loggedIn("zhaoliu", "222222");
        Ranking ranking = Robolectric.buildActivity(Ranking.class).setup().get();
        waitForText(ranking, "全国");
        ranking.findViewById(R.id.imageView3).performClick();
        List<View> windows = windows();
        windows.get(windows.size() - 1).findViewById(R.id.po_agency).performClick();
        waitForText(ranking, "办事处");

        loggedIn("nobody", "000000");
        // A user the seed lacks makes the ranking load fail with a toast; the built activity is
        // not needed.
        Robolectric.buildActivity(Ranking.class).setup();
        waitForToast("加载失败");
    }

    // ---- E4 another user's page

    @Test
    public void userPageShowsStateChartCoversFollowsAndUnfollows() {
        loggedIn("zhangsan", "123456");
        RankingHome lisi = open(RankingHome.class, "username", "lisi", "picpath", "");
        waitForText(lisi, "已占领2位朋友的封面");
        ChartView chart = lisi.findViewById(R.id.chartview);
        waitFor(() -> chart.getText().equals("85"));
        // For a followed user the follow button is INVISIBLE; the own page below makes it GONE,
        // and wangwu, not yet followed, sees it VISIBLE.
        assertEquals(View.INVISIBLE, lisi.findViewById(R.id.add_follow).getVisibility());

        // A separate Ranking controller acts as the screen the user returns to, so its lifecycle
        // can be replayed once the user page finishes.
        ActivityController<Ranking> back = Robolectric.buildActivity(Ranking.class).setup();
        RecyclerView list = back.get().findViewById(R.id.ranktwo_recycler);
        waitForText(back.get(), "全国");
        row(list, 8).findViewById(R.id.ranking_all).performClick();
        RankingHome wangwu = next(back.get());
        waitFor(() -> wangwu.findViewById(R.id.add_follow).getVisibility() == View.VISIBLE);
        wangwu.findViewById(R.id.add_follow).performClick();
        waitForToast("关注成功");
        wangwu.findViewById(R.id.back).performClick();
        assertTrue(wangwu.isFinishing());
        // Replaying pause through resume reloads the list, and its first 17 texts now show wangwu,
        // at rank 4, in the 我的关注 section.
        back.pause().stop().restart().start().resume();
        waitFor(() -> texts(list).size() > 17 && texts(list).subList(0, 17).equals(Arrays.asList("zhangsan", "150", "0",
                "我的关注", "1", "lisi", "420", "2", "2", "zhaoliu", "260", "1", "4", "wangwu", "60", "0", "全国")));

        // After the follow, position 4 is wangwu in the followed section.
        row(list, 4).findViewById(R.id.ranking_all).performClick();
        RankingHome again = next(back.get());
        // imageView3 on a user page offers 取消关注; a successful unfollow finishes the page.
        again.findViewById(R.id.imageView3).performClick();
        press("取消关注");
        waitForToast("取消关注成功");
        assertTrue(again.isFinishing());
    }

    @Test
    public void ownPageHidesFollowAndUnfollowingAStranger() {
        loggedIn("zhangsan", "123456");
        RankingHome own = open(RankingHome.class, "username", "zhangsan", "picpath", "");
        waitForText(own, "已占领1位朋友的封面");
        waitFor(() -> own.findViewById(R.id.add_follow).getVisibility() == View.GONE);
        waitFor(() -> ((ChartView) own.findViewById(R.id.chartview)).getText().equals("120"));

        RankingHome wangwu = open(RankingHome.class, "username", "wangwu", "picpath", "");
        // Unfollowing a user not followed gets the server's refusal as a toast, and the page still
        // finishes.
        wangwu.findViewById(R.id.imageView3).performClick();
        press("取消关注");
        waitForToast("您还没有关注该用户");
        assertTrue(wangwu.isFinishing());
    }
}
