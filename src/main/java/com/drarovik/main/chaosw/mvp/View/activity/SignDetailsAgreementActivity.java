/*
 * Shows an agreement screen driven by SignDetailsAgreementPresenter, with input fields, read-only
 * text views, a date picker and a photo attachment. initView builds the upload popup views, wires
 * every click and then asks the presenter to check the agreement. The presenter drives the screen
 * back through the setters and getters of ISignDetailsAgreementView. A photo travels from
 * accessPermissions through the permission callback, a camera or gallery intent and
 * onActivityResult into disposePhotoUri. There it is compressed with Luban, and the result goes to
 * SignDetailsAgreementCompressCallback. A chosen date is written straight into the presenter's
 * timeInMillis field.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.SignDetailsAgreementPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.ISignDetailsAgreementView;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.FileUtil;
import com.drarovik.main.chaosw.util.UriTofilePath;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.util.Calendar;

import top.zibin.luban.Luban;

public class SignDetailsAgreementActivity extends MvpActivity<SignDetailsAgreementPresenter> implements ISignDetailsAgreementView {

    //上传照片弹出框
    View view;
    //弹出框的三个TextView
    private TextView tvPictures;
    private TextView tvPhone;
    private TextView tvCancel;
    /**
     * Captured once in initView, so the date picker opens on the day the screen was created, not
     * on the current day.
     */
    Calendar calendar;
    /**
     * Created lazily on first use and reused afterward, so the last picked date stays selected
     * when the dialog is shown again.
     */
    DatePickerDialog datePickerDialog;

    //相片Uri
    private Uri photoUri;
    //拍照
    private static final int REQUST_CODE_102 = 102;
    //相册
    private static final int REQUST_CODE_101 = 101;
    MyActionBar mb;
    TextView tvBt;
    TextView tvNr;
    ContainsEmojiEditText etwName;
    ContainsEmojiEditText etwPhone;
    ContainsEmojiEditText etwCard;
    TextView tv_tc;
    CustomPopWindow customPopWindow;
    TextView tvw;
    LinearLayout llWqs;
    TextView etyName;
    TextView etyPhone;
    TextView etyPackage;
    TextView etyCard;
    TextView etyTime;
    LinearLayout llYqs;
    TextView tv_a;
    TextView tv_b;
    TextView tv_ts;
    TextView ecsName;
    TextView ecsPhone;
    TextView ecsPackage;
    TextView ecsCard;
    TextView ecsTime;
    TextView ecsTest;
    RelativeLayout iv0;
    ImageView iv1;
    TextView tvcs;
    LinearLayout llCs;
    LinearLayout ll_ts;







    /**
     * Passes the title and the agreement log id as extras under the keys "title" and
     * "agreement_log_id".
     */
    public static void startSignDetailsAgreementActivity(Context context, String tvTitle, String agreementLogId) {
        Intent signDetailsAgreementIntent = new Intent(context, SignDetailsAgreementActivity.class);
        signDetailsAgreementIntent.putExtra("title", tvTitle);
        signDetailsAgreementIntent.putExtra("agreement_log_id", agreementLogId);
        context.startActivity(signDetailsAgreementIntent);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Registers the activity itself as the action bar's click listener.
        mb.setOnClickListener(this);
        calendar = Calendar.getInstance();
        // intPopupWindow has to run before inEvent, because inEvent subscribes to clicks on
        // tvPictures, tvPhone and tvCancel, and those stay null until the popup layout is
        // inflated.
        intPopupWindow();
        inEvent();
        // The presenter's check runs only after the popup and all listeners are set up.
        mvpPresenter.checkAgreement();


    }

    /**
     * 申请相机和存储权限
     * */
    private void accessPermissions() {
        PermissionUtils permission = PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // SignDetailsAgreementPermissionCallback handles the grant or denial of both permissions
        // together, and it receives this activity.
        permission.callback(new SignDetailsAgreementPermissionCallback(this));
        // Applies the app theme to the screen PermissionUtils shows while requesting.
        permission.theme(activity -> activity.setTheme(R.style.AppTheme));
        // On a rationale prompt the request is repeated at once through again(true), and no
        // explanation is shown first.
        permission.rationale((activity, shouldRequest) -> shouldRequest.again(true));
        permission.request();
    }

    @Override
    protected SignDetailsAgreementPresenter createPresenter() {
        return new SignDetailsAgreementPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sign_details_agreement;
    }

    private void inEvent() {
        // tvw signs the agreement, ecsTest opens the date picker, tvcs calls heavyLearning, and
        // tapping iv0 starts the permission flow that leads to the photo choice.
        tvw.setOnClickListener(view -> mvpPresenter.signAgreement());
        ecsTest.setOnClickListener(view -> showDatePickerDialog());
        tvcs.setOnClickListener(view -> mvpPresenter.heavyLearning());
        iv0.setOnClickListener(view -> {
            accessPermissions();
        });
        // Each popup choice dismisses customPopWindow before it opens the camera or the gallery,
        // and the Disposables returned by subscribe are not kept.
        RxView.clicks(tvPictures).subscribe(o -> {
            customPopWindow.dissmiss();
            openCamera();
        });
        RxView.clicks(tvPhone).subscribe(o -> {
            customPopWindow.dissmiss();
            openPic();
        });
        RxView.clicks(tvCancel).subscribe(o -> {
            customPopWindow.dissmiss();
        });
    }

    private void intPopupWindow() {
        // Inflated with a null parent, so the popup's root layout params are not applied, and the
        // three option views come from this detached view.
        view = LayoutInflater.from(this).inflate(R.layout.popwindow_upload, null);
        tvPictures = view.findViewById(R.id.tv_pictures);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvCancel = view.findViewById(R.id.tv_cancel);
    }

    /**
     * 打开手机相册
     */
    private void openPic() {
        Intent intent = new Intent();
        // 设置文件类型为image类型
        intent.setType("image/*");
        // 设置action
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUST_CODE_101);
    }

    /**
     * 打开手机相机
     */
    private void openCamera() {
        //ACTION_IMAGE_CAPTURE 系统自带相机
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //通过ContentProvider创建图片
        ContentValues values = new ContentValues();
        // An empty row is inserted into external images to get the Uri the camera will write into.
        // If insert yields null, a successful capture still ends in disposePhotoUri's null-Uri
        // toast.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUST_CODE_102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For both requests, a result other than RESULT_OK shows the same error toast. For the
        // gallery, a null Intent also counts as an error even when the result is OK. Unknown
        // request codes are only logged.
        switch (requestCode) {
            case REQUST_CODE_102://相机
                if (resultCode == RESULT_OK) {
                    LogUtils.d("是否进入相机返回值");
                    disposePhotoUri(photoUri);
                } else {
                    AppToast.showToast("照片错误");
                }
                break;
            case REQUST_CODE_101://相册
                if (resultCode == RESULT_OK) {
                    LogUtils.i("是否进入相册返回值");
                    if (null != data) {
                        disposePhotoUri(data.getData());
                    } else {
                        AppToast.showToast("照片错误");
                    }
                } else {
                    AppToast.showToast("照片错误");
                }
                break;
            default:
                LogUtils.i("是否进入默认返回值");
                break;
        }
        // super runs for every request code after the switch, so the base activity and its
        // fragments still receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Compresses the chosen image with Luban into FileUtil.getPath(); the result goes to
     * SignDetailsAgreementCompressCallback. A null Uri stops here with a toast.
     */
    public void disposePhotoUri(Uri uri) {
        if (uri == null) {
            AppToast.showToast("上传中照片失败");
            return;
        }
        // The Uri is turned into a file path because Luban is loaded here with a path string.
        String realPathFromUri = UriTofilePath.getRealPathFromUri(this, uri);
        Luban.Builder builder= Luban.with(this);
        builder.load(realPathFromUri);
        // Luban leaves images under 100 KB uncompressed.
        builder.ignoreBy(100);
        builder.setTargetDir(FileUtil.getPath());
        // 跳过空路径和 gif 图片
        builder.filter(path -> !TextUtils.isEmpty(path) &&
                !path.toLowerCase().endsWith(".gif"));
        //设置回调
        builder.setCompressListener(new SignDetailsAgreementCompressCallback(this));
        // launch starts the compression, and its outcome arrives only through the listener set
        // above, not as a return value.
        builder.launch();
    }

    private void showDatePickerDialog() {
        // Reuses the existing dialog instead of building a new one.
        if (datePickerDialog != null) {
            datePickerDialog.show();
            return;
        }
        datePickerDialog = new DatePickerDialog(
                SignDetailsAgreementActivity.this, (datePicker, year, month, dayOfMonth) -> {
            // DatePicker months and GregorianCalendar months are both zero-based, so month passes
            // through unchanged, and the stored millis mark local midnight of the chosen day.
            mvpPresenter.timeInMillis = new java.util.GregorianCalendar(year, month, dayOfMonth).getTimeInMillis();
            // Only the display adds 1 to the month. For example, month 0 with day 5 is shown as
            // 1月5号 after the year.
            setEcsTest(year + "年" + (month + 1) + "月" + dayOfMonth + "号");
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Hands the date view to the presenter so it can read or change it directly.
     */
    @Override
    public TextView getEcsTest() {
        return ecsTest;
    }

    @Override
    public void setTv_Bt(String title) {
        tvBt.setText(title);
    }

    @Override
    public void setTv_a(String titile) {
        tv_a.setText(titile);
    }

    @Override
    public void setTv_b(String istitile) {
        tv_b.setText(istitile);
    }

    @Override
    public void setTv_Tc(String istitile) {
        tv_tc.setText(istitile);
    }

    /**
     * This and the other int-taking setters expect a View visibility constant such as View.VISIBLE
     * or View.GONE.
     */
    @Override
    public void setTv_Ts(int visibility) {
        tv_ts.setVisibility(visibility);
    }

    @Override
    public void setLlTs(int visibility) {
        ll_ts.setVisibility(visibility);
    }

    @Override
    public void setRichText(String htmlText) {
        // Html.fromHtml parses the markup, so tags render as styled text in tvNr instead of
        // showing literally.
        tvNr.setText(Html.fromHtml(htmlText));
    }

    @Override
    public TextView getRichText() {
        return tvNr;
    }

    @Override
    public void setLlWqs(int visibility) {
        llWqs.setVisibility(visibility);
    }

    @Override
    public void setLlYqs(int visibility) {
        llYqs.setVisibility(visibility);
    }

    @Override
    public void setLlCs(int visibility) {
        llCs.setVisibility(visibility);
    }

    @Override
    public MyActionBar getMyActionBar() {
        return mb;
    }

    @Override
    public ImageView getIv1() {
        return iv1;
    }

    /**
     * Despite the parameter name, this takes a decoded Bitmap, not a link.
     */
    @Override
    public void setIv1(Bitmap url) {
        iv1.setImageBitmap(url);
    }




    /**
     * The three etw getters expose the editable inputs so the presenter can read what the user
     * typed.
     */
    @Override
    public ContainsEmojiEditText getEtwName() {
        return etwName;
    }

    @Override
    public ContainsEmojiEditText getEtwPhone() {
        return etwPhone;
    }

    @Override
    public ContainsEmojiEditText getEtwCard() {
        return etwCard;
    }

    /**
     * Writes into the read-only etyName view, not into the etwName input; setEtwPhone and
     * setEtwCard work the same way with etyPhone and etyCard.
     */
    @Override
    public void setEtwName(String name) {
        etyName.setText(name);
    }

    @Override
    public void setEtwPhone(String phone) {
        etyPhone.setText(phone);
    }

    @Override
    public void setEtyPackage(String packageName) {
        etyPackage.setText(packageName);
    }

    @Override
    public void setEtwCard(String cardNumber) {
        etyCard.setText(cardNumber);
    }

    @Override
    public void setEtyTime(String endTime) {
        etyTime.setText(endTime);
    }

    /**
     * The ecs setters fill a second set of read-only views, separate from the ety ones.
     */
    @Override
    public void setEcsName(String name) {
        ecsName.setText(name);
    }

    @Override
    public void setEcsPhone(String phone) {
        ecsPhone.setText(phone);
    }

    @Override
    public void setEcsPackage(String packageName) {
        ecsPackage.setText(packageName);
    }

    @Override
    public void setEcsCard(String cardNumber) {
        ecsCard.setText(cardNumber);
    }

    @Override
    public void setEcsTime(String endTime) {
        ecsTime.setText(endTime);
    }

    @Override
    public void setEcsTest(String ecsTest) {
        this.ecsTest.setText(ecsTest);
    }
}
