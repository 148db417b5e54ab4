/*
 * Serializable tree node whose id, pid, title and list fields carry the TreeNodeId, TreeNodePid,
 * TreeNodeLabel and TreeNodeChildren annotations respectively. Each node also carries progress
 * counters, a free flag and a mastered string. getList creates an empty child list on first read
 * when none was set, so children read through the getter are never null.
 */
package com.drarovik.main.chaosw.mvp.model;

import com.drarovik.main.chaosw.widget.tree.TreeNodeChildren;
import com.drarovik.main.chaosw.widget.tree.TreeNodeId;
import com.drarovik.main.chaosw.widget.tree.TreeNodeLabel;
import com.drarovik.main.chaosw.widget.tree.TreeNodePid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionBean implements Serializable {

    /**
     * is_free:1免费  0 不免费
     */

    private String mastered;

    @TreeNodeId
    private int id;

    @TreeNodeLabel
    private String title;

    @TreeNodePid
    private int pid;

    /**
     * A separate stored count; nothing keeps it equal to the size of list.
     */
    private int childnum;

    private int error_num;

    private int done;
    private int done_num;
    private int right_num;
    private int is_free;
    private int item_num;


    @TreeNodeChildren
    private List<SectionBean> list;

    public SectionBean() {
    }

    /**
     * Sets only id, pid and title. list stays null until getList or setList is called, and all
     * counters stay 0.
     */
    public SectionBean(int id, int pid, String title) {
        this.id = id;
        this.title = title;
        this.pid = pid;
    }

    public int getChildnum() {
        return childnum;
    }

    public int getDone() {
        return done;
    }

    public int getDone_num() {
        return done_num;
    }

    public int getError_num() {
        return error_num;
    }

    public int getId() {
        return id;
    }

    /**
     * Any value other than 1 reads as false, not just 0.
     */
    public boolean getIs_free() {
        return is_free == 1;
    }

    public int getItem_num() {
        return item_num;
    }

    /**
     * Creates and stores an empty list when none exists. Children added through the returned list
     * therefore stay attached to this node.
     */
    public List<SectionBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public String getMastered() {
        return mastered;
    }

    public int getPid() {
        return pid;
    }

    public int getRight_num() {
        return right_num;
    }

    public String getTitle() {
        return title;
    }

    public void setChildnum(int childnum) {
        this.childnum = childnum;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public void setDone_num(int done_num) {
        this.done_num = done_num;
    }

    public void setError_num(int error_num) {
        this.error_num = error_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    /**
     * Accepts null, in which case the next getList call replaces it with a new empty list.
     */
    public void setList(List<SectionBean> list) {
        this.list = list;
    }

    public void setMastered(String mastered) {
        this.mastered = mastered;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRight_num(int right_num) {
        this.right_num = right_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
