/*
 * Base activity that goes immersive full-screen on create and shows a loading popup, a flipping
 * loading dialog and confirm popups, always on the UI thread. It also keeps a stack of weak
 * activity references. The loading popup, loading dialog and popup builder are created on first
 * use and then kept. The loading calls do nothing once the activity is finishing. Coroutines
 * launched in its MainScope are cancelled in onDestroy.
 */
package com.pelrenia.catering.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import com.pelrenia.catering.dialog.FlippingLoadingDialog
import com.pelrenia.catering.util.OnSureListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.ref.WeakReference
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Delegating CoroutineScope to MainScope lets subclasses call launch directly on the main
 * dispatcher.
 */
abstract class BaseActivity : RxAppCompatActivity(), CoroutineScope by MainScope() {



    // Subclasses read these both as properties and as getX(); the property getters take other JVM
    // names so that the functions can stand beside them.
    protected val context: Context
        @JvmName("contextValue") get() = this@BaseActivity
    protected val activity: Activity
        @JvmName("activityValue") get() = this@BaseActivity

    // Public: PrintResultCallBack reads it from outside.
    val baseActivity: BaseActivity
        @JvmName("baseActivityValue") get() = this@BaseActivity

    protected fun getContext(): Context = this
    protected fun getActivity(): Activity = this
    protected fun getBaseActivity(): BaseActivity = this
    /**
     * 加载框
     */
    private var loadingPopup: LoadingPopupView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status-bar icons; the null-safe call skips this when no insets controller
        // is returned.
        ViewCompat.getWindowInsetsController(window.decorView)
            ?.isAppearanceLightStatusBars = true
        // Registers this activity in its own stack; mActivityStack is an instance field, so it
        // starts out holding only this activity.
        addActivity(this)
        hideSystemUI()
    }

    fun hideSystemUI() {
        val decorView: View = window.decorView

        // IMMERSIVE with HIDE_NAVIGATION and FULLSCREEN hides both bars; a swipe brings them back,
        // which the listener below undoes.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN

        // Re-hide the system bars whenever they become visible again
        decorView.setOnSystemUiVisibilityChangeListener {
            // Example: when the bars reappear, the reported flags lack FULLSCREEN, so (flags and
            // FULLSCREEN) is 0 and the bars are hidden again; each pass also registers the
            // listener anew.
            if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                hideSystemUI()
            }
        }

    }

    /**
     * 显示加载框
     */
    fun showLoding() {
        showLoding("")
    }

    fun showLoding(s: String) {
        if (!isFinishing) {
            runOnUiThread {
                // The popup is built once, so its text comes from the first call; later calls with
                // other text reuse that popup unchanged.
                if (loadingPopup == null) {
                    loadingPopup = XPopup.Builder(this).isViewMode(true).asLoading(
                        if (TextUtils.isEmpty(s)
                        ) ""
                        else s
                    )
                }
                // Checking isShow keeps repeated calls from showing the same popup twice.
                if (loadingPopup != null && !loadingPopup!!.isShow) {
                    loadingPopup!!.show()
                }

            }
        }
    }

    /**
     * 关闭加载框
     */
    fun hideLoding() {
        if (!isFinishing) {
            runOnUiThread {
                // Before any showLoding there is no popup, so this does nothing.
                loadingPopup?.dismiss()
            }
        }
    }

    private var mLoadingDialog: FlippingLoadingDialog? = null

    /**
     * 弹窗
     */
    private var confirmPopupView: ConfirmPopupView? = null
    private var dialogBuilder: XPopup.Builder? = null
    fun showDialog2(content: String) {
        showDialog2("", content)
    }

    fun showDialog2(title: String,content: String) {
        showDialog3(title,content,null)
    }

    fun showDialog1(content: String?) {
        runOnUiThread {
            initDialogBuilder()
            // showDialog1 and showDialog3 build a new confirm popup on every call, so each call's
            // title, content and listeners are used.
            confirmPopupView?.dismiss()
            // Both listeners are empty, so either button only closes the popup.
            confirmPopupView = dialogBuilder!!.asConfirm("温馨提示", content,"取消","确定",{
            },{
            },true)
            confirmPopupView?.show()
        }
    }

    fun showDialog3(title: String,content: String,listener: OnSureListener?) {
        runOnUiThread {
            initDialogBuilder()
            confirmPopupView?.dismiss()
            // Confirm (确定) calls onSure and cancel (取消) calls onCancel; with a null listener the
            // buttons just close the popup.
            confirmPopupView = dialogBuilder!!.asConfirm(title, content,
                "取消", "确定", {
                    listener?.onSure()
                }, {
                    listener?.onCancel()
                }, false)
            confirmPopupView?.show()
        }
    }

    private fun initDialogBuilder() {
        if (dialogBuilder == null) {
            // Built once and reused for every confirm popup; dismissOnTouchOutside(false) makes
            // the user press a button.
            dialogBuilder = XPopup.Builder(this).isViewMode(true).dismissOnTouchOutside(false)
        }
    }



    open fun setCancel() {
        mLoadingDialog?.setCancel()
    }

    open fun showCustomDialog(text: String? = "") {
        if (!isFinishing) {
            runOnUiThread {
                if (mLoadingDialog == null) {
                    mLoadingDialog = FlippingLoadingDialog(this, text)
                }
                if (mLoadingDialog != null) {
                    // setCancel is open, so a subclass override runs here before each show.
                    setCancel()
                    // The dialog is kept after its first creation, so the text is set again on
                    // every call; a null text becomes empty.
                    mLoadingDialog!!.setText(text ?: "")
                    mLoadingDialog!!.show()
                }
            }
        }
    }

    open fun dismissCustomDialog() {
        if (!isFinishing) {
            runOnUiThread {
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                    mLoadingDialog!!.dismiss()
                }
            }
        }
    }


    /**
     * Weak references let finished activities be collected; cleared entries are pruned by
     * checkWeakReference and finishActivity.
     */
    private var mActivityStack: Stack<WeakReference<Activity>>? = null

    /**
     * 添加页面
     */
    open fun addActivity(activity: Activity) {
        if (mActivityStack == null) {
            mActivityStack = Stack()
        }
        mActivityStack?.add(WeakReference(activity))
    }

    /**
     * 删除无效引用
     */
    open fun checkWeakReference() {
        if (mActivityStack != null) {
            val it = mActivityStack!!.iterator()
            while (it.hasNext()) {
                if (it.next().get() == null) {
                    it.remove()
                }
            }
        }
    }

    /**
     * 获取当前页面
     */
    open fun currentActivity(): Activity? {
        checkWeakReference()
        // lastElement is the most recently added activity; a null or empty stack yields null.
        return if (mActivityStack == null || mActivityStack!!.isEmpty()) null else mActivityStack!!.lastElement().get()
    }

    /**
     * 关闭当前页面
     */
    open fun finishActivity() {
        val activity = currentActivity()
        if (activity != null) {
            finishActivity(activity)
        }
    }

    /**
     * 关闭指定页面
     */
    open fun finishActivity(activity: Activity?) {
        if (activity == null) return
        if (mActivityStack != null) {
            val it: MutableIterator<WeakReference<Activity>> = mActivityStack!!.iterator()
            // Removes every entry that is cleared or is the same instance (===), then finishes the
            // activity; if the stack was never created, nothing is finished.
            while (it.hasNext()) {
                val mActivity = it.next().get()
                if (mActivity == null) {
                    it.remove()
                } else {
                    if (mActivity === activity) {
                        it.remove()
                    }
                }
            }
            activity.finish()
        }
    }

    /**
     * 关闭全部页面
     */
    open fun finishAllActivity() {
        if (mActivityStack != null) {
            val it = mActivityStack!!.iterator()
            while (it.hasNext()) {
                val activity = it.next().get()
                if (activity != null) {
                    activity.finish()
                }
            }
            // Clearing after the loop drops cleared and finished entries alike.
            mActivityStack!!.clear()
        }
    }

    override fun onDestroy() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
        // Stops the MainScope jobs so subclass coroutines end with the activity.
        cancel()
        super.onDestroy()
        // Runs after super.onDestroy; hideLoding dismisses only while isFinishing is false.
        hideLoding()
    }

}
