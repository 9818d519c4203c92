/*
 * Calls a list presenter makes on its view: replace everything, append a page, show an error state
 * and end a refresh.
 */
package cn.sylarel.xinangou.lib.base;

import java.util.List;

public interface IListView extends IView {
    void replaceData(List<?> data);

    void addData(List<?> data);

    void showErrorView();

    void onRefreshComplete();
}
