/*
 * Shows a centered popup with a numeric keypad for switching to waiter mode and for picking a
 * waiter. Digit buttons build the entry through setValue, and the OK button compares the trimmed
 * entry with TimeUtils.getCurrentDay2(). On a match it stores the login flag in SpUtils and posts
 * a WaiterLoginEvent on EventBus. Tapping the name row opens SelectWaiterPopup and closes this
 * one. A separate path runs getTableInfo to load waiters into list, show a dropdown anchored to
 * llName, and fill it in getChildView, where a tapped row sets waiterBean, serverid and
 * servername.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.PageListBean
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.databinding.ItemWaiterPopBinding
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.ui.table.api.TableHttpUtil
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.bean.WaiterBean
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.TimeUtils
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.view.CommonPopupWindow
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The tableInfo passed to the constructor is only handed on to SelectWaiterPopup. The class
 * registers itself as the CommonPopupWindow view interface so that getChildView can fill the
 * dropdown.
 */
@SuppressLint("ViewConstructor")
class WaiterPassPopup(context: Context, var tableInfo: TableInfoBean? = null) :
    CenterPopupView(context), CommonPopupWindow.ViewInterface {

    private lateinit var etDiscount: EditText

    /**
     * Holds the waiter dropdown created in getTableInfo, so the row click in getChildView can
     * dismiss it.
     */
    @JvmField
    var showPopupWindow: PopupWindow? = null

    /**
     * Set only when a dropdown row is tapped, together with serverid and servername.
     */
    @JvmField
    var waiterBean: WaiterBean? = null

    @JvmField
    var serverid: String = ""

    @JvmField
    var servername: String = ""

    /**
     * Label that first shows the stored name and code, and is later overwritten with the picked
     * waiter's name.
     */
    lateinit var name: TextView

    /**
     * Starts as an empty list and is replaced only by a non-empty response in getTableInfo.
     */
    private var list: List<WaiterBean>? = ArrayList()

    private lateinit var llName: LinearLayout

    override fun onCreate() {
        super.onCreate()
        etDiscount = findViewById(R.id.et_discount)
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ToolsUtils.hideSoftInputMethod(etDiscount)
        val findViewById = findViewById<TextView>(R.id.tv_waiter_name)
        // The label reads as name(code); for example, a stored name A with code 7 shows "A(7)".
        findViewById.text = SpUtils.getName() + "(" + SpUtils.getCode + ")"
        name = findViewById

        llName = findViewById(R.id.ll_name)
        llName.onClick {
            val selectWaiterPopup = SelectWaiterPopup(context, tableInfo)
            XPopup.Builder(context)
                .isRequestFocus(false)
                .autoFocusEditText(true)
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asCustom(selectWaiterPopup).show()
            // This popup closes as soon as the waiter picker is shown, so the two are never open
            // together.
            dismiss()
        }

        findViewById<View>(R.id.v_back).onClick {
            dismiss()
        }
        // 1
        findViewById<Button>(R.id.bt_1).onClick {
            setValue("1")
        }
        // 2
        findViewById<Button>(R.id.bt_2).onClick {
            setValue("2")
        }
        // 3
        findViewById<Button>(R.id.bt_3).onClick {
            setValue("3")
        }
        // 4
        findViewById<Button>(R.id.bt_4).onClick {
            setValue("4")
        }
        // 5
        findViewById<Button>(R.id.bt_5).onClick {
            setValue("5")
        }
        // 6
        findViewById<Button>(R.id.bt_6).onClick {
            setValue("6")
        }
        // 7
        findViewById<Button>(R.id.bt_7).onClick {
            setValue("7")
        }
        // 8
        findViewById<Button>(R.id.bt_8).onClick {
            setValue("8")
        }
        // 9
        findViewById<Button>(R.id.bt_9).onClick {
            setValue("9")
        }
        // 0
        findViewById<Button>(R.id.bt_0).onClick {
            setValue("0")
        }
        findViewById<Button>(R.id.bt_ok).onClick {
            // A network type of 0 shows a toast and stops before the entry is read or checked.
            if (NetworkUtils2.getNetType() == 0) {
                Toaster.show("当前网络不佳，请检查网络")
                return@onClick
            }
            NetworkUtils2.getConnectivityStatusString()
            val trim = etDiscount.text.toString().trim()
            // The password is the current day string
            if (TimeUtils.getCurrentDay2() == trim) {
                // The flag is saved before the event is posted, so subscribers that read SpUtils
                // already see the login.
                SpUtils.putWaiterLogin(true)
                EventBus.getDefault().post(WaiterLoginEvent(true))
                dismiss()
                Toaster.show("切换成功")
            } else {
                Toaster.show("密码错误")
            }
        }
        findViewById<Button>(R.id.bt_clear).onClick {
            // The clear button sends "-1", so each tap removes one character rather than emptying
            // the field.
            setValue("-1")
        }

        findViewById<View>(R.id.iv_close_text).onClick {
            etDiscount.setText("")
        }
    }

    // "-1" deletes the last character, "-2" clears, anything else is appended
    private fun setValue(value: String) {
        // The entry is trimmed first, so every edit starts from the text without surrounding
        // spaces.
        val trim = etDiscount.text.toString().trim()
        if (value == "-1") {
            if (!TextUtils.isEmpty(trim)) {
                // Deleting from "12" leaves "1" with the cursor at position 1; an empty entry is
                // left unchanged.
                etDiscount.setText(trim.substring(0, trim.length - 1))
                // The text is read again after setText, and the cursor is only moved when text
                // remains, because deleting the last digit leaves nothing to select.
                val trim1 = etDiscount.text.toString().trim()
                if (!TextUtils.isEmpty(trim1)) {
                    etDiscount.setSelection(trim1.length)
                }
            }
        } else if (value == "-2") {
            etDiscount.setText("")
        } else {
            // Appending works like this: "12" plus "3" gives "123", and an empty entry plus "5"
            // gives "5". The cursor then moves to the end.
            etDiscount.setText(if (!TextUtils.isEmpty(trim)) trim + value else value)
            val trim1 = etDiscount.text.toString().trim()
            if (!TextUtils.isEmpty(trim1)) {
                etDiscount.setSelection(trim1.length)
            }
        }
    }

    private fun showPopupWindow(view: View): PopupWindow {
        // The dropdown uses the anchor's measured width and wraps its height. A touch outside
        // closes it.
        return CommonPopupWindow.Builder(activity)
            .setView(R.layout.layout_recycleview)
            .setWidthAndHeight(view.measuredWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * Left empty, so dismissing keeps the fields and any waiter already picked.
     */
    override fun onDismiss() {}

    override fun getMaxHeight(): Int {
        // Caps the popup at 90 percent of the screen height; a 1000 px screen gives 900.
        return (XPopupUtils.getScreenHeight(context) * .9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_waiter_password
    }


    /**
     * Requests the user list with fixed arguments. Only a type of 1 opens the dropdown; other
     * values just refresh list.
     */
    fun getTableInfo(type: Int) {
        TableHttpUtil.getUserList(
            1,
            1,
            100,
            "asc",
            "code",
            "0",
            "",
            object : Callback<RootDataBean<PageListBean<WaiterBean>>> {
                override fun onResponse(
                    call: Call<RootDataBean<PageListBean<WaiterBean>>>,
                    response: Response<RootDataBean<PageListBean<WaiterBean>>>
                ) {
                    try {
                        val bean = response.body()
                        // A null body makes the non-null assertion throw, and the catch below
                        // turns that into the failure toast.
                        if (bean!!.retcode == 0) {
                            if (bean.data.list.size > 0) {
                                list = bean.data.list
                                if (type == 1) {
                                    showPopupWindow = showPopupWindow(llName)
                                    showPopupWindow?.showAsDropDown(llName)
                                }
                            } else {
                                // An empty result keeps the previous list, so the dropdown is not
                                // shown.
                                Toaster.show("服务员数据空的")
                            }
                        } else {
                            Toaster.show(bean.retmsg)
                        }
                    } catch (e: Exception) {
                        Toaster.show("获取数据失败")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<RootDataBean<PageListBean<WaiterBean>>>,
                    t: Throwable
                ) {
                    // Network-level failures show the same toast as parse errors and leave list
                    // untouched.
                    Toaster.show("获取数据失败")
                }
            })
    }

    override fun getChildView(
        view: View?,
        layoutResId: Int
    ) {
        if (layoutResId == R.layout.layout_recycleview) {
            // The RecyclerView is only set up when there are waiters, otherwise the dropdown stays
            // empty.
            if (list != null && list!!.size > 0) {
                val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.linear().setup {
                    addType<WaiterBean>(R.layout.item_waiter_pop)
                    onBind {
                        val binding = getBinding<ItemWaiterPopBinding>()
                        val mm = getModel<WaiterBean>()
                        binding.tvName.text = mm.name
                    }
                    onClick(R.id.ll_itemview) {
                        waiterBean = getModel<WaiterBean>()
                        name.text = waiterBean?.name ?: ""
                        // toString() on a null userid yields the text "null", which is what
                        // serverid then holds.
                        serverid = waiterBean?.userid.toString()
                        servername = waiterBean?.name.toString()
                        // Dismissing after storing the choice keeps this popup open with the
                        // updated name label.
                        showPopupWindow?.dismiss()
                    }
                }.setModels(list)
            }
        }
    }

}
