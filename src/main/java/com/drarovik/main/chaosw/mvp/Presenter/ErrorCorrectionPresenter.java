/*
 * Builds and sends an error report for one question, with UploadObserver handling the reply.
 * Optional image files go as multipart parts; the error type, the question id and optional text go
 * as text/plain form fields. The question id is looked up by index in TopicClient's current topic
 * list, so that list must be loaded before submit is called.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ErrorCorrectionActivity;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ErrorCorrectionPresenter extends BasePresenter<ErrorCorrectionActivity> {

    public ErrorCorrectionPresenter(ErrorCorrectionActivity activty) {
        super(activty);
    }

    public void submit(List<File> data, String message, int Error_type, int TopicIndex) {
        Map<String, RequestBody> map = new HashMap<>();
        List<MultipartBody.Part> files = new ArrayList<>();
        if (!ObjectUtil.isNullOrEmpty(data)) {
            for (File file : data) {
                RequestBody imgBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                // Every file shares the form field name "file[]" and keeps its own file name; a
                // null or empty list sends no file parts.
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file[]", file.getName(), imgBody);
                files.add(imgPart);
            }
        }
        map.put("error_type", RequestBody.create(MediaType.parse("text/plain"), "" + Error_type));
        // TopicIndex must be a valid index into the loaded topic list, or get throws before
        // anything is sent.
        map.put("item_id", RequestBody.create(MediaType.parse("text/plain"), ((TopicBean) TopicClient.getInstance().getTopic().get(TopicIndex)).getId()));
        // An empty or null message leaves the "content" field out entirely rather than sending it
        // blank.
        if (!ObjectUtil.isNullOrEmpty(message))
            map.put("content", RequestBody.create(MediaType.parse("text/plain"), message));
        addSubscribe(api.topicfeedback(files, map), new UploadObserver(this, mvpView, true));
    }
}
