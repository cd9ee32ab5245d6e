/*
 * Formats the limit parameter as a money amount with currency, giving null when it is absent or
 * empty.
 */
package dorvavan

import app.finance.Money

class LimitParameterResolver : ParameterResolver {

    override fun resolve(parameterMap: Map<String, String>): Array<String>? {
        val limit = parameterMap["limit"] ?: ""
        return if (limit.isNotEmpty()) arrayOf(Money(limit).formatWithCurrency()) else null
    }

    companion object
}
