package com.pelrenia.catering.ui.set.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.DialogTipsV3Binding;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseDialog;

/**
 * Confirmation dialog with a title, a message, and cancel/sure buttons. Sure calls
 * callBack.sure(null), cancel and the close icon call callBack.cancel(); each then dismisses. A tap
 * outside or the back key cancels the dialog, which also calls callBack.cancel().
 */
public class CommonTipDialog extends BaseDialog {
    private final String title;
    private final String message;
    private final SureCancelCallBack<String> callBack;
    private DialogTipsV3Binding binding;

    public CommonTipDialog(Context context, String title, String message, SureCancelCallBack<String> callBack) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.title = title;
        this.message = message;
        this.callBack = callBack;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DialogTipsV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(dialog -> callBack.cancel());
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.btSure.setOnClickListener(this::onViewClicked);
        binding.btCancel.setOnClickListener(this::onViewClicked);
        binding.ivClose.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                callBack.sure(null);
                dismiss();
                break;
            case R.id.bt_cancel:
            case R.id.iv_close:
                callBack.cancel();
                dismiss();
                break;
        }
    }
}
