/*
 * Connects a CourseName activity to its layout. The constructor looks up each required view by
 * resource id, casts it to the type of the matching activity field and stores it there. It also
 * hooks ten of those views to the activity's onViewClicked(View) through debouncing click
 * listeners. The ten clickable views are kept in this object's own fields as well, because unbind
 * needs them to detach the listeners after the activity's fields have been nulled. Construction
 * runs on the UI thread once the layout is in place, and unbind may be called only once; a second
 * call throws IllegalStateException.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.util.MyRecyclerView;

import io.vov.vitamio.widget.VideoView;

public class CourseName_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private CourseName target;

  /**
   * This and the nine fields below hold the clickable views only so unbind can clear their
   * listeners. The activity's own fields for them are nulled first, so they can't be used for
   * that.
   */
  private View backView;

  private View imageView3View;

  private View addnoteView;

  private View coursenameNotesView;

  private View coursenameChallengeView;

  private View coursenameSoucangView;

  private View cancelNotesView;

  private View savenotesView;

  private View videoBackView;

  private View startPlayView;

  @UiThread
  public CourseName_ViewBinding(CourseName target) {
    // Searches from the window's decor view, so the activity's layout must already be set on its
    // window. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseName_ViewBinding(final CourseName target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the activity field, saved
    // in the matching field here, and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout change therefore fails here at bind time rather than
    // later as a NullPointerException.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has run its queued re-enable step. The click then goes to the activity's one
    // shared handler, with the clicked view passed through as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onViewClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    imageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.titleAll = Utils.findRequiredViewAsType(source, R.id.title_all, "field 'titleAll'", RelativeLayout.class);
    target.enshrineNumber = Utils.findRequiredViewAsType(source, R.id.enshrine_number, "field 'enshrineNumber'", TextView.class);
    target.playNumber = Utils.findRequiredViewAsType(source, R.id.play_number, "field 'playNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addnote, "field 'addnote' and method 'onViewClicked'");
    target.addnote = Utils.castView(view, R.id.addnote, "field 'addnote'", TextView.class);
    addnoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursename_notes, "field 'coursenameNotes' and method 'onViewClicked'");
    target.coursenameNotes = Utils.castView(view, R.id.coursename_notes, "field 'coursenameNotes'", LinearLayout.class);
    coursenameNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursename_challenge, "field 'coursenameChallenge' and method 'onViewClicked'");
    target.coursenameChallenge = Utils.castView(view, R.id.coursename_challenge, "field 'coursenameChallenge'", LinearLayout.class);
    coursenameChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coursename_soucang, "field 'coursenameSoucang' and method 'onViewClicked'");
    target.coursenameSoucang = Utils.castView(view, R.id.coursename_soucang, "field 'coursenameSoucang'", ImageView.class);
    coursenameSoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noteEdit = Utils.findRequiredViewAsType(source, R.id.note_edit, "field 'noteEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_notes, "field 'cancelNotes' and method 'onViewClicked'");
    target.cancelNotes = Utils.castView(view, R.id.cancel_notes, "field 'cancelNotes'", TextView.class);
    cancelNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savenotes, "field 'savenotes' and method 'onViewClicked'");
    target.savenotes = Utils.castView(view, R.id.savenotes, "field 'savenotes'", TextView.class);
    savenotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancelSaveRelative = Utils.findRequiredViewAsType(source, R.id.cancel_save_relative, "field 'cancelSaveRelative'", RelativeLayout.class);
    target.allNotes = Utils.findRequiredViewAsType(source, R.id.all_notes, "field 'allNotes'", LinearLayout.class);
    target.coursenameScrollview = Utils.findRequiredViewAsType(source, R.id.coursename_scrollview, "field 'coursenameScrollview'", ScrollView.class);
    target.mynoteRecycler = Utils.findRequiredViewAsType(source, R.id.mynote_recycler, "field 'mynoteRecycler'", MyRecyclerView.class);
    target.nonoteHint = Utils.findRequiredViewAsType(source, R.id.nonote_hint, "field 'nonoteHint'", LinearLayout.class);
    // The field is a Vitamio VideoView, not the Android widget of the same name, so the view at
    // vitamio_video must be that class or the cast throws.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vitamio_video, "field 'mVideoView'", VideoView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_back, "field 'videoBack' and method 'onViewClicked'");
    target.videoBack = Utils.castView(view, R.id.video_back, "field 'videoBack'", ImageView.class);
    videoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id iv_video_start and the field startPlay have different names. The description
    // strings use the field name, so a failure here reports startPlay.
    view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'startPlay' and method 'onViewClicked'");
    target.startPlay = Utils.castView(view, R.id.iv_video_start, "field 'startPlay'", ImageView.class);
    startPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlVideoGroup = Utils.findRequiredViewAsType(source, R.id.fl_video_group, "field 'mFlVideoGroup'", FrameLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'bar'", ProgressBar.class);
    target.lineTitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'lineTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseName target = this.target;
    // target is nulled on the next line, so a repeated unbind stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the view tree be released even while the activity object
    // itself is still referenced.
    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.titleAll = null;
    target.enshrineNumber = null;
    target.playNumber = null;
    target.addnote = null;
    target.coursenameNotes = null;
    target.coursenameChallenge = null;
    target.coursenameSoucang = null;
    target.noteEdit = null;
    target.cancelNotes = null;
    target.savenotes = null;
    target.cancelSaveRelative = null;
    target.allNotes = null;
    target.coursenameScrollview = null;
    target.mynoteRecycler = null;
    target.nonoteHint = null;
    target.mVideoView = null;
    target.courseName = null;
    target.videoBack = null;
    target.startPlay = null;
    target.mFlVideoGroup = null;
    target.bar = null;
    target.lineTitle = null;

    // Listeners are detached because each anonymous listener captures the activity. A view that
    // outlived the binding would otherwise keep calling into it.
    backView.setOnClickListener(null);
    backView = null;
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    addnoteView.setOnClickListener(null);
    addnoteView = null;
    coursenameNotesView.setOnClickListener(null);
    coursenameNotesView = null;
    coursenameChallengeView.setOnClickListener(null);
    coursenameChallengeView = null;
    coursenameSoucangView.setOnClickListener(null);
    coursenameSoucangView = null;
    cancelNotesView.setOnClickListener(null);
    cancelNotesView = null;
    savenotesView.setOnClickListener(null);
    savenotesView = null;
    videoBackView.setOnClickListener(null);
    videoBackView = null;
    startPlayView.setOnClickListener(null);
    startPlayView = null;
  }
}
