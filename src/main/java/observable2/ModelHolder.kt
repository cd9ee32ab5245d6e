package observable2

/**
 * Holds one immutable model and at most one observer; setting a new observer replaces the previous
 * one.
 */
open class ModelHolder<out T>(private val model: T) {

    private var observer: Observer<T>? = null

    // Passes the model to the registered observer; false if there is none.
    open fun notifyObserver(): Boolean {
        // Returns from notifyObserver inside the run block, so false is reached only when no
        // observer is set.
        observer?.run {
            onChanged(model)
            return true
        }
        return false
    }

    fun getModel(): T {
        return model
    }

    fun setObserver(observer: Observer<T>?) {
        this.observer = observer
    }

    fun clearObserver() {
        this.observer = null
    }

}
