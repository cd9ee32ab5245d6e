/*
 * Holds one function reference to FlowCollector.emit and hands out that same instance through
 * getEmitReference.
 */
package flowutil

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
private val emitReference: suspend (FlowCollector<Any>, Any) -> Unit =
    FlowCollector<Any>::emit

fun getEmitReference(): suspend (FlowCollector<Any>, Any) -> Unit = emitReference
