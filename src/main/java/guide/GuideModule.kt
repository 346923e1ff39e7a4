/*
 * Supplies the guide screen's binding, from the bound inflater, and a presenter over the bound
 * view.
 */
package guide

import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import databinding.FragmentGuideBinding

@Module
class GuideModule {

    @Provides
    fun binding(inflater: LayoutInflater): FragmentGuideBinding = FragmentGuideBinding.inflate(inflater)

    @Provides
    fun presenter(view: GuideView): GuidePresenter = GuidePresenter(view)
}
