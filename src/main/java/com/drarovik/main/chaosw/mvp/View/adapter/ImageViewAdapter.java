/*
 * Shows each image of a MyAskanswer list entry as a thumbnail. On tap it opens a full-screen popup
 * with a PhotoView, and Glide loads the same path into it as a bitmap through PhotoImageTarget.
 * The click handler calls showPigImageView, which builds and shows the popup and returns its
 * PhotoView, before it starts the bitmap load.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.photoview.PhotoView;

import java.util.List;

public class ImageViewAdapter extends BaseCommonAdapter<MyAskanswer.ListBean.ImagesBean> {

    public ImageViewAdapter(Context context, int layoutId, List<MyAskanswer.ListBean.ImagesBean> infoList) {
        super(context, layoutId, infoList);
    }


    @Override
    protected void convert(ViewHolder holder, MyAskanswer.ListBean.ImagesBean bean, int position) {
        Glide.with(mContext).load(bean.getPath()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv1_wd));
        holder.getView(R.id.iv1_wd).setOnClickListener(V -> {
            // The popup is created and shown first, so its PhotoView exists before Glide is given
            // a target to deliver into.
            PhotoView imageV = showPigImageView(holder.getView(R.id.iv1_wd));
            imageV.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getPath())
                    .into(new PhotoImageTarget(ImageViewAdapter.this, imageV));
        });
    }

    /**
     * Inflates the image-detail layout with no parent and shows it as a full-screen popup centred
     * over the given view, with the background dimmed to 0.5 alpha. It wires the close area to
     * dismiss the popup and returns the PhotoView inside. Each call builds a new popup.
     */
    public PhotoView showPigImageView(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_image_details, null);
        CustomPopWindow mCustomPopWindow;
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        PhotoView imageView = (PhotoView)
                contentView.findViewById(R.id.photoView);
        // mCustomPopWindow is declared and then assigned only once, which makes it effectively
        // final, so this lambda can capture it.
        contentView.findViewById(R.id.rl_gb).setOnClickListener(v -> {
            if (null != mCustomPopWindow) {
                mCustomPopWindow.dissmiss();
            }
        });
        return imageView;
    }


}
