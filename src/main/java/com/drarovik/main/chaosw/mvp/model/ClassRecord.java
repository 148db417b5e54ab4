/*
 * Describes one course record: the last lesson reached, progress strings, product name and image,
 * and offline and check flags. It implements Parcelable, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. CREATOR lets Android rebuild
 * instances from a Parcel.
 */
package com.drarovik.main.chaosw.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassRecord implements Parcelable {
    private boolean isOffline = false;
    private String payAddress = "";
    /**
     * Public, and also reachable through isCheck()/setCheck(). It is written to the Parcel, so the
     * checked state survives when the object is passed on as a Parcelable.
     */
    public boolean isCheck = false;
    private int last_learn_lesson;
    private int last_learn_time;
    /**
     * The "" defaults hold only for a new object. A setter can store null, and readString gives
     * that null back after a Parcel round trip.
     */
    private String last_lesson_name="";
    private String type="";
    private String rate="";
    private int class_id=0;
    private String product_name="";
    private String product_img="";

    public int getClass_id() {
        return class_id;
    }

    public int getLast_learn_lesson() {
        return last_learn_lesson;
    }

    public int getLast_learn_time() {
        return last_learn_time;
    }

    public String getLast_lesson_name() {
        return last_lesson_name;
    }

    public String getPayAddress() {
        return payAddress;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setLast_learn_lesson(int last_learn_lesson) {
        this.last_learn_lesson = last_learn_lesson;
    }

    public void setLast_learn_time(int last_learn_time) {
        this.last_learn_time = last_learn_time;
    }

    public void setLast_lesson_name(String last_lesson_name) {
        this.last_lesson_name = last_lesson_name;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isOffline ? (byte) 1 : (byte) 0);
        dest.writeString(this.payAddress);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        // The write order is isOffline, payAddress, isCheck, last_learn_lesson, last_learn_time,
        // last_lesson_name, type, rate, class_id, product_name, product_img. A new field must go
        // at the same position in both this method and the Parcel constructor.
        dest.writeInt(this.last_learn_lesson);
        dest.writeInt(this.last_learn_time);
        dest.writeString(this.last_lesson_name);
        dest.writeString(this.type);
        dest.writeString(this.rate);
        dest.writeInt(this.class_id);
        dest.writeString(this.product_name);
        dest.writeString(this.product_img);
    }

    public ClassRecord() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading out of step would
     * load one field's data into another.
     */
    protected ClassRecord(Parcel in) {
        this.isOffline = in.readByte() != 0;
        this.payAddress = in.readString();
        this.isCheck = in.readByte() != 0;
        this.last_learn_lesson = in.readInt();
        this.last_learn_time = in.readInt();
        this.last_lesson_name = in.readString();
        this.type = in.readString();
        this.rate = in.readString();
        this.class_id = in.readInt();
        this.product_name = in.readString();
        this.product_img = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild ClassRecord objects; newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<ClassRecord> CREATOR = new Parcelable.Creator<ClassRecord>() {
        @Override
        public ClassRecord createFromParcel(Parcel source) {
            return new ClassRecord(source);
        }

        @Override
        public ClassRecord[] newArray(int size) {
            return new ClassRecord[size];
        }
    };
}
