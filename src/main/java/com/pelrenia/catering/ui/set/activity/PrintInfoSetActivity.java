package com.pelrenia.catering.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.ActivityPrintInfoSettingBinding;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.util.MMKVUtil;

/**
 * 小票设置: the settlement (JZ) and kitchen (CD) tickets, each opening PrintTemplateActivity, and
 * the paper width. Each row shows what is saved for it, and is read again when a template screen
 * answers.
 */
public class PrintInfoSetActivity extends BaseActivity {
    private ActivityPrintInfoSettingBinding binding;
    private BaseActivity baseActivity;
    final String[] titles = {"小票设置"};

    public static void startActivity(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, PrintInfoSetActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = ActivityPrintInfoSettingBinding.inflate(getLayoutInflater());
        }
        baseActivity = this;
        setContentView(binding.getRoot());
        bindView();
        initView();
    }

    private void bindView() {
        binding.TitleLayout.tvTitleName.setText(titles[0]);
        binding.TitleLayout.backImageView.setOnClickListener(this::onViewClicked);
        binding.clSaleBilling.setOnClickListener(this::onViewClicked);
        binding.clKitchenBilling.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.cl_sale_billing:
                PrintTemplateActivity.startActivity(baseActivity, 0);
                break;
            case R.id.cl_kitchen_billing:
                PrintTemplateActivity.startActivity(baseActivity, 1);
                break;
        }
    }

    /**
     * PrintTemplateActivity is started with request code 1 and answers with result code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            initView();
        }
    }

    private void initView() {
        binding.tvSaleBillingShow.setText(getShowText("JZ"));
        binding.tvKitchenBillingShow.setText(getShowText("CD"));
        binding.tvPrintSizeContent.setText(MMKVUtil.instance.decodeString("SAVE_PRINT_SIZE_JZ", "58mm"));
    }

    /**
     * For example "询问打印 1份 58mm": the print mode, the copies and the size saved for the type.
     */
    private String getShowText(String type) {
        int inquiry = MMKVUtil.instance.decodeInt("SAVE_PRINT_INQUIRY_" + type, 0);
        int num = MMKVUtil.instance.decodeInt("SAVE_PRINT_NUM_" + type, 1);
        String size = MMKVUtil.instance.decodeString("SAVE_PRINT_SIZE_" + type, "58mm");
        return (inquiry == 1 ? "自动打印" : "询问打印") + " " + num + "份 " + size;
    }
}
