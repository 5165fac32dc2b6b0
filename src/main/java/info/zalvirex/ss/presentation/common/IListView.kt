/*
 * Declares list-screen operations for replacing, appending, removing or clearing items and for
 * starting or stopping a refresh indicator.
 */
package info.zalvirex.ss.presentation.common

@JvmSuppressWildcards
interface IListView<D> : IView {
    fun setData(dataSet: List<D>)
    fun addData(dataSet: List<D>)
    fun removeItem(item: D)
    fun clearData()
    fun startRefreshing()
    fun stopRefreshing()
}
