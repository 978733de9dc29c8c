/*
 * Drives a course page that plays one lesson and manages the user's notes, favorite state and
 * challenge entry for it. SectionPresenter answers asynchronously through the SectionView
 * callbacks: setText(String) brings either the favorite status or the media address,
 * setText(String, List) the problem flag, and the two setList overloads the favorite-toggle result
 * and the note list. Tapping start opens a PDF viewer or streams the address in a Vitamio
 * VideoView, and the time from that tap to the next onPause is posted by addPlayTimes. Vertical
 * drags on the video frame pass through a GestureDetector that changes window brightness or music
 * volume, and rotation switches between an inline and a full-screen layout.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtool.RxConstTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTimeTool;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.MyNotesAdapter;
import com.lanmetix.yishionbusinessschool.api.listener.OnRecyItemListener;
import com.lanmetix.yishionbusinessschool.api.listener.SectionView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.base.BaseObserver;
import com.lanmetix.yishionbusinessschool.bean.AddPlayTimes;
import com.lanmetix.yishionbusinessschool.presenter.SectionPresenter;
import com.lanmetix.yishionbusinessschool.util.HiddenAnimUtils;
import com.lanmetix.yishionbusinessschool.util.MyRecyclerView;
import com.lanmetix.yishionbusinessschool.util.PixelUtils;
import com.lanmetix.yishionbusinessschool.util.UtilNet;

import io.reactivex.disposables.Disposable;
import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class CourseName extends BaseActivity implements SectionView {


    /**
     * True while the save button should add a new note. A note's editor button sets it to false,
     * so the next save updates noteId instead and then sets it back to true.
     */
    boolean isFlag = true;
    private MyNotesAdapter myNotesAdapter;
    private String id;
    private SectionPresenter section;
    /**
     * Starts true, so the status fetched in onCreate only sets the star icon. After the star is
     * tapped it is false, and each later status answer also sends the matching toggle request.
     */
    private boolean shoucangflag = true;
    //视频地址
    private String url;
    //是否有练习题
    private String isHasProblem;
    //是否收藏
    private String collectStatus;

    //当前编辑的笔记id
    private String noteId;


    //滑动手势类
    private GestureDetector mGestureDetector;

    //是否全屏
    private Boolean mIsFullScreen = false;
    /**
     * Y of the last point where a brightness or volume step was applied, in frame coordinates. Set
     * by onDown, moved forward after each step and reset to 0 on ACTION_UP.
     */
    private float lastDownY = 0;

    //音量
    private AudioManager mAudioManager;

    /**
     * This and the volume flag start true and nothing in this class changes them, so both gestures
     * are always active.
     */
    private boolean mEnableAdjustBrightness = true;

    private boolean mEnableAdjustVolume = true;

    //视频开始时间
    private Date beginDate;

    //视频结束时间
    private Date lastDate;

    //视频时长
    private String time = null;


    //播放控制器
    private MediaController mController;

    /**
     * Course title from the launching intent. It is shown in two text views and passed on to the
     * challenge screen.
     */
    private String content;

    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.play_number)
    TextView playNumber;
    @BindView(R.id.enshrine_number)
    TextView enshrineNumber;
    @BindView(R.id.savenotes)
    TextView savenotes;
    @BindView(R.id.addnote)
    TextView addnote;
    @BindView(R.id.cancel_notes)
    TextView cancelNotes;
    @BindView(R.id.cancel_save_relative)
    RelativeLayout cancelSaveRelative;
    @BindView(R.id.note_edit)
    EditText noteEdit;
    @BindView(R.id.nonote_hint)
    LinearLayout nonoteHint;
    @BindView(R.id.line_title)
    LinearLayout lineTitle;
    @BindView(R.id.iv_video_start)
    ImageView startPlay;
    @BindView(R.id.mynote_recycler)
    MyRecyclerView mynoteRecycler;
    @BindView(R.id.all_notes)
    LinearLayout allNotes;
    @BindView(R.id.coursename_challenge)
    LinearLayout coursenameChallenge;
    @BindView(R.id.coursename_notes)
    LinearLayout coursenameNotes;
    @BindView(R.id.coursename_scrollview)
    ScrollView coursenameScrollview;
    @BindView(R.id.coursename_soucang)
    ImageView coursenameSoucang;
    @BindView(R.id.progressbar)
    ProgressBar bar;
    @BindView(R.id.vitamio_video)
    VideoView mVideoView;
    @BindView(R.id.title_all)
    RelativeLayout titleAll;
    @BindView(R.id.video_back)
    ImageView videoBack;
    @BindView(R.id.fl_video_group)
    FrameLayout mFlVideoGroup;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageView3)
    ImageView imageView3;

    @BindView(R.id.textView3)
    TextView textView3;


    @Override
    public int getContentView() {
        return R.layout.coursename_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the Vitamio check fails, onCreate returns before the views are bound and the
        // presenter is created, so nothing on the page is wired up.
        super.onCreate(savedInstanceState);
        Log.i("CourseName-start","-------start CourseName----");
        if (!LibsChecker.checkVitamioLibs(this)) {
            return;
        }
        ButterKnife.bind(this);
        // Both extras are required. If the intent carries no extras bundle, getExtras() returns
        // null and this line throws.
        id = getIntent().getExtras().getString("collectid");
        content = getIntent().getExtras().getString("content");
        // The presenter must exist before init(), which issues the count and note-list requests
        // through it. This first getShoucang answer only sets the star icon, because shoucangflag
        // is still true.
        section = new SectionPresenter(this);
        section.getShoucang(id, this);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mGestureDetector = new GestureDetector(this, mGesListener);
        init();
    }

    public void init() {
        textView.setText(content);
        textView3.setVisibility(View.INVISIBLE);
        courseName.setText(content);
        // The controller starts hidden and is attached to the video view only when playback
        // starts. The title line is hidden too and later follows the controller's visibility on
        // each touch.
        mController = new MediaController(this, true, mFlVideoGroup);
        mVideoView.setBufferSize(1024);
        mVideoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);
        mController.setVisibility(View.GONE);
        lineTitle.setVisibility(View.GONE);
        section.getCollectCount(enshrineNumber, playNumber, this, id);
        section.getNoteList(this, id);

        // Returning the detector's result matters: onDown returns true, so the frame keeps
        // receiving the rest of each gesture and onScroll is called for the drag.
        mFlVideoGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 标题栏跟随控制器的显示状态
                        lineTitle.setVisibility(mController.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                        break;
                    case MotionEvent.ACTION_UP:
                        lastDownY = 0;
                        break;
                }
                return mGestureDetector.onTouchEvent(event);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The null check keeps a second destroy pass from touching a view that has already been
        // released. Playback stops before super unbinds the views (which clears mVideoView).
        if (null != mVideoView) {
            mVideoView.destroyDrawingCache();
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        super.onDestroy();
    }

    //回到前台时从此刻重新计时
    @Override
    protected void onResume() {
        super.onResume();
        // The timer is restarted only once a video has been started. Time spent in the background
        // is not counted, because onPause has already reported up to that moment.
        if (null != beginDate) beginDate = RxTimeTool.getCurTimeDate();
    }

    //暂停时计算本次播放时长并上报
    @Override
    protected void onPause() {
        super.onPause();
        // Reports the span from beginDate to now in milliseconds. For example, a start tap
        // followed by a pause 5.5 s later sends "5500". Each pause sends a separate span, because
        // onResume restarts the timer.
        lastDate = RxTimeTool.getCurTimeDate();
        if(null!=beginDate) {
            time = String.valueOf(RxTimeTool.getIntervalTime(beginDate, lastDate, RxConstTool.TimeUnit.MSEC));
            addPlayTimes(time);
        }
    }

    /**
     * 收藏状态或视频地址的回调
     **/
    @Override
    public void setText(String s) {
        //当前为当前课程的收藏状态
        if (s.contains("收藏")) {
            // A status answer arrives both from onCreate and after each star tap. Only after a tap
            // (shoucangflag false) does it trigger getShoucangStatus, sending "1" when the answer
            // says the course is already favorited and "0" otherwise. The result comes back
            // through setList(List).
            collectStatus = s;
            if (collectStatus.equals("已经收藏")) {
                coursenameSoucang.setImageResource(R.mipmap.star_two);
                if (!shoucangflag) {
                    section.getShoucangStatus(this, id, "1");
                }
            } else {
                coursenameSoucang.setImageResource(R.mipmap.star);
                if (!shoucangflag) {
                    section.getShoucangStatus(this, id, "0");
                }
            }
            //视频播放地址
        } else {
            url = Uri.encode(s, "-![.:/,%?&=]");
        }
    }

    /**
     * 横竖屏切换时调整布局
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and the status bar and lets the video frame fill the
        // screen. Portrait restores the title and a fixed 220 dp frame height. mIsFullScreen
        // records which layout is current for the back icon and the back key.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 转换成横屏了
            mIsFullScreen = true;
            // 设置全屏的相关属性
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);
            titleAll.setVisibility(View.GONE);
            // 获取容器的高宽属性
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mFlVideoGroup.setLayoutParams(params);
            mVideoView.setVideoLayout(1, 0);
        } else {
            mIsFullScreen = false;
            titleAll.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    PixelUtils.dip2px(this,220));
            mFlVideoGroup.setLayoutParams(params);
        }
    }

    /**
     * 当进行收藏操作的时候数据回执方法
     *
     * @param list
     */
    @Override
    public void setList(List<String> list) {
        // Element 1 of the list holds the message shown to the user. Only the two success messages
        // change the star icon and refetch the counts. Any other message is only shown.
        showToast(list.get(1));
        if (list.get(1).equals("添加收藏成功")) {
            coursenameSoucang.setImageResource(R.mipmap.star_two);
            section.getCollectCount(enshrineNumber, playNumber, this, id);
        } else if (list.get(1).equals("取消收藏成功")) {
            coursenameSoucang.setImageResource(R.mipmap.star);
            section.getCollectCount(enshrineNumber, playNumber, this, id);
        }
    }


    /**
     * 笔记列表列出
     *
     * @param noteIds
     * @param noteContents
     * @param noteTimes
     */
    @Override
    public void setList(final List<String> noteIds, final List<String> noteContents, List<String> noteTimes) {
        // A fresh adapter is built on every call, including the refetch after a delete. The
        // positions passed to the item listener therefore index the same noteIds and noteContents
        // lists the adapter shows.
        myNotesAdapter = new MyNotesAdapter(this, noteContents, noteTimes, nonoteHint);
        mynoteRecycler.setLayoutManager(new LinearLayoutManager(this));
        mynoteRecycler.setAdapter(myNotesAdapter);
        if (noteContents.size() < 1) {
            nonoteHint.setVisibility(View.VISIBLE);
            myNotesAdapter.notifyDataSetChanged();
        } else {
            nonoteHint.setVisibility(View.GONE);
            myNotesAdapter.notifyDataSetChanged();

            //记事本滚动的时候滑动事件冲突问题
            mynoteRecycler.setCallback(new MyRecyclerView.Callback() {
                @Override
                public void moveEvent() {
                    // Stops the surrounding ScrollView from taking over the touch stream while the
                    // note list is dragged, so the list scrolls instead of the page.
                    coursenameScrollview.requestDisallowInterceptTouchEvent(true);
                }
            });
            myNotesAdapter.setOnItemListener(new OnRecyItemListener() {
                @Override
                public void itemListener(View v, final int position) {
                    switch (v.getId()) {
                        case R.id.note_editor:
                            // Switches the save button to update mode for this note and loads its
                            // text into the editor. Nothing is sent until save is tapped.
                            isFlag = false;
                            noteId = noteIds.get(position);
                            noteEdit.setText(noteContents.get(position));
                            break;
                        case R.id.note_delete:
                            AlertDialog.Builder dialog = new AlertDialog.Builder(CourseName.this);
                            dialog.setMessage("确定删除该笔记？");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The list is fetched again once the delete is answered, so
                                    // the removed note disappears.
                                    section.DeleteNote(CourseName.this, noteIds.get(position));
                                }
                            });
                            dialog.setNegativeButton("取消", null);
                            dialog.show();
                            break;
                    }
                }
            });
        }
    }


    @Override
    public void setText(String content, List<String> list) {
        isHasProblem = content;
        // Only the exact no-problem answer hides the rank icon. The stored value also decides what
        // the challenge button does.
        if (content.equals("没题")) {
            imageView3.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.back, R.id.coursename_challenge, R.id.coursename_notes, R.id.coursename_soucang, R.id.imageView3, R.id.cancel_notes, R.id.savenotes, R.id.iv_video_start, R.id.video_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.coursename_challenge:
                // Until the problem flag has arrived, a tap on the challenge button is ignored.
                if (isHasProblem == null) break;
                if (isHasProblem.equals("有题")) {
                    Intent intent = new Intent(this, Challenge.class);
                    intent.putExtra("id", id);
                    intent.putExtra("content", content);
                    intent.putExtra("typeid", "3");
                    startActivity(intent);
                } else {
                    showToast("当前课程无挑战题目");
                }

                break;
            case R.id.coursename_notes:
                // Shows or hides the notes panel with an animation sized by the screen height.
                HiddenAnimUtils.newInstance(this, allNotes,
                        coursenameNotes, RxDeviceTool.getScreenHeight(this)).toggle();
                break;
            case R.id.coursename_soucang:
                section.getShoucang(id, this);
                // The flag is set after the request is issued. Answers handled after this point
                // send the toggle request.
                shoucangflag = false;
                break;
            case R.id.imageView3:
                Intent intent = new Intent(this, SectionRank.class);
                intent.putExtra("type", "3");
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.cancel_notes:
                noteEdit.setText("");
                break;
            case R.id.savenotes:
                //isFlag来判断是是更新还是添加笔记

                if (isFlag) {
                    // The editor is cleared right after the request is issued. The presenter's
                    // later callbacks update the note list.
                    section.addNote(this, id, noteEdit.getText().toString());
                    noteEdit.setText("");
                } else {
                    section.updateNote(this, noteId, noteEdit.getText().toString());
                    noteEdit.setText("");
                    isFlag = true;
                }
                break;
            case R.id.iv_video_start:
                // An address containing ".pdf" opens the PDF viewer. Anything else is streamed in
                // the video view. Until the address has arrived a tap does nothing.
                if (url == null) break;
                if(url.contains(".pdf")){
                    Log.i("CourseName-if","------case-if----");
                    //case .pdf
                    Intent intent1 = new Intent(this, PDFActivity.class);
                    intent1.putExtra("url",url);
                    startActivity(intent1);

                }else{
                    //记录视频开始时间
                    beginDate = RxTimeTool.getCurTimeDate();
                    Log.i("CourseName-else","------case-else----");
                    //case video
                    startPlay.setVisibility(View.GONE);
                    bar.setVisibility(View.VISIBLE);
                    mVideoView.setVideoURI(Uri.parse(url));

                    mVideoView.setMediaController(mController);

                    mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Runs each time the stream is prepared: playback starts,
                            // addCollectCount is sent for this course and the video layout is
                            // applied.
                            mVideoView.start();
                            section.addCollectCount(id, CourseName.this);
                            mVideoView.setVideoLayout(1, 0);
                        }
                    });

                    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // After the end of the stream the start button returns, so another tap
                            // sets the address again and starts a new timed session.
                            mVideoView.stopPlayback();
                            startPlay.setVisibility(View.VISIBLE);
                        }
                    });
                    mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            switch (what) {
                                /* 缓冲结束 */
                                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                                    // The progress bar shown at the start tap is hidden only when
                                    // buffering ends. Other info codes are consumed without any
                                    // effect.
                                    bar.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                            return true;
                        }
                    });


                }
                break;
            case R.id.video_back:
                // In full screen the back icon first returns to portrait and resets the
                // controller's full-screen icon. The page is closed only from portrait.
                if (this.mIsFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mController.setFullScreenIconState(false);
                    break;
                } else {
                    this.finish();
                }
        }
    }


    GestureDetector.OnGestureListener mGesListener = new GestureDetector.OnGestureListener() {


        @Override
        public boolean onDown(MotionEvent e) {
            // Records the starting Y for the first step of a drag. Returning true lets the
            // detector go on to report scrolls.
            lastDownY = e.getY();
            return true;
        }


        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // getY() of the events is relative to the frame, so bottom minus top is its height. A
            // drag that leaves the frame vertically is ignored.
            int mLayoutWidth = mFlVideoGroup.getWidth();
            int mLayoutTopY = mFlVideoGroup.getTop();
            int mLayoutLeftX = mFlVideoGroup.getLeft();
            int mLayoutBottomY = mFlVideoGroup.getBottom();

            if (e2.getY() <= 0 || e2.getY() >= mLayoutBottomY - mLayoutTopY) {
                return false;
            }

            // Positive moveY means the finger moved up since the last step. The horizontal split
            // compares the drag's starting x with the frame's left edge plus half its width.
            float moveY = lastDownY - e2.getY();
            // 左半边调节亮度，右半边调节音量
            if (e1.getX() < mLayoutLeftX + (mLayoutWidth / 2)) {
                // Brightness steps need more than 6 px since the last step and more than 5 px in
                // this scroll event. Each qualifying event changes brightness by 20/255 once.
                if (moveY > 6 && Math.abs(distanceY) > 5) {
                    setScreenBrightness(20);
                } else if (moveY < -6 && Math.abs(distanceY) > 5) {
                    setScreenBrightness(-20);
                } else {
                    return false;
                }
            } else {
                // Volume moves one system step per 80 px. For example, a drag from y=300 to y=215
                // gives moveY 85 and raises the volume, and the next step is then measured from
                // 215.
                if (moveY > 80) {
                    setVoiceVolume(true);
                } else if (moveY < -80) {
                    setVoiceVolume(false);
                } else {
                    return false;
                }
            }
            // Moving the reference point only after a step makes the thresholds count from the
            // last change rather than from the touch-down.
            lastDownY = e2.getY();
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }


        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    };


    /**
     * 设置音量
     *
     * @param isOrNoUp true 增大音量 false 减小音量
     */
    private void setVoiceVolume(boolean isOrNoUp) {
        // Adjusts the music stream by one system step. FLAG_SHOW_UI makes the system show its
        // volume panel.
        if (mEnableAdjustVolume) {
            if (isOrNoUp) {
                //增大音量
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            } else {
                // 减小音量
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    /**
     * 设置屏幕亮度
     *
     * @param addOrCut 增大或者减小亮度
     */
    private void setScreenBrightness(float addOrCut) {
        if (mEnableAdjustBrightness) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Each step moves brightness by 20/255, about 0.078 of the 0..1 range. The window's
            // default value of -1 (follow the system setting) is first replaced by the system
            // brightness, so the first swipe steps from what the screen shows.
            if (lp.screenBrightness < 0) lp.screenBrightness = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0f;
            lp.screenBrightness += addOrCut / 255.0f;
            // The result is clamped to 0.2..1, so a drag can never blank the screen. For example,
            // 0.25 lowered by 20/255 gives about 0.172, which is set to 0.2.
            if (lp.screenBrightness > 1) {
                lp.screenBrightness = 1;
            } else if (lp.screenBrightness < 0.2) {
                lp.screenBrightness = 0.2f;
            }
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // While full screen, the back key only returns to portrait and is reported as handled.
        // Every other key, and back in portrait, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mController.setFullScreenIconState(false);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    public void addPlayTimes(String times) {
        // The record carries the course id, the username stored under "user"/"username" and the
        // elapsed milliseconds as text.
        AddPlayTimes at = new AddPlayTimes(id,getSp("user","username"), times);

        // The response body is ignored on success. Only the request matters here.
        UtilNet.request("addPlayTimes", new BaseObserver<ResponseBody>(this, true) {
            @Override
            public void success(ResponseBody data, Disposable disposable) {
            }
        }, at);


    }


}
