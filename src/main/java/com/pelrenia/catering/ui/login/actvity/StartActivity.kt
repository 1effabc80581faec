package com.pelrenia.catering.ui.login.actvity

import android.content.Intent
import android.os.Bundle
import com.pelrenia.catering.databinding.ActvityStartViewBinding
import com.pelrenia.catering.ui.base.BaseActivity
import java.util.Timer
import java.util.TimerTask

class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActvityStartViewBinding.inflate(layoutInflater).root)
        // Every start goes on to the login screen: it shows the user agreement while "first_entry"
        // is unset, and only accepting it there stores first_entry as false.
        goLogin()
    }

    fun goLogin(){
        try {
            // TimerTask runs on the Timer's own thread after 1500 ms, not on the main thread.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    startActivity(Intent(this@StartActivity, LoginActivity::class.java))
                    finish()
                }
            }, 1500)
        }catch (e:Exception){

        }

    }
}
