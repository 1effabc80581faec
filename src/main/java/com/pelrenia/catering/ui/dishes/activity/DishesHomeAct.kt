/*
 * Runs the ordering screen: a category list on the left opens a product fragment for each category
 * on first use. A layout cart bar and a draggable floating cart window both show the shared
 * ShoppingCartUtil state. Categories and must-order rules load from the server when
 * SpUtils.netMode is 2 and from the local Room database otherwise. Cart changes arrive as
 * ChangeCartEvent posts and refresh category counts, totals and the order button label. Placing an
 * order runs gift checks in store model TYPE_1 and must-order checks otherwise, then opens
 * OrderConfirmationActivity.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.databinding.DishesHomeActBinding
import com.pelrenia.catering.enu.PrintTypeEnum
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.ImageProductEvent
import com.pelrenia.catering.event.MemberLoginEvent
import com.pelrenia.catering.event.ShowEasyWindowEvent
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.DishesTypeBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.dialog.PrometionGivePopup
import com.pelrenia.catering.ui.dishes.dialog.ShoppingCartPopup
import com.pelrenia.catering.ui.dishes.dialog.WaiterPassPopup
import com.pelrenia.catering.ui.dishes.fragment.SelectProductFragment
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.PrometionModel
import com.pelrenia.catering.ui.login.actvity.LoginActivity
import com.pelrenia.catering.ui.set.print.ConnectPrintUtils
import com.pelrenia.catering.ui.set.sum.SumiNFCUtils
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean.ListBean
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dialog.TableOpenBottomV2Dialog
import com.pelrenia.catering.ui.table.dialog.TipDialog
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.MustUtil
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toInvisible
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.MovingDraggable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DishesHomeAct : BaseActivity() {
    internal val binding: DishesHomeActBinding by ActivityViewBinding(DishesHomeActBinding::class.java, this)
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * The fragment on screen. It is set only by setFragment and is read for image events and for
     * floating-window visibility.
     */
    private var currentFragment: SelectProductFragment? = null
    var shoppingCartPopup: ShoppingCartPopup? = null
    var tableOpenBottomDialog: TableOpenBottomV2Dialog? = null

    /**
     * Holds one slot per row of rvLeft, in the same order, so an adapter index also indexes this
     * list. A slot stays null until setFragment first opens that category.
     */
    val fragments: MutableList<SelectProductFragment?> = ArrayList()
    var leftPosition = 0
    private var tableInfo: TableInfoBean? = null
    private var memberInfo: ListBean? = null
    /**
     * When this carries detail lines, the screen is adding to an existing order. In that case the
     * must-order prompts, the automatic mustMustrule0 call and the button-label update are skipped
     * or handled differently.
     */
    private var placedOrderBean: PlacedOrderBean? = null
    /**
     * Copied from tableInfo.tmp in initTable and passed to every MustUtil check. It stays 0 when
     * there is no table or no tmp.
     */
    private var personnum // 预计人数
            = 0

    private var easyWindow: EasyWindow<*>? = null
    /**
     * Tags the floating window so onDestroy can cancel it with EasyWindow.cancelByTag.
     */
    private val TAG: String = "DishesHomeAct"
    /**
     * These floating-window views are assigned only in showWindowView. onChangeCart writes to
     * them, so it must not run before showWindowView.
     */
    private lateinit var tvCartNum: TextView
    private lateinit var tvOPrice: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvGoOrder: TextView
    private lateinit var rlCart: View
    private lateinit var rlCartView: View
    /**
     * Time of the last back press counted by exit. The starting value 0 means the first press
     * always shows the hint.
     */
    private var exitTime: Long = 0
    /**
     * Must-order rules. It stays null until getMust gets a result, and every check below treats
     * null as having no rules.
     */
    var mustBean: RootDataListBean<MustBean>? = null
    /**
     * Kept in step with the drawer by the listener set in initView.
     */
    private var isOpenDrawerLayout = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //1、注册
        EventBus.getDefault().register(this)
        // initView must run first because it reads tableInfo from the intent, which initV checks.
        // It also sets up rvLeft's adapter, which getTypeList fills.
        initView()
        getTypeList()
        initV()
    }

    private fun initV() {
        // In waiter mode all header controls show. In customer mode, the table, people and more
        // controls show only when a table is known, and the back button is removed from layout
        // then.
        if (SpUtils.isWaiterLogin) { //服务员登录
            binding.apply {
                llPeopleNo.toVisible()
                llTableNo.toVisible()
                ivMore.toVisible()
                ivBack.toVisible()
            }
        } else { //客户模式
            if (tableInfo == null) { //无信息
                binding.apply {
                    llPeopleNo.toInvisible()
                    llTableNo.toInvisible()
                    ivMore.toInvisible()
                    ivBack.toVisible()
                }
            } else { //有信息
                binding.apply {
                    llPeopleNo.toVisible()
                    llTableNo.toVisible()
                    ivMore.toVisible()
                    ivBack.toGone()
                }
            }
        }
    }

    /**
     * Loads the category rows into rvLeft. When netMode is 2 it calls the server and shows a
     * loading state until the callback; otherwise it reads the two category levels from Room.
     */
    private fun getTypeList() {
        XLog.e("当前模式 = " + SpUtils.netMode)
        if (SpUtils.netMode == 2) {
            showLoding()
            DishesHttpUtil.getTypeList(object : Callback<DishesTypeBean> {
                override fun onResponse(call: Call<DishesTypeBean>, response: Response<DishesTypeBean>) {
                    hideLoding()
                    val bean = response.body()
                    if (bean == null) {
                        Toaster.show("获取分类数据失败")
                        return
                    }
                    // A body is only used when retcode is 0; otherwise the server's retmsg is
                    // shown. A missing or empty children list also stops here with a toast.
                    if (bean.retcode == 0) {
                        val data = bean.data
                        if (data == null || data.children == null || data.children.size == 0) {
                            Toaster.show(getString(R.string.com_not_data))
                            return
                        }
                        val list: List<ProductType?> = data.children
                        //设置推荐菜
                        val type = ProductType()
                        // The synthetic first category has an empty typeid. onChangeCart skips
                        // blank ids, so this row never gets a per-category count.
                        type.check = true
                        type.name = "推荐菜"
                        type.typeid = ""
                        (list as MutableList<ProductType>).add(0, type)
                        // The cast changes the response's own list so that the synthetic type sits
                        // at index 0. Both the adapter rows and the fragments slots therefore
                        // start with it.
                        binding.rvLeft.setModels(list)
                        leftPosition = 0
                        // Adds one null placeholder per row so that setFragment's size check
                        // passes for every position. For example, 6 server categories give 7 rows
                        // and 7 slots, and position 0 opens the synthetic category.
                        for (productType in list) {
                            fragments.add(null)
                        }
                        setFragment(type, leftPosition)
                    } else {
                        Toaster.show(bean.retmsg)
                    }
                }

                override fun onFailure(call: Call<DishesTypeBean>, t: Throwable) {
                    hideLoding()
                    Toaster.show("获取分类数据失败")
                    WriteErrorLogUtils.writeErrorLog(t, "获取分类", "", "获取分类接口失败")
                }
            })
        } else { //脱机模式从本地数据库查询分类
            // Offline path, run on the IO dispatcher. It reads the level-1 types, then runs one
            // more query per type to attach its level-2 children.
            lifecycleScope.launch(Dispatchers.IO) {
                val typeDao = DbManager.db.productTypeDao
                val productTypeS1 = typeDao.queryAllLevel1()
                for (productTypeS in productTypeS1) {
                    val productTypeS2 = typeDao.queryAllLevel2ByTypeid(typeid = productTypeS.typeid)
                    productTypeS.setChildren(productTypeS2)
                    //打印二级分类数量
                    LogUtils.e("二级子分类"+productTypeS.name+" = "+productTypeS2.size)
                }
                // Switches back to the main thread before handing the result to applyTypeList,
                // since the result feeds views.
                withContext(Dispatchers.Main){
                    applyTypeList(productTypeS1)
                }
            }
        }
    }

    /**
     * Shows the table name, and shows the people count only when the table has tmp data. That
     * count also becomes personnum for the must-order checks.
     */
    private fun initTable() {
        if (tableInfo != null) {
            XLog.e("台桌信息 = " + tableInfo!!.name)
            binding.tvTableNo.text = "餐桌:" + tableInfo!!.name
            if (tableInfo!!.tmp != null) {
                personnum = tableInfo!!.tmp!!.personnum
                binding.tvPeopleNo.text = getString(R.string.person_tag, tableInfo!!.tmp!!.personnum.toString())
            }
            if (SpUtils.isWaiterLogin) {
            } else {
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        val intent = intent
        if (intent != null) {
            // Each extra is read only when present, so the null defaults of startActivity leave
            // the matching fields null.
            if (intent.getSerializableExtra("tableInfo") != null) {
                tableInfo = intent.getSerializableExtra("tableInfo") as TableInfoBean
                initTable()
            }
            // A missing code extra reads as 0, the same as the default passed by startActivity.
            // Either way initDevice runs, and its body is empty.
            if (intent.getIntExtra("code", 0) == 0) {
                initDevice()
            }

            if (intent.getSerializableExtra("memberInfo") != null) {
                memberInfo = intent.getSerializableExtra("memberInfo") as ListBean
            }

            if (intent.getSerializableExtra("placedOrderBean") != null) {
                placedOrderBean = intent.getSerializableExtra("placedOrderBean") as PlacedOrderBean
            }

        }


        initLeftRecycleView()
        // The floating window is filled in showWindowView. That call must come before the
        // tvGoOrder and rlCart listeners below, because those lateinit views are assigned there.
        easyWindow = EasyWindow.with(this)
        showWindowView()
        // getMust reads tableInfo and personnum, so it runs after initTable above.
        getMust()

        binding.tvPeopleNo.onClick {
            // The permission check comes before the mode check. Customers who pass it are still
            // only told to call a waiter.
            if (PermissionUtil.checkPermission("修改开台信息") == false) {
                Toaster.show(PermissionUtil.permissionMsg["修改开台信息"])
                return@onClick
            }
            if (SpUtils.isWaiterLogin) showChangeTablePop() else Toaster.show("请联系服务员")
        }

        // Locked closed, the drawer cannot be opened by a swipe. Only ivMore opens it, through
        // openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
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

        binding.ivBack.onClick {
            // Customers go to RecommendActivity. Waiters clear the cart and reach the table picker
            // when no table is set. This screen finishes in both cases.
            if (!SpUtils.isWaiterLogin) {
                startActivity(Intent(this@DishesHomeAct, RecommendActivity::class.java))
            } else { //服务员模式
                ShoppingCartUtil.clearCart()
                if (tableInfo == null) {
                    TableInfoActivity.startActivity(baseActivity)
                }
            }
            finish()
        }

        binding.ivMore.onClick {
            if (PermissionUtil.checkPermission("个人中心") == false) {
                Toaster.show(PermissionUtil.permissionMsg["个人中心"])
            } else {
                binding.drawerLayout.openDrawer(Gravity.RIGHT)
            }
        }

        // The layout cart bar and the floating window get the same order and cart handlers, so
        // either one behaves the same.
        binding.includedCart.tvGoOrder.onClick { goActivity() }
        tvGoOrder.onClick { goActivity() }
        binding.includedCart.rlCart.onClick {
            showCart()
        }
        rlCart.onClick {
            showCart()
        }
        binding.llSearch.onClick {
            SearchActivity.startActivity(this@DishesHomeAct, tableInfo, memberInfo)
        }

        binding.tvLoginModel.onClick {
            showWaiterPasswordModel()
        }
        // Sets the label from the current flag. onWaiterLogin updates it after a later mode
        // switch.
        if (SpUtils.isWaiterLogin) {
            binding.tvLoginModel.text = "服务员模式"
        } else {
            binding.tvLoginModel.text = "客户模式"
        }

    }

    @SuppressLint("WrongConstant")
    private fun showWindowView() {
        if (easyWindow == null) {
            easyWindow = EasyWindow.with(this)
        }
        if (easyWindow != null) {
            // Uses the cart_btn_layout content, dragged with MovingDraggable and anchored
            // bottom-end, then looks up the views that onChangeCart updates.
            easyWindow!!.setContentView(R.layout.cart_btn_layout)
                .setDraggable(MovingDraggable())
                .setTag(TAG)
                .setGravity(Gravity.BOTTOM or Gravity.END)
            tvCartNum = easyWindow!!.findViewById(R.id.tv_cart_num)
            tvOPrice = easyWindow!!.findViewById(R.id.tv_o_price)
            tvPrice = easyWindow!!.findViewById(R.id.tv_price)
            tvGoOrder = easyWindow!!.findViewById(R.id.tv_go_order)
            rlCart = easyWindow!!.findViewById(R.id.rl_cart)
            rlCartView = easyWindow!!.findViewById(R.id.ll_cart_view)
            easyWindow!!.show()

        }
        // Type 1 makes onChangeCart reveal the cart view when the window is showing. The same call
        // fills the totals from the current cart.
        val event = ChangeCartEvent()
        event.type = 1
        onChangeCart(event)
    }

    /**
     * Offline counterpart of the rule step in getMust. It applies mustMustrule0 unless store model
     * TYPE_2 has an existing order with detail lines, and returns when no rules are loaded.
     */
    private fun mustData() {
        if (mustBean == null) {
            return
        }
        if(SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2){
            if(placedOrderBean != null && placedOrderBean!!.detailList!=null && placedOrderBean!!.detailList.isNotEmpty()){

            }else{
                MustUtil.mustMustrule0(baseActivity ,mustBean,personnum)
            }
        }else{
            MustUtil.mustMustrule0(baseActivity ,mustBean,personnum)
        }

    }

    @SuppressLint("CheckResult")
    private fun getMust() {
        var areaid = ""
        var tableid = ""
        // Only one of areaid and tableid is filled, depending on the store model, before both go
        // to the rule lookup.
        if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2) {
            areaid = tableInfo?.areaid.toString()
        } else {
            tableid = "7"
        }
        if (SpUtils.netMode == 2 ) {
            // Online rule load. The rules are applied unless an existing order has detail lines.
            // onChangeCart then runs with an empty event so the order button label reflects the
            // rules even when the cart has not changed. A failure leaves mustBean as it was.
            OrderModel.yxMust(areaid, tableid, object : OnResultListener<RootDataListBean<MustBean>> {
                override fun onResult(t: RootDataListBean<MustBean>?) {
                    if (t != null) {
                        mustBean = t
                        val mustList = t.data
                        if (!(placedOrderBean != null && placedOrderBean!!.detailList != null &&
                                        placedOrderBean!!.detailList.size != 0)) {
                            if (mustList != null) {
                                MustUtil.mustMustrule0(baseActivity, t, personnum)
                            }
                        }
                        onChangeCart(ChangeCartEvent())
                    }
                }

                override fun onFailure(i: Int, text: String) {

                }
            })
        } else {
            lifecycleScope.launch {
                // The async block is awaited at once, so fetchMust finishes before mustBean is set
                // and mustData runs on the coroutine's main-bound scope.
                val mustBeanRoot = async { fetchMust(areaid) }.await()
                mustBean = mustBeanRoot
                if (mustBean!=null) mustData()
            }
        }
    }

    private fun showWaiterPasswordModel() {
        // Switching from waiter to customer needs only a confirmation. The posted WaiterLoginEvent
        // is also received by onWaiterLogin in this activity. Switching the other way goes through
        // WaiterPassPopup.
        if (SpUtils.isWaiterLogin) { //需要切换到客人模式
            TipDialog(this@DishesHomeAct, "是否切换到客人模式？", "提示", "取消", "确认") {
                SpUtils.putWaiterLogin(false)
                EventBus.getDefault().post(WaiterLoginEvent(false))
                Toaster.show("切换成功")
            }.show()
        } else {
            val popup = WaiterPassPopup(baseActivity, tableInfo)
            XPopup.Builder(this).isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
                    .moveUpToKeyboard(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false).isViewMode(true)
                    .asCustom(popup)
                    .show()
        }
    }

    private fun initNFC() {
        // Connects the NFC service only when ENABLE_NFC is true and MACH_TYPE equals
        // PrintTypeEnum.SUMMI.code. With the defaults (false and 0) it does nothing.
        val isUseNFC = MMKVUtil.instance.decodeBoolean("ENABLE_NFC", false)
        val printType = MMKVUtil.instance.decodeInt("MACH_TYPE", 0)
        if (isUseNFC && (PrintTypeEnum.SUMMI.code == printType)) {
            SumiNFCUtils.getInstance().connectService(baseActivity)
        }
    }

    private fun initPrint() {
        //连接打印
        val printType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")
        if ("PC打印" != printType && "云打印" != printType) {
            ConnectPrintUtils.getInstance().connectionPrint()
        }
    }

    //更改客户人数、餐桌信息
    private fun showChangeTablePop() {
        // With no table this opens the table picker. Otherwise the bottom dialog edits the
        // open-table data, and sure replaces tableInfo and refreshes the people label.
        if (tableInfo == null) {
            //无 开台
            TableInfoActivity.startActivity(baseActivity)
        } else {
            tableOpenBottomDialog = TableOpenBottomV2Dialog(
                baseActivity,
                tableInfo,
                object : SureCancelCallBack<TableInfoBean> {
                    override fun sure(result: TableInfoBean?) {
                        //人数会员信息改变
                        if (result != null) {
                            tableInfo = result
                            if (tableInfo != null && tableInfo!!.tmp != null) {
                                binding.tvPeopleNo.text = getString(R.string.person_tag, tableInfo!!.tmp!!.personnum.toString())
                            }

                        }
                    }

                    override fun cancel() {}
                },
            )
            tableOpenBottomDialog!!.show()
        }
    }

    @SuppressLint("CheckResult")
    private fun goActivity() {
        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击下单按钮", "")
        // An empty cart stops the order before any check or network call.
        if (ShoppingCartUtil.getCartNum() == 0) {
            Toaster.show("当前购物车没有商品，请先添加商品")
            return
        }
        // Store model TYPE_1 needs a network connection, because the promotion gift check is a
        // server call.
        if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
            if (NetworkUtils2.getNetType() == 0) {
                Toaster.show("当前网络不佳，请检查网络")
                return
            }
            getSalesPromotionList()
        } else {
            // Adding to an existing order. Any hint containing "ok" passes straight on. Any other
            // hint is shown in a dialog whose confirm button still proceeds to toDetail.
            if(placedOrderBean!=null && placedOrderBean!!.detailList!=null && placedOrderBean!!.detailList.isNotEmpty()){
                if(mustBean == null && mustBean?.data == null){
                    toDetail()
                    return
                }
                val dwonBean = OrderModel().getDownOrderBean(tableInfo, placedOrderBean)
                val hint = MustUtil.mustHint(mustBean, personnum, dwonBean)
                val isCanSubmit = hint.contains("ok")
                if(isCanSubmit){
                    toDetail()
                    return
                }
                val dialog = TipDialog(baseActivity,hint, "提示", "取消", "继续下单") {
                    toDetail()
                }
                dialog.setTextLeft(3)
                dialog.show()
                return
            }
            // New order with no rules loaded goes straight to confirmation.
            if(mustBean == null && mustBean?.data == null){
                toDetail()
            }else{
                val shoppingCartList = ShoppingCartUtil.getShoppingCartList()
                if (shoppingCartList == null || shoppingCartList.size == 0) {
                    MustUtil.mustMustrule0(baseActivity, mustBean, personnum)
                }
                MustUtil.mustMustrule1(baseActivity, mustBean, personnum)
                val dwonBean = OrderModel().getDownOrderBean(tableInfo, placedOrderBean)
                val hint = MustUtil.mustHint(mustBean, personnum, dwonBean)
                // Three outcomes. Exactly "ok" proceeds. A hint that is neither "no" nor the
                // missing-items message gets a dialog that can still proceed. Otherwise
                // mustMustrule0 is reapplied; a non-empty list from mustMustrule2 triggers
                // mustMustrule1 again and stays here, and an empty list proceeds.
                if ("ok" == hint) {
                    toDetail()
                } else if (!hint.contains("订单必点菜数量缺少，是否继续下单？") && "no" != hint) {
                    val dialog = TipDialog(baseActivity, hint, "提示", "取消", "继续下单") {
                        toDetail()
                    }
                    dialog.setTextLeft(3)
                    dialog.show()
                } else {
                    MustUtil.mustMustrule0(baseActivity, mustBean, personnum)
                    if (MustUtil.mustMustrule2(baseActivity, mustBean, personnum).size > 0) {
                        MustUtil.mustMustrule1(baseActivity, mustBean, personnum)
                    } else {
                        toDetail()
                    }
                }
            }
        }
    }

    private fun showCart() {
        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击购物车", "当前购物车商品数量 = " + ShoppingCartUtil.getCartNum())
        // A null or empty cart list stops before any popup is built.
        if (ShoppingCartUtil.getShoppingCartList() == null || ShoppingCartUtil.getShoppingCartList().size == 0) {
            Toaster.show("当前购物车没有商品")
            return
        }
        // Hides the floating cart while the popup is open. showEasyWindow keeps it hidden as long
        // as isShow is true.
        easyWindow?.setVisibility(R.id.ll_cart_view, View.GONE)
        // A new popup is built on each open because the builder destroys it on dismiss.
        shoppingCartPopup = ShoppingCartPopup(this@DishesHomeAct, tableInfo)
        shoppingCartPopup!!.setPlacedOrderBean(placedOrderBean)

        XPopup.Builder(context)
                .popupPosition(PopupPosition.Right) //右边
                .hasStatusBar(true)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(shoppingCartPopup)
                .show()
    }

    private fun showEasyWindow(isShow: Boolean) {
        // When asked to show: the view stays hidden while the cart popup is open. Otherwise it
        // follows the current fragment's isShowMaxImage, where true hides it, false shows it, and
        // null leaves it unchanged. When asked to hide, it always hides.
        if (isShow) {
            if (shoppingCartPopup != null && shoppingCartPopup!!.isShow) {
                if (easyWindow == null) return
                easyWindow!!.setVisibility(R.id.ll_cart_view, View.GONE)
            } else {
                if (currentFragment != null && currentFragment!!.isShowMaxImage() != null) {
                    if (currentFragment!!.isShowMaxImage() == true) {
                        easyWindow?.setVisibility(R.id.ll_cart_view, View.GONE)
                    } else {
                        easyWindow?.setVisibility(R.id.ll_cart_view, View.VISIBLE)
                    }
                }

            }
        } else {
            easyWindow?.setVisibility(R.id.ll_cart_view, View.GONE)
        }
    }

    private fun initLeftRecycleView() {
        // One row type, ProductType. Taps on tv_name go to LeftItemClickHandler, which gets this
        // activity and the adapter setup scope.
        binding.rvLeft.linear().setup {
            addType<ProductType>(R.layout.dishes_item_home_left)
            onBind(LeftRecycleItemBinder(it))
            onClick(
                R.id.tv_name,
                LeftItemClickHandler(
                    this@DishesHomeAct,
                    this
                )
            )
        }
    }

    //2、注册订阅方法
    //会员登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberLoginEvent(event: MemberLoginEvent) {
        // Keeps the latest member so later SearchActivity and OrderConfirmationActivity launches
        // receive it.
        memberInfo = event.bean
    }

    //选中图片展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageProductEvent(event: ImageProductEvent) {
        // Forwarded only to the visible fragment. Hidden fragments do not get the event.
        if (currentFragment != null) currentFragment!!.initImageProductEvent(event)
    }

    //修改购物车商品数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCart(event: ChangeCartEvent) {
        if (easyWindow != null && easyWindow!!.isShowing) {
            // Only type 1 forces the cart view visible, and only while the window is already
            // showing.
            if (event.type == 1) {
                easyWindow?.setVisibility(R.id.ll_cart_view, View.VISIBLE)
                XLog.e("悬浮弹窗显示中 ")
            }
        }
        //全局刷新数量
        val bean = event.bean
        // Only events that carry a product bean refresh per-category counts. Every event refreshes
        // the totals below.
        if (bean != null) {
            //更新该fragment数量
            if (binding.rvLeft.bindingAdapter.models != null) {
                binding.rvLeft.bindingAdapter.models?.forEachIndexed { index, any ->
                    val type = any as ProductType
                    val typeId = type.typeid
                    // A product matches a row when its typeid equals the row's typeid or starts
                    // with it. For example, a product typeid "0105" updates both a row "01" and a
                    // row "0105". Blank ids are skipped, because startsWith("") is true for every
                    // string.
                    if (bean.typeid == typeId || bean.typeid.startsWith(typeId)) {
                        if (!TextUtils.isEmpty(typeId)) {
                            type.typeProductNum =
                                ShoppingCartUtil.getTypeProductNum(type)

                            binding.rvLeft.bindingAdapter.notifyItemChanged(
                                index,
                                type
                            )

                            //更新该fragment数量
                            if ("SelectProductFragment" != event.mark) {
                                val fragment = fragments[index]
                                if (fragment != null && fragment.isAdded) {
                                    fragment.changeProductNum(bean)
                                }
                            }
                            // This label return only ends the current row, so later matching rows
                            // are still updated.
                            return@forEachIndexed
                        }
                    }
                }
            }

        }
        val cartNum = ShoppingCartUtil.getCartNum()
        // Empty cart: hides the floating view, blanks both cart displays, zeroes every row count
        // and reloads each attached fragment's list. It then redraws the whole adapter, since
        // every row may have changed.
        if (cartNum == 0) {
            showEasyWindow(false)
            binding.includedCart.llCartView.toGone()
            binding.includedCart.tvCartNum.apply {
                toGone()
                text = ""
            }
            binding.includedCart.tvOPrice.text = ""
            binding.includedCart.tvPrice.text = ""

            tvCartNum.apply {
                toGone()
                text = ""
            }
            tvOPrice.text = ""
            tvPrice.text = ""
            val models = binding.rvLeft.bindingAdapter.models
            if (!models.isNullOrEmpty()){
                models.forEachIndexed { index, any ->
                    val type = any as ProductType
                    type.typeProductNum = 0
                    //更新该fragment
                    val fragment = fragments[index]
                    if (fragment != null && fragment.isAdded) {
                        fragment.initListData()
                    }
                }
                binding.rvLeft.bindingAdapter.notifyDataSetChanged()
            }

        } else {
            // Non-empty cart: both displays show the same count. The first and second elements of
            // getTotalPrice go to tvOPrice and tvPrice, formatted through UIUtils.getDecimal.
            showEasyWindow(true)
            binding.includedCart.llCartView.toVisible()
            XLog.e("悬浮弹窗显示中 价格展示 $cartNum")
            binding.includedCart.tvCartNum.toVisible()
            tvCartNum.toVisible()
            val price = ShoppingCartUtil.getTotalPrice()
            binding.includedCart.tvCartNum.text = cartNum.toString()
            tvCartNum.text = cartNum.toString()

            binding.includedCart.tvOPrice.text =
                getString(R.string.rmb_value, UIUtils.getDecimal(price[0]))
            tvOPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(price[0]))

            binding.includedCart.tvPrice.text =
                getString(R.string.rmb_value, UIUtils.getDecimal(price[1]))
            tvPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(price[1]))

        }

        // Recomputes the must-order hint after every cart change. The button label changes only
        // when no existing order with detail lines is loaded, because the empty if branch swallows
        // that case.
        if (mustBean != null) {
            val dwonBean = OrderModel().getDownOrderBean(tableInfo, placedOrderBean)
            val hint = MustUtil.mustHint(mustBean, personnum, dwonBean)
            XLog.e(" 监听回调必点菜 = $hint")
            if (placedOrderBean != null && placedOrderBean!!.detailList != null &&
                    placedOrderBean!!.detailList.size != 0)
            else changeHint(hint)
        }
    }

    //修改下单按钮上的hint
    private fun changeHint(hint: String = "") {
        // "no" or the missing-items message sets the not-selected label. "ok" or the excess
        // message sets the go-to-order label. Any other hint leaves the text unchanged.
        if("no" == hint ||
                hint.contains("订单必点菜数量缺少，是否继续下单？")) binding.includedCart.tvGoOrder.text = "未选必点菜"
        else if("ok" == hint ||
                hint.contains("订单必点菜数量超额，是否继续下单？")) binding.includedCart.tvGoOrder.text = "去下单"
    }

    /**
     * Hides all created fragments, then shows the one at position, creating and storing it in its
     * slot on first use. A position at or past fragments.size does nothing but log.
     * commitAllowingStateLoss lets a category switch go through even after state has been saved.
     */
    fun setFragment(bean: ProductType, position: Int) {
        val transaction = fragmentManager.beginTransaction()
        if (fragments.size > position) {
            hideFragments(transaction)
            currentFragment = fragments[position]
            if (currentFragment == null) {
                currentFragment = SelectProductFragment.newInstance(bean, position, tableInfo)
                transaction.add(R.id.fl_content, currentFragment!!)
                fragments.removeAt(position)
                fragments.add(position, currentFragment)
            } else {
                transaction.show(currentFragment!!)
            }
            transaction.commitAllowingStateLoss()
        }
        XLog.e("fragments.size = " + fragments.size)
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        // Null slots are categories never opened, so there is nothing to hide for them.
        for (fragment in fragments) {
            if (fragment != null) transaction.hide(fragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaiterLogin(event: WaiterLoginEvent) {
        // Updates the label and reruns initV so header controls match the new mode.
        if (event.isWarterLogin) binding.tvLoginModel.text = "服务员模式" else binding.tvLoginModel.text = "客户模式"
        initV()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEasyWindow(event: ShowEasyWindowEvent) {
        showEasyWindow(event.isShow)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back always clears the cart. The activity finishes in waiter mode, or for a customer
        // with no table. Returning false without calling super blocks the default back handling,
        // so a customer at a table stays on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 是否触发按键为back键
            ShoppingCartUtil.clearCart()
            if (SpUtils.isWaiterLogin) {
                finish()
            } else { //客人模式
                if (tableInfo == null) {
                    finish()
                }
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    //回到桌面
    private fun toDesktop() {
        // Zeroes the stored spid and sid, closes every activity and opens LoginActivity with exit
        // set to true.
        SpUtils.putSpid(0)
        SpUtils.putSid(0)
        finishAllActivity()
        val intent = Intent(this@DishesHomeAct, LoginActivity::class.java)
        intent.putExtra("exit", true)
        startActivity(intent)
        finish()
    }

    private fun exit() {
        // Needs two back presses within 2000 ms. For example, presses at 10000 and 11500 ms differ
        // by 1500, so the second press leaves; a gap of 2500 ms only shows the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toaster.show("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            toDesktop()
        }
    }

    @SuppressLint("CheckResult")
    override fun onDestroy() {
        super.onDestroy()
        shoppingCartPopup = null
        // Removes the floating window by its tag and unregisters from EventBus, so no events reach
        // the destroyed activity.
        EasyWindow.cancelByTag(TAG)
        EventBus.getDefault().unregister(this) //销毁时同样需要注销
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only store model TYPE_1 honours an incoming exit flag by finishing this activity.
        if (intent != null && SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
            if (intent.getBooleanExtra("exit", false)) {
                finish()
            }
        }
    }
    //======================================购物车计算==========================================
    //判断是否有赠品

    @SuppressLint("CheckResult")
    fun getSalesPromotionList() {
        // Builds the order lines from the cart and sums their qty. It collects the lines whose
        // bxxpxxflag is 1 as already-given gifts, then asks PrometionModel which promotions apply
        // and chooses between the gift popup and confirmation.
        val sendList: MutableList<DetailListBean> = ArrayList()
        val orderBean = PlacedOrderBean()
        val detailList = OrderModel().getFastFoodBean("")
        if (detailList.size == 0) {
            Toaster.show("请添加商品")
            return
        }
        orderBean.detailList = detailList
        // newList and detailList travel with orderBean into the gift popup listener. Only the
        // first element of the member price list is sent to the server.
        orderBean.newList = ShoppingCartUtil.test(detailList)
        val memberPriceList =
            ShoppingCartUtil.getDownListMemberPrice(
                detailList,
                null
            )
        // 计算金额
        ShoppingCartUtil.getTotalPrice()
        // 计算总数量
        var qty = 0.0
        for (bean in detailList) {
            qty += bean.qty.toDouble()
            if (bean.bxxpxxflag == 1) {
                XLog.e(
                    "促销id = " + bean.cxmbillid + "  赠送商品名称 + " + bean.productname + "赠送的数量 = " + bean.qty
                )
                sendList.add(bean)
            }
        }
        XLog.e("商品详情String = " + Gson().toJson(detailList))
        showLoding()
        PrometionModel.getSalesPromotionList(
            "",
            memberPriceList[0],
            qty.toString(),
            Gson().toJson(detailList),
            2,
            object : OnResultListener<PrometionBean> {
                override fun onResult(t: PrometionBean?) {
                    hideLoding()
                    if (t == null) return
                    val dataList = t.data
                    // When promotions apply, the gift popup opens only if giveNum finds one with
                    // gifts still to choose. When none apply, gift lines are removed from the cart
                    // before moving on.
                    if (dataList != null && dataList.size > 0) { //是否有赠品
                        if (giveNum(dataList, sendList)) {
                            showGivePop(dataList, sendList, orderBean)
                        } else {
                            toDetail()
                        }
                    } else {
                        // Removes entries through the iterator, which is the way to change a map
                        // while walking over it without a ConcurrentModificationException.
                        val iterator: MutableIterator<MutableMap.MutableEntry<String, ProductBean>> =
                            ShoppingCartUtil.shoppingCart.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            val key = entry.key
                            val productBean = entry.value
                            if (productBean.bxxpxxflag == 1) iterator.remove()
                        }
                        toDetail()
                    }
                }

                override fun onFailure(i: Int, text: String) {
                    hideLoding()
                    Toaster.show(text)
                }
            })
    }

    private fun showGivePop(
            data: List<PrometionBean.DataBean>, sendList: List<DetailListBean>,
            dwonBean: PlacedOrderBean
    ) {
        // GivePopupListener receives the gift lines, the order and this activity. The popup cannot
        // be dismissed by an outside touch and is kept after dismiss.
        val givePopup = PrometionGivePopup(baseActivity, "促销活动", data, sendList,
                GivePopupListener(sendList,dwonBean, this))
        val builder = XPopup.Builder(baseActivity)
        builder.moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .enableDrag(false).dismissOnTouchOutside(false)
                .asCustom(givePopup)
                .show()
    }

    // 判断赠品数量是否足够
    private fun giveNum(data: List<PrometionBean.DataBean>, sendList: List<DetailListBean>): Boolean {
        var hasGivePop = false //是否有可选赠品
        // First pass removes from the cart any gift line whose cxmbillid matches no returned
        // promotion. A gift is removed only when the scan reaches the last promotion without a
        // break. This relies on the caller passing a non-empty promotion list.
        if (sendList.size > 0) {
            for (detailList in sendList) {
                for (i in data.indices) {
                    val bean = data[i]
                    if (detailList.cxmbillid == bean.billid) {
                        break
                    }

                    if (i == data.size - 1) { //当前促销活动不存在
                        ShoppingCartUtil.removeProduct(detailList.cartKey)
                    }
                }
            }
        }
        for (bean in data) {
            val id = bean.billid
            var num = bean.giveqty
            // The limit is giveqty, or sumgiveqty for billtype 4. The qty of gift lines with the
            // promotion's billid is summed into givenum.
            if (bean.billtype == 4) {
                num = bean.sumgiveqty
            }
            XLog.e("活动名称 = " + bean.name + "  最大可选数量 = " + num + " 类型 = " + bean.billtype)
            var currentNum = 0.0
            for (listBean in sendList) {
                if (id == listBean.cxmbillid) {
                    currentNum += listBean.qty.toDouble()
                }
            }
            bean.givenum = currentNum
            XLog.e("当前活动名称 = " + bean.name + "，已赠数量 = " + currentNum + "，活动id  = " + bean.billid + "，可赠总数量 sumgiveqty = " + num)
            // One promotion below its limit is enough to return true. For example, a limit of 2
            // with 1 already given gives 1 < 2, so the popup opens.
            if (currentNum < num) {
                hasGivePop = true
            }
        }
        return hasGivePop
    }


    fun toDetail() { //跳到确认订单页
        // Passes the current table and member to the confirmation screen and closes this one.
        OrderConfirmationActivity.startActivity(this@DishesHomeAct, tableInfo, memberInfo)
        finish()
    }

    private fun initDevice() {
    }

    //会员输入框的回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the matching request and result codes with data forward the member fields, and only
        // to a bottom dialog that has been created.
        if (requestCode == 100) {
            if (resultCode == 100) {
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

    companion object {
        @JvmStatic
        fun startActivity(
                context : BaseActivity,
                tableInfo: TableInfoBean? = null,
                m: ListBean? = null,
                placedOrderBean: PlacedOrderBean? = null,
                code: Int = 0,
        ) {
            // Checks the ordering permission before launching. The code is both the request code
            // and the "code" extra, and it defaults to 0.
            val checkPermission = PermissionUtil.checkPermission("点菜")
            if (checkPermission == false) {
                Toaster.show(PermissionUtil.permissionMsg["点菜"])
                return
            }
            context.startActivityForResult(Intent(context, DishesHomeAct::class.java).apply {
                putExtra("tableInfo", tableInfo)
                putExtra("memberInfo", m)
                putExtra("placedOrderBean", placedOrderBean)
                putExtra("code", code)
            }, code)
        }
    }
}
