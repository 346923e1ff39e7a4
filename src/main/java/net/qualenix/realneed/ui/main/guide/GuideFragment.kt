/*
 * Shows a list of questions and passes the user's pick to a presenter. In onCreate the fragment
 * takes a component builder from the application's app component. In onCreateView it builds a
 * component from itself and its inflater, and that component injects the binding and presenter.
 * Once the view exists, the presenter is asked for questions and answers through showQuestions,
 * and each tapped item goes back to the presenter.
 */
package net.qualenix.realneed.ui.main.guide

import adapter.QuestionAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import databinding.FragmentGuideBinding
import guide.GuideComponentBuilder
import guide.GuidePresenter
import guide.GuideView
import javax.inject.Inject
import model.Question
import net.qualenix.realneed.App
import ru.craftica.girl.skins.R

class GuideFragment : Fragment(),
    GuideView {

    @Inject
    lateinit var binding: FragmentGuideBinding

    @Inject
    lateinit var presenter: GuidePresenter

    lateinit var guideComponentBuilder: GuideComponentBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guideComponentBuilder = (requireActivity().application as App).appComponent.guideComponentBuilder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must finish here, before binding.root is read, because reading the lateinit
        // binding or presenter earlier throws.
        val component = guideComponentBuilder
            .guideFragment(this)
            .guideInflater(inflater)
            .build()
        component.apply {
            inject(this@GuideFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.provideQuestions()
    }

    override fun hostActivity(): Activity {
        return requireActivity()
    }

    override fun navController(): NavController {
        // Finds the controller through the activity by the nav host's view id, so it works only
        // while the fragment is attached.
        return Navigation.findNavController(requireActivity(), R.id.navHostFragment)
    }

    override fun showQuestions(questions: List<Question>) {
        binding.recyclerViewQuestions.adapter = QuestionAdapter(questions) {
            presenter.openQuestion(it)
        }
    }
}
