/*
 * Screen contract adding one call to show or hide the search error view.
 */
package info.zalvirex.ss.presentation.device.setup.search

import info.zalvirex.ss.presentation.common.IView

interface ISearchCameraView : IView {

    fun showErrorSearchView(show: Boolean)
}
