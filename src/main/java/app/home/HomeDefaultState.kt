/*
 * Stateless singleton page state, posted when a history load starts.
 */
package app.home

object HomeDefaultState : BaseState()
