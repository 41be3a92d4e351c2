/*
 * Singleton idle state: the presenter's initial page state and post-load state.
 */
package app.home

object HomeEmptyState : BaseState()
