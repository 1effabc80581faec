/*
 * Computes table service fees and the amount still missing from a table's minimum spend, all from
 * a TableInfoBean, with sums done through the Arith and CalcUtils helpers. calcTableServiceMoney
 * picks its formula from servicetype; type 3 bills hours elapsed since the bill date, found
 * through getInterval and dateToStamp. calcLowMoney derives the minimum spend from lowtype. Both
 * getMinSalemoney variants subtract the counted item totals from that minimum, adding the service
 * fee to those totals first when minsalesamtflag is 1. Each item's price is the second element
 * returned by ShoppingCartUtil.getDownMemberPrice for the given member.
 */
package com.pelrenia.catering.util

import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.elvishew.xlog.XLog
import java.text.ParseException
import java.text.SimpleDateFormat

object GetServiceAmountUtils {

    /**
     * 统一提供一个服务费计算的入口
     * 根据不同的服务费类型
     * 可以使用 @JvmStatic 来能让方法支持静态的调用
     */
    @JvmStatic
    fun calcTableServiceMoney(bean: TableInfoBean, salemoney: Double): Double {
        var money = 0.0
        // Type 0 means no service fee, so it returns before the when; any value other than 0 to 3
        // falls to the per-person branch.
        if (bean.servicetype == 0) return 0.0
        when (bean.servicetype) {
            // Percentage of the pre-discount amount: salemoney 200 with serviceamt 10 gives 200 *
            // 10 / 100 = 20.
            1 -> {
                //按照折前价的百分比计算
                money = Arith.add(
                    money,
                    CalcUtils.multiplyV2(salemoney, bean.serviceamt)
                        .toDouble() / 100
                )
            }
            2 -> {
                //按照固定价格
                money = Arith.add(money, bean.serviceamt)
            }

            3 -> {
                //按照小时
                try {
                    //需要单独处理
                    if (null == bean.tmp) {
                        return Arith.add(money, 0.0)
                    }
                    val createtime = bean.tmp.billdate
                    val interval = getInterval(createtime)
                    XLog.e("小时 = $createtime")
                    XLog.e("小时 = $interval")
                    // Whole hours elapsed, plus one more when the leftover minutes reach
                    // excesstime: 2h50m with excesstime 30 gives hour 2, leftover 50 >= 30, so 3
                    // hours are billed.
                    val millisecondPerHour = 1000 * 60 * 60
                    //默认时间
                    var hour = interval / millisecondPerHour
                    //取余数来获取小时计算
                    val remainder = interval % 3600000
                    //换算为分钟
                    val minutes = remainder / 1000 / 60
                    //大于规定的分钟
                    if (minutes >= bean.excesstime) {
                        hour += 1
                    }
                    XLog.e("小时 = " + hour)
                    money = Arith.mul(hour.toDouble(), bean.serviceamt)
                } catch (e: ParseException) {
                    //解析时间异常时间提示
                    WriteErrorLogUtils.writeErrorLog(
                        e.cause,
                        "获取台桌服务费异常",
                        "createtime = " + bean.updatetime,
                        ""
                    )
                }
            }
            else -> {
                //按照人数*价格
                money = Arith.mul(bean.person, bean.serviceamt)
            }
        }
        // Still 0.0 when parsing the bill date failed in the hourly branch, since the catch only
        // logs.
        return money

    }

    /**
     * 计算 低消
     *
     * @param bean 这里需要传入一个 bean
     */
    @JvmStatic
    fun calcLowMoney(bean: TableInfoBean): Double {
        var money = 0.0
        // lowtype 1 is a fixed amount per table, 2 is lowamt times the person count; any other
        // lowtype yields 0.0.
        when (bean.lowtype) {
            1 -> {
                //按照每桌固定的价格
                money = bean.lowamt
            }
            2 -> {
                money = Arith.add(money, Arith.mul(bean.lowamt, bean.person))
            }
        }
        XLog.e("低消金额总价格 = $money")
        return Arith.add(0.0, money)
    }


    /**
     * 获取点单页面商品进行低消计算处理
     *
     * @param bean         桌台实体
     * @param member       会员实体
     * @param orderList    商品List列表
     * @param servicemoney 当前商品/套餐的金额
     * @return 返回的是还差多少的低消 服务费
     */
    @Synchronized
    @JvmStatic
    fun getMinSalemoney(
        bean: TableInfoBean,
        orderList: List<DetailListBean>,
        servicemoney: Double,
        member: MemberDetailsBean.ListBean?
    ): Double {
        val lowMoney = calcLowMoney(bean)
        // No minimum spend is configured, so nothing can be owed and the items are not summed.
        if (lowMoney == 0.0) return 0.0
        var price = 0.0

        for (detailsBean in orderList) {
            // Skips items with presentflag 2, items whose qty minus subqty is zero, and items
            // whose minsaleflag is 0.
            if (detailsBean.presentflag == 2 || detailsBean.qty - detailsBean.subqty == 0.0) continue
            if (detailsBean.minsaleflag == 0) continue
            XLog.e("菜品计入低消 = " + detailsBean.productname)
            //获取折后价格
            price = Arith.add(ShoppingCartUtil.getDownMemberPrice(detailsBean, member)[1], price)
        }
        XLog.e("低消的商品总价格 = $price")
        XLog.e("低消价格 = $lowMoney")
        var minsalemony = 0.0
        // Example: lowMoney 500, counted items 380, servicemoney 50; with flag 1 the shortfall is
        // 500 - 430 = 70, otherwise 500 - 380 = 120; a total at or above lowMoney leaves 0.
        if (bean.minsalesamtflag == 1) {
            //计入服务费
            val minlow = Arith.add(servicemoney, price)
            XLog.e("低效 1 = $minlow")
            if (minlow < lowMoney) {
                minsalemony = Arith.sub(lowMoney, minlow)
                XLog.e("低效 2 = $minsalemony")
            }

        } else {
            //不计入服务费
            if (price < lowMoney) {
                minsalemony = Arith.sub(lowMoney, price)
                XLog.e("低效 3=  $minsalemony")
            }
        }
        XLog.e("低消服务费还差 = $minsalemony")
        return Arith.add(0.0, minsalemony)
    }

    /**
     * 计算低消还差的金额，只统计计入低消的商品
     */
    @JvmStatic
    fun getMinSalemoneyList(
        bean: TableInfoBean,
        orderList: List<DetailListBean>,
        servicemoney: Double,
        member: MemberDetailsBean.ListBean?
    ): Double {
        // Unlike getMinSalemoney, this variant does not return early on a zero minimum, counts
        // only items whose minsaleflag is exactly 1 without checking presentflag or the remaining
        // quantity, and adds with CalcUtils rather than Arith.
        val lowMoney = calcLowMoney(bean)
        var price = 0.0
        for (detailsBean in orderList) {
            if (detailsBean.minsaleflag == 1) {
                price = CalcUtils.add3(ShoppingCartUtil.getDownMemberPrice(detailsBean, member)[1], price)
            }
        }
        XLog.e("低消的商品总价格 = $price")
        XLog.e("低消价格 = $lowMoney")
        var minsalemony = 0.0
        if (bean.minsalesamtflag == 1) {
            //计入服务费
            val minlow = CalcUtils.add3(servicemoney, price)
            if (minlow < lowMoney) {
                minsalemony = CalcUtils.sub3(lowMoney, minlow)
            }
        } else {
            //不计入服务费
            if (price < lowMoney) {
                minsalemony = CalcUtils.sub3(lowMoney, price)
            }
        }
        XLog.e("低消还差 = $minsalemony")
        return minsalemony
    }


    /**
     * 获取当前时间与传入时间之间的毫秒差
     *
     * @param time 格式为 yyyy-MM-dd HH:mm:ss 的时间字符串
     */
    @Throws(ParseException::class)
    private fun getInterval(time: String): Long {
        // Milliseconds from the parsed bill time to now; a bill time in the future gives a
        // negative value.
        val currentTime = System.currentTimeMillis()
        XLog.e("当前毫秒值 = $currentTime")
        //时间转成时间戳(毫秒)
        val tradingDate = dateToStamp(time)
        XLog.e("当前商品毫秒值 = $tradingDate")
        //获取毫秒值
        return currentTime - tradingDate
    }


    /**
     * 将时间转换为时间戳
     */
    @Throws(ParseException::class)
    fun dateToStamp(s: String): Long {
        // The format uses the device's default time zone and locale, so the stamp depends on
        // device settings; text that does not match the pattern raises ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = simpleDateFormat.parse(s)
        return date.time
    }
}
