/*
 * Receives the model each time ModelHolder.notifyObserver runs while this observer is registered.
 */
package observable2

interface Observer<in T> {
    fun onChanged(model: T)
}
