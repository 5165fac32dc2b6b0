/*
 * Minimal adapter contract: replace the whole list or empty it.
 */
package info.zalvirex.ss.presentation.common;

import java.util.List;

public interface ListAdapter<D> {

    void setData(List<D> fullList);

    void clearData();
}
