/*
 * Loads a banner image into an ImageView with Picasso: loadBanner makes the sub-URL absolute, and
 * loadImage stamps a fixed density on the bitmap, scales it to 1200 pixels wide and reports
 * success or failure to the given callback.
 */
package app.obrovik.banner

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import de.prirovik.ihb.bankingapp.core.util.UrlUtils

object BannerImageLoader {

    /**
     * Changes the bitmap in place and returns the same object; the key includes the density so
     * Picasso caches these results apart from untransformed ones.
     */
    private val densityTransformation = object : Transformation {
        private val density = 480

        override fun transform(source: Bitmap): Bitmap {
            source.density = density
            return source
        }

        override fun key(): String {
            return "density($density)"
        }
    }

    private fun loadImage(context: Context?, url: String,
                          banner: ImageView, loadingCallback: Callback?) {
        Picasso.with(context)
            .load(url)
            .transform(densityTransformation)
            .resize(1200, 0)
            .into(banner, loadingCallback)
    }

    fun loadBanner(context: Context, subUrl: String, imageView: ImageView,
                   loadingCallback: Callback?) {
        loadImage(context, UrlUtils.toAbsoluteUrl(subUrl), imageView, loadingCallback)
    }
}
