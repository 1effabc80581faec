/*
 * Settings screen with three on/off switches kept as MMKV booleans (print_bill, full_payment,
 * ENABLE_NFC) and a link to PrintSetActivity. initView draws each switch from storage and shows
 * the machine number. Each tap reads the stored value, draws the opposite icon and stores the
 * opposite value, so storage and icon stay in step as long as both places use the same defaults.
 */
package com.pelrenia.catering.ui.set.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.ActivitySettingBinding;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.util.MMKVUtil;
import com.pelrenia.catering.util.ParamShowUtils;
import com.pelrenia.catering.util.SpUtils;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private BaseActivity baseActivity;
    final String[] titles = {"参数设置"};


    public static void startActivity(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, SettingActivity.class);
        baseActivity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = ActivitySettingBinding.inflate(getLayoutInflater());
        }
        setContentView(binding.getRoot());
        baseActivity = this;
        bindView();
        initView();
    }


    private void bindView() {
        binding.clPrintTick.setOnClickListener(this::onViewClicked);
        binding.clPrintBill.setOnClickListener(this::onViewClicked);
        binding.clFullPayment.setOnClickListener(this::onViewClicked);
        binding.clNfc.setOnClickListener(this::onViewClicked);
        binding.TitleLayout.backImageView.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_print_tick:
                PrintSetActivity.startActivity(baseActivity);
                break;
            case R.id.cl_print_bill:
                // The default read here must match initView's (false for print_bill and
                // ENABLE_NFC, true for full_payment); otherwise the first tap on an unset switch
                // would store the value already shown.
                boolean printBill = MMKVUtil.instance.decodeBoolean("print_bill", false);
                binding.ivPrintBill.setImageDrawable(getResouce(!printBill));
                MMKVUtil.instance.encode("print_bill", !printBill);
                break;
            case R.id.cl_nfc:
                boolean nfc = MMKVUtil.instance.decodeBoolean("ENABLE_NFC", false);
                binding.ivNfc.setImageDrawable(getResouce(!nfc));
                MMKVUtil.instance.encode("ENABLE_NFC", !nfc);
                break;
            case R.id.cl_full_payment:
                boolean full_payment = MMKVUtil.instance.decodeBoolean("full_payment", true);
                binding.ivFullPayment.setImageDrawable(getResouce(!full_payment));
                MMKVUtil.instance.encode("full_payment", !full_payment);
                break;
            case R.id.backImageView:
                finish();
                break;
        }
    }

    private void initView() {
        // The machine number comes from SpUtils, not MMKV, and goes through
        // ParamShowUtils.ShowString before display.
        String machNo = SpUtils.INSTANCE.getGetMachNo();
        boolean printBill = MMKVUtil.instance.decodeBoolean("print_bill", false);
        boolean full_payment = MMKVUtil.instance.decodeBoolean("full_payment", true);
        boolean nfc = MMKVUtil.instance.decodeBoolean("ENABLE_NFC", false);
        // Icons only mirror stored values here; nothing is written until a tap.
        binding.ivPrintBill.setImageDrawable(getResouce(printBill));
        binding.ivFullPayment.setImageDrawable(getResouce(full_payment));
        binding.ivNfc.setImageDrawable(getResouce(nfc));
        binding.tvMachNo.setText(ParamShowUtils.ShowString(machNo));
    }

    /**
     * Maps a switch state to its icon: true gives set_on, false set_off.
     */
    public Drawable getResouce(boolean id) {
        if (id) {
            return ContextCompat.getDrawable(this, R.drawable.set_on);
        } else {
            return ContextCompat.getDrawable(this, R.drawable.set_off);
        }
    }
}
