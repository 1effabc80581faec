/*
 * Shows the chosen print mode, printer and paper size and lets the user change them, all kept in
 * MMKV. onCreate wires the clicks and fills the mode label and the 58mm/80mm radio from storage.
 * onViewClicked sends taps to sub-screens, to the mode picker or to bulk writes of template keys.
 * A confirmed mode change, or a result with request 1 and result 1, runs initViews, which stores a
 * MACH_TYPE code for the mode and then calls setPrintMachineName to fill the printer line. The
 * stored PRITER_TYPE string, defaulting to 蓝牙打印, is the state every branch compares against.
 */
package com.pelrenia.catering.ui.set.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.ActivityPrintSettingBinding;
import com.pelrenia.catering.enu.PrintTypeEnum;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.set.dialog.CommonTipDialog;
import com.pelrenia.catering.util.MMKVUtil;
import com.pelrenia.catering.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintSetActivity extends BaseActivity {
    ActivityPrintSettingBinding binding;
    private BaseActivity baseActivity;
    final String[] titles = {"打印设置"};
    /**
     * Cloud printer name taken from saved JSON by initViews; setPrintMachineName shows it for 云打印,
     * so it must be set first, and it stays empty until a cloud choice with a name is stored.
     */
    private String yunPrintName = "";


    public static void startActivity(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, PrintSetActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = ActivityPrintSettingBinding.inflate(getLayoutInflater());
        }
        baseActivity = this;
        setContentView(binding.getRoot());
        // Listeners are attached before initView fills the controls; initView does not touch the
        // printer line, which only initViews fills.
        bindView();
        initView();
    }

    private void initView() {
        String printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印");
        binding.tvPrintTypeContent.setText(printType);
        // A stored size other than exactly 58mm or 80mm, such as a width saved from another
        // template entry, leaves both radios unchecked.
        String sizeName = MMKVUtil.instance.decodeString("SAVE_PRINT_SIZE_JZ", "58mm");
        if (StringUtils.isEquals(sizeName, "58mm")) {
            binding.rb58.setChecked(true);
        } else if (StringUtils.isEquals(sizeName, "80mm")) {
            binding.rb80.setChecked(true);
        }
    }


    private void bindView() {
        binding.clPrintType.setOnClickListener(this::onViewClicked);
        binding.clPrintSet.setOnClickListener(this::onViewClicked);
        binding.clBusinessSet.setOnClickListener(this::onViewClicked);
        binding.clLableSet.setOnClickListener(this::onViewClicked);
        binding.TitleLayout.backImageView.setOnClickListener(this::onViewClicked);
        binding.rb58.setOnClickListener(this::onViewClicked);
        binding.rb80.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.cl_business_set:
                PrintInfoSetActivity.startActivity(baseActivity);
                break;
            case R.id.cl_lable_set:
                PrintLableTemplateActivity.startActivity(baseActivity);
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.cl_print_type:
                clickPrintType();
                break;
            // Choosing a paper size overwrites all three template groups (JZ, CD, KD): inquiry 1,
            // one copy, style index 0 for 58mm or 1 for 80mm, and the size text. In
            // PrintTemplateActivity inquiry 1 is the second picker entry and the style index picks
            // that entry of the style array, so choices made there are replaced.
            case R.id.rb_58:
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_JZ", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_JZ", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_JZ", 0);
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_JZ", "58mm");
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_CD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_CD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_CD", 0);
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_CD", "58mm");
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_KD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_KD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_KD", 0);
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_KD", "58mm");
                break;
            case R.id.rb_80:
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_JZ", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_JZ", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_JZ", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_JZ", "80mm");
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_CD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_CD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_CD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_CD", "80mm");
                MMKVUtil.instance.encode("SAVE_PRINT_INQUIRY_KD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_NUM_KD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_STYLE_KD", 1);
                MMKVUtil.instance.encode("SAVE_PRINT_SIZE_KD", "80mm");
                break;
            case R.id.cl_print_set:
                clickPrintSet();
                break;
        }
    }


    /**
     * 设置打印机打印
     */
    private void clickPrintSet() {
        // Opens the setup screen for the stored mode, passing 1; a mode outside these three, such
        // as PC打印, opens nothing.
        String printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印");
        if (printType.equals("蓝牙打印")) {
            BluetoothPrintSetActivity.startActivity(baseActivity, 1);
        } else if (printType.equals("接口打印")) {
            InnerPrintSetActivity.startActivity(baseActivity, 1);
        } else if (printType.equals("云打印")) {
            YunPrintSetActivity.startActivity(baseActivity, 1);
        }
    }

    /**
     * YunPrintSetActivity is started with request code 1 and answers with result code 1 once a
     * cloud printer is picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the screen as it is.
        if (requestCode == 1 && resultCode == 1) {
            initViews();
        }
    }


    /**
     * 更改打印方式
     */
    private void clickPrintType() {
        List<String> list = new ArrayList<>();
        list.add("蓝牙打印");
        list.add("PC打印");
        list.add("云打印");
        list.add("接口打印");
        // The picker reports the chosen row index in options1; picking the mode already stored
        // does nothing, and only a confirmed dialog changes anything.
        OnOptionsSelectListener listener = (options1, options2, options3, v) -> {
            String selected = list.get(options1);
            if (!selected.equals(MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印"))) {
                new CommonTipDialog(baseActivity, "消息提示", "确认更换打印方式吗?", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String o) {
                        // On confirm the label and PRITER_TYPE are updated and the stored
                        // Bluetooth address is cleared before initViews runs, so the Bluetooth
                        // branch of setPrintMachineName can no longer fall back to it.
                        binding.tvPrintTypeContent.setText(selected);
                        MMKVUtil.instance.encode("PRITER_TYPE", selected);
                        MMKVUtil.instance.encode("BLUETOOTH_EQUIPMENT_ADDR", "");
                        initViews();
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }
        };
        // The picker is rebuilt on every tap from the four fixed labels, and their order defines
        // options1.
        OptionsPickerView build = new OptionsPickerBuilder(this, listener).build();
        build.setPicker(list);
        build.show();
    }

    /**
     * 初始化数据
     */
    final void initViews() {
        // Derives MACH_TYPE from the mode: 蓝牙打印 stores the G_P code and 接口打印 the Z_Q code, while
        // other modes keep whatever was stored. For 接口打印 the later call reads MACH_TYPE back, so
        // the printer line shows the Z_Q description.
        String printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印");
        binding.tvPrintTypeContent.setText(printType);
        if (printType.equals("蓝牙打印")) {
            MMKVUtil.instance.encode("MACH_TYPE", PrintTypeEnum.G_P.getCode());
        } else if (printType.equals("接口打印")) {
            MMKVUtil.instance.encode("MACH_TYPE", PrintTypeEnum.Z_Q.getCode());
        } else if (printType.equals("云打印")) {
            // The saved cloud choice is a JSON object whose name field becomes yunPrintName; empty
            // storage, a missing name or malformed JSON leave the previous yunPrintName in place,
            // and the JSON error is swallowed.
            String selectYunValue = MMKVUtil.instance.decodeString("save_select_yun_print_info", "");
            if (!TextUtils.isEmpty(selectYunValue)) {
                try {
                    JSONObject jsonObject = new JSONObject(selectYunValue);
                    String key = jsonObject.optString("name");
                    if (!TextUtils.isEmpty(key)) {
                        yunPrintName = key;
                        binding.tvPrintSetContent.setText(yunPrintName);
                    }
                } catch (JSONException e) {
                }
            }
        }
        // Runs last so the 云打印 branch sees the yunPrintName just set.
        setPrintMachineName();
    }


    /**
     * 蓝牙打印显示蓝牙名称或地址
     * 接口打印显示机型
     * 网口打印显示IP地址
     * 云打印显示云打印名字
     */
    public void setPrintMachineName() {
        // Each mode has its own fallback chain for the printer line, ending in an empty label when
        // nothing is stored.
        String printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印");
        if (printType.equals("蓝牙打印")) {
            // Bluetooth prefers the stored device name, then the address.
            String bluetoothName = MMKVUtil.instance.decodeString("BLUETOOTH_EQUIPMENT_NAME", "");
            if (!TextUtils.isEmpty(bluetoothName)) {
                binding.tvPrintSetContent.setText(bluetoothName);
            } else {
                String bluetoothAddr = MMKVUtil.instance.decodeString("BLUETOOTH_EQUIPMENT_ADDR", "");
                if (!TextUtils.isEmpty(bluetoothAddr)) {
                    binding.tvPrintSetContent.setText(bluetoothAddr);
                } else {
                    binding.tvPrintSetContent.setText("");
                }
            }
        } else if (printType.equals("接口打印")) {
            // Maps the stored int back through PrintTypeEnum.getByCode, using 0 when nothing was
            // stored.
            int MACH_TYPE = MMKVUtil.instance.decodeInt("MACH_TYPE", 0);
            binding.tvPrintSetContent.setText(PrintTypeEnum.getByCode(MACH_TYPE).getDesc());
        } else if (printType.equals("网口打印")) {
            String ip = MMKVUtil.instance.decodeString("IP_ADDRESS", "");
            if (!TextUtils.isEmpty(ip)) {
                binding.tvPrintSetContent.setText(ip);
            } else {
                binding.tvPrintSetContent.setText("");
            }
        } else if (printType.equals("云打印")) {
            binding.tvPrintSetContent.setText(yunPrintName);
        } else {
            // Any mode not matched above, including PC打印 from the picker, shows the remote printer
            // name, else its address.
            String remotePrinterName = MMKVUtil.instance.decodeString(" REMOTE_PRINTER_EQUIPMENT_NAME" +
                    "", "");
            if (!TextUtils.isEmpty(remotePrinterName)) {
                binding.tvPrintSetContent.setText(remotePrinterName);
            } else {
                String remoteAddr = MMKVUtil.instance.decodeString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
                if (!TextUtils.isEmpty(remoteAddr)) {
                    binding.tvPrintSetContent.setText(remoteAddr);
                } else {
                    binding.tvPrintSetContent.setText("");
                }
            }
        }
    }

}
