/*
 * Keeps one process-wide list of open activities. Every method synchronizes on the single
 * instance, so callers on different threads see one consistent list. Each add first prunes
 * destroyed activities. Removal happens one instance at a time, by class, or all at once, and any
 * removed activity that is not already finishing is finished.
 */
package com.obvifen.hitching.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in start order, so they can be finished together (logout, token
 * expiry) or by class.
 */
public class AtyContainer {

    private static final AtyContainer instance = new AtyContainer();
    private final List<Activity> activities = new ArrayList<>();

    private AtyContainer() {
    }

    public static AtyContainer getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Destroyed ones are dropped here, as nothing removes them on destroy.
        activities.removeIf(Activity::isDestroyed);
        activities.add(activity);
    }

    /** Removes and finishes this activity; an instance never added is ignored. */
    public synchronized void removeActivity(Activity activity) {
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes and removes every instance of the class. */
    public synchronized void removeActivity(Class<?> cls) {
        // Iterates over a copy so the live list can be changed inside the loop. The match is on
        // the exact class, so subclass instances are kept.
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) {
                activities.remove(a);
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity a : activities) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }
}
