/*
 * Turns a drawable resource into a Huawei Maps marker icon, using the bitmap conversion from
 * ViewBindings2.
 */
@file:JvmName("MapIconFactory")

package app.ui.views

import android.content.Context
import androidx.annotation.DrawableRes
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

fun @receiver:DrawableRes Int.toMarkerIcon(context: Context): BitmapDescriptor {
    val bitmapAsset = toBitmap(context)
    return BitmapDescriptorFactory.fromBitmap(bitmapAsset)
}
