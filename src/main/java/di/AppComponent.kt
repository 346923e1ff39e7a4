/*
 * The Dagger root of the app. It is built once through Builder with a Context, then hands out a
 * builder for each screen's subcomponent. The guide, question and favourites builders each bind a
 * view and an inflater before build.
 */
package di

import addons.FeedComponentBuilder
import android.content.Context
import app.addon.presenter.AddonComponentBuilder
import dagger.BindsInstance
import dagger.Component
import favorites.FavoriteComponentBuilder
import guide.GuideComponentBuilder
import question.QuestionComponentBuilder

/**
 * The app's component: holds the application context and makes each screen's component.
 */
@Component
interface AppComponent {
    fun feedComponentBuilder(): FeedComponentBuilder
    fun favoriteComponentBuilder(): FavoriteComponentBuilder
    fun guideComponentBuilder(): GuideComponentBuilder
    fun questionComponentBuilder(): QuestionComponentBuilder
    fun addonComponentBuilder(): AddonComponentBuilder

    @Component.Builder
    interface Builder {
        /**
         * Binding the context as an instance lets FavoriteModule's providers receive it as
         * Context.
         */
        @BindsInstance
        fun context(context: Context): Builder
        fun build(): AppComponent
    }
}
