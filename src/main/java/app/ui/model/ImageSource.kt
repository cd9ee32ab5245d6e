/*
 * Describes an image as resource ids that a view resolves later.
 */
package app.ui.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * An image to show in a view: a drawable resource, optionally tinted with a colour resource.
 */
sealed class ImageSource {

    data class Resource(@DrawableRes val resId: Int) : ImageSource()

    /**
     * colorRes is a colour resource id, not a colour value.
     */
    data class Tinted(@DrawableRes val resId: Int, @ColorRes val colorRes: Int) : ImageSource()
}
