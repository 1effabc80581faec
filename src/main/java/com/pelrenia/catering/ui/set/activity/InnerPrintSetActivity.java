/*
 * Shows and changes the saved model of the built-in printer. onCreate wires the title and the name
 * row, then initView reads MACH_TYPE and shows the description of the matching PrintTypeEnum.
 * Tapping the row opens a picker over the types array; a pick writes that type's code back and
 * refreshes the label.
 */
package com.pelrenia.catering.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelrenia.catering.databinding.ActivityInnerPrintSetBinding;
import com.pelrenia.catering.enu.PrintTypeEnum;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.util.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口打印 (built-in printer) settings: the printer model, kept under "MACH_TYPE" as a
 * PrintTypeEnum code. 商米 (SUMMI) is also what turns on its NFC reader.
 */
public class InnerPrintSetActivity extends BaseActivity {
    private ActivityInnerPrintSetBinding binding;
    final String[] titles = {"接口打印机设置"};
    /**
     * The picker entries are built from this array in the same order, so a picked index maps
     * straight back to its enum here.
     */
    private final PrintTypeEnum[] types = {PrintTypeEnum.Z_Q, PrintTypeEnum.SUMMI};

    /**
     * type is 1 from PrintSetActivity; the screen does not depend on it.
     */
    public static void startActivity(BaseActivity baseActivity, int type) {
        Intent intent = new Intent(baseActivity, InnerPrintSetActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = ActivityInnerPrintSetBinding.inflate(getLayoutInflater());
        }
        setContentView(binding.getRoot());
        binding.TitleLayout.tvTitleName.setText(titles[0]);
        binding.TitleLayout.backImageView.setOnClickListener(v -> finish());
        binding.clPrintName.setOnClickListener(v -> chooseModel());
        initView();
    }

    private void initView() {
        // When nothing is saved, the default 0 is looked up. A code that getByCode cannot match
        // returns null, which leaves the label empty.
        PrintTypeEnum type = PrintTypeEnum.getByCode(MMKVUtil.instance.decodeInt("MACH_TYPE", 0));
        binding.tvShowPrintName.setText(type == null ? "" : type.getDesc());
    }

    private void chooseModel() {
        List<String> list = new ArrayList<>();
        for (PrintTypeEnum type : types) {
            list.add(type.getDesc());
        }
        OptionsPickerView build = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes types; for example, picking the second entry stores SUMMI's code.
            MMKVUtil.instance.encode("MACH_TYPE", types[options1].getCode());
            initView();
        }).build();
        build.setPicker(list);
        build.show();
    }
}
