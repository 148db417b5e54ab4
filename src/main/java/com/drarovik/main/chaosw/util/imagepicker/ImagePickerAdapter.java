/*
 * RecyclerView adapter for the image picker grid. It keeps its own copy of the picked items, shows
 * one square-ish ImageView cell per image plus a trailing add cell while there is room, and tells
 * one click listener which position was tapped and whether it was the add cell.
 */
package com.drarovik.main.chaosw.util.imagepicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.util.CustomRequestOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images followed by an add cell while fewer than maxImgCount are picked.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageHolder> {
    private final Context mContext;
    private final int maxImgCount;
    private List<ImageItem> mData;
    /**
     * True while an add cell trails the images; it is recomputed only in setImages.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, boolean isAdd);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the list, so the caller may keep changing its own.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // With maxImgCount 3, two images give isAdded true and three cells, the third being the
        // add cell; three images give three cells and no add cell.
        isAdded = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // A copy is returned, so callers cannot change the adapter's list without going through
        // setImages.
        return new ArrayList<>(mData);
    }

    @Override
    public int getItemCount() {
        return isAdded ? mData.size() + 1 : mData.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(mContext);
        // The 80 dp cell height is converted to pixels with the screen density.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(iv);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        ImageView iv = (ImageView) holder.itemView;
        // The add cell is the position just past the last image, which only exists while isAdded
        // is true.
        boolean isAdd = position == mData.size();
        if (isAdd) {
            // Clearing Glide on the recycled view stops an earlier image load from replacing the
            // add icon.
            Glide.with(mContext).clear(iv);
            iv.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(mContext).load(mData.get(position).path).apply(CustomRequestOption.options).into(iv);
        }
        iv.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, not captured at bind, so it stays right if
                // items have moved; isAdd is still the value from bind.
                listener.onItemClick(v, holder.getAdapterPosition(), isAdd);
            }
        });
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(View itemView) {
            super(itemView);
        }
    }
}
