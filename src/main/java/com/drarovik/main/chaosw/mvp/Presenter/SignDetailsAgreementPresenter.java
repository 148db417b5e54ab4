/*
 * Backs an agreement screen whose layout depends on a title passed in the launching intent. The
 * constructor reads that title and the agreement log id. setUi shows one of three panels and fills
 * it from the loaded AgreementDetails. Three requests share the log id: confirming the agreement;
 * signing it once the name, ID card and phone fields pass their checks; and applying to relearn,
 * which sends an exam date and a result image as a multipart form.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.ISignDetailsAgreementView;
import com.drarovik.main.chaosw.mvp.model.AgreementDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignDetailsAgreementPresenter extends BasePresenter<ISignDetailsAgreementView> {

    private final String title;
    private String agreement_log_id;

    public SignDetailsAgreementPresenter(ISignDetailsAgreementView mvpView) {
        super(mvpView);

        // The intent must carry these extras before the presenter is created, and the title is
        // also shown in the action bar.
        title = mvpView.getActivity().getIntent().getStringExtra("title");
        agreement_log_id = mvpView.getActivity().getIntent().getStringExtra("agreement_log_id");
        mvpView.getMyActionBar().setTitle(title);

    }

    //根据title来改变页面的显示项
    final void setUi(AgreementDetails bean) {
        // Title 协议详情 shows the signed panel, and 申请重学 shows the relearn panel. Any other title
        // shows the unsigned panel with only the package name filled in.
        if ("协议详情".equals(title)) {
            mvpView.setLlWqs(View.GONE);
            mvpView.setLlCs(View.GONE);
            mvpView.setLlYqs(View.VISIBLE);
            mvpView.setEtwCard(bean.getId_card());
            mvpView.setEtwName(bean.getRealname());
            mvpView.setEtwPhone(bean.getPhone());
            mvpView.setEtyPackage(bean.getTarget_name());
            // sign_time holds seconds as text, and multiplying by 1000 gives milliseconds, so "90"
            // becomes 90000. Text that is not a whole number makes Long.parseLong throw
            // NumberFormatException.
            mvpView.setEtyTime(TimeUtils.millis2String(Long.parseLong(bean.getSign_time()) * 1000));

        } else if ("申请重学".equals(title)) {
            mvpView.setLlWqs(View.GONE);
            mvpView.setLlCs(View.VISIBLE);
            mvpView.setLlYqs(View.GONE);
            mvpView.setLlTs(View.GONE);
            mvpView.setEcsCard(bean.getId_card());
            mvpView.setEcsName(bean.getRealname());
            mvpView.setEcsPhone(bean.getPhone());
            mvpView.setEcsPackage(bean.getTitle());
            mvpView.setEcsTime(TimeUtils.millis2String(Long.parseLong(bean.getSign_time()) * 1000));
        } else {
            mvpView.setLlWqs(View.VISIBLE);
            mvpView.setLlCs(View.GONE);
            mvpView.setLlYqs(View.GONE);
            mvpView.setTv_Tc("购买套餐: " + bean.getTarget_name());

        }
    }

    /**
     * 用于申请重学时上传的本地图片
     */
    public File files;
    /**
     * Exam date in milliseconds. It starts at 0 and is written from outside this class, since
     * heavyLearning checks only the date text field.
     */
    public long timeInMillis = 0;

    /**
     * 确认协议
     */
    public void checkAgreement() {
        addSubscribe(api.CheckAgreement("" + agreement_log_id), new AgreementObserver(this, mvpView, true));
    }

    /**
     * 签署协议
     */
    public void signAgreement() {
        // An empty name or ID card stops the signing with a toast, and no other format check is
        // made on either field.
        if (mvpView.getEtwName().getText().toString().isEmpty()) {
            mvpView.Toast("请填入真实名字");
            return;
        }
        if (mvpView.getEtwCard().getText().toString().isEmpty()) {
            mvpView.Toast("请填入真实身份证号");
            return;
        }
        // The phone check looks at length only, so any 11 characters pass.
        if (mvpView.getEtwPhone().getText().toString().length() != 11) {
            mvpView.Toast("请填入真实手机号");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("realName", mvpView.getEtwName().getText().toString());
        map.put("idCard", mvpView.getEtwCard().getText().toString());
        map.put("mobile", mvpView.getEtwPhone().getText().toString());
        map.put("agreement_log_id", agreement_log_id);
        addSubscribe(api.signAgreement(map), new SignAgreementObserver(this, mvpView, true));

    }

    public File getFiles() {
        // A missing file is replaced by a File with an empty path rather than null, so the
        // multipart loop always gets a File for the file entry.
        return files == null ? new File("") : files;
    }

    public void setFiles(File files) {
        this.files = files;
    }
    /**
     * 申请重学
     */
    public void heavyLearning() {
        // An exam date must be entered and the first image view must show a picture. Each failed
        // check shows a toast and sends nothing.
        if (mvpView.getEcsTest().getText().toString().isEmpty()) {
            mvpView.Toast("请选择考试日期");
            return;
        } else if (mvpView.getIv1().getDrawable() == null) {
            mvpView.Toast("请上传考试结果");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("file", getFiles());
        // Seconds are sent as text, and integer division drops the remainder, so 1500 ms becomes
        // "1".
        map.put("exam_time", timeInMillis / 1000 + "");
        map.put("agreement_log_id", agreement_log_id);
        LogUtils.d("参数" + map.toString());

        Map<String, RequestBody> textMap = new HashMap<>();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each map entry becomes a form field. The File becomes a part named file that carries its
        // file name, and every other value becomes a text/plain body under its own key.
        for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
            if (stringObjectEntry.getValue() instanceof File) {
                File file = (File) stringObjectEntry.getValue();
                RequestBody requestBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            } else {
                // The cast to String holds because every non-file value put into map above is a
                // String.
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), (String) stringObjectEntry.getValue());
                textMap.put(stringObjectEntry.getKey(), requestBody);
            }
        }
        addSubscribe(api.heavyLearning(parts, textMap), new AgreementApplyObserver(this, mvpView, true));
    }


}
