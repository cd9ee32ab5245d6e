/*
 * Shared result holder: the share screen's presenter gets this object, and its observer reads
 * result.
 */
package app.account

import app.result.ResultHolder

/**
 * Holds the loaded account data of the share screen.
 */
class KontenOrdering {
    val result = ResultHolder<HomeModule>()
}
