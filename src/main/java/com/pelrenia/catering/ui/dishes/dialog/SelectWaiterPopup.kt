/*
 * Centered dialog that switches the logged-in waiter with a name and password. The OK button first
 * checks for a network connection. Then ok() sends the trimmed name and password through
 * LoginModel.changebLogin, and a result of 200 stores the waiter-login flag, posts a
 * WaiterLoginEvent and closes the dialog. The back view swaps this dialog for a WaiterPassPopup
 * and passes tableInfo along; that is the only use of tableInfo here.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrenia.catering.R
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.ui.login.LoginModel
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.ToolsUtils
import com.pelrenia.catering.util.onClick
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.greenrobot.eventbus.EventBus

class SelectWaiterPopup(
    context: Context,
    var tableInfo: TableInfoBean? = null
) : CenterPopupView(context) {

    private lateinit var etName: EditText
    private lateinit var etPassword: EditText

    override fun onCreate() {
        super.onCreate()
        etName = findViewById(R.id.et_name)
        etPassword = findViewById(R.id.et_password)

        // The context must be an Activity, because the cast on the next line changes the
        // soft-input mode of its window before the keyboard is shown for the name field.
        etName.requestFocus()
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ToolsUtils.showSoftKeyboard(etName)

        findViewById<View>(R.id.v_back).onClick {
            XPopup.Builder(context)
                .isRequestFocus(false)
                .autoFocusEditText(false)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asCustom(
                    WaiterPassPopup(
                        context,
                        tableInfo
                    )
                ).show()
            // This dialog closes only after the replacement popup has been shown with the same
            // tableInfo.
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_close).onClick {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_ok).onClick {
            // 0: no network connection
            if (NetworkUtils2.getNetType() == 0) {
                Toaster.show("当前网络不佳，请检查网络")
                return@onClick
            }
            ok()
        }
        findViewById<TextView>(R.id.tv_clear).onClick {
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
    }

    override fun getMaxHeight(): Int {
        // The dialog is capped at half the screen height, e.g. 1000 px on a 2000 px screen.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    private fun ok() {
        SpUtils.getBusinessNumber
        val model = LoginModel().apply {
            changebLogin(
                etName.text.toString().trim(),
                etPassword.text.toString().trim(),
                object : OnResultListener<Int> {
                    override fun onResult(t: Int?) {
                        // A null result does nothing, and any code other than 200 only shows a
                        // toast; the dialog stays open in both cases so the name and password can
                        // be entered again.
                        if (t != null) {
                            if (t == 200) {
                                Toaster.show("切换成功")
                                SpUtils.putWaiterLogin(true)
                                EventBus.getDefault().post(WaiterLoginEvent(true))
                                dismiss()
                            } else {
                                Toaster.show("切换失败")
                            }
                        }
                    }

                    override fun onFailure(code: Int, text: String) {
                        // A failure shows the same message as a non-200 result and also leaves the
                        // dialog open.
                        Toaster.show("切换失败")
                    }
                })
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_waiter
    }

}
