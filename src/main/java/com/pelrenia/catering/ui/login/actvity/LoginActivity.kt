/*
 * Runs the login screen of a catering ordering app, covering account or phone login, store
 * selection, version updates and the first-run agreement. onCreate wires the views, registers for
 * EventBus events, probes the PC host through checkPC, checks for updates and may auto-login with
 * stored credentials. Login goes through LoginModel, and its LiveData results come back through
 * handleUiStatus and showLoginPopup. A successful login saves the form to SpUtils and then calls
 * downTable, directly or after checkPC(true). downTable either opens the next screen or shows
 * ChangeDataPopup. The shared state is SpUtils preferences (spid, sid, login type, saved fields)
 * and the global YCYApplication.pcAlive flag.
 */
package com.pelrenia.catering.ui.login.actvity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.databinding.ActivityLoginBinding
import com.pelrenia.catering.event.ChangeDataEvent
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.BaseApplication
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.dishes.activity.RecommendActivity
import com.pelrenia.catering.ui.login.LoginHttpUtil
import com.pelrenia.catering.ui.login.LoginModel
import com.pelrenia.catering.ui.login.bean.StoreListBean
import com.pelrenia.catering.ui.login.dialog.ChangeDataPopup
import com.pelrenia.catering.ui.login.dialog.SelectStorePopup
import com.pelrenia.catering.ui.login.dialog.UrlPopup
import com.pelrenia.catering.ui.login.dialog.UserAgreementVersionDialog
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.ui.table.api.PCTableHttpUtil
import com.pelrenia.catering.ui.table.bean.AliveBean
import com.pelrenia.catering.ui.table.bean.VersionBean
import com.pelrenia.catering.util.DateUtils
import com.pelrenia.catering.util.DeviceUtil
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.NetworkUtils
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.OnSureListener
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onChange
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.textTrim
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.elvishew.xlog.XLog
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseActivity() {
    /**
     * The view binding is created lazily by the delegate, so binding is usable from onCreate
     * onward.
     */
    private val binding: ActivityLoginBinding by ActivityViewBinding(ActivityLoginBinding::class.java, this)

    private val loginModel: LoginModel by viewModels()
    /**
     * Starts from the stored agreement flag and is flipped by taps on the protocol icon or text.
     * While it is false, the login button only shows a toast.
     */
    private var isChooseProtocol = SpUtils.isAgreeProtocol
    private var forceUpdate = false

    var isShowPwd = false
    /**
     * Login modes match the tab indices, because loginType is set from the selected tab index: 1
     * is account login and 0 (loginPhone) is phone login.
     */
    private val loginCode = 1 //账号登录
    private var loginPhone = 0 //手机号登录
    var type = 0
    /**
     * Current login mode, first read from preferences at construction and later updated by the tab
     * listener.
     */
    var loginType = SpUtils.getLoginType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏文字为浅色
        val controller = ViewCompat.getWindowInsetsController(window.decorView)
        // Passing false gives light status-bar icons and text, to suit the red status-bar colour
        // set on the next line.
        controller?.isAppearanceLightStatusBars = false
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.red_e13426, null)
        // Registration here is paired with unregister in onDestroy, so onChangeDataEvent can only
        // fire while the activity exists.
        EventBus.getDefault().register(this)
        // With false, checkPC only refreshes YCYApplication.pcAlive and never calls downTable, so
        // no navigation happens at startup.
        checkPC(false)
        // initView fills the input fields from preferences before the auto-login step below reads
        // them back through getAcc, getCode and getPwd.
        initView()
        setUserDailog()
        // Observers are attached before any auto-login call, so that login's status changes reach
        // handleUiStatus.
        initObserve()
        //获取背景图片
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.bg_login)
            .centerCrop()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // This runs asynchronously once Glide has decoded the center-cropped bitmap,
                    // so the root background appears after first layout, not during onCreate.
                    val bd = BitmapDrawable(resource)
                    binding.llRootview.background = bd
                }
            })
        // The version check runs on every onCreate. A newer server version triggers an update
        // dialog through startUpdate1.
        checkVersion()

        //APP版本
        val code = DeviceUtil.getAppVersionCode(this)
        val versionName = DeviceUtil.getVersion(this)
        // The current version code and name are written to preferences on each launch, for other
        // screens to read.
        SpUtils.putAppCode(code)
        SpUtils.putAppVerName(versionName)


        // Hidden server-address switch. It needs five taps within DURATION, and only in debug
        // builds. The 0L argument is passed here, while the other onClick calls in this file use
        // the default.
        binding.tvTitleName.onClick(0L) {
            if (BaseApplication.IS_DEBUG) {
                // Shifts the tap history left by one slot, dropping the oldest time, so the newest
                // uptime can go in the last slot.
                System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
                //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续5次点击
                mHits[mHits.size - 1] = SystemClock.uptimeMillis()
                // Example: taps at 10000, 10500, 11000, 11500 and 12000 ms leave mHits[0] = 10000,
                // which is >= 12000 - 3000 = 9000, so the popup opens. Slots still at 0 only pass
                // while uptime is under 3000 ms.
                if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
                    val listener =
                        UrlPopup.SelectkPopupListener { data ->
                            Toaster.show("2秒后重启")

                            // 重新启动应用
                            Handler().postDelayed({
                                // After the 2-second delay, the activity finishes, the app's
                                // launch intent is started, and the process is killed. The next
                                // process then starts fresh with whatever UrlPopup saved.
                                finish()
                                // 创建重启应用的Intent
                                val restartIntent =
                                    YCYApplication.application.packageManager.getLaunchIntentForPackage(
                                        YCYApplication.application.packageName
                                    )
                                // NEW_TASK is required because the intent is started from the
                                // application context, not from an activity.
                                restartIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                YCYApplication.application.startActivity(restartIntent)

                                // 关闭当前应用
                                android.os.Process.killProcess(android.os.Process.myPid())
                            }, 2000)
                        }

                    // The popup cannot be dismissed by touching outside it, and it opens the soft
                    // keyboard at once.
                    val urlPopup = UrlPopup(this, listener)
                    XPopup.Builder(this)
                        .enableDrag(false)
                        .autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(urlPopup)
                        .show()
                }
            }
        }

        //眼睛
        binding.imgGonePwd.onClick {
            // Each tap flips visibility. HideReturnsTransformationMethod shows the password as
            // plain text, and PasswordTransformationMethod masks it again; the eye icon is swapped
            // to match.
            isShowPwd = !isShowPwd
            binding.etPwd.transformationMethod = if (isShowPwd) {
                binding.imgGonePwd.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.icon_o_eye, null
                    )
                )
                HideReturnsTransformationMethod.getInstance()
            } else {
                binding.imgGonePwd.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.icon_c_eye, null
                    )
                )
                PasswordTransformationMethod.getInstance()
            }
        }


        // The checkbox mirrors the stored flag before the auto-login decision below uses that same
        // flag.
        binding.cbAutomaticLogin.isChecked = SpUtils.isAutoLogin
        //自动登录
        if (SpUtils.isAutoLogin) {
            // Auto-login hides the keyboard and calls the login directly. It skips getStoreList
            // and the store popup, so it uses whatever spid and sid are already stored.
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.etEmployee.windowToken, 0)

            // Phone mode passes an empty userid, the same as the offline branch of the login
            // button.
            if (loginType == loginPhone) {
                loginModel.mobileLogin(getCode(), "", getPwd())
            } else {
                loginModel.accountLogin(getAcc(), getCode(), getPwd())
            }
        } else {
            // Without auto-login, any store selection left from an earlier session is cleared.
            SpUtils.putSpid(0)
            SpUtils.putSid(0)
        }
    }

    /**
     * These fields sit after onCreate in the source, but property initializers run at
     * construction, so they are already set when the tap handler reads them.
     */
    val COUNTS = 5//点击次数
    val DURATION = 3000L//规定有效时间
    /**
     * All slots start at 0, so the five-tap check cannot pass until five real tap times have
     * filled the array.
     */
    val mHits = LongArray(COUNTS)//初始全部为0
    /**
     * Decides YCYApplication.pcAlive by asking the PC host for its current spid and sid. With
     * isShowLoding true, it shows a "connecting" dialog and always ends in downTable, whether the
     * probe succeeds, fails or is skipped.
     */
    private fun checkPC(isShowLoding: Boolean = true) {
        val pcUrlNew = NetHelpUtils.getCurrentUrl2()
        XLog.e("登录PC地址 = ${pcUrlNew}")
        // An empty address, or one not starting with "http", skips the network call: pcAlive
        // becomes false and the attempt is written to the error log.
        if (pcUrlNew.isEmpty() || !pcUrlNew.startsWith("http")) {
            WriteErrorLogUtils.writeErrorLog(
                null,
                "登录checkPC",
                "pc地址 = ${pcUrlNew}",
                ""
            )
            // pcAlive is a global flag shared with other screens. handleUiStatus reads it to
            // decide whether a fresh probe is needed after login.
            YCYApplication.pcAlive = false
            XLog.e("登录获取PC状态3 = ${YCYApplication.pcAlive}")
            hideLoding()
            if (isShowLoding) {
                downTable()
            }
        } else {
            if (isShowLoding) {
                XLog.e("显示showLoding")
                showCustomDialog("连接中...")
            }
            //检查是否还在开台状态
            PCTableHttpUtil.getHostSyncTime(object : Callback<PCRootDataBean<AliveBean>> {
                override fun onResponse(call: Call<PCRootDataBean<AliveBean>>, response: Response<PCRootDataBean<AliveBean>>
                ) {
                    val body = response.body()

                    // spid and sid are read when the response arrives, not when the request was
                    // sent, so a reset made in onResume in between makes them "0".
                    val spid = SpUtils.getSPID.toString()
                    val sid = SpUtils.getSID.toString()

                    if (body != null && body.isSuccess) {
                        XLog.e("登录PC返回数据 = ${body.data}")
                        val spid_pc = body.data.spid
                        val sid_pc = body.data.sid

                        // The PC counts as alive only when both the store id and the sid match the
                        // stored values, compared as strings. Example: stored 12 and 5 against PC
                        // "12" and "5" gives true.
                        YCYApplication.pcAlive = (spid == spid_pc && sid == sid_pc)

                        WriteErrorLogUtils.writeErrorLog(
                            null,
                            "android-sid:$sid|pc-sid:$sid_pc",
                            "date:" + DateUtils.getNowDateMMddHHmmss(),
                            "登录能连接到PC-flag:${YCYApplication.pcAlive}$pcUrlNew"
                        )
                        XLog.e("登录获取PC状态1 = android-sid:$sid|pc-sid:${body.data?.sid}|${YCYApplication.pcAlive}${pcUrlNew}")
                    } else {
                        // On an empty or unsuccessful body, pcAlive keeps its previous value. Only
                        // the error log records the mismatch.
                        XLog.e("登录获取PC状态1 - android-sid:$sid|pc-sid:${body?.data?.sid}|${YCYApplication.pcAlive}${pcUrlNew}")
                    }
                    // This is reached after both the success and the non-success body, so
                    // downTable follows every response when navigation was requested.
                    if (isShowLoding) {
                        downTable()
                    }
                }

                // A network failure counts as the PC being unreachable.
                override fun onFailure(call: Call<PCRootDataBean<AliveBean>>, t: Throwable) {
                    YCYApplication.pcAlive = false
                    XLog.e("登录获取PC状态2 = ${YCYApplication.pcAlive} = ${pcUrlNew} = ${t.message}")
                    if (isShowLoding) {
                        downTable()
                    }
                }
            })
        }
    }

    /**
     * Delivered on the main thread. An event with isFinish set closes the login screen, so other
     * screens can dismiss it after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeDataEvent(event: ChangeDataEvent) {
        if (event.isFinish) {
            finish()
        }
    }

    /**
     * Chooses where to go after login. With no network connection, it opens the dishes home for
     * store model 1. Otherwise it opens the table screen when in waiter mode, or the recommend
     * screen for guest mode.
     */
    fun downTable() {
        hideLoding()
        dismissCustomDialog()
        XLog.e("网络状态 = " + (NetworkUtils2.getNetType() == NetworkUtils2.TYPE_NOT_CONNECTED))
        // The loading indicators are dismissed first, so neither stays on top of the next screen
        // or popup.
        if (NetworkUtils2.getNetType() == NetworkUtils2.TYPE_NOT_CONNECTED){
            if (SpUtils.currentStoremodel == SpUtils.STORE_MODEL_TYPE_1) {
                DishesHomeAct.startActivity(this@LoginActivity)
            } else {
                // The waiter flag is set by the client/waiter toggle in initView and stored in
                // preferences.
                if (SpUtils.isWaiterLogin) {//从登录跳转过去
                    TableInfoActivity.startActivity(this@LoginActivity)
                } else {
                    startActivity(Intent(context, RecommendActivity()::class.java))
                }
            }
        } else {
            // When a connection exists, the flow continues inside ChangeDataPopup. It cannot be
            // dismissed by back press or outside touch, and it is destroyed on dismiss.
            val popupView = ChangeDataPopup(baseActivity)
            XPopup.Builder(baseActivity)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .isViewMode(true) //使用Activity生命周期绑定弹窗
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popupView)
                .show()
        }
    }

    /**
     * Each time the screen becomes visible again, the store selection and the shopping cart are
     * reset. Returning here from a later screen therefore drops the previous store context.
     */
    override fun onResume() {
        super.onResume()
        SpUtils.putSpid(0)
        SpUtils.putSid(0)
        ShoppingCartUtil.clearCart()
    }

    /**
     * 获取最新版本
     */
    private fun checkVersion() {
        // Requests the server's version list. Only a strictly higher version code than the
        // installed one leads to an update dialog, and a failed request is ignored silently.
        LoginHttpUtil.getVersion(
            this,
            object : Callback<RootDataListBean<VersionBean>> {
                override fun onResponse(
                    call: Call<RootDataListBean<VersionBean>>,
                    response: Response<RootDataListBean<VersionBean>>
                ) {
                    if (response.body() != null) {
                        val body = response.body()!!.data

                        LogUtils.d("版本信息：" + body)
                        // Only the first entry of the list is compared. An empty or null list does
                        // nothing.
                        if (body != null && body.size > 0) {
                            val head = body[0]
                            if (head != null) {
                                val curCode =
                                    ApkUtil.getVersionCode(YCYApplication.application)
                                // vcode is converted to Long before the comparison. A vcode that
                                // is not numeric would throw here.
                                if (head.vcode.toLong() > curCode) {
                                    startUpdate1(head)
                                }
                            }
                        }
                    }
                }

                // A failed version request leaves the user on the login screen with no message.
                override fun onFailure(
                    call: Call<RootDataListBean<VersionBean>>,
                    t: Throwable
                ) {

                }
            })
    }


    /**
     * forceupdate == 1 shows a non-cancelable dialog with only the update button. Any other value
     * adds a cancel button and allows dismissal.
     */
    private fun startUpdate1(b: VersionBean) {
        if (b.forceupdate == 1) {
            AlertDialog.Builder(this)
                .setTitle("有新版本更新啦")
                .setMessage(b.updateinfo)
                .setPositiveButton(
                    "更新"
                ) { _, _ -> startUpdate2(b) }
                .setCancelable(false).create().show()
        } else {
            AlertDialog.Builder(this)
                .setTitle("有新版本更新啦")
                .setMessage(b.updateinfo)
                .setPositiveButton(
                    "更新"
                ) { _, _ -> startUpdate2(b) }
                .setNegativeButton(
                    "取消"
                ) { dialog, _ -> dialog?.dismiss() }
                .setCancelable(true).create().show()
        }
    }

    /**
     * Downloads the APK from downaddress and opens the installer when it finishes. The
     * forced-upgrade flag follows forceupdate, the same as in the dialog.
     */
    private fun startUpdate2(b: VersionBean) {
        val manager = DownloadManager.Builder(this)
        manager.apkUrl(b.downaddress)
        // The file name is the trimmed cname plus ".apk". Example: " 2.1.0 " becomes "2.1.0.apk".
        manager.apkName(b.cname.trim() + ".apk")
        manager.smallIcon(R.mipmap.icon_logo)
        //下载完成自动跳转安装页面
        manager.jumpInstallPage(true)
        manager.forcedUpgrade(b.forceupdate == 1)
        manager.build().download()
    }

    /**
     * Same download as startUpdate2, but it also passes the version code, name, size and
     * description to DownloadManager.
     */
    private fun updateApp(b: VersionBean) {
        val manager = DownloadManager.Builder(this)

        manager.apkUrl(b.downaddress)
        manager.apkName(b.cname.trim() + ".apk")
        manager.smallIcon(R.mipmap.icon_logo)
        manager.apkVersionCode(b.vcode.toInt())
        manager.apkVersionName(b.cname.trim())
        manager.apkSize(b.size)
        manager.apkDescription(b.updateinfo)
        //下载完成自动跳转安装页面
        manager.jumpInstallPage(true)
        manager.forcedUpgrade(b.forceupdate == 1)
        manager.build().download()
    }


    /**
     * 第一次弹窗
     */
    private fun setUserDailog() {
        // The first-run flag is kept in MMKV under "first_entry" and defaults to true, so the
        // agreement dialog shows until it is accepted.
        val mmkv = MMKVUtil.get()
        val isFirstEntry = mmkv.decodeBoolean("first_entry", true)
        if (isFirstEntry) {
            val userAgreementVersionDialog = UserAgreementVersionDialog(this, object :
                OnSureListener {
                override fun onSure() {
                    // Accepting records both first_entry and the protocol flag. It refreshes the
                    // checkbox icon and requests storage permission, which only happens on this
                    // path.
                    mmkv.encode("first_entry", false)
                    SpUtils.putAgreeProtocol(true)
                    isChooseProtocol = true
                    setChooseProtocol()
                    checkPermissions()
                }

                // Declining the agreement closes the login screen.
                override fun onCancel() {
                    finish()
                }
            })
            userAgreementVersionDialog.show()
        }
    }

    /**
     * 请求店铺信息
     */
    private fun initObserve() {
        // uiStatus drives loading and the success handling. storeBean carries the store list
        // fetched by getStoreList, which opens the store picker.
        loginModel.uiStatus.observe(this) {
            handleUiStatus(it)
        }
        loginModel.storeBean.observe(this) {
            showLoginPopup(it)
        }
    }

    /**
     * ui状态处理
     */
    private fun handleUiStatus(status: UIStatus?) {
        // A null status, or any status not listed, just hides loading.
        when (status) {
            UIStatus.SHOW_LODING -> {
                showLoding()
            }
            UIStatus.HIDE_LODING -> {
                hideLoding()
            }
            // Saves the form only after a successful login. The auto-login flag is stored only
            // when save-password is checked, otherwise it is forced to false.
            UIStatus.SUCCESS -> {//登录成功
                val isSavePwd = binding.cbSavePwd.isChecked
                SpUtils.putIsSavePwd(isSavePwd)

                // Unchecking save-password does not erase the previously stored password; only the
                // isSavePwd flag stops setLoginData from restoring it.
                if (isSavePwd) {
                    SpUtils.putPWD(getPwd())
                    SpUtils.putAutoLogin(binding.cbAutomaticLogin.isChecked)
                } else {
                    SpUtils.putAutoLogin(false)
                }

                // loginType 0 (phone) saves the phone number. Any other value saves the business
                // number and the employee code, which setLoginData and changeLoginType restore
                // later.
                SpUtils.putLoginType(loginType)
                if (loginType == 0) {
                    SpUtils.putPhone(getCode())
                } else {
                    SpUtils.putBusiness(getAcc())
                    SpUtils.putCode(getCode())
                }

                WriteErrorLogUtils.writeErrorLog(
                    null,
                    "当前商业模式",
                    "",
                    "${SpUtils.storemodel}"
                )
                //APP版本
                val versionName = DeviceUtil.getVersion(this)
                val releaseTime = DeviceUtil.getReleaseTime()
                WriteErrorLogUtils.writeErrorLog(
                    null,
                    "当前手机版本:)",
                    "",
                    "V${versionName}_${releaseTime}"
                )

                // If the PC is already known to be alive, navigation happens at once. Otherwise
                // checkPC(true) probes again, and it reaches downTable whatever the result.
                if (YCYApplication.pcAlive) {
                    downTable()
                } else {
                    checkPC(true)
                }
            }
            else -> {
                hideLoding()
            }
        }
    }

    /**
     * 是否展示弹窗
     */
    private fun showLoginPopup(data: List<StoreListBean>) {
        // Shows the stores returned for the entered credentials. Choosing one stores its spid and
        // sid before the real login call, so the login runs against that store.
        val shopdialog = SelectStorePopup(this, data,
            SelectStorePopup.SelectkPopupListener { data ->
                SpUtils.putSpid(data.spid)
                SpUtils.putSid(data.sid)

                // Only phone login passes the chosen store's userid. Account login relies on the
                // stored spid and sid set just above.
                if (loginType == loginPhone) {
                    loginModel.mobileLogin(getCode(), data.userid, getPwd())
                } else {
                    loginModel.accountLogin(getAcc(), getCode(), getPwd())
                }
            })
        // isDestroyOnDismiss(false) keeps the popup instance after it closes, and focus and
        // keyboard handling are turned off for it.
        XPopup.Builder(this)
            .isRequestFocus(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(shopdialog)
            .show()
    }

    /**
     * 界面初始化
     */
    private fun initView() {
        // Order matters: the protocol icon and text come first, then the mode toggles and
        // listeners. setLoginData runs last, so its setText calls also update the clear icons
        // through the listeners.
        setChooseProtocol()
        setTextProtocol()

        // Restores the waiter highlight when the stored mode is waiter. The guest highlight is
        // assumed to be the layout default.
        if (SpUtils.isWaiterLogin) {
            chageTab(1)
        }

        // The selected tab index becomes loginType directly, which is why loginCode and loginPhone
        // are 1 and 0.
        binding.tab.configTabLayoutConfig {
            setOnSelectIndexChange { fromIndexList, selectIndexList, reselect, fromUser ->
                loginType = selectIndexList.first()
                XLog.e("当前登录模式 tab ${selectIndexList.first()}")
                changeLoginType()
            }
        }
        // Selecting the stored login type restores the tab from the previous session.
        binding.tab.setCurrentItem(SpUtils.getLoginType)
        val code = SpUtils.getCode

        // The guest and waiter toggles only change the highlight and the stored flag that
        // downTable reads. The login form itself is not affected.
        binding.tvClient.onClick {
            chageTab()
            Toaster.show("当前客人模式")
            SpUtils.putWaiterLogin(false)
        }
        binding.tvWaiter.onClick {
            chageTab(1)
            Toaster.show("当前服务员模式")
            SpUtils.putWaiterLogin(true)
        }

        //自动登录
        binding.cbAutomaticLogin.setOnCheckedChangeListener { _, isChecked ->
            if (!binding.cbSavePwd.isChecked) {
                // Auto-login cannot stay checked without save-password, because it needs the
                // stored password to work.
                binding.cbAutomaticLogin.isChecked = false
                Toaster.show("请先勾选记住密码")
            }
        }
        binding.cbSavePwd.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Unchecking save-password also clears auto-login, which keeps the same rule in
                // the other direction.
                binding.cbAutomaticLogin.isChecked = false
            }
        }

        binding.loginBtn.onClick { onViewClicked(it) }
        binding.imgProtocol.onClick { onViewClicked(it) }
        binding.tvProtocol.onClick { onViewClicked(it) }
        binding.tvEmployeeNumberLogin.onClick { onViewClicked(it) }
        binding.tvPhoneLogin.onClick { onViewClicked(it) }

        // Clicks login at once when type is 3. type starts at 0 and is not changed in this class.
        if (intent != null && type == 3) {
            binding.loginBtn.callOnClick()
        }

        binding.imgDelShh.onClick { onViewClicked(it) }
        binding.imgDelsjh.onClick { onViewClicked(it) }
        binding.imgDelMm.onClick { onViewClicked(it) }

        // Each field shows its clear icon only while it has non-blank text.
        binding.etBusinessnumber.onChange {
            delImageGson(it, binding.imgDelShh)
        }
        binding.etEmployee.onChange {
            delImageGson(it, binding.imgDelsjh)
        }
        binding.etPwd.onChange {
            delImageGson(it, binding.imgDelMm)
        }

        // Fills the fields from preferences after the listeners are attached.
        setLoginData()
    }

    /**
     * Blank means empty or whitespace only, so a field holding only spaces also hides its clear
     * icon.
     */
    private fun delImageGson(it: EditText, iv: ImageView) {
        if (it.text.isNullOrBlank()) {
            iv.toGone()
        } else {
            iv.toVisible()
        }
    }

    /**
     * One handler for all clickable views, dispatched on the view id.
     */
    private fun onViewClicked(view: View) {
        when (view.id) {
            R.id.img_protocol, R.id.tv_protocol -> {
                isChooseProtocol = !isChooseProtocol
                setChooseProtocol()
            }
            R.id.login_btn -> {
                // The agreement check comes before any network call, so no login starts without
                // consent.
                if (!isChooseProtocol) {
                    Toaster.show("请阅读并同意协议！")
                    return
                }

                // Offline login skips the store list and logs in directly with an empty userid,
                // using the stored store ids.
                if (!NetworkUtils.isNetworkUseful()) {

                    if (loginType == loginPhone) {
                        loginModel.mobileLogin(getCode(), "", getPwd())
                    } else {
                        loginModel.accountLogin(getAcc(), getCode(), getPwd())
                    }
                } else {
                    // Online login first fetches the store list. Phone mode sends the phone and
                    // password, with "" and mode 0. Account mode sends the business number,
                    // password and employee code, with mode 1.
                    if (loginType == loginPhone) {//手机号登录
                        XLog.e("当前登录模式++ = ${loginType}")
                        loginModel.getStoreList(getCode(), getPwd(), "", 0)
                    } else {//账号登录
                        XLog.e("当前登录模式-- = ${loginType}")
                        loginModel.getStoreList(getAcc(), getPwd(), getCode(), 1)
                    }
                }
            }
            R.id.tv_employee_number_login -> { //员工号登录
                binding.tab.setCurrentItem(1)

            }
            R.id.tv_phone_login -> { //手机登录
                binding.tab.setCurrentItem(0)

            }
            R.id.img_delShh -> {
                binding.etBusinessnumber.setText("")
            }
            R.id.img_delsjh -> {
                binding.etEmployee.setText("")
            }
            R.id.img_delMm -> {
                binding.etPwd.setText("")
            }
        }
    }

    /**
     * Restores the saved business number, the saved employee code or phone (depending on the
     * current mode) and, if save-password was on, the password and its checkbox.
     */
    private fun setLoginData() {
        binding.etBusinessnumber.setText(SpUtils.getBusinessNumber)
        // loginCode (1) restores the employee code. Any other mode restores the phone number into
        // the same field.
        if (loginType == loginCode) {//记住账号号登录界面
            binding.etEmployee.setText(SpUtils.getCode)
        } else {//记住手机号登录界面
            binding.etEmployee.setText(SpUtils.getPhone)
        }

        // The password is restored only when save-password was on at the last successful login.
        if (SpUtils.isSavePwd) {
            binding.etPwd.setText(SpUtils.getPWD)
            binding.cbSavePwd.isChecked = true
        }

        delImageGson(binding.etBusinessnumber, binding.imgDelShh)
        delImageGson(binding.etEmployee, binding.imgDelsjh)
        delImageGson(binding.etPwd, binding.imgDelMm)
    }

    /**
     * 协议勾选状态
     */
    private fun setChooseProtocol() {
        // Swaps the checkbox icon to match isChooseProtocol. This must be called after every
        // change to that flag.
        if (isChooseProtocol) {
            binding.imgProtocol.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.login_protocol_open, null
                )
            )
        } else {
            binding.imgProtocol.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.login_protocol_close, null
                )
            )
        }
    }

    /**
     * index 0 highlights the guest button in red and greys the waiter button. Any other index does
     * the reverse.
     */
    private fun chageTab(index: Int = 0) {
        if (index == 0) {
            binding.tvClient.setBackgroundResource(R.drawable.com_shape_left_red)
            binding.tvClient.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.white, null
                )
            )

            binding.tvWaiter.setBackgroundResource(R.drawable.com_shape_r_gray)
            binding.tvWaiter.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.text_black, null
                )
            )
        } else {
            binding.tvClient.setBackgroundResource(R.drawable.com_shape_left_gray)
            binding.tvClient.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.text_black, null
                )
            )

            binding.tvWaiter.setBackgroundResource(R.drawable.com_shape_r_red)
            binding.tvWaiter.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.white, null
                )
            )
        }
    }

    /**
     * Runs on every tab change. Account mode shows the business-number row and puts the saved
     * employee code in the shared field. Phone mode hides the row and puts the saved phone there.
     */
    fun changeLoginType() {
        binding.apply {
            if (loginType == loginCode) {
                llBusinessnumber.toVisible()
                // Switching tabs replaces whatever was typed in this field with the value saved
                // for the new mode.
                binding.etEmployee.setText(SpUtils.getCode)
                ivEmployee.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.icon_login_name, null
                    )
                )
                etEmployee.setHint(getString(R.string.m_login_str_code))
            } else {
                llBusinessnumber.toGone()
                binding.etEmployee.setText(SpUtils.getPhone)
                ivEmployee.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.icon_login_employee, null
                    )
                )

                etEmployee.setHint(getString(R.string.m_login_str_phone))
            }
        }
    }

    private fun setTextProtocol() {
        // Spans are counted in characters. Example: in this text, indices 8 to 12 cover the four
        // characters 用户协议, leaving the brackets and 和 unstyled.
        val builder = SpannableString("我已阅读并同意《用户协议》和")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(o: View) {
                // With no usable network, the agreement loads from the bundled asset file.
                // Otherwise it loads the hosted page.
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(
                        this@LoginActivity,
                        "用户协议",
                        "file:///android_asset/protocol.html"
                    )
                } else {
                    ProtocolActivity.startActivity(
                        this@LoginActivity,
                        "用户协议",
                        "http://yun.catering.example/jsp/protocol.html"
                    )
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = Color.parseColor("#2A7DFF")
                textPaint.isUnderlineText = true
            }
        }, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val builder2 = SpannableString("《隐私政策》")
        // Range 1 to 5 styles the four characters 隐私政策 inside the brackets of the second string.
        builder2.setSpan(object : ClickableSpan() {
            override fun onClick(o: View) {
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(
                        this@LoginActivity,
                        "用户隐私政策",
                        "file:///android_asset/privacy.html"
                    )
                } else {
                    ProtocolActivity.startActivity(
                        this@LoginActivity,
                        "用户隐私政策",
                        "https://yun.catering.example/jsp/privacyPolicyPhone.html"
                    )
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = Color.parseColor("#2A7DFF")
                textPaint.isUnderlineText = true
            }
        }, 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans are appended after the text already in the view. LinkMovementMethod is what
        // makes the spans clickable.
        binding.tvProtocol.append(builder)
        binding.tvProtocol.append(builder2)
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 检查权限
     */
    private fun checkPermissions() {
        // Requests all-files storage access only when it is not yet granted. Application init runs
        // only if every requested permission is granted.
        if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            XXPermissions.with(activity)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request { permissions, all ->
                    if (all) {
                        // If the permission is already granted, this init is not called from here.
                        YCYApplication.application.init()
                    }
                }
        }
    }

    /**
     * Extras only take effect when the existing instance receives a new intent. onCreate does not
     * read them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initSetView(intent)
    }

    /**
     * The "exit" extra takes priority and finishes the screen. Otherwise CLEAR 1 empties all three
     * fields, CLEAR 2 empties only the password, and any other value changes nothing.
     */
    private fun initSetView(intent: Intent?) {
        if (intent != null) {
            val isFlag = intent.getBooleanExtra("exit", false)
            val clearInt = intent.getIntExtra("CLEAR", 0)


            if (isFlag) {
                finish()
            } else if (clearInt == 1) {//清空所有登录框缓存
                binding.etBusinessnumber.setText("")
                binding.etEmployee.setText("")
                binding.etPwd.setText("")
            } else if (clearInt == 2) {//清除密码
                binding.etPwd.setText("")
            }
        }
    }

    /**
     * Unregistering matches the registration in onCreate, so no events reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * These getters return the trimmed field text. getCode reads the shared field, so it yields
     * the employee code in account mode and the phone number in phone mode.
     */
    private fun getAcc(): String {
        return binding.etBusinessnumber.textTrim
    }

    private fun getCode(): String {
        return binding.etEmployee.textTrim
    }

    private fun getPwd(): String {
        return binding.etPwd.textTrim
    }
}
