/*
 * Keeps one process-wide list of live activities so that finishAllActivity or onAppExit can close
 * every screen in a single call. BaseActivity adds each screen in onCreate and drops it in
 * onDestroy, so the list holds only screens between those two callbacks. The singleton is created
 * lazily on first access.
 */
package com.cynonor.carstate.App;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities (BaseActivity adds and removes itself), so all of them can be
 * finished at once.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that removeActivity, reached through a finished screen's onDestroy,
        // never changes the list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Finishes every screen and ends the process. */
    public void onAppExit(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
