/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a title, a message and
 * cancel/confirm buttons. Either button closes the popup, then calls its listener.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected CharSequence title, content, hint;
    protected CharSequence cancelText = "取消", confirmText = "确定";
    public boolean isHideCancel;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        if (text != null) cancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        if (text != null) confirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    /** Where a subclass adds its own views, between the message and the buttons. */
    protected void addExtraViews(LinearLayout box) {
    }

    /**
     * This dismisses before calling the listener, unlike XPopup, which calls onConfirm first and
     * then dismisses.
     */
    protected void onConfirmClick() {
        dismiss();
        if (confirmListener != null) confirmListener.onConfirm();
    }

    @Override
    protected View onCreateImplView(ViewGroup container) {
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.WHITE);
        box.setMinimumWidth((int) (280 * getResources().getDisplayMetrics().density));
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(getContext());
            t.setText(title);
            t.setTextSize(18);
            t.setTextColor(Color.BLACK);
            t.setGravity(Gravity.CENTER);
            box.addView(t);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView c = new TextView(getContext());
            c.setText(content);
            c.setTextColor(0xFF333333);
            c.setPadding(0, pad / 2, 0, pad / 2);
            box.addView(c);
        }
        addExtraViews(box);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        if (!isHideCancel) {
            Button cancel = new Button(getContext());
            cancel.setText(cancelText);
            // The cancel button follows the same order: dismiss first, then onCancel, the reverse
            // of XPopup's order.
            cancel.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
            buttons.addView(cancel);
        }
        Button confirm = new Button(getContext());
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> onConfirmClick());
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }
}
