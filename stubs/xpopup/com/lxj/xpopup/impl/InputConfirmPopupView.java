/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a confirm popup with a text field. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    public CharSequence inputContent;
    private EditText editText;
    private OnInputConfirmListener inputListener;

    public InputConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnInputConfirmListener listener) {
        this.inputListener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void addExtraViews(LinearLayout box) {
        editText = new EditText(getContext());
        editText.setHint(hint);
        if (inputContent != null) editText.setText(inputContent);
        box.addView(editText);
    }

    @Override
    protected void onConfirmClick() {
        // The popup is dismissed before the listener gets the text, the reverse of XPopup's order.
        dismiss();
        if (inputListener != null) inputListener.onConfirm(editText.getText().toString());
    }
}
