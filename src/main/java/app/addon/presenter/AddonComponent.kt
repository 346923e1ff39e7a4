package app.addon.presenter

import android.content.Context
import android.view.LayoutInflater
import dagger.BindsInstance
import dagger.Subcomponent
import net.qualenix.realneed.ui.addon.AddonFragment

/**
 * The addon screen's component: the fragment and inflater it is built with, and the app's context.
 */
@Subcomponent
interface AddonComponent {
    val fragment: AddonFragment
    /**
     * This comes from the parent graph, since this builder binds only the fragment and the
     * inflater.
     */
    val context: Context

    /**
     * build() throws IllegalStateException unless both fragment and inflater were set.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: AddonFragment): Builder
        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder
        fun build(): AddonComponent
    }
}

typealias AddonComponentBuilder = AddonComponent.Builder
