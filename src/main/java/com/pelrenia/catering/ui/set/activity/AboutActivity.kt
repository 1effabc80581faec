/*
 * Shows the About screen with a version label, a privacy-policy link and an update entry. On
 * creation it asks the server for the version list and caches the reply in vBean. The first entry
 * of that reply drives both the update badge and what a later tap on the update row does. A tap
 * before the reply arrives, or after an empty or failed reply, shows NowVersionDialog instead.
 */
package com.pelrenia.catering.ui.set.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.azhon.appupdate.manager.DownloadManager
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.databinding.ActivityAboutBinding
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.login.LoginHttpUtil
import com.pelrenia.catering.ui.login.actvity.ProtocolActivity
import com.pelrenia.catering.ui.table.bean.VersionBean
import com.pelrenia.catering.ui.table.dialog.NowVersionDialog
import com.pelrenia.catering.util.DeviceUtil
import com.pelrenia.catering.util.NetworkUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutActivity : BaseActivity() {
    /**
     * Holds the last version response body, which checkVersion reads later. It stays null until
     * setVersionShow receives a non-null body.
     */
    private var vBean: RootDataListBean<VersionBean>? = null
    /**
     * True only when the first version entry has forceupdate equal to 1.
     */
    private var forceUpdate = false
    private var versionBean: VersionBean? = null
    private val binding: ActivityAboutBinding by ActivityViewBinding(ActivityAboutBinding::class.java,this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏字体颜色
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = false
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.red_e13426, null)
        initView()
        setVersionShow()
    }

    private fun initView() {
        binding.includeTitle.tvTitleName.setVisibility(View.VISIBLE)
        binding.includeTitle.tvTitleName.setText("关于我们")
        // All three rows share onViewClicked, which dispatches on the view id.
        binding.includeTitle.backImageView.setOnClickListener(View.OnClickListener { v: View? -> onViewClicked(v!!) })
        binding.rlYs.setOnClickListener(View.OnClickListener { v: View? -> onViewClicked(v!!) })
        binding.rlUpdateVersion.setOnClickListener(View.OnClickListener { v: View? -> onViewClicked(v!!) })
        val versionCode = DeviceUtil.getVersion(this)
        val version = DeviceUtil.getReleaseTime()
        // Both labels show the same text, e.g. a version value 3 gives "V3_" followed by the
        // release time.
        binding.tvVersion.setText("V" + versionCode + "_" + version)
        binding.tvAppVersion.setText("V" + versionCode + "_" + version)
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.backImageView -> finish()
            R.id.rl_update_version -> checkVersion()
            R.id.rl_ys -> {

                // When offline, the bundled asset copy of the privacy page opens; when online, the
                // remote page opens.
                if (!NetworkUtils.isNetworkUseful()) {
                    ProtocolActivity.startActivity(this, "用户隐私政策", "file:///android_asset/privacy.html")
                } else {
                    ProtocolActivity.startActivity(this, "用户隐私政策", "https://yun.example/jsp/privacyPolicyPhone.html")
                }
            }
        }
    }

    private fun setVersionShow() {
        LoginHttpUtil.getVersion(this, object : Callback<RootDataListBean<VersionBean>> {
            override fun onResponse(call: Call<RootDataListBean<VersionBean>>, response: Response<RootDataListBean<VersionBean>>) {
                val bean1 = response.body()
                // A null body, an empty list or a failed call all hide the badge, so the badge
                // shows only when at least one version entry exists. The entry is not compared
                // with the installed version here.
                if (bean1 != null) {
                    vBean = response.body()
                    val versionBeans = bean1.getData()
                    if (versionBeans != null && versionBeans.size > 0) {
                        versionBean = versionBeans[0]
                        forceUpdate = versionBean!!.forceupdate == 1
                        binding.ivVersionShow.setVisibility(View.VISIBLE)
                    } else {
                        binding.ivVersionShow.setVisibility(View.GONE)
                    }
                } else {
                    binding.ivVersionShow.setVisibility(View.GONE)
                }
            }

            override fun onFailure(call: Call<RootDataListBean<VersionBean>>, t: Throwable) {
                // Records the error with the endpoint path and the installed version code, then
                // hides the badge.
                WriteErrorLogUtils.writeErrorLog(
                    t, "YttSvr/app/version/getversion",
                    "vcode:" + DeviceUtil.getAppVersionCode(context), "PersonalCenterActivity-手机版本有问题"
                )
                binding.ivVersionShow.setVisibility(View.GONE)
            }
        })
    }

    private fun checkVersion() {
        // Uses the cached response rather than calling the server again.
        val data = vBean?.getData()
        if (data != null && data.size > 0) {
            versionBean = data.get(0)
            forceUpdate = versionBean!!.forceupdate == 1
            updateApp(versionBean!!)
        } else {
            val p = NowVersionDialog(this, object : SureCancelCallBack<Boolean?> {
                override fun cancel() {}
                override fun sure(result: Boolean?) {}
            })
            p.show()
        }
    }

    /**
     * setCancelable(false) stops back presses and outside taps, so only the two buttons close the
     * dialog.
     */
    private fun updateApp(b: VersionBean) {
        AlertDialog.Builder(this).setTitle("提示").setMessage("是否更新最新版本？")
            .setPositiveButton("更新") { di: DialogInterface?, i: Int ->
                val builder = DownloadManager.Builder(this).apkUrl(b.getDownaddress()).apkName(b.getCname().trim() + ".apk")
                    .smallIcon(R.mipmap.icon_logo).forcedUpgrade(b.forceupdate == 1).jumpInstallPage(true)
                // The file name is the entry's trimmed cname plus ".apk", e.g. " Pos " becomes
                // "Pos.apk". A forced upgrade follows the same forceupdate == 1 rule.
                builder.build().download()
            }
            .setNegativeButton("取消") { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
            .setCancelable(false).create().show()
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: BaseActivity) {
            // Starts with request code 1. No result is set here, so finishing returns
            // RESULT_CANCELED to the caller.
            activity.startActivityForResult(Intent(activity, AboutActivity::class.java), 1)
        }
    }
}
