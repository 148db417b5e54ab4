package com.drarovik.main.chaosw.custom;

import android.app.Activity;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SelectEaxmActivity;
import com.drarovik.main.chaosw.util.ActivityManager;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

/**
 * Where the app goes at its start and after signing in or up: the exam picker until an exam is
 * saved, then the main screen (its first tab). The main screen is open to guests; the screens that
 * need a user send them to the login screen.
 */
public class CustomViewController {

    public static void setStartAction(Activity activity) {
        // Without a saved exam the picker always opens first; 1 is the tab passed to the main
        // screen.
        if (UserDaoHelper.hasExam())
            MainActivity.startAction(activity, 1);
        else
            SelectEaxmActivity.startAction(activity);
        // The calling screen finishes after the next one starts, so Back does not return to it.
        activity.finish();
    }

    /**
     * The screens opened before signing in are closed, so the app starts over as the new user.
     */
    public static void LoginNext(Activity activity) {
        // removeAll runs before the next screen starts, so that screen is not closed with the old
        // ones.
        ActivityManager.getInstance().removeAll();
        setStartAction(activity);
    }

    public static void RegistNext(RegistActivity activity) {
        LoginNext(activity);
    }

    public static void delUser() {
        // Only the entry under KEY is removed, so the agency icon saved under AGENCY_ICON stays.
        SharedPrefUtil.getInstance().remove(UserDaoHelper.KEY);
    }
}
