/*
 * Stores the running application in a static holder before initializing MMKV and calling the
 * subclass's initSDK, so SDK setup can read both.
 */
package com.pelrenia.catering.ui.base

import androidx.multidex.MultiDexApplication
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

abstract class BaseApplication :MultiDexApplication(){
    companion object{
        @JvmStatic
       lateinit var  application: BaseApplication
        @JvmStatic
        val context get() = application
        @JvmStatic
        var IS_DEBUG  =  false
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        MMKV.initialize(this )
       initSDK()
    }

    abstract fun initSDK()
}
