/*
 * Lets the user move the current table's open order to a free table. It fetches tables from
 * TableDao page by page into TableChangeRecycleView and loads the next page when the user scrolls
 * down to the last fully visible item. The confirm button takes the single selected target and
 * sends an update that carries the current order details together with the target's id and code.
 * On success it reports the target to the caller and closes. The page field is shared between the
 * scroll listener, the fetch and its failure rollback.
 */
package com.pelrenia.catering.ui.table.dialog;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.DialogTableChangeBottomBinding;
import com.pelrenia.catering.interf.SOrFBack;
import com.pelrenia.catering.interf.SuccessOrFailureBack;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.base.BaseDialog;
import com.pelrenia.catering.ui.table.bean.TableDetailBean;
import com.pelrenia.catering.ui.table.bean.TableInfoBean;
import com.pelrenia.catering.ui.table.dao.TableDao;
import com.pelrenia.catering.util.CollectionUtils;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 转台弹窗：分页列出空闲台桌，选中一个后把当前台桌的订单转到该台桌，成功后回调listener.sure(新台桌)
 */
public class TableChangeBottomDialog extends BaseDialog {
    private DialogTableChangeBottomBinding binding;
    private BaseActivity baseActivity;
    private TableInfoBean tableInfoBean;
    private SureCancelCallBack<Object> listener;
    //设置页数
    private int page = 1;
    //每页条数
    private int pagesize = 18;

    public TableChangeBottomDialog(BaseActivity context, TableInfoBean tableInfoBean, SureCancelCallBack<Object> listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.baseActivity = context;
        this.tableInfoBean = tableInfoBean;
        this.listener = listener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DialogTableChangeBottomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.setGravity(Gravity.CENTER);
        // The size follows the screen. For example, a 1920 by 1080 display gives a 1478 by 972
        // dialog after truncation.
        p.width = (int) (d.getWidth() * 0.77); // 宽度设置为屏幕的0.77
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);

        binding.tvTableInfo.setText("转台（" + tableInfoBean.getName() + "）");
        binding.ivClose.setOnClickListener(this::onViewClicked);
        binding.btClose.setOnClickListener(this::onViewClicked);
        binding.btSure.setOnClickListener(this::onViewClicked);
        // Starts with an empty list and no listener, so a selection is only read back through
        // getSelectList when the user confirms.
        binding.TableChangeRecycleView.initView(baseActivity, new ArrayList<TableInfoBean>(), null);
        initAction();
        page = 1;
        getTableInfo();
    }

    private void initAction() {
        binding.TableChangeRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled on each scroll step, so it reflects the direction of the latest
            // movement when scrolling stops.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // 停止滚动时判断是否滚动到底部，并且是向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isSlidingToLast) {
                    // A full list suggests that more pages exist. After two pages, 36 items
                    // triggers a request for page 3. A count of 30 means the last page came back
                    // short, so nothing more is requested.
                    if (binding.TableChangeRecycleView.getItemCount() == page * pagesize) {
                        Toaster.show("加载更多数据中");
                        page++;
                        getTableInfo();
                    } else {
                        Toaster.show("没有更多数据了");
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dy > 0;
            }
        });
    }

    //空闲台桌
    public void getTableInfo() {
        // Fixed filter arguments together with the current page and pagesize. The answer comes
        // back asynchronously through the callback.
        TableDao.INSTANCE.getTableList(1, page, pagesize, "", "", "0", "1", "0", "", "1", new SOrFBack<List<TableInfoBean>>() {
            @Override
            public void success(List<TableInfoBean> tables) {
                if (CollectionUtils.isNotEmpty(tables)) {
                    // Page 1 replaces the list and later pages append to it. An empty first page
                    // leaves whatever list was already shown.
                    if (page == 1) {
                        binding.TableChangeRecycleView.setData(tables);
                    } else {
                        binding.TableChangeRecycleView.insertData(tables);
                    }
                } else if (page > 1) {
                    Toaster.show("没有更多数据了");
                }
                isEmptyShow();
            }

            @Override
            public void failure(Throwable throwable) {
                Toaster.show("获取数据失败");
                // Rolls the page number back so that the next scroll to the bottom asks for the
                // same page again instead of skipping it.
                if (page > 1) {
                    page--;
                }
                isEmptyShow();
            }
        });
    }

    /**
     * Runs after both success and failure, so the empty placeholder always matches what the list
     * holds.
     */
    private void isEmptyShow() {
        boolean empty = binding.TableChangeRecycleView.getList().isEmpty();
        binding.TableChangeRecycleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.includeEmpty.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭弹窗
            case R.id.bt_close:
                dismiss();
                break;
            case R.id.bt_sure:
                changeTable();
                break;
        }
    }

    //转台：订单改到选中的台桌
    public void changeTable() {
        // The selection comes from the list's flags. It is not kept in this dialog.
        List<TableInfoBean> selectList = binding.TableChangeRecycleView.getSelectList();
        if (CollectionUtils.isEmpty(selectList)) {
            Toaster.show("没有选中桌台！");
            return;
        }
        // TableChangeRecycleView clears every other flag when one is clicked, so at most one table
        // is selected and index 0 is that table.
        TableInfoBean target = selectList.get(0);
        // The order being moved comes from the current table's tmp. Without it there is nothing to
        // send.
        TableDetailBean tmp = tableInfoBean.getTmp();
        if (tmp == null) {
            Toaster.show("桌台数据有问题");
            return;
        }
        // Sale id, remark, person count as text, joined-table id and server come from the current
        // order. Only the table id and code are taken from the target.
        TableDao.INSTANCE.updateMasterTmp(tableInfoBean, tmp.getSaleid(), tmp.getRemark(), String.valueOf(tmp.getPersonnum()),
                target.getTableid(), target.getCode(), tmp.getUnitableid(), tmp.getServerid(), tmp.getServername(), new SuccessOrFailureBack() {
                    @Override
                    public void success() {
                        Toaster.show("转台成功！");
                        // Hands the caller the target table, not the old one, so it can open or
                        // refresh the destination.
                        listener.sure(target);
                        dismiss();
                    }

                    @Override
                    public void failure(String msg, Throwable t) {
                        Toaster.show("转台失败！" + (msg != null ? msg : t.getMessage()));
                    }
                });
    }
}
