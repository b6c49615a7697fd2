package com.daltanor.appointment.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities of one flow (product, confirm order, pay), pushed in onCreate and popped in
 * onDestroy.
 */
public class StackManager {

    private static StackManager sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static StackManager getManagerStack() {
        if (sInstance == null) {
            sInstance = new StackManager();
        }
        return sInstance;
    }

    public void pushActivity(Activity activity) {
        mActivityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * Finishes every tracked activity but the last pushed one.
     */
    public void popAllActivityExceptOne() {
        if (mActivityStack.isEmpty()) {
            return;
        }
        Activity current = mActivityStack.peek();
        for (Activity activity : mActivityStack) {
            if (activity != current) {
                activity.finish();
            }
        }
        mActivityStack.clear();
        mActivityStack.push(current);
    }
}
