/*
 * Robolectric tests drive the app's "mine" screens against the HTTP server whose base address is
 * Url.INSTANCE. Each test logs a user in, builds an activity, clicks its views and then checks the
 * results. The checks cover texts, started intents, dialogs and toasts. Server replies arrive
 * asynchronously, so assertions come after wait calls rather than straight after a click. The
 * private helpers at the end do four jobs: lay out a RecyclerView to read its rows, render an
 * ImageView to sample its centre pixel, read adapter sizes, and post JSON straight to the server
 * so its data changes without going through any screen.
 */
package com.lanmetix.yishionbusinessschool;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.activity.AccountSecurity;
import com.lanmetix.yishionbusinessschool.activity.CourseInfo;
import com.lanmetix.yishionbusinessschool.activity.CourseName;
import com.lanmetix.yishionbusinessschool.activity.FeedBack;
import com.lanmetix.yishionbusinessschool.activity.MainActivity;
import com.lanmetix.yishionbusinessschool.activity.MineInfo;
import com.lanmetix.yishionbusinessschool.activity.MyConvertible;
import com.lanmetix.yishionbusinessschool.activity.MyFavorite;
import com.lanmetix.yishionbusinessschool.activity.MyNotes;
import com.lanmetix.yishionbusinessschool.activity.MyNotesDetail;
import com.lanmetix.yishionbusinessschool.activity.SetUp;
import com.lanmetix.yishionbusinessschool.activity.UpdatePhone;
import com.lanmetix.yishionbusinessschool.activity.WrongProblem;
import com.lanmetix.yishionbusinessschool.bean.Url;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Part D: the Mine tab, the profile and avatar, favourites, my notes, feedback and the MyStudy tab. */
public class MineTest extends ServerTestCase {

    // ---- D1 Mine tab
    @Test
    public void mineTabShowsLevelAndStudyTimesAndOpensEachEntry() {
        // Tab index 3 is the one showing level, experience and study times. The level text is
        // awaited first because these values load after the tab is shown.
        MainActivity main = tab("zhangsan", "123456", 3);
        waitForText(main, "lv.2");
        assertEquals("zhangsan", text(main, R.id.my_realname));
        // The "experience/cap" text and the progress bar carry the same two numbers: 150 as
        // progress and 300 as max.
        assertEquals("150/300", text(main, R.id.mystudy_exp2));
        ProgressBar bar = main.findViewById(R.id.mystudy_progressbar);
        assertEquals(300, bar.getMax());
        assertEquals(150, bar.getProgress());
        assertEquals("今天学习时长:35分钟", text(main, R.id.today_studytime));
        assertEquals("总学习时长:3.0小时", text(main, R.id.allstudytime));
        // entries and screens are parallel arrays: clicking the i-th view must start the i-th
        // activity class. A new entry needs both arrays extended at the same index.
        int[] entries = {R.id.mineinfo, R.id.safe, R.id.mynotes, R.id.favorite, R.id.wrongtopic, R.id.feedback, R.id.mycourse, R.id.setup};
        Class<?>[] screens = {MineInfo.class, AccountSecurity.class, MyNotes.class, MyFavorite.class, WrongProblem.class,
                FeedBack.class, MyConvertible.class, SetUp.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each click is
            // checked against only the intent it started. A click that starts nothing makes this
            // line fail with a null pointer.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- D2 profile
    @Test
    public void profileEditsShowInMineInfoWhenItComesBack() {
        loggedIn("zhangsan", "123456");
        // The controller is kept so the same MineInfo can later be cycled through pause, stop,
        // restart and resume.
        ActivityController<MineInfo> controller = Robolectric.buildActivity(MineInfo.class).setup();
        MineInfo info = controller.get();
        // The ID card number is one of the server-loaded fields, so waiting for it means the
        // profile has arrived before all six fields are read.
        waitForText(info, "440301199001011234");
        assertEquals(asList("张三", "男", "28", "13800000001", "zhangsan@example.com", "440301199001011234"), profile(info));

        // rows and edits are parallel arrays. For each row, edits holds three things: the "info"
        // extra the revise screen must receive, the text typed into it, and the confirmation
        // dialog expected. For example, the name row passes "1", is set to a new name and expects
        // the name-changed dialog.
        int[] rows = {R.id.info_name, R.id.info_email, R.id.info_card, R.id.info_age};
        String[][] edits = {{"1", "张小三", "修改姓名成功"}, {"3", "zs@example.com", "修改邮箱成功"},
                {"4", "440301199001019999", "修改身份证号成功"}, {"5", "29", "修改年龄成功"}};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            Activity revise = next(info);
            assertEquals(edits[i][0], revise.getIntent().getStringExtra("info"));
            ((EditText) revise.findViewById(R.id.reviseinfo_edit)).setText(edits[i][1]);
            revise.findViewById(R.id.textView3).performClick();
            // Each confirmation dialog is dismissed before the next row is clicked, so the next
            // dialog check looks at a fresh one.
            dialog(edits[i][2]).dismiss();
        }
        // The sex screen receives the current value as the "sex" extra and is changed by clicking
        // the girl option, not by typing.
        info.findViewById(R.id.info_sex).performClick();
        Activity sex = next(info);
        assertEquals("男", sex.getIntent().getStringExtra("sex"));
        sex.findViewById(R.id.girl).performClick();
        sex.findViewById(R.id.textView3).performClick();
        dialog("修改性别成功").dismiss();
        // Changing the phone needs both the new number and the account password.
        info.findViewById(R.id.info_phone).performClick();
        Activity phone = next(info);
        edit(phone, R.id.safe_phone, "13900000009");
        edit(phone, R.id.safe_psd, "123456");
        click(phone.findViewById(R.id.textView3));
        dialog("修改手机号成功").dismiss();

        // Cycling the lifecycle mimics coming back to MineInfo from another screen. The new values
        // must then be reloaded, because the assertion below expects all six edits.
        controller.pause().stop().restart().resume();
        waitForText(info, "13900000009");
        assertEquals(asList("张小三", "女", "29", "13900000009", "zs@example.com", "440301199001019999"), profile(info));
    }

    /** The server refuses an empty field, a missing phone and a wrong password; the dialog shows why. */
    @Test
    public void profileEditsRefusedByTheServer() {
        loggedIn("zhangsan", "123456");
        // The "info" extra "1" selects the name field, as the title asserted on the next line
        // confirms.
        Activity revise = open(com.lanmetix.yishionbusinessschool.activity.ReviseInfo.class, "info", "1");
        assertEquals("修改姓名", text(revise, R.id.textView));
        ((EditText) revise.findViewById(R.id.reviseinfo_edit)).setText("   ");
        revise.findViewById(R.id.textView3).performClick();
        dialog("修改内容不能为空").dismiss();

        Activity phone = Robolectric.buildActivity(UpdatePhone.class).setup().get();
        // Only the password is filled and the phone field is left empty, which gives the same
        // empty-content refusal.
        edit(phone, R.id.safe_psd, "123456");
        click(phone.findViewById(R.id.textView3));
        dialog("修改内容不能为空").dismiss();
        edit(phone, R.id.safe_phone, "13900000009");
        edit(phone, R.id.safe_psd, "000000");
        click(phone.findViewById(R.id.textView3));
        // A correct new number with a wrong password is refused with the password-error dialog.
        dialog("密码错误").dismiss();

        // A fresh MineInfo still shows the original phone, so none of the refused edits changed
        // the stored profile.
        MineInfo info = Robolectric.buildActivity(MineInfo.class).setup().get();
        waitForText(info, "13800000001");
    }

    // ---- D3 avatar
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheGalleryIsCroppedUploadedAndShownFromTheServer() {
        // NATIVE graphics mode lets drawing into a Canvas produce real pixels, which centre() and
        // isRed() depend on.
        loggedIn("zhangsan", "123456");
        MineInfo info = Robolectric.buildActivity(MineInfo.class).setup().get();
        waitForText(info, "张三");
        ShadowActivity screen = shadowOf(info);
        info.findViewById(R.id.update_head).performClick();
        // The avatar dialog offers a gallery choice and a camera choice. The gallery choice starts
        // a GET_CONTENT pick for a result.
        findText(dialog("上传头像").getWindow().getDecorView(), "从相册中选择").performClick();
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // Returning the picked Uri makes the activity start a crop intent on that same Uri.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(chosen, crop.getData());

        // A 150 by 150 pure red bitmap is returned as the crop's "data" extra. isRed leaves room
        // for small colour shifts from scaling or compression.
        Bitmap red = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", red));
        ImageView head = info.findViewById(R.id.head);
        Drawable cropped = head.getDrawable();
        // The centre is already red before the upload toast, which shows the cropped bitmap is set
        // on the view locally first.
        assertTrue(isRed(centre(head)));
        // The upload's success toast must appear before the head is checked for the server-loaded
        // image.
        waitFor(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        // the reloaded profile's PicPath now names the uploaded JPEG, which Glide loads in place of the crop
        waitFor(() -> head.getDrawable() != null && head.getDrawable() != cropped && isRed(centre(head)));
    }

    /** The camera needs its permission and storage; a refusal or no storage is toasted, else the camera opens, whose file is cropped; a cancelled crop changes nothing. */
    @Test
    public void avatarFromTheCameraAndItsRefusals() {
        loggedIn("zhangsan", "123456");
        MineInfo info = Robolectric.buildActivity(MineInfo.class).setup().get();
        ShadowActivity screen = shadowOf(info);
        info.findViewById(R.id.update_head).performClick();
        findText(dialog("上传头像").getWindow().getDecorView(), "拍照").performClick();
        // The camera permission is requested first. Robolectric records that request as an
        // activity started for result with code 2, the code then passed to
        // onRequestPermissionsResult.
        assertEquals(Manifest.permission.CAMERA, screen.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2, screen.getNextStartedActivityForResult().requestCode);
        // Empty arrays model a request the user interrupted. It must not throw, and the asserted
        // toast comes only from the denial that follows.
        info.onRequestPermissionsResult(2, new String[0], new int[0]); // an interrupted request
        info.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你拒绝了权限请求", ShadowToast.getTextOfLatestToast());

        int[] granted = {PackageManager.PERMISSION_GRANTED};
        info.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, granted);
        // Granted permission is not enough while external storage is not mounted, so the storage
        // toast appears instead of the camera.
        assertEquals("sd卡不存在", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, granted);
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the file given as EXTRA_OUTPUT. That is why its result has null
        // data and the crop is started on that same file Uri.
        Uri file = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(file.toString().endsWith("temp_image.jpg"));
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals(file, crop.getData());
        Drawable before = ((ImageView) info.findViewById(R.id.head)).getDrawable();
        // A cancelled crop must leave the very same Drawable object on the head view.
        screen.receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertEquals(before, ((ImageView) info.findViewById(R.id.head)).getDrawable());
    }

    /** An upload that gets no reply says so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarUploadWithoutAReplyIsToasted() {
        loggedIn("zhangsan", "123456");
        // The server property is swapped only around buildActivity, which creates the activity
        // object. It is restored before setup runs, so the profile is still loaded from the real
        // address.
        String server = System.getProperty("yishion.server");
        System.setProperty("yishion.server", "http://127.0.0.1:1"); // the upload address only: nothing listens there
        ActivityController<MineInfo> controller = Robolectric.buildActivity(MineInfo.class);
        System.setProperty("yishion.server", server);
        MineInfo info = controller.setup().get();
        Bitmap red = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // Calling onActivityResult directly with request code 2 and a bitmap under "data" reaches
        // the upload without the picker or crop flow.
        info.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data", red));
        waitForToast("上传头像失败");
    }

    // ---- D4 favourites
    @Test
    public void favouritesAreListedAndARowOpensCourseName() {
        loggedIn("zhangsan", "123456");
        MyFavorite favorite = Robolectric.buildActivity(MyFavorite.class).setup().get();
        RecyclerView list = favorite.findViewById(R.id.myfavorite_recycle);
        // The list is read with rows(), which lays it out again on each call, so rows appear once
        // the server reply has filled the adapter.
        waitFor(() -> rows(list).size() == 2);
        assertEquals(asList(asList("陈列基础", "第[1]集陈列原则", "2019-05-18 10:00"), asList("销售技巧", "第[1]集迎宾话术", "2019-05-21 09:00")),
                rows(list));
        // Clicking the second row opens CourseName. It passes the favourite's id as "collectid"
        // and the lesson title, without its episode prefix, as "content".
        list.getChildAt(1).findViewById(R.id.myfavorite_linear).performClick();
        Intent open = shadowOf(favorite).getNextStartedActivity();
        assertEquals(CourseName.class.getName(), open.getComponent().getClassName());
        assertEquals("201", open.getStringExtra("collectid"));
        assertEquals("迎宾话术", open.getStringExtra("content"));
    }

    // ---- D5 my notes
    @Test
    public void myNotesListSectionsAndTheDetailEditsAndDeletes() {
        loggedIn("zhangsan", "123456");
        MyNotes notes = Robolectric.buildActivity(MyNotes.class).setup().get();
        RecyclerView sections = notes.findViewById(R.id.note_recycler);
        waitFor(() -> rows(sections).size() == 2);
        assertEquals(asList(asList("陈列基础", "更新于：2019-05-20 14:00"), asList("销售技巧", "更新于：2019-05-21 08:45")), rows(sections));
        // findText yields null when no view shows the text, so the empty-notes view must be absent
        // while sections exist.
        assertNull(findText(notes.getWindow().getDecorView(), "暂无笔记"));
        sections.getChildAt(0).findViewById(R.id.note_linear).performClick();
        MyNotesDetail detail = next(notes);
        // The detail screen titles itself with the clicked section's name.
        assertEquals("陈列基础", text(detail, R.id.textView));
        RecyclerView list = detail.findViewById(R.id.mynotesdetail_recy);
        // The five rows mix two layouts. Episode headers hold one text, and notes hold four: date,
        // content, edit and delete.
        waitFor(() -> rows(list).size() == 5);
        assertEquals(asList(asList("第1集   陈列原则"), asList("2019-05-18 09:30", "陈列要整齐美观", "编辑", "删除"),
                asList("2019-05-19 10:00", "先进先出很重要", "编辑", "删除"), asList("第2集   橱窗陈列"),
                asList("2019-05-20 14:00", "橱窗主题随季节更换", "编辑", "删除")), rows(list));

        // Child 2 is the second note of episode 1. Its edit button opens an input dialog with the
        // note's current text already filled in.
        list.getChildAt(2).findViewById(R.id.note_editor).performClick();
        Dialog edit = dialog("请输入");
        EditText box = (EditText) findText(edit.getWindow().getDecorView(), "先进先出很重要");
        box.setText("先进先出，临期先卖");
        ((android.support.v7.app.AlertDialog) edit).getButton(Dialog.BUTTON_POSITIVE).performClick();
        dialog("修改成功").dismiss();
        waitFor(() -> rows(list).size() == 5 && rows(list).get(2).contains("先进先出，临期先卖"));

        // Child 4 is the only note of episode 2. Deleting it removes both the note and its header,
        // so the list goes from 5 rows to 3.
        list.getChildAt(4).findViewById(R.id.note_delete).performClick();
        ((android.app.AlertDialog) dialog("确定删除该笔记？")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows(list).size() == 3);
        assertEquals(asList("第1集   陈列原则"), rows(list).get(0));
    }

    /** With no notes the empty view shows, also on return; once a note exists the return shows its row, which opens it. */
    @Test
    public void myNotesEmptyViewSurvivesReturnsUntilANoteExists() throws Exception {
        // This user starts with no notes at all.
        loggedIn("wangwu", "111111");
        ActivityController<MyNotes> controller = Robolectric.buildActivity(MyNotes.class).setup();
        MyNotes notes = controller.get();
        waitForText(notes, "暂无笔记");
        controller.pause().stop().restart().resume();
        waitFor(() -> true);
        assertTrue(findText(notes.getWindow().getDecorView(), "暂无笔记").isShown());

        // The note is added on the server without going through the app. Article 401 falls under a
        // section the app then lists by name.
        post("AddArticlNotes", "{\"UserName\":\"wangwu\",\"ArticleId\":\"401\",\"NotesContent\":\"棉麻要防潮\"}");
        controller.pause().stop().restart().resume();
        RecyclerView sections = notes.findViewById(R.id.note_recycler);
        waitFor(() -> rows(sections).size() == 1);
        assertEquals("面料知识", rows(sections).get(0).get(0));
        // The empty-view text must be gone from the whole window once a section row exists.
        assertTrue(texts(notes.getWindow().getDecorView()).indexOf("暂无笔记") < 0);
        sections.getChildAt(0).performClick();
        // Clicking a section row starts the next screen with the section's name in the
        // "sectionname" extra.
        assertEquals("面料知识", shadowOf(notes).getNextStartedActivity().getStringExtra("sectionname"));
    }

    // ---- D6 feedback
    @Test
    public void feedbackIsSentAndAcknowledged() {
        loggedIn("zhangsan", "123456");
        Activity feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望增加面料课程");
        feedback.findViewById(R.id.textView3).performClick();
        waitFor(() -> "意见反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyFeedbackIsRefusedByTheServerInTheDialog() {
        loggedIn("zhangsan", "123456");
        Activity feedback = Robolectric.buildActivity(FeedBack.class).setup().get();
        feedback.findViewById(R.id.textView3).performClick();
        // An empty submission is refused in a dialog, and the assertion below shows that no toast
        // is raised alongside it.
        dialog("反馈内容不能为空");
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---- D7 MyStudy tab
    @Test
    public void myStudyTabShowsPassSituationSectionsAndPositionPictures() {
        // Tab index 1 is MyStudy. Its deadline date is awaited because the pass-situation data
        // loads after the tab is shown.
        MainActivity main = tab("zhangsan", "123456", 1);
        waitForText(main, "2099-06-30");
        List<String> situation = new ArrayList<>();
        // The six fields are read in a fixed order: position, sections to pass, sections finished,
        // pass status, timeliness and deadline.
        for (int id : new int[]{R.id.mystudy_job, R.id.mystudy_needstudy, R.id.mystudy_finish, R.id.mystudy_marry,
                R.id.mystudy_timeliness, R.id.mystudy_lastdata}) {
            situation.add(text(main, id));
        }
        assertEquals(asList("店员", "2", "0", "没通过", "未超时", "2099-06-30"), situation);
        waitForText(main, "lv.2");
        assertEquals("150/300", text(main, R.id.mystudy_exp2));
        assertEquals("今天学习时长:35分钟", text(main, R.id.today_studytime));

        RecyclerView sections = main.findViewById(R.id.mystudy_recy);
        waitFor(() -> rows(sections).size() == 2);
        assertEquals(asList(asList("陈列基础"), asList("销售技巧")), rows(sections));
        // A section row opens CourseInfo and passes the section name as "oList2".
        sections.getChildAt(1).findViewById(R.id.needpass_line).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseInfo.class.getName(), open.getComponent().getClassName());
        assertEquals("销售技巧", open.getStringExtra("oList2"));

        // This user's position grid shows 3 pictures. Clicking yes_study switches the grid to a
        // set that holds none.
        positions(main, 3);
        main.findViewById(R.id.yes_study).performClick();
        positions(main, 0);
    }

    /** D7 after the main screen is recreated (turned) with 我学 and 发现 visited: the sections show, and it closes cleanly. */
    @Test
    public void myStudyTabAfterTheMainScreenIsRecreated() {
        loggedIn("zhangsan", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Each tab is visited, and the main looper is idled after each switch, so every tab's
        // content exists before the activity is recreated.
        for (int tab : new int[]{1, 2, 0}) {
            ((TabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(tab);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // recreate destroys the activity and builds a new one, as a rotation does. main.get() then
        // returns the new instance, so every view below is looked up again.
        main.recreate();
        waitFor(() -> !showing("正在加载"));
        ((TabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sections = main.get().findViewById(R.id.mystudy_recy);
        waitFor(() -> rows(sections).size() == 2);
        // Closing the recreated screen completes the test only if pause, stop and destroy all run
        // without throwing.
        main.pause().stop().destroy();
    }

    /** A user who passed every section of his position: nothing left to pass, and his positions split between the tabs. */
    @Test
    public void myStudyTabWhenEverySectionIsPassed() {
        MainActivity main = tab("lisi", "654321", 1);
        waitForText(main, "已通过");
        // Every section of this user's position is passed, so 3 are finished and the section list
        // below has no items.
        assertEquals("3", text(main, R.id.mystudy_finish));
        waitForText(main, "lv.3");
        // The grid holds 1 picture at first, 2 after yes_study and 1 again after no_study, so the
        // two tabs divide this user's positions.
        positions(main, 1);
        main.findViewById(R.id.yes_study).performClick();
        positions(main, 2);
        main.findViewById(R.id.no_study).performClick();
        positions(main, 1);
        assertEquals(0, count(main.findViewById(R.id.mystudy_recy)));
    }

    // ---- helpers

    private static MainActivity tab(String user, String password, int index) {
        loggedIn(user, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(index);
        // Idling the main looper runs the work queued by the tab switch before the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Waits until the position grid in MyStudy's frame holds that many pictures. */
    private static void positions(Activity main, int pictures) {
        waitFor(() -> {
            RecyclerView grid = main.findViewById(R.id.nostudy_recycler);
            // The grid may be null until the tab's content exists. The adapter count and the
            // laid-out rows must both match, so every picture is both in the adapter and drawn.
            return grid != null && count(grid) == pictures && rows(grid).size() == pictures;
        });
    }

    private static String text(Activity activity, int id) {
        // Fails with a null pointer if the id is absent and with a ClassCastException if the view
        // is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void edit(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static List<String> profile(Activity info) {
        List<String> out = new ArrayList<>();
        // The six ids follow the same order as the expected profile lists: name, sex, age, phone,
        // email, ID card.
        for (int id : new int[]{R.id.minfo_name, R.id.minfo_sex, R.id.minfo_age, R.id.minfo_phone, R.id.minfo_email, R.id.minfo_card}) {
            out.add(text(info, id));
        }
        return out;
    }

    /** The texts of each row the list has laid out. */
    private static List<List<String>> rows(RecyclerView list) {
        // An exact 720 by 4000 measure and layout make the RecyclerView create child views without
        // a real window. A list taller than 4000 pixels would return only the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    private static int count(RecyclerView list) {
        // -1 marks a list with no adapter yet, which is kept apart from an adapter with 0 items.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static int centre(ImageView view) {
        // The bitmap matches the view's size, so the view must already be laid out: a width or
        // height of 0 makes createBitmap throw. A 300 by 300 view is sampled at (150, 150).
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static boolean isRed(int pixel) {
        // Pure red, 0xFFFF0000, gives 255, 0 and 0 and passes. A pixel with green 80 fails.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    /** A request to the stand-in from elsewhere (another screen or device). */
    private static void post(String path, String json) throws Exception {
        // The URL is the base address with the path appended, such as the base followed by
        // AddArticlNotes.
        HttpURLConnection connection = (HttpURLConnection) new URL(Url.INSTANCE.getUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The body is written as UTF-8 and the stream is closed before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the exchange. Any status other than 200 fails the calling
        // test.
        assertEquals(200, connection.getResponseCode());
    }
}
