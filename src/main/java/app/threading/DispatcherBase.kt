/*
 * Sealed base that combines MainDispatcher with DelaySupport for the main-thread dispatcher.
 */
package app.threading

import app.coroutines.DelaySupport
import app.coroutines.MainDispatcher

sealed class DispatcherBase : MainDispatcher(), DelaySupport
