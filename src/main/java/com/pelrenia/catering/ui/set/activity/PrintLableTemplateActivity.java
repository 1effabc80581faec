/*
 * Edits the label-printing settings and saves them only when asked. initView loads the saved mode,
 * copies and template from MMKV, builds the mode picker and fills the template list from the
 * print_lable_style array. Picks and the plus/minus buttons change only the screen and the options
 * field. save writes all four keys together and closes the screen, so leaving with back discards
 * any changes.
 */
package com.pelrenia.catering.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.ActivityPrintLableTemplateBinding;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.set.bean.PrintLableTemplateBean;
import com.pelrenia.catering.util.MMKVUtil;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签设置: the label (BQ) counterpart of PrintTemplateActivity. It keeps the print mode, copies,
 * template and size under SAVE_PRINT_{INQUIRY,NUM,STYLE,SIZE}_BQ.
 */
public class PrintLableTemplateActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPrintLableTemplateBinding binding;
    private BaseActivity baseActivity;
    final String[] titles = {"标签设置"};
    /**
     * initView fills this with the two mode labels and runs once per onCreate. Each label's index
     * is the value stored for that mode.
     */
    private final List<String> printType = new ArrayList<>();
    /** 0 询问打印, 1 自动打印 */
    private int options = 0;
    private OptionsPickerView optionsView;

    public static void startActivity(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, PrintLableTemplateActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = ActivityPrintLableTemplateBinding.inflate(getLayoutInflater());
        }
        baseActivity = this;
        setContentView(binding.getRoot());
        bindView();
        initView();
    }

    private void bindView() {
        binding.TitleLayout.tvTitleName.setText(titles[0]);
        binding.TitleLayout.backImageView.setOnClickListener(v -> finish());
        binding.clPrintType.setOnClickListener(this);
        binding.imgAdd.setOnClickListener(this);
        binding.imgJian.setOnClickListener(this);
        binding.btAdd.setOnClickListener(this);
    }

    private void initView() {
        printType.add("询问打印");
        printType.add("自动打印");
        options = MMKVUtil.instance.decodeInt("SAVE_PRINT_INQUIRY_BQ", 0);
        // The saved mode is used as an index into printType, so it must be 0 or 1. save stores it
        // from the picker's index, which keeps it in that range.
        binding.tvPrintType.setText(printType.get(options));
        binding.etNum.setText("" + MMKVUtil.instance.decodeInt("SAVE_PRINT_NUM_BQ", 1));
        // A pick only updates options and the label; nothing is stored until save.
        optionsView = new OptionsPickerBuilder(baseActivity, (options1, options2, options3, v) -> {
            options = options1;
            binding.tvPrintType.setText(printType.get(options1));
        }).build();
        optionsView.setPicker(printType);

        // One template per "name,size" line of print_lable_style; the saved one is selected.
        List<PrintLableTemplateBean> data = new ArrayList<>();
        int select = MMKVUtil.instance.decodeInt("SAVE_PRINT_STYLE_BQ", 0);
        String[] styles = getResources().getStringArray(R.array.print_lable_style);
        for (int i = 0; i < styles.length; i++) {
            // Each entry must contain a comma. "Name,40" becomes template Name with size 40mm,
            // while an entry without a comma makes split[1] throw.
            String[] split = styles[i].split(",");
            PrintLableTemplateBean bean = new PrintLableTemplateBean();
            // The id is the array position, and save stores that position, so reordering the array
            // changes which template a saved setting points to.
            bean.setId(i);
            bean.setTemplateName(split[0]);
            bean.setSize(split[1] + "mm");
            bean.setSelect(i == select);
            data.add(bean);
        }
        // Choosing a row shows its size at once. The first label comes from whatever the list
        // reports as selected, or stays empty when it reports none.
        binding.lableRecycleView.initView(baseActivity, data, position -> binding.tvPrintSizeContent.setText(data.get(position).getSize()));
        PrintLableTemplateBean selectData = binding.lableRecycleView.getSelectData();
        binding.tvPrintSizeContent.setText(selectData == null ? "" : selectData.getSize());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_print_type:
                optionsView.show();
                break;
            case R.id.img_add:
                // There is no upper limit. getNum turns unreadable text into 1, so pressing plus
                // on "abc" gives 2.
                binding.etNum.setText("" + (getNum() + 1));
                break;
            case R.id.img_jian:
                // 最少 1 份
                if (getNum() > 1) {
                    binding.etNum.setText("" + (getNum() - 1));
                }
                break;
            case R.id.bt_add:
                save();
                break;
        }
    }

    private void save() {
        PrintLableTemplateBean selectData = binding.lableRecycleView.getSelectData();
        // When no template is selected, nothing is written and the screen stays open.
        if (selectData == null) {
            Toaster.show("请选择标签模板");
            return;
        }
        MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_BQ", options);
        MMKVUtil.instance.encode("SAVE_PRINT_NUM_BQ", getNum());
        MMKVUtil.instance.encode("SAVE_PRINT_STYLE_BQ", selectData.getId());
        // The size is stored with its mm suffix, for example "40mm".
        MMKVUtil.instance.encode("SAVE_PRINT_SIZE_BQ", selectData.getSize());
        Toaster.show("保存成功");
        finish();
    }

    /**
     * Empty or unreadable text counts as 1 copy.
     */
    private int getNum() {
        try {
            // Zero or negative counts are raised to 1, so "0" or "-3" gives 1. A number too large
            // for int fails to parse and also gives 1.
            return Math.max(1, Integer.parseInt(binding.etNum.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
