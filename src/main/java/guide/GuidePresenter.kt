package guide

import model.Question
import question.QuestionPresenter
import ru.craftica.girl.skins.R

/**
 * Gives the guide screen the questions that ship with the app and opens the tapped one.
 */
class GuidePresenter(val view: GuideView) {

    /**
     * The three arrays of values/guide.xml go by index; a @null picture reads as resource id 0.
     */
    fun provideQuestions() {
        val resources = view.hostActivity().resources
        val questions = resources.getStringArray(R.array.guide_questions)
        val answers = resources.getStringArray(R.array.guide_answers)
        val pictures = resources.obtainTypedArray(R.array.guide_pictures)
        // questions sets the count; answers or pictures shorter than questions throw here.
        val list = questions.indices.map {
            Question(questions[it], answers[it], pictures.getResourceId(it, 0).takeIf { id -> id != 0 })
        }
        // Safe only because map has already read every id; the TypedArray must not be read after
        // this.
        pictures.recycle()
        view.showQuestions(list)
    }

    // The question screen takes the opened question from QuestionPresenter.
    fun openQuestion(question: Question) {
        // Set before navigating, because the question screen reads it once it is created.
        QuestionPresenter.question = question
        view.navController().navigate(R.id.questionFragment)
    }
}
