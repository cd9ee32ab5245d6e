/*
 * Fades a popup view and its arrow view in and out together over one duration, and passes
 * close-button clicks to the callback. Both show and hide first cancel any running animations,
 * then start one alpha animation for each view. Only the popup's animation has a listener, so
 * isVisible changes only when that fade ends.
 */
package popup

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

/**
 * Blendet ein Popup-View zusammen mit seinem "Pfeil"-View (popupArrow)
 * über die Alpha-Animation ein und aus. Ein Klick auf den Close-Button
 * ruft [onCloseClicked] auf.
 */
internal class PopupAnimator(
	private val popupView: View,
	private val popupArrow: View,
	closeButton: View,
	private val animationDuration: Long,
	private val onCloseClicked: () -> Unit
) {
	private var popupAnimator: ViewPropertyAnimatorCompat? = null
	private var arrowAnimator: ViewPropertyAnimatorCompat? = null

	@set:JvmName("setIsLastPopup")
	var isLastPopup = false
	var isVisible = false
		private set

	init {
		closeButton.setOnClickListener { onCloseClicked() }
	}

	/**
	 * Removing the listeners stops a cancelled fade's end callback from changing isVisible or
	 * visibility after a newer animation has started.
	 */
	private fun cancelAnimations() {
		popupAnimator?.apply {
			cancel()
			popupView.clearAnimation()
			setListener(null)
		}
		arrowAnimator?.apply {
			cancel()
			popupView.clearAnimation()
			setListener(null)
		}
	}

	fun hide(listener: ViewPropertyAnimatorListenerAdapter?) {
		cancelAnimations()
		popupAnimator = ViewCompat.animate(popupView)
			.alpha(0.0f)
			.setDuration(animationDuration)
			.setListener(object : ViewPropertyAnimatorListenerAdapter() {
				// Both views become GONE here, after the fade, and before the caller's listener
				// runs.
				override fun onAnimationEnd(view: View) {
					isVisible = false
					popupArrow.visibility = View.GONE
					popupView.visibility = View.GONE
					listener?.onAnimationEnd(view)
				}
			})
			.also { it.start() }
		arrowAnimator = ViewCompat.animate(popupArrow)
			.alpha(0.0f)
			.setDuration(animationDuration)
			.also { it.start() }
	}

	fun show() {
		// The views are made visible first, because a GONE view is not drawn while it fades in.
		popupView.visibility = View.VISIBLE
		popupArrow.visibility = View.VISIBLE
		cancelAnimations()
		popupAnimator = ViewCompat.animate(popupView)
			.alpha(1.0f)
			.setDuration(animationDuration)
			.setListener(object : ViewPropertyAnimatorListenerAdapter() {
				override fun onAnimationEnd(view: View) {
					isVisible = true
				}
			})
			.also { it.start() }
		arrowAnimator = ViewCompat.animate(popupArrow)
			.alpha(1.0f)
			.setDuration(animationDuration)
			.also { it.start() }
	}
}
