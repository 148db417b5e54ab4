/*
 * Supplies Html.fromHtml with a drawable for each img tag. Every call returns an empty
 * DelegatingDrawable at once, registers a matching ImageTarget with the RichText, and lets Glide
 * fill that drawable later when the bitmap has loaded.
 */
package com.drarovik.main.chaosw.topic;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bumptech.glide.Glide;

class AsyncImageGetter implements Html.ImageGetter {
    //关联
    final RichText richText;

    //创建
    AsyncImageGetter(final RichText richText) {
        this.richText = richText;
    }

    @Override
    /*
     * 该方法需要手动返回一个drawable，先返回一个空壳的drawable，等拿到bitmap后再通过bitmap生成新的drawbale
     */
    public Drawable getDrawable(final String source) {
        //定义接收的对象
        final RichText.DelegatingDrawable drawable = new RichText.DelegatingDrawable();
        final ImageTarget imageTarget = new ImageTarget(this, drawable);
        //添加到集合中
        richText.targets.add(imageTarget);
        //加载图片
        Glide.with(richText.getContext())
                .asBitmap().load(source)
                .into(imageTarget);
        return drawable;
    }
}
