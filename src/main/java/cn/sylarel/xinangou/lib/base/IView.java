/*
 * Calls every view offers its presenter: show and hide a progress dialog.
 */
package cn.sylarel.xinangou.lib.base;

public interface IView {
    void showProgressDialog();

    void dismissProgressDialog();
}
