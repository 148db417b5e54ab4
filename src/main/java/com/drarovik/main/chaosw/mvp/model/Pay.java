/*
 * Payment response holder with eight public String fields, all initialised to "", plus getters and
 * setters that read and write them directly. Because the fields are public, code may bypass the
 * accessors. Either way, a field that was never set reads as empty rather than null, though a
 * setter can still store null.
 */
package com.drarovik.main.chaosw.mvp.model;

public class Pay {
    public String info="";
    public String out_trade_no="";
    public String transaction_id="";
    public String service="";
    public String pay_info="";
    public String url="";
    public String referer="";
    /**
     * sn starts empty like the rest, so a check for an unset value should test isEmpty rather than
     * null.
     */
    public String sn = "";

    public String getInfo() {
        return info;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_info() {
        return pay_info;
    }

    public String getReferer() {
        return referer;
    }

    public String getService() {
        return service;
    }

    public String getSn() {
        return sn;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getUrl() {
        return url;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
