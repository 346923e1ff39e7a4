/*
 * Receives the three stages of an image load, each with a possibly null drawable.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface ImageTarget {

    fun onLoadStart(placeholder: Drawable?)

    fun onLoadSuccess(result: Drawable?)

    fun onLoadError(error: Drawable?)
}
