/*
 * Robolectric tests for the home tab and the screens reached from it. These cover slides, notices,
 * the category grid, section and episode pages, play counting, favourites, notes, search, play
 * rank, advertorials, messages and points courses. Each test logs in through the base class, opens
 * a screen and waits until server replies are drawn before asserting. Helpers consume started
 * intents one at a time, find views by class, and read icons back as resource ids. The class-level
 * qualifier gives a tall screen, so lower rows of the home page are laid out.
 */
package com.lanmetix.yishionbusinessschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.JsonObject;
import com.lanmetix.yishionbusinessschool.activity.*;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Part B: home page, courses, episodes, notes, favourites, search, advertorials, messages, points. */
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest extends ServerTestCase {

    /**
     * waitForText returns the view showing the text, and that view is clicked.
     */
    static void clickText(Activity a, String text) {
        click(waitForText(a, text));
    }

    /**
     * Takes the next started intent off the queue, so each call sees a later start. It fails
     * unless the intent targets the class given, then returns it for checks on its extras.
     */
    static Intent started(Activity a, Class<?> c) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the favourite icon's resource id: R.mipmap.star when the episode is not saved, and
     * R.mipmap.star_two once it is.
     */
    static int star(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.coursename_soucang)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens an episode and waits until the favourite count text is filled, which happens only
     * after the episode's reply.
     */
    static CourseName episode(String id, String title) {
        CourseName c = open(CourseName.class, "collectid", id, "content", title);
        waitFor(() -> ((TextView) c.findViewById(R.id.enshrine_number)).getText().length() > 0);
        return c;
    }

    static View grid(Activity main) {
        return main.findViewById(R.id.home_navigation_rv);
    }

    // B1
    @Test
    public void homePageShowsSlidesOfficeNoticesBadgeGridAdsAndOpensItsEntries() {
        loggedIn("zhangsan", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(main, "华南办事处");
        // The badge shows the number of messages, here "2". It is set after the reply, so the test
        // polls for it.
        waitFor(() -> ((TextView) main.findViewById(R.id.message_text)).getText().toString().equals("2"));
        assertEquals("公告1:本周六晚系统维护", ((TextView) main.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("公告2:五月知识闯关已开启", ((TextView) main.findViewById(R.id.notice_title2)).getText().toString());
        ViewPagerEx pager = find(main.findViewById(R.id.sliderLayout), ViewPagerEx.class);
        InfinitePagerAdapter slides = (InfinitePagerAdapter) pager.getAdapter();
        // The infinite adapter reports a very large count so it can wrap. getRealCount gives the
        // slides actually loaded, four here.
        assertEquals(4, slides.getRealCount());
        // Slide URLs are built from the server address held in the yishion.server system property.
        assertTrue(slides.getRealAdapter().getSliderView(3).getUrl().startsWith(System.getProperty("yishion.server")));
        // Folded, the grid shows only its first row of four entries, and "全部" unfolds it to seven.
        waitShown(grid(main), "全部", "职业素养", "专业技能", "企业文化");
        clickText(main, "全部");
        waitShown(grid(main), "全部", "职业素养", "专业技能", "企业文化", "播放排行榜", "闯关考试", "积分课程");
        waitShown(main.findViewById(R.id.advertorial_recycler), "夏季新品陈列指南", "金牌店长分享会");
        click(main.findViewById(R.id.message_image));
        started(main, Message.class);
        click(main.findViewById(R.id.studymore));
        started(main, Advertorial.class);
        click(main.findViewById(R.id.home_search));
        started(main, CollectSearch.class);
        clickText(main, "播放排行榜");
        started(main, PlayRank.class);
    }

    /** The badge hides at 0; coming back to the tab keeps one grid; "全部" folds the grid back. */
    @Test
    public void homePageBadgeHidesAtZeroAndGridStaysOneSetOnTabReturn() {
        loggedIn("wangwu", "111111");
        // wangwu has no messages, so the badge becomes invisible instead of showing 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.message_text).getVisibility() == View.INVISIBLE);
        String[] firstRow = {"全部", "职业素养", "专业技能", "企业文化"};
        waitShown(grid(main), firstRow);
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        tabs.setCurrentTab(1);
        // Idling the main looper lets the tab switch run its fragment work before the test
        // switches back.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.setCurrentTab(0);
        waitForText(main, "华南办事处");
        // After returning to tab 0, the grid must still show the four first-row entries and not a
        // second copy of them.
        waitShown(grid(main), firstRow);
        clickText(main, "全部");
        // Seven texts: the four first-row entries plus the three in the unfolded row.
        waitFor(() -> texts(grid(main)).size() == 7);
        clickText(main, "全部");
        waitShown(grid(main), firstRow);
    }

    /** B1: the slider stops while another screen is in front and cycles again on return. */
    @Test
    public void sliderCyclesAgainAfterAnotherScreen() {
        loggedIn("zhangsan", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPagerEx pager = find(main.get().findViewById(R.id.sliderLayout), ViewPagerEx.class);
        // Runs the full leave-and-return lifecycle. The slider must then move off the slide it
        // showed at that point.
        main.pause().stop().restart().start().resume();
        int shown = pager.getCurrentItem();
        waitFor(() -> pager.getCurrentItem() != shown);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), c);
                if (found != null) return found;
            }
        }
        return null;
    }

    // B2
    @Test
    public void categoryListsItsCoursesAndSectionsAndOpensASection() {
        loggedIn("zhangsan", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "专业技能");
        // peek keeps the intent queued for next below. "专业技能" carries typeid "2" and mCurrentId 1.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("2", intent.getStringExtra("typeid"));
        assertEquals(1, intent.getIntExtra("mCurrentId", -1));
        HomeOccupation occ = next(main);
        waitShown(occ.findViewById(R.id.occ_recycle), "培训资料", "店铺管理", "商品知识", "面料知识");
        assertEquals("专业技能", ((TextView) occ.findViewById(R.id.textView)).getText().toString());
        // The header image follows the category, and for this one it is home_occ_two.
        assertEquals(R.mipmap.home_occ_two, shadowOf(occ.findViewById(R.id.hocc_title_image).getBackground()).getCreatedFromResId());
        clickText(occ, "面料知识");
        assertEquals("面料知识", started(occ, CourseInfo.class).getStringExtra("oList2"));

        clickText(main, "企业文化");
        HomeOccupation none = next(main);
        // A category with no courses shows the visible "暂无课程" placeholder.
        assertEquals(View.VISIBLE, waitForText(none, "暂无课程").getVisibility());
    }

    // B3
    @Test
    public void sectionShowsHeaderAndEpisodesAndOpensEpisodeChallengeAndRank() {
        // "陈列基础" belongs to the course "新员工入职". The header shows the section name followed by "|"
        // and its brief, and the episode list marks a passed episode with "[已通过]".
        loggedIn("zhangsan", "123456");
        CourseInfo info = open(CourseInfo.class, "oList2", "陈列基础");
        waitForText(info, "本课程共3集，欢迎学习");
        assertEquals("新员工入职", ((TextView) info.findViewById(R.id.textView)).getText().toString());
        assertEquals("陈列基础|", ((TextView) info.findViewById(R.id.courseinfo_sectionname)).getText().toString());
        assertEquals("学习店铺陈列的基本原则与方法", ((TextView) info.findViewById(R.id.selection_brief)).getText().toString());
        waitShown(info.findViewById(R.id.courseinfo_recycle), "[第1集]", "陈列原则", "[第2集]", "橱窗陈列[已通过]", "[第3集]", "陈列手册");
        clickText(info, "橱窗陈列");
        Intent episode = started(info, CourseName.class);
        // Episode intents carry the article id in collectid and the title in content.
        assertEquals("102", episode.getStringExtra("collectid"));
        assertEquals("橱窗陈列", episode.getStringExtra("content"));
        click(info.findViewById(R.id.section_challenge));
        Intent challenge = started(info, Challenge.class);
        assertEquals("陈列基础", challenge.getStringExtra("id"));
        // The section challenge uses the section name as its id with typeid "2", while the episode
        // test below gets "3" for an article.
        assertEquals("2", challenge.getStringExtra("typeid"));
        click(info.findViewById(R.id.imageView3));
        assertEquals("陈列基础", started(info, SectionRank.class).getStringExtra("id"));
    }

    /** The rank icon tapped before the section has loaded does nothing. */
    @Test
    public void sectionRankIconBeforeTheSectionHasLoaded() {
        loggedIn("zhangsan", "123456");
        // The held scheduler keeps the section request waiting, so the tap lands before any data
        // is there and no activity may start.
        hold(); // the requests wait
        try {
            CourseInfo info = open(CourseInfo.class, "oList2", "陈列基础");
            click(info.findViewById(R.id.imageView3));
            assertNull(shadowOf(info).getNextStartedActivity());
        } finally {
            // Resetting in finally restores RxJava's default hooks for later tests.
            RxJavaPlugins.reset();
        }
    }

    /** Without problems the challenge button and rank icon go; the course "培训资料" hides the rank icon. */
    @Test
    public void sectionWithoutProblemsHidesChallengeAndTrainingMaterialHidesRank() {
        loggedIn("zhangsan", "123456");
        CourseInfo info = open(CourseInfo.class, "oList2", "销售技巧");
        waitForText(info, "本课程共2集");
        // A section without problems removes the challenge button entirely (GONE) but keeps the
        // rank icon's space (INVISIBLE).
        assertEquals(View.GONE, info.findViewById(R.id.section_challenge).getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.imageView3).getVisibility());
        CourseInfo material = open(CourseInfo.class, "oList2", "店铺管理");
        // "店铺管理" lies under "培训资料", whose sections also hide the rank icon.
        waitForText(material, "培训资料");
        assertEquals(View.INVISIBLE, material.findViewById(R.id.imageView3).getVisibility());
    }

    // B4: video
    @Test
    public void episodeShowsCountsAndPlayAddsAPlayAndThePlayTime() {
        loggedIn("zhangsan", "123456");
        ActivityController<CourseName> controller = controller(CourseName.class, "collectid", "101", "content", "陈列原则");
        CourseName c = controller.get();
        waitForText(c, "收藏2");
        assertEquals("6", ((TextView) c.findViewById(R.id.play_number)).getText().toString());
        // Rows already in the plays table are counted, so the new rows can be found by index.
        int plays = table("plays").size();
        click(c.findViewById(R.id.iv_video_start));
        // The play count is read through a fresh screen: 6 before the tap, and 7 once the start
        // tap has been recorded.
        waitFor(() -> episodePlays("101") == 7);
        controller.pause();
        // Pausing posts the watched time as one new row, holding the article id and a whole-number
        // PlayTimes.
        waitFor(() -> table("plays").size() == plays + 1);
        JsonObject last = table("plays").get(plays).getAsJsonObject();
        assertEquals("101", last.get("ArticleId").getAsString());
        assertTrue(last.get("PlayTimes").getAsString().matches("\\d+"));
        android.widget.VideoView video = c.findViewById(R.id.vitamio_video);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // back in the app and out again: only the time since the return is added
        controller.resume().pause();
        // The second row's PlayTimes must be below the first row's, which also covered the time
        // before the first pause.
        waitFor(() -> table("plays").size() == plays + 2);
        assertTrue(Long.parseLong(table("plays").get(plays + 1).getAsJsonObject().get("PlayTimes").getAsString())
                < Long.parseLong(last.get("PlayTimes").getAsString()));
        controller.stop().destroy();
        // Destroying the screen leaves the video in the stopped state.
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }

    static int episodePlays(String id) {
        // Opens a second CourseName for the same id with an empty title, only to read its
        // play_number. Integer.parseInt throws on any text that is not a whole number.
        CourseName again = episode(id, "");
        return Integer.parseInt(((TextView) again.findViewById(R.id.play_number)).getText().toString());
    }

    /** The stand-in server's state, read where no screen shows it (play times below a minute). */
    static com.google.gson.JsonArray table(String name) {
        // The db field is static, so get(null) reads it. Its JSON object holds one array per table
        // name.
        try {
            java.lang.reflect.Field db = Class.forName("standin.StandInServer").getDeclaredField("db");
            db.setAccessible(true);
            return ((JsonObject) db.get(null)).getAsJsonArray(name);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a missing class or field, becomes an AssertionError
            // so the test fails.
            throw new AssertionError(e);
        }
    }

    /** Start and challenge do nothing before the episode's reply; a double tap on the star adds once and says so once. */
    @Test
    public void episodeTapsBeforeItsRepliesAreSafe() {
        loggedIn("zhangsan", "123456");
        // Holding the scheduler keeps the episode reply waiting, so the start and challenge taps
        // come before any data.
        TestScheduler held = hold();
        try {
            CourseName c = open(CourseName.class, "collectid", "102", "content", "橱窗陈列");
            click(c.findViewById(R.id.iv_video_start));
            click(c.findViewById(R.id.coursename_challenge));
            // The start icon stays visible, which shows no playback began.
            assertEquals(View.VISIBLE, c.findViewById(R.id.iv_video_start).getVisibility());
            held.triggerActions();
            waitForText(c, "收藏0");
            // Toasts are counted from here, so only those from the two star taps are checked.
            int toasts = ShadowToast.shownToastCount();
            click(c.findViewById(R.id.coursename_soucang));
            click(c.findViewById(R.id.coursename_soucang));
            // triggerActions is called again after waitFor, so work queued while earlier replies
            // were handled also runs.
            held.triggerActions();
            waitFor(() -> true);
            held.triggerActions();
            waitFor(() -> ShadowToast.shownToastCount() >= toasts + 2);
            assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());
            // Exactly two toasts are expected: one for the add and "已经收藏过了" for the second tap. A
            // third would mean a second add was reported.
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** A swipe up on the video's left half, near its top, brightens from the system's brightness. */
    @Test
    public void swipeUpOnTheVideosLeftHalfBrightens() {
        // System brightness 102 out of 255 is the starting point the swipe changes.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        CourseName c = episode("101", "陈列原则");
        c.onConfigurationChanged(c.getResources().getConfiguration()); // portrait: 220dp, below the title
        waitFor(() -> true);
        View group = c.findViewById(R.id.fl_video_group);
        long t = SystemClock.uptimeMillis();
        // Down at x 10, y 100, then a move to y 20: the finger travels 80 pixels up, inside the
        // left half and near the top of the group.
        group.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        group.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 20, 0));
        // Window brightness is a fraction from 0 to 1. 122 out of 255 is about 0.478, checked to
        // within 0.001.
        assertEquals(122 / 255f, c.getWindow().getAttributes().screenBrightness, 0.001);
    }

    // B4: pdf
    @Test
    public void pdfEpisodeOpensTheViewerWhichDownloadsAndShowsIt() {
        loggedIn("zhangsan", "123456");
        CourseName c = episode("103", "陈列手册");
        // For a pdf episode, the start icon opens PDFActivity with the file's URL instead of
        // playing a video.
        click(c.findViewById(R.id.iv_video_start));
        PDFActivity pdf = next(c);
        assertTrue(pdf.getIntent().getStringExtra("url").endsWith("Files/103.pdf"));
        // PDFActivity's loadComplete says so once the file has loaded
        waitFor(() -> "正在打开".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The committed binding wired the back arrow to imageView2; and the challenge entry follows HasProblem. */
    @Test
    public void episodeBackArrowFinishesAndChallengeFollowsProblems() {
        loggedIn("zhangsan", "123456");
        CourseName none = episode("102", "橱窗陈列");
        // Episode 102 has no problems, so its rank icon is GONE and the challenge tap only shows a
        // toast.
        assertEquals(View.GONE, none.findViewById(R.id.imageView3).getVisibility());
        click(none.findViewById(R.id.coursename_challenge));
        assertEquals("当前课程无挑战题目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());
        click(none.findViewById(R.id.back));
        assertTrue(none.isFinishing());
        CourseName some = episode("101", "陈列原则");
        click(some.findViewById(R.id.coursename_challenge));
        // An article's challenge carries typeid "3".
        assertEquals("3", started(some, Challenge.class).getStringExtra("typeid"));
    }

    // B5
    @Test
    public void starAddsAndRemovesTheFavouriteAndMyFavoriteFollows() {
        loggedIn("zhangsan", "123456");
        CourseName c = episode("102", "橱窗陈列");
        assertEquals("收藏0", ((TextView) c.findViewById(R.id.enshrine_number)).getText().toString());
        // The icon is set from the reply, so the test polls for it instead of reading it at once.
        waitFor(() -> star(c) == R.mipmap.star);
        click(c.findViewById(R.id.coursename_soucang));
        waitForText(c, "收藏1");
        assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.star_two, star(c));
        // A new MyFavorite fetches the list again, showing the added episode next to one saved
        // earlier.
        MyFavorite fav = Robolectric.buildActivity(MyFavorite.class).setup().get();
        waitForText(fav, "第[2]集橱窗陈列");
        waitForText(fav, "第[1]集陈列原则");
        click(c.findViewById(R.id.coursename_soucang));
        waitForText(c, "收藏0");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.star, star(c));
        MyFavorite after = Robolectric.buildActivity(MyFavorite.class).setup().get();
        waitForText(after, "陈列原则");
        // After the removal, only the earlier favourite remains.
        assertNull(findText(after.getWindow().getDecorView(), "橱窗陈列"));
    }

    // B6
    @Test
    public void notesAreListedAddedEditedAndDeleted() {
        loggedIn("zhangsan", "123456");
        CourseName c = episode("101", "陈列原则");
        // The two saved notes load together with the episode.
        waitFor(() -> texts(c.findViewById(R.id.mynote_recycler)).containsAll(Arrays.asList("陈列要整齐美观", "先进先出很重要")));
        EditText edit = c.findViewById(R.id.note_edit);
        edit.setText("陈列要分区");
        click(c.findViewById(R.id.savenotes));
        // dialog waits for a dialog with that text, and saving a new note reports "添加成功".
        dialog("添加成功");
        waitFor(() -> texts(c.findViewById(R.id.mynote_recycler)).contains("陈列要分区"));
        // Row 0 holds "陈列要整齐美观". Its editor button loads that text into the same edit box, so the
        // next save edits the note instead of adding one.
        click(((ViewGroup) c.findViewById(R.id.mynote_recycler)).getChildAt(0).findViewById(R.id.note_editor));
        assertEquals("陈列要整齐美观", edit.getText().toString());
        edit.setText("陈列要整齐");
        click(c.findViewById(R.id.savenotes));
        dialog("修改成功");
        waitFor(() -> texts(c.findViewById(R.id.mynote_recycler)).contains("陈列要整齐")
                && !texts(c.findViewById(R.id.mynote_recycler)).contains("陈列要整齐美观"));
        // Row 1 holds "先进先出很重要", and its delete button asks for confirmation first.
        click(((ViewGroup) c.findViewById(R.id.mynote_recycler)).getChildAt(1).findViewById(R.id.note_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该笔记？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(c.findViewById(R.id.mynote_recycler)).contains("先进先出很重要"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<String> notes = texts(c.findViewById(R.id.mynote_recycler));
        assertTrue(notes.contains("陈列要整齐") && notes.contains("陈列要分区"));
    }

    // B7
    @Test
    public void searchShowsAllArticlesNarrowsAsTypedAndOpensOne() {
        loggedIn("zhangsan", "123456");
        CollectSearch search = Robolectric.buildActivity(CollectSearch.class).setup().get();
        // All eight articles load before anything is typed. Each has two texts, the episode number
        // and the title, so sixteen in all.
        waitFor(() -> texts(search.findViewById(R.id.search_recy)).size() == 16);
        assertEquals(Arrays.asList("[第1集]", "陈列原则", "[第2集]", "橱窗陈列"), texts(search.findViewById(R.id.search_recy)).subList(0, 4));
        ((EditText) search.findViewById(R.id.search_edit)).setText("销售");
        waitShown(search.findViewById(R.id.search_recy), "[第2集]", "连带销售");
        clickText(search, "连带销售");
        Intent intent = started(search, CourseName.class);
        assertEquals("202", intent.getStringExtra("collectid"));
        assertEquals("连带销售", intent.getStringExtra("content"));
    }

    // B8
    @Test
    public void playRankOrdersByPlaysForEachPeriodAndOpensAnArticle() {
        loggedIn("zhangsan", "123456");
        PlayRank rank = Robolectric.buildActivity(PlayRank.class).setup().get();
        // Each row shows rank, title and play count, and the default period lists two articles.
        waitShown(rank.findViewById(R.id.playrank_recy), "1", "陈列原则", "2", "2", "橱窗陈列", "1");
        click(rank.findViewById(R.id.imageView3));
        // The period menu is a PopupWindow, reached through the application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.month_rank));
        // The month period lists seven articles, so 21 texts, with 6, 3 and 2 plays at the top.
        waitFor(() -> texts(rank.findViewById(R.id.playrank_recy)).size() == 21);
        assertEquals(Arrays.asList("1", "陈列原则", "6", "2", "迎宾话术", "3", "3", "橱窗陈列", "2"),
                texts(rank.findViewById(R.id.playrank_recy)).subList(0, 9));
        clickText(rank, "迎宾话术");
        assertEquals("201", started(rank, CourseName.class).getStringExtra("collectid"));
    }

    // B9
    @Test
    public void advertorialsListAndALinkOpensInItsWebView() {
        loggedIn("zhangsan", "123456");
        Advertorial ads = Robolectric.buildActivity(Advertorial.class).setup().get();
        waitShown(ads.findViewById(R.id.more_advertorial_recycler), "服务礼仪十讲", "销售冠军的一天");
        clickText(ads, "销售冠军的一天");
        AdvertorialLink link = next(ads);
        // The link loads its page inside the screen's own WebView.
        assertTrue(shadowOf((android.webkit.WebView) link.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("Pages/ad4.html"));
        assertEquals("详情", ((TextView) link.findViewById(R.id.textView)).getText().toString());
        click(link.findViewById(R.id.back));
        assertTrue(link.isFinishing());
    }

    // B10, with an empty reply (the server refuses it and the screen shows why)
    @Test
    public void messagesShowTheirRepliesAndTheDialogAddsOne() {
        loggedIn("zhangsan", "123456");
        Message m = Robolectric.buildActivity(Message.class).setup().get();
        // Each message shows sender, text and time, then its replies as sender and text. So the
        // first message, with one reply, takes five texts.
        waitShown(m.findViewById(R.id.message_recy), "系统管理员", "欢迎加入易讯商学院", "2019-05-10 09:00", "zhangsan:", "谢谢",
                "lisi", "本周陈列考核请按时完成", "2019-05-20 09:00",
                "系统管理员", "新课程《面料知识》已上线", "2019-05-22 08:00");
        ViewGroup rows = m.findViewById(R.id.message_recy);
        // Row 1 is lisi's message, and its mes_imge opens the reply dialog.
        click(rows.getChildAt(1).findViewById(R.id.mes_imge));
        Dialog dialog = dialog("回复");
        // An empty reply is refused with a toast.
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        waitFor(() -> "回复内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        click(rows.getChildAt(1).findViewById(R.id.mes_imge));
        Dialog again = dialog("回复");
        find(again.getWindow().getDecorView(), EditText.class).setText("收到");
        click(findText(again.getWindow().getDecorView(), "确定"));
        // Texts 5 to 9 are lisi's message, and the new reply "收到" now follows its time.
        waitFor(() -> texts(m.findViewById(R.id.message_recy)).subList(5, 10).equals(
                Arrays.asList("lisi", "本周陈列考核请按时完成", "2019-05-20 09:00", "zhangsan:", "收到")));
    }

    // B10 on a short screen: a comment back in a reused row shows its replies again
    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void messagesScrolledBackShowTheirReplies() {
        // On a 200dp screen only part of the list fits, so scrolling reuses row views.
        loggedIn("zhangsan", "123456");
        Message m = Robolectric.buildActivity(Message.class).setup().get();
        RecyclerView list = m.findViewById(R.id.message_recy);
        waitFor(() -> texts(list).contains("谢谢"));
        // After scrolling to rows 1, 2 and back to 0, the first message must show its reply "谢谢"
        // again.
        for (int row : new int[]{1, 2, 0}) scrollTo(list, row);
        assertTrue(texts(list).contains("谢谢"));
    }

    // B11
    @Test
    public void pointsAndMyConvertibleListTheirCoursesAndOpenOne() {
        loggedIn("zhangsan", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitShown(grid(main), "全部", "职业素养", "专业技能", "企业文化");
        clickText(main, "全部");
        clickText(main, "积分课程");
        Points points = next(main);
        // Points lists courses bought with points, each showing its title and episode number.
        waitShown(points.findViewById(R.id.points_recy), "连带销售", "第[2]集", "库存管理", "第[2]集", "面料基础", "第[1]集");
        clickText(points, "面料基础");
        Intent intent = started(points, CourseName.class);
        // Opening "面料基础" passes its article id, 401.
        assertEquals("401", intent.getStringExtra("collectid"));
        MyConvertible mine = Robolectric.buildActivity(MyConvertible.class).setup().get();
        // MyConvertible lists only the two courses this user exchanged.
        waitShown(mine.findViewById(R.id.myconvertible_recy), "库存管理", "第[2]集", "面料基础", "第[1]集");
        clickText(mine, "库存管理");
        CourseName c = next(mine);
        waitForText(c, "收藏1");
        // Opened from MyConvertible, the episode screen shows the title "我兑换的课程".
        assertEquals("我兑换的课程", ((TextView) c.findViewById(R.id.textView)).getText().toString());
    }
}
