/*
 * Builds a question form with a text box, up to three compressed pictures and two drop-down
 * pickers whose lists are the presenter's data1 and data2. Pictures come from the gallery or the
 * camera through a pop-up sheet and return in onActivityResult. There Luban compresses them and
 * appends them to the presenter's files list, whose size also picks the image view that shows each
 * one. The presenter fills the pickers through request() and refreshAdapter(), and the submit
 * button sends only after check() passes.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.abslistview.ViewHolder;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonLVAdapter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.AskQuestionsPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IAskQuestionsView;
import com.drarovik.main.chaosw.mvp.model.GetClassCourse;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.FileUtil;
import com.drarovik.main.chaosw.util.UriTofilePath;
import com.drarovik.main.chaosw.widget.CustomSpinner;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 提问: a question with up to three pictures, on the lesson being watched (type 0) or on a class
 * and lesson picked from the two spinners (type 1).
 */
public class AskQuestionsActivity extends MvpActivity<AskQuestionsPresenter> implements IAskQuestionsView {
    /**
     * Request code for a gallery pick; 102 below is for a camera shot, and onActivityResult tells
     * the two apart by these codes.
     */
    private static final int REQUST_CODE_101 = 101;
    private static final int REQUST_CODE_102 = 102;
    MyActionBar mb;
    View view;
    CustomPopWindow customPopWindow;
    TextView tvSpinner1, tvSpinner2;
    EditText etQuestions;
    ImageView[] ivs;
    private CustomSpinner spinner1, spinner2;
    private BaseCommonLVAdapter<GetClassCourse> adapter1;
    private BaseCommonLVAdapter<GetClassCourse.LessonBean> adapter2;
    /**
     * Set just before the camera starts and read back for request 102, because the camera writes
     * to this uri instead of returning it in the result intent.
     */
    private Uri photoUri;

    /**
     * Packs the three values as extras under the keys id, lesson_id and type and starts this
     * screen from the given context.
     */
    public static void startAction(Context context, String id, String lessonId, int type) {
        Intent intent = new Intent(context, AskQuestionsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_ask_questions;
    }

    @Override
    protected AskQuestionsPresenter createPresenter() {
        return new AskQuestionsPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mb = findViewById(R.id.mb);
        tvSpinner1 = findViewById(R.id.tv_spinner1);
        tvSpinner2 = findViewById(R.id.tv_spinner2);
        mb.setTitle("提问");
        mb.setOnClickListener(this);
        etQuestions = findViewById(R.id.et_questions);
        ivs = new ImageView[]{findViewById(R.id.iv1), findViewById(R.id.iv2), findViewById(R.id.iv3)};
        // Both adapters wrap the presenter's own lists, so the presenter changes data1 and data2
        // directly and refreshAdapter() only has to notify.
        adapter1 = new BaseCommonLVAdapter<GetClassCourse>(this, android.R.layout.simple_list_item_1, mvpPresenter.data1) {
            @Override
            protected void convert(ViewHolder viewHolder, GetClassCourse item, int position) {
                viewHolder.setText(android.R.id.text1, item.getClass_name());
            }
        };
        adapter2 = new BaseCommonLVAdapter<GetClassCourse.LessonBean>(this, android.R.layout.simple_list_item_1, mvpPresenter.data2) {
            @Override
            protected void convert(ViewHolder viewHolder, GetClassCourse.LessonBean item, int position) {
                viewHolder.setText(android.R.id.text1, item.getName());
            }
        };
        spinner1 = new CustomSpinner(this, adapter1);
        spinner1.setItemOnClickListener(new AskQuestionsSpinner1Listener(this));
        spinner2 = new CustomSpinner(this, adapter2);
        spinner2.setItemOnClickListener(new AskQuestionsSpinner2Listener(this));
        tvSpinner1.setOnClickListener(v -> spinner1.showAsDropDown(tvSpinner1));
        // Notifies before each show so the lesson list reflects whatever data2 holds at that
        // moment.
        tvSpinner2.setOnClickListener(v -> {
            adapter2.notifyDataSetChanged();
            spinner2.showAsDropDown(tvSpinner2);
        });
        view = LayoutInflater.from(this).inflate(R.layout.popwindow_upload, null);
        view.findViewById(R.id.tv_phone).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUST_CODE_101);
        });
        view.findViewById(R.id.tv_pictures).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            // Inserts an empty image row into MediaStore to get a uri the camera app can write the
            // photo into.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUST_CODE_102);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> customPopWindow.dissmiss());
        // The first image view doubles as the add button; at three files it refuses, which matches
        // the three slots in ivs.
        ivs[0].setOnClickListener(v -> {
            if (mvpPresenter.files.size() >= 3) {
                AppToast.showToast("最多上传3张图片");
                return;
            }
            // The picker sheet opens only through PermissionResultCallback, after camera and
            // storage permission are requested.
            PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionResultCallback(this)).request();
        });
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            if (mvpPresenter.check()) mvpPresenter.submit();
        });
        // Loads the data behind the two pickers as soon as the views exist.
        mvpPresenter.request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera the result uri is photoUri; otherwise it is the intent's data, and a null
        // intent gives a null uri, which is then rejected with a toast.
        Uri uri = requestCode == REQUST_CODE_102 ? photoUri : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            AppToast.showToast("照片错误");
            return;
        }
        // With ignoreBy(100), Luban leaves files under 100 KB uncompressed; output goes to
        // FileUtil.getPath().
        Luban.with(this).load(UriTofilePath.getRealPathFromUri(this, uri)).ignoreBy(100)
                .setTargetDir(FileUtil.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Adds the file first, then indexes by size minus one: the first file
                        // fills ivs[0], the second ivs[1] and the third ivs[2].
                        mvpPresenter.files.add(file);
                        ImageView iv = ivs[mvpPresenter.files.size() - 1];
                        iv.setVisibility(View.VISIBLE);
                        Glide.with(AskQuestionsActivity.this).load(file).into(iv);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppToast.showToast("上传中照片失败");
                    }
                }).launch();
    }

    @Override
    public void refreshAdapter() {
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void Fail(Object throwable) {
        // String.valueOf turns a null error into the text "null" rather than throwing.
        Toast(String.valueOf(throwable));
    }

    @Override
    public String getQuestions() {
        // Trimmed, so a question made only of spaces reads as empty.
        return etQuestions.getText().toString().trim();
    }

    @Override
    public void setQuestions(String s) {
        etQuestions.setText(s);
    }

    @Override
    public void setLinearLayout(int i) {
        // Takes a View visibility constant such as View.GONE.
        findViewById(R.id.ll).setVisibility(i);
    }

    @Override
    public void setImagView1(int id) {
        ivs[0].setImageResource(id);
    }

    @Override
    public void setImagView2(int id) {
        ivs[1].setImageResource(id);
    }

    @Override
    public void setImagView3(int iv3) {
        ivs[2].setImageResource(iv3);
    }

    @Override
    public String getTest() {
        // Returns the text shown on the first picker, that is, the class name last set through
        // setSpinner1.
        return tvSpinner1.getText().toString();
    }

    @Override
    public String getChapter() {
        return tvSpinner2.getText().toString();
    }

    @Override
    public void setSpinner1(String s) {
        tvSpinner1.setText(s);
    }

    @Override
    public void setSpinner2(String s) {
        tvSpinner2.setText(s);
    }
}
