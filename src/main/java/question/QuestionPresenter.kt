package question

import model.Question

/**
 * Shows the question that the guide opened last.
 */
class QuestionPresenter(val view: QuestionView) {

    /**
     * Throws UninitializedPropertyAccessException if question was never set before this screen
     * opened.
     */
    fun showQuestion() {
        view.showQuestion(question)
    }

    companion object {
        // Set by GuidePresenter.openQuestion before it navigates here.
        lateinit var question: Question
    }
}
