/*
 * Splash screen that counts down on screen, then opens LoginActivity and finishes itself. A flag
 * in the "welcome" preferences tells a first launch from later ones. The first run counts from 4
 * and hides the skip control; later runs count from 3 and allow skipping. The countdown's
 * Disposable is shared by the timer, startActivity and onDestroy, which dispose it so the timer
 * stops once the screen moves on. The back key is swallowed while the splash shows.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtool.RxActivityTool;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class Welcome extends BaseActivity {
    @BindView(R.id.welcome_image)
    ImageView welcomeImage;
    @BindView(R.id.skip)
    LinearLayout skip;
    @BindView(R.id.sec_num)
    TextView sec_num;
    /**
     * Name of the preferences file that holds the FIRST flag.
     */
    private static String SHARE_APP_TAG ="welcome";

    /**
     * Set in onSubscribe as soon as init subscribes; startActivity and onDestroy both dispose it.
     */
    private Disposable disposable;

    @Override
    public int getContentView() {
        return R.layout.welcome_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FIRST defaults to true, so a fresh install takes the first-run branch once.
        SharedPreferences setting = getSharedPreferences(SHARE_APP_TAG, MODE_PRIVATE);
        Boolean user_first = setting.getBoolean("FIRST", true);
        if (user_first) {
            // Written before the countdown starts, so even if the user leaves during it, the next
            // launch is no longer treated as the first.
            setting.edit().putBoolean("FIRST", false).apply();
            init(4);
            skip.setVisibility(View.GONE);
        } else {
            init(3);
        }
    }

    public void init(final int times){
        // interval fires at once and then every second; take(times) stops after that many ticks,
        // and map turns tick n into times minus n. With times 3, the label reads 3s, 2s and 1s at
        // 0, 1 and 2 seconds, and completion follows the last tick.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(times).map(new Function<Long, Object>() {
            @Override
            public Object apply(Long aLong) throws Exception {
                return times-aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object value) {
                // Runs on the main thread because of observeOn, so the TextView can be changed
                // here.
                sec_num.setText(value+"s");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
               // Completion opens login through the overridden startActivity below.
               startActivity(LoginActivity.class);
            }
        });
    }

    @OnClick(R.id.skip)
    public void onViewClick(View view) {
        startActivity(LoginActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }

    /**
     * Both the end of the countdown and the skip tap come here; the timer is disposed before the
     * jump so it cannot start a second navigation.
     */
    @Override
    public void startActivity(@NotNull Class<?> cls) {
        disposable.dispose();
        RxActivityTool.skipActivityAndFinish(this,cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown left running would open login from the destroyed splash.
        disposable.dispose();
    }
}
