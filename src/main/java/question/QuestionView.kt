package question

import base.BaseView
import model.Question

/**
 * The question screen: shows one question with its answer.
 */
interface QuestionView : BaseView {
    /**
     * Called by QuestionPresenter.showQuestion with the question held in its companion.
     */
    fun showQuestion(question: Question)
}
