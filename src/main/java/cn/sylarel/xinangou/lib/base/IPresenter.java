/*
 * Presenter side of the view binding: attach a view, then later detach it.
 */
package cn.sylarel.xinangou.lib.base;

public interface IPresenter<V> {
    void attachView(V view);

    void detachView();
}
