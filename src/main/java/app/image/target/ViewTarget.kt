/*
 * An ImageTarget tied to a view; covariance lets narrower view types stand in.
 */
package app.image.target

import android.view.View

interface ViewTarget<out T : View> : ImageTarget {

    val view: T
}
