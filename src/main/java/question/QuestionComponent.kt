package question

import android.view.LayoutInflater
import dagger.BindsInstance
import dagger.Subcomponent
import net.qualenix.realneed.ui.question.QuestionFragment

/**
 * The question screen's component, built per view with the fragment as view and its inflater.
 */
@Subcomponent(modules = [QuestionModule::class])
interface QuestionComponent {
    fun inject(fragment: QuestionFragment)

    /**
     * Both view and inflater must be bound before build; QuestionModule uses each of them.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun questionFragment(view: QuestionView): Builder
        @BindsInstance
        fun questionInflater(inflater: LayoutInflater): Builder
        fun build(): QuestionComponent
    }
}

typealias QuestionComponentBuilder = QuestionComponent.Builder
