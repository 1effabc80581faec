package com.pelrenia.catering.ui.set.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.DialogTipsV3Binding;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.base.BaseDialog;
import com.pelrenia.catering.ui.login.actvity.LoginActivity;
import com.pelrenia.catering.util.SpUtils;

/**
 * Shown after a successful shift handover. Its only button logs out as the menu's logout does:
 * auto-login off, the screens closed, the login screen opened.
 */
public class ExitTipDialog extends BaseDialog {
    private final BaseActivity activity;

    public ExitTipDialog(BaseActivity activity) {
        super(activity, R.style.Theme_Light_FullScreenDialogAct);
        this.activity = activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DialogTipsV3Binding binding = DialogTipsV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.CENTER);
        binding.tvTitle.setText("提示");
        binding.tvMessage.setText("交班成功，请重新登录");
        binding.btSure.setText("重新登录");
        binding.btCancel.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.GONE);
        binding.btSure.setOnClickListener(v -> {
            dismiss();
            SpUtils.INSTANCE.putAutoLogin(false);
            activity.finishAllActivity();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        });
    }
}
