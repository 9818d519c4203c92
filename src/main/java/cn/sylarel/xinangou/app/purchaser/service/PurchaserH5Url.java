/*
 * Provides one lazily created, shared instance of the class through double-checked locking on a
 * volatile field.
 */
package cn.sylarel.xinangou.app.purchaser.service;

import cn.sylarel.xinangou.lib.base.manager.AccountManager;

public class PurchaserH5Url {

    private static volatile PurchaserH5Url INSTANCE = null;

    public static PurchaserH5Url getInstance() {
        if (INSTANCE == null) {
            // The lock is AccountManager's class object, so creation here waits on any code
            // holding that same lock.
            synchronized (AccountManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PurchaserH5Url();
                }
            }
        }
        return INSTANCE;

    }


}
