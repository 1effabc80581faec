/*
 * Builds a side menu panel. It inflates its binding and fills the header once from employee, role
 * and business values stored in SpUtils. Five rows route their clicks through onViewClicked, which
 * picks an action by view id. Every action casts the view's context to BaseActivity, so the layout
 * must be hosted by one. Logout asks for confirmation before it clears auto-login and opens the
 * login screen.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.MenuMoreLayoutBinding
import com.pelrenia.catering.interf.ClickPositionListener
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.login.actvity.LoginActivity
import com.pelrenia.catering.ui.set.activity.AboutActivity
import com.pelrenia.catering.ui.set.activity.HandWordActivity
import com.pelrenia.catering.ui.set.activity.SettingActivity
import com.pelrenia.catering.ui.table.dialog.TipDialog
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UploadErrorLogV2Utils

class MenuMoreLayout(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context,attrs) {

    private val binding : MenuMoreLayoutBinding
    private var drawerLayout :DrawerLayout?= null

    init {
        // The binding is inflated without attaching, then added by hand as this LinearLayout's
        // child.
        binding = MenuMoreLayoutBinding.inflate(LayoutInflater.from(context),this,false)
        addView(binding.root)
        // These values are read only at construction, so later changes to them do not show until
        // the view is created again.
        var name = SpUtils.getEmployeeName
        var code = SpUtils.getCode
        var roleName = SpUtils.getRoleName
        var businessNumber = SpUtils.getBusinessNumber
        var businessName = SpUtils.getBusinessName
        binding.tvUserName.text = code + "-" + name
        binding.tvRoleName.text = roleName
        binding.tvBusname.text = businessName
        binding.tvBusid.text = businessNumber
        binding.rlSet.setOnClickListener {
            onViewClicked(it)
        }
        binding.rlAbout.setOnClickListener {
            onViewClicked(it)
        }
        binding.rlUpdateLog.setOnClickListener { onViewClicked(it) }

        binding.rlLogingout.setOnClickListener {onViewClicked(it)  }

        binding.rlJb.setOnClickListener {onViewClicked(it) }
    }

    fun onViewClicked(view : View) {
        // Ids other than the five wired rows fall through to the empty branch and do nothing.
        when (view.id) {
            R.id.rl_about -> AboutActivity.startActivity(context as BaseActivity)
            R.id.rl_set -> SettingActivity.startActivity(context as BaseActivity)
            R.id.rl_jb -> HandWordActivity.startActivity(context as BaseActivity)
            R.id.rl_logingout ->{
                TipDialog(context,"确认退出当前登录账号？","提示","取消"
                    ,"确定",object : TipDialog.Onclick{
                        // Runs only when the dialog's confirm action fires. It clears auto-login
                        // first, then finishes every activity and opens the login screen from the
                        // finishing activity.
                        override fun sure() {
                            SpUtils.putAutoLogin(false)
                            val activity=context as BaseActivity
                            activity.finishAllActivity()
                            activity.startActivity(Intent(activity,LoginActivity::class.java))
                        }
                    }).show()
            }
            R.id.rl_update_log -> UploadErrorLogV2Utils.uploadErrorLog((context as BaseActivity))
            else ->{

            }
        }
    }


    //添加外部的监听
    private var onItemClick: ClickPositionListener? = null

    fun setClickListener(onItemClick: ClickPositionListener) {
        this.onItemClick = onItemClick
    }



}
