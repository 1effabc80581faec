/*
 * Checks the launch path a home screen would take. The manifest's launcher activity starts inside
 * the app's own Application and shows the app name. After the splash delay, it opens the login
 * screen and finishes itself.
 */
package com.pelrenia.catering

import android.widget.TextView
import com.pelrenia.catering.ui.login.actvity.LoginActivity
import com.pelrenia.catering.ui.login.actvity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launcherStartsTheAppOnStartActivitysScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is YCYApplication)
        val activity = AppLauncher.start(AppLauncher.launcherIntent())
        assertTrue(activity is StartActivity)
        val title = activity.findViewById<TextView>(R.id.tv_text1)!!
        assertTrue(title.isShown)
        assertEquals(activity.getString(R.string.app_name), title.text.toString())
        // After the splash it goes on to the login screen, a first start too.
        AppLauncher.idle(1800)
        // nextStartedActivity only records the intent; the test checks the intent's target class
        // rather than running the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
