/*
 * Builds receipt numbers as code-machine-day-serial and reads this device's latest payment flow,
 * which getNextBillNo can take to find the day's next serial.
 */
package com.pelrenia.catering.util

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayFlow

/**
 * 小票号：编码-机号-日期(yyMMdd，登录时记下的营业日)-4位流水号，与下单的单号同一格式。
 * 流水号按天重新开始
 */
object BillUtils {

    /** 本机最后一条支付流水（没有时为 null） */
    fun saleFlowBean(): PayFlow? = DbManager.db.getPayFlowDao().getLastPayFlowData()

    /**
     * 下一个小票号：当天已用的最大流水号加一。已用的号取自登录时记下的流水号、
     * 最后一条支付流水的单号、登录或结账记下的最大单号（billNoMax）；别的日期的单号不算
     */
    fun getNextBillNo(last: PayFlow?): String {
        val prefix = "${SpUtils.getCode}-${SpUtils.getMachNo}-${SpUtils.getCurrentDay}-"
        // Only numbers with this exact prefix count, so other days or devices drop out, and a
        // non-numeric tail is skipped.
        val used = listOfNotNull(last?.billno, SpUtils.billNoMax())
            .filter { it.startsWith(prefix) }
            .mapNotNull { it.substring(prefix.length).toIntOrNull() }
        // Example: stored serial 3, last bill ending 0007, billNoMax ending 0005 gives 7 + 1, so
        // 0008.
        val serial = (used + SpUtils.getSerialNum).max() + 1
        return prefix + serial.toString().padStart(4, '0')
    }

    /** 新的销售 id：时间戳加 6 位流水号 */
    fun getSaleId(): String = TimeUtils.getTimeStampString() + (SpUtils.getSerialNum + 1).toString().padStart(6, '0')
}
