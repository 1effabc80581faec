package com.pelrenia.catering.ui.login.actvity

import android.os.Bundle
import com.pelrenia.catering.databinding.ActvityStartViewBinding
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.util.MMKVUtil
import java.util.Timer
import java.util.TimerTask

class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActvityStartViewBinding.inflate(layoutInflater).root)
        // A missing key counts as a first entry, so goLogin runs only after "first_entry" has been
        // stored as false.
        val isFirst =    MMKVUtil.get().decodeBoolean("first_entry", true)
        if (!isFirst){
            goLogin()
        }
    }

    fun goLogin(){
        try {
            // TimerTask runs on the Timer's own thread after 1500 ms, not on the main thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                }
            }, 1500)
        }catch (e:Exception){

        }

    }
}
