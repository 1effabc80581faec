/*
 * Shows the store's tables as a paged grid that can be filtered by area and by table status, and
 * sends a tap on a table to the open, edit, order detail or clear flow that fits its status. Every
 * refresh runs getData → getTableInfo → updataTableInfo, which asks RqTableViewModel for one page
 * of tables and for the area list. LiveData observers then fill the table grid, the area strip and
 * the status count bar. The shared filter and paging state (page, areaid, tablestatus and the
 * reserved id list) lives in fields that the click handlers change before they refetch. Two Timers
 * reconnect the message queue every 5 minutes and, when pcAlive is false, poll reservations every
 * 2 minutes. EventBus events for waiter login, settlement and net mode update the screen on the
 * main thread.
 */
package com.pelrenia.catering.ui.table.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.base.BaseEvent
import com.pelrenia.catering.databinding.ActivityTableInfoBinding
import com.pelrenia.catering.enu.PrintTypeEnum
import com.pelrenia.catering.enu.TableStatusEnum
import com.pelrenia.catering.event.FinishSettlemEvent
import com.pelrenia.catering.event.NetModeEvent
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.event.YJbackFailureEvent
import com.pelrenia.catering.http.HttpPostClient
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.interf.ClickPositionListener
import com.pelrenia.catering.interf.CommonCallBack
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.dishes.activity.OrderDetailActivity
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup3
import com.pelrenia.catering.ui.dishes.dialog.WaiterPassPopup
import com.pelrenia.catering.ui.login.actvity.LoginActivity
import com.pelrenia.catering.ui.set.normal.ThreadFactoryBuilder
import com.pelrenia.catering.ui.set.print.ConnectPrintUtils
import com.pelrenia.catering.ui.set.sum.SumiNFCUtils
import com.pelrenia.catering.ui.settle.RunningWaterModel
import com.pelrenia.catering.ui.table.dialog.TipDialog
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.ui.table.bean.AreaStatusBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.bean.TableStatusBean
import com.pelrenia.catering.ui.table.dialog.ConnectionTypeDialog
import com.pelrenia.catering.ui.table.dialog.TableClearBottomDialog
import com.pelrenia.catering.ui.table.dialog.TableOpenBottomV2Dialog
import com.pelrenia.catering.ui.table.viewmodel.request.RqTableViewModel
import com.pelrenia.catering.util.CollectionUtils
import com.pelrenia.catering.util.DateUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.RabbitMqUtil
import com.pelrenia.catering.util.ReserveUtils
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.StringUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.elvishew.xlog.XLog
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, where it also cancels both
 * Timers, so no periodic task outlives the screen.
 */
class TableInfoActivity : BaseActivity() {

    private val binding: ActivityTableInfoBinding by ActivityViewBinding(
        ActivityTableInfoBinding::class.java,
        this@TableInfoActivity
    )
    private val model by viewModels<RqTableViewModel>()
    private val runningWaterModel by viewModels<RunningWaterModel>()

    private var tipDialog: TipDialog? = null //提示
    /**
     * One-based page index; initData resets it to 1, and the scroll listener raises it by one for
     * each load-more request.
     */
    private var page = 1
    /**
     * Also used in the load-more test: more is requested only when the grid holds exactly page *
     * pageSize items, e.g. 36 items on page 2.
     */
    private val pageSize = 18
    var executor: ScheduledThreadPoolExecutor? = null
    var threadFactoryBuilder: ThreadFactoryBuilder? = null
    /**
     * tableid, areastatus, stopflag and tabletypeid are fixed vals passed to every getTableList
     * call; only areaid, tablestatus and page change.
     */
    private val tableid = ""
    /**
     * An empty string means no area filter; the synthetic all-areas entry with id "-1" is mapped
     * to "" when it is clicked.
     */
    private var areaid = ""
    /**
     * An empty string means no status filter; it is set from the status bar click, where -1 maps
     * to "".
     */
    private var tablestatus = ""
    private val areastatus = "1"
    private val stopflag = "0"
    private val tabletypeid = ""
    private var otherService: Timer? = null
    private var mqService: Timer? = null
    /**
     * Filled from the reservation LiveData and passed to the table adapter on every setData and
     * insertData, so later pages receive the same list.
     */
    private var tableidList: List<String>? = null   //已预约台桌集合
    /**
     * Set to true or false by the drawer listener in initView.
     */
    private var isOpenDrawerLayout = false
    /**
     * Time of the last back press; a second press within 2000 ms of it exits.
     */
    private var exitTime: Long = 0    //双击退出

    /**
     * Kept as a field so onActivityResult can pass the chosen member's data into the dialog that
     * is open.
     */
    var tableOpenBottomDialog: TableOpenBottomV2Dialog? = null //开台

    companion object {

        /**
         * Started for a result with request code 1, so the calling BaseActivity receives a result
         * when this screen finishes.
         */
        @JvmStatic
        fun startActivity(activity: BaseActivity) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    TableInfoActivity::class.java
                ), 1
            )
        }
    }

    /**
     * Both onCreate and the onResume that follows call initData, so a first launch sends the table
     * and area requests twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar icons are turned off so they stay visible on the red status bar colour.
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView)
        windowInsetsController?.isAppearanceLightStatusBars = false
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.red_e13426, null)

        bindView()
        initView()
        initData()
        initAction()
        initDevice()
        initMQ()
        initPool()
        uploadingRunningWater()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val storemodel = SpUtils.storemodel
    }

    /**
     * Receives messages that RabbitMqUtil posts; Bundle.getInt returns 0 for a missing "code", so
     * only an explicit 8 triggers a refresh, and that refresh runs 200 ms later through
     * sendUpdateHandler.
     */
    private val rqhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val data = msg.data
            if (data != null) {
                val code = data.getInt("code")
                val msgdata = data.getString("data")
                if (code == 8) {
                    sendUpdateHandler()
                }
            } else {
                WriteErrorLogUtils.writeErrorLog(
                    null,
                    "",
                    "收到后台消息",
                    "空的！data" + DateUtils.getNowDateMMddHHmm()
                )
            }
        }
    }

    /**
     * Shows the connection icon; tapping it opens ConnectionTypeDialog. Its background is set
     * later by the net mode check in initView and by showTipDialog.
     */
    private fun bindView() {
        binding.TitleLayout.ibConnection.visibility = View.VISIBLE

        //连接类型
        binding.TitleLayout.ibConnection.setOnClickListener {
            val typeDialog = ConnectionTypeDialog(context)
            typeDialog.show()
        }
    }

    /**
     * Wires the three lists (tables, areas, statuses), their click callbacks and the LiveData
     * observers that fill them, and sets the title bar text and the connection status.
     */
    private fun initView() {
        binding.TableInfoRecycleView.initView(
            this,
            ArrayList(),
            ArrayList(),
            object : SureCancelCallBack<TableInfoBean> {
                override fun sure(result: TableInfoBean?) {
                    // The adapter is assumed never to pass null here; a table whose tmp.lockflag
                    // is 1 is refused with a toast and never reaches operateTable.
                    if (result!!.tmp != null && result.tmp.lockflag == 1) {
                        Toaster.show("该台锁住了，请前往前台解锁")
                    } else {
                        operateTable(result)
                    }
                }

                override fun cancel() {

                }

            })
        binding.AreaRecycleView.initView(this, ArrayList(), object : CommonCallBack<AreaBean> {
            override fun sure(result: Array<AreaBean>) {
                // Only the first element of the callback array is used as the clicked area.
                val area = result[0]
                val areaid = area.areaid
                // Maps the "-1" all-areas entry to an empty filter. getData is called rather than
                // initData, so page keeps its current value.
                this@TableInfoActivity.areaid =
                    if (StringUtils.isEquals(areaid, "-1")) "" else areaid!!
                getData()
                setStatusNumView(area)
            }

            override fun cancel() {}
        })
        // Puts a synthetic all-areas entry at index 0 and the server's areas after it. Its total
        // and status counts are the sums over all areas, so a real area's index is shifted by one,
        // e.g. a match at all[2] selects areaBeans[3].
        model.areaList.observe(this) { all ->
            val areaBeans: MutableList<AreaBean> = ArrayList()
            val areaBean = AreaBean().apply {
                areaid = "-1"
                name = "全部"
            }

            var select = 0
            // When the stored areaid no longer matches any area, the all-areas entry is
            // highlighted and its counts are shown, but areaid keeps the old value.
            if (StringUtils.isEquals(areaid, "")) {
                areaBean.isSelect = true
            } else {
                areaBean.isSelect = false
                val index = all.indexOfFirst { StringUtils.isEquals(it.areaid, areaid) }
                if (index >= 0) {
                    all[index].isSelect = true
                    select = index + 1
                } else {
                    areaBean.isSelect = true
                }
            }
            areaBean.tabletotal = getTotalNum(all)
            areaBean.areatablestatuslist = getallAreaStatus(all)
            areaBeans.add(areaBean)
            areaBeans.addAll(all)
            setStatusNumView(areaBeans[select])
            binding.AreaRecycleView.setData(areaBeans)
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                isOpenDrawerLayout = true
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                isOpenDrawerLayout = false
            }
        })
        // Page 1 replaces the grid and later pages append to it; an empty result clears the grid
        // only on page 1. In every case the refresh spinner stops and the empty view is updated.
        model.tableList.observe(this) { all: List<TableInfoBean> ->
            try {
                if (binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                if (CollectionUtils.isNotEmpty(all)) {
                    if (page == 1) {
                        binding.TableInfoRecycleView.setData(all, tableidList)
                    } else {
                        binding.TableInfoRecycleView.insertData(all, tableidList)
                    }
                } else {
                    if (page == 1) {
                        binding.TableInfoRecycleView.clearData()
                        Toaster.show("暂无数据")
                    } else {
                        Toaster.show("没有更多数据了")
                    }
                }
                isEmptyShow()
            } catch (e: java.lang.Exception) {
                Toaster.show("获取数据失败")
                e.printStackTrace()
            }
        }
        // Recomputes the reserved table ids on each reservation update, pushes them to the adapter
        // and keeps them for later setData and insertData calls.
        model.reservelist.observe(this) { reserveBeans ->
            val toJSONString = JSON.toJSONString(reserveBeans)
            tableidList = ReserveUtils.getlist(reserveBeans)
            binding.TableInfoRecycleView.setStrList(tableidList)
        }
        // Builds one status entry per TableStatusEnum key in the map's iteration order; the entry
        // with code -1 starts selected and shows all tables.
        val allEnumsMap = TableStatusEnum.getAllEnumsMap()
        val statusBeans: MutableList<TableStatusBean> = ArrayList()
        for (code in allEnumsMap.keys) {
            val name = allEnumsMap[code]
            statusBeans.add(TableStatusBean(name, code, code == -1))
        }
        binding.TableStatausRecycleView.initView(
            this@TableInfoActivity,
            statusBeans,
            object : ClickPositionListener {
                override fun clickposition(position: Int) {
                    // The value passed in is used directly as the status filter: -1 clears it, and
                    // any other value becomes its string, e.g. 2 becomes "2"; the current page is
                    // kept.
                    tablestatus = if (position == -1) "" else "$position"
                    getData()
                }
            }
        )
        val business_name = SpUtils.getBusinessName
        val machNo = SpUtils.getMachNo
        binding.TitleLayout.tvBusname.text = business_name
        binding.TitleLayout.tvDevt.text = "终端号：$machNo"
        // The settings icon is routed to onViewClicked, which checks the view id.
        binding.TitleLayout.ivSetting.setOnClickListener(this::onViewClicked)

        binding.TitleLayout.tvLoginModel.onClick {
            showWaiterPasswordModel()
        }

        // The initial label is read from SpUtils.isWaiterLogin; onWaiterLogin updates it later.
        if (SpUtils.isWaiterLogin) {
            binding.TitleLayout.tvLoginModel.text = "服务员模式"
        } else {
            binding.TitleLayout.tvLoginModel.text = "客户模式"
        }

        // Net mode 1 takes the icon from YCYApplication.pcAlive. Net mode 2 sends a GET to the
        // current URL on the io scheduler and shows success only when the response equals the
        // success text exactly. Any other mode leaves the icon untouched.
        if (SpUtils.getNetMode() == 1) {
            if (YCYApplication.pcAlive) {
                binding.TitleLayout.ibConnection.setBackgroundResource(R.drawable.ic_success)
            } else {
                binding.TitleLayout.ibConnection.setBackgroundResource(R.drawable.ic_failed)
            }
        } else if (SpUtils.getNetMode() == 2) {
            Observable.create<String> { e ->
                val result =
                    HttpPostClient.sendReqGet(NetHelpUtils.getCurrentUrl())
                e.onNext(result)
                e.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(s: String) {
                        if ("连接成功" == s) {
                            binding.TitleLayout.ibConnection
                                .setBackgroundResource(R.drawable.ic_success)
                        } else {
                            binding.TitleLayout.ibConnection
                                .setBackgroundResource(R.drawable.ic_failed)
                        }
                    }

                    // A request that throws shows the failed icon, the same as a non-matching
                    // response.
                    override fun onError(e: Throwable) {
                        binding.TitleLayout.ibConnection
                            .setBackgroundResource(R.drawable.ic_failed)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Delivered on the main thread; it also fires for the event this screen posts itself when
     * switching to guest mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaiterLogin(waiterLoginEvent: WaiterLoginEvent) {
        if (waiterLoginEvent.isWarterLogin) {
            binding.TitleLayout.tvLoginModel.text = "服务员模式"
        } else {
            binding.TitleLayout.tvLoginModel.text = "客户模式"
        }
    }

    /**
     * 显示服务员密码模式
     */
    private fun showWaiterPasswordModel() {
        // In waiter mode a confirm dialog switches to guest mode. It clears the flag, posts
        // WaiterLoginEvent(false), which relabels this screen, and opens DishesHomeAct. In guest
        // mode the waiter password popup opens and cannot be dismissed by tapping outside.
        if (SpUtils.isWaiterLogin) {
            TipDialog(
                this,
                "是否切换到客人模式？",
                "提示",
                "取消",
                "确认"
            ) {
                SpUtils.putWaiterLogin(false)
                EventBus.getDefault().post(WaiterLoginEvent(false))

                DishesHomeAct.startActivity(getBaseActivity(), null, null, null)
                Toaster.show("切换成功")
            }.show()

        } else {
            val typeDialog = WaiterPassPopup(getBaseActivity(), null)
            XPopup.Builder(this)
                .isRequestFocus(false)
                .autoFocusEditText(false)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asCustom(typeDialog)
                .show()
        }
    }

    /**
     * Only iv_setting is handled; it opens the right-hand drawer.
     */
    fun onViewClicked(view: View) {
        val viewId = view.id
        if (viewId == R.id.iv_setting) {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }
    }


    /**
     * Picks the action from tmp.tablestatus and treats a missing tmp as "0". "0" opens the
     * open-table dialog, "1" shows an operation popup, "2" and "3" both open OrderDetailActivity
     * with mode 2, and "4" may clear the table. Any other value does nothing.
     */
    fun operateTable(tableButtonBean: TableInfoBean?) {
        if (tableButtonBean == null) {
            Toaster.show("台桌信息为空")
            return
        }
        // String concatenation turns the int status into its text, e.g. 3 becomes "3", so the when
        // branches compare strings.
        val tableStatus =
            if (tableButtonBean.tmp != null) "" + tableButtonBean.tmp.tablestatus else "0"
        when (tableStatus) {
            "0" -> {
                openTable(tableButtonBean)
            }
            "1" -> {
                //修改台桌
                val operationPopup3 = OperationPopup3(
                    getBaseActivity(),
                    1,
                    object : OperationPopup3.OperationListener {
                        // Only the popup's edit-table action is handled; it reuses the open-table
                        // dialog for this table.
                        override fun onCallBack(type: String) {
                            if (type == "修改台桌") {
                                openTable(tableButtonBean) //修改台桌
                            }
                        }
                    })
                operationPopup3.setTitle(tableButtonBean.name + "-待下单")
                operationPopup3.setPath(1)
                operationPopup3.setTableInfo(tableButtonBean)
                operationPopup3.isShowTable(true)
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false) //点击空白是否消失
                    .moveUpToKeyboard(false) //是否移动到软键盘上面
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .asCustom(operationPopup3)
                    .show()
            }
            "2" -> {
                baseActivity?.let {
                    OrderDetailActivity.startActivity(
                        it,
                        tableButtonBean,
                        null,
                        2
                    )
                }
            }
            "3" -> {
                baseActivity?.let {
                    OrderDetailActivity.startActivity(
                        it,
                        tableButtonBean,
                        null,
                        2
                    )
                }
            }
            "4" -> {
                // Clearing is refused while the shopping cart still holds items.
                val shoppingCartMap = ShoppingCartUtil.getShoppingCartMap()
                if (shoppingCartMap.size > 0) {
                    Toaster.show("当前购物车有商品，请选择空闲台桌开台")
                } else {
                    clearTable(tableButtonBean) // 清台
                }
            }
        }
    }

    /**
     * 开台
     *
     * @param tableInfoBean
     */
    fun openTable(tableInfoBean: TableInfoBean) {
        tableOpenBottomDialog = TableOpenBottomV2Dialog(
            this,
            tableInfoBean,
            object : SureCancelCallBack<Any> {
                override fun sure(result: Any) {
                    getData()
                }

                override fun cancel() {}
            })
        tableOpenBottomDialog?.show()
    }

    /**
     * 清台
     *
     * @param tableInfoBean
     */
    fun clearTable(tableInfoBean: TableInfoBean?) {
        val dialog = TableClearBottomDialog(
            this,
            tableInfoBean,
            object : SureCancelCallBack<TableInfoBean?> {
                override fun sure(result: TableInfoBean?) {
                    initData()
                }

                override fun cancel() {}
            })
        dialog.show()
    }

    /**
     * 空页面状态
     */
    private fun isEmptyShow() {
        if (binding.TableInfoRecycleView.list.size > 0) {
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            binding.includeEmpty.llEmpty.visibility = View.GONE
        } else {
            binding.swipeRefreshLayout.visibility = View.GONE
            binding.includeEmpty.llEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 给底部各种状态的数量赋值
     */
    fun setStatusNumView(areaBean: AreaBean) {
        val statusNumMap = HashMap<Int, Int>()
        val areatablestatuslist = areaBean.areatablestatuslist
        statusNumMap[-1] = areaBean.tabletotal
        if (CollectionUtils.isNotEmpty(areatablestatuslist)) {
            for (statusBean in areatablestatuslist) {
                statusNumMap[statusBean.tablestatus] = statusBean.tablestatustotal
            }
        }
        val select = binding.TableStatausRecycleView.select!!
        val allEnumsMap = TableStatusEnum.getAllEnumsMap()
        val statusBeans: MutableList<TableStatusBean> = ArrayList()
        for (key in allEnumsMap.keys) {
            val value = statusNumMap[key]
            val name = allEnumsMap[key]
            val statusBean = TableStatusBean(name, key, false).apply {
                total = value ?: 0
            }
            if (select != null && select.code == key) {
                statusBean.select = true
            }
            statusBeans.add(statusBean)
        }
        // When nothing was selected, the first entry in enum order is marked selected.
        if (select == null) {
            statusBeans[0].select = true
        }
        binding.TableStatausRecycleView.setData(statusBeans)
    }

    /**
     * Connects the NFC service when enabled and then the printer, once per onCreate.
     */
    private fun initDevice() {
        initNFC()
        initPrint()
    }

    /**
     * The first run is 1 s after start and later runs every 1000*60*5 = 300000 ms. Connect runs on
     * the Timer thread and reports back through rqhandler, which runs on the main thread.
     */
    private fun initMQ() {
        if (mqService == null) {
            mqService = Timer()
        }
        mqService!!.schedule(object : TimerTask() {
            override fun run() {
                RabbitMqUtil.getInstance(baseActivity, rqhandler)
                    .Connect()
            }
        }, 1000, 1000 * 60 * 5.toLong())
    }

    /**
     * Reservation polling is scheduled only if pcAlive is false when the screen is created: first
     * after 1 s, then every 120000 ms, from the Timer's background thread.
     */
    private fun initPool() {
        if (!YCYApplication.pcAlive) {
            if (otherService == null) {
                otherService = Timer()
            }
            otherService!!.schedule(object : TimerTask() {
                override fun run() {
                    model.reservelist()
                }
            }, 1000, 1000 * 60 * 2.toLong())
        }
    }

    /**
     * Reads both settings from MMKV, with the defaults false and 0, and connects only when NFC is
     * enabled and the machine type equals the SUMMI code.
     */
    private fun initNFC() {
        val nfcIsOpen = MMKVUtil.instance
            .decodeBoolean("ENABLE_NFC", false)
        val nfcType = MMKVUtil.instance.decodeInt("MACH_TYPE", 0)
        if (nfcIsOpen && PrintTypeEnum.SUMMI.getCode() == nfcType) {
            SumiNFCUtils.getInstance().connectService(this@TableInfoActivity)
        }
    }

    private fun initPrint() {
        ConnectPrintUtils.getInstance().connectionPrint()
    }

    /**
     * Pull-to-refresh reloads from page 1. The scroll listener below loads the next page when the
     * grid is scrolled to its end.
     */
    private fun initAction() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(
            R.color.white
        )
        binding.swipeRefreshLayout.setOnRefreshListener { initData() }
        binding.TableInfoRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Updated from onScrolled so that the idle check only loads more after a downward
            // scroll.
            private var isSlidingToLast = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as GridLayoutManager?
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    val lastVisibleItem = manager!!.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = manager.itemCount

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == totalItemCount - 1 && isSlidingToLast) {
                        // A full last page suggests more rows may exist, e.g. 18 items on page 1
                        // requests page 2. A shorter count means the server returned fewer rows
                        // than asked, so nothing more is requested.
                        if (binding.TableInfoRecycleView.itemCount == page * pageSize) {
                            Toaster.show("加载更多数据中")
                            page = page + 1
                            getData()
                        } else {
                            Toaster.show("没有更多数据了")
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                isSlidingToLast = dy > 0
            }
        })
        // The menu layout receives a click listener that does nothing.
        binding.MenuMoreLayout.setClickListener(object : ClickPositionListener {
            override fun clickposition(position: Int) {}
        })
    }

    /**
     * Resetting page before the fetch makes the table observer replace the grid instead of
     * appending.
     */
    private fun initData() {
        page = 1
        getData()
    }

    /**
     * getData and getTableInfo add nothing of their own; the request is built in updataTableInfo.
     */
    private fun getData() {
        getTableInfo()
    }

    fun getTableInfo() {
        updataTableInfo()
    }

    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Sums each status count over all areas, e.g. A {0:3, 2:1} and B {0:2} give {0:5, 2:1}. The
     * output order follows HashMap key order.
     */
    private fun getallAreaStatus(all: List<AreaBean>): List<AreaStatusBean> {
        val allMap = HashMap<Int, Int>()
        for (bean in all) {
            for (areaStatusBean in bean.areatablestatuslist) {
                allMap[areaStatusBean.tablestatus] = if (allMap[areaStatusBean.tablestatus] != null) {
                    allMap[areaStatusBean.tablestatus]!! + areaStatusBean.tablestatustotal
                } else {
                    areaStatusBean.tablestatustotal
                }
            }
        }
        val list: MutableList<AreaStatusBean> = ArrayList()
        for (tablestatus in allMap.keys) {
            val bean = AreaStatusBean()
            bean.tablestatus = tablestatus
            bean.tablestatustotal = allMap[tablestatus]!!
            list.add(bean)
        }
        return list
    }

    /**
     * Reloads page 1 every time the screen returns to the foreground, e.g. after
     * OrderDetailActivity or DishesHomeAct.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Cancelling the Timers stops the MQ reconnects and the reservation polling; a Timer that was
     * never created is skipped by the null-safe calls.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        mqService?.cancel()
        otherService?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The Handler is bound to the calling thread's looper; it is called from rqhandler, which is
     * on the main thread, so initData runs there 200 ms later.
     */
    fun sendUpdateHandler() {
        val mHandler = Handler()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                initData()
            }
        }, 200)
    }

    /**
     * 更新桌台信息
     */
    fun updataTableInfo() {
        model.getTableList(1, page, pageSize, tableid, areaid, tablestatus, areastatus, stopflag, tabletypeid, "1")
        model.getAreaList("")
    }

    /**
     * Adds each area's tabletotal, e.g. 12 + 8 gives 20 for the all-areas entry.
     */
    fun getTotalNum(all: List<AreaBean>): Int {
        var allNum = 0
        for (areaBean in all) {
            allNum = allNum + areaBean.tabletotal
        }
        return allNum
    }

    /**
     * super is skipped for the back key, so the default back handling never runs and exit()
     * decides what happens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first press shows a toast and stores the time. A second press within 2000 ms closes all
     * activities, opens LoginActivity with "exit" set to true and finishes this screen.
     */
    private fun exit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toaster.show("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finishAllActivity()
            val intent = Intent(this@TableInfoActivity, LoginActivity::class.java)
            intent.putExtra("exit", true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The running-water upload starts only when NetworkUtils2 reports a connection; otherwise it
     * is skipped for this launch.
     */
    private fun uploadingRunningWater() {
        if (NetworkUtils2.getNetType() != NetworkUtils2.TYPE_NOT_CONNECTED) {
            runningWaterModel.uploadingRunningWater()
        }
    }

    /**
     * Subscribed to BaseEvent with priority 100 on the main thread, so subclass events arrive here
     * too. A deposit refund failure shows a dialog, and a finished settlement reloads page 1.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onDataSynEvent(baseEvent: BaseEvent?) {
        if (baseEvent is YJbackFailureEvent) {
            val dialog = TipDialog(
                baseActivity,
                "押金支付失败，请前往前台设备手动退押金！",
                "提示",
                "取消",
                "确定",
                object : TipDialog.Onclick {
                    override fun sure() {}
                })
            dialog.show()
        } else if (baseEvent is FinishSettlemEvent) {
            initData()
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onNetModeEvent(baseEvent: NetModeEvent?) {
        showTipDialog()
    }

    /**
     * Logs the net mode and pcAlive. When pcAlive is true it sets the failed icon and shows a
     * single reused dialog whose confirm restarts the app. Nothing happens when pcAlive is false.
     */
    fun showTipDialog() {
        XLog.e(
            "当前台桌模式 = " + SpUtils.getNetMode()
                .toString() + "当前CP 连接状态 = " + YCYApplication.pcAlive
        )
        if (YCYApplication.pcAlive) {
            binding.TitleLayout.ibConnection.setBackgroundResource(R.drawable.ic_failed)
            if (tipDialog == null) {
                tipDialog = TipDialog(
                    this,
                    "主设备连接失败,是否重新登录？",
                    "提示",
                    "重试",
                    "确定",
                    object : TipDialog.Onclick {
                        override fun sure() {
                            Toaster.show("切换成功，2秒后重启APP")
                            val mHandler = Handler()
                            // After 1500 ms it finishes this screen, starts the launch intent in a
                            // new task and kills the process, so the app starts fresh.
                            mHandler.postDelayed({
                                finish()
                                val intent =
                                    YCYApplication.getApplication().packageManager.getLaunchIntentForPackage(
                                        YCYApplication.getApplication().packageName
                                    )
                                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                YCYApplication.getApplication().startActivity(intent)
                                android.os.Process.killProcess(android.os.Process.myPid())
                            }, 1500)
                        }
                    }
                )
                tipDialog?.setTextLeft(17)
            }
            // The dialog is created once and shown only if it is not already visible, so repeated
            // NetModeEvents do not stack dialogs.
            if (!tipDialog!!.isShowing) {
                tipDialog?.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with result code 100 is handled; the member's id, name, number and
        // mobile are passed to the open-table dialog, if one exists.
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                val vipid = data.getStringExtra("vipid")
                val vipname = data.getStringExtra("vipname")
                val vipno = data.getStringExtra("vipno")
                val vipmobile = data.getStringExtra("vipmobile")
                tableOpenBottomDialog?.setMemberNo(vipid, vipname, vipno, vipmobile)
            }
        }
    }
}
