package com.pelrenia.catering.room.db

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.login.bean.LoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 离线登录: checks the credentials against the users stored by the last download and answers like
 * the online login. retcode 0 carries the user, the user's store and the menus of the user's role
 * (rolemap); 1 means no stored user has these credentials.
 */
object UserHelper {

    // 手机号登录
    suspend fun mobileLogin(mobile: String, pwd: String): LoginBean = withContext(Dispatchers.IO) {
        login(DbManager.db.sysUserDao.mobileLogin(mobile, pwd))
    }

    // 账号登录
    suspend fun accountLogin(account: String, code: String, pwd: String): LoginBean = withContext(Dispatchers.IO) {
        login(DbManager.db.sysUserDao.accountLogin(account, code, pwd))
    }

    private fun login(user: LoginBean.DataBean.UserBean?): LoginBean {
        val loginBean = LoginBean()
        if (user == null) {
            loginBean.retcode = 1
            loginBean.retmsg = "用户名或密码错误"
        } else {
            val data = LoginBean.DataBean()
            data.user = user
            data.store = DbManager.db.sysStoreDao.selectSidStore(user.spid, user.sid)
            data.rolemap = DbManager.db.sysAuthDao.queryByRole(user.roleid.orEmpty()).associate { it.id.toString() to it.authothername }
            loginBean.retcode = 0
            loginBean.data = data
        }
        return loginBean
    }
}
