// Stand-in for the Polyv SDK's link-mic controller interface (not served), implemented by SytaToWrapper.
package sytato;

import android.content.Context;
import android.view.SurfaceView;

public interface SytaToController {

    SytaToController initialize(Context context);

    SytaToParams getParams();

    void addListener(SytaToEventListener listener);

    void removeListener(SytaToEventListener listener);

    void joinChannelWithDefaultUid(String channelName);

    void leaveChannel();

    int muteLocalVideo(boolean mute);

    int enableLocalVideo(boolean enable);

    int setupLocalVideo(SurfaceView view, int renderMode, int uid);

    void setupRemoteVideo(SurfaceView view, int renderMode, int uid);
}
