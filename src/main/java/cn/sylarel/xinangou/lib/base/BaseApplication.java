/*
 * Sets up process-wide state once when the process starts: a static application context, logging,
 * the HTTP client and the account session, in that order. It also listens to every activity's
 * lifecycle and keeps a weak reference to the most recently resumed one, so code without a screen
 * of its own can find one.
 */
package cn.sylarel.xinangou.lib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * Prepares what every presenter needs before the first screen: the HTTP client and the session.
 * Keeps the resumed screen for dialogs raised outside one (the update check).
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate before any init call, so the managers can already read it.
     */
    private static Context sContext;
    /**
     * Weak so a finished screen can be collected. Only onActivityResumed changes it, so after a
     * screen pauses it is still returned until another resumes or it is collected.
     */
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);

    public static Context getContext() {
        return sContext;
    }

    public static Activity getCurrentActivity() {
        // Null before the first resume and after the referenced screen is collected.
        return sCurrentActivity.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        registerActivityLifecycleCallbacks(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        HttpClientManager.getInstance().init(this);
        AccountManager.getInstance().init(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sCurrentActivity = new WeakReference<>(activity);
    }

    /**
     * The remaining callbacks are unused; only resume updates the current screen.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
