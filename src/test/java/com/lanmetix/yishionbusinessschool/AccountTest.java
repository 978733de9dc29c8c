package com.lanmetix.yishionbusinessschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentTabHost;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanmetix.yishionbusinessschool.activity.AboutApp;
import com.lanmetix.yishionbusinessschool.activity.AccountSecurity;
import com.lanmetix.yishionbusinessschool.activity.ForgotPassword;
import com.lanmetix.yishionbusinessschool.activity.LoginActivity;
import com.lanmetix.yishionbusinessschool.activity.MainActivity;
import com.lanmetix.yishionbusinessschool.activity.Register;
import com.lanmetix.yishionbusinessschool.activity.SetUp;
import com.lanmetix.yishionbusinessschool.activity.UpdatePassword;
import com.lanmetix.yishionbusinessschool.activity.Welcome;
import com.lanmetix.yishionbusinessschool.bean.Url;
import com.lanmetix.yishionbusinessschool.fragment.Find;
import com.lanmetix.yishionbusinessschool.fragment.Homepage;
import com.lanmetix.yishionbusinessschool.fragment.Mine;
import com.lanmetix.yishionbusinessschool.fragment.MyStudy;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Part A: the splash, logging in, registering, the forgotten password, updates, the shell and the password change. */
public class AccountTest extends ServerTestCase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Logs in through the login form; returns the form, finished when the login succeeded. */
    static LoginActivity logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, user);
        type(login, R.id.password_edit, password);
        ShadowToast.reset();
        click(login.findViewById(R.id.login));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Reloads the server from a copy of its data file that holds another verCode. */
    static void serverVersion(String verCode) throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        File copy = File.createTempFile("standin", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), seed.replace("\"verCode\": \"1\"", "\"verCode\": \"" + verCode + "\"")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.data", copy.getPath());
        try {
            StandInServer.reset();
        } finally {
            System.clearProperty("standin.data");
        }
    }

    // A1: the first run counts 4 with skip hidden, later runs 3 with skip shown; skip opens login at once.
    @Test
    public void splashCountsDownOrSkips() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Welcome first = Robolectric.buildActivity(Welcome.class).setup().get();
            clock.triggerActions();
            waitFor(() -> true);
            assertEquals(View.GONE, first.findViewById(R.id.skip).getVisibility());
            assertEquals("4s", text(first, R.id.sec_num));
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            waitFor(() -> true);
            assertEquals("2s", text(first, R.id.sec_num));
            assertFalse(first.isFinishing());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitFor(first::isFinishing);
            assertEquals("1s", text(first, R.id.sec_num));
            assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

            Welcome later = Robolectric.buildActivity(Welcome.class).setup().get();
            clock.triggerActions();
            waitFor(() -> true);
            assertEquals(View.VISIBLE, later.findViewById(R.id.skip).getVisibility());
            assertEquals("3s", text(later, R.id.sec_num));
            click(later.findViewById(R.id.skip));
            assertTrue(later.isFinishing());
            assertEquals(LoginActivity.class, next(later).getClass());
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            waitFor(() -> true);
            assertNull("the countdown stopped", shadowOf(later).getNextStartedActivity());

            // a splash destroyed mid-countdown (a rotation) opens nothing
            Welcome gone = Robolectric.buildActivity(Welcome.class).setup().pause().stop().destroy().get();
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            waitFor(() -> true);
            assertNull(shadowOf(gone).getNextStartedActivity());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    // A2 (and issue 5's acceptance): a wrong password shows the server's refusal; the right one opens
    // MainActivity; the next start fills the form; the eye shows and hides the password.
    @Test
    public void loginRefusesThenOpensMainAndIsRemembered() {
        LoginActivity login = logIn("zhangsan", "000000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        type(login, R.id.password_edit, "123456");
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, next(login).getClass());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", text(again, R.id.username));
        EditText password = again.findViewById(R.id.password_edit);
        assertEquals("123456", password.getText().toString());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ImageView eye = again.findViewById(R.id.closeeyes);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.openeyes, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertEquals(6, password.getSelectionEnd());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.closeeyes, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    // A2 with the server out of reach: the failed request says so, and the form stays.
    @Test
    public void loginWithTheServerOutOfReachSaysSo() {
        String url = Url.INSTANCE.getUrl();
        Url.INSTANCE.setUrl("http://127.0.0.1:1/MySchedule/MyScheduleService.svc/");
        try {
            LoginActivity login = logIn("zhangsan", "123456");
            assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        } finally {
            Url.INSTANCE.setUrl(url);
        }
    }

    static String pick(Activity a, int id, int position) {
        click(a.findViewById(id));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.age_list);
        list.performItemClick(null, position, position);
        assertFalse(popup.isShowing());
        return text(a, id) + "/" + list.getCount();
    }

    static Register fill(String user, String psd, String psd2, String card, String phone, String email) {
        Register r = Robolectric.buildActivity(Register.class).setup().get();
        type(r, R.id.re_username, user);
        type(r, R.id.re_pass, psd);
        type(r, R.id.re_pass2, psd2);
        type(r, R.id.re_realname, "周七");
        type(r, R.id.re_card, card);
        type(r, R.id.re_card2, card);
        type(r, R.id.re_phone, phone);
        type(r, R.id.re_email, email);
        return r;
    }

    // A3: from login's register; the pickers fill age and sex; the new user is stored and can log in;
    // different passwords give the code's own "密码不一致" and store nothing.
    @Test
    public void registerStoresANewUserWhoCanLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.register));
        Register reg = next(login);
        type(reg, R.id.re_username, "zhouqi");
        type(reg, R.id.re_pass, "abc123");
        type(reg, R.id.re_pass2, "abc123");
        type(reg, R.id.re_realname, "周七");
        type(reg, R.id.re_card, "440301199501011230");
        type(reg, R.id.re_card2, "440301199501011230");
        type(reg, R.id.re_phone, "13800000009");
        type(reg, R.id.re_email, "zhouqi@example.com");
        assertEquals("18/55", pick(reg, R.id.re_age, 2));
        assertEquals("女/2", pick(reg, R.id.re_sex, 1));
        click(reg.findViewById(R.id.re_btn));
        waitForToast("注册成功");
        assertTrue(logIn("zhouqi", "abc123").isFinishing());

        click(reg.findViewById(R.id.re_btn));
        waitForToast("该用户已存在");
        type(reg, R.id.re_username, "zhouba");
        type(reg, R.id.re_pass2, "abc124");
        click(reg.findViewById(R.id.re_btn));
        waitForToast("密码不一致");
        logIn("zhouba", "abc123");
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    // each eye shows and hides its own password
    @Test
    public void registerEyesWorkEachOnItsOwnField() {
        Register reg = Robolectric.buildActivity(Register.class).setup().get();
        click(reg.findViewById(R.id.re_image));
        click(reg.findViewById(R.id.re_image2));
        assertTrue(reg.<EditText>findViewById(R.id.re_pass2).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.openeyes, shadowOf(reg.<ImageView>findViewById(R.id.re_image2).getDrawable()).getCreatedFromResId());
    }

    // A3's rules: the code's checks come in order, and only valid input shows the server's message.
    @Test
    public void registerChecksPickTheMessage() {
        String[][] cases = {
                {"abc12", "abc12", "440301199501011230", "13800000009", "a@b.cn", "密码为6位及以上"},
                {"abc123", "abc123", "440301199501011231", "13800000009", "a@b.cn", "请输入正确的身份证号"},
                {"abc123", "abc123", "440301199501011230", "23800000009", "a@b.cn", "请输入正确的手机号"},
                {"abc123", "abc123", "440301199501011230", "13800000009", "ab.cn", "请输入正确的邮箱号"},
        };
        int n = 0;
        for (String[] c : cases) {
            Register r = fill("user" + n++, c[0], c[1], c[2], c[3], c[4]);
            ShadowToast.reset();
            click(r.findViewById(R.id.re_btn));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        Register r = fill("user9", "abc123", "abc123", "440301199501011230", "13800000009", "a@b.cn");
        type(r, R.id.re_card2, "440301199001011234");
        click(r.findViewById(R.id.re_btn));
        waitForToast("身份证号不一致");
    }

    // A4: from login's forgetpas; a known phone shows its password in the "密码" dialog and the status
    // in a toast; an unknown one only the toast.
    @Test
    public void forgottenPasswordShowsThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forgetpas));
        ForgotPassword forgot = next(login);
        assertEquals("忘记密码", text(forgot, R.id.textView));
        type(forgot, R.id.callphone, "13800000002");
        type(forgot, R.id.identifying_code, "1234");
        click(forgot.findViewById(R.id.submit));
        Dialog d = dialog("654321");
        assertNotNull(findText(d.getWindow().getDecorView(), "密码"));
        waitForToast("找回密码成功");
        press("确定");

        type(forgot, R.id.callphone, "13900000000");
        click(forgot.findViewById(R.id.submit));
        waitForToast("该手机号未注册");
        assertFalse(showing("密码"));
    }

    // A5: on LoginActivity.onResume a newer verCode offers the update; "立即更新" asks for storage,
    // and once granted downloads the APK into the app's own folder and starts the install intent.
    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        serverVersion("2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        dialog("发现新版本，是否更新");
        press("立即更新");
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        login.onRequestPermissionsResult(2, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // the permission request is recorded as a started activity too: it is taken off on the way
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(login).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString().endsWith("YSBusinessSchool.apk"));
        assertTrue(new File(login.getExternalCacheDir(), "YSBusinessSchool.apk").isFile());
    }

    // A5's failures: an unreachable server, then a file that can't be written, close the download
    // dialog and say "下载失败".
    @Test
    public void failedDownloadClosesTheDialog() {
        Url.INSTANCE.getAppUrl(); // the version check keeps the stand-in server
        System.setProperty("yishion.server", "http://127.0.0.1:1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandInServer.start();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        login.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForToast("下载失败");
        assertFalse(showing("正在下载"));

        assertTrue(new File(login.getExternalCacheDir(), "YSBusinessSchool.apk").mkdirs());
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowToast.reset();
        login.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForToast("下载失败");
        assertFalse(showing("正在下载"));
    }

    // A5's branches: the same version says nothing on login but "当前已是最新版本" by hand from SetUp;
    // "下次再说" asks nothing; a refused permission shows a toast.
    @Test
    public void updateCheckBranches() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // the check is over once its loading dialog has closed
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> !d.isShowing() && findText(d.getWindow().getDecorView(), "正在检测更新") != null));
        assertFalse(showing("发现新版本"));
        SetUp setUp = Robolectric.buildActivity(SetUp.class).setup().get();
        click(setUp.findViewById(R.id.updateApp));
        dialog("当前已是最新版本");
        press("好的");

        serverVersion("3");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        dialog("发现新版本，是否更新");
        press("下次再说");
        assertNull(shadowOf(login).getLastRequestedPermission());
        assertFalse(showing("发现新版本"));
        login.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了权限请求", ShadowToast.getTextOfLatestToast());
        // SetUp's own check: an interrupted request (no results) counts as refused
        setUp.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertEquals("你拒绝了权限请求", ShadowToast.getTextOfLatestToast());
    }

    // A6: SetUp and AboutApp (from SetUp's about_app) show the app's version name.
    @Test
    public void setUpAndAboutShowTheVersion() {
        loggedIn("zhangsan", "123456");
        SetUp setUp = Robolectric.buildActivity(SetUp.class).setup().get();
        assertEquals("1.0", text(setUp, R.id.appversion));
        click(setUp.findViewById(R.id.about_app));
        AboutApp about = next(setUp);
        assertEquals("关于", text(about, R.id.textView));
        assertEquals("1.0", text(about, R.id.app_version));
    }

    static MainActivity main() {
        loggedIn("zhangsan", "123456");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // A7: Mine → SetUp; secede opens LoginActivity and finishes MainActivity and SetUp.
    @Test
    public void logOutReturnsToLogin() {
        MainActivity main = main();
        main.<FragmentTabHost>findViewById(R.id.tabhost).setCurrentTab(3);
        waitFor(() -> main.findViewById(R.id.setup) != null);
        main.findViewById(R.id.setup).performClick();
        SetUp setUp = next(main);
        click(setUp.findViewById(R.id.secede));
        Intent intent = shadowOf(setUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(setUp.isFinishing());
        assertTrue(main.isFinishing());
    }

    // A8: four tabs with titles and icons switch fragments; back asks "是否退出应用", 取消 stays and
    // lets it ask again, 确定 finishes; other keys are left to the system; once destroyed it is let go.
    @Test
    public void mainTabsAndExit() {
        loggedIn("zhangsan", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Robolectric's TabHost shadow puts the indicators into the TabHost itself, after its layout.
        FragmentTabHost host = main.findViewById(R.id.tabhost);
        List<String> shown = texts(host);
        assertEquals(Arrays.asList("首页", "我学", "发现", "我的"), shown.subList(shown.size() - 4, shown.size()));
        int[] icons = {R.drawable.selector_home, R.drawable.selector_study, R.drawable.selector_find, R.drawable.selector_mine};
        for (int i = 0; i < 4; i++) {
            View icon = host.getChildAt(i + 1).findViewById(R.id.tab_indacator_imageview);
            assertEquals(icons[i], shadowOf(icon.getBackground()).getCreatedFromResId());
        }
        Class<?>[] fragments = {Homepage.class, MyStudy.class, Find.class, Mine.class};
        for (int i : new int[]{1, 2, 3, 0}) {
            host.setCurrentTab(i);
            waitFor(() -> true);
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getClass());
        }

        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.dispatchKeyEvent(back));
        dialog("是否退出应用");
        press("取消");
        assertFalse(main.isFinishing());
        assertFalse(showing("是否退出应用"));
        main.dispatchKeyEvent(back);
        dialog("是否退出应用");
        press("确定");
        assertTrue(main.isFinishing());
        controller.pause().stop().destroy();
        assertNull(MainActivity.Companion.getInstances());
    }

    // A9: AccountSecurity → UpdatePassword; a wrong old password is refused, the right one stores the
    // new password (the reply in the dialog), which then logs in.
    @Test
    public void changePasswordThenLogInWithIt() {
        loggedIn("zhangsan", "123456");
        AccountSecurity security = Robolectric.buildActivity(AccountSecurity.class).setup().get();
        click(security.findViewById(R.id.account_psd));
        UpdatePassword update = next(security);
        assertEquals("修改密码", text(update, R.id.textView));
        type(update, R.id.old_psd, "000000");
        type(update, R.id.login_psd, "abc789");
        type(update, R.id.login_psdtwo, "abc780");
        click(update.findViewById(R.id.update_psd_sure));
        waitForToast("密码不一致");
        assertFalse(showing("原密码错误"));
        type(update, R.id.login_psdtwo, "abc789");
        click(update.findViewById(R.id.update_psd_sure));
        dialog("原密码错误");
        press("好的");
        type(update, R.id.old_psd, "123456");
        click(update.findViewById(R.id.update_psd_sure));
        dialog("修改密码成功");
        assertFalse(logIn("zhangsan", "123456").isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn("zhangsan", "abc789").isFinishing());
    }
}
