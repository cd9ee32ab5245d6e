/*
 * Converts between amount text and BigDecimal. Parsing accepts comma-decimal text with dot
 * grouping. Formatting always yields exactly two fraction digits, and two helpers split a value
 * into whole units and cents. The internal functions only delegate to the private implementations
 * below.
 */
package app.finance

import app.form.CurrencyFormatter
import java.math.BigDecimal

internal fun parseAmount(betrag: String): Money {
    return parseAmountText(betrag)
}

internal fun parseAmountParts(base: String, fraction: String): Money {
    return parseParts(base, fraction)
}

internal fun formatPlain(value: BigDecimal): String {
    return formatPlainValue(value)
}

internal fun wholeUnits(value: BigDecimal): Long {
    return toWholeUnits(value)
}

internal fun formatGrouped(value: BigDecimal): String {
    return formatGroupedValue(value)
}

internal fun fractionCents(value: BigDecimal): Long {
    return toFractionCents(value)
}

private fun formatPlainValue(value: BigDecimal): String {
    val format = CurrencyFormatter.getGermanNumberFormat()
    // Grouping and the two fraction digits are set on every call, so the result never depends on
    // how the returned format was configured before.
    format.isGroupingUsed = false
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    return format.format(value)
}

private fun formatGroupedValue(value: BigDecimal): String {
    val format = CurrencyFormatter.getGermanNumberFormat()
    format.isGroupingUsed = true
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    return format.format(value)
}

private fun toWholeUnits(value: BigDecimal): Long {
    return value.toLong()
}

/**
 * Subtracts the truncated whole part, shifts two places and truncates further digits: 12.345 gives
 * 0.345, then 34.5, then 34.
 */
private fun toFractionCents(value: BigDecimal): Long {
    val fraction = value.subtract(BigDecimal(value.toLong()))
    return fraction.movePointRight(2).toLong()
}

/**
 * With a comma present, dots count as grouping and are dropped before the comma becomes the
 * decimal point, so "1.234,56" becomes "1234.56". Without a comma the text reaches BigDecimal
 * unchanged, so "12.50" reads as 12.50. Non-numeric text makes BigDecimal throw
 * NumberFormatException.
 */
private fun parseAmountText(betrag: String): Money {
    val plain = if (betrag.contains(',')) betrag.replace(".", "") else betrag
    return Money(BigDecimal(plain.replace(',', '.')))
}

/**
 * The fraction is read as decimal digits, not cents: base "1" and fraction "5" give "1,5", which
 * is 1.50.
 */
private fun parseParts(base: String, fraction: String): Money {
    return parseAmountText("$base,$fraction")
}
