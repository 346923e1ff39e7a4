package favorites

import android.view.LayoutInflater
import dagger.BindsInstance
import dagger.Subcomponent
import net.qualenix.realneed.ui.main.favorite.FavoriteFragment

/**
 * The favourites screen's component, built per view with the fragment as view and its inflater.
 */
@Subcomponent(modules = [FavoriteModule::class])
interface FavoriteComponent {
    fun inject(fragment: FavoriteFragment)

    /**
     * Both view and inflater must be bound before build; FavoriteModule needs each of them.
     */
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun view(view: FavoritesView): Builder
        @BindsInstance
        fun inflater(inflater: LayoutInflater): Builder
        fun build(): FavoriteComponent
    }
}

typealias FavoriteComponentBuilder = FavoriteComponent.Builder
