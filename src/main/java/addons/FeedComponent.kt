package addons

import android.view.LayoutInflater
import dagger.BindsInstance
import dagger.Subcomponent
import net.qualenix.realneed.ui.main.feed.FeedFragment

/**
 * The feed screen's component: made with the screen's inflater and view, it fills FeedFragment.
 */
@Subcomponent(modules = [FeedModule::class])
interface FeedComponent {
    fun inject(fragment: FeedFragment)

    /**
     * Both inflater and view must be set before build(), or Dagger's build() throws
     * IllegalStateException.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder

        @BindsInstance
        fun view(view: AddonsView): Builder

        fun build(): FeedComponent
    }
}

typealias FeedComponentBuilder = FeedComponent.Builder
