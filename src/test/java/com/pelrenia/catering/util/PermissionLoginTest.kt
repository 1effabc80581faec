/*
 * Checks under Robolectric that PermissionUtil answers for whichever waiter last logged in through
 * LoginModel, switching from 1001 to 1002 within one test so the second login must replace the
 * first's grants. switchWaiter blocks until the login callback arrives.
 */
package com.pelrenia.catering.util

import android.os.Looper
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.ui.login.LoginModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionLoginTest {

    @Test
    fun aWaiterHasOnlyTheMenusTheirLoginGranted() {
        StandInBackEnd.start()
        MMKVUtil.get().encode("ycy_businessnumber", "880001")
        // 1001 is the manager (role R01, every menu); 1002 a waiter (R02, no 退菜 or 赠送).
        switchWaiter("1001")
        assertEquals(true, PermissionUtil.checkPermission("退菜"))
        assertEquals(true, PermissionUtil.checkPermission("点菜"))

        switchWaiter("1002")
        assertEquals(false, PermissionUtil.checkPermission("退菜"))
        assertEquals(false, PermissionUtil.checkPermission("赠送"))
        assertEquals(true, PermissionUtil.checkPermission("点菜"))
    }

    private fun switchWaiter(code: String) {
        var result: Int? = null
        LoginModel().changebLogin(code, "123456", object : OnResultListener<Int> {
            override fun onResult(t: Int?) {
                result = t
            }

            override fun onFailure(code: Int, text: String) {
                result = code
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        // Robolectric runs tasks posted to the main looper only when it is idled, so the loop
        // idles it every 10 ms until a callback sets result; after 10 s result stays null and the
        // assertion below fails instead of hanging.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Both callbacks write result, so a failure code reaches this check too and fails it
        // unless it equals 200.
        assertEquals(200, result)
    }
}
