/*
 * Converts drawable resources to bitmaps and Google Maps descriptors, and binds ImageSource and
 * TextSource models to views, hiding a view when its model is null.
 */
@file:JvmName("ViewBindings2")

package app.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.ui.model.ImageSource
import app.ui.model.TextSource

fun @receiver:DrawableRes Int.toBitmap(context: Context): Bitmap {
    // The non-null assertion throws if the drawable cannot be loaded.
    return ResourcesCompat.getDrawable(context.resources, this, null)!!.toBitmap()
}

fun @receiver:DrawableRes Int.toBitmapDescriptor(context: Context): BitmapDescriptor {
    val bitmapAsset = toBitmap(context)
    return BitmapDescriptorFactory.fromBitmap(bitmapAsset)
}

fun ImageView.bindImage(image: ImageSource) {
    when (image) {
        is ImageSource.Resource -> setImageResource(image.resId)
        is ImageSource.Tinted -> {
            setImageResource(image.resId)
            // The tint is applied after the image is set, as a tint list on the ImageView.
            setImageTintRes(image.colorRes)
        }
    }
}

fun ImageView.bindImageOrHide(image: ImageSource?, visibilityIfNull: Int = View.GONE) {
    if (image != null) {
        bindImage(image)
    }
    // Visibility follows the argument: null gives visibilityIfNull, for example View.INVISIBLE,
    // and a non-null image gives VISIBLE. A null argument leaves the previous image in the view
    // while it is hidden.
    visibility = image.visibilityOf(visibilityIfNull)
}

fun TextView.bindText(text: TextSource) {
    this.text = text.content
    if (text is TextSource.Colored) {
        setTextColorRes((text as TextSource.Colored).colorRes)
    }
}

fun TextView.bindTextOrHide(text: TextSource?, visibilityIfNull: Int = View.GONE) {
    if (text != null) {
        bindText(text)
    }
    visibility = text.visibilityOf(visibilityIfNull)
}
