/*
 * Edits one print template group: whether it prints on request or automatically, the copy count
 * and which ticket style is selected. The TEMPLATE_TYPE extra picks the group, 0 for the JZ keys
 * and 1 for the CD keys, and initPreData must run first because settingName and savefinsh read
 * that choice. Controls are filled from MMKV, and the picker and the plus/minus buttons change the
 * in-memory option and the count text. The save button writes all four keys for the group, then
 * finishes with result code 1 for the caller's request code 1.
 */
package com.pelrenia.catering.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.ActivityPrintTemplateBinding;
import com.pelrenia.catering.interf.ClickPositionListener;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.set.bean.PrintLableTemplateBean;
import com.pelrenia.catering.util.MMKVUtil;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印模板
 */
public class PrintTemplateActivity extends BaseActivity implements View.OnClickListener {


    private BaseActivity baseActivity;
    String[] titles = {"打印模板"};
    private OptionsPickerView optionsView;
    private ActivityPrintTemplateBinding binding;
    /**
     * Any value other than 0 or 1 shows a toast, loads an empty template list and makes savefinsh
     * write nothing.
     */
    private int template_type = 0;

    private List<String> printType = new ArrayList<>();
    /**
     * Index into printType (0 = 询问打印, 1 = 自动打印) that savefinsh stores as the inquiry setting;
     * seeded from storage and changed by the picker.
     */
    private int options = 0;

    public static void startActivity(BaseActivity baseActivity, int TEMPLATE_TYPE) {
        Intent intent = new Intent(baseActivity, PrintTemplateActivity.class);
        intent.putExtra("TEMPLATE_TYPE", TEMPLATE_TYPE);
        // Request code 1; savefinsh and imgMuneOnlick both answer with result code 1.
        baseActivity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = ActivityPrintTemplateBinding.inflate(getLayoutInflater());
        }
        baseActivity = this;
        setContentView(binding.getRoot());
        // initPreData sets the count text before bindView attaches the watcher, so loading the
        // stored count does not pass through the reset-to-1 check.
        initPreData();
        bindView();
        initView();
    }

    private void initPreData() {
        printType.add("询问打印");
        printType.add("自动打印");
        if (getIntent() != null) {
            template_type = getIntent().getIntExtra("TEMPLATE_TYPE", 0);
            switch (template_type) {
                case 0:
                    options = MMKVUtil.instance.decodeInt("SAVE_PRINT_INQUIRY_JZ", 0);
                    // The stored inquiry value is used directly as a list index, so it must be 0
                    // or 1; rb_58 and rb_80 in PrintSetActivity store 1.
                    binding.tvPrintType.setText(printType.get(MMKVUtil.instance.decodeInt("SAVE_PRINT_INQUIRY_JZ", 0)));
                    binding.etNum.setText("" + MMKVUtil.instance.decodeInt("SAVE_PRINT_NUM_JZ", 1));
                    break;
                case 1:
                    options = MMKVUtil.instance.decodeInt("SAVE_PRINT_INQUIRY_CD", 0);
                    binding.tvPrintType.setText(printType.get(MMKVUtil.instance.decodeInt("SAVE_PRINT_INQUIRY_CD", 0)));
                    binding.etNum.setText("" + MMKVUtil.instance.decodeInt("SAVE_PRINT_NUM_CD", 1));
                    break;
                default:
                    Toaster.show("没有这个类型！template_type:" + template_type);
            }
        }

    }

    private void bindView() {
        binding.btAdd.setOnClickListener(this);
        binding.imgJian.setOnClickListener(this);
        binding.imgAdd.setOnClickListener(this);
        binding.tvPrintType.setOnClickListener(this);
        binding.TitleLayout.backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.etNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the count at least 1: clearing the field or typing 0 puts back 1 and moves
                // the cursor, so getNum has text to parse.
                if (s.length() == 0 || s.toString().equals("0")) {
                    binding.etNum.setText("1");
                    binding.etNum.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void initView() {
        //设置数据
        settingName();
        //打印方式的对话框
        initPickView();
    }

    private void initPickView() {
        // Built once; picking a row updates options and the label, but nothing is stored until
        // save.
        optionsView = new OptionsPickerBuilder(baseActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                options = options1;
                binding.tvPrintType.setText(printType.get(options1));
            }
        }).build();
        optionsView.setPicker(printType);

    }

    /**
     * 设置模板列表数据
     */

    public void settingName() {
        List<PrintLableTemplateBean> data = new ArrayList<>();
        switch (template_type) {
            case 0:
                data = getJSList();
                break;
            case 1:
                data = getCDList();
                break;
        }
        // The list view gets the entries and savefinsh later asks it for the selected one; the
        // position callback does nothing here.
        binding.PrintTemplateRecycleView.initView(baseActivity, data, new ClickPositionListener() {
            @Override
            public void clickposition(int position) {

            }
        });
    }

    /**
     * Each style array entry is a name and a width separated by a comma, and entry i gets id i, so
     * the saved style index is its position. For example an entry name,80 at index 1 becomes a
     * template of size 80mm, selected when SAVE_PRINT_STYLE_JZ is 1.
     */
    public List<PrintLableTemplateBean> getJSList() {
        List<PrintLableTemplateBean> data = new ArrayList<>();
        int select = MMKVUtil.instance.decodeInt("SAVE_PRINT_STYLE_JZ", 0);
        String styles[] = getResources().getStringArray(R.array.print_tick_style_jz);
        for (int i = 0; i < styles.length; i++) {
            String[] split = styles[i].split(",");
            PrintLableTemplateBean bean = new PrintLableTemplateBean();
            bean.setId(i);
            bean.setTemplateName(split[0]);
            bean.setSize(split[1] + "mm");
            if (i == select) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            data.add(bean);
        }
        return data;
    }

    /**
     * Same as getJSList, but for the CD style array and SAVE_PRINT_STYLE_CD.
     */
    public List<PrintLableTemplateBean> getCDList() {
        List<PrintLableTemplateBean> data = new ArrayList<>();
        int select = MMKVUtil.instance.decodeInt("SAVE_PRINT_STYLE_CD", 0);
        String styles[] = getResources().getStringArray(R.array.print_tick_style_cd);
        for (int i = 0; i < styles.length; i++) {
            String[] split = styles[i].split(",");
            PrintLableTemplateBean bean = new PrintLableTemplateBean();
            bean.setId(i);
            bean.setTemplateName(split[0]);
            bean.setSize(split[1] + "mm");
            if (i == select) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            data.add(bean);
        }
        return data;
    }

    /**
     * 设置返回结果并关闭页面
     */
    public void imgMuneOnlick() {
        // Ends with result code 1 and an empty extras bundle without saving anything.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                savefinsh();
                break;
            case R.id.img_add:
                int num = getNum();
                num++;
                binding.etNum.setText("" + num);
                break;
            case R.id.img_jian:
                int num2 = getNum();
                // The minus button stops at 1, matching the watcher's lower bound.
                if (num2 == 1) {
                    return;
                }
                num2--;
                binding.etNum.setText("" + num2);
                break;
            case R.id.tv_print_type:
                optionsView.show();
                break;
        }
    }

    private void savefinsh() {
        // The entry's id is its position in the style array and its size is the width text plus
        // mm, which PrintSetActivity's initView compares against 58mm and 80mm for the JZ group.
        PrintLableTemplateBean selectData = binding.PrintTemplateRecycleView.getSelectData();
        switch (template_type) {
            case 0:
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_JZ", options);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_JZ", getNum());
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_JZ", selectData.getId());
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_JZ", selectData.getSize());
                break;
            case 1:
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_CD", options);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_CD", getNum());
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_CD", selectData.getId());
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_CD", selectData.getSize());
                break;
        }
        // The toast and result 1 are sent even when template_type matched neither case.
        Toaster.show("保存成功");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    private int getNum() {
        // Parses the trimmed count text, which the watcher keeps non-empty.
        return Integer.parseInt(binding.etNum.getText().toString().trim());
    }
}
