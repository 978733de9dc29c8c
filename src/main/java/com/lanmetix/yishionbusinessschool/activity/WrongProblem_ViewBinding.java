/*
 * ButterKnife binding for WrongProblem. It stores the title, header, type and challenge views in
 * the activity. Clicks on back, the type row and the challenge row go to onViewClicked, which
 * picks the action by view id. The three clickable views are also kept here, so unbind can detach
 * their listeners after nulling the activity's fields; a second unbind throws.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class WrongProblem_ViewBinding implements Unbinder {
  private WrongProblem target;

  private View backView;

  private View wrongproblemRelaView;

  private View wrongproblemChallengeRelaView;

  @UiThread
  public WrongProblem_ViewBinding(WrongProblem target) {
    // Binds against the whole decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongProblem_ViewBinding(final WrongProblem target, View source) {
    this.target = target;

    // Lookups fail with the quoted field name if an id is missing or the view has the wrong type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced tap has
    // been handled, so one quick double tap triggers a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.wrongproblemType = Utils.findRequiredViewAsType(source, R.id.wrongproblem_type, "field 'wrongproblemType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wrongproblem_rela, "field 'wrongproblemRela' and method 'onViewClicked'");
    target.wrongproblemRela = Utils.castView(view, R.id.wrongproblem_rela, "field 'wrongproblemRela'", RelativeLayout.class);
    wrongproblemRelaView = view;
    // Taps on the type row open the type popup in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wrongproblemChallenge = Utils.findRequiredViewAsType(source, R.id.wrongproblem_challenge, "field 'wrongproblemChallenge'", TextView.class);
    // The challenge row gets its listener even while disabled; a disabled view delivers no clicks,
    // so it acts only after a kind is chosen.
    view = Utils.findRequiredView(source, R.id.wrongproblem_challenge_rela, "field 'wrongproblemChallengeRela' and method 'onViewClicked'");
    target.wrongproblemChallengeRela = Utils.castView(view, R.id.wrongproblem_challenge_rela, "field 'wrongproblemChallengeRela'", RelativeLayout.class);
    wrongproblemChallengeRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongProblem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.back = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.wrongproblemType = null;
    target.wrongproblemRela = null;
    target.wrongproblemChallenge = null;
    target.wrongproblemChallengeRela = null;

    // Only these three views have listeners to remove.
    backView.setOnClickListener(null);
    backView = null;
    wrongproblemRelaView.setOnClickListener(null);
    wrongproblemRelaView = null;
    wrongproblemChallengeRelaView.setOnClickListener(null);
    wrongproblemChallengeRelaView = null;
  }
}
