/*
 * Shows the start layout and, after 500 ms, hands control to CustomViewController.setStartAction
 * with this activity. The delay is scheduled on a Handler and cancelled in onDestroy.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.custom.CustomViewController;

public class StartActivity extends AppCompatActivity {
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Created on the main thread, so the delayed action also runs on the main thread.
        mHandler = new Handler();


        //直接准备跳转下一页
        nextStep();
    }

    /**
     * 跳转下一页
     */
    private void nextStep(){
        mHandler.postDelayed(() -> {
            CustomViewController.setStartAction(StartActivity.this);
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the pending hand-off if the activity is destroyed inside
        // the 500 ms window.
        mHandler.removeCallbacksAndMessages(null);
    }
}
