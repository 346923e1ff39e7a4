/*
 * Supplies the question screen's binding, from the bound inflater, and a presenter over the bound
 * view.
 */
package question

import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import databinding.FragmentQuestionBinding

@Module
class QuestionModule {

    @Provides
    fun binding(inflater: LayoutInflater): FragmentQuestionBinding = FragmentQuestionBinding.inflate(inflater)

    @Provides
    fun presenter(view: QuestionView): QuestionPresenter = QuestionPresenter(view)
}
