/*
 * Shows a full-screen member payment dialog in which the cashier enters how much of the order's
 * outstanding amount to take from a member's balance, optionally applying one member coupon. The
 * entered amount lives in etDiscount and memberPay: the keypad buttons edit the text, a text
 * watcher parses it back into memberPay, and dealAmt splits it into principal and gift parts.
 * Choosing a coupon, through couponListView or the plus and minus buttons, goes to dealCoupon.
 * dealCoupon recomputes memberPay from the coupon's deductible base, which comes from
 * dealCouponAmt, and writes the result back into etDiscount. Confirming may first ask for the
 * member password, then toPay checks the limits and hands the values to DiscountPopupListener.
 */
package com.pelrenia.catering.ui.settle.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrenia.catering.R
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.bean.VipCouponBean
import com.pelrenia.catering.ui.settle.bean.VipCouponListBean
import com.pelrenia.catering.ui.settle.bean.data
import com.pelrenia.catering.ui.settle.view.CouponListView
import com.pelrenia.catering.ui.settle.view.MemberLayout
import com.pelrenia.catering.util.CalcUtils
import com.pelrenia.catering.util.DateUtils
import com.pelrenia.catering.util.StringUtils
import com.pelrenia.catering.util.TimeUtils
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * 会员支付弹窗
 *
 */
@SuppressLint("ViewConstructor")
class MemberPayPopup(
    context: Context,
    placedOrderBean: PlacedOrderBean,
    master: String?,
    projectlist: String?,
    memberBean: MemberDetailsBean.ListBean? = null,
    l: DiscountPopupListener
) : CenterPopupView(context), CoroutineScope by MainScope() {

    /**
     * These views are bound in onCreate and declared lateinit, so any method that touches them
     * must run after onCreate.
     */
    private lateinit var memberLayout: MemberLayout
    private lateinit var couponListView: CouponListView
    private lateinit var tvUserYhqNum: TextView
    private lateinit var tvYhqNum: TextView
    private lateinit var etDiscount: EditText
    private lateinit var tvYhqname: TextView
    private lateinit var llView: LinearLayout
    private lateinit var etNum: TextView
    private lateinit var imgJian: ImageView
    private lateinit var imgAdd: ImageView
    private lateinit var tvBj: TextView

    private var master: String? = null
    private var projectlist: String? = null

    private var reasonBean: ReasonList? = null

    /**
     * Amount still to be collected on the order, copied from placedOrderBean in initView. It caps
     * the payment in toPay, is the fallback base in dealCouponAmt and becomes memberPay when no
     * coupon is chosen.
     */
    var dsMoney = 0.0

    //当前会员可用的优惠券数据
    var vipCoupondate: VipCouponListBean? = null

    //选中的会员券
    var vipCoupon: VipCouponBean? = null
    /**
     * Part of the cart the selected coupon may be applied to, as computed by dealCouponAmt.
     * dealCoupon caps the coupon discount at this value and derives memberPay from it.
     */
    private var maxCoupUserAmt = 0.0

    private var memberBean: MemberDetailsBean.ListBean? = null

    private var remark = ""

    // 会员计算的实付金额
    var memberPay = 0.0

    /**
     * Principal and gift parts of memberPay as last computed by dealAmt; they are passed to the
     * listener unchanged.
     */
    var userbenjAmt = 0.0
    var usergiveAmt = 0.0

    /**
     * Order payMoney; getData only offers coupons whose favbaseamt does not exceed it.
     */
    var allAmt = 0.0

    //购物车商品明细，用于指定商品抵扣

    private var shopDetailsBean: ArrayList<DetailListBean> = arrayListOf()

    private var placedOrderBean: PlacedOrderBean? = null

    var listener: DiscountPopupListener? = null

    // 设置最大宽度
    override fun getMaxWidth(): Int {
        // Both limits are the full screen size, so the layout alone decides how large the dialog
        // appears.
        return (XPopupUtils.getScreenWidth(context) * 1f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }

    init {
        this.placedOrderBean = placedOrderBean
        this.master = master
        this.projectlist = projectlist
        this.memberBean = memberBean
        listener = l

        // Copies the order's newList for dealCouponAmt. A null newList gives an empty list, which
        // makes every coupon deduct against dsMoney.
        shopDetailsBean = ArrayList(placedOrderBean.newList.orEmpty())

        this.remark = ""
    }

    override fun getImplLayoutId(): Int {
        return R.layout.member_pay_pop
    }

    override fun onCreate() {
        super.onCreate()
        memberLayout = findViewById(R.id.memberLayout)
        couponListView = findViewById(R.id.couponListView)
        tvUserYhqNum = findViewById(R.id.tv_userYhqNum)
        tvYhqname = findViewById(R.id.tv_yhqname)
        tvYhqNum = findViewById(R.id.tv_yhqNum)
        llView = findViewById(R.id.ll_view)
        imgJian = findViewById(R.id.img_jian)
        imgAdd = findViewById(R.id.img_add)
        etNum = findViewById(R.id.et_num)
        tvBj = findViewById(R.id.tvBj)

        val tvName = findViewById<TextView>(R.id.tv_name)
        etDiscount = findViewById(R.id.et_discount)

        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Keeps the system keyboard from appearing for the amount field, since digits come from
        // the keypad buttons below.
        ToolsUtils.hideSoftInputMethod(etDiscount)
        // 将焦点移开
        etDiscount.clearFocus()

        findViewById<ImageView>(R.id.img_clear).onClick {
            dismiss()
        }
        // Each keypad button adds its digits through setValue. bt_dishes sends -2, which clears
        // the field, and bt_table sends -1, which deletes the last character.
        findViewById<Button>(R.id.bt_1).onClick { setValue("1") }
        findViewById<Button>(R.id.bt_2).onClick { setValue("2") }
        findViewById<Button>(R.id.bt_3).onClick { setValue("3") }
        findViewById<Button>(R.id.bt_4).onClick { setValue("4") }
        findViewById<Button>(R.id.bt_5).onClick { setValue("5") }
        findViewById<Button>(R.id.bt_6).onClick { setValue("6") }
        findViewById<Button>(R.id.bt_7).onClick { setValue("7") }
        findViewById<Button>(R.id.bt_8).onClick { setValue("8") }
        findViewById<Button>(R.id.bt_9).onClick { setValue("9") }
        findViewById<Button>(R.id.bt_0).onClick { setValue("0") }
        findViewById<Button>(R.id.bt_two_zore).onClick { setValue("00") }
        findViewById<Button>(R.id.bt_dishes).onClick { setValue("-2") }
        findViewById<ImageView>(R.id.bt_table).onClick { setValue("-1") }

        findViewById<TextView>(R.id.tv_ok).onClick {
            // A member with a non-blank password must pass the PwsPopup check first, and that
            // popup's callback then runs toPay; otherwise payment proceeds at once.
            if (StringUtils.isNotBlank(memberBean?.password)) {
                showChangePricePop()
            } else {
                toPay()
            }
        }

        // initView runs last because it reads and fills the views bound above.
        initView()
    }

    private fun toPay() {
        try {
            // Parses the field text directly; text that is not a number lands in the
            // NumberFormatException handler below.
            memberPay = etDiscount.text.toString().trim().toDouble()
            // The checks and the callback run only when a listener is set, and the checks need
            // memberBean to be non-null.
            listener?.run {
                if (memberPay > memberBean!!.nowmoney) {
                    Toaster.show("会员余额不足")
                    return
                }
                // For example, with nowmoney 200 and dsMoney 150, an entry of 180 passes the
                // balance check but is rejected here.
                if (memberPay > dsMoney) {
                    Toaster.show("不可大于最大待收金额")
                    return
                }
                // The listener receives the confirmed amount, its principal and gift split, the
                // outstanding amount and the chosen coupon, which may be null.
                this.onCallBack(
                    memberPay,
                    userbenjAmt,
                    usergiveAmt,
                    dsMoney,
                    vipCoupon
                )
                dismiss()
            }
        } catch (e: NumberFormatException) {
            Toaster.show("输入的会员金额格式错误")
        }
    }

    private fun showChangePricePop() {
        // The password dialog is built only when the order is present, and its confirm callback
        // calls toPay.
        val pwsPopup = placedOrderBean?.let {
            PwsPopup(
                context,
                "密码校验",
                memberBean        //会员信息
            ) {
                toPay()
            }
        }
        pwsPopup?.let {
            XPopup.Builder(context)
                .isRequestFocus(false)
                .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(pwsPopup)
                .show()
        }
    }

    private fun showEidttext(e: TextView) {
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .dismissOnTouchOutside(false)
            .asInputConfirm("打折原因", "", null, "请输入原因") {
                e.text = it
            }
            .show()
    }

    private fun setValue(value: String) {
        // Trims whitespace and control characters before editing, so new digits always follow the
        // visible text.
        val trimString = etDiscount.text.toString().trim { it <= ' ' }
        //-1表示回退
        if (value == "-1") {
            // Backspace on an empty field does nothing; otherwise the last character is dropped
            // and the cursor moves to the end.
            if (!TextUtils.isEmpty(trimString)) {
                etDiscount.setText(
                    trimString.substring(
                        0,
                        trimString.length - 1
                    )
                )

                val position = etDiscount.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(position)) {
                    etDiscount.setSelection(position.length)    //光标在最后面
                }
            }
            return
        }
        if (value == "-2") {
            etDiscount.setText("")
            return
        }
        // Each setText here fires the text watcher registered in initView, which updates memberPay
        // and the principal and gift split.
        etDiscount.setText(if (!TextUtils.isEmpty(trimString)) trimString + value else value)
        val position = etDiscount.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(position)) {
            etDiscount.setSelection(position.length)    //光标在最后面
        }
    }

    fun initView() {

        //数据初始化
        dsMoney = placedOrderBean!!.dsMoney
        // Both values come from the order, which init always sets from a non-null constructor
        // argument.
        allAmt = placedOrderBean!!.payMoney

        memberBean?.run {
            memberLayout.setData(this, false)
            // Starts with the smaller of the outstanding amount and the member balance; for
            // example, dsMoney 150 and nowmoney 100 give 100.
            memberPay = if (dsMoney > this.nowmoney) this.nowmoney else dsMoney

            // A coupon already attached to the member is shown as selected, with its quantity and
            // discount. Its deductible base is computed before the coupon list loads.
            if (memberBean?.vipCoupon != null) {
                tvUserYhqNum.toVisible()
                tvUserYhqNum.text = "-${memberBean!!.vipCoupon!!.userAmt}元"
                tvYhqname.toVisible()
                tvYhqname.text = memberBean!!.vipCoupon!!.name
                tvYhqNum.toGone()
                llView.toVisible()
                etNum.text = memberBean!!.vipCoupon!!.qty.toString()
                vipCoupon = memberBean!!.vipCoupon
                maxCoupUserAmt = dealCouponAmt(memberBean!!.vipCoupon!!)
            }
        }

        // The field is filled before the watcher is added, so this first value reaches dealAmt
        // through the direct call below instead of through the watcher.
        etDiscount.setText("$memberPay")
        dealAmt()
        // getData is asynchronous, so its result arrives after the handlers below are registered.
        getData()
        imgJian.onClick {
            vipCoupon?.run {

                // Lowering the count to zero or below clears every selection flag and drops the
                // coupon, so dealCoupon falls back to charging dsMoney.
                var couponNum = qty.plus(-1)
                if (couponNum <= 0) {
                    vipCoupondate?.list?.forEach {
                        it.select = false
                    }
                    vipCoupon = null
                }
                etNum.text = couponNum.toString()
                dealCoupon(couponNum)
            }
        }
        imgAdd.onClick {
            // No more coupons are accepted once nothing remains to collect. Otherwise the count
            // rises by one but never past the coupon's count.
            if (dsMoney == 0.0) {
                Toaster.show("代支付金额为0，无需再添加优惠券")
                return@onClick
            }
            vipCoupon?.run {
                var couponNum = qty.plus(1)
                if (couponNum > count) {
                    couponNum = count
                }
                etNum.text = couponNum.toString()
                dealCoupon(couponNum)
            }
        }

        etDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                val newStr = s.toString()
                // Blank text and values that start or end with a dot are skipped, so a half-typed
                // decimal leaves memberPay unchanged until it is finished. Text that cannot be
                // parsed is ignored the same way.
                if (StringUtils.isNotBlank(newStr) && !newStr.startsWith(".") && !newStr.endsWith(
                        "."
                    )
                ) {
                    try {
                        memberPay = newStr.toDouble()
                        dealAmt()
                    } catch (ignored: Exception) {
                    }
                }
            }

        })
        // Picking a coupon from the list makes it the current coupon, recomputes its deductible
        // base from the cart and applies its current quantity.
        couponListView.onClickItem = {
            vipCoupon = it
            maxCoupUserAmt = dealCouponAmt(it)
            dealCoupon(it.qty)
            dealAmt()
        }

    }

    /**
     * Splits memberPay into principal and gift using the member's capitalrate and giverate
     * percentages. Any excess over one balance moves to the other, bounded by that other balance.
     * Example: memberPay 100, rates 60 and 40, capitalmoney 50 and givemoney 100 first give 60 and
     * 40; principal is then cut to 50 and the extra 10 moves to gift, giving 50 and 50. When both
     * rates are zero, the label is hidden and both parts stay zero.
     */
    private fun dealAmt() {
        memberBean?.run {
            var bjAmt = 0.0
            var zjAmt = 0.0
            if (this.capitalrate == 0.0 && this.giverate == 0.0) {
                tvBj.toGone()
            } else {
                tvBj.toVisible()
                bjAmt = CalcUtils.multiplyV2(memberPay, this.capitalrate / 100)
                zjAmt = CalcUtils.multiplyV2(memberPay, this.giverate / 100)

                // Only one direction is adjusted per call: when principal overflows, the gift
                // branch below is not checked.
                if (this.capitalmoney <= bjAmt) {
                    //先获取剩下的金额
                    val sh = CalcUtils.sub2(bjAmt, this.capitalmoney)
                    bjAmt = this.capitalmoney

                    //补到赠金
                    if (this.givemoney >= CalcUtils.add2(sh, zjAmt)) {
                        zjAmt = CalcUtils.add2(sh, zjAmt)
                    } else {
                        zjAmt = this.givemoney
                    }
                } else if (this.givemoney <= zjAmt) {
                    //先获取剩下的金额
                    val sh = CalcUtils.sub2(zjAmt, this.givemoney)
                    zjAmt = this.givemoney

                    //补到本金
                    if (this.capitalmoney >= CalcUtils.add2(sh, bjAmt)) {
                        bjAmt = CalcUtils.add2(sh, bjAmt)
                    } else {
                        bjAmt = this.capitalmoney
                    }
                }
            }


            tvBj.text = "本金￥${bjAmt},赠金${zjAmt}"
            userbenjAmt = bjAmt
            usergiveAmt = zjAmt
        }

    }

    /**
     * Fetches the member's coupons with the fixed argument 4 in the popup's main scope and keeps
     * the full result in vipCoupondate. It then builds a list of coupons still valid today whose
     * favbaseamt is within allAmt. memberBean must be set before this runs.
     */
    private fun getData(): Job = SettleHttpUtil.launch(this) {
        val searchVipFavList = SettleHttpUtil.api.searchVipFavList(
            memberBean!!.vipid, this@MemberPayPopup.master, this@MemberPayPopup.projectlist,
            "4"
        ).data()
        this@MemberPayPopup.vipCoupondate = searchVipFavList
        val localList: ArrayList<VipCouponBean> = arrayListOf()

        searchVipFavList?.run {
            if (this.list.size > 0) {
                list.forEach {
                    if (DateUtils.isCheckTime(
                            TimeUtils.getCurrentDay(),
                            it.validend
                        ) && it.favbaseamt <= allAmt
                    ) {
                        localList.add(it)
                    }
                }

                tvYhqNum.text = "(可用${localList.size}张)"
            }
        }
        if (localList.size > 0) {
            localList.forEach {
                // With no current coupon the marking step is skipped. Otherwise a coupon counts as
                // the current one when its fid, validstart and validend, combined, match those of
                // vipCoupon, and it takes over the current quantity.
                if (vipCoupon == null) return@forEach
                it.select = vipCoupon!!.fid + vipCoupon!!.validstart + vipCoupon!!.validend ==
                        it.fid + it.validstart + it.validend

                if (it.select) {
                    it.qty = vipCoupon!!.qty

                }
            }
            // The list view receives only the usable coupons plus dsMoney; a toast reports when
            // none qualify.
            couponListView.setData(localList, dsMoney)
        } else {
            Toaster.show("暂无可用的优惠券")
        }
    }

    override fun onShow() {
        super.onShow()

    }

    //处理选中的优惠券,主要是选中true,未选中的false,以及处理优惠券的数量,金额计算
    private fun dealCoupon(had: Double) {
        // Selection flags are set from the quantity held before had is stored, so a current
        // quantity of zero clears every flag.
        if (vipCoupon != null) {
            vipCoupondate?.list?.forEach {
                if (vipCoupon!!.qty > 0) {
                    it.select =
                        vipCoupon!!.fid + vipCoupon!!.validstart + vipCoupon!!.validend ==
                                it.fid + it.validstart + it.validend
                } else {
                    it.select = false
                }
            }

            //根据张数计算 折扣---将金额设置到用户折扣和扣除的金额中
            vipCoupon!!.qty = had

            // The discount is the face value times the quantity, capped by maxCoupUserAmt, and
            // memberPay is what remains of that base. Example: with base 80 and faceamt 20,
            // quantity 2 gives a 40 discount and memberPay 40; quantity 5 gives 100, which is
            // capped to 80 and leaves memberPay 0.
            var userAmt: Double =
                if (maxCoupUserAmt > CalcUtils.multiplyV2(vipCoupon!!.faceamt, vipCoupon!!.qty)) {
                    CalcUtils.multiplyV2(vipCoupon!!.faceamt, vipCoupon!!.qty)
                } else {
                    //否则减完就是0，需要充值的是代支付的金额
                    maxCoupUserAmt
                }
            memberPay =
                if (maxCoupUserAmt > CalcUtils.multiplyV2(vipCoupon!!.faceamt, vipCoupon!!.qty)) {

                    CalcUtils.sub2(
                        maxCoupUserAmt,
                        CalcUtils.multiplyV2(vipCoupon!!.faceamt, vipCoupon!!.qty)
                    )
                } else {
                    //否则减完就是0，需要充值的是代支付的金额
                    0.0
                }



            vipCoupon!!.userAmt = userAmt
            tvUserYhqNum.toVisible()
            tvUserYhqNum.text = "-${userAmt}元"
            tvYhqname.toVisible()
            tvYhqname.text = vipCoupon!!.name
            etNum.text = vipCoupon!!.qty.toString()
            llView.toVisible()

            // A zero quantity keeps the coupon row visible but hides its discount text.
            if (vipCoupon!!.qty == 0.0) {
                tvUserYhqNum.toGone()
            }
        }
        // Without a coupon, the full outstanding amount is charged again.
        if (vipCoupon == null) {
            memberPay = dsMoney
            tvUserYhqNum.toGone()
            tvYhqname.toGone()
            tvYhqNum.toVisible()
            llView.toGone()
        }

        memberBean?.run {
            memberLayout.setData(this, false)
            // In every branch memberPay is then capped at the member balance, and setText passes
            // it through the watcher into dealAmt.
            memberPay = if (memberPay > this.nowmoney) this.nowmoney else memberPay
        }
        etDiscount.setText("$memberPay")
    }

    /**
     * 根据优惠券的适用商品返回可抵扣的金额
     */
    private fun dealCouponAmt(coupon: VipCouponBean): Double {
        // Splits pronames on commas into a name list; a value without a comma becomes a single
        // entry. It then sums rramt over the cart lines the coupon covers. Flag 1 counts lines
        // whose productname is listed, flag 2 lines whose productname is not listed, and flags 3
        // and 4 lines whose typename is not listed. Example: names A,B with flag 1, over lines A
        // at 30 and C at 20, give 30.
        val pros: MutableList<String?> = ArrayList()
        if (coupon.pronames != null && coupon.pronames!!.contains(",")) {
            for (pro in coupon.pronames!!.split(",")) {
                pros.add(pro.toString())
            }
        } else {
            if (coupon.pronames != null) {
                pros.add(coupon.pronames)
            }
        }
        var dzAmt = 0.0
        if (shopDetailsBean.size > 0 && pros.size > 0) {
            when (coupon.proflag) {
                "1" -> {
                    shopDetailsBean.forEach { shop ->

                        val boolean = pros.any {
                            shop.productname == it
                        }

                        if (boolean) dzAmt = CalcUtils.add2(dzAmt, shop.rramt)

                    }
                }

                "2" -> {
                    shopDetailsBean.forEach { shop ->

                        val boolean = pros.none {
                            shop.productname == it
                        }

                        if (boolean) dzAmt = CalcUtils.add2(dzAmt, shop.rramt)

                    }
                }

                "3" -> {
                    shopDetailsBean.forEach { shop ->

                        val boolean = pros.none {
                            shop.typename == it
                        }

                        if (boolean) dzAmt = CalcUtils.add2(dzAmt, shop.rramt)

                    }
                }

                "4" -> {
                    shopDetailsBean.forEach { shop ->
                        val boolean = pros.none {
                            shop.typename == it
                        }

                        if (boolean) dzAmt = CalcUtils.add2(dzAmt, shop.rramt)
                    }
                }

                else -> {
                    dzAmt = dsMoney
                }
            }
        } else {
            // An empty cart or an empty name list falls back to the whole outstanding amount, as
            // does any unknown flag above.
            dzAmt = dsMoney
        }

        return dzAmt
    }

    override fun onDismiss() {
    }

    /**
     * Receives the confirmed result from toPay: the amount charged to the member, its principal
     * and gift parts, the outstanding amount and the chosen coupon or null.
     */
    fun interface DiscountPopupListener {
        fun onCallBack(
            memberPay: Double,
            userbenjAmt: Double,
            usergiveAmt: Double,
            dsMoney: Double,
            vipCoupon: VipCouponBean?
        )  //优惠券使用情况
    }

}
