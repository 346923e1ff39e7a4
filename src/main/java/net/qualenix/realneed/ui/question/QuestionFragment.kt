/*
 * Shows one question with its answer and an optional picture, plus a banner ad and a back control.
 * onCreate takes the component builder from the application. onCreateView builds the component
 * with this fragment and the inflater, then injects the binding and presenter. onViewCreated wires
 * the view before asking the presenter, which answers through showQuestion.
 */
package net.qualenix.realneed.ui.question

import app.ads.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import coil.load
import databinding.FragmentQuestionBinding
import javax.inject.Inject
import model.Question
import net.qualenix.realneed.App
import question.QuestionClickListener
import question.QuestionComponentBuilder
import question.QuestionPresenter
import question.QuestionView

class QuestionFragment : Fragment(),
    QuestionView {

    @Inject
    lateinit var binding: FragmentQuestionBinding

    @Inject
    lateinit var presenter: QuestionPresenter

    lateinit var questionComponentBuilder: QuestionComponentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionComponentBuilder = (requireActivity().application as App).appComponent.questionComponentBuilder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val component = questionComponentBuilder
            .questionFragment(this)
            .questionInflater(inflater)
            .build()
        component.apply {
            inject(this@QuestionFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener and the banner are set up before the presenter fills in the content, and
        // all of this runs after injection in onCreateView.
        binding.imageViewQuestionBack.setOnClickListener(QuestionClickListener(this))
        AdManager.showBanner(binding.frameLayoutBanner, requireActivity())
        presenter.showQuestion()
    }

    override fun navController(): NavController {
        // Gets the controller from this fragment's own place in the navigation hierarchy rather
        // than by a view id.
        return NavHostFragment.findNavController(this)
    }

    override fun showQuestion(question: Question) {
        binding.textViewQuestionQuestion.text = question.question
        binding.textViewQuestionAnswer.text = question.answer
        // A null image hides the whole picture card, while a present one is loaded into the image
        // view by Coil.
        if (question.image != null) {
            binding.imageViewQuestionPicture.load(question.image!!)
        } else {
            binding.cardViewQuestionPictureHolder.visibility = View.GONE
        }
    }
}
