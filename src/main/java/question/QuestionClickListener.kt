package question

import android.view.View

/**
 * The question screen's back control: returns to the screen that opened it.
 */
class QuestionClickListener(private val view: QuestionView) : View.OnClickListener {
    override fun onClick(v: View) {
        // If there is nothing to pop, this returns false and the screen stays.
        view.navController().popBackStack()
    }
}
