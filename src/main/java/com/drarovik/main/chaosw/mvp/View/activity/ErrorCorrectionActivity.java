/*
 * Lets the user report an error against the item given by the "index" extra. A radio group sets
 * feedbackType from 1 to 6, an EditText holds the text, and a four-column grid holds up to four
 * pictures. Tapping the add cell requests camera and storage permission through
 * ErrorCorrectionPermissionCallback. Tapping any other cell opens ImagePreviewDelActivity, and its
 * result replaces both selImageList and images. Camera and gallery results go through
 * disposePhotoUri, which compresses the picture with Luban and hands the outcome to
 * ErrorCorrectionCompressCallback; the submit button sends images, the text, feedbackType and
 * index to the presenter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.ErrorCorrectionPresenter;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.FileUtil;
import com.drarovik.main.chaosw.util.UriTofilePath;
import com.drarovik.main.chaosw.util.imagepicker.ImageItem;
import com.drarovik.main.chaosw.util.imagepicker.ImagePickerAdapter;
import com.drarovik.main.chaosw.util.imagepicker.ImagePreviewDelActivity;
import com.drarovik.main.chaosw.widget.Dialog.CommonDialog;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Implements the image adapter's click listener, so every grid tap arrives in onItemClick with a
 * flag telling whether the add cell was hit.
 */
public class ErrorCorrectionActivity extends MvpActivity<ErrorCorrectionPresenter> implements ImagePickerAdapter.OnRecyclerViewItemClickListener {


    /**
     * 跟布局
     */
    LinearLayout rootview;
    /**
     * 提交
     */
    SuperButton tvSure;
    /**
     * 图片
     */
    RecyclerView rvImages;
    /**
     * 限制字数
     */
    TextView tvNumber;
    /**
     * 反馈建议或内容
     */
    EditText etContent;
    /**
     * The "other" option has no case of its own in the checked-change switch, so choosing it falls
     * to the default and sets feedbackType to 6.
     */
    RadioButton rbRests;
    /**
     * 图片
     */
    RadioButton rbImg;
    /**
     * 题目
     */
    RadioButton rbTitle;
    /**
     * 分析
     */
    RadioButton rbAnaly;
    /**
     * 答案
     */
    RadioButton rbAnswer;
    /**
     * 错别字
     */
    RadioButton rbTypos;
    /**
     * 类型
     */
    RadioGroup rgErr;
    /**
     * 返回
     */
    View ivBack;
    /**
     * actionbar
     */
    MyActionBar actionbar;

    /**
     * Read from the "index" intent extra, which startAction writes, and sent unchanged with each
     * submit.
     */
    private int index;
    ImagePickerAdapter adapter;
    /**
     * Request codes: openCamera waits under REQUEST_CODE_SELECT_ALBUM and openPic under
     * REQUEST_CODE_SELECT_CAMEAR, and the cases in onActivityResult follow that same pairing.
     */
    public static final int REQUEST_CODE_SELECT_CAMEAR = 100;
    public static final int REQUEST_CODE_SELECT_ALBUM = 102;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Files handed to submit; previewBack rebuilds this list from the preview result so it matches
     * selImageList.
     */
    List<File> images = new ArrayList<File>();
    /**
     * Content URI made by openCamera for the camera to write into; the camera-result case reads
     * this field rather than the returned intent.
     */
    private Uri photoUri;
    /**
     * Starts at 6, the same value the default branch gives, so submitting with no option checked
     * sends 6.
     */
    private int feedbackType = 6;
    //预览列表
    ArrayList<ImageItem> selImageList = new ArrayList<>();
    //最大
    private int maxImgCount = 4;

    @Override
    protected int setLayout() {
        return R.layout.activity_error_correction;
    }

    @Override
    protected ErrorCorrectionPresenter createPresenter() {
        return new ErrorCorrectionPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Falls back to 0 when the activity was started without the extra.
        index = getIntent().getIntExtra("index", 0);
        initEvent();
    }

    private void initEvent() {
        // The adapter is given selImageList and the cap of four pictures.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four columns, one row for the four-picture cap.
        rvImages.setLayoutManager(new GridLayoutManager(this, 4));
        rvImages.setHasFixedSize(true);
        rvImages.setAdapter(adapter);

        /**
         * 提交
         */
        tvSure.setOnClickListener(view -> mvpPresenter.submit(images, etContent.getText().toString(), feedbackType, index));

        /**
         * 关闭本页面
         */
        ivBack.setOnClickListener(view -> finish());

        /**
         * 操作按钮选择
         */
        rgErr.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked id to a number; for example, checking rb_analy sets feedbackType to
            // 3, and any id not listed here, rb_rests included, gives 6.
            switch (checkedId) {
                case R.id.rb_typos:
                    feedbackType = 1;
                    break;
                case R.id.rb_answer:
                    feedbackType = 2;
                    break;
                case R.id.rb_analy:
                    feedbackType = 3;
                    break;
                case R.id.rb_title:
                    feedbackType = 4;
                    break;
                case R.id.rb_img:
                    feedbackType = 5;
                    break;
                default:
                    feedbackType = 6;
                    break;
            }
        });
    }

    /**
     * 相机启动
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent();
        //指定开启系统相机的Action
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        //利用insert方法向URI添加一个新项，拍照结果写入该URI
        photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // EXTRA_OUTPUT makes the camera save the full photo at photoUri instead of returning a
        // thumbnail in the result intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The REQUEST_CODE_SELECT_ALBUM case in onActivityResult answers this call and compresses
        // whatever was written at photoUri.
        startActivityForResult(takePictureIntent, REQUEST_CODE_SELECT_ALBUM);
    }

    /**
     * 启动相册
     */
    private void openPic() {
        Intent intent = new Intent();
        // Accepts any image type; the chosen item's URI comes back as the result intent's data and
        // is handled under REQUEST_CODE_SELECT_CAMEAR.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CAMEAR);
    }

    /**
     * 预览返回值
     *
     * @param intent 数据源
     */
    private void previewBack(Intent intent) {
        // A null intent or a missing extra leaves both lists as they were.
        if (intent != null) {
            previewImageList = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_image_items");
            if (previewImageList != null) {
                // Both lists are cleared before refilling so images mirrors the preview's list in
                // the same order; deleting one of three previewed pictures leaves two entries in
                // each list.
                selImageList.clear();
                images.clear();
                selImageList.addAll(previewImageList);
                adapter.setImages(selImageList);
                for (ImageItem i : previewImageList) {
                    // Each item's path becomes a File for submit.
                    images.add(new File(i.path));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On every known code, a result that is not RESULT_OK shows the same toast; unknown codes
        // are only logged.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_CAMEAR:
                if (resultCode == RESULT_OK) {
                    LogUtils.i("是否进入相册返回值");
                    // A gallery pick needs the returned intent for its data URI, so a null intent
                    // only shows the toast.
                    if (intent != null) {
                        disposePhotoUri(intent.getData());
                    } else {
                        AppToast.showToast("照片错误");
                    }
                } else {
                    AppToast.showToast("照片错误");
                }
                break;
            case REQUEST_CODE_SELECT_ALBUM:
                if (resultCode == RESULT_OK) {
                    LogUtils.d("是否进入相机返回值");
                    // The camera case ignores the intent and compresses the file at the URI that
                    // openCamera stored.
                    disposePhotoUri(photoUri);
                } else {
                    AppToast.showToast("照片错误");
                }
                break;
            case REQUEST_CODE_PREVIEW:
                if (resultCode == RESULT_OK) {
                    previewBack(intent);
                } else {
                    AppToast.showToast("照片错误");
                }
                break;
            default:
                LogUtils.i("是否进入默认返回值");
                break;
        }
        // Called after the handling, for every code, so the superclass still sees each result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Last list returned by the preview screen; only previewBack assigns it.
     */
    ArrayList<ImageItem> previewImageList = null;

    @Override
    @SuppressLint("WrongConstant")
    public void onItemClick(View v, int position, boolean isAdd) {
        // The add cell first asks for camera and write-storage permission; what follows a grant or
        // a denial is decided in ErrorCorrectionPermissionCallback.
        if (isAdd) {
            PermissionUtils permission = PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permission.callback(new ErrorCorrectionPermissionCallback(this));
            // When a rationale would be shown, the request simply goes ahead again without any
            // prompt.
            permission.rationale((activity, shouldRequest) -> shouldRequest.again(true));
            permission.theme(activity -> activity.setTheme(R.style.AppTheme));
            permission.request();
        } else {
            // Any other cell opens the preview at the tapped position with the adapter's current
            // pictures; the result returns under REQUEST_CODE_PREVIEW and previewBack applies it.
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * 弹窗dialog
     */
    final void showDialog() {
        // Centred chooser: tv_pictures starts the camera, tv_phone starts the gallery and
        // tv_cancel only closes, and each choice dismisses the dialog.
        new CommonDialog.Builder(mContext)
                .setDialogView(R.layout.popwindow_upload)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    view.findViewById(R.id.tv_pictures).setOnClickListener(view1 -> {
                        //相机
                        openCamera();
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.tv_phone).setOnClickListener(view1 -> {
                        //相册
                        openPic();
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dialog.dismiss());

                })
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * The "index" value written here is the one initView reads.
     */
    public static void startAction(int index, Context context) {
        Intent intent = new Intent(context, ErrorCorrectionActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * 图片压缩
     */
    public void disposePhotoUri(Uri photoUri) {
//        把相对地址转为绝对地址
        if (photoUri == null){
            // A null URI happens when the media insert returned none or the gallery intent had no
            // data; nothing is compressed then.
            return;
        }
        // Turns the content URI into a file path so Luban can read the file.
        String filePathFromUri = UriTofilePath.getRealPathFromUri(this, photoUri);
        Luban.Builder builder = Luban.with(this);
        builder.load(filePathFromUri);
        // Luban measures this threshold in kilobytes, so files of 100 KB or less are not
        // compressed.
        builder.ignoreBy(100);
        builder.setTargetDir(FileUtil.getPath());
        // The filter makes Luban skip compression for empty paths and for any path ending in .gif,
        // in any letter case; the output directory is FileUtil.getPath().
        builder.filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))
                .setCompressListener(new ErrorCorrectionCompressCallback(this))
                .launch();
    }

}
