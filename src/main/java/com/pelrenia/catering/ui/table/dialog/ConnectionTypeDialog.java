/*
 * Shows which network mode is in use, read from SpUtils, as one line of text in a centred dialog
 * that closes from its single button or from a tap outside.
 */
package com.pelrenia.catering.ui.table.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.TexttipDialogBinding;
import com.pelrenia.catering.http.NetHelpUtils;
import com.pelrenia.catering.ui.base.BaseDialog;
import com.pelrenia.catering.util.SpUtils;

/**
 * 连接方式：离线、连接主设备（PC）或连接云端，并显示所连的地址
 */
public class ConnectionTypeDialog extends BaseDialog {
    private TexttipDialogBinding binding;

    public ConnectionTypeDialog(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = TexttipDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        binding.textTip.setText("连接方式");
        // Mode 0 shows offline. Mode 1 shows the main-device address from getCurrentUrl2. Any
        // other value, including unexpected ones, falls through to cloud mode with getCurrentUrl.
        switch (SpUtils.INSTANCE.getNetMode()) {
            case 0:
                binding.tvText.setText("离线模式：网络未连接");
                break;
            case 1:
                binding.tvText.setText("主设备模式：" + NetHelpUtils.INSTANCE.getCurrentUrl2());
                break;
            default:
                binding.tvText.setText("云端模式：" + NetHelpUtils.INSTANCE.getCurrentUrl());
                break;
        }
        // Hiding the cancel button leaves the sure button and a tap outside as the only ways to
        // close the dialog.
        binding.tvCancle.setVisibility(View.GONE);
        binding.tvSure.setOnClickListener(v -> dismiss());
    }
}
