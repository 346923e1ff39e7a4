/*
 * Inflates fragment_favorite without a parent and wraps its root with the favourites list and
 * progress bar found inside it.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.craftica.girl.skins.R

/**
 * The views of fragment_favorite.
 */
class FragmentFavoriteBinding(
    val root: ConstraintLayout,
    val recyclerViewAddonsFavorite: RecyclerView,
    val progressBarAddonsFavorite: ProgressBar
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFavoriteBinding {
            // The layout's root element must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            val root = inflater.inflate(R.layout.fragment_favorite, null, false) as ConstraintLayout
            // A missing id gives null to a non-null parameter and the call throws.
            return FragmentFavoriteBinding(
                root,
                root.findViewById(R.id.recyclerViewAddonsFavorite),
                root.findViewById(R.id.progressBarAddonsFavorite)
            )
        }
    }
}
