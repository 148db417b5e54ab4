/*
 * Holds one selectable option: its id, order number, raw content, and the correct and selected
 * flags that the fragment sets. equals compares only the id, and the fragment's list lookups
 * depend on that; compareTo orders by orderno. getOpt turns orderno into a label from
 * TopicUtil.opts, and getContent strips that label from the content before passing it through
 * TextViewUtil.outHtml.
 */
package com.drarovik.main.chaosw.topic;

import android.support.annotation.NonNull;

import com.drarovik.main.chaosw.util.TextViewUtil;

import java.io.Serializable;

public class TopicOption implements Serializable, Comparable {
    private String id = "";
    private int orderno;                    //序号如1/2/3...
    private String content = "";
    private boolean isCorrect = false;      //是否为正确答案
    private boolean isSelect = false;       //是否已选择

    @Override
    public int compareTo(@NonNull Object another) {
        // The parameter is a raw Object, so null is rejected explicitly; an argument that is not a
        // TopicOption throws ClassCastException on the cast.
        if (another == null) {
            throw new NullPointerException("参数不能为空");
        }
        TopicOption anotherOption = (TopicOption) another;
        return this.getOrderno().compareTo(anotherOption.getOrderno());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two options with the same id are equal whatever their flags or content.
        return obj instanceof TopicOption && ((TopicOption) obj).id.equals(this.id);
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpt() {
        // orderno is 1-based: 1 gives opts[0], and 0 or a negative value gives "".
        if (orderno - 1 >= 0) {
            return TopicUtil.opts[orderno - 1];
        }
        return "";
    }


    public Integer getOrderno() {
        return orderno;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    /**
     * Strips a leading option letter and the dot after it. For example, "A.text" with opt "A"
     * becomes "text". When getOpt() is "", nothing is removed.
     */
    public String getContent() {
        StringBuilder sb = new StringBuilder(content);
        if (!getOpt().isEmpty() && content.startsWith(getOpt())) {
            sb.deleteCharAt(0);
            if (sb.toString().startsWith(".")) {
                sb.deleteCharAt(0);
            }
        }
        return TextViewUtil.outHtml(sb.toString());
    }

    public void setContent(String content) {
        this.content = content;
    }
}
