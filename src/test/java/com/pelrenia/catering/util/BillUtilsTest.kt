package com.pelrenia.catering.util

import com.pelrenia.catering.room.entity.PayFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillUtilsTest {

    private fun flow(billno: String) = PayFlow().apply { this.billno = billno }

    @Test
    fun billNumbersAreCodeMachineDayAndADailySerial() {
        SpUtils.putCode("A01")
        SpUtils.putMachNo("M2")
        SpUtils.putCurrentDay("240501")
        SpUtils.putSerialNum(0)
        // First bill of the day.
        assertEquals("A01-M2-240501-0001", BillUtils.getNextBillNo(null))
        // After the bill saved last, whether it is the local flow or the max the login/settlement noted.
        assertEquals("A01-M2-240501-0008", BillUtils.getNextBillNo(flow("A01-M2-240501-0007")))
        SpUtils.billNoMax("A01-M2-240501-0012")
        assertEquals("A01-M2-240501-0013", BillUtils.getNextBillNo(flow("A01-M2-240501-0007")))
        // The login of a new day starts the serial again: bills of other days do not count.
        SpUtils.putCurrentDay("240502")
        assertEquals("A01-M2-240502-0001", BillUtils.getNextBillNo(flow("A01-M2-240501-0013")))
    }
}
