/*
 * Pairs a forward and a backward animation resource id.
 */
package app.animation

import androidx.annotation.AnimRes

class AnimationPair(@AnimRes val forwardAnimResId: Int, @AnimRes val backwardAnimResId: Int)
