package app.addon.presenter

class PlayStateAction(val presenter: AddonPresenter) : (Boolean) -> Unit {

    /**
     * True shows the open button, false shows the play button, matching the toggle in
     * AddonClickListener.
     */
    override operator fun invoke(addonExists: Boolean) = if (addonExists)
        presenter.view.showOpenButton()
    else presenter.view.showPlayButton()
}
