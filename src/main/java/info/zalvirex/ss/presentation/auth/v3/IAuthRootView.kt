/*
 * Auth root view contract; it adds nothing beyond the methods inherited from IView.
 */
package info.zalvirex.ss.presentation.auth.v3

import info.zalvirex.ss.presentation.common.IView

interface IAuthRootView : IView
