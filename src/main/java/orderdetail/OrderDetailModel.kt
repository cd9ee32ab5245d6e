package orderdetail

import na.ResultHolder

/**
 * Holds the shared result holder that loader and fragment both use.
 */
open class OrderDetailModel<T> {
	val observable = ResultHolder<T>()
}
