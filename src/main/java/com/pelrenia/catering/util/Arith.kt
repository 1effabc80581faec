/*
 * Does decimal arithmetic on Double values. Each operand is converted through its shortest decimal
 * string into BigDecimal, the result is computed and rounded to a scale there, and then converted
 * back to Double. Short overloads supply the default scale of 2 and HALF_UP rounding, then call a
 * four-argument form that does the work. div also handles a negative scale and a zero divisor
 * before it divides.
 */
package com.pelrenia.catering.util

import com.hjq.toast.Toaster
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 精确的浮点数运算，包括加减乘除和四舍五入
 *
 */
object Arith {
    private const val scale = 2//小数点位数
    /**
     * This is the rounding used by every overload that takes no mode.
     */
    private var mode = RoundingMode.HALF_UP
    @JvmStatic
    fun add(v1: Double, v2: Double): Double {
        return add(v1, v2, scale, mode)
    }

    @JvmStatic
    fun add(v1: Double, v2: Double, scale: Int): Double {
        return add(v1, v2, scale, mode)
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    @JvmStatic
    fun add(v1: Double, v2: Double, scale: Int, mode: RoundingMode): Double {
        // Going through Double.toString keeps the short decimal form. add(0.1, 0.2) therefore sums
        // exactly to 0.3, where plain double addition gives 0.30000000000000004.
        val b1 = BigDecimal(java.lang.Double.toString(v1))
        val b2 = BigDecimal(java.lang.Double.toString(v2))
        // setScale rounds the exact sum to scale digits. For example, 1.005 + 0.0 stays 1.005 in
        // BigDecimal and becomes 1.01 under HALF_UP.
        return b1.add(b2).setScale(scale, mode).toDouble()
    }

    @JvmStatic
    fun mulByDis(v1: Double,v2: Double): Double {
        // v2 is divided by 100 as a plain double before mul, and the result is rounded to 2
        // places. mulByDis(88.0, 85.0) multiplies 88 by 0.85 and gives 74.8.
        return mul(v1,v2 / 100,2)
    }



    private fun calc(
        dividend: Double,
        divisor: Double,
        scale: Int,
        type: Int,
        mode: RoundingMode?
    ): Double {
        val dividendDecimal = BigDecimal(dividend.toString())
        val divisorDecimal = BigDecimal(divisor.toString())
        var result: BigDecimal? = null
        when (type) {
            0 -> {
                result = dividendDecimal.add(divisorDecimal)
            }
            1 -> {
                result = dividendDecimal.multiply(divisorDecimal)
            }
            2 -> {
                try {
                    result = dividendDecimal.divide(divisorDecimal)
                } catch (ar: ArithmeticException) {
                    result = dividendDecimal.divide(
                        divisorDecimal,
                        4,
                        RoundingMode.HALF_DOWN
                    )
                }
            }
            3 -> {
                result = dividendDecimal.subtract(divisorDecimal)
            }
            else -> {
            }
        }
        if (mode == null) {
            if (scale != -1) {
                result = result!!.setScale(scale)
            }
        } else {
            if (scale != -1) {
                result = result!!.setScale(scale, mode)
            }
        }
        return result!!.toDouble()
    }

    @JvmStatic
    fun sub(v1: Double, v2: Double): Double {
        return sub(v1, v2, scale, mode)
    }

    @JvmStatic
    fun sub(v1: Double, v2: Double, scale: Int): Double {
        return sub(v1, v2, scale, mode)
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    @JvmStatic
    fun sub(v1: Double, v2: Double, scale: Int, mode: RoundingMode): Double {
        val b1 = BigDecimal(java.lang.Double.toString(v1))
        val b2 = BigDecimal(java.lang.Double.toString(v2))
        // Follows the same path as add but subtracts. sub(1.0, 0.9) gives 0.1, while double
        // subtraction gives 0.09999999999999998.
        return b1.subtract(b2).setScale(scale, mode).toDouble()
    }

    @JvmStatic
    fun mul(v1: Double, v2: Double): Double {
        return mul(v1, v2, scale)
    }

    @JvmStatic
    fun mul(v1: Double, v2: Double, scale: Int): Double {
        return mul(v1, v2, scale, mode)
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    @JvmStatic
    fun mul(v1: Double, v2: Double, scale: Int, mode: RoundingMode): Double {
        val b1 = BigDecimal(java.lang.Double.toString(v1))
        val b2 = BigDecimal(java.lang.Double.toString(v2))
        // The exact product can carry the decimals of both operands before rounding. For example,
        // 2.5 × 1.25 = 3.125 becomes 3.13.
        return b1.multiply(b2).setScale(scale, mode).toDouble()
    }

    /**
     * 提供精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    @JvmStatic
    fun div(v1: Double, v2: Double): Double {
        return div(v1, v2, scale)
    }

    @JvmStatic
    fun div(v1: Double, v2: Double, scale: Int): Double {
        return div(v1, v2, scale, mode)
    }

    @JvmStatic
    fun div(v1: Double, v2: Double, scale: Int, mode: RoundingMode): Double {
        //如果精确范围小于0，抛出异常信息
        if (scale < 0) {
            // The scale check runs before the zero check, so a negative scale throws even when v2
            // is 0.
            throw IllegalAccessException("精确度不能小于0")
        }
        // A zero divisor does not throw. The user sees a toast, an error log entry is written, and
        // the caller gets 0.0 as the quotient.
        if (v2 == 0.0) {
            Toaster.show("除数不能为零")
            WriteErrorLogUtils.writeErrorLog(null, "------", "", "除数为0")
            return 0.0
        }
        val b1 = BigDecimal(java.lang.Double.toString(v1))
        val b2 = BigDecimal(java.lang.Double.toString(v2))
        var result = 0.0
        try {
            // divide without a scale succeeds only when the quotient terminates. div(1.0, 8.0)
            // gives exactly 0.125, which HALF_UP rounds to 0.13; a non-terminating quotient throws
            // into the catch.
            result = b1.divide(b2).setScale(scale, mode).toDouble()
        } catch (ar: ArithmeticException) {
            WriteErrorLogUtils.writeErrorLog(ar, "除法计算异常", "", ar.toString())
            // Rounds once, directly to scale with mode. div(1.0, 3.0) gives 0.33.
            result = b1.divide(b2, scale, mode).toDouble()
        }
        return result
    }


}
