/*
 * Preview screen for one picked image, built in code with a delete button above the image.
 * Deletions change the received list in place, and any way of leaving goes through onBackPressed,
 * which returns the list to the caller.
 */
package com.drarovik.main.chaosw.util.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows one picked image (extras "extra_image_items", "selected_image_position") with a delete
 * button; leaving returns the remaining list under "extra_image_items" with RESULT_OK.
 */
public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> mImageItems;
    private int mCurrentPosition;
    private ImageView mImageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves an empty list, so the screen opens with nothing shown.
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(v -> deleteCurrent());
        mImageView = new ImageView(this);
        root.addView(delete);
        // Zero height with weight 1 makes the image fill the space below the button.
        root.addView(mImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCurrent();
    }

    /**
     * After a delete the next image shows, or the previous if it was the last; none left closes.
     */
    private void deleteCurrent() {
        // The guard skips the removal when the starting position was past the end of the list.
        if (mCurrentPosition < mImageItems.size()) {
            mImageItems.remove(mCurrentPosition);
        }
        if (mImageItems.isEmpty()) {
            // Emptying the list leaves through onBackPressed so the empty list is still returned.
            onBackPressed();
            return;
        }
        // Deleting index 2 of three leaves two items and min(2, 1) shows index 1; deleting index 0
        // keeps 0, which now shows the former second image.
        mCurrentPosition = Math.min(mCurrentPosition, mImageItems.size() - 1);
        showCurrent();
    }

    private void showCurrent() {
        if (mCurrentPosition < mImageItems.size()) {
            Glide.with(this).load(mImageItems.get(mCurrentPosition).path).into(mImageView);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_image_items", mImageItems);
        // RESULT_OK and the whole list are returned even when nothing was deleted, so the caller
        // can simply replace its list.
        setResult(RESULT_OK, intent);
        finish();
    }
}
