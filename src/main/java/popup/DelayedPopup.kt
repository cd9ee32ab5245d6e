package popup

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import app.fragment.BaseFragment2

/**
 * Popup-View, das einen Inhalt vom Typ [T] anzeigt, sich nach [hideDelayMs]
 * selbst wieder ausblendet und bei einem Klick [onClicked] mit dem aktuellen
 * Inhalt aufruft.
 *
 * Wird während der Anzeige ein anderer Inhalt gesetzt (siehe [showContent]),
 * wird das Popup zuerst ausgeblendet und nach [showAgainDelayMs] wieder
 * eingeblendet.
 */
internal class DelayedPopup<T> @JvmOverloads constructor(
	private val fragmentImplCallback: BaseFragment2,
	private val popupView: View,
	private val animationDuration: Long,
	private val hideDelayMs: Long,
	private val showAgainDelayMs: Long,
	private val onClicked: (T) -> Unit = {}
) {
	private var animator: ViewPropertyAnimatorCompat? = null
	private var currentContent: T? = null

	var isShown = false
		private set

	// Posted on the fragment's view. If getView() returns null, no auto-hide is scheduled.
	private val hideRunnable = Runnable { hide() }

	init {
		popupView.setOnClickListener {
			@Suppress("UNCHECKED_CAST")
			onClicked(currentContent as T)
			hide()
		}
	}

	private fun cancelAnimations() {
		animator?.apply {
			cancel()
			popupView.clearAnimation()
			setListener(null)
		}
		fragmentImplCallback.getView()?.removeCallbacks(hideRunnable)
	}

	private fun animateIn(startDelay: Long) {
		// Any alpha other than 0, including a fade still running, counts as visible. Only the hide
		// timer restarts, e.g. with hideDelayMs 3000 each repeat call pushes hiding 3 s later.
		if (popupView.alpha != 0.0f) {
			// bereits sichtbar -> nur Ausblend-Timer neu starten
			fragmentImplCallback.getView()?.apply {
				removeCallbacks(hideRunnable)
				postDelayed(hideRunnable, hideDelayMs)
			}
			return
		}

		cancelAnimations()
		popupView.visibility = View.VISIBLE
		animator = ViewCompat.animate(popupView)
			.alpha(1.0f)
			.setStartDelay(startDelay)
			.setDuration(animationDuration)
			.setListener(object : ViewPropertyAnimatorListenerAdapter() {
				override fun onAnimationEnd(view: View) {
					isShown = true
				}
			})
			.also { it.start() }

		fragmentImplCallback.getView()?.apply {
			removeCallbacks(hideRunnable)
			postDelayed(hideRunnable, hideDelayMs)
		}
	}

	@JvmOverloads
	fun hide(listener: ViewPropertyAnimatorListener? = null) {
		// Cleared before the alpha check so that even an early return forgets the content.
		currentContent = null
		// When not fully shown (already hidden or mid-fade), the listener is called at once
		// without animating.
		if (popupView.alpha != 1.0f) {
			listener?.onAnimationEnd(popupView)
			return
		}

		cancelAnimations()
		animator = ViewCompat.animate(popupView)
			.alpha(0.0f)
			.setDuration(animationDuration)
			.setListener(object : ViewPropertyAnimatorListenerAdapter() {
				override fun onAnimationEnd(view: View) {
					popupView.visibility = View.GONE
					isShown = false
					listener?.onAnimationEnd(view)
				}
			})
			.also { it.start() }

		fragmentImplCallback.getView()?.removeCallbacks(hideRunnable)
	}

	@JvmOverloads
	fun showContent(qrCodeContent: T, startDelay: Long) {
		// Null content never triggers the hide-then-show cycle, so null cannot act as "different
		// content".
		if (currentContent != null && qrCodeContent != currentContent) {
			// anderer Inhalt: erst ausblenden, dann verzögert wieder einblenden
			hide(object : ViewPropertyAnimatorListenerAdapter() {
				override fun onAnimationEnd(view: View) {
					animateIn(showAgainDelayMs)
				}
			})
		} else {
			animateIn(startDelay)
		}
		// Assigned last because hide() in the branch above sets currentContent to null.
		currentContent = qrCodeContent
	}
}
