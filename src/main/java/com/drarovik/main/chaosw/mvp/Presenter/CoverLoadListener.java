/*
 * Glide listener that saves a lesson and its play URL to the database through the presenter's
 * AddDatabase once the cover load ends, using the decoded cover on success and the
 * placeholder_figure drawable on failure. Either way a record is written, so a cover that cannot
 * load does not stop the lesson from being saved.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;

/**封面加載监听器（存入数据库）
 */
class CoverLoadListener implements RequestListener<Bitmap> {
    final BoughtDirectoryPresenter presenter;
    final LessonsBean lesson;
    final GetPlayUrl playUrl;

    CoverLoadListener(BoughtDirectoryPresenter presenter, LessonsBean lesson, GetPlayUrl playUrl) {

        this.presenter = presenter;
        this.lesson = lesson;
        this.playUrl = playUrl;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        //获取加載失败的默认图片
        Bitmap defaultBitmap = BitmapFactory.decodeResource(presenter.mvpView.getContext().getResources(), R.drawable.placeholder_figure);
        //存入课程信息
        presenter.AddDatabase(defaultBitmap, lesson, playUrl);
        LogUtils.d("失败");
        // Both callbacks return false, which lets Glide go on to notify the target with the
        // resource or the error as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        //存入课程信息
        presenter.AddDatabase(resource, lesson, playUrl);
        LogUtils.d("成功1");
        return false;
    }



}
