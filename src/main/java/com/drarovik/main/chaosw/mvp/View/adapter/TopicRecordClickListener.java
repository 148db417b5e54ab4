/*
 * On a debounced tap of a topic record, resets the shared TopicClient singleton for that record.
 * It clears the current topic, sets index 0, mode 13 and practice mode, and copies the record's
 * id, name, type and record id. It then asks TopicRecordAdapter to fetch the record's statistics,
 * passing the tapped view along.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;

import com.drarovik.main.chaosw.mvp.model.TopicRecordBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.widget.NoDoubleClickListener;

class TopicRecordClickListener extends NoDoubleClickListener {
    final TopicRecordAdapter adapter;
    final TopicRecordBean recordBean;

    TopicRecordClickListener(TopicRecordAdapter adapter, TopicRecordBean recordBean) {
        this.adapter = adapter;
        this.recordBean = recordBean;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // setmTopic(null) and setCurrentIndex(0) drop any topic and position left on the singleton
        // before the new record's values are set.
        TopicClient.getInstance().setmTopic(null)
                .setIsUnified(1)
                .setCurrentIndex(0)
                .setCnID(recordBean.getId() + "")//cnId
                .setCnName(recordBean.getName()) //cnName
                .setUrl(null)//url
                .setPam(null)//pam
                .setSubmit_url(null)//submit_url
                .setMode(13)//mode
                .setPracticeMode(true)
                .setContinue(true)
                .setTimer(0)//timer
                .setRord(false)//rord
                .setLocation(false)//location
                .setDialog(false)
                .setSubjectId(null)
                .setRealType(recordBean.getType())
                .setRecordId(recordBean.getRecord_id() + "");
        // Runs only after the client is configured, so the fetch starts with this record's
        // settings in place.
        adapter.getRecordStatistics(recordBean, v);
    }
}
