/*
 * Builds and sends dine-in and fast-food orders for the dishes screen. Network methods post or
 * fetch table data through either the PC-side client (DishesHttpUtilPC, chosen when
 * YCYApplication.pcAlive is true) or the regular client (DishesHttpUtil). They hide the loading
 * status, toast errors and publish results into two MutableResult holders. Assembly methods turn
 * the shared shopping cart from ShoppingCartUtil plus a TableInfoBean into a MasterBean header and
 * a list of DetailListBean lines, deriving each line's price step by step from cart fields. Bill
 * numbers and line ids are generated locally from SpUtils values, the clock and randomness, while
 * companion functions report to OnResultListener callbacks instead of the holders.
 */
package com.pelrenia.catering.ui.dishes.model

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.bycloud.catering.ui.dishes.DishesHttpUtilPC
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.ui.base.BaseViewModel
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.MasterBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.PCTableChangeVTO
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.Arith.add
import com.pelrenia.catering.util.Arith.mul
import com.pelrenia.catering.util.GetServiceAmountUtils.calcLowMoney
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.ShoppingCartUtil.getShoppingCartMap
import com.pelrenia.catering.util.ShoppingCartUtil.getSpecName
import com.pelrenia.catering.util.ShoppingCartUtil.getSpecPrice
import com.pelrenia.catering.util.ShoppingCartUtil.getTotalPrice
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.TimeUtils
import com.pelrenia.catering.util.TimeUtils.getCurrentDay
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.kunminx.architecture.domain.message.MutableResult

import java.util.Calendar
import java.util.Random

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Observers read bean for results of postTableInfo, and read tableInfo for results of the table
 * fetch, lock and lock-status calls; the order-building methods return their results directly and
 * publish nothing.
 */
class OrderModel : BaseViewModel() {

    /**
     * Receives the order returned by postTableInfo. On the PC path a successful reply without data
     * still publishes an empty PlacedOrderBean, so observers are notified either way.
     */
    val bean: MutableResult<PlacedOrderBean> = MutableResult()

    /**
     * Backing holder exposed read-only as tableInfo. getTableInfo, postTableLock and getLockStatus
     * all write it, so an observer cannot tell which call produced a given value.
     */
    private val placedOrderBean: MutableResult<PlacedOrderBean> = MutableResult()

    /**
     * Uploads the table's master payload and, on the regular path only, its detail payload. The PC
     * path sends master alone under the key tablemaster. printtype and printalltype default to
     * "-1" and -1 and are sent as strings only on the regular path. An empty master stops with a
     * toast before any request is made.
     */
    fun postTableInfo(
        master: String, detail: String, printtype: String = "-1", printalltype: Int = -1
    ) {
        if (TextUtils.isEmpty(master)) {
            Toaster.show("信息为空")
            return
        } else {
            XLog.e("master = $master -- detail$detail")
        }
        // LinkedHashMap keeps the form fields in insertion order, and the same map is written to
        // the error log if the request fails.
        val map: MutableMap<String, String> = LinkedHashMap()
        // pcAlive picks the client for the whole request. The two paths send different field names
        // and parse different envelopes: PCRootDataBean is checked with isSuccess, RootResponse
        // with retcode.
        if (YCYApplication.pcAlive) {
            map["tablemaster"] = master
            DishesHttpUtilPC.postTableInfo(
                map, object : Callback<PCRootDataBean<PlacedOrderBean>> {
                    override fun onResponse(
                        call: Call<PCRootDataBean<PlacedOrderBean>>,
                        response: Response<PCRootDataBean<PlacedOrderBean>>,
                    ) {
                        sendStatus(UIStatus.HIDE_LODING)
                        XLog.e("更新台桌PC数据成功")
                        val bean = response.body()
                        if (bean == null) {
                            Toaster.show("上传台桌PC数据失败")
                            return
                        }
                        // Success with null data still emits a value, an empty PlacedOrderBean, so
                        // the screen reacts to the upload even when no order comes back.
                        if (bean.isSuccess) {
                            if (bean.data == null) {
                                this@OrderModel.bean.value = PlacedOrderBean()
                            } else {
                                this@OrderModel.bean.value = bean.data
                            }
                        } else Toaster.show(bean.message)
                    }

                    override fun onFailure(
                        call: Call<PCRootDataBean<PlacedOrderBean>>, t: Throwable,
                    ) {
                        XLog.e("上传台桌PC数据失败：${t.message}")
                        sendStatus(UIStatus.HIDE_LODING)
                        // HIDE_LODING is sent before ERROR, so the loading indicator is cleared
                        // before the error state is shown.
                        sendStatus(UIStatus.ERROR)
                        // The endpoint path and the request map are logged together with the
                        // throwable, so the failed payload can be inspected afterwards.
                        WriteErrorLogUtils.writeErrorLog(
                            t,
                            "/pc/table/upSaleMasterTmp",
                            map.toString(),
                            t.message
                        )
                        Toaster.show("上传台桌PC数据失败：${t.message}")
                    }
                })
        } else {
            map["master"] = master
            map["detail"] = detail
            map["printtype"] = printtype//补打单机类型
            map["printalltype"] = "$printalltype"//补打单机类型
            // Loading is shown just before the regular request, and each of its callbacks hides it
            // again.
            sendStatus(UIStatus.SHOW_LODING)
            DishesHttpUtil.postTableInfo(
                map, object : Callback<RootResponse<PlacedOrderBean>> {
                    override fun onResponse(
                        call: Call<RootResponse<PlacedOrderBean>>,
                        response: Response<RootResponse<PlacedOrderBean>>,
                    ) {
                        sendStatus(UIStatus.HIDE_LODING)
                        val response1: RootResponse<PlacedOrderBean>? = response.body()
                        if (response1 == null) {
                            Toaster.show("上传台桌数据失败")
                            return
                        }
                        // Only retcode 0 with non-null data counts as success. A retcode of 0 with
                        // null data falls to the else branch and toasts retmsg.
                        if (response1.retcode == 0 && response1.data != null) {
                            Toaster.show("更新数据成功")
                            bean.value=response1.data
                        } else {
                            Toaster.show(response1.retmsg)
                        }
                    }

                    override fun onFailure(
                        call: Call<RootResponse<PlacedOrderBean>>, t: Throwable,
                    ) {
                        sendStatus(UIStatus.HIDE_LODING)
                        WriteErrorLogUtils.writeErrorLog(
                            t, "/YttSvr/app/sale/upSaleMasterTmp", map.toString(), t.message
                        )
                        Toaster.show("上传台桌数据失败：" + t.message)
                    }
                })
        }
    }

    //重新预打单
    fun ydPC(master: String) {
        if (TextUtils.isEmpty(master)) {
            Toaster.show("信息为空")
            return
        }
        val map = mutableMapOf<String, String>()
        // The reprint request is sent only through the PC client. When pcAlive is false the method
        // ends after the emptiness check without sending anything, and a successful reply triggers
        // no further action.
        if (YCYApplication.pcAlive) run {
            XLog.e("预打呵呵呵")
            map["tablemaster"] = master
            DishesHttpUtilPC.rePrint(map, object : Callback<PCRootDataBean<Any>> {
                override fun onResponse(
                    call: Call<PCRootDataBean<Any>>,
                    response: Response<PCRootDataBean<Any>>,
                ) {
                    val bean = response.body()
                    if (bean == null) {
                        Toaster.show("预打单失败")
                        return
                    }
                    if (!bean.isSuccess) Toaster.show(bean.message)
                }

                override fun onFailure(call: Call<PCRootDataBean<Any>>, t: Throwable) {
                    XLog.e("预打单失败：$map")
                    Toaster.show("预打单失败：${t.message}")
                }
            })
        }
    }

    /**
     * Fetches a table's current order by saleid and publishes it to placedOrderBean. An empty
     * saleid, including the default, returns without a request. The PC path sends the id as
     * tablemaster and the regular path sends it as saleid.
     */
    fun getTableInfo(saleid: String = "") {//台桌  saleid
        if (TextUtils.isEmpty(saleid)) return
        XLog.e("台桌 saleid = $saleid" + SpUtils.netMode)
        val map: MutableMap<String, String> = LinkedHashMap()
        if (YCYApplication.pcAlive) {
            map["tablemaster"] = saleid
            DishesHttpUtilPC.getTableInfoPC(
                map, object : Callback<PCRootDataBean<PlacedOrderBean>> {
                    override fun onResponse(
                        call: Call<PCRootDataBean<PlacedOrderBean>>,
                        response: Response<PCRootDataBean<PlacedOrderBean>>,
                    ) {
                        sendStatus(UIStatus.HIDE_LODING)
                        val bean = response.body()
                        if (bean == null) {
                            Toaster.show("获取PC台桌商品数据失败")
                            return
                        }
                        if (bean.isSuccess) {
                            // On the PC path success is published even when data is null, whereas
                            // the regular path below requires non-null data.
                            placedOrderBean.value = bean.data
                        } else Toaster.show(bean.message)
                    }

                    override fun onFailure(
                        call: Call<PCRootDataBean<PlacedOrderBean>>, t: Throwable,
                    ) {
                        sendStatus(UIStatus.HIDE_LODING)
                        Toaster.show("获取PC台桌数据失败：${t.message}")
                    }
                })
        } else {
            map["saleid"] = saleid
            DishesHttpUtil.getTableInfo(map, object : Callback<RootResponse<PlacedOrderBean>> {
                override fun onResponse(
                    call: Call<RootResponse<PlacedOrderBean>>,
                    response: Response<RootResponse<PlacedOrderBean>>,
                ) {

                    sendStatus(UIStatus.HIDE_LODING)
                    val response1: RootResponse<PlacedOrderBean>? = response.body()
                    if (response1 == null) {
                        Toaster.show("获取台桌商品数据失败")
                        return
                    }
                    if (response1.retcode == 0 && response1.data != null) {
                        placedOrderBean.value = response1.data
                    } else {
                        Toaster.show(response1.retmsg)
                    }
                }

                override fun onFailure(call: Call<RootResponse<PlacedOrderBean>>, t: Throwable) {
                    sendStatus(UIStatus.HIDE_LODING)
                    Toaster.show("获取台桌数据失败：" + t.message)
                }
            })
        }
    }

    /**
     * Sets or clears a table lock, with lockflag sent as text and defaulting to 0. It always uses
     * the regular client regardless of pcAlive. When retcode is 0 and data is non-null, the
     * returned order replaces the value in placedOrderBean.
     */
    fun postTableLock(tableid: String = "", lockflag: Int = 0) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["tableid"] = tableid
        map["lockflag"] = lockflag.toString()
        DishesHttpUtil.postTableLock(map, object : Callback<RootResponse<PlacedOrderBean>> {
            override fun onResponse(
                call: Call<RootResponse<PlacedOrderBean>>,
                response: Response<RootResponse<PlacedOrderBean>>,
            ) {
                sendStatus(UIStatus.HIDE_LODING)
                val response1 = response.body()
                if (response1 == null) {
                    Toaster.show("解锁台失败")
                    return
                }
                if (response1.retcode == 0 && response1.data != null) {
                    placedOrderBean.value = response1.data
                } else {
                    Toaster.show(response1.retmsg)
                }
            }

            override fun onFailure(call: Call<RootResponse<PlacedOrderBean>>, t: Throwable) {
                sendStatus(UIStatus.HIDE_LODING)
                Toaster.show("获取台桌数据失败：" + t.message)
            }
        })
    }

    /**
     * Queries a table's lock state. The reply has the same PlacedOrderBean shape and goes to the
     * same holder as table fetches, so observers of tableInfo receive it too.
     */
    fun getLockStatus(tableid: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["tableid"] = tableid
        DishesHttpUtil.getLockStatus(
            map, object : Callback<RootResponse<PlacedOrderBean>> {
                override fun onResponse(
                    call: Call<RootResponse<PlacedOrderBean>>,
                    response: Response<RootResponse<PlacedOrderBean>>,
                ) {
                    sendStatus(UIStatus.HIDE_LODING)
                    val response1 = response.body()
                    if (response1 == null) {
                        Toaster.show("获取台桌锁状态失败")
                        return
                    }
                    if (response1.retcode == 0 && response1.data != null) {
                        placedOrderBean.value = response1.data
                    } else {
                        Toaster.show(response1.retmsg)
                    }
                }

                override fun onFailure(call: Call<RootResponse<PlacedOrderBean>>, t: Throwable) {
                    sendStatus(UIStatus.HIDE_LODING)
                    Toaster.show("获取台桌锁状态失败：" + t.message)
                }
            })
    }

    /**
     * Read-only view of placedOrderBean, returning the same instance on every access.
     */
    val tableInfo: MutableResult<PlacedOrderBean>
        get() = placedOrderBean

    /*
    * minSalemoney 门市是否启用最小消费标识
    * servermoney 服务费
    * addamt 餐具费
    * downPrice 当前台已下单价格
    * */
    fun getMasterBean(
        tableInfo: TableInfoBean?,
        downPrice: DoubleArray,
        minSalemoney: Double = 0.0,
        servermoney: Double = 0.0,
        addamt: Double = 0.0,
        remark: String = ""
    ): MasterBean {
        // Builds the order header for the regular path. A null tableInfo returns a bare MasterBean
        // with none of the fields below set. downPrice needs at least four entries: index 1 is
        // added to the cart total, index 0 to the retail total and index 3 to the discount total.
        // The result of getTotalPrice is read at indices 0, 2 and 3.
        val masterbean = MasterBean()
        if (tableInfo == null) return masterbean
        // billtype 8 and status 1 are fixed for every header built here and in getMasterBeanPC.
        masterbean.billtype = 8
        masterbean.tablestatus = tableInfo.tablestatus
        masterbean.tableid = tableInfo.tableid
        masterbean.remark = remark
        if (tableInfo.tmp != null) {
            val tmp = tableInfo.tmp
            masterbean.billdate = tmp.billdate
            masterbean.saleid = tmp.saleid
            masterbean.id = tmp.id
            masterbean.serverid = tmp.serverid
            masterbean.servername = tmp.servername
            // A tmp bill number of exactly "temp" is replaced by a freshly generated billNo, and
            // localbillno always mirrors the final billno.
            masterbean.billno = if (tmp.billno == "temp") billNo else tmp.billno
            masterbean.localbillno = masterbean.billno
            XLog.e("提交时的tablecode  = " + tmp.tablecode)
        } else {
            masterbean.billdate = getCurrentDay()
            masterbean.billno = billNo
            masterbean.localbillno = masterbean.billno
        }
        // getTotalPrice reads the shared cart, so the amounts reflect the cart's contents at the
        // moment of this call.
        val totalPrice = getTotalPrice()

        XLog.e("落单购物车价格 = " + totalPrice[0] + "   已下单价格 = " + downPrice[1])
        // minSalemoney is only tested for zero versus nonzero. Example without a minimum spend:
        // cart 50, already ordered 30 and service fee 8 give amt 88. The tableware fee addamt is
        // not part of amt.
        if (minSalemoney == 0.0) {//是否启用最小消费
            masterbean.amt = add(add(totalPrice[0], downPrice[1]), servermoney)//已下单 +购物车  + 服务费   不含餐具费
            XLog.e("落单购物车价格2 = " + add(add(totalPrice[0], downPrice[1]), servermoney))
        } else {
            // With a minimum spend enabled, amt is calcLowMoney(tableInfo), plus the service fee
            // only when minsalesamtflag is 0. For example, a minimum of 100 with a fee of 8 gives
            // 108 for flag 0 and 100 otherwise.
            masterbean.amt = if (tableInfo.minsalesamtflag == 0) {
                val value = calcLowMoney(tableInfo)//最小消费
                add(value, servermoney)
            } else {
                val value = calcLowMoney(tableInfo)
                value
            }
        }
        masterbean.serviceamt = add(0.0, servermoney)// 服务费   不含餐具费
        // Example: a cart retail total of 60 and an ordered retail total of 40 give retailamt 100.
        // dscamt is built the same way from cart index 2 and downPrice index 3.
        masterbean.retailamt = add(totalPrice[3], downPrice[0])//落单的零售价格+已下单零售价格
        masterbean.sid = SpUtils.getSID
        masterbean.spid = SpUtils.getSPID
        masterbean.dscamt = add(totalPrice[2], downPrice[3])//优惠价格
        masterbean.addamt = addamt /*餐具费*/
        masterbean.cashid = SpUtils.getUserId
        masterbean.machno = SpUtils.getMachNo
        masterbean.status = 1
        // The finished header is serialized with Gson and written to both the log and the
        // error-log file on every call, even though no error occurred.
        val s = Gson().toJson(masterbean)
        XLog.e("MasterBean json = $s")
        WriteErrorLogUtils.writeErrorLog(null, "订单确认", "getMasterBean()", s)
        return masterbean
    }

    /*
     *minSalemoney 门市是否启用最小消费标识
     *servermoney 服务费
     *addamt 餐具费
     *downPrice 已下单价格
     **/
    fun getMasterBeanPC(
        tableInfo: TableInfoBean?,
        downPrice: DoubleArray,
        minSalemoney: Double = 0.0,
        servermoney: Double = 0.0,
        addamt: Double = 0.0,
        remark: String = ""
    ): MasterBean {
        // Builds the header for the PC path. Amounts follow the same rules as getMasterBean, and
        // the table's tmp record is also attached and filled with the computed totals. A null
        // tableInfo returns an empty MasterBean.
        val masterbean = MasterBean()
        if (tableInfo == null) return masterbean
        //订单价格
        val totalPrice = getTotalPrice()
        if (minSalemoney == 0.0) {//是否启用最小消费
            masterbean.amt = add(add(totalPrice[0], downPrice[1]), servermoney)//已下单 +购物车  + 服务费   不含餐具费
        } else {
            val value = calcLowMoney(tableInfo)//最小消费
            masterbean.amt = if (tableInfo.minsalesamtflag == 0) add(value, servermoney)
            else {
                value
            }
        }
        masterbean.serviceamt = add(0.0, servermoney)// 服务费   不含餐具费
        masterbean.retailamt = add(totalPrice[3], downPrice[0])//落单的零售价格+已下单零售价格
        masterbean.sid = SpUtils.getSID
        masterbean.spid = SpUtils.getSPID
        masterbean.dscamt = add(totalPrice[2], downPrice[3])//优惠价格
        // Unlike in getMasterBean, addamt is passed through add before it is stored.
        masterbean.addamt = add(0.0, addamt) /*餐具费*/
        masterbean.cashid = SpUtils.getUserId
        masterbean.machno = SpUtils.getMachNo
        //以下数据为TableInfoBean提供

        masterbean.billtype = 8
        masterbean.tablestatus = tableInfo.tablestatus
        masterbean.tableid = tableInfo.tableid
        masterbean.remark = remark
        if (tableInfo.tmp != null) {
            val tmp = tableInfo.tmp
            XLog.e("提交的数据 tmp vipno = " + tmp.vipno)
            // masterbean.tmp is the same object as tableInfo.tmp, so the remark, amt, tablename,
            // serviceamt and retailamt written next also change the caller's TableInfoBean.
            masterbean.tmp = tmp
            masterbean.tmp.remark = remark
            // This depends on amt, serviceamt and retailamt being computed above; moving this
            // block earlier would copy unset values into tmp.
            masterbean.tmp.amt = masterbean.amt
            val name = tableInfo.name
            // A null table name is sent as an empty string.
            masterbean.tmp.tablename = if (name == null) "" else name
            masterbean.tmp.serviceamt = masterbean.serviceamt
            masterbean.tmp.retailamt = masterbean.retailamt
            masterbean.billdate = tmp.billdate
            masterbean.saleid = tmp.saleid
            XLog.e("提交时的saleid  = " + tmp.saleid)
            masterbean.id = tmp.id
            masterbean.serverid = tmp.serverid
            masterbean.servername = tmp.servername
            masterbean.billno = if (tmp.billno == "temp") billNo else tmp.billno
            masterbean.localbillno = masterbean.billno
        } else {
            masterbean.billdate = getCurrentDay()
            masterbean.billno = billNo
            masterbean.localbillno = masterbean.billno
        }
        masterbean.status = 1
        val s = Gson().toJson(masterbean)
        XLog.e("PC MasterBean json = $s")
        WriteErrorLogUtils.writeErrorLog(null, "订单确认", "getMasterBean()", s)
        return masterbean
    }

    /*下单
       * saleid  台桌中的 saleid
       * */
    fun getDownOrderBean(tableInfo: TableInfoBean?, p: PlacedOrderBean?): List<DetailListBean> {
        // Turns every cart entry into a DetailListBean for a dine-in table and appends set-meal
        // child lines directly after their main line. Lines already ordered from p.newList are
        // appended at the end. Table fields come from tableInfo.tmp when it is present; otherwise
        // each line gets only a generated bill number.
        val beans: MutableList<DetailListBean> = ArrayList()
        var i: Int
        // seq continues after the last line of the existing order. If the last detail has seq 4,
        // new lines get 5; with a null p or an empty detailList they start at 1.
        if (p != null && p.detailList != null && p.detailList.size > 0) {
            i = p.detailList[p.detailList.size - 1].seq + 1
        } else {
            i = 1
        }
        // Lines follow the iteration order of getShoppingCartMap().values. The cart is only read
        // here and is left unchanged.
        for (bean in getShoppingCartMap().values) {
            val detailListBean = DetailListBean()
            detailListBean.spid = SpUtils.getSPID
            detailListBean.sid = SpUtils.getSID
            //菜品明细
            detailListBean.productState = 0
            detailListBean.setPrint(true)
            detailListBean.labelflag = bean.labelflag
            detailListBean.printflag = bean.printflag
            detailListBean.costprice = bean.inprice //成本
            detailListBean.opertype = bean.opertype  //操作类型
            detailListBean.operremark = bean.operRemark //=> 操作备注
            detailListBean.opername = SpUtils.getName() //=> 操作员
            detailListBean.operid = SpUtils.getUserId() //=> 操作ID
            detailListBean.operamt = bean.operamt
            detailListBean.productid = bean.productid
            detailListBean.productcode = bean.barcode
            detailListBean.productno = bean.code
            detailListBean.productname = bean.name
            detailListBean.typeid = bean.typeid
            detailListBean.typename = bean.typename
            XLog.e("分类名称 = " + bean.typename)
            detailListBean.unit = bean.unit
            XLog.e("上传规格名称 = " + detailListBean.spec)
            detailListBean.qty = bean.selectNum
            detailListBean.sellprice = bean.sellprice  //零售价
            detailListBean.sellclearflag = bean.sellclearflag
            detailListBean.stockqty = bean.stockqty
            XLog.e("赋值之前的沽清 sellclearflag =" + bean.sellclearflag + "   stockqty = " + bean.stockqty)
            // The stored discount is singleDiscount if it lies strictly between 0 and 100,
            // otherwise discount if that lies in the same range, otherwise 100. Example:
            // singleDiscount 0 and discount 85 give 85; both 0, or both 100, give 100.
            if (bean.singleDiscount > 0 && bean.singleDiscount < 100) {
                detailListBean.discount = bean.singleDiscount //商品的折扣
            } else if (bean.discount > 0 && bean.discount < 100) {
                detailListBean.discount = bean.discount //商品的折扣
            } else {
                detailListBean.discount = 100.0
            }
            XLog.e("赋值之后的折扣 discount =" + bean.discount)
            // This rramt is provisional; it is recomputed from rrprice, qty and cookaddamt near
            // the end of the loop body.
            detailListBean.rramt = bean.allSellPrice
            detailListBean.seq = i
            detailListBean.hangflag = bean.hangflag
            detailListBean.callflag = bean.callflag
            detailListBean.urgeflag = bean.urgeflag
            detailListBean.rrprice = bean.sellprice//零售单价
            detailListBean.remark = bean.singleRemark
            detailListBean.bagamt = bean.bagPrice
            // Cart entries without an onlyid get a fresh one from getonlyId, which is the
            // timestamp followed by seven random characters.
            if (bean.onlyid != null) {
                detailListBean.onlyid = bean.onlyid
            } else {
                detailListBean.onlyid = getonlyId()
            }
            detailListBean.propresentflag = bean.presentflag
            detailListBean.bagstatus = if (bean.isBag) 1 else 0 //打包
            detailListBean.setGive(bean.isGive)
            detailListBean.setBag(bean.isBag)
            detailListBean.bxxpxxflag = bean.bxxpxxflag
            detailListBean.cxmbillid = bean.cxmbillid
            detailListBean.cartKey = bean.cartKey
            detailListBean.specpriceflag = bean.specpriceflag
            detailListBean.bagamt = bean.bagPrice //打包价格
            detailListBean.jcmbillid = bean.jcmbillid
            detailListBean.setMealBean = bean.setMealBean //套餐菜品
            detailListBean.specBean = bean.specBean //规格菜品
            //商品所涉及的独立属性
            detailListBean.specflag = bean.specflag //是否为规格商品
            detailListBean.cookflag = bean.cookflag //是否为口味商品
            detailListBean.combflag = bean.combflag  //是否为套餐商品
            detailListBean.specpriceflag = bean.specpriceflag //价格模式标识
            detailListBean.minsaleflag = bean.minsaleflag
            XLog.e("下单商品类型 specflag = " + bean.specflag)
            XLog.e("下单商品类型 cookflag = " + bean.cookflag)
            XLog.e("下单商品类型 combflag = " + bean.combflag)
            // When a tmp record exists, each line takes its server and saleid from it and uses
            // tmp's billno unchanged, even when that is "temp". getMasterBean, by contrast,
            // replaces "temp" with a new number.
            if (tableInfo != null && tableInfo.tmp != null) {
                val tmp = tableInfo.tmp
                detailListBean.salesid = tmp.serverid
                detailListBean.salesname = tmp.servername

                XLog.e("菜品明细里的 saleid = " + tmp.saleid + " 菜品名称 = " + detailListBean.productname)
                detailListBean.saleid = tmp.saleid
                detailListBean.billno = tmp.billno
            } else {
                detailListBean.billno = billNo
            }
            val stringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(bean.singleRemark)) {
                stringBuilder.append(bean.singleRemark)
                stringBuilder.append(",")
            }
            if (!TextUtils.isEmpty(bean.disRemark)) {
                stringBuilder.append(bean.disRemark)
                stringBuilder.append(",")
            }
            if (!TextUtils.isEmpty(bean.giveRemark)) stringBuilder.append(bean.giveRemark)
            // A non-empty specid copies the cart's spec name and id and resets both price fields
            // to sellprice.
            if (!TextUtils.isEmpty(bean.specid)) {
                detailListBean.spec = bean.specname
                detailListBean.specid = bean.specid
                detailListBean.sellprice = bean.sellprice //零售价
                detailListBean.rrprice = bean.sellprice
            }

            //检验是否为 规格模式 多规格商品
            if (bean.specflag == 1 && bean.specBean != null) {
                val strings = getSpecPrice(bean)
                detailListBean.spec = strings[3]
                detailListBean.specid = strings[0]
                detailListBean.sellprice = strings[1].toDouble() //零售价
                detailListBean.rrprice = strings[1].toDouble()
            }

            //反选处理
            if (bean.cookflag == 1 || bean.isBag) {
                val cook = ShoppingCartUtil.getCook(bean)
                XLog.e("口味的长度 = " + cook.size)
                //存在打包商品，那么把其打包价格，累加进属性集合，然后再赋值给DetailListBean对象
                detailListBean.cookaddamt = add(
                    mul(bean.cookaddamt, detailListBean.qty), add(bean.ptypt1Price, bean.bagPrice)
                )

                val sb = StringBuilder()
                for (cookListBean in cook) {
                    if (!TextUtils.isEmpty(cookListBean.cooktext)) sb.append(cookListBean.cooktext)
                }
                detailListBean.cooklist = cook
                detailListBean.cooktext = sb.toString()
            }
            //判断是否存在称重商品
            detailListBean.weighflag = bean.weighflag  //是否是称重商品标识
            detailListBean.weighNum = bean.weighNum
            // For weighed items the unit price is multiplied by the weight, so price 20 with
            // weighNum 1.5 gives 30. weighNum itself is copied whatever weighflag holds.
            if (bean.weighflag == 1 && bean.weighNum > 0) {
                detailListBean.rrprice = mul(detailListBean.rrprice, bean.weighNum) //分量
            }
            // Exactly one of these branches applies. A gift replaces qty with zsNum and zeroes the
            // amount. isTC keeps the price and sets presentflag 2. A changed price sets sellprice,
            // presentprice and rrprice to cPrice, replacing any weighted price computed above.
            if (bean.isGive) {
                detailListBean.qty = bean.zsNum /*赠送数量赋值*/
                detailListBean.presentflag = 1
                detailListBean.presentid = bean.productid
                detailListBean.presentname = bean.name
                detailListBean.presentprice = 0.0
                detailListBean.rramt = 0.0
            } else if (bean.isTC) {
                detailListBean.subqty = bean.subqty
                detailListBean.presentflag = 2
            } else if (bean.isChangePrice) {
                detailListBean.sellprice = bean.cPrice
                detailListBean.presentprice = bean.cPrice
                detailListBean.rrprice = bean.cPrice
            } else {
                detailListBean.presentflag = 0
            }
            // isDis scales rrprice by singleDiscount percent and sets specpriceflag 4, so 30 at 80
            // becomes 24. In every other case specpriceflag is reset to 0, overwriting the value
            // copied from the cart.
            if (bean.isDis) {
                detailListBean.rrprice = mul(detailListBean.rrprice, bean.singleDiscount / 100)
                detailListBean.specpriceflag = 4 //价格标识：4：折扣
            } else {
                detailListBean.specpriceflag = 0
            }

            //bean.discount  大于0 小于 100 为折扣
            if (bean.rrprice > 0 && bean.discount > 0 && bean.discount < 100) {
                if (detailListBean.rrprice > bean.rrprice) {
                    detailListBean.discount = bean.discount
                    detailListBean.rrprice = bean.rrprice
                    detailListBean.specpriceflag = bean.specpriceflag
                }
            } else if (bean.rrprice > 0) {
                val switherprice = bean.discount == 0.0
                if (switherprice && detailListBean.rrprice > bean.rrprice) {
                    detailListBean.rrprice = bean.rrprice
                    detailListBean.specpriceflag = 3
                }
            }

            // The final amount is 0 for gifts and otherwise rrprice × qty + cookaddamt, for
            // example 24 × 2 + 3 = 51.
            if (bean.isGive) {
                detailListBean.rramt = 0.0
            } else detailListBean.rramt = add(mul(detailListBean.rrprice, detailListBean.qty), detailListBean.cookaddamt)
            // The line is added before its set-meal handling. Because the list holds the same
            // object, the combid, combflag and cookaddamt set next still appear in the result.
            beans.add(detailListBean)
            // Set-meal children from getSetMealInfo are modified in place. They are linked to the
            // main line through combid, which equals the main line's onlyid, and through
            // combproductid, and are appended right after it.
            if (bean.combflag == 1 && bean.setMealBean != null) {
                //  套餐菜品
                detailListBean.combid = detailListBean.onlyid  //套餐菜品主单id
                detailListBean.combflag = bean.combflag
                val setMealInfo = ShoppingCartUtil.getSetMealInfo(bean.setMealBean)

                // When children exist, the main line's cookaddamt is finally replaced by the
                // children's total plus bagPrice. This runs after the main rramt was computed, so
                // rramt is not recalculated from the new value. A null or empty child list changes
                // only combid and combflag.
                if (setMealInfo != null && setMealInfo.size > 0) {
                    var tcaddamt = 0.0
                    for (setMealChildBEan in setMealInfo) { //套餐子菜品
                        val setMealDetailListBean = setMealChildBEan
                        setMealDetailListBean.combid = detailListBean.onlyid
                        setMealDetailListBean.combproductid = bean.productid
                        if (setMealDetailListBean.onlyid != null) {
                            setMealDetailListBean.onlyid = setMealDetailListBean.onlyid
                        } else {
                            setMealDetailListBean.onlyid = getonlyId()
                        }

                        // Each child's cookaddamt becomes its own cookaddamt × the main line's qty
                        // + ptype1Price, and these values are summed into tcaddamt.
                        setMealDetailListBean.cookaddamt = add(
                            mul(setMealDetailListBean.cookaddamt, detailListBean.qty), setMealDetailListBean.ptype1Price
                        )
                        tcaddamt = add(tcaddamt, setMealDetailListBean.cookaddamt)

                        if (tableInfo != null && tableInfo.tmp != null) {
                            val tmp = tableInfo.tmp
                            setMealDetailListBean.salesid = tmp.serverid
                            setMealDetailListBean.salesname = tmp.servername
                            setMealDetailListBean.saleid = tmp.saleid //菜品明细
                            setMealDetailListBean.billno = tmp.billno
                        } else {
                            setMealDetailListBean.billno = billNo
                        }
                        beans.add(setMealDetailListBean)
                    }
                    //现在把所有的子单菜品价格相加，然后赋值给主单
                    detailListBean.cookaddamt = add(tcaddamt, bean.bagPrice) //子单总价 + 打包价格
                }
            }
        }
        // Already-ordered lines are appended after all new lines with productState 1. Each
        // parent's set-meal children from itemList follow it, unless the parent's opertype is 2.
        if (p != null) {  /*合并，补单*/
            if (p.newList != null && p.newList.size > 0) {
                for (bean in p.newList) { //已下单
                    bean.productState = 1 //1  已下单菜品
                    XLog.e("菜品明细里的1 saleid = " + bean.saleid + " 菜品名称 = " + bean.productname)
                    beans.add(bean)

                    val itemList = bean.itemList
                    if (bean.opertype != 2 && itemList != null) {  //套单的子单
                        for (detailListBean in itemList) {
                            detailListBean.productState = 1 //1  已下单菜品
                            XLog.e("菜品明细里的2 saleid = " + detailListBean.saleid + " 菜品名称 = " + detailListBean.productname)
                            beans.add(detailListBean)
                        }
                    }
                }
            }
        }
        // The whole list is logged and written to the error-log file as a trace of each order
        // confirmation.
        val s = Gson().toJson(beans)
        XLog.e("DownOrderBean json = $s")
        WriteErrorLogUtils.writeErrorLog(null, "订单确认", "DownOrderBean()", s)
        return beans
    }

    /*
     * 快餐 落单
     * */
    fun getFastFoodBean(mark: String): List<DetailListBean> {
        // Turns the cart into detail lines for a fast-food order, using mark as every line's
        // remark and setting productState 1. An empty cart returns an empty list. Pricing runs in
        // the same order as getDownOrderBean, with the differences noted below. No table data is
        // involved, so every line gets a newly built billNo.
        val beans: MutableList<DetailListBean> = ArrayList()
        //订单价格
        val shoppingCartMap = getShoppingCartMap()
        if (shoppingCartMap.size == 0) return beans
        for (bean in shoppingCartMap.values) {
            val detailListBean = DetailListBean()
            detailListBean.spid = SpUtils.getSPID
            detailListBean.sid = SpUtils.getSID
            detailListBean.labelflag = bean.labelflag
            detailListBean.costprice = bean.inprice //成本
            detailListBean.opertype = bean.opertype  //操作类型
            detailListBean.operremark = bean.operRemark //=> 操作备注
            detailListBean.operamt = bean.operamt
            detailListBean.productState = 1
            detailListBean.opername = SpUtils.getName() //=> 操作员
            detailListBean.operid = SpUtils.getUserId() //=> 操作ID
            detailListBean.jcmbillid = bean.jcmbillid
            detailListBean.productid = bean.productid
            detailListBean.productcode = bean.barcode
            detailListBean.productno = bean.code
            detailListBean.productname = bean.name
            detailListBean.typeid = bean.typeid
            detailListBean.typename = bean.typename
            detailListBean.unit = bean.unit
            // spec is first taken from getSpecName and is replaced further down for spec items.
            detailListBean.spec = getSpecName(bean)
            detailListBean.qty = bean.selectNum
            detailListBean.sellprice = bean.sellprice  //零售价
            if (bean.singleDiscount > 0 && bean.singleDiscount < 100) {
                detailListBean.discount = bean.singleDiscount //商品的折扣
            } else if (bean.discount > 0 && bean.discount < 100) {
                detailListBean.discount = bean.discount //商品的折扣
            } else {
                detailListBean.discount = 100.0
            }
            detailListBean.rramt = bean.allSellPrice
            detailListBean.printflag = bean.printflag
            detailListBean.mprice1 = bean.mprice1
            detailListBean.mprice2 = bean.mprice2
            detailListBean.mprice3 = bean.mprice3
            detailListBean.hangflag = bean.hangflag  //挂单标识
            detailListBean.callflag = bean.callflag  //是否叫起标识
            detailListBean.urgeflag = bean.urgeflag  //是否急起标识
            detailListBean.weighflag = bean.weighflag  //是否是称重商品标识
            detailListBean.rrprice = bean.sellprice//零售单价
            detailListBean.remark = mark   //菜品备注
            detailListBean.bagamt = bean.bagPrice
            detailListBean.setMealBean = bean.setMealBean //套餐菜品
            detailListBean.specBean = bean.specBean //规格菜品
            //商品所涉及的独立属性
            detailListBean.specflag = bean.specflag //是否为规格商品
            detailListBean.cookflag = bean.cookflag //是否为口味商品
            detailListBean.combflag = bean.combflag  //是否为套餐商品
            detailListBean.specpriceflag = bean.specpriceflag //价格模式标识
            // Uses the same id rule as the dine-in path: the cart's onlyid is kept if present,
            // otherwise one is generated.
            detailListBean.onlyid = if (bean.onlyid != null) bean.onlyid else getonlyId()
            detailListBean.setGive(bean.isGive)
            detailListBean.propresentflag = bean.presentflag
            detailListBean.bagstatus = if (bean.isBag) 1 else 0 //是否为打包商品
            detailListBean.setBag(bean.isBag)
            detailListBean.billno = billNo
            detailListBean.setGive(bean.isGive)
            detailListBean.bxxpxxflag = bean.bxxpxxflag
            detailListBean.cxmbillid = bean.cxmbillid
            detailListBean.cartKey = bean.cartKey
            detailListBean.specpriceflag = bean.specpriceflag
            detailListBean.minsaleflag = bean.minsaleflag
            detailListBean.typename = bean.typename
            detailListBean.sellclearflag = bean.sellclearflag
            detailListBean.stockqty = bean.stockqty

            // Unlike the dine-in path, specflag 1 alone triggers getSpecPrice, without checking
            // specBean for null.
            if (bean.specflag == 1) {
                val strings = getSpecPrice(bean)
                detailListBean.spec = strings[3]
                detailListBean.specid = strings[0]
                detailListBean.sellprice = strings[1].toDouble() //零售价
                detailListBean.rrprice = strings[1].toDouble() //零售单价
            }
            //反选处理
            if (bean.cookflag == 1 || bean.isBag) {
                val cook = ShoppingCartUtil.getCook(bean)
                //存在打包商品，那么把其打包价格，累加进属性集合，然后再赋值给DetailListBean对象
                detailListBean.cookaddamt = add(
                    mul(bean.cookaddamt, detailListBean.qty), add(bean.ptypt1Price, bean.bagPrice)
                )
                detailListBean.cooklist = cook
            }
            //判断是否存在称重商品
            if (bean.weighflag == 1 && bean.weighNum > 0) {
                detailListBean.weighNum = bean.weighNum
                detailListBean.rrprice = mul(detailListBean.rrprice, bean.weighNum) //分量
            }

            if (bean.isGive) {
                detailListBean.qty = bean.zsNum /*赠送数量赋值*/
                detailListBean.presentflag = 1
                detailListBean.presentid = bean.productid
                detailListBean.presentname = bean.name
                detailListBean.presentprice = 0.0
                detailListBean.rramt = 0.0
            } else if (bean.isTC) {
                detailListBean.subqty = bean.subqty
                detailListBean.presentflag = 2
            } else if (bean.isChangePrice) {
                detailListBean.rrprice = bean.cPrice
                detailListBean.sellprice = bean.cPrice
                detailListBean.presentprice = bean.cPrice
            } else {
                detailListBean.presentflag = 0
            }

            if (bean.isDis) {
                XLog.e("结账打折 = " + detailListBean.rrprice + " ---- " + detailListBean.rrprice * bean.singleDiscount + "重量" + bean.weighNum)
                detailListBean.rrprice = mul(detailListBean.rrprice, bean.singleDiscount / 100)
                detailListBean.specpriceflag = 4 //价格标识：4：折扣
            } else {
                detailListBean.specpriceflag = 0
            }
            //bean.discount  大于0 小于 100 为折扣
            if (bean.rrprice > 0 && bean.discount > 0 && bean.discount < 100) {
                if (detailListBean.rrprice > bean.rrprice) {
                    detailListBean.discount = bean.discount
                    detailListBean.rrprice = bean.rrprice
                    detailListBean.specpriceflag = bean.specpriceflag
                }
            } else if (bean.rrprice > 0 && bean.specpriceflag == 3 && detailListBean.rrprice > bean.rrprice) {
                detailListBean.rrprice = bean.rrprice
                detailListBean.specpriceflag = 3
            }
            if (bean.isGive) {
                detailListBean.rramt = 0.0
            } else detailListBean.rramt = add(mul(detailListBean.rrprice, detailListBean.qty), detailListBean.cookaddamt)
            XLog.e("结账总价 = " + detailListBean.rramt)

            beans.add(detailListBean)
            if (bean.combflag == 1 && bean.setMealBean != null) {
                //  套餐菜品
                detailListBean.combid = detailListBean.onlyid  //套餐菜品主单id
                detailListBean.combflag = bean.combflag
                val setMealInfo = ShoppingCartUtil.getSetMealInfo(bean.setMealBean)

                if (setMealInfo != null && setMealInfo.size > 0) {
                    var tcaddamt = 0.0
                    for (setMealChildBEan in setMealInfo) { //套餐子菜品
                        val setMealDetailListBean = setMealChildBEan
                        setMealDetailListBean.combid = detailListBean.onlyid
                        setMealDetailListBean.combproductid = bean.productid
                        if (setMealDetailListBean.onlyid != null) {
                            setMealDetailListBean.onlyid = setMealDetailListBean.onlyid
                        } else {
                            setMealDetailListBean.onlyid = getonlyId()
                        }

                        // Children's cookaddamt is left unchanged here; only the scaled value,
                        // child cookaddamt × main qty + ptype1Price, is added to tcaddamt.
                        // Example: a child at 2 with qty 3 and ptype1Price 1 adds 7.
                        tcaddamt = add(
                            tcaddamt,
                            add(mul(setMealDetailListBean.cookaddamt, detailListBean.qty), setMealDetailListBean.ptype1Price)
                        )
                        // Children take billNo too, and no tmp-based server or saleid fields are
                        // set on them.
                        setMealDetailListBean.billno = billNo
                        beans.add(setMealDetailListBean)
                    }
                    //现在把所有的子单菜品价格相加，然后赋值给主单
                    detailListBean.cookaddamt = add(tcaddamt, bean.bagPrice) //子单总价 + 打包价格
                }
            }
        }
        val s = Gson().toJson(beans)
        XLog.e("DownOrderBean json = $s")
        WriteErrorLogUtils.writeErrorLog(null, "订单确认", "DownOrderBean()", s)
        return beans
    }

    /**
     * 单号：编码-机号-日期-4位流水号
     */
    private val billNo: String
        get() {
            // The format is code-machno-day-serial. The serial is the stored serial number plus
            // one, left-padded with zeros to four digits: a stored 6 gives 0007, and a stored
            // 12345 gives 12346, neither padded nor cut. The getter writes nothing back, so reads
            // give the same number as long as the stored serial does not change.
            val builder = StringBuilder(SpUtils.getCode)
            builder.append("-")
            builder.append(SpUtils.getMachNo)
            builder.append("-")
            builder.append(SpUtils.getCurrentDay)
            builder.append("-")
            var serialNum = (SpUtils.getSerialNum + 1).toString()
            while (serialNum.length < 4) {
                serialNum = "0$serialNum"
            }
            builder.append(serialNum)
            XLog.e("json 生成的单号 = $builder")
            return builder.toString()
        }

    /**
     * Returns the timestamp string followed by the stored serial plus one, padded to six digits; a
     * stored 41 appends 000042.
     */
    private fun getRandom6(): String {
        val timeStamp = TimeUtils.getTimeStampString().toString()
        var serialNum = (SpUtils.getSerialNum + 1).toString()
        while (serialNum.length < 6) {
            serialNum = "0$serialNum"
        }
        XLog.e("主单id = $timeStamp$serialNum")
        return timeStamp + serialNum
    }

    companion object {
        /**
         * Updates the open table record. Null arguments become empty strings, and ywtype is fixed
         * to 2 for the regular request. On the PC path the map is used only for error logging: the
         * vip fields are written into tableInfo.tmp and the whole TableInfoBean is sent as
         * fastjson JSON inside a PCTableChangeVTO, so the other arguments are not sent there.
         */
        @JvmStatic
        fun updateMasterTmp(
            tableInfo: TableInfoBean,
            tableid: String? = "",
            saleid: String? = "",
            remark: String? = "",
            personnum: String? = "",
            tablecode: String? = "",
            unitableid: String? = "",
            serverid: String? = "",
            servername: String? = "",
            vipid: String? = "",
            vipno: String? = "",
            vipname: String? = "",
            vipmobile: String? = "",
            listener: OnResultListener<RootResponse<Any>>
        ) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["tableid"] = tableid ?: ""
            map["saleid"] = saleid ?: ""
            map["remark"] = remark ?: ""
            map["personnum"] = personnum ?: ""
            map["tablecode"] = tablecode ?: ""
            map["unitableid"] = unitableid ?: ""
            map["serverid"] = serverid ?: ""
            map["servername"] = servername ?: ""
            map["vipid"] = vipid ?: ""
            map["vipno"] = vipno ?: ""
            map["vipname"] = vipname ?: ""
            map["vipmobile"] = vipmobile ?: ""
            map["ywtype"] = "2"
            XLog.e("tableid = $tableid")
            XLog.e("saleid = $saleid")
            if (YCYApplication.pcAlive) {
                if (tableInfo.tmp != null) {
                    tableInfo.tmp.setVipid(vipid)
                    tableInfo.tmp.setVipno(vipno)
                    tableInfo.tmp.setVipmobile(vipmobile)
                    tableInfo.tmp.setVipname(vipname)
                }
                val tableChangeVTO = PCTableChangeVTO()
                tableChangeVTO.setMasterTmpDto(tableInfo)
                // fastjson serializes this request body, while Gson is used elsewhere in this
                // class only for the log dumps.
                val json = JSON.toJSONString(tableChangeVTO)
                DishesHttpUtilPC.updateMasterTmpPC(
                    json, object : Callback<PCRootDataBean<Any>> {
                        override fun onResponse(
                            call: Call<PCRootDataBean<Any>>,
                            response: Response<PCRootDataBean<Any>>,
                        ) {
                            val bean = response.body()
                            if (bean == null) {
                                Toaster.show("修改台桌信息失败")
                                return
                            }
                            if (bean.isSuccess) {
                                // PC success reports a new, empty RootResponse rather than the
                                // server's body.
                                listener.onResult(RootResponse<Any>())
                            } else Toaster.show(bean.message)
                        }

                        // On both paths, failures and error replies only toast; the listener is
                        // not called in either case.
                        override fun onFailure(call: Call<PCRootDataBean<Any>>, t: Throwable) {
                            WriteErrorLogUtils.writeErrorLog(t, "updateMasterTmpPC", map.toString(), t.message)
                            Toaster.show("修改台桌信息失败：${t.message}")
                        }
                    }
                )
            } else {
                DishesHttpUtil.updateMasterTmp(map, object : Callback<RootResponse<Any>> {
                    override fun onResponse(
                        call: Call<RootResponse<Any>>,
                        response: Response<RootResponse<Any>>,
                    ) {
                        val response1 = response.body()
                        if (response1 == null) {
                            Toaster.show("修改台桌信息失败")
                            return
                        }
                        if (response1.retcode == 0) {
                            listener.onResult(response1)
                        } else {
                            Toaster.show(response1.retmsg)
                        }
                    }

                    override fun onFailure(call: Call<RootResponse<Any>>, t: Throwable) {
                        WriteErrorLogUtils.writeErrorLog(t, "updateMasterTmp", map.toString(), t.message)
                        Toaster.show("修改台桌信息失败：" + t.message)
                    }
                })
            }
        }

        /**
         * Sets the hang, call and urge flags for every line of a sale at once, each sent as text
         * and defaulting to 0. On retcode 0 the listener gets retmsg, or an empty string when
         * retmsg is null.
         */
        @JvmStatic
        fun updateAllDetailSign(
            saleid: String, hangflag: Int = 0, callflag: Int = 0, urgeflag: Int = 0,
            onSureListener: OnResultListener<String>,
        ) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["saleid"] = saleid //订单表流水id	*
            map["hangflag"] = hangflag.toString()
            map["callflag"] = callflag.toString()
            map["urgeflag"] = urgeflag.toString()
            DishesHttpUtil.updateAllDetailSign(
                map, object : Callback<RootResponse<Any>> {
                    override fun onResponse(
                        call: Call<RootResponse<Any>>,
                        response: Response<RootResponse<Any>>,
                    ) {
                        val response1 = response.body()
                        if (response1 == null) {
                            Toaster.show("更新菜品标识失败")
                            return
                        }
                        if (response1.retcode == 0) {
                            onSureListener.onResult(response1.retmsg ?: "")
                        } else {
                            Toaster.show(response1.retmsg)
                        }
                    }

                    override fun onFailure(call: Call<RootResponse<Any>>, t: Throwable) {
                        Toaster.show("更新菜品标识失败：" + t.message)
                    }
                }
            )
        }

        /**
         * Listener-based twin of the instance getTableInfo. It always uses the regular client and
         * does not check for an empty saleid. Success requires retcode 0 and non-null data.
         */
        @JvmStatic
        fun getTableInfo(
            saleid: String = "", listener: OnResultListener<PlacedOrderBean>,
        ) { //台桌  saleid
            XLog.e("saleid = $saleid")
            val map: MutableMap<String, String> = LinkedHashMap()
            map["saleid"] = saleid
            DishesHttpUtil.getTableInfo(map, object : Callback<RootResponse<PlacedOrderBean>> {
                override fun onResponse(
                    call: Call<RootResponse<PlacedOrderBean>>,
                    response: Response<RootResponse<PlacedOrderBean>>,
                ) {
                    val response1 = response.body()
                    if (response1 == null) {
                        Toaster.show("获取台桌商品数据失败")
                        return
                    }
                    if (response1.retcode == 0 && response1.data != null) {
                        listener.onResult(response1.data)
                    } else {
                        Toaster.show(response1.retmsg)
                    }
                }

                override fun onFailure(call: Call<RootResponse<PlacedOrderBean>>, t: Throwable) {
                    Toaster.show("获取台桌数据失败：" + t.message)
                }
            })
        }

        /**
         * Only netMode 2 queries the server; any other mode delivers an empty ReasonList. That
         * result is launched on the IO dispatcher and switched to Main before the listener runs,
         * so the callback is asynchronous in both branches.
         */
        @JvmStatic
        fun getRemarkList(typeid: String = "01", listener: OnResultListener<ReasonList>) {
            if (SpUtils.netMode != 2) {
                // 非网络模式下不请求接口
                MainScope().launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        listener.onResult(ReasonList())
                    }
                }
            } else {
                XLog.e("typeid = $typeid")
                val map: MutableMap<String, String> = LinkedHashMap()
                // Asks for page 1 with page size 100 of remarks that are not stopped, for the
                // remark type typeid, which defaults to "01".
                map["spid"] = SpUtils.getSPID.toString() //门市流水id
                map["stopflag"] = "0" // 是否停用
                map["page"] = "1" //当前页
                map["pagesize"] = "100" //每页记录数
                map["typeid"] = typeid //类别流水id（备注类别）
                DishesHttpUtil.getReasonList(map, object : Callback<RootResponse<ReasonList>> {
                    override fun onResponse(call: Call<RootResponse<ReasonList>>, response: Response<RootResponse<ReasonList>>) {
                        // A missing body and missing data both end in a toast without a listener
                        // call.
                        val reasonList = response.body()?.data
                        if (reasonList == null) {
                            Toaster.show("获取备注失败")
                            return
                        }
                        listener.onResult(reasonList)
                    }

                    override fun onFailure(call: Call<RootResponse<ReasonList>>, t: Throwable) {
                        Toaster.show("获取备注失败：" + t.message)
                    }
                })
            }
        }

        /**
         * Per-line version of updateAllDetailSign: onlyid selects the line within the sale, and
         * printtype and printalltype default to -1. Replies are handled the same way.
         */
        @JvmStatic
        fun updateDetailSign(
            saleid: String,
            onlyid: String,
            hangflag: Int = 0,
            callflag: Int = 0,
            urgeflag: Int = 0,
            printtype: Int = -1,
            printalltype: Int = -1,
            onSureListener: OnResultListener<String>
        ) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["saleid"] = saleid //订单表流水id	*
            map["hangflag"] = hangflag.toString()
            map["callflag"] = callflag.toString()
            map["urgeflag"] = urgeflag.toString()
            map["onlyid"] = onlyid
            map["printtype"] = printtype.toString()//补打单机类型
            map["printalltype"] = printalltype.toString()//补打单机类型
            DishesHttpUtil.updateDetailSign(
                map, object : Callback<RootResponse<Any>> {
                    override fun onResponse(
                        call: Call<RootResponse<Any>>,
                        response: Response<RootResponse<Any>>,
                    ) {
                        val response1 = response.body()
                        if (response1 == null) {
                            Toaster.show("更新菜品标识失败")
                            return
                        }
                        if (response1.retcode == 0) {
                            onSureListener.onResult(response1.retmsg ?: "")
                        } else {
                            Toaster.show(response1.retmsg)
                        }
                    }

                    override fun onFailure(call: Call<RootResponse<Any>>, t: Throwable) {
                        Toaster.show("更新菜品标识失败：" + t.message)
                    }
                }
            )
        }

        /**
         * 会员
         */
        @JvmStatic
        fun upMember(tableInfo: TableInfoBean? = null, m: MemberDetailsBean.ListBean?) {
            // Acts only for store model STORE_MODEL_TYPE_2 and a table that has a tmp record; in
            // every other case it does nothing. It copies the member's vip fields into tmp, or
            // blanks them when m is null, then pushes the record through updateMasterTmp with
            // tmp's current values.
            if (SpUtils.currentStoremodel == SpUtils.STORE_MODEL_TYPE_2) {
                if (tableInfo != null) {
                    val tmpBean = tableInfo.tmp

                    if (tmpBean != null) {
                        //会员
                        if (m != null) {
                            // Null member fields are stored as empty strings.
                            tmpBean.vipid = m.vipid ?: ""
                            tmpBean.vipname = m.vipname ?: ""
                            tmpBean.vipno = m.vipno ?: ""
                            tmpBean.vipmobile = m.mobile ?: ""
                        } else {
                            tmpBean.vipid = ""
                            tmpBean.vipname = ""
                            tmpBean.vipno = ""
                            tmpBean.vipmobile = ""
                        }

                        updateMasterTmp(
                            tableInfo,
                            tableid = tableInfo.tableid,
                            saleid = tmpBean.saleid,
                            remark = tmpBean.remark,
                            personnum = tmpBean.personnum.toString(),
                            tablecode = tmpBean.tablecode,
                            unitableid = tableInfo.tmp!!.unitableid,
                            serverid = tmpBean.serverid,
                            servername = tmpBean.servername,
                            vipid = tmpBean.vipid,
                            vipno = tmpBean.vipno,
                            vipname = tmpBean.vipname,
                            vipmobile = tmpBean.vipmobile,
                            listener = object : OnResultListener<RootResponse<Any>> {
                                // On the regular path updateMasterTmp calls this listener only for
                                // retcode 0, so this check shows nothing for replies from that
                                // path.
                                override fun onResult(t: RootResponse<Any>?) {
                                    if (t != null && t.retcode != 0) Toaster.show(t.retmsg)
                                }

                                override fun onFailure(code: Int, text: String) {}
                            })

                    }
                }
            }
        }

        /**
         * Sends the stock-warning products as a single string field, warnproducts. Any non-null
         * body is passed on without checking a return code. Unlike most helpers here, a network
         * failure also reaches the listener's onFailure, carrying the message or, if that is null,
         * the throwable's text.
         */
        @JvmStatic
        fun updateQtywarnPro(
            listString: String, onSureListener: OnResultListener<RootDataListBean<Any>>
        ) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["warnproducts"] = listString
            DishesHttpUtil.updateQtywarnPro(map, object : Callback<RootDataListBean<Any>> {
                override fun onResponse(
                    call: Call<RootDataListBean<Any>>,
                    response: Response<RootDataListBean<Any>>,
                ) {
                    val body = response.body()
                    if (body == null) {
                        Toaster.show("更新库存预警失败")
                        return
                    }
                    onSureListener.onResult(body)
                }

                override fun onFailure(call: Call<RootDataListBean<Any>>, t: Throwable) {
                    Toaster.show("更新库存预警失败：" + t.message)
                    onSureListener.onFailure(text = t.message ?: t.toString())
                }
            })
        }

        /**
         * Fetches the required dishes for an area and type, both passed straight to the client.
         * Any non-null body goes to the listener, while failures only toast.
         */
        @JvmStatic
        fun yxMust(
            areaid: String = "",
            type: String = "",
            onSureListener: OnResultListener<RootDataListBean<MustBean>>
        ) {
            DishesHttpUtil.yxMust(areaid,type, object : Callback<RootDataListBean<MustBean>> {
                override fun onResponse(
                    call: Call<RootDataListBean<MustBean>>,
                    response: Response<RootDataListBean<MustBean>>,
                ) {
                    val body = response.body()
                    if (body == null) {
                        Toaster.show("获取必选菜品失败")
                        return
                    }
                    onSureListener.onResult(body)
                }

                override fun onFailure(call: Call<RootDataListBean<MustBean>>, t: Throwable) {
                    Toaster.show("获取必选菜品失败：" + t.message)
                }
            })
        }

        /**
         * 随机获取长度为 length 的字符串
         *
         * @param length 要获取的字符串长度
         * @return
         */
        @JvmStatic
        fun getRandomString(length: Int): String {
            // Each character is drawn independently from the 36 lowercase letters and digits. A
            // length of zero or less returns an empty string, and the result is logged as well.
            val str = "abcdefghijklmnopqrstuvwxyz0123456789"
            val random = Random()
            val sb = StringBuffer()
            if (length > 0) {
                for (i in 0 until length) {
                    sb.append(str[random.nextInt(str.length)])
                }
            }
            XLog.e("getRandomString: $sb")
            return sb.toString()
        }

        /**
         * Builds an id from the current time in milliseconds followed by seven random characters,
         * so a 13-digit timestamp gives a 20-character id. Two calls in the same millisecond
         * differ only in the random part.
         */
        @JvmStatic
        fun getonlyId(): String {
            val cal: Calendar = Calendar.getInstance()
            val timesum: Long = cal.timeInMillis
            var TS: String = timesum.toString()
            //7位随机字符
            TS = TS + getRandomString(7)
            return TS
        }
    }
}
