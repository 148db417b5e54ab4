package com.drarovik.main.chaosw.custom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.drarovik.main.chaosw.annotation.onAgencyInfoSuccess;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.LearningPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SignDetailsAgreementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;
import com.drarovik.main.chaosw.mvp.View.activity.WebActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.MyCourseAdapter;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.mvp.model.MyCourse;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * The actions the shared screens leave to this build: the agency's logo and contact, the learning
 * tab's request, the unsigned-agreement check and the push message handling.
 */
public class CustomActionController {

    /**
     * The signed-in user's agency icon is kept apart, so the logo stays known for a guest too.
     */
    public static void preSaveUser(LoginBean user) {
        // Only a non-null icon is written, so a user without one keeps the icon saved earlier.
        if (user != null && user.getAgency_icon() != null)
            SharedPrefUtil.getInstance().write(UserDaoHelper.AGENCY_ICON, user.getAgency_icon());
    }

    /**
     * Runs after an exam is chosen and saved; the screens reload on SwitchExamEvent themselves.
     */
    public static void postSavaExam(String examId, String examName) {
    }

    /**
     * The user's agency icon, else the one last fetched, else an empty one.
     */
    public static LoginBean.AgencyIconBean getAgencyIconBean(LoginBean user) {
        if (user != null && user.getAgency_icon() != null)
            return user.getAgency_icon();
        LoginBean.AgencyIconBean icon = SharedPrefUtil.getInstance().read(UserDaoHelper.AGENCY_ICON, LoginBean.AgencyIconBean.class);
        // Callers get an empty bean with null fields rather than a null bean.
        return icon == null ? new LoginBean.AgencyIconBean() : icon;
    }

    public static void getAgencyInfo(BasePresenter presenter, onAgencyInfoSuccess callback) {
        presenter.addSubscribe(presenter.api.getAgencyInfo(true, CustomParamController.getCommonMap()),
                new BaseObserver<LoginBean.AgencyIconBean>((BaseView) presenter.mvpView, false, true, false) {
                    @Override
                    protected void onSuccees(LoginBean.AgencyIconBean icon) {
                        // A null icon leaves the stored one as it is and skips the callback.
                        if (icon == null)
                            return;
                        SharedPrefUtil.getInstance().write(UserDaoHelper.AGENCY_ICON, icon);
                        callback.onSuccess();
                    }

                    // A failed fetch shows nothing and keeps the stored icon.
                    @Override
                    protected void onFailure(String error) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    public static String getIvLog() {
        // getAgencyIconBean never returns null, so only the logo itself can be null here.
        return getAgencyIconBean(UserDaoHelper.readUser()).getAgency_wap_logo();
    }

    public static void learningRequest(LearningPresenter presenter) {
        presenter.request();
    }

    public static void bindYearText(RadioButton button, String year) {
        button.setText(year);
    }

    /**
     * A course whose agreement is not signed yet opens the agreement to sign.
     */
    public static void checkNotAgreement(MyCourseAdapter adapter, MyCourseActivity activity) {
        MyCourse course = adapter.statisticalNotAgreement();
        // null means no course is waiting for a signature, and nothing opens.
        if (course != null)
            SignDetailsAgreementActivity.startSignDetailsAgreementActivity(activity, "签署协议", "" + course.getAgreement().getAgreement_log_id());
    }

    // Push messages: a clicked message opens what it names inside the app (a web page in WebActivity,
    // one of the app's screens with the message's extras, or the start screen); the notification
    // itself is left to the library.
    public static boolean dealWithCustomAction(Context context, UMessage msg) {
        // Without custom text the message counts as not handled.
        if (msg.custom == null)
            return false;
        // Any custom text starting with "http", https included, opens in WebActivity under the
        // message title. Anything else is taken as an activity class name.
        if (msg.custom.startsWith("http"))
            return open(context, new Intent(context, WebActivity.class).putExtra(WebActivity.URL, msg.custom).putExtra(WebActivity.TITLE, msg.title));
        return openActivity(context, msg.custom, msg);
    }

    public static boolean launchApp(Context context, UMessage msg) {
        // The message is ignored; this always opens the start screen and returns true.
        return open(context, new Intent(context, StartActivity.class));
    }

    public static boolean openActivity(Context context, UMessage msg) {
        return openActivity(context, msg.activity, msg);
    }

    public static boolean openUrl(Context context, UMessage msg) {
        // An empty url counts as not handled.
        if (TextUtils.isEmpty(msg.url))
            return false;
        return open(context, new Intent(context, WebActivity.class).putExtra(WebActivity.URL, msg.url).putExtra(WebActivity.TITLE, msg.title));
    }

    public static boolean dealWithNotificationMessage(Context context, UMessage msg) {
        // This build never handles a notification message itself and always returns false.
        return false;
    }

    private static boolean openActivity(Context context, String activity, UMessage msg) {
        if (TextUtils.isEmpty(activity))
            return false;
        // setClassName with a Context takes the package from that context, so only this app's
        // activities can be named.
        Intent intent = new Intent().setClassName(context, activity);
        // Extras are passed as strings. A key given twice keeps its last value.
        if (msg.extra != null)
            for (Map.Entry<String, String> e : msg.extra.entrySet())
                intent.putExtra(e.getKey(), e.getValue());
        // resolveActivity is checked first, so an unknown class name returns false instead of
        // throwing ActivityNotFoundException.
        return context.getPackageManager().resolveActivity(intent, 0) != null && open(context, intent);
    }

    private static boolean open(Context context, Intent intent) {
        // NEW_TASK is needed because a context that is not an activity cannot start an activity
        // without it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Returns true once the activity is started. A start failure throws rather than returning
        // false.
        return true;
    }
}
