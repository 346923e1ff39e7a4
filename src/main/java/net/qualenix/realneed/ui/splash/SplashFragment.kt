/*
 * The first screen: it shows a progress bar while three independent jobs report to one
 * SplashPresenter. The loader's ticks and its completion go to the presenter as the timer gate.
 * Two coroutines on the main dispatcher each suspend on a continuation, then start the
 * interstitial load or mark the subscription checked. The presenter drives setProgress and uses
 * navController to leave the screen.
 */
package net.qualenix.realneed.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ads.AdManager
import app.splash.LoadInterstitialAction
import app.splash.MarkSubscriptionCheckedAction
import app.splash.MarkTimerElapsedAction
import app.splash.ProgressCallback
import app.splash.SplashPresenter
import app.splash.SplashView
import app.splash.loadAdsContinuation
import app.splash.loadSubContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.craftica.girl.skins.R
import tools.ProgressBarLoader

/**
 * The start screen: a progress bar while three gates open (the timer, the ads, the subscription
 * check); then the presenter moves on to the main or the subscription screen.
 */
class SplashFragment : Fragment(), SplashView {
    /**
     * Set in onCreateView. A setProgress call before the view exists throws.
     */
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        progressBar = view.findViewById(R.id.progressBarSplash)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loader = ProgressBarLoader()
        // One presenter serves all three jobs, so the gates are counted on the same instance.
        val presenter = SplashPresenter(requireContext(), this, loader)
        // No consent form is shown, so consent counts as given.
        AdManager.consentGiven = true
        // The timer gate: ProgressCallback relays ticks and MarkTimerElapsedAction runs when the
        // loader finishes.
        loader.loadProgressBar(onProgress = ProgressCallback(presenter), onComplete = MarkTimerElapsedAction(presenter))
        // The activity is captured while the fragment is attached; requireActivity inside the
        // coroutine could throw if the fragment detached first.
        val activity = requireActivity()
        CoroutineScope(Dispatchers.Main).launch {
            loadAdsContinuation()
            LoadInterstitialAction(presenter, activity)()
        }
        // A separate coroutine, so the subscription gate never waits on the ads gate; either may
        // finish first.
        CoroutineScope(Dispatchers.Main).launch {
            loadSubContinuation()
            MarkSubscriptionCheckedAction(presenter)()
        }
    }

    override fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    override fun navController(): NavController = findNavController()
}
