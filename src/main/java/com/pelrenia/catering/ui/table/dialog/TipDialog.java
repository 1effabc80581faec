/*
 * Shows a centred confirm dialog with an optional title, a message and two buttons whose labels
 * the caller supplies. The confirm button runs Onclick.sure() and then closes the dialog, while
 * the cancel button only closes it.
 */
package com.pelrenia.catering.ui.table.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.TexttipDialogBinding;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.base.BaseDialog;

public class TipDialog extends BaseDialog {
    private BaseActivity mContext;
    private Onclick onclick;
    private String title,text,qx_text,qd_text;
    private TexttipDialogBinding dialogBinding;
    private int gravity = Gravity.CENTER;
    /**
     * The context must be a BaseActivity, because the cast throws otherwise. Note that text comes
     * before title in the parameter order.
     */
    public TipDialog(Context context, String text, String title, String qx_text, String qd_text, Onclick onclick) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.mContext = (BaseActivity) context;
        this.onclick = onclick;
        this.text = text;
        this.title = title;
        this.qx_text = qx_text;
        this.qd_text = qd_text;
    }

    /**
     * Must be called before the dialog is created, since initData reads gravity. Only Gravity.LEFT
     * changes the message alignment.
     */
    public void setTextLeft(int gravity){
        this.gravity = gravity;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        dialogBinding = TexttipDialogBinding.inflate(getLayoutInflater());
        setContentView(dialogBinding.getRoot());
        Window dialogWindow = getWindow();
        dialogWindow.setGravity( Gravity.CENTER);
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.setGravity(Gravity.CENTER);
        // Writes a vertical offset of -150 into the current window attributes, which
        // onWindowAttributesChanged then receives.
        p.y = -150;
        onWindowAttributesChanged(dialogWindow.getAttributes());
        dialogBinding.tvText.setText(text);
        if (gravity== Gravity.LEFT){
            dialogBinding.tvText.setGravity(gravity);
        }
        // An empty or null title hides the title view, but the text is still set on it.
        if (TextUtils.isEmpty(title)){
            dialogBinding.textTip.setVisibility(View.GONE);
        }
        dialogBinding.textTip.setText(title);
        dialogBinding.tvCancle.setText(qx_text);
        dialogBinding.tvSure.setText(qd_text);
        setCanceledOnTouchOutside(true);

        dialogBinding.tvCancle.setOnClickListener(this::onViewClicked);
        dialogBinding.tvSure.setOnClickListener(this::onViewClicked);

    }
     private void  onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // The callback runs before dismiss, so it still sees the dialog as showing.
                onclick.sure();
                dismiss();
                break;
        }

    }
    /**
     * Called only for the confirm button; cancelling and touching outside the dialog give no
     * callback.
     */
    public interface Onclick{
        void sure();
    }
}
