/*
 * Builds the feed screen's objects from its component's inflater and view: an inflated binding, a
 * presenter over a posts URL builder with a new Repository, and a list adapter.
 */
package addons

import android.content.Context
import android.view.LayoutInflater
import app.requests.PostsUrlBuilder
import dagger.Module
import dagger.Provides
import data.Repository
import databinding.FragmentFeedBinding
import feedlist.FeedAdapter

/**
 * The feed screen's binding, presenter and list.
 */
@Module
class FeedModule {

    @Provides
    fun binding(inflater: LayoutInflater): FragmentFeedBinding = FragmentFeedBinding.inflate(inflater)

    @Provides
    fun presenter(view: AddonsView, context: Context): AddonsContext =
        AddonsContext(view, PostsUrlBuilder(context, Repository()))

    /**
     * Taps in the list reach the presenter through AddonSelectedLambda.
     */
    @Provides
    fun adapter(presenter: AddonsContext): FeedAdapter = FeedAdapter(AddonSelectedLambda(presenter))
}
