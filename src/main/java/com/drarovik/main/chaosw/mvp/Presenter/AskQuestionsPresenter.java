/*
 * Drives a question-posting screen. It reads the class id, a preselected lesson id and a mode from
 * the intent, loads the class/lesson catalogue, reflects the preselection into two spinners, and
 * submits the question text plus any attached files as one multipart request. selectData is the
 * single point where a class or lesson choice rewrites class_id, lesson_id and the lesson list
 * data2, and both dataProcessing and the spinners go through it. data1 must be filled before
 * selectData runs, since selectData indexes into it.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IAskQuestionsView;
import com.drarovik.main.chaosw.mvp.model.GetClassCourse;
import com.drarovik.main.chaosw.util.AppToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskQuestionsPresenter extends BasePresenter<IAskQuestionsView> {
    public List<GetClassCourse> data1 = new ArrayList<>();
    public List<GetClassCourse.LessonBean> data2 = new ArrayList<>();
    public List<File> files = new ArrayList<>();
    public String class_id = "", lesson_id = "";
    public int type = 0;


    public AskQuestionsPresenter(IAskQuestionsView mvpView) {
        super(mvpView);
        // getStringExtra yields null when the extra is absent, and + "" turns that into the text
        // "null", so later equals calls never meet a null class_id.
        class_id = mvpView.getActivity().getIntent().getStringExtra("id") + "";
        String lessonExtra = mvpView.getActivity().getIntent().getStringExtra("lesson_id");
        // lesson_id is kept non-null so that equals in dataProcessing and isEmpty in submit can
        // run on it.
        lesson_id = lessonExtra == null ? "" : lessonExtra;
        type = mvpView.getActivity().getIntent().getIntExtra("type", 0);
        setUi();
    }

    /**
     * Mode 0 hides the layout and mode 1 shows it; any other mode leaves it as it was.
     */
    private void setUi() {
        if (type == 0)
            mvpView.setLinearLayout(View.GONE);
        if (type == 1)
            mvpView.setLinearLayout(View.VISIBLE);
    }

    /**
     * Returns false and reports through Fail when the question text is empty; otherwise returns
     * true without other checks.
     */
    public boolean check() {
        if (mvpView.getQuestions().isEmpty()) {
            mvpView.Fail("请填写提问内容");
            return false;
        }
        return true;
    }

    @Override
    public void request() {
        addSubscribe(api.getClassCourse(), new AskQuestionsCourseListObserver(this, mvpView, false));
    }

    /**
     * For the class whose id matches class_id, selects it in the first spinner; then, for the
     * lesson whose id equals the lesson id captured on entry, selects it in the second. selectData
     * indexes data1 with i from data, so the two lists must hold the same classes in the same
     * order. With no matching class, neither spinner is set.
     */
    final void dataProcessing(List<GetClassCourse> data) {

        String lessonId = lesson_id;
        for (int i = 0; i < data.size(); i++) {

            if (class_id.equals(data.get(i).getClass_id() + "")) {

                // selectData fills data2 with the class's lessons and clears lesson_id, so the
                // lesson match below uses the id captured before this call.
                mvpView.setSpinner1(selectData(i, "1"));

                List<GetClassCourse.LessonBean> list = data.get(i).getLesson();

                for (int u = 0; u < list.size(); u++) {

                    if (lessonId.equals(list.get(u).getId())) {
                        mvpView.setSpinner2(selectData(u, "2"));
                    }
                }

            }


        }

    }

    /**
     * Type "1" picks a class: it copies that class's lessons into data2, sets class_id, and clears
     * lesson_id so a lesson must be picked again. Type "2" picks a lesson from data2 and sets
     * lesson_id. Each returns the display name; any other type returns "".
     */
    public String selectData(int position, String type) {
        if ("1".equals(type)) {
            data2.clear();
            data2.addAll(data1.get(position).getLesson());
            class_id = data1.get(position).getClass_id() + "";
            lesson_id = "";
            return data1.get(position).getClass_name();
        } else if ("2".equals(type)) {
            lesson_id = "" + data2.get(position).getId();
            return data2.get(position).getName();
        }
        return "";
    }

    public void submit() {
        // In mode 1 a lesson must be chosen first; otherwise a toast is shown and nothing is sent.
        if (type == 1 && lesson_id.isEmpty()) {
            AppToast.showToast("请选择班级");
            return;
        }
        // Text and file values go into one map first, so the loop below can split them by value
        // type.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("lessonId", lesson_id);
        paramMap.put("content", mvpView.getQuestions());
        // The file list is copied into an array so the loop can recognise it with instanceof
        // File[]; with no files, the key is left out.
        if (files.size() > 0) {
            File[] selectFiles = new File[files.size()];
            for (int i = 0; i < files.size(); i++) {
                selectFiles[i] = files.get(i);
            }
            paramMap.put("file[]", selectFiles);
        }

        Map<String, RequestBody> params1 = new HashMap<>();

        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            if (entry.getValue() instanceof File[]) {
                File[] files = (File[]) entry.getValue();
                for (int i = 0; i < files.length; i++) {
                    // 本地文件
                    RequestBody files1 = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), files[i]);
                    // 作为文件参数上传，参数名：file[]
                    parts.add(MultipartBody.Part.createFormData("file[]",files[i].getName(), files1));
                }
            } else {
                // The cast assumes every non-array value in the map is a String.
                RequestBody body1 = RequestBody.create(MediaType.parse("text/plain"), (String) entry.getValue());
                params1.put(entry.getKey(), body1);
            }
        }
        addSubscribe(api.askQuestions(parts, params1), new AskQuestionSubmitObserver(this, mvpView, true));
    }
}
