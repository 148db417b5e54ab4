/*
 * Validates and submits profile edits read from the view's input getters: email, real name,
 * password, and a mobile-number change done in two steps. Each alter method runs its check first.
 * A failed check reports through mvpView.CheckError and sends nothing. Step "1" of the phone
 * change submits the original mobile with its SMS code, and step "2" submits the new mobile with
 * its code, each with its own observer. getCode requests an SMS code for either number.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.mvp.View.iview.IMessageModificationView;

import java.util.HashMap;

public class MessageModificationPresenter extends BasePresenter<IMessageModificationView> {
    private String stringExtra;

    public MessageModificationPresenter(IMessageModificationView mvpView) {
        super(mvpView);
        stringExtra = mvpView.getActivity().getIntent().getStringExtra("type");
    }

    /**
     * The step decides which code field is validated and which request is sent. Any value other
     * than "1" or "2" does nothing, and null matches neither branch.
     */
    public void ModifyPhoneOne(String step) {

        if ("1".equals(step)) {
            if (checkCode(mvpView.getEdOriginalCode())) {

                alterPhoneOne("1");
            }
        }

        if ("2".equals(step)) {
            if (checkCode(mvpView.getEdNewCode())) {

                alterPhonetow("2");

            }
        }

    }

    public void alterEmail() {
        if (checkEmail(mvpView.getEdEmalil())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("email", mvpView.getEdEmalil());
            addSubscribe(api.alterUserInfo(map), new EmailObserver(this, mvpView));
        }
    }

    public void alterName() {

        if (checkName(mvpView.getEdName())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("realname", mvpView.getEdName());
            addSubscribe(api.alterUserInfo(map), new RealNameObserver(this, mvpView));
        }
    }

    /**
     * The step string is sent as the "step" field next to the original mobile and its code.
     * ModifyPhoneOne calls this only after that code is non-empty.
     */
    public void alterPhoneOne(String step) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mvpView.getEdOriginalMobile());
        map.put("sms_code", mvpView.getEdOriginalCode());
        map.put("step", step);

        addSubscribe(api.alterPhone(map), new MessageModificationObserver3(this, mvpView, true, false));

    }

    /**
     * Same request shape as alterPhoneOne, but uses the "new_mobile" and "new_sms_code" keys and
     * MobileUpdateObserver.
     */
    public void alterPhonetow(String step) {
        HashMap<String, String> map = new HashMap<>();
        map.put("new_mobile", mvpView.getEdNewMobile());
        map.put("new_sms_code", mvpView.getEdNewCode());
        map.put("step", step);

        addSubscribe(api.alterPhone(map), new MobileUpdateObserver(this, mvpView, true, false));


    }

    //修改密码
    public void alterPsw() {

        // The three fields are read from the view again when the map is built, so the values sent
        // are the ones current at submit time.
        if (checkPsd(mvpView.getEdPsdOld(), mvpView.getEdPsdNew(), mvpView.getEdPsdQr())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("pass", mvpView.getEdPsdOld());
            map.put("newpass", mvpView.getEdPsdNew());
            map.put("repass", mvpView.getEdPsdQr());
            addSubscribe(api.alterPsw(map), new MessageModificationObserver2(this, mvpView, true, false));
        }

    }

    /*
    验证手机号码
     */
    public boolean checkPhone(String mobile) {
        // Only the length is checked, so any 11-character string passes, digits or not.
        if (mobile.length() != 11) {
            mvpView.CheckError("输入正确手机号");
            return false;
        }
        return true;
    }

    /*
    验证验证码
     */
    public boolean checkCode(String Code) {
        // isEmpty rejects only a zero-length string, so whitespace-only input passes, and null
        // input would throw NullPointerException.
        if (Code.isEmpty()) {
            mvpView.CheckError("输入验证码");
            return false;
        }
        return true;
    }

     /*
    验证用户名
      */

    public boolean checkName(String name) {

        if (name.isEmpty()) {
            mvpView.CheckError("请输入名字");
            return false;
        }
        return true;

    }

    /*
    验证邮箱
     */

    public boolean checkEmail(String Email) {

        if (Email.isEmpty()) {
            mvpView.CheckError("请输入邮箱");
            return false;
        }
        return true;

    }

    /*
    验证密码
     */
    /*
    原密码  不为空  6-20位
    新密码  不为空  6-20位
    确认密码 不为空 ==新密码
    */
    public boolean checkPsd(String oldPsd, String newPsd, String confirmPsd) {

        // Checks run in order and stop at the first failure, so only one message appears at a
        // time. For example, with old password "abc" and an empty new password, the user sees the
        // old-password length message, and the empty new password is never reported.
        if (oldPsd.isEmpty()) {
            mvpView.CheckError("请输入原密码");
            return false;
        }

        if (oldPsd.length() < 6 || oldPsd.length() > 20) {
            mvpView.CheckError("原密码必须位于6位到20位之间");
            return false;
        }

        if (newPsd.isEmpty()) {
            mvpView.CheckError("请输入新密码");
            return false;
        }

        if (newPsd.length() < 6 || newPsd.length() > 20) {
            mvpView.CheckError("新密码必须位于6位到20位之间");
            return false;
        }

        if (confirmPsd.isEmpty()) {
            mvpView.CheckError("请输入确认密码");
            return false;
        }

        // The confirmation needs no length check of its own: once it is non-empty and equal to
        // newPsd, it already meets the 6–20 rule.
        if (!newPsd.equals(confirmPsd)) {
            mvpView.CheckError("新密码与确认密码不一致");
            return false;
        }

        return true;

    }


    public void getCode(String mobile) {


        HashMap<String, Object> map = new HashMap<>();
        // "0" selects the original mobile field. Any other value, including null, selects the new
        // mobile field.
        map.put("mobile", "0".equals(mobile) ? mvpView.getEdOriginalMobile() : mvpView.getEdNewMobile());
        map.put("scene", "captcha");

        // The map is passed to CustomParamController.addCommonMap only after the two
        // request-specific keys are set, and then it is sent.
        CustomParamController.addCommonMap(map);
        addSubscribe(api.getCode(true, map),
                new MessageModificationObserver(MessageModificationPresenter.this, mvpView, false, true, false));

    }

}
