/*
 * Holds one agreement-signing record as plain fields, each with a getter and a setter. Ids and the
 * is_ flags are ints, and times are kept as strings. The only getter with logic is getSign_time,
 * which turns a null or empty sign time into "0" and writes that back into the field, so reading
 * the object can change its state.
 */
package com.drarovik.main.chaosw.mvp.model;

import android.text.TextUtils;

/**
 * 签署协议详情
 */
public class AgreementDetails {

    /**
     * Starts at 0 until a setter or deserializer fills it, so a 0 here cannot be told apart from a
     * value that was never set.
     */
    private int id;
    private String realname;
    private String phone;
    private String address;
    private String target_type;
    private int target_id;
    private String target_name;
    private String order_sn;
    /**
     * is_relearn and is_sign are int flags, not booleans, and nothing here checks their range, so
     * callers must compare them against the values they expect.
     */
    private int is_relearn;
    private String uuid;
    private String content;
    private String id_card;
    private int is_sign;
    /**
     * Stays null after construction; getSign_time is the only place that replaces it.
     */
    private String sign_time;
    private int user_id;
    private int agreement_id;
    private String exam_number;
    private String create_time;
    private String update_time;
    private int member_id;
    private String title;

    public String getAddress() {
        return address;
    }

    public int getAgreement_id() {
        return agreement_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExam_number() {
        return exam_number;
    }

    public int getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public int getIs_relearn() {
        return is_relearn;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes "0". For example, after
     * setSign_time(null), the first getSign_time() stores "0" and returns it, and later calls
     * return that stored "0" without checking again.
     */
    public String getSign_time() {
        // 为空时默认 "0"
        if (TextUtils.isEmpty(sign_time)){
            sign_time="0";
        }
        return sign_time;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getTarget_name() {
        return target_name;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgreement_id(int agreement_id) {
        this.agreement_id = agreement_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExam_number(String exam_number) {
        this.exam_number = exam_number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setIs_relearn(int is_relearn) {
        this.is_relearn = is_relearn;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Stores the value as given, including null or ""; the "0" default appears only on the next
     * getSign_time call.
     */
    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
