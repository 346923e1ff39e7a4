/*
 * Supplies the favourites screen's binding and presenter. The binding is inflated with the
 * subcomponent's inflater. The presenter gets a SelmeViaManager built from the root component's
 * Context, with a fresh executor, repository, storage and data sources. No provider is scoped, so
 * each injection builds new instances.
 */
package favorites

import android.content.Context
import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import data.AddonDataSource
import databinding.FragmentFavoriteBinding
import repository.AddonRepository
import selmevia.SelmeViaManager
import storage.AddonStorage
import tools.BackgroundTaskExecutor

@Module
class FavoriteModule {

    @Provides
    fun binding(inflater: LayoutInflater): FragmentFavoriteBinding = FragmentFavoriteBinding.inflate(inflater)

    // The manager is built as the addon screen builds it.
    @Provides
    fun presenter(view: FavoritesView, context: Context): FavoritesPresenter = FavoritesPresenter(
        view,
        SelmeViaManager(
            context,
            BackgroundTaskExecutor(),
            AddonRepository(context, AddonStorage(context, 1), AddonDataSource(context, 0), AddonDataSource(context, 1)),
            AddonStorage(context, 1),
            AddonDataSource(context, 0),
            AddonDataSource(context, 1)
        )
    )
}
