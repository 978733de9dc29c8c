// Stand-in for AlertView (com.bigkoo.alertview), written from this app's callers: a Dialog with a
// title, a message, extra views and buttons that report their positions.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    /** Alert is a centred dialog with its buttons in a row; ActionSheet is a list at the bottom. */
    public enum Style {
        ActionSheet, Alert
    }

    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final LinearLayout content;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        boolean sheet = style == Style.ActionSheet;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView titleView = addText(title, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (msg != null) {
            addText(msg, 15);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(sheet ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        if (cancel != null && !sheet) {
            addButton(buttons, cancel, CANCELPOSITION, false);
        }
        int position = 0;
        if (destructive != null) {
            for (String text : destructive) {
                addButton(buttons, text, position++, true);
            }
        }
        if (others != null) {
            for (String text : others) {
                addButton(buttons, text, position++, false);
            }
        }
        if (cancel != null && sheet) {
            addButton(buttons, cancel, CANCELPOSITION, false);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        root.addView(buttons);
        // This stub shows a plain Dialog, so tests reach it through ShadowDialog; the library
        // instead adds its own view to the activity's decor view and shows no Dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (sheet) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back or a touch outside counts as cancel.
        dialog.setOnCancelListener(d -> onClick(CANCELPOSITION));
    }

    private TextView addText(String text, int sp) {
        TextView view = new TextView(content.getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        content.addView(view);
        return view;
    }

    private void addButton(LinearLayout buttons, String text, final int position, boolean destructive) {
        Button button = new Button(buttons.getContext());
        button.setText(text);
        if (destructive) {
            button.setTextColor(Color.RED);
        }
        button.setOnClickListener(v -> {
            dialog.dismiss();
            onClick(position);
        });
        buttons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void onClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
    }

    /** Adds a view, such as an EditText, below the message. */
    public AlertView addExtView(View view) {
        content.addView(view);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String msg;
        private String cancel;
        private String[] others;
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public AlertView build() {
            // This Builder has no setter for destructive buttons and always passes null, unlike
            // the library's Builder, which has setDestructive.
            return new AlertView(title, msg, cancel, null, others, context, style, onItemClickListener);
        }
    }
}
