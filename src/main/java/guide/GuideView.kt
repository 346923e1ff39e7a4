package guide

import android.app.Activity
import base.BaseView
import model.Question

/**
 * The guide screen: lists the questions and hands out its host activity.
 */
interface GuideView : BaseView {
    /**
     * Its resources supply the guide's string and picture arrays.
     */
    fun hostActivity(): Activity

    fun showQuestions(questions: List<Question>)
}
