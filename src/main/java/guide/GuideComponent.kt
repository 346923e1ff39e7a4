package guide

import android.view.LayoutInflater
import dagger.BindsInstance
import dagger.Subcomponent
import net.qualenix.realneed.ui.main.guide.GuideFragment

/**
 * The guide screen's component, built per view with the fragment as view and its inflater.
 */
@Subcomponent(modules = [GuideModule::class])
interface GuideComponent {
    fun inject(fragment: GuideFragment)

    /**
     * Both the view and the inflater must be bound before build; GuideModule uses each.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun guideFragment(view: GuideView): Builder
        @BindsInstance
        fun guideInflater(inflater: LayoutInflater): Builder
        fun build(): GuideComponent
    }
}

typealias GuideComponentBuilder = GuideComponent.Builder
