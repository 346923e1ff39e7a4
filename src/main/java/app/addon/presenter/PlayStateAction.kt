package app.addon.presenter

class PlayStateAction(val presenter: AddonPresenter) : (Boolean) -> Unit {

    /**
     * True shows the addon as a favourite, false as not one, matching the toggle in
     * AddonClickListener.
     */
    override operator fun invoke(addonExists: Boolean) = if (addonExists)
        presenter.view.showFavorite()
    else presenter.view.showNotFavorite()
}
