package com.pelrenia.catering

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every binding class of the build against its layout, as the screens do, so that a
 * layout that lacks a bound view or gives it another class fails here. The classes are found in the
 * compiled package, so the test covers each binding class as soon as it is in the build.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingInflateTest(private val name: String) {
    companion object {
        private const val PACKAGE = "com.pelrenia.catering.databinding"

        @JvmStatic
        @Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> =
            BindingInflateTest::class.java.classLoader!!.getResources(PACKAGE.replace('.', '/')).toList()
                .filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).list()!!.toList() }
                .filter { it.endsWith("Binding.class") }
                .map { it.removeSuffix(".class") }
                .sorted()
                .map { arrayOf<Any>(it) }
    }

    @Test
    fun inflatesWithEveryBoundView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflate = Class.forName("$PACKAGE.$name").getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // bind throws "Missing required view with ID: ..." or a ClassCastException on a wrong class.
        try {
            inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false) as ViewBinding
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
