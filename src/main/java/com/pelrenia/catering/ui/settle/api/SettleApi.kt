package com.pelrenia.catering.ui.settle.api

import com.pelrenia.catering.ui.settle.bean.DepositBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.bean.PayTypeBean
import com.pelrenia.catering.ui.settle.bean.ResultVo
import com.pelrenia.catering.ui.settle.bean.SaleflowBen
import com.pelrenia.catering.ui.settle.bean.VipCouponListBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 结账接口 (cloud), awaited with dataOrNull(). A null argument leaves its field out of the form.
 */
interface SettleApi {

    /** 支付方式 */
    @FormUrlEncoded
    @POST("/YttSvr/app/pay/getPayInfoList")
    fun getPayInfoList(@Field("cond") cond: String, @Field("stopflag") stopflag: String): Call<ResultVo<PayTypeBean>>

    /** 台桌的押金 */
    @FormUrlEncoded
    @POST("/YttSvr/app/deposit/getDepositList")
    fun getDepositList(@Field("saleid") saleid: String?): Call<ResultVo<DepositBean>>

    /** 押金状态: data = json DepositBeanDate */
    @FormUrlEncoded
    @POST("/YttSvr/app/deposit/saveDeposit")
    fun saveDeposit(@Field("data") data: String): Call<ResultVo<Any>>

    /** 押金更新: data = json DepositBeanDate */
    @FormUrlEncoded
    @POST("/YttSvr/app/deposit/getDepositUpdate")
    fun getDepositUpdate(@Field("data") data: String): Call<ResultVo<Any>>

    /** 清台 (the same path as TableApi.clearTable) */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/clearTable")
    fun clearTable(@Field("tableid") tableid: String?, @Field("tablecode") tablecode: String?): Call<ResultVo<Any>>

    /** 台桌状态: tablestatus "4" 待清理 */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/updateMasterTmpStatus")
    fun updateMasterTmpStatus(
        @Field("tableid") tableid: String?,
        @Field("saleid") saleid: String?,
        @Field("tablestatus") tablestatus: String
    ): Call<ResultVo<Any>>

    /** 上传收银流水: data = json [SaleBean]; one result per sale */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/saleflow")
    fun saleflow(
        @Field("data") data: String,
        @Field("printtype") printtype: String,
        @Field("printalltype") printalltype: String,
        @Field("seq") seq: Int
    ): Call<ResultVo<List<SaleflowBen>>>

    /** 会员列表 (the same path as DishesApi.getVipList) */
    @FormUrlEncoded
    @POST("/YttSvr/app/vip/getList")
    fun getVipList(
        @Field("cardstatus") cardstatus: String,
        @Field("cond") cond: String,
        @Field("sids") sids: String
    ): Call<ResultVo<MemberDetailsBean>>

    /** 会员可用券: master and projectlist are json */
    @FormUrlEncoded
    @POST("/YttSvr/app/vip/searchVipFavList")
    fun searchVipFavList(
        @Field("vipid") vipid: String?,
        @Field("master") master: String?,
        @Field("projectlist") projectlist: String?,
        @Field("type") type: String
    ): Call<ResultVo<VipCouponListBean>>

    /** 会员卡扣款 */
    @FormUrlEncoded
    @POST("/YttSvr/app/vip/vipInfoPay")
    fun vipInfoPay(
        @Field("billno") billno: String?,
        @Field("vipid") vipid: String?,
        @Field("vipno") vipno: String?,
        @Field("payid") payid: String?,
        @Field("payname") payname: String?,
        @Field("saleid") saleid: String?,
        @Field("remark") remark: String?,
        @Field("payamt") payamt: String
    ): Call<ResultVo<Any>>

    /** 核销券: master, details and coupon are json */
    @FormUrlEncoded
    @POST("/YttSvr/app/vip/verifyPay")
    fun verifyPay(
        @Field("vipid") vipid: String?,
        @Field("master") master: String,
        @Field("details") details: String,
        @Field("type") type: String,
        @Field("coupon") coupon: String
    ): Call<ResultVo<Any>>
}
