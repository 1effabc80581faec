package com.pelrenia.catering.ui.dishes

import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.ui.dishes.bean.BilliType6Bean
import com.pelrenia.catering.ui.dishes.bean.CheckUserDecBean
import com.pelrenia.catering.ui.dishes.bean.DishesTypeBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.ProductListBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.bean.PrometionProductBean
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 点菜接口 (cloud). The maps hold the form fields named in each comment.
 */
interface DishesApi {

    /** 菜品分类 */
    @POST("/YttSvr/app/product/getTypeList")
    fun getTypeList(): Call<DishesTypeBean>

    /**
     * 菜品列表: typeid, multicontent, proandcomb, stopflag, page, pagesize, scansearchflag,
     * smdcflag, prosepcflag, recommendflag, sellclearflag
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/product/getProductList")
    fun getProductList(@FieldMap map: Map<String, String>): Call<RootResponse<ProductListBean>>

    /** 规格与做法: productid, cookflag, specflag, smdcflag */
    @FormUrlEncoded
    @POST("/YttSvr/app/product/getProductCookSpec")
    fun getProductCookSpec(@FieldMap map: Map<String, String>): Call<RootResponse<SpecProductBean>>

    /** 套餐明细: productid, sellclearflag */
    @FormUrlEncoded
    @POST("/YttSvr/app/product/getProductComb")
    fun getProductComb(@FieldMap map: Map<String, String>): Call<RootResponse<SetMealBean>>

    /** 沽清数量: warnproducts (json [{productid, productname, specid, id, qty}]) */
    @FormUrlEncoded
    @POST("/YttSvr/app/product/updateQtywarnPro")
    fun updateQtywarnPro(@FieldMap map: Map<String, String>): Call<RootDataListBean<Any>>

    /** 会员列表: cardstatus, cond, sids */
    @FormUrlEncoded
    @POST("/YttSvr/app/vip/getList")
    fun getVipList(@FieldMap map: Map<String, String>): Call<RootResponse<MemberDetailsBean>>

    /** 本月折扣/赠送额度: serverid, amt */
    @FormUrlEncoded
    @POST("YttSvr/app/user/checkUserDec")
    fun checkUserDec(@FieldMap map: Map<String, String>): Call<RootDataBean<CheckUserDecBean>>

    /** 备注/原因: spid, stopflag, page, pagesize, typeid */
    @FormUrlEncoded
    @POST("/YttSvr/app/reason/getReasonList")
    fun getReasonList(@FieldMap map: Map<String, String>): Call<RootResponse<ReasonList>>

    /** 下单: master (json), detail (json), printtype, printalltype */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/upSaleMasterTmp")
    fun postTableInfo(@FieldMap map: Map<String, String>): Call<RootResponse<PlacedOrderBean>>

    /** 台桌订单: saleid */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/getTableInfo")
    fun getTableInfo(@FieldMap map: Map<String, String>): Call<RootResponse<PlacedOrderBean>>

    /**
     * 修改开台信息: tableid, saleid, remark, personnum, tablecode, unitableid, serverid,
     * servername, vipid, vipno, vipname, vipmobile, ywtype
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/updateMasterTmp")
    fun updateMasterTmp(@FieldMap map: Map<String, String>): Call<RootResponse<Any>>

    /** 单个菜品标识: saleid, onlyid, hangflag, callflag, urgeflag, printtype, printalltype */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/updateDetailSign")
    fun updateDetailSign(@FieldMap map: Map<String, String>): Call<RootResponse<String>>

    /** 整单菜品标识: saleid, hangflag, callflag, urgeflag */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/updateAllDetailSign")
    fun updateAllDetailSign(@FieldMap map: Map<String, String>): Call<RootResponse<Any>>

    /** 锁台/解锁: tableid, lockflag */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/postTableLock")
    fun postTableLock(@FieldMap map: Map<String, String>): Call<RootResponse<PlacedOrderBean>>

    /** 锁台状态: tableid */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/getLockStatus")
    fun getLockStatus(@FieldMap map: Map<String, String>): Call<RootResponse<PlacedOrderBean>>

    /** 必点菜 of an area; type "7" is the fast-food model */
    @FormUrlEncoded
    @POST("/YttSvr/app/must/yxMust")
    fun yxMust(@Field("areaid") areaid: String, @Field("type") type: String): Call<RootDataListBean<MustBean>>

    /** 可参与的促销活动: saleid, amt, qty, details (json), promoflag */
    @FormUrlEncoded
    @POST("/YttSvr/app/promotion/getSalesPromotionList")
    fun getSalesPromotionList(@FieldMap map: Map<String, String>): Call<PrometionBean>

    /**
     * 活动优惠后金额: billid, saleid, amt, qty, details (json). The answer depends on the
     * activity's billtype, so the three methods below share the path.
     */
    @FormUrlEncoded
    @POST("/YttSvr/app/promotion/getAmountAfterDiscount")
    fun getAmountAfterDiscount(@FieldMap map: Map<String?, String?>): Call<PrometionBean>

    /** billtype 5: the repriced lines */
    @FormUrlEncoded
    @POST("/YttSvr/app/promotion/getAmountAfterDiscount")
    fun getAmountAfterDiscountBilidType5(@FieldMap map: Map<String?, String?>): Call<PrometionProductBean>

    /** billtype 6: the amount off */
    @FormUrlEncoded
    @POST("/YttSvr/app/promotion/getAmountAfterDiscount")
    fun getAmountAfterDiscountBilidType6(@FieldMap map: Map<String?, String?>): Call<BilliType6Bean>
}
