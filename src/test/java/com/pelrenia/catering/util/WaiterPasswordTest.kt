package com.pelrenia.catering.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** WaiterPassPopup lets a waiter in when the digits typed on its keypad equal TimeUtils.getCurrentDay2(). */
class WaiterPasswordTest {

    @Test
    fun theDailyWaiterPasswordIsTodaysDateInDigits() {
        assertEquals(SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()), TimeUtils.getCurrentDay2())
    }
}
