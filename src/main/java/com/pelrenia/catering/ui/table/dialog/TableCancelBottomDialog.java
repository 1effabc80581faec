/*
 * Asks the user to confirm that an opened table should be cancelled, then asks TableDao to cancel
 * it. Only on success does it report true to the caller and close. On failure it shows a toast and
 * stays open, so the user can retry or close it. The dialog keeps the table bean and listener from
 * its constructor, and all three buttons go through onViewClicked.
 */
package com.pelrenia.catering.ui.table.dialog;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.DialogTableCancelBottomBinding;
import com.pelrenia.catering.interf.SuccessOrFailureBack;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.base.BaseDialog;
import com.pelrenia.catering.ui.table.bean.TableInfoBean;
import com.pelrenia.catering.ui.table.dao.TableDao;
import com.hjq.toast.Toaster;

/**
 * 消台弹窗：确认后取消已开台未下单的台桌，成功后回调listener.sure(true)并关闭
 */
public class TableCancelBottomDialog extends BaseDialog {
    private DialogTableCancelBottomBinding binding;
    private TableInfoBean tableInfoBean;
    private SureCancelCallBack<Boolean> listener;

    public TableCancelBottomDialog(BaseActivity context, TableInfoBean tableInfoBean, SureCancelCallBack<Boolean> listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.tableInfoBean = tableInfoBean;
        this.listener = listener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DialogTableCancelBottomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.setGravity(Gravity.CENTER);
        // The width is half the screen width, truncated to an int. For example, a 1920-pixel-wide
        // display gives 960, and a 1081-pixel one gives 540.
        p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕的0.5
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);

        binding.tvTableInfo.setText("消台");
        // The table name goes into the prompt so the user sees which table will be cancelled.
        binding.tvContent.setText("确定取消台桌【" + tableInfoBean.getName() + "】的开台吗？");
        binding.ivClose.setOnClickListener(this::onViewClicked);
        binding.btClose.setOnClickListener(this::onViewClicked);
        binding.btSure.setOnClickListener(this::onViewClicked);
    }

    /**
     * The close icon and the close button share one branch and only dismiss. Only the sure button
     * starts the server call.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭弹窗
            case R.id.bt_close:
                dismiss();
                break;
            case R.id.bt_sure:
                cancelTable();
                break;
        }
    }

    //消台
    public void cancelTable() {
        // Passes both the whole bean and its tableid. The result arrives later through the
        // callback, not as a return value.
        TableDao.INSTANCE.cancelTable(tableInfoBean, tableInfoBean.getTableid(), new SuccessOrFailureBack() {
            @Override
            public void success() {
                Toaster.show("消台成功！");
                // The caller is told first, then the dialog closes, so the caller can refresh its
                // table grid while the dialog is still attached.
                listener.sure(true);
                dismiss();
            }

            @Override
            public void failure(String msg, Throwable t) {
                // Prefers the server message. If none is given, it falls back to the throwable's
                // message. The dialog is not dismissed here.
                Toaster.show("消台失败！" + (msg != null ? msg : t.getMessage()));
            }
        });
    }
}
