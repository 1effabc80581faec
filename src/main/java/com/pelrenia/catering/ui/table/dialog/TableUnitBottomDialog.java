/*
 * Lets the user pick tables to merge with, or split from, one table, and submits the choice in a
 * single request. Both constructors reduce the source table to a TableUnityBean, and
 * initData(Bundle) sizes the window, wires the buttons, prepares the list and loads page 1.
 * Scrolling to the bottom loads the next page through the shared page counter. On confirm,
 * getUnitTable sorts the selected rows into split and merge groups, and tableUnit sends them with
 * the source's merge-group id. The result goes to the SureCancelCallBack.
 */
package com.pelrenia.catering.ui.table.dialog;

import android.content.Context;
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
import com.pelrenia.catering.bean.RootDataBean;
import com.pelrenia.catering.databinding.DialogTableUnityBottomBinding;
import com.pelrenia.catering.interf.SOrFBack;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseDialog;
import com.pelrenia.catering.ui.table.api.TableHttpUtil;
import com.pelrenia.catering.ui.table.bean.TableInfoBean;
import com.pelrenia.catering.ui.table.bean.TableUnityBean;
import com.pelrenia.catering.ui.table.bean.TableUnityBeanBuilder;
import com.pelrenia.catering.ui.table.dao.TableDao;
import com.pelrenia.catering.util.CollectionUtils;
import com.pelrenia.catering.util.StringUtils;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableUnitBottomDialog extends BaseDialog {

    private DialogTableUnityBottomBinding binding;

    /**
     * Receives sure(body) after a successful merge or split, and cancel() after a server-side or
     * network failure.
     */
    private SureCancelCallBack listener;
    private Context context;
    //台位列表
    private List<TableUnityBean> setList;
    //设置页数
    private int page = 1;
    //每页条数
    private int pagesize = 18;
    //排序
    private String type = "asc";
    private String field = "code";
    private String stopflag = "0";
    //搜索
    private String cond = "";
    /**
     * Source table whose merge candidates are listed; its tableid drives the query and its
     * unitableid is sent on submit.
     */
    private TableUnityBean tableInfoBean;

    /**
     * Builds the TableUnityBean field by field from a TableInfoBean. unitableid comes from
     * getTmp() when that is non-null, and is an empty string otherwise.
     */
    public TableUnitBottomDialog(Context mcontext, TableInfoBean tableInfoBean, SureCancelCallBack listener) {
        super(mcontext, R.style.Theme_Light_FullScreenDialogAct);
        context = mcontext;
        this.listener = listener;
        String unitableid = "";
        if (tableInfoBean.getTmp() != null) {
            unitableid = tableInfoBean.getTmp().getUnitableid();
        }
        this.tableInfoBean = TableUnityBeanBuilder.aTableUnityBean().withAreaid(tableInfoBean.getAreaid()).withAreaname(tableInfoBean.getAreaname()).withCode(tableInfoBean.getCode()).withCreateid(tableInfoBean.getCreateid()).withCreatename(tableInfoBean.getCreatename()).withCreatetime(tableInfoBean.getCreatetime()).withId(tableInfoBean.getId()).withIsort(tableInfoBean.getIsort()).withName(tableInfoBean.getName()).withOperid(tableInfoBean.getOperid()).withOpername(tableInfoBean.getOpername()).withPerson(tableInfoBean.getPerson()).withSelect(tableInfoBean.isSelect()).withReservationflag(tableInfoBean.getReservationflag()).withSid(tableInfoBean.getSid()).withSpid(tableInfoBean.getSpid()).withStatus(tableInfoBean.getStatus()).withStopflag(tableInfoBean.getStopflag()).withTableid(tableInfoBean.getTableid()).withTablestatus(tableInfoBean.getTablestatus()).withTabletypeid(tableInfoBean.getTabletypeid()).withTabletypename(tableInfoBean.getTabletypename()).withTrueflag(tableInfoBean.getTrueflag()).withUnitableid(unitableid).withUpdatetime(tableInfoBean.getUpdatetime()).build();

    }

    /**
     * Uses the given TableUnityBean as the source table without conversion.
     */
    public TableUnitBottomDialog(Context mcontext, TableUnityBean tableInfoBean, SureCancelCallBack listener) {
        super(mcontext, R.style.Theme_Light_FullScreenDialogAct);
        context = mcontext;
        this.listener = listener;
        this.tableInfoBean = tableInfoBean;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        binding=DialogTableUnityBottomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.setGravity(Gravity.CENTER);
        // The window takes 77% of the display width and 90% of the height, e.g. a 1920x1080
        // display gives 1478x972.
        p.width = (int) (d.getWidth() * 0.77); // 宽度设置为屏幕的0.77
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        window.setAttributes(p);
        onWindowAttributesChanged(dialogWindow.getAttributes());
        setCanceledOnTouchOutside(true);
        // Order matters: initView gives the list its context and an empty list before initData
        // requests page 1 and pushes rows into it.
        bindView();
        initView();
        initAction();
        initData();
    }

    private void initAction() {
        binding.TableUnityRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的itemPosition
                    int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // 判断是否滑动到了最后一个item，并且是向上滑动
                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                        // Loads more only when the list holds exactly page*pagesize rows: on page
                        // 1, 18 rows triggers page 2, while 15 rows means the last page was
                        // partial.
                        if (binding.TableUnityRecycleView.getItemCount() == page * pagesize) {
                            Toaster.show("加载更多数据中");
                            page++;
                            getData();
                        } else {
                            Toaster.show("没有更多数据了");
                        }
                    }
                }
            }

            // Updated in onScrolled and read when scrolling stops, so it reflects the direction of
            // the most recent scroll step.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 大于0当手指向上滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }

            }

        });

    }

    /**
     * Resets paging so the first request replaces the list's contents.
     */
    private void initData() {
        page = 1;
        getData();
    }

    private void getData() {
        getTableInfo();
    }

    public void getTableInfo() {
        // Requests page `page` of tables that can join the source table. The result is set on page
        // 1 and appended on later pages.
        TableDao.INSTANCE.getCanUniTables(1, page, pagesize, tableInfoBean.getTableid(), new SOrFBack<List<TableUnityBean>>() {
            @Override
            public void success(List<TableUnityBean> tableUnityBeans) {
                if (tableUnityBeans.size() >0) {
                    setList = tableUnityBeans;
                    if (page == 1) {
                        binding.TableUnityRecycleView.setData(setList);
                    } else {
                        binding.TableUnityRecycleView.insertData(setList);
                    }
                } else {
                    // An empty first page clears the list and shows a no-data toast, while an
                    // empty later page only reports that there is no more data.
                    if (page == 1) {
                        setList = new ArrayList<TableUnityBean>();
                        binding.TableUnityRecycleView.setData(setList);
                        Toaster.show("暂无数据");
                    } else {
                        Toaster.show("没有更多数据了");
                    }
                }
            }

            @Override
            public void failure(Throwable throwable) {
                // Rolls the counter back after a failed load, so the next scroll to the end
                // requests the same page again.
                if (page > 1) {
                    page--;
                }
                Toaster.show("加载失败：" + throwable.getMessage());
            }
        });

    }

    private void initView() {
        //初始化
        binding.TableUnityRecycleView.initView(context, new ArrayList<TableUnityBean>(), new SureCancelCallBack() {
            @Override
            public void sure(Object message) {

            }

            @Override
            public void cancel() {
            }

        });

    }

    //初始化是否显示数据
    private void isEmptyShow() {
        if (binding.TableUnityRecycleView.getList().size() > 0) {
            binding.TableUnityRecycleView.setVisibility(View.VISIBLE);
            binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        } else {
            binding.TableUnityRecycleView.setVisibility(View.GONE);
            binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
        }
    }


    private void bindView() {
        binding.ivClose.setOnClickListener(this::onViewClicked);
        binding.btClose.setOnClickListener(this::onViewClicked);
        binding.btSure.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both close controls fall through to the same dismiss.
            case R.id.iv_close://关闭弹窗
            case R.id.bt_close:
                dismiss();
                break;
            case R.id.bt_sure:
                tableUnit();
                break;
        }
    }

    //拆并台 unitable
    public void tableUnit() {
        Map<String, String> unitTable = getUnitTable();
        // 未选中桌台时不提交
        if (unitTable == null || unitTable.isEmpty()) {
            return;
        }
        String detachId = unitTable.get("detachId");
        String detachCode = unitTable.get("detachCode");
        String unityId = unitTable.get("unityId");
        String unityCode = unitTable.get("unityCode");
        // Submits against the source's merge-group id when it has one, and otherwise against its
        // own tableid.
        String unitableid = StringUtils.isNotEmpty(tableInfoBean.getUnitableid()) ? tableInfoBean.getUnitableid() : tableInfoBean.getTableid();

        TableHttpUtil.INSTANCE.uniTable(unitableid, unityId, unityCode, detachId, detachCode, new Callback<RootDataBean<Object>>() {

            @Override
            public void onResponse(Call<RootDataBean<Object>> call, Response<RootDataBean<Object>> response) {
                // A null body produces no toast and no callback, and the dialog stays open.
                if (response.body() != null) {
                    RootDataBean<Object> body = response.body();
                    // Only retcode 0 counts as success; the listener gets the body and then the
                    // dialog closes.
                    if (body.getRetcode() == 0) {
                        Toaster.show("桌台拆并成功！");
                        if (listener != null) {
                            listener.sure(body);
                        }
                        dismiss();
                    } else {
                        if (listener != null) {
                            listener.cancel();
                        }
                        Toaster.show("桌台拆并失败！后：" + body.getRetmsg());

                    }
                }
            }

            @Override
            public void onFailure(Call<RootDataBean<Object>> call, Throwable t) {
                Toaster.show("桌台拆并失败！本地:" + t.getMessage());
                listener.cancel();
            }
        });


    }

    //获取合并台拆并台的参数
    public Map<String, String> getUnitTable() {
        // Splits the selected rows into two groups. Rows with a unitableid are already merged and
        // go to the split lists, while the rest go to the merge lists.
        List<TableUnityBean> selectList = binding.TableUnityRecycleView.getSelectList();
        if (CollectionUtils.isEmpty(selectList)) {
            Toaster.show("没有选中桌台！");
            return new LinkedHashMap<String, String>();
        }
        Map<String, String> map = new LinkedHashMap<>();
        StringBuilder detachIdSb = new StringBuilder();
        StringBuilder detachCodeSb = new StringBuilder();
        StringBuilder unityIdSb = new StringBuilder();
        StringBuilder unityCodeSb = new StringBuilder();
        for (int i = 0; i < selectList.size(); i++) {
            TableUnityBean tableUnityBean = selectList.get(i);
            String unitableid = tableUnityBean.getUnitableid();
            String tableid = tableUnityBean.getTableid();
            String code = tableUnityBean.getCode();
            // 如果有unitableid是已经拼台的台位，就需要去拆并台,如果没有是台点击就是去合并台
            if (StringUtils.isNotEmpty(unitableid)) {
                detachIdSb.append(tableid + ",");
                detachCodeSb.append(code + ",");
            } else {
                unityIdSb.append(tableid + ",");
                unityCodeSb.append(code + ",");
            }
        }
        // Each builder ends with a trailing comma, which is cut here. For example, selecting A (id
        // 11, code A1, unitableid 5), B (id 12, code B2) and C (id 13, code C3) gives detachId
        // "11", detachCode "A1", unityId "12,13" and unityCode "B2,C3".
        String detachId = StringUtils.isNotEmpty(detachIdSb.toString()) ? detachIdSb.substring(0, detachIdSb.length() - 1).toString() : "";
        String detachCode = StringUtils.isNotEmpty(detachCodeSb.toString()) ? detachCodeSb.substring(0, detachCodeSb.length() - 1).toString() : "";
        String unityId = StringUtils.isNotEmpty(unityIdSb.toString()) ? unityIdSb.substring(0, unityIdSb.length() - 1).toString() : "";
        String unityCode = StringUtils.isNotEmpty(unityCodeSb.toString()) ? unityCodeSb.substring(0, unityCodeSb.length() - 1).toString() : "";
        // All four keys are always present for a non-empty selection; a group with no rows maps to
        // an empty string.
        map.put("detachId", detachId);
        map.put("detachCode", detachCode);
        map.put("unityId", unityId);
        map.put("unityCode", unityCode);
        return map;
    }


}
