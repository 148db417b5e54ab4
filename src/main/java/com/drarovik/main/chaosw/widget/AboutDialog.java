/*
 * Shows a dialog in the SelectPhotoDialogTheme style and fills it from the service_dialong layout
 * when it is created.
 */
package com.drarovik.main.chaosw.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.drarovik.main.chaosw.R;

/**
 * 关于弹窗
 */

public class AboutDialog extends Dialog {


    public AboutDialog(Context context) {
        super(context, R.style.SelectPhotoDialogTheme);
    }

    /**
     * The cast is unchecked, so a wrong T fails where the caller assigns the result.
     */
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_dialong);
    }
}
