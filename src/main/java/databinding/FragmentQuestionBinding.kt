/*
 * Inflates fragment_question and keeps seven views: the LinearLayout root plus the back control,
 * banner frame, question and answer texts, and the picture with its card. Each view is found once,
 * when inflate builds the binding.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import ru.craftica.girl.skins.R

/**
 * The views of fragment_question.
 */
class FragmentQuestionBinding(
    val root: LinearLayout,
    val imageViewQuestionBack: ImageView,
    val frameLayoutBanner: FrameLayout,
    val textViewQuestionQuestion: TextView,
    val textViewQuestionAnswer: TextView,
    val imageViewQuestionPicture: ImageView,
    val cardViewQuestionPictureHolder: CardView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentQuestionBinding {
            // The cast needs the layout's top element to be a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_question, null, false) as LinearLayout
            // Arguments follow the constructor's order. findViewById types each result by the
            // parameter it fills, so an id on a view of another type fails here.
            return FragmentQuestionBinding(
                root,
                root.findViewById(R.id.imageViewQuestionBack),
                root.findViewById(R.id.frameLayoutBanner),
                root.findViewById(R.id.textViewQuestionQuestion),
                root.findViewById(R.id.textViewQuestionAnswer),
                root.findViewById(R.id.imageViewQuestionPicture),
                root.findViewById(R.id.cardViewQuestionPictureHolder)
            )
        }
    }
}
