/*
 * Shows the cashier's shift-handover summary, prints it, and submits the handover. On create it
 * asks CashReconService for the latest logout time and uses it as this shift's login time. That
 * time drives a report query, and the result fills the payment-way, dish and category lists plus
 * the totals. Two toggles are stored in MMKV and choose which sections are shown and printed. The
 * report must load before printing or handing over, because both guard on the loaded bean. A
 * confirmed handover sends master and detail JSON through the local service and over HTTP, then
 * uploads running-water data and shows an exit dialog.
 */
package com.pelrenia.catering.ui.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.pelrenia.catering.R;
import com.pelrenia.catering.YCYApplication;
import com.pelrenia.catering.bean.PCRootDataBean;
import com.pelrenia.catering.bean.RootDataBean;
import com.pelrenia.catering.databinding.ActivityHandWordBinding;
import com.pelrenia.catering.http.YunObserver;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.set.PCSetHttpUtil;
import com.pelrenia.catering.ui.set.SetHttpUtil;
import com.pelrenia.catering.ui.set.adapter.HandDishesAdapter;
import com.pelrenia.catering.ui.set.adapter.HandDishesTypeAdapter;
import com.pelrenia.catering.ui.set.adapter.HandPayWayAdapter;
import com.pelrenia.catering.ui.set.bean.HandMasterBean;
import com.pelrenia.catering.ui.set.bean.HandOtherBean;
import com.pelrenia.catering.ui.set.bean.HandPageSumListBean;
import com.pelrenia.catering.ui.set.bean.MyPageInfo;
import com.pelrenia.catering.ui.set.bean.PCHandTitle;
import com.pelrenia.catering.ui.set.dialog.CommonTipDialog;
import com.pelrenia.catering.ui.set.dialog.ExitTipDialog;
import com.pelrenia.catering.ui.set.print.CommPrintUtils;
import com.pelrenia.catering.ui.set.print.PrintContentUtils;
import com.pelrenia.catering.ui.set.print.PrintVOBean;
import com.pelrenia.catering.ui.set.service.CashReconService;
import com.pelrenia.catering.ui.settle.RunningWaterModel;
import com.pelrenia.catering.util.CollectionUtils;
import com.pelrenia.catering.util.DateUtils;
import com.pelrenia.catering.util.MMKVUtil;
import com.pelrenia.catering.util.NetworkUtils;
import com.pelrenia.catering.util.SpUtils;
import com.pelrenia.catering.util.StringUtils;
import com.pelrenia.catering.util.ToastUtils;
import com.pelrenia.catering.util.UIUtils;
import com.pelrenia.catering.util.WriteErrorLogUtils;
import com.hjq.toast.Toaster;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for ending a cashier shift, holding the loaded report and the two section flags that
 * printing and display read.
 */
public class HandWordActivity extends BaseActivity {

    private ActivityHandWordBinding binding;
    private RunningWaterModel runningWaterModel;
    /**
     * Shift start time, empty until getloginTime succeeds; reprotChangeHand refuses to run while
     * it is empty, and it is sent as the login time in both the report query and the handover.
     */
    private String logintime = "";
    private BaseActivity baseActivity;
    private HandPayWayAdapter handPayWayAdapter;
    private HandDishesAdapter handDishesAdapter;
    private HandDishesTypeAdapter handDishesTypeAdapter;
    /**
     * Persisted flag for the dish summary section; only the value 1 counts as on in showHiden and
     * initView, and the toggle writes back only 0 or 1.
     */
    private int saleProSummaryFlag = MMKVUtil.instance.decodeInt("SALEPROSUMMARYFLAG", 0);
    /**
     * Persisted flag for the category summary section, handled the same way as saleProSummaryFlag.
     */
    private int handovertypeprint = MMKVUtil.instance.decodeInt("HANDOVERTYPEPRINT", 0);

    /**
     * Report for the current shift, null until getChangeWordList succeeds; the print and handover
     * paths both check it before use.
     */
    private HandPageSumListBean handPageSumListBean;

    private String androidid;
    private String cashier;
    String handoverTime;
    String nowTime;
    String firstEnterTime;
    private int parentstoreid;
    private String cashierchecktime;

    private Activity mActivity;

    public static void startActivity(BaseActivity baseActivity) {
        baseActivity.startActivity(new Intent(baseActivity, HandWordActivity.class));
    }

    /**
     * The call order matters: bindView needs the binding, and initRecycleView must create the
     * adapters before initData starts the async chain whose callback fills them. showHiden applies
     * the stored flags before any data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates only if no binding exists yet, so an existing binding is reused rather than
        // replaced.
        if (binding == null) {
            binding = ActivityHandWordBinding.inflate(getLayoutInflater());
        }
        baseActivity = this;
        setContentView(binding.getRoot());
        // The ViewModel is scoped to this activity; after a successful handover it is used to push
        // handover data.
        runningWaterModel = new ViewModelProvider(this).get(RunningWaterModel.class);

        bindView();
        initParams();
        initShowView();
        initRecycleView();
        showHiden();
        initData();
    }

    private void initShowView() {
        binding.cashierTextView.setText(SpUtils.INSTANCE.getGetEmployeeName() + "(" + SpUtils.INSTANCE.getGetCode() + ")");
    }

    /**
     * All three lists use reverseLayout=true, so each adapter's first item is drawn at the bottom.
     * Only the payment-way list keeps nested scrolling; the dish and category lists disable it and
     * scroll with the enclosing layout.
     */
    private void initRecycleView() {
        handPayWayAdapter = new HandPayWayAdapter(baseActivity, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        binding.payTypeAmountRecyclerView.setLayoutManager(layoutManager);
        binding.payTypeAmountRecyclerView.setNestedScrollingEnabled(true);
        binding.payTypeAmountRecyclerView.setAdapter(handPayWayAdapter);

        handDishesAdapter = new HandDishesAdapter(baseActivity, new ArrayList<>());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        binding.dishRecyclerView.setLayoutManager(layoutManager2);
        binding.dishRecyclerView.setNestedScrollingEnabled(false);
        binding.dishRecyclerView.setAdapter(handDishesAdapter);

        handDishesTypeAdapter = new HandDishesTypeAdapter(baseActivity, new ArrayList<>());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        binding.categoryRecyclerView.setLayoutManager(layoutManager3);
        binding.categoryRecyclerView.setNestedScrollingEnabled(false);
        binding.categoryRecyclerView.setAdapter(handDishesTypeAdapter);
    }


    /**
     * Fills the summary fields from the report's sumdata and syncs the toggle icons with the
     * current flags. Each section total comes from a PrintContentUtils map read through the keys
     * billnum and billprice as Double. An empty or missing map shows zeros, formatted by
     * getAmtDecimal.
     */
    private void initView(HandPageSumListBean handPageSumListBean) {

        HandOtherBean sumdata = handPageSumListBean.getSumdata();
        handPageSumListBean.getList();


        if (saleProSummaryFlag == 1) {
            binding.ivCountDish.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.set_on));
        } else {
            binding.ivCountDish.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.set_off));
        }

        // The category icon mirrors handovertypeprint in the same way the dish icon mirrors
        // saleProSummaryFlag.
        if (handovertypeprint == 1) {
            binding.ivCountCategory.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.set_on));
        } else {
            binding.ivCountCategory.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.set_off));
        }


        binding.AmountTextView.setText(UIUtils.getAmtDecimal(sumdata.getSaleamt()));
        binding.handTextView.setText(UIUtils.getAmtDecimal(sumdata.getPayableamt()));
        binding.storeNameTextView.setText(SpUtils.INSTANCE.getGetBusinessName());
        binding.endTimeTextView.setText(DateUtils.getNowDateMMddHHmmss());
        binding.allOrderNumTextView.setText("总单数:" + sumdata.getSalecnt());
        // The count of entries is formatted with getAmtDecimal here, while the order count above
        // is shown raw.
        binding.inputNumTextView.setText("笔数:" + UIUtils.getAmtDecimal(sumdata.getSalecnt()));
        binding.inputMoneyTextView.setText("金额：￥" + UIUtils.getAmtDecimal(sumdata.getSaleamt()));

        // Dish totals are computed from the product list, so this display uses the same sum helper
        // as the printed output.
        Map productSumData = PrintContentUtils.getProductSumData(sumdata.getProlist());

        if (CollectionUtils.isNotEmpty(productSumData)) {
            binding.tvProductSumQty.setText("数量:" + UIUtils.getAmtDecimal(((Double) productSumData.get("billnum"))));
            binding.tvProductSumPrice.setText("金额：￥" + UIUtils.getAmtDecimal(((Double) productSumData.get("billprice"))));

        } else {
            binding.tvProductSumQty.setText("数量:" + UIUtils.getAmtDecimal(new Double(0)));
            binding.tvProductSumPrice.setText("金额：￥" + UIUtils.getAmtDecimal(new Double(0)));

        }

        // Category totals are computed the same way from the product-type list.
        Map productTypeSumData = PrintContentUtils.getPTypeSumData(sumdata.getProtypelist());

        if (CollectionUtils.isNotEmpty(productTypeSumData)) {
            binding.tvTypeSumQty.setText("数量:" + UIUtils.getAmtDecimal(((Double) productTypeSumData.get("billnum"))));
            binding.tvTypeSumPrice.setText("金额：￥" + UIUtils.getAmtDecimal(((Double) productTypeSumData.get("billprice"))));

        } else {
            binding.tvTypeSumQty.setText("数量:" + UIUtils.getAmtDecimal(new Double(0)));
            binding.tvTypeSumPrice.setText("金额：￥" + UIUtils.getAmtDecimal(new Double(0)));

        }


    }

    /**
     * Single click dispatcher for back, handover and print, wired up in bindView.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                HandWordActivity.this.finish();
                break;
            case R.id.hangTextView:
                // The handover is submitted only after the user confirms in the dialog; cancel
                // does nothing.
                new CommonTipDialog(this, "提示", "请确认是否现在交班？", new SureCancelCallBack() {
                    @Override
                    public void sure(Object object) {
                        reprotChangeHand();
                    }

                    @Override
                    public void cancel() {


                    }
                }).show();
                break;
            case R.id.printTextView:
                // Guards against printing before the report has loaded, for example when
                // getloginTime failed.
                if (handPageSumListBean == null) {
                    Toaster.show("请重试，未获取到交班内容！");
                    break;
                }
                // Copies the current login time and both flags into the bean at print time. A
                // toggle changed after loading is therefore reflected in the printout.
                handPageSumListBean.getSumdata().setLogintime(logintime);
                handPageSumListBean.setIsprintpro(saleProSummaryFlag);
                handPageSumListBean.setIsprinttype(handovertypeprint);
                // The printer type string is read from MMKV and defaults to Bluetooth. Only the
                // exact PC value takes this branch; every other type, including cloud, goes to
                // CommPrintUtils below.
                if ("PC打印".equals(MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印"))) {
                    // PC printing needs the PC host to be reported alive; otherwise the job is not
                    // sent and the attempt is logged.
                    if (YCYApplication.pcAlive) {

                        // Builds the header that the PC side prints: store, machine number, shift
                        // start, current time as logout, operator, order count and amount.
                        PCHandTitle pcHandTitle = new PCHandTitle();
                        pcHandTitle.setStoreName(SpUtils.INSTANCE.getGetBusinessName());
                        pcHandTitle.setMachno(SpUtils.INSTANCE.getGetMachNo());
                        pcHandTitle.setLogintime(logintime);
                        pcHandTitle.setLogouttime(DateUtils.getNowDateMMddHHmmss());
                        pcHandTitle.setOpername(SpUtils.INSTANCE.getName());
                        pcHandTitle.setBillnum(handPageSumListBean.getSumdata().getSalecnt() + "");
                        pcHandTitle.setAmt(UIUtils.getAmtDecimal(handPageSumListBean.getSumdata().getSaleamt()));

                        handPageSumListBean.setTitle(pcHandTitle);

                        PCSetHttpUtil.INSTANCE.printHandOver(JSON.toJSONString(handPageSumListBean), new Callback<PCRootDataBean<Object>>() {
                            @Override
                            public void onResponse(Call<PCRootDataBean<Object>> call, Response<PCRootDataBean<Object>> response) {

                                PCRootDataBean<Object> result = response.body();
                                // Success is reported only for a non-null body with isSuccess.
                                // Retrofit returns a null body for a non-2xx response, so that
                                // case also shows the failure message.
                                if (result != null && result.isSuccess()) {
                                    ToastUtils.showMessage("PC打印发送成功!");
                                } else {
                                    ToastUtils.showMessage("PC打印发送失败，请重试!");

                                }
                            }

                            @Override
                            public void onFailure(Call<PCRootDataBean<Object>> call, Throwable t) {
                                ToastUtils.showMessage("PC打印发送失败，请重试!");
                                WriteErrorLogUtils.writeErrorLog(t,"", "交班打印报错！", "PCSetHttpUtil.INSTANCE.printHandOver");

                            }
                        });
                    } else {
                        ToastUtils.showMessage("PC打印失败，未连接到PC主设备，请重试!");

                        WriteErrorLogUtils.writeErrorLog(null,"", "PC打印失败，未连接到PC主设备", "打印失败11");
                    }
                } else {
                    // Local print path: the report is wrapped in a PrintVOBean and handed to
                    // CommPrintUtils with a null second argument.
                    PrintVOBean printVOBean = new PrintVOBean();
                    printVOBean.setHandPageSumListBean(handPageSumListBean);

                    CommPrintUtils.getInstance(baseActivity).printHandChange(printVOBean, null);
                }

                break;
        }
    }


    /**
     * Entry to the async load chain: getloginTime, then getChangeWordList, then initView.
     */
    private void initData() {

        getloginTime();
    }

    /**
     * 交班同步数据
     */
    private void uploadingRunningWater() {
        // Pushes handover data only when some network is connected; when offline nothing is queued
        // or retried from here.
        int netType = NetworkUtils.getNetType();
        if (netType != NetworkUtils.TYPE_NOT_CONNECTED) {
            // 更新交班数据
            runningWaterModel.updateload_handwork();
        }
    }
    /**
     * 上报交班
     */
    private void reprotChangeHand() {

        // Both guards must pass before anything is submitted: the report must be loaded and the
        // shift start must be known.
        if (handPageSumListBean == null) {
            Toaster.show("请重试，未获取到交班内容！");
            return;
        }

        if (StringUtils.isEmpty(logintime)) {
            Toaster.show("交班时间获取错误！");
            return;
        }

        String getUserId = SpUtils.INSTANCE.getGetUserId();
        String nowDateMMddHHmmss = DateUtils.getNowDateMMddHHmmss();
        HandOtherBean sumdata = handPageSumListBean.getSumdata();
        // Numeric totals become strings by concatenation, so a salecnt of 12 is sent as "12".
        // Payamt is filled from payableamt as well, and halfdraw, remark, dutyamt and discountamt
        // are sent as empty strings. The logout time is taken now, so it can differ from the one
        // used when the report was queried.
        final HandMasterBean handMasterBean = new HandMasterBean.HandMasterBeanBuilder()
                .withSalecnt(sumdata.getSalecnt() + "")
                .withReturncnt(sumdata.getReturncnt() + "")
                .withReturnamt(sumdata.getReturnamt() + "")
                .withHalfdraw("")
                .withSaleamt(sumdata.getSaleamt() + "")
                .withPayableamt(sumdata.getPayableamt() + "")
                .withPayamt(sumdata.getPayableamt() + "")
                .withRemark("")
                .withDutyamt("")
                .withDiscountamt("")
                .withPresentqty(sumdata.getPresentqty() + "")
                .withPresentamt(sumdata.getPresentamt() + "")
                .withLogintime(logintime)
                .withLogouttime(nowDateMMddHHmmss)
                .withFlowno(sumdata.getFlowno())
                .build();

        // The print type parameter is "-1" unless the stored printer type is cloud, in which case
        // it is "10".
        String formate = "-1";

        if ("云打印".equals(MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印"))) {
            formate = "10";//云打印传10，其他传-1
        }

        // The local call takes the same payload as the HTTP call below: master bean JSON, payment
        // detail list JSON and print type.
        Map<String, String> map = new HashMap<>();
        map.put("master", JSON.toJSONString(handMasterBean));
        map.put("details", JSON.toJSONString(handPageSumListBean.getList()));
        map.put("printtype", formate);
        // Runs the local handover on an io thread and delivers the result on the main thread. The
        // subscription is dropped on DESTROY, so leaving the screen skips the callbacks.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    emitter.onNext(CashReconService.getInstance().addShifthandover(map));
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    // On success it uploads running-water data and shows an exit dialog that
                    // cannot be cancelled, so the user cannot return to this shift's screen from
                    // it.
                    @Override
                    public void onSuccess(Object obj) {
                        Toaster.show("交班成功！");
                        uploadingRunningWater();
                        ExitTipDialog exitTipDialog = new ExitTipDialog(baseActivity);
                        exitTipDialog.setCancelable(false);
                        exitTipDialog.show();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("交班失败,m:" + e.getMessage());
                        WriteErrorLogUtils.writeErrorLog(e, "","", "");
                    }
                })
        ;

        // The same master, details and print type are also posted over HTTP, independently of and
        // in parallel with the local call above. Only a transport failure produces a toast here;
        // the response body is not examined.
        SetHttpUtil.INSTANCE.addShifthandover(JSON.toJSONString(handMasterBean), JSON.toJSONString(handPageSumListBean.getList()), formate, new Callback<RootDataBean<Object>>() {
            @Override
            public void onResponse(Call<RootDataBean<Object>> call, Response<RootDataBean<Object>> response) {
                RootDataBean<Object> body = response.body();

            }

            @Override
            public void onFailure(Call<RootDataBean<Object>> call, Throwable t) {
                Toaster.show("交班失败！后：" + t.getMessage());
                WriteErrorLogUtils.writeErrorLog(t, "","", "交班报错了！1");

            }
        });

    }

    /**
     * Each flag controls five views as a group: exactly 1 makes them VISIBLE, and any other value
     * makes them GONE, which removes them from layout.
     */
    private void showHiden() {

        if (saleProSummaryFlag == 1) {
            binding.vShow23.setVisibility(View.VISIBLE);
            binding.dishLienarLayout.setVisibility(View.VISIBLE);
            binding.dishRecyclerView.setVisibility(View.VISIBLE);
            binding.tvTypeShow.setVisibility(View.VISIBLE);
            binding.llProductSumShow.setVisibility(View.VISIBLE);
        } else {
            binding.vShow23.setVisibility(View.GONE);
            binding.dishLienarLayout.setVisibility(View.GONE);
            binding.dishRecyclerView.setVisibility(View.GONE);
            binding.tvTypeShow.setVisibility(View.GONE);
            binding.llProductSumShow.setVisibility(View.GONE);
        }


        if (handovertypeprint == 1) {
            binding.vShow33.setVisibility(View.VISIBLE);
            binding.categoryLienarLayout.setVisibility(View.VISIBLE);
            binding.categoryRecyclerView.setVisibility(View.VISIBLE);
            binding.tvTypeSumShow.setVisibility(View.VISIBLE);
            binding.llTypeSumShow.setVisibility(View.VISIBLE);
        } else {
            binding.vShow33.setVisibility(View.GONE);
            binding.categoryLienarLayout.setVisibility(View.GONE);
            binding.categoryRecyclerView.setVisibility(View.GONE);
            binding.tvTypeSumShow.setVisibility(View.GONE);
            binding.llTypeSumShow.setVisibility(View.GONE);

        }

    }

    /**
     * Queries the report for the span from logintime up to now, so logintime must already be set.
     * getloginTime calls this only after setting it.
     */
    private void getChangeWordList() {
        binding.startTimeTextView.setText(logintime);

        // The user id is sent as cashid, tying the report to the logged-in cashier.
        String getUserId = SpUtils.INSTANCE.getGetUserId();
        String nowDateMMddHHmmss = DateUtils.getNowDateMMddHHmmss();

        Map<String, Object> map = new HashMap<>();
        map.put("cashid", getUserId);
        map.put("logintime", logintime);
        map.put("logouttime", nowDateMMddHHmmss);
        map.put("proflag", 1);
        map.put("typeflag", 0);
        map.put("retirefla", 1);

        // The try only catches exceptions thrown while the subscription is built. Errors raised
        // inside the emitter reach onFailure instead.
        try {
                Observable.create((ObservableOnSubscribe<MyPageInfo>) emitter -> {
                            emitter.onNext(CashReconService.getInstance().reportOnShiftByMachno(map));
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new YunObserver<MyPageInfo>() {
                            @Override
                            public void onSuccess(MyPageInfo myPageInfo) {

                                // Converts MyPageInfo into HandPageSumListBean by writing it to
                                // JSON and parsing it back, so fields carry over by matching
                                // names.
                                HandPageSumListBean handPageSumListBean1 = JSON.parseObject(JSON.toJSONString(myPageInfo), HandPageSumListBean.class);
                                handPageSumListBean = handPageSumListBean1;

                                // Each adapter is updated only for a non-empty list; when a list
                                // is empty, that adapter keeps the empty list it was created with.
                                if (CollectionUtils.isNotEmpty(handPageSumListBean1.getList())) {
                                    handPayWayAdapter.setData(handPageSumListBean1.getList());
                                }

                                if (CollectionUtils.isNotEmpty(handPageSumListBean1.getSumdata().getProlist())) {
                                    handDishesAdapter.setData(handPageSumListBean1.getSumdata().getProlist());

                                }

                                if (CollectionUtils.isNotEmpty(handPageSumListBean1.getSumdata().getProtypelist())) {
                                    handDishesTypeAdapter.setData(handPageSumListBean1.getSumdata().getProtypelist());

                                }

                                // initView runs after the adapters are filled and reads sumdata
                                // directly from the fresh bean.
                                initView(handPageSumListBean1);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                ToastUtils.showMessage(e.getMessage());
                                WriteErrorLogUtils.writeErrorLog(e,"", "", "getChangeWordList报错");
                            }
                        });

        } catch (Exception e) {

            WriteErrorLogUtils.writeErrorLog(e,"", "myPageInfo", "getChangeWordList-报错");

        }


    }

    /**
     * The latest logout time recorded by CashReconService becomes this shift's login time. On
     * failure only a toast is shown, so the report never loads and print and handover keep showing
     * the retry message.
     */
    private void getloginTime() {

        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    emitter.onNext(CashReconService.getInstance().getMaxLogoutTime());
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is normalised to yyyy-MM-dd HH:mm:ss before it is used in
                        // the query and the handover.
                        logintime = DateUtils.formatTime(response, "yyyy-MM-dd HH:mm:ss");
                        getChangeWordList();


                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("未获取到交班时间~");
                    }
                });
    }

    /**
     * Wires the click handlers. Each toggle flips its flag between 0 and 1, updates its icon at
     * once, saves the flag to MMKV so it survives the next launch, and reapplies section
     * visibility.
     */
    private void bindView() {
        binding.TitleLayout.backImageView.setOnClickListener(view -> onViewClicked(view));
        binding.ivCountDish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 0 flips to 0, so an unexpected stored value such as 2 is
                // reset to off on the first tap.
                if (saleProSummaryFlag == 0) {
                    saleProSummaryFlag = 1;
                } else {
                    saleProSummaryFlag = 0;
                }
                binding.ivCountDish.setImageDrawable(saleProSummaryFlag == 1 ? ContextCompat.getDrawable(getActivity(), R.drawable.set_on) : ContextCompat.getDrawable(getActivity(), R.drawable.set_off));
                MMKVUtil.instance.encode("SALEPROSUMMARYFLAG", saleProSummaryFlag);
                showHiden();
            }
        });

        binding.ivCountCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (handovertypeprint == 0) {
                    handovertypeprint = 1;
                } else {
                    handovertypeprint = 0;
                }
                binding.ivCountCategory.setImageDrawable(handovertypeprint == 1 ? ContextCompat.getDrawable(getActivity(), R.drawable.set_on) : ContextCompat.getDrawable(getActivity(), R.drawable.set_off));
                MMKVUtil.instance.encode("HANDOVERTYPEPRINT", handovertypeprint);
                showHiden();
            }
        });
        binding.printTextView.setOnClickListener(view -> onViewClicked(view));

        binding.hangTextView.setOnClickListener(view -> onViewClicked(view));
    }

    /**
     * Reads the machine serial, the store id and the cashier code, and stamps the current time as
     * both nowTime and cashierchecktime.
     */
    private void initParams() {
        mActivity = this;
        androidid = MMKVUtil.instance.decodeString("MACHSERIAL", "");
        nowTime = DateUtils.getNowDateMMddHHmmss();
        cashierchecktime = nowTime;

        parentstoreid = SpUtils.INSTANCE.getGetSPID();
        cashier = SpUtils.INSTANCE.getGetCode();
    }


    /**
     * Single-entry title array holding the screen's title text.
     */
    final String[] titles = new String[]{"交接班"};
}
