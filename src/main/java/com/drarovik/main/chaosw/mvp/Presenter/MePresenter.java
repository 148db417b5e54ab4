/*
 * Uploads one image file as a multipart request. A params map holds a "type" text field and a
 * "file" File. The loop splits the map by value type into form-data parts and text RequestBody
 * values, and both go to api.uploadFile with a HeadPicObserver.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MePresenter extends BasePresenter<BaseView> {
    public MePresenter(BaseView view) {
        super(view);
    }

    public void uploadPictures(String f) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "user");
        params.put("file", new File(f));
        com.blankj.utilcode.util.LogUtils.d("参数" + params.toString());
        HashMap<String, RequestBody> paramsMap = new HashMap<String, RequestBody>();
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        // Each File value becomes a form part named "file" under the file's own name. Every other
        // value is cast to String and sent as text/plain under its map key, so a value of any
        // other type would throw ClassCastException.
        for (Map.Entry<String, Object> curr : params.entrySet()) {
            if (curr.getValue() instanceof File) {
                File file = (File) curr.getValue();
                // The part's media type is taken from MultipartBody.FORM, which is
                // multipart/form-data.
                RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            } else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), (String) curr.getValue());
                paramsMap.put(curr.getKey(), requestBody);
            }
        }
        addSubscribe(api.uploadFile(parts, paramsMap),
                new HeadPicObserver(MePresenter.this, mvpView, true));
    }
}
