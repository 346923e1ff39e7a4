package screens

/**
 * The same contract as base.NavigationView.
 */
typealias NavigableView = base.NavigationView
