/*
 * Connects ChallengeResult's twelve annotated fields to views in its layout and forwards taps on
 * the back icon to its onViewClicked. ButterKnife.bind on the activity constructs this class. The
 * required-view lookups throw if an id is missing or has the wrong type, and the quoted field name
 * appears in the error message. unbind reverses this work, clearing each field and the listener so
 * the views are no longer held through this object.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class ChallengeResult_ViewBinding implements Unbinder {
  private ChallengeResult target;

  private View backView;

  @UiThread
  public ChallengeResult_ViewBinding(ChallengeResult target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeResult_ViewBinding(final ChallengeResult target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Fetched as a plain View so the same reference serves both the typed back field and the
    // listener removal in unbind.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;

    // DebouncingOnClickListener drops a second tap that arrives before the first has been
    // processed, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.nameContentTwo = Utils.findRequiredViewAsType(source, R.id.name_content_two, "field 'nameContentTwo'", TextView.class);
    target.percentTwo = Utils.findRequiredViewAsType(source, R.id.percent_two, "field 'percentTwo'", TextView.class);
    target.answerTrue = Utils.findRequiredViewAsType(source, R.id.answer_true, "field 'answerTrue'", TextView.class);
    target.usetime = Utils.findRequiredViewAsType(source, R.id.usetime, "field 'usetime'", TextView.class);
    target.getexp = Utils.findRequiredViewAsType(source, R.id.getexp, "field 'getexp'", TextView.class);
    target.getgrade = Utils.findRequiredViewAsType(source, R.id.getgrade, "field 'getgrade'", TextView.class);
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImage'", ImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeResult target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.nameContentTwo = null;
    target.percentTwo = null;
    target.answerTrue = null;
    target.usetime = null;
    target.getexp = null;
    target.getgrade = null;
    target.resultImage = null;
    target.resultText = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // holds through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
