package androidx.appcompat.widget

import adapter.QuestionAdapter
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.QuestionPresenter
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import guide.GuideView
import model.Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import question.QuestionView
import ru.craftica.girl.skins.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuidePresenterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var listed: List<Question> = emptyList()
    private var navigatedTo = 0
    private val presenter = GuidePresenter(object : GuideView {
        override fun hostActivity() = activity
        override fun showQuestions(questions: List<Question>) { listed = questions }
        override fun navController() = object : NavController(activity) {
            override fun navigate(resId: Int) { navigatedTo = resId }
        }
    })

    @Test
    fun questionsShipWithTheAppWithAndWithoutPicture() {
        presenter.provideQuestions()
        assertEquals(activity.resources.getStringArray(R.array.guide_answers).toList(), listed.map { it.answer })
        assertEquals(R.drawable.picture_guide_install, listed[0].image)
        assertNull(listed[1].image)
    }

    @Test
    fun tappedQuestionIsShownOnTheQuestionScreen() {
        presenter.provideQuestions()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = QuestionAdapter(listed) { presenter.openQuestion(it) }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(R.id.questionFragment, navigatedTo)
        var shown: Question? = null
        QuestionPresenter(object : QuestionView {
            override fun navController() = throw AssertionError()
            override fun showQuestion(question: Question) { shown = question }
        }).showQuestion()
        assertSame(listed[1], shown)
    }
}
