package app.fragmentpager

import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment

/**
 * Ein [BindingFragment], das seine Fragment-spezifische Inhaltslogik ([loadContent]) erst dann
 * ausführt, wenn es tatsächlich im sichtbaren Zustand ist.
 */
abstract class VisibleLoadFragment : BindingFragment() {

    /**
     * Führt die Inhaltsladung nur aus, wenn das Fragment sichtbar ist und sein View angelegt wurde.
     * Wird aus [onFirstStart] und [onResume] aufgerufen.
     */
    private fun refreshIfVisible() {
        // Both checks are needed: a fragment can be resumed but hidden, for example in a pager, or
        // have no view yet.
        if (isVisible && view != null) {
            loadContent()
        }
    }

    override fun onFirstStart() {
        super.onFirstStart()
        // Covers the first start, which may happen while the fragment is visible.
        refreshIfVisible()
    }

    override fun onResume() {
        super.onResume()
        // Loads again on each resume, so loadContent should tolerate being called repeatedly.
        refreshIfVisible()
    }

    /**
     * Wird ausgeführt, wenn das Fragment sichtbar ist und sein View existiert.
     */
    protected abstract fun loadContent()
}
