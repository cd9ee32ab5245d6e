/*
 * An Executor2 whose input is Unit, for operations that need no parameters.
 */
package app.service

interface UnitExecutor<T> : Executor2<Unit, T>
