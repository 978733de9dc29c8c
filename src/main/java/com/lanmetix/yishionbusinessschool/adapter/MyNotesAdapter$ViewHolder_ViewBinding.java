/*
 * Binds the five text views of a note row (date, section name, edit, delete and like) into the
 * holder by id, and nulls them all on unbind. Unbind clears the target first, so it can run only
 * once; a second call throws IllegalStateException.
 */
package com.lanmetix.yishionbusinessschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetix.yishionbusinessschool.R;

public class MyNotesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNotesAdapter.ViewHolder target;

  @UiThread
  public MyNotesAdapter$ViewHolder_ViewBinding(MyNotesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups fail with a message naming the field if an id is absent or points to a view that is
    // not a TextView.
    target.noteData = Utils.findRequiredViewAsType(source, R.id.note_data, "field 'noteData'", TextView.class);
    target.noteSectionname = Utils.findRequiredViewAsType(source, R.id.note_sectionname, "field 'noteSectionname'", TextView.class);
    target.noteEditor = Utils.findRequiredViewAsType(source, R.id.note_editor, "field 'noteEditor'", TextView.class);
    target.noteDelete = Utils.findRequiredViewAsType(source, R.id.note_delete, "field 'noteDelete'", TextView.class);
    target.noteZan = Utils.findRequiredViewAsType(source, R.id.note_zan, "field 'noteZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteData = null;
    target.noteSectionname = null;
    target.noteEditor = null;
    target.noteDelete = null;
    target.noteZan = null;
  }
}
