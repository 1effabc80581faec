/*
 * Shows a centred popup for returning some of an ordered dish. It fills in how many can still be
 * returned, lets the user step that count, and lets them pick or type a reason. On confirm it
 * builds a copy of the line with a negated quantity and hands it to the listener. Reasons come
 * either from the local database or over HTTP, depending on the net mode. Both paths feed
 * initRecycleview, which keeps remark and etInfo in step with the selected grid cell.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor takes arguments, so the lint check for an XML-usable view constructor is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class ReturnDishesPopup(context: Context, bean: DetailListBean?, l: ReturnDishesPopupListener) : CenterPopupView(context) {

    /**
     * Receives the reason text and the return line; it is invoked once from the confirm handler,
     * just before dismiss.
     */
    fun interface ReturnDishesPopupListener{
        fun onCallBack(mark:String,newBean: DetailListBean)
    }
    private lateinit var tvName:TextView
    private lateinit var etNum:TextView




    /**
     * Only the value 0 takes the branch in onCreate that fills the name and count from bean; any
     * other value clears the name and hides the stepper buttons.
     */
    var pos = 0
    var bean:DetailListBean? = null
    var listener: ReturnDishesPopupListener? = null
    /**
     * Upper bound for the stepper: ordered qty minus already returned subqty, so qty 5.0 and
     * subqty 2.0 give 3.0.
     */
    var tempNum = 0.0
    /**
     * Reason text passed to the listener; it is set by a grid selection or by typed input.
     */
    var remark = ""
    private var reasonBean : ReasonList? = null
    init {
        this.bean = bean
        this.remark = ""
        this.listener = l
    }
    override fun onCreate() {
        super.onCreate()
        val tvClear = findViewById<View>(R.id.tv_clear)
        tvClear.toGone()
        val ivBack = findViewById<View>(R.id.iv_back)
        ivBack.onClick {  dismiss() }
        tvName = findViewById(R.id.tv_name)
        etNum = findViewById(R.id.et_num)
        val imgAdd = findViewById<ImageView>(R.id.img_add)
        val imgMinus = findViewById<ImageView>(R.id.img_minus)
        // This branch dereferences bean with !!, so bean must be non-null whenever pos is 0.
        if(pos == 0){
            tempNum = bean!!.qty - bean!!.subqty
            tvName.text = bean!!.productname
            etNum.text = tempNum.toString()
        }else{
            tvName.text = ""
            imgAdd.toGone()
            imgMinus.toGone()
        }
        imgMinus.onClick {
            try {
                val number = etNum.text.toString().toDouble()
                // The count never steps below 1: at 1.0 or less a minus tap leaves it unchanged,
                // and unparsable text is ignored.
                if (number > 1){
                    etNum.text = (number - 1).toString()
                }
            }catch (e:NumberFormatException){}
        }
        imgAdd.onClick {
            try {
                val number = etNum.text.toString().toDouble()
                // Exact equality against tempNum stops the plus button at the maximum; with
                // tempNum 3.0 the count goes 1.0, 2.0, 3.0, and the next tap only shows the toast.
                if (number == tempNum){
                    Toaster.show("当前菜品退菜数量不能超过${tempNum}")
                    return@onClick
                }
                etNum.text = (number + 1).toString()
            }catch (e:NumberFormatException){}
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        // Any net mode other than 2 reads type "02" reasons from Room on the IO dispatcher and
        // switches to Main before touching the RecyclerView. Mode 2 requests the reasons over HTTP
        // instead.
        if(SpUtils.getNetMode() != 2){
            lifecycleScope.launch(Dispatchers.IO) {
                val list = DbManager.db.reasonInfoDao.queryByTypeId("02")
                if (list.size > 0){
                    withContext(Dispatchers.Main){
                        XLog.e("原因长度 = ${list.size}")
                        initRecycleview(rv,list)
                    }
                }else{
                    XLog.e("菜品备注获取失败")
                }
            }
        }else{
            //获取退菜原因
            val paramsMap: MutableMap<String, String> = LinkedHashMap()
            // Asks for the first page of up to 100 type "02" reasons with stopflag "0", scoped to
            // the stored spid.
            paramsMap["spid"] = SpUtils.getSPID.toString()
            paramsMap["stopflag"] = "0"
            paramsMap["page"] = "1"
            paramsMap["pagesize"] = "100"
            paramsMap["typeid"] = "02"
            DishesHttpUtil.getReasonList(paramsMap, object :Callback<RootResponse<ReasonList>>{
                override fun onResponse(
                    call: Call<RootResponse<ReasonList>>,
                    response: Response<RootResponse<ReasonList>>
                ) {
                    // A null body, as Retrofit gives for a non-2xx reply, shows the failure toast.
                    // A nonzero retcode or an empty list leaves the grid unfilled without any
                    // message.
                    val data = response.body()
                    if(data == null){
                        Toaster.show("获取退货原因失败")
                        return
                    }
                    if(data.retcode == 0&&data.data != null) {
                        reasonBean = data.data
                        if(reasonBean!!.list != null && reasonBean!!.list.size > 0) {
                            initRecycleview(rv,reasonBean!!.list)
                        }
                    }
                }
                override fun onFailure(call: Call<RootResponse<ReasonList>>, t: Throwable) {
                    Toaster.show("获取退货原因失败："+t.message)
                }
            })

        }

        //手动输入备注
        etInfo = findViewById(R.id.et_info)
        // Tapping the reason text opens a separate input dialog instead of editing it in place.
        etInfo.onClick {
            showEidttext(etInfo)
        }

        //确定
        val tvOk = findViewById<TextView>(R.id.tv_ok)
        tvOk.onClick {
            val num =  etNum.text.toString().toDouble()
            val info = etInfo.text.toString()
            // A blank reason blocks confirmation. Since initRecycleview preselects the first
            // reason, this happens only when no reasons loaded and nothing, or only spaces, was
            // typed.
            if(TextUtils.isEmpty(info.trim())){
                Toaster.show("请选择退菜原因")
                return@onClick
            }
            if( listener != null ){
                if( bean != null ){
                    // Works on a copy so the original line keeps its qty; only the original's
                    // subqty is changed below.
                    val newBean = ShoppingCartUtil.copyDetailListBean(bean!!)
                    // The amount uses the returned count: price 12.0, count 2.0 and cookaddamt 1.0
                    // give rramt 25.0, which operamt then copies.
                    newBean.rramt = newBean.rrprice * num + newBean.cookaddamt
                    newBean.opertype = 2                    //退菜
                    newBean.operamt = newBean.rramt
                    newBean.operremark = this.remark
                    newBean.presentflag = 2
                    //商品唯一id
                    newBean.onlyid = OrderModel.getonlyId()
                    //本次下单退菜  单次下单，未退菜的数量默认为0
                    newBean.subqty = 0.0
                    //退菜数量转换
                    newBean.qty = -num
                    // The return line carries a negated count, so returning 2 stores qty -2.0; its
                    // amount was computed above from the returned count, not the copied quantity.
                    newBean.id = 0
                    // Given items keep the negated qty but have every amount set to zero,
                    // overriding the values computed above.
                    if(bean!!.presentflag == 1){ //1赠送
                        newBean.isGive = true
                        newBean.rrprice = 0.0
                        newBean.rramt = 0.0
                        newBean.operamt = 0.0
                    }
                    //已退菜数量
                    bean!!.subqty = num + bean!!.subqty
                    // The original bean's subqty now includes this return, so reopening the popup
                    // with it yields a smaller tempNum.
                    listener!!.onCallBack(this.remark,newBean)
                }else{
                    // Without a bean the listener still receives the remark, paired with an empty
                    // DetailListBean.
                    listener!!.onCallBack(this.remark, DetailListBean())
                }
                //关闭弹窗
                dismiss()
            }
       }
    }
    /**
     * Assigned in onCreate. initRecycleview, the input dialog and the confirm handler all read or
     * write it.
     */
    internal lateinit var etInfo:TextView
    /**
     * Called from both loading paths; it returns early on null or empty, which guards the access
     * to the first item.
     */
    internal fun initRecycleview(rvCook: RecyclerView, list: List<ReasonList.ListBean>?) {
        if(list == null || list.size == 0) return
        // Preselecting the first reason sets its flag and fills remark and etInfo, so confirming
        // works without a tap.
        list[0].isCheck = true
        remark = list[0].value
        etInfo.text = remark
        rvCook.grid(3, scrollEnabled = true).setup {
            addType<ReasonList.ListBean>(R.layout.dishes_item_remark_grid_pop)
            onBind {
                val binding = getBinding<DishesItemRemarkGridPopBinding>()
                val data: ReasonList.ListBean = getModel()
                binding.tvSize.text = data.value
                // Binding stops before any colours are applied when no activity is available.
                val activity = activity?:return@onBind
                binding.tvSize.background = when(data.isCheck){
                    true->{
                        binding.ivCheck.toVisible()
                        binding.tvSize.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.red_e13426, null))
                        ResourcesCompat.getDrawable(activity.resources, R.drawable.com_shape_16_red_line_red, null)
                    }
                    else->{
                        binding.ivCheck.toGone()
                        binding.tvSize.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.text_black, null))
                        ResourcesCompat.getDrawable(activity.resources, R.drawable.com_shape_16_bbc1cb, null)
                    }
                }
            }
            onClick(R.id.tv_size){
                val model = getModel<ReasonList.ListBean>()
                // Single selection: clear every model's flag, mark the tapped one, then redraw all
                // rows, because two rows change.
                models?.forEach {
                    (it as ReasonList.ListBean).isCheck = false
                }
                model.isCheck = true
                remark = model.value
                etInfo.text = remark
                notifyDataSetChanged()

            }
        }.models = list
    }



    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {

    }
    /**
     * Caps the popup at 90% of the screen height, so a 2000 px screen gives 1800.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.9f).toInt()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_return_discoun_bottom
    }
    /**
     * Confirming the input overwrites remark and the shown text, replacing any grid choice, while
     * the grid's check marks stay as they were.
     */
    private fun showEidttext(e: TextView) {
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .dismissOnTouchOutside(false)
            .asInputConfirm(
                "退菜", "", null
            ,"请输入退菜原因"
            ) {showEditText: String ->
                remark = showEditText
                e.text = showEditText
            }
            .show()
    }

}
