/*
 * Wraps Arith for money arithmetic: add and sub leave the scale to Arith, the numbered variants
 * pass scale 2 or 3, and add2/sub2 read null as zero.
 */
package com.pelrenia.catering.util

/**
 * 金额计算（经 Arith 精确计算）；add2/sub2 的空值按 0 计
 */
object CalcUtils {
    fun add(a: Double, b: Double): Double = Arith.add(a, b)

    fun sub(a: Double, b: Double): Double = Arith.sub(a, b)

    fun add2(a: Double?, b: Double?): Double = Arith.add(a ?: 0.0, b ?: 0.0, 2)

    fun sub2(a: Double?, b: Double?): Double = Arith.sub(a ?: 0.0, b ?: 0.0, 2)

    fun add3(a: Double, b: Double): Double = Arith.add(a, b, 3)

    fun sub3(a: Double, b: Double): Double = Arith.sub(a, b, 3)

    fun multiplyV2(a: Double, b: Double): Double = Arith.mul(a, b, 2)
}
