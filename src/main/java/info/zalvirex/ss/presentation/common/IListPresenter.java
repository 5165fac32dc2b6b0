/*
 * List presenter that refreshes on demand and loads cached data.
 */
package info.zalvirex.ss.presentation.common;

public interface IListPresenter extends IPresentable {
    void onRefresh();

    void getCacheData();
}
