/*
 * Shows the user's profile, which onResume reloads from UserDaoHelper each time the screen
 * appears. Tapping the head row requests camera and storage permissions, and MePermissionCallback
 * takes over from there. The popup built in initView offers camera, album or cancel. Both picture
 * sources return through onActivityResult, where Luban compresses the image and MeCompressCallback
 * receives the result. successful redraws the avatar from a string, and Fail shows its argument as
 * a toast.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.MePresenter;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.FileUtil;
import com.drarovik.main.chaosw.util.UriTofilePath;
import com.drarovik.main.chaosw.widget.MyActionBar;

import top.zibin.luban.Luban;

/**
 * 个人资料: avatar from the camera or album (compressed, then uploaded), and the rows that open
 * MessageModificationActivity for phone, name, email and password.
 */
public class MeActivity extends MvpActivity<MePresenter> {

    /**
     * Request codes that let onActivityResult tell album results from camera results.
     */
    private static final int REQUST_CODE_PICTURE = 101;
    private static final int REQUST_CODE_CAMERA = 102;
    MyActionBar mb;
    ImageView iv;
    TextView tvName;
    TextView tvPhone;
    TextView tvEmail;
    View view;
    CustomPopWindow customPopWindow;
    /**
     * Set by openCamera before the camera starts; onActivityResult reads the camera image from
     * this Uri, not from the returned intent.
     */
    private Uri photoUri;

    @Override
    protected int setLayout() {
        return R.layout.activity_me;
    }

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // mb and the other view fields are not looked up here; MeActivity_ViewBinding assigns
        // them.
        mb.setTitle("个人资料");
        // The popup content is inflated without a parent. Each choice closes the popup before
        // starting its source.
        view = LayoutInflater.from(this).inflate(R.layout.popwindow_upload, null);
        // The tv_pictures entry starts the camera, and the tv_phone entry opens the album.
        view.findViewById(R.id.tv_pictures).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            openCamera();
        });
        view.findViewById(R.id.tv_phone).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            openPic();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> customPopWindow.dissmiss());
    }

    @Override
    protected void onResume() {
        // Reloading in onResume rather than initView shows changes made in
        // MessageModificationActivity when the user comes back.
        super.onResume();
        tvName.setText(UserDaoHelper.getUserRealName());
        tvPhone.setText(UserDaoHelper.getMobile());
        tvEmail.setText(UserDaoHelper.getEmail());
        loadHead(UserDaoHelper.getUserHeadPic());
    }

    private void loadHead(String url) {
        // The default avatar is both the placeholder and the error image, so a failed load still
        // shows it.
        Glide.with(this).load(url).apply(new RequestOptions()
                .placeholder(R.mipmap.wode_touxiang).error(R.mipmap.wode_touxiang)).into(iv);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.ll_head:
                // Both permissions are requested together. What happens on grant or denial is up
                // to MePermissionCallback.
                PermissionUtils permission = PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permission.callback(new MePermissionCallback(this));
                permission.request();
                break;
            case R.id.ll_name:
                // MessageModificationActivity receives the field to edit as the "type" extra, and
                // each row sends its own label.
                startActivity(mContext, MessageModificationActivity.class, "type", "姓名");
                break;
            case R.id.ll_phone:
                startActivity(mContext, MessageModificationActivity.class, "type", "修改手机号");
                break;
            case R.id.ll_email:
                startActivity(mContext, MessageModificationActivity.class, "type", "email");
                break;
            case R.id.ll_password:
                startActivity(mContext, MessageModificationActivity.class, "type", "登录密码");
                break;
        }
    }

    private void openPic() {
        // ACTION_GET_CONTENT with an image type lets a picker return the chosen image's Uri in the
        // result's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUST_CODE_PICTURE);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // An empty MediaStore row is inserted first so the camera writes its photo to that Uri.
        // insert can return null, which onActivityResult then reports as a photo error.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left alone.
        if (requestCode != REQUST_CODE_CAMERA && requestCode != REQUST_CODE_PICTURE)
            return;
        // Camera results use the saved photoUri. Album results use the returned data, which is
        // null if the intent itself is null.
        Uri uri = requestCode == REQUST_CODE_CAMERA ? photoUri : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            AppToast.showToast("照片错误");
            return;
        }
        // Luban writes the compressed copy into FileUtil.getPath(). ignoreBy(100) leaves files of
        // 100 KB or less as they are. The filter skips empty paths and GIFs; the path is
        // lowercased first, so "a.GIF" is skipped too.
        Luban.with(this)
                .load(UriTofilePath.getRealPathFromUri(this, uri))
                .ignoreBy(100)
                .setTargetDir(FileUtil.getPath())
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new MeCompressCallback(this))
                .launch();
    }

    @Override
    public void successful(Object custom) {
        // The argument is cast to String, so the caller must pass the avatar location as a String
        // or the cast throws.
        loadHead((String) custom);
    }

    @Override
    public void Fail(Object throwable) {
        AppToast.showToast(String.valueOf(throwable));
    }
}
