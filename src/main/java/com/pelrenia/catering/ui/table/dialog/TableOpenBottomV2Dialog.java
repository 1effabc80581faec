/*
 * Shows a centred dialog that opens a table or edits an open table's party size, waiter, memo and
 * member. initData sizes the window, then bindView wires the listeners, initView fills the fields
 * from tableInfoBean.getTmp(), initAction adds waiter-list paging, and initData loads waiters and
 * memo reasons. The keypad writes into whichever field setClickView last chose through
 * index_action. The main button either starts a table through TableDao.beginTable or saves changes
 * through OrderModel.updateMasterTmp. Either way the updated tableInfoBean goes back through
 * listener.sure or into DishesHomeAct.
 */
package com.pelrenia.catering.ui.table.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.R;
import com.pelrenia.catering.YCYApplication;
import com.pelrenia.catering.bean.PageListBean;
import com.pelrenia.catering.bean.RootDataBean;
import com.pelrenia.catering.bean.RootResponse;
import com.pelrenia.catering.databinding.DialogTableOpenV2BottomBinding;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.base.BaseDialog;
import com.pelrenia.catering.ui.dishes.DishesHttpUtil;
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct;
import com.pelrenia.catering.ui.dishes.bean.ReasonList;
import com.pelrenia.catering.ui.dishes.model.OrderModel;
import com.pelrenia.catering.ui.settle.activity.SearchMemberActivity;
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean;
import com.pelrenia.catering.ui.table.api.TableHttpUtil;
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean;
import com.pelrenia.catering.ui.table.bean.TableDetailBean;
import com.pelrenia.catering.ui.table.bean.TableInfoBean;
import com.pelrenia.catering.ui.table.bean.WaiterBean;
import com.pelrenia.catering.ui.table.dao.TableDao;
import com.pelrenia.catering.util.CollectionUtils;
import com.pelrenia.catering.util.OnResultListener;
import com.pelrenia.catering.util.ParamShowUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.StringUtils;
import com.pelrenia.catering.util.WriteErrorLogUtils;
import com.elvishew.xlog.XLog;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开台和修改开台信息的弹窗
 */
public class TableOpenBottomV2Dialog extends BaseDialog {
    /**
     * View binding for the dialog layout. It is created in initData(Bundle), so every other method
     * assumes that method has already run.
     */
    private DialogTableOpenV2BottomBinding binding;
    private BaseActivity baseActivity;
    /**
     * Receives the updated tableInfoBean after a successful open or update.
     */
    private SureCancelCallBack listener;
    /**
     * The table being opened or edited. Its tmp detail decides at start-up whether the dialog runs
     * in open mode or edit mode.
     */
    private TableInfoBean tableInfoBean;
    /**
     * Current waiter page. It starts at 1, and a page of 1 tells getTableInfo to replace the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Waiter page size, also used to decide whether another page may exist.
     */
    private int pagesize = 18;
    /**
     * Sort order, sort field, stop flag and search text, passed unchanged to every waiter-list
     * request.
     */
    private String type = "asc";
    private String field = "code";
    private String stopflag = "0";
    private String cond = "";


    /**
     * Member and waiter chosen in the dialog. They are filled from tmp, from the waiter list or
     * from setMemberNo, and sent as they stand when the table is opened or updated.
     */
    String vipid = "";
    String vipno = "";
    String vipname = "";
    String vipmobile = "";
    String serverid = "";
    String servername = "";

    /**
     * Holds only the most recently fetched page of waiters, not the whole list shown.
     */
    private List<WaiterBean> setList;

    /**
     * Set true when initView finds an already-open table.
     */
    private boolean isUpdata = false;
    /**
     * Field highlighted when the dialog first shows; 0 selects the party-size field.
     */
    private int clickpostion = 0;

    /**
     * "2" only changes the title text in initView; any other value leaves the title as initView
     * set it.
     */
    private String Opentype = "1";

    /**
     * Open-mode or edit-mode constructor with the default Opentype of "1".
     */
    public TableOpenBottomV2Dialog(BaseActivity context, TableInfoBean tableInfoBean, SureCancelCallBack listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.baseActivity = context;
        this.listener = listener;
        this.tableInfoBean = tableInfoBean;
    }

    /**
     * Same as the other constructor, but it also takes Opentype and logs that the dialog was
     * entered.
     */
    public TableOpenBottomV2Dialog(BaseActivity context, TableInfoBean tableInfoBean, String Opentype, SureCancelCallBack listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.baseActivity = context;
        this.Opentype = Opentype;
        this.listener = listener;
        this.tableInfoBean = tableInfoBean;
        XLog.e("进入开台弹窗页面 TableOpenBottomV2Dialog");
    }

    /**
     * Builds the content view, then sizes and positions the window, and only after that runs the
     * four set-up steps. bindView, initView and initAction all need binding.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DialogTableOpenV2BottomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //屏幕宽度
        Window dialogWindow = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        // Example: on a 1280-pixel-wide screen the dialog is (int)(1280 * 0.77) = 985 pixels wide.
        p.width = (int) (d.getWidth() * 0.77); // 宽度为屏幕宽度0.77
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        dialogWindow.setAttributes(p); // 设置生效

        WindowManager.LayoutParams params = window.getAttributes();
        // With centre gravity, y is an offset from the centre, so -150 moves the dialog 150 pixels
        // up. onWindowAttributesChanged then applies that offset.
        params.y = -150;

        onWindowAttributesChanged(params);

        //点击外围可关闭
        setCanceledOnTouchOutside(true);

        bindView();
        initView();
        initAction();
        initData();
    }


    /**
     * Adds infinite scrolling to the waiter grid. A new page is requested only when scrolling
     * stops on the last fully visible item after a downward drag.
     */
    private void initAction() {
        binding.WaiterRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Remembers the direction of the latest scroll step, because onScrollStateChanged gets
            // no direction of its own.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = manager.getItemCount();

                // 停止滚动时判断是否滚动到底部，并且是向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    // Another page is assumed to exist only when every page so far came back full.
                    // Example: on page 1 with 18 items, 18 == 1 * 18, so page 2 is requested; with
                    // 12 items the toast says there is no more data.
                    if (binding.WaiterRecycleView.getItemCount() == page * pagesize) {
                        Toaster.show("加载更多数据中");
                        page++;
                        getData();
                    } else {
                        Toaster.show("没有更多数据了");
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * Resets to the first waiter page, then starts the waiter and memo-reason requests in
     * parallel.
     */
    private void initData() {
        page = 1;
        this.getData();
        getRemark();
    }

    /**
     * Loads up to 50 active memo reasons of type "01" into the reason grid. An empty list or a
     * failed request leaves the grid as it was, with no message.
     */
    private void getRemark() {
        Map<String, String> map = new HashMap<>();
        map.put("stopflag", "0");
        map.put("page", "1");
        map.put("pagesize", "50");
        map.put("typeid", "01");
        DishesHttpUtil.INSTANCE.getReasonList(map, new Callback<RootResponse<ReasonList>>() {
            @Override
            public void onResponse(Call<RootResponse<ReasonList>> call, Response<RootResponse<ReasonList>> response) {
                RootResponse responseDataBean = response.body();
                if (responseDataBean != null && responseDataBean.retcode == 0 && responseDataBean.data != null) {
                    ReasonList tableInfoBean = (ReasonList) responseDataBean.data;
                    if (tableInfoBean.getSize() > 0) {
                        binding.RemarkRecycleView.setData(tableInfoBean.getList());
                    }
                }
            }

            @Override
            public void onFailure(Call<RootResponse<ReasonList>> call, Throwable t) {
            }
        });
    }


    /**
     * Wrapper kept so that paging and first load share one entry point.
     */
    private void getData() {
        getTableInfo();
    }

    /**
     * Requests the current waiter page. On page 1 the grid is replaced, even with an empty list;
     * on later pages the results are appended. Server errors and exceptions only show a toast. The
     * empty view is refreshed only on a non-exception response.
     */
    public void getTableInfo() {

        TableHttpUtil.INSTANCE.getUserList(1, page, pagesize, type, field, stopflag, cond, new Callback<RootDataBean<PageListBean<WaiterBean>>>() {
            @Override
            public void onResponse(Call<RootDataBean<PageListBean<WaiterBean>>> call, Response<RootDataBean<PageListBean<WaiterBean>>> response) {
                try {
                    if (response.body() != null) {
                        RootDataBean<PageListBean<WaiterBean>> bean = response.body();
                        if (bean.getRetcode() == 0) {
                            if (bean.getData().getList().size() > 0) {
                                setList = bean.getData().getList();
                                //页码1的时候为刷新
                                if (page == 1) {
                                    binding.WaiterRecycleView.setData(bean.getData().getList());
                                } else {
                                    // insertData appends, so earlier pages stay visible.
                                    binding.WaiterRecycleView.insertData(bean.getData().getList());
                                }
                            } else {
                                if (page == 1) {
                                    setList = new ArrayList<>();
                                    binding.WaiterRecycleView.setData(setList);
                                } else {
                                    Toaster.show("没有更多数据了");
                                }
                            }
                        } else {
                            Toaster.show(bean.getRetmsg());
                        }
                    } else {
                        Toaster.show("获取数据失败");
                    }
                    // Runs after every non-exception response, including server errors, so the
                    // empty view always matches what the grid holds.
                    isEmptyShow();
                } catch (Exception e) {
                    Toaster.show("获取数据失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RootDataBean<PageListBean<WaiterBean>>> call, Throwable t) {
                Toaster.show("获取数据失败");
            }
        });
    }

    /**
     * Sets up both selection grids, then fills the fields. A missing tmp, or a table status of 0,
     * means a new opening: the party size comes from the table and the waiter is the logged-in
     * user. Otherwise every value is taken from tmp, and the title and button switch to edit
     * wording.
     */
    private void initView() {
        setClickView(clickpostion);
        binding.WaiterRecycleView.initView(baseActivity, new ArrayList<>(), new SureCancelCallBack() {
            @Override
            public void sure(Object result) {
                // Only the first selected waiter is used.
                List<WaiterBean> selectList = binding.WaiterRecycleView.getSelectList();
                if (CollectionUtils.isNotEmpty(selectList)) {
                    WaiterBean detailBean = selectList.get(0);
                    TableOpenBottomV2Dialog.this.serverid = detailBean.getUserid();
                    TableOpenBottomV2Dialog.this.servername = detailBean.getName();
                    binding.tvWaiter.setText(ParamShowUtils.ShowString(servername));
                }
            }

            @Override
            public void cancel() {
            }
        });
        // Picking a reason overwrites the memo text. The TextWatcher on etMemo would mirror it
        // into tvMemo anyway; tvMemo is also set directly here.
        binding.RemarkRecycleView.initView(baseActivity, new ArrayList<>(), new SureCancelCallBack<ReasonList.ListBean>() {
            @Override
            public void sure(ReasonList.ListBean result) {
                List<ReasonList.ListBean> selectList = binding.RemarkRecycleView.getSelectList();
                if (CollectionUtils.isNotEmpty(selectList)) {
                    ReasonList.ListBean detailBean = selectList.get(0);
                    String ReasonName = detailBean.getValue();
                    binding.etMemo.setText(ParamShowUtils.ShowString(ReasonName));
                    binding.tvMemo.setText(ParamShowUtils.ShowString(ReasonName));
                }
            }

            @Override
            public void cancel() {
            }
        });
        TableDetailBean tmp = tableInfoBean.getTmp();
        if (tmp == null || tmp.getTablestatus() == 0) {
            if (tableInfoBean != null) {
                // The person value is cast to int before display, so a value such as 4.0 shows as
                // "4".
                binding.tvRepose.setText("" + (int) tableInfoBean.getPerson());
            }
            // Default waiter for a new opening is the current login, read from SpUtils.
            serverid = SpUtils.INSTANCE.getGetUserId();
            servername = SpUtils.INSTANCE.getGetEmployeeName();
            binding.tvWaiter.setText(ParamShowUtils.ShowString(servername));
        } else {
            vipid = tmp.getVipid();
            vipno = tmp.getVipno();
            vipname = tmp.getVipname();
            vipmobile = tmp.getVipmobile();
            serverid = tmp.getServerid();
            binding.tvTableInfo.setText("修改开台信息");
            servername = tmp.getServername();
            binding.tvWaiter.setText(servername);

            if (!TextUtils.isEmpty(vipno)) {
                binding.tvMember.setText("" + vipno);
            }
            // If both are present, the mobile number replaces the member number in tvMember.
            if (!TextUtils.isEmpty(vipmobile)) {
                binding.tvMember.setText("" + vipmobile);
            }
            binding.etMemo.setText(ParamShowUtils.ShowString(tmp.getRemark()));
            isUpdata = true;
            binding.tvRepose.setText("" + tableInfoBean.getTmp().getPersonnum());
            // The button text changes to "确认", and onViewClicked uses this text to send the click
            // to updataTable instead of opening the table.
            binding.btOpen.setText("确认");
        }

        binding.tvTableno.setText(String.format("(%s)", tableInfoBean.getName()));
        changeModel(isUpdata);
        if (Opentype.equals("2")) {
            binding.tvTableInfo.setText("登录会员信息");
        }

        // Starts on panel 3. It is the same panel shown for the party-size and member fields,
        // matching the initial highlight from clickpostion 0.
        binding.llContent3.setVisibility(View.VISIBLE);
        binding.llContent1.setVisibility(View.GONE);
        binding.llContent2.setVisibility(View.GONE);
        binding.llContent4.setVisibility(View.GONE);
    }

    /**
     * Shows the waiter grid when it holds at least one item; otherwise it hides the grid and shows
     * the empty placeholder.
     */
    private void isEmptyShow() {
        if (binding.WaiterRecycleView.getList().size() > 0) {
            binding.WaiterRecycleView.setVisibility(View.VISIBLE);
            binding.includeEmpty.llEmpty.setVisibility(View.GONE);
        } else {
            binding.WaiterRecycleView.setVisibility(View.GONE);
            binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void changeModel(boolean isflag) {
    }

    /**
     * Wires every click and text listener. The memo watcher keeps tvMemo equal to whatever etMemo
     * holds.
     */
    private void bindView() {

        binding.etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvMemo.setText(s.toString());

            }
        });


        binding.tvWaiter.setOnClickListener(this::onViewClicked);

        binding.btOpen.setOnClickListener(this::onViewClicked);
        binding.btClose.setOnClickListener(this::onViewClicked);
        binding.ivClose.setOnClickListener(this::onViewClicked);


        //人数
        binding.tvRepose.setOnClickListener(this::onViewClicked);
        //备注
        binding.tvMemo.setOnClickListener(this::onViewClicked);
        //会员
        binding.tvMember.setOnClickListener(this::onViewClicked);


        // All keypad keys share onViewBoard, which tells them apart by view id.
        binding.bt0.setOnClickListener(this::onViewBoard);
        binding.bt1.setOnClickListener(this::onViewBoard);
        binding.bt2.setOnClickListener(this::onViewBoard);
        binding.bt3.setOnClickListener(this::onViewBoard);
        binding.bt4.setOnClickListener(this::onViewBoard);
        binding.bt5.setOnClickListener(this::onViewBoard);
        binding.bt6.setOnClickListener(this::onViewBoard);
        binding.bt7.setOnClickListener(this::onViewBoard);
        binding.bt8.setOnClickListener(this::onViewBoard);
        binding.bt9.setOnClickListener(this::onViewBoard);
        binding.btClear.setOnClickListener(this::onViewBoard);
        binding.llBack.setOnClickListener(this::onViewBoard);
    }

    /**
     * 显示或隐藏软键盘
     */
    public void changeBoard(TextView txt, boolean iscustomer) {
        // With iscustomer true it shows the keyboard on txt, or on the focused view when txt is
        // null; otherwise it hides the keyboard using that view's window token.
        InputMethodManager mInputMethodManager = (InputMethodManager) YCYApplication.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager == null) {
            return;
        }
        if (iscustomer) {
            mInputMethodManager.showSoftInput(txt == null ? this.getCurrentFocus() : txt, 0);
        } else {
            mInputMethodManager.hideSoftInputFromWindow(txt != null ? txt.getWindowToken() : this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private String nextSearch;

    /**
     * Looks up members by the text in tvMember and fills MemberListView with the results. Blank
     * input only shows a toast.
     */
    public void searchMemberData() {
        String memberNo = binding.tvMember.getText().toString().trim();
        if (StringUtils.isNotBlank(memberNo)) {
            // nextSearch keeps the latest number that returned members. Searching that same number
            // again sends no request.
            if (StringUtils.isNotBlank(nextSearch) && StringUtils.isEquals(nextSearch, memberNo)) {
                return;
            }
            TableHttpUtil.INSTANCE.getVipList("1", memberNo, "0", new Callback<RootDataBean<MemberDetailsBean>>() {
                @Override
                public void onResponse(Call<RootDataBean<MemberDetailsBean>> call, Response<RootDataBean<MemberDetailsBean>> response) {
                    // Any non-200 code, missing body or empty member list gives the same "member
                    // not found" toast.
                    if (response != null && response.code() == 200 && response.body() != null) {
                        MemberDetailsBean member = response.body().getData();
                        if (member != null && member.getList().size() > 0) {
                            // nextSearch is replaced by every successful search.
                            nextSearch = memberNo;
                            binding.MemberListView.setData(member.getList());
                        } else {
                            Toaster.show("没有查到会员！");
                        }
                    } else {
                        Toaster.show("没有查到会员！");
                    }
                }

                @Override
                public void onFailure(Call<RootDataBean<MemberDetailsBean>> call, Throwable t) {
                    Toaster.show("查询会员失败，请重试！");
                }
            });
        } else {
            Toaster.show("不能为空！");
        }
    }

    /**
     * Tells the keypad which field is active: 0 = party size, 1 = member, 2 = waiter, 3 = memo, as
     * set by setClickView.
     */
    private int index_action = 0;

    /**
     * Routes field taps and buttons. Each field tap shows one content panel, hides the other
     * three, and moves the highlight and keypad target through setClickView. The member tap does
     * not call setClickView, so the keypad target stays where it was.
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_waiter:
                //服务员
                binding.llContent1.setVisibility(View.VISIBLE);
                binding.llContent4.setVisibility(View.GONE);

                binding.llContent2.setVisibility(View.GONE);
                binding.llContent3.setVisibility(View.GONE);

                setClickView(2);
                break;


            case R.id.tv_member:
                //会员
                binding.llContent3.setVisibility(View.VISIBLE);
                binding.llContent4.setVisibility(View.GONE);

                binding.llContent1.setVisibility(View.GONE);
                binding.llContent2.setVisibility(View.GONE);
                // Member search runs in a separate activity. The chosen member comes back through
                // setMemberNo.
                SearchMemberActivity.Companion.startActivity(baseActivity, tableInfoBean, true);

                break;
            case R.id.tv_repose:
                //用餐人数
                binding.llContent3.setVisibility(View.VISIBLE);
                binding.llContent1.setVisibility(View.GONE);
                binding.llContent2.setVisibility(View.GONE);
                binding.llContent4.setVisibility(View.GONE);
                setClickView(0);

                break;

            case R.id.tv_memo:
                //备注
                binding.llContent1.setVisibility(View.GONE);
                binding.llContent2.setVisibility(View.VISIBLE);
                binding.llContent3.setVisibility(View.GONE);
                binding.llContent4.setVisibility(View.GONE);
                setClickView(3);
                break;


            case R.id.bt_open:
                // Open mode or edit mode is chosen by the button text alone, which initView sets
                // to "确认" for an open table.
                if ((binding.btOpen.getText().toString().trim()).equals("开台")) {
                    openTableOrOrder(true);
                } else {
                    updataTable();
                }
                break;

            case R.id.bt_close:
            case R.id.iv_close:
                dismiss();
                break;

            default:
                break;

            // Case order in a switch does not matter, so this case still matches even though it
            // comes after default. It opens the table and then goes to dish ordering instead of
            // returning to the listener.
            case R.id.bt_dishes:
                openTableOrOrder(false);
                break;

        }
    }

    /**
     * Builds the new text from the active field's current text plus the key pressed. Example:
     * party size "1" followed by bt_2 gives "12"; ll_back then gives "1", and bt_clear gives "".
     */
    public void onViewBoard(View view) {
        String txt = getBordText();
        switch (view.getId()) {

            case R.id.bt_0:
                inputBordText(txt + "0");
                break;

            case R.id.bt_1:
                inputBordText(txt + "1");
                break;

            case R.id.bt_2:
                inputBordText(txt + "2");
                break;

            case R.id.bt_3:
                inputBordText(txt + "3");
                break;

            case R.id.bt_4:
                inputBordText(txt + "4");
                break;

            case R.id.bt_5:
                inputBordText(txt + "5");
                break;

            case R.id.bt_6:
                inputBordText(txt + "6");
                break;

            case R.id.bt_7:
                inputBordText(txt + "7");
                break;

            case R.id.bt_8:
                inputBordText(txt + "8");
                break;

            case R.id.bt_9:
                inputBordText(txt + "9");
                break;

            case R.id.bt_clear:
                inputBordText("");
                break;

            case R.id.ll_back:
                // The blank check stops substring from running on an empty string, where length -
                // 1 would be -1.
                if (StringUtils.isNotBlank(txt)) {
                    inputBordText(txt.substring(0, txt.length() - 1));
                }
                break;

            default:
                break;
        }

    }

    /**
     * Reads the text the keypad edits. Only index 0 (party size) and index 1 (member) have a
     * source; any other index returns "".
     */
    public String getBordText() {
        if (index_action == 0) {
            return binding.tvRepose.getText().toString();
        } else if (index_action == 1) {
            return binding.tvMember.getText().toString();
        } else {
            return "";
        }
    }


    /**
     * Writes only to the party-size field. For any other index_action the key press changes
     * nothing on screen.
     */
    public void inputBordText(String txt) {
        if (index_action == 0) {
            binding.tvRepose.setText(txt);
        }
    }

    /**
     * Resets the party-size, waiter and memo borders to grey, marks the chosen field red and
     * points the keypad at it. Any value outside 0 to 3 highlights the party-size field but still
     * stores that value in index_action.
     */
    public void setClickView(int postion) {
        binding.llRepose.setBackgroundResource(R.drawable.com_shape_line_gray_4_bg_white);
        binding.llWaiter.setBackgroundResource(R.drawable.com_shape_line_gray_4_bg_white);
        binding.llMemo.setBackgroundResource(R.drawable.com_shape_line_gray_4_bg_white);
        index_action = postion;
        switch (postion) {
            case 0:
                binding.llRepose.setBackgroundResource(R.drawable.com_shape_line_red_4_bg_white);
                break;
            case 1:
                binding.llMember.setBackgroundResource(R.drawable.com_shape_line_red_4_bg_white);
                break;
            case 2:
                binding.llWaiter.setBackgroundResource(R.drawable.com_shape_line_red_4_bg_white);
                break;
            case 3:
                binding.llMemo.setBackgroundResource(R.drawable.com_shape_line_red_4_bg_white);
                break;
            default:
                binding.llRepose.setBackgroundResource(R.drawable.com_shape_line_red_4_bg_white);
                break;
        }
    }


    /**
     * The party size must be non-empty and not exactly "0". Because only keypad digits reach this
     * field, a value that passes holds digits only.
     */
    public boolean checkParam() {
        String person = binding.tvRepose.getText().toString().trim();
        binding.WaiterRecycleView.getSelectList();
        if (StringUtils.isEmpty(person) || StringUtils.isEquals(person, "0")) {
            Toaster.show("请输入正确的人数！");
            return false;
        }
        return true;
    }

    /**
     * 修改桌台
     */
    public void updataTable() {
        // Copies the dialog values into the existing tmp and sends them with the table's ids. On
        // success the listener gets the same tableInfoBean and the dialog closes; on failure it
        // only shows a toast and stays open.
        if (!checkParam()) {
            return;
        }
        TableDetailBean tmp = tableInfoBean.getTmp();
        String memo = binding.etMemo.getText().toString().trim();
        String personNum = binding.tvRepose.getText().toString().trim();
        if (tmp != null) {
            tmp.setRemark(memo);
            tmp.setPersonnum(Integer.parseInt(personNum));
            tmp.setServerid(serverid);
            tmp.setServername(servername);
            tmp.setVipid(vipid);
            tmp.setVipno(vipno);
            tmp.setVipname(vipname);
            tmp.setVipmobile(vipmobile);
            tableInfoBean.setTmp(tmp);
            OrderModel.updateMasterTmp(tableInfoBean, tableInfoBean.getTableid(), tmp.getSaleid(), memo
                    , personNum, tmp.getTablecode(), tmp.getUnitableid(), serverid, servername, vipid, vipno, vipname, vipmobile, new OnResultListener<RootResponse<Object>>() {
                @Override
                public void onResult(RootResponse<Object> result) {
                    Toaster.show("修改桌台成功！");
                    listener.sure(tableInfoBean);
                    dismiss();
                }

                @Override
                public void onFailure(int code, String text) {
                    Toaster.show("修改桌台失败！");
                }
            });
        } else {
            Toaster.show("桌台数据有问题");
        }
    }

    /**
     * Stored in a field so that the asynchronous beginTable callback knows whether to return to
     * the listener or open the dish screen.
     */
    private boolean isOpenTable;

    /**
     * Validates the party size, shows a loading indicator and opens the table with the current
     * member, waiter and memo. Every outcome hides the loading indicator. A successful body
     * becomes a fresh tmp on tableInfoBean, and the dialog then closes.
     */
    public void openTableOrOrder(boolean isflag) {
        isOpenTable = isflag;
        if (!checkParam()) {
            return;
        }
        String memo = binding.etMemo.getText().toString().trim();
        baseActivity.showLoding("开台中");
        String person = binding.tvRepose.getText().toString().trim();
        TableDao.INSTANCE.beginTable(tableInfoBean,
                tableInfoBean.getTableid(), "1", person, tableInfoBean.getCode(),
                vipid, vipno, vipname, vipmobile,
                serverid, servername, memo, new Callback<OpenTableVTBean>() {
                    @Override
                    public void onResponse(Call<OpenTableVTBean> call, Response<OpenTableVTBean> response) {
                        baseActivity.hideLoding();
                        if (response.body() != null) {
                            try {
                                OpenTableVTBean openTableVTBean = response.body();
                                TableDetailBean tmp = null;
                                if (openTableVTBean != null) {

                                    // Builds a new detail object instead of reusing the old tmp,
                                    // so only the fields copied below are set.
                                    tmp = new TableDetailBean();
                                    tmp.setAmt(openTableVTBean.getAmt());
                                    tmp.setVipname(openTableVTBean.getVipname());
                                    tmp.setSaleid(openTableVTBean.getSaleid());
                                    tmp.setVipid(openTableVTBean.getVipid());
                                    tmp.setTablestatus(openTableVTBean.getTablestatus());
                                    tmp.setRemark(openTableVTBean.getRemark());
                                    tmp.setPersonnum(openTableVTBean.getPersonnum());
                                    tmp.setSpid(openTableVTBean.getSpid());
                                    tmp.setServerid(openTableVTBean.getServerid());
                                    tmp.setVipno(openTableVTBean.getVipno());
                                    tmp.setSid(openTableVTBean.getSid());
                                    tmp.setVipmobile(openTableVTBean.getVipmobile());

                                    tmp.setBilltype(openTableVTBean.getBilltype());
                                    tmp.setDataiflag(openTableVTBean.getDataiflag());
                                    tmp.setBilldate(openTableVTBean.getBilldate());
                                    tmp.setServername(openTableVTBean.getServername());
                                    tmp.setTableid(openTableVTBean.getTableid());
                                    tmp.setId(openTableVTBean.getId());
                                    tmp.setTablecode(openTableVTBean.getTablecode());
                                    tmp.setBillno(openTableVTBean.getBillno());

                                    // The table's own status field is a string, so the numeric
                                    // status from the response is turned into text.
                                    tableInfoBean.setTablestatus(openTableVTBean.getTablestatus() + "");

                                }
                                if (tmp != null) {
                                    tableInfoBean.setTmp(tmp);
                                }
                                if (!isOpenTable) {
                                    DishesHomeAct.Companion.startActivity(baseActivity, tableInfoBean, null, null, 0);
                                } else {
                                    listener.sure(tableInfoBean);
                                }
                                dismiss();
                            } catch (Exception e) {
                                Toaster.show("获取数据失败");
                                e.printStackTrace();
                            }
                        } else {
                            Toaster.show("修改失败！后：" + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<OpenTableVTBean> call, Throwable t) {
                        baseActivity.hideLoding();
                        Toaster.show("修改失败！本地：" + t.getMessage());
                        WriteErrorLogUtils.writeErrorLog(t, "", "", "beginTable");
                    }
                });
    }

    /**
     * Called with the member chosen in SearchMemberActivity. It makes sure tableInfoBean has a
     * tmp, stores the member values for the next open or update, and shows only the member number.
     * Creating an empty tmp here does not switch the dialog to edit mode, because the main
     * button's text alone decides that.
     */
    public void setMemberNo(String vipid, String vipname, String vipno, String vipmobile) {
        if (tableInfoBean.getTmp() == null) {
            tableInfoBean.setTmp(new TableDetailBean());
        }
        this.vipid = vipid;
        this.vipno = vipno;
        this.vipname = vipname;
        this.vipmobile = vipmobile;
        binding.tvMember.setText(vipno);

    }
}
