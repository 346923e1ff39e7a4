/*
 * Inflates fragment_guide, a FrameLayout root, and keeps it with its question list so GuideModule
 * can hand both to the guide screen.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.craftica.girl.skins.R

/**
 * The views of fragment_guide.
 */
class FragmentGuideBinding(
    val root: FrameLayout,
    val recyclerViewQuestions: RecyclerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentGuideBinding {
            // The cast fails at once if the layout's top element changes type.
            val root = inflater.inflate(R.layout.fragment_guide, null, false) as FrameLayout
            return FragmentGuideBinding(root, root.findViewById(R.id.recyclerViewQuestions))
        }
    }
}
