/*
 * Serializable carrier that passes a record count, a pay address and name, and a ClassRecord
 * around as a unit; plain accessors store and return the fields.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

public class FullScreen implements Serializable {


    /**
     * record starts at 0 and the two Strings start empty, so the getters return non-null values
     * until a setter assigns null.
     */
    private  long record=0;
    private String payAddress="";
    private String payName="";
    /**
     * Java serialization of a FullScreen also writes classRecord, so a non-null value must itself
     * be Serializable, or writeObject throws NotSerializableException.
     */
    private ClassRecord classRecord;

    public ClassRecord getClassRecord() {
        return classRecord;
    }

    public String getPayAddress() {
        return payAddress;
    }

    public String getPayName() {
        return payName;
    }

    public long getRecord() {
        return record;
    }

    public void setClassRecord(ClassRecord classRecord) {
        this.classRecord = classRecord;
    }

    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setRecord(long record) {
        this.record = record;
    }
}
