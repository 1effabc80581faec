/*
 * Converts between dp or sp and pixels using device-wide display metrics from
 * Resources.getSystem(), not any Context's. Forward conversions return Float pixels through
 * TypedValue.applyDimension. The reverse functions divide by density or scaledDensity and round to
 * Int.
 */
package com.pelrenia.catering.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp，sp -> px
 */
val Float.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * COMPLEX_UNIT_SP follows the user's font scale, so the same value can give different pixels on
 * the same screen.
 */
val Float.sp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 *  px -> dp, sp
 */
fun Float.pxToDp() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Adding 0.5 before toInt rounds half up for positive values: 30 px at scaledDensity 3.0 gives
 * 10.0 + 0.5 and becomes 10. Negative values move toward zero instead.
 */
fun Float.pxToSp() = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

/**
 *  DisplayMetrics : display为当前分辨率
 *
 *  TypedValue.COMPLEX_UNIT_DIP : Value is Device Independent Pixels
 *
 *  TypedValue.COMPLEX_UNIT_SP : Value is Scale independent pixels
 *
 *  applyDimension : 根据分辨率将value转为 px
 */
val Int.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

val Long.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

val Double.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

val Int.sp get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

val Long.sp get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

val Double.sp get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

/**
 *  px -> dp/sp
 */
@JvmName("pxToDp")
fun Int.pxToDp() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * An Int or Long divided by a Float density gives a Float, so fractions survive until rounding: 25
 * / 2.0f = 12.5, which becomes 13.
 */
fun Long.pxToDp() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * The Double is narrowed to Float before dividing, so digits beyond Float precision are lost.
 */
fun Double.pxToDp() = (this.toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
@JvmName("pxToSp")
fun Int.pxToSp() = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

fun Long.pxToSp() = (this / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

fun Double.pxToSp() = (this.toFloat() / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
