/*
 * Turns numbers into display strings through BigDecimal, so rounding is explicit. It handles day
 * spans as years or months, byte counts in steps of 1024, amounts in fen as yuan, large counts in
 * thousands or ten-thousands, and rates scaled by ten. Every method is stateless and uses only its
 * arguments. Results pass through stripTrailingZeros, so 2.50 shows as 2.5, and toPlainString
 * keeps values such as 1E+2 printed as 100.
 */
package app.common

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 主要格式化 double和int的和显示格式共用的方法。
 */
object NumberFormatter {
    /**
     * 格式化日期，适用于日期范围内的大单位展示。
     * 主要用于提示日期区间查看时候，整年和整月的展示方式。
     * @param days 间隔天数
     */
    fun formatDuration(days: Int): String? {
        //日期范围为闰年时，/365 /30都显示很小的数字，差异非常小，无所谓闰年、闰月。
        val yearResult = BigDecimal(days).divide(BigDecimal(365), 2, RoundingMode.HALF_EVEN)
        // abs() lets a negative span compare like a positive one, so -730 days gives 2.
        // stripTrailingZeros turns 1.00 into 1.
        val resultStr = yearResult.abs().stripTrailingZeros()
        // Examples: 400 days gives 400/365 = 1.0958, HALF_EVEN to 1.10, shown as "1.1". 300 days
        // gives 0.82, so months are used: 10.00 shows as "10". 20 days gives 0.05 and then 0.67,
        // so "20" is returned.
        return if (resultStr >= BigDecimal(1)) {
            resultStr.toPlainString() + ""
        } else {
            val monthResult = BigDecimal(days).divide(BigDecimal(30), 2, RoundingMode.HALF_EVEN)
            val monthStr = monthResult.abs().stripTrailingZeros()
            if (monthStr >= BigDecimal(1)) {
                monthStr.toPlainString() + ""
            } else {
                // days is not made absolute here, so -20 days gives "-20".
                days.toString() + ""
            }
        }
    }

    /**
     * 格式化文件大小
     * @param size 单位为字节
     */
    fun formatFileSize(size: Double): String? {
        // Each level divides by 1024 and stops at the first unit under 1. Examples: 500 bytes
        // gives "500", 1536 gives 1.5, and 1048576 gives "1" at the megabyte level.
        val k = size / 1024.0
        return if (k < 1) {
            val decimal = BigDecimal.valueOf(size)
            // Values under 1024 are not rounded, so 512.75 stays "512.75".
            decimal.stripTrailingZeros().toPlainString() + ""
        } else {
            val m = k / 1024.0
            if (m < 1) {
                val decimal = BigDecimal.valueOf(k)
                decimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + ""
            } else {
                val g = m / 1024.0
                if (g < 1) {
                    val decimal = BigDecimal.valueOf(m)
                    decimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + ""
                } else {
                    val t = g / 1024.0
                    if (t < 1) {
                        val decimal = BigDecimal.valueOf(g)
                        decimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + ""
                    } else {
                        // At 1024^4 and above, everything stays in this top unit however large, so
                        // 2048 of them shows as "2048".
                        val decimal = BigDecimal.valueOf(t)
                        decimal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + ""
                    }
                }
            }
        }
    }

    /**
     * 将Double 分转换成元。
     */
    fun toYuanFromDouble(
        money: Double,
        scale: Int = 10,
        mode: RoundingMode = RoundingMode.HALF_UP
    ): BigDecimal {
        // BigDecimal.valueOf goes through Double.toString, so 12345.0 fen gives 123.45 with no
        // binary noise. Scale 10 keeps fractional fen before the zeros are stripped.
        return BigDecimal.valueOf(money).divide(BigDecimal(100), scale, mode).stripTrailingZeros()
    }

    /**
     * 将金额分转换成元。
     */
    fun toYuan(money: Int, scale: Int = 10, mode: RoundingMode = RoundingMode.HALF_UP): BigDecimal {
        // Examples: 199 gives 1.99, 100 gives 1, and 0 gives 0.
        return BigDecimal(money).divide(BigDecimal(100), scale, mode).stripTrailingZeros()
    }

    /**
     * 将金额分转换成元。
     * @param scale 精度 不传就不管小数点 显示0.0000 都显示 存进去还是一个数
     * @param mode 格式模式，默认向上格式
     */
    fun formatYuanFromDouble(
        money: Double,
        scale: Int = 10,
        mode: RoundingMode = RoundingMode.HALF_UP
    ): String {
        // toPlainString avoids the exponent form that stripTrailingZeros can produce: 10000 fen
        // would otherwise print as 1E+2 instead of "100".
        return toYuanFromDouble(money, scale, mode).toPlainString()
    }

    fun formatYuan(money: Int, scale: Int = 10, mode: RoundingMode = RoundingMode.HALF_UP): String {
        return toYuan(money, scale, mode).toPlainString()
    }

    /**
     * 格式化数量
     */
    fun formatCount(count: Int): String {
        return if (count < 1000) {
            count.toString()
        } else if (count < 10000) {
            // Dividing by a power of ten is exact, so no scale is needed. Examples: 1250 gives
            // 1.25, HALF_UP to 1.3, shown as "1.3"; 2000 shows as "2". Negative counts take the
            // first branch unchanged.
            BigDecimal(count).divide(BigDecimal(1000)).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + ""
        } else {
            // 15000 gives "1.5", and 123456 gives 12.3456, rounded to "12.3".
            BigDecimal(count).divide(BigDecimal(10000)).setScale(1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + ""
        }
    }

    /**
     * 格式化个数
     */
    fun formatCountRange(count: Int): String {
        // Any count under 200, including 0 and negatives, gives "100+". Integer division
        // truncates, so 250 gives "200+", 999 gives "900+", 1999 gives "1", and 25000 gives "2".
        return if (count < 200) {
            "100+"
        } else if (count < 1000) {
            (count / 100).toString() + "00+"
        } else if (count < 10000) {
            (count / 1000).toString() + ""
        } else {
            (count / 10000).toString() + ""
        }
    }

    /**
     * 格式化比率（乘以10）
     */
    fun formatRate(rate: Double): String {
        // 0.35 gives "3.5". 1.0 becomes 10.0, and stripTrailingZeros turns that into 1E+1, which
        // toPlainString prints as "10".
        return BigDecimal.valueOf(rate).multiply(BigDecimal(10)).stripTrailingZeros()
            .toPlainString()
    }
}
