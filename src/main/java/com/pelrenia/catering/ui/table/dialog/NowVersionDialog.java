/*
 * Tells the user the app is already up to date in a centred dialog. The confirm button reports
 * true to the caller and then closes it.
 */
package com.pelrenia.catering.ui.table.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.NowVersionDialogBinding;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.base.BaseDialog;

/**
 * 当前已是最新版本的提示，点确定回调listener.sure(true)并关闭
 */
public class NowVersionDialog extends BaseDialog {
    private NowVersionDialogBinding binding;
    private SureCancelCallBack<Boolean> listener;

    /**
     * The listener is called without a null check, so callers must pass a non-null one.
     */
    public NowVersionDialog(BaseActivity context, SureCancelCallBack<Boolean> listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.listener = listener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = NowVersionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // The listener runs before dismiss. A tap outside closes the dialog without calling the
        // listener at all.
        binding.tvTure.setOnClickListener(v -> {
            listener.sure(true);
            dismiss();
        });
    }
}
