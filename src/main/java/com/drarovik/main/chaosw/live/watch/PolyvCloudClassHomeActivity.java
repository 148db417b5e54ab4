package com.drarovik.main.chaosw.live.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseActivity;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 直播间 of a channel. The live service is a stand-in, so the screen shows the channel and a
 * placeholder where the live player would be.
 */
public class PolyvCloudClassHomeActivity extends BaseActivity {

    public static void startActivityForLive(Activity activity, String channelId, String userId, boolean isNormalLive) {
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("userId", userId);
        intent.putExtra("isNormalLive", isNormalLive);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_polyv_cloud_class_home);
        MyActionBar mb = findViewById(R.id.mb);
        // getStringExtra gives null when no channelId was passed, and the title then ends in
        // "null".
        mb.setTitle("直播间 " + getIntent().getStringExtra("channelId"));
        // The cast picks the action bar's own listener type for the lambda. Only the left back
        // icon closes the screen.
        mb.setOnClickListener((MyActionBar.OnClickListener) v -> {
            if (v.getId() == R.id.iv_back_left) finish();
        });
    }
}
