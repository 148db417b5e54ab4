package com.drarovik.main.chaosw.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created (BaseActivity adds and removes them).
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity below the top one, or null.
     */
    public Activity preActivity() {
        // With three open activities this returns index 1. With fewer than two there is nothing
        // below the top one.
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    public void finishActivity(Class<?> clazz) {
        // Walks a copy so that a removeActivity during the loop cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities))
            if (activity.getClass() == clazz)
                activity.finish();
    }

    public void removeAll() {
        // Walks a copy for the same reason. clear() then drops any activity that has not removed
        // itself yet.
        for (Activity activity : new ArrayList<>(activities))
            activity.finish();
        activities.clear();
    }
}
