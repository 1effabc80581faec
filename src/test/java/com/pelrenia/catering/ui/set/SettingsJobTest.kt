package com.pelrenia.catering.ui.set

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.AppLauncher
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.enu.PrintTypeEnum
import com.pelrenia.catering.server.StandInServer
import com.pelrenia.catering.ui.set.activity.AboutActivity
import com.pelrenia.catering.ui.set.activity.BluetoothPrintSetActivity
import com.pelrenia.catering.ui.set.activity.InnerPrintSetActivity
import com.pelrenia.catering.ui.set.activity.PrintInfoSetActivity
import com.pelrenia.catering.ui.set.activity.PrintLableTemplateActivity
import com.pelrenia.catering.ui.set.activity.PrintSetActivity
import com.pelrenia.catering.ui.set.activity.PrintTemplateActivity
import com.pelrenia.catering.ui.set.activity.SettingActivity
import com.pelrenia.catering.ui.set.activity.YunAddPrintActivity
import com.pelrenia.catering.ui.set.activity.YunPrintSetActivity
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.ui.table.dialog.NowVersionDialog
import com.pelrenia.catering.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 30, 31, 33 and 34: the settings, print setup, ticket template and About screens, from the drawer; the cloud printer screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val mmkv get() = MMKVUtil.get()
    private lateinit var server: StandInServer

    @Before
    fun loggedIn() {
        // Settings stay in MMKV from earlier tests: start from none, as a new install.
        mmkv.clearAll()
        server = StandInBackEnd.start()
        TableJobs.login("1001")
    }

    /** Taps [id] on [from] and starts the screen it opens. */
    private fun open(from: Activity, id: Int): Activity {
        from.findViewById<View>(id).performClick()
        return AppLauncher.start(shadowOf(from).nextStartedActivity)
    }

    private fun drawer(id: Int) = open(Robolectric.buildActivity(TableInfoActivity::class.java).setup().get(), id)

    private fun shown(): Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    /** Picks [index] in the options picker the screen shows. */
    private fun pick(index: Int) {
        val picker = shown() as AlertDialog
        picker.listView.performItemClick(null, index, index.toLong())
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theSwitchesAreStoredAndThePrintSetupChoosesMethodWidthAndOpensItsScreens() {
        val settings = drawer(R.id.rl_set) as SettingActivity
        // Nothing stored: full payment shows on, and a tap turns it off; bill printing and NFC go on.
        listOf(R.id.cl_print_bill, R.id.cl_full_payment, R.id.cl_nfc).forEach { settings.findViewById<View>(it).performClick() }
        assertEquals(listOf(true, false, true), listOf("print_bill", "full_payment", "ENABLE_NFC").map { mmkv.decodeBoolean(it, false) })

        val print = open(settings, R.id.cl_print_tick) as PrintSetActivity
        assertEquals("蓝牙打印", print.findViewById<TextView>(R.id.tv_print_type_content).text)
        assertTrue(print.findViewById<RadioButton>(R.id.rb_58).isChecked)
        print.findViewById<View>(R.id.rb_80).performClick()
        assertEquals(listOf("80mm", "80mm", "80mm"), listOf("JZ", "CD", "KD").map { mmkv.decodeString("SAVE_PRINT_SIZE_$it") })
        assertTrue(open(print, R.id.cl_print_set) is BluetoothPrintSetActivity)

        // 接口打印, confirmed: the built-in printer's model is stored and its screen opens.
        print.findViewById<View>(R.id.cl_print_type).performClick()
        pick(3)
        shown().findViewById<View>(R.id.bt_sure).performClick()
        assertEquals("接口打印", mmkv.decodeString("PRITER_TYPE"))
        assertEquals(PrintTypeEnum.Z_Q.code, mmkv.decodeInt("MACH_TYPE", 0))
        assertEquals("接口打印", print.findViewById<TextView>(R.id.tv_print_type_content).text)
        assertTrue(open(print, R.id.cl_print_set) is InnerPrintSetActivity)
        assertTrue(open(print, R.id.cl_business_set) is PrintInfoSetActivity)
        assertTrue(open(print, R.id.cl_lable_set) is PrintLableTemplateActivity)
    }

    /** Starts the screen [from] opened for a result. */
    private fun openForResult(from: Activity) = AppLauncher.start(shadowOf(from).nextStartedActivityForResult.intent)

    /** Hands [to] the answer of [screen], which it started for a result. */
    private fun answer(to: Activity, screen: Activity) =
        shadowOf(to).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    /** The row of cloud printer [name] in the list, once the list shows [count] printers. */
    private fun printerRow(list: RecyclerView, count: Int, name: String): View {
        await { list.takeIf { it.adapter!!.itemCount == count } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 600)
        return (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_name).text == name }
    }

    @Test
    fun cloudPrintingBindsSelectsTestPrintsAndUnbindsAPrinter() {
        val print = drawer(R.id.rl_set).let { open(it, R.id.cl_print_tick) } as PrintSetActivity
        print.findViewById<View>(R.id.cl_print_type).performClick()
        pick(2)
        shown().findViewById<View>(R.id.bt_sure).performClick()
        print.findViewById<View>(R.id.cl_print_set).performClick()
        val printers = openForResult(print) as YunPrintSetActivity
        val list = printers.findViewById<RecyclerView>(R.id.recyclerView)
        printerRow(list, 1, "厨房打印机")

        // Bind a second printer: name, serial number and key typed, 80mm paper picked, 前台 port by default.
        printers.findViewById<View>(R.id.bt_add_print).performClick()
        val add = openForResult(printers) as YunAddPrintActivity
        add.findViewById<EditText>(R.id.et_print_name).setText("前台打印机")
        add.findViewById<EditText>(R.id.et_print_code).setText("918500002")
        add.findViewById<EditText>(R.id.et_print_chcek_code).setText("p3x8w1")
        add.findViewById<View>(R.id.tv_print_size).performClick()
        pick(1)
        add.findViewById<View>(R.id.bt_add_print).performClick()
        await { add.isFinishing.takeIf { it } }
        answer(printers, add)
        val row = printerRow(list, 2, "前台打印机")
        assertEquals("918500002  80mm  前台", row.findViewById<TextView>(R.id.tv_value).text)

        // Selected: stored, shown here and on the print setup screen.
        row.findViewById<View>(R.id.tv_select).performClick()
        assertEquals("前台打印机", printers.findViewById<TextView>(R.id.tv_show_print_name).text)
        answer(print, printers)
        assertEquals("前台打印机", print.findViewById<TextView>(R.id.tv_print_set_content).text)

        // A test print is a print job at the back end.
        row.findViewById<View>(R.id.tv_test).performClick()
        val job = await { server.get("printjobs").asJsonArray.firstOrNull()?.asJsonObject }
        assertEquals(listOf("918500002", "test"), listOf("code", "type").map { job.get(it).asString })

        // Unbound, once confirmed: gone from the store and the list, and no longer the chosen printer.
        printerRow(list, 2, "前台打印机").findViewById<View>(R.id.tv_del).performClick()
        shown().findViewById<View>(R.id.bt_sure).performClick()
        printerRow(list, 1, "厨房打印机")
        assertEquals(listOf("918500001"), server.get("printers").asJsonArray.map { it.asJsonObject.get("code").asString })
        assertEquals("", printers.findViewById<TextView>(R.id.tv_show_print_name).text)
    }

    @Test
    fun theTicketTemplateStoresCopiesAndAskBeforePrintUnderThePrintKeys() {
        val print = drawer(R.id.rl_set).let { open(it, R.id.cl_print_tick) }
        val info = open(print, R.id.cl_business_set) as PrintInfoSetActivity
        val template = open(info, R.id.cl_sale_billing) as PrintTemplateActivity
        template.findViewById<View>(R.id.tv_print_type).performClick()
        pick(1)
        template.findViewById<View>(R.id.img_add).performClick()
        template.findViewById<View>(R.id.img_add).performClick()
        template.findViewById<View>(R.id.bt_add).performClick()
        assertEquals(listOf(1, 3), listOf("SAVE_PRINT_INQUIRY_JZ", "SAVE_PRINT_NUM_JZ").map { mmkv.decodeInt(it, 0) })

        // The answer comes back to the ticket screen, which shows what is stored now.
        val started = shadowOf(info).nextStartedActivityForResult
        shadowOf(info).receiveResult(started.intent, shadowOf(template).resultCode, shadowOf(template).resultIntent)
        assertEquals("自动打印 3份 " + mmkv.decodeString("SAVE_PRINT_SIZE_JZ"), info.findViewById<TextView>(R.id.tv_sale_billing_show).text)
    }

    @Test
    fun aboutShowsTheBuildsVersionDownloadsTheNewerOneAndThenSaysItIsTheNewest() {
        // Installed: the build's 2.0.0; the back end holds 2.1.0.
        val app = RuntimeEnvironment.getApplication()
        val about = drawer(R.id.rl_about) as AboutActivity
        assertTrue(about.findViewById<TextView>(R.id.tv_version).text.startsWith("V2.0.0_"))
        AppLauncher.idle(500)
        about.findViewById<View>(R.id.rl_update_version).performClick()
        (shown() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // 更新: the back end's package is saved, and the installer opens on it.
        val installer = await { shadowOf(app).nextStartedActivity }
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertTrue(File(app.externalCacheDir ?: app.cacheDir, "2.1.0.apk").readText().startsWith("Stand-in package of version 2.1.0"))

        // Installed: 2.1.0, the newest version the back end holds.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply { versionName = "2.1.0"; longVersionCode = 210 }
        val newest = drawer(R.id.rl_about) as AboutActivity
        AppLauncher.idle(500)
        newest.findViewById<View>(R.id.rl_update_version).performClick()
        assertTrue(shown() is NowVersionDialog)
    }
}
