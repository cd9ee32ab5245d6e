/*
 * Shares one result holder between the detail fragment and its loader.
 */
package orderdetail

import app.result.ResultHolder

open class OrderDetailModel<T> {
	val observable = ResultHolder<T>()
}
