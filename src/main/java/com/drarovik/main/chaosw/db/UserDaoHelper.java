/*
 * Reads and writes the signed-in user's record and the chosen exam through SharedPrefUtil, storing
 * the whole LoginBean under KEY and the exam id and name under their own keys. A user counts as
 * signed in when the bean read back passes ObjectUtil.isNullOrEmpty; each getter reads the stored
 * bean again and gives an empty string, or 0 from getLongUserId, when there is none. savaUser
 * calls a CustomActionController hook before its write and savaExam calls one after its writes,
 * while updateUser and savaEvaluation write with no hook.
 */
package com.drarovik.main.chaosw.db;

import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.custom.CustomViewController;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.util.FileUtil;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

public class UserDaoHelper {

    public static final String KEY = "USERDAO";
    public static final String EXAM_ID = "mingpeijyEXAM_ID";
    public static final String EXAM_NAME = "mingpeijyEXAM_NAME";
    public static final String AGENCY_ICON = "AGENCY_ICON";

    public static boolean isFirstEvaluation() {
        LoginBean userBean = SharedPrefUtil.getInstance().read(KEY, LoginBean.class);
        // With no stored user the flag reads as false.
        if (ObjectUtil.isNullOrEmpty(userBean))
            return false;
        return userBean.getFirst_evaluation();
    }

    /**
     * Only the first-evaluation flag changes, and the bean goes back through updateUser, so the
     * save hook is skipped; with no stored user nothing is written.
     */
    public static void savaEvaluation(boolean eval) {
        LoginBean userBean = SharedPrefUtil.getInstance().read(KEY, LoginBean.class);
        if (ObjectUtil.isNullOrEmpty(userBean))
            return;
        userBean.setFirst_evaluation(eval);
        updateUser(userBean);
    }

    public static void savaUser(LoginBean userBean) {
        // The hook runs before the write, so whatever state userBean has after it is what gets
        // stored.
        CustomActionController.preSaveUser(userBean);
        SharedPrefUtil.getInstance().write(KEY, userBean);
    }

    public static void updateUser(LoginBean userBean) {
        SharedPrefUtil.getInstance().write(KEY, userBean);
    }

    public static LoginBean readUser() {
        return SharedPrefUtil.getInstance().read(KEY, LoginBean.class);
    }

    public static boolean isLogin() {
        LoginBean userBean = SharedPrefUtil.getInstance().read(KEY, LoginBean.class);
        return !ObjectUtil.isNullOrEmpty(userBean);
    }

    public static void delUser() {
        // Removal is handed entirely to CustomViewController; nothing here writes to KEY.
        CustomViewController.delUser();
    }

    /**
     * 获取用户名
     */
    public static String getUserName() {
        // readUser runs twice, reading the stored bean once for the check and again for the value;
        // the other getters follow the same pattern.
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getUser_name();
    }

    /**
     * 获取邮箱
     */
    public static String getEmail() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getEmail();
    }

    /**
     * 获取手机号
     */
    public static String getMobile() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getMobile();
    }

    /**
     * 获取姓名
     */
    public static String getUserRealName() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getReal_name();
    }

    /**
     * 获取令牌
     */
    public static String getUserToken() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getToken();
    }
    public static String getUserHeadPic(){
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getHead_pic();
    }
    /**
     * 获取Id
     */
    public static String getUserId() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getId();
    }

    /**
     * 获取Polyv学员昵称，无姓名时用用户Id
     */
    public static String getPolyvStudentNickName() {
        // Falls back to the user id when the real name is empty; for example no name and id "42"
        // gives "42", and with no user both are empty.
        if (ObjectUtil.isNullOrEmpty(getUserRealName()))
            return getUserId();
        return getUserRealName();
    }

    /**
     * 机构的联系方式
     */
    public static String getAgencyContact() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getAgency_contact();
    }

    /**
     * 机构的名字
     */
    public static String getUserAgency_name() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getAgency_name();
    }

    /**
     * 机构的id
     */
    public static String getAgencyId() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return "";
        return readUser().getAgency_id();
    }

    /**
     * 保存考试
     */
    public static void savaExam(String examId, String examName) {
        SharedPrefUtil.getInstance().putString(EXAM_ID, examId);
        SharedPrefUtil.getInstance().putString(EXAM_NAME, examName);
        CustomActionController.postSavaExam(examId, examName);
    }

    public static String getExamId() {
        return SharedPrefUtil.getInstance().getString(EXAM_ID, "");
    }

    public static String getExamName() {
        return SharedPrefUtil.getInstance().getString(EXAM_NAME, "");
    }

    public static boolean hasExam() {
        // An exam counts as chosen only when its id is non-empty; the name is not checked.
        String examId = SharedPrefUtil.getInstance().getString(EXAM_ID, "");
        return !ObjectUtil.isNullOrEmpty(examId);
    }

    /**
     * 获取显示名称：姓名、手机号、用户名依次选用
     */
    public static String getMeName() {
        // Picks real name, then mobile, then user name; for example an empty real name and mobile
        // "123" gives "123".
        String meName = getUserRealName();
        if (ObjectUtil.isNullOrEmpty(meName)) {
            String phone = getMobile();
            if (ObjectUtil.isNullOrEmpty(phone)) {
                meName = getUserName();
            } else {
                meName = phone;
            }
        }
        return meName;
    }

    public static LoginBean.AgencyIconBean getLogoUrl() {
        // The bean is passed as read, so it is null when no user is stored.
        return CustomActionController.getAgencyIconBean(readUser());
    }

    public static Long getLongUserId() {
        if (ObjectUtil.isNullOrEmpty(readUser()))
            return 0L;
        // Long.parseLong throws NumberFormatException if the stored id is empty or not a number,
        // and nothing here catches it.
        return Long.parseLong(readUser().getId());
    }

    public static String getUseDownFile(Long userId) { //获取下载路径
        // A userId of 0 or none selects the signed-in user's folder; for example user 42 gets
        // ".downloads42". With no one signed in this gives ".downloads0".
        return FileUtil.getExternalFilesDir(".downloads" + (userId == null || userId.longValue() == 0L ? getLongUserId() : userId));
    }

}
