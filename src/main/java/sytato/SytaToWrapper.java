/*
 * Singleton front end for joining and leaving an RTC channel. initialize starts a SytaToProcessor
 * thread and binds a Handler to its looper. Calls made on other threads become messages that
 * handleMessage replays on that thread, while calls already on it go straight to the processor. To
 * join, requestToken signs a mic-auth request and JoinTokenCallback fills channelKey and appId,
 * initialises the engine and wakes joinChannel, which waits on this object for up to one second.
 */
package sytato;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus;

public class SytaToWrapper implements Handler.Callback, SytaToController {

    private static final String TAG = "PolyvSytaToWrapper";

    private static SytaToWrapper instance = null;
    /**
     * The processor is also the thread identity that leaveChannel and joinChannel check to decide
     * between posting a message and calling directly.
     */
    SytaToProcessor processor;
    /**
     * channelKey, appId and needRelogin are written by JoinTokenCallback and read by joinChannel.
     */
    String channelKey;
    String appId;
    boolean needRelogin;
    private Handler handler;

    private io.reactivex.disposables.Disposable subscription;

    private SytaToParams params = new SytaToParams();


    private SytaToWrapper() {
    }

    public static SytaToWrapper getInstance() {
        if (instance == null) {
            synchronized (SytaToWrapper.class) {
                instance = new SytaToWrapper();
            }
        }
        return instance;
    }

    private void releaseResources() {
        if (processor != null) {
            processor.destroy((ViewGroup) null);
            processor = null;
        }
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Clearing instance makes the next getInstance build a fresh wrapper, which needs
        // initialize again.
        instance = null;

    }

    public String getUid() {
        return params.uid + "";
    }

    @Override
    public void leaveChannel() {

        // Off the processor thread the request is posted as the leave message; if handler is
        // already gone, it is dropped.
        if (Thread.currentThread() != processor) {

            Message message = new Message();
            // 离开频道
            message.what = 8209;
            if (handler != null) {
                handler.sendMessage(message);
            }
            return;
        }
        PolyvCommonLog.d(TAG, "leaveChannel ");
        if (processor == null) {
            return;
        }
        processor.leaveChannel();


    }

    public void stopProcessor() {
        processor.stopProcessor();
    }

    /**
     * 描述： only in engine thread
     *
     * @param msg
     * @return
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after releaseResources cleared processor are ignored. Returning
        // false lets the Handler also run its own handleMessage.
        if (processor == null) {
            return false;
        }
        switch (msg.what) {
            // 离开频道
            case 8209:
                processor.leaveChannel();

                break;
            // 加入频道
            case 8208:
                // This layout matches what joinChannel posts: the channel name in obj[0] and the
                // uid in arg1.
                String[] data = (String[]) msg.obj;
                int uid = msg.arg1;
                processor.joinChannel(data[0], uid);
                break;
            case 8210: {

                Object config = msg.obj;

                break;
            }
            case 8212: {
                Object source = msg.obj;
                break;
            }
            // 释放资源
            case 4112:
                releaseResources();
                break;
            default:
                break;

        }
        return false;
    }

    @Override
    public final SytaToParams getParams() {
        return params;
    }

    public void muteLocalAudio(boolean muted) {
        if (processor != null) {
            processor.muteLocalAudio(muted);
        }
    }

    public void requestToken(String channelName) {
        String appId = SytaToCredentials.getInstance().getAppId();
        String appSecret = SytaToCredentials.getInstance().getAppSecret();
        // Remembering the name here is what lets joinChannel accept an empty name and refuse any
        // other channel.
        params.channelName = channelName;
        long timestamp = System.currentTimeMillis();
        String sign = EncryptUtils.encryptMD5ToString(appSecret + "appId" + appId + "timestamp" + timestamp + appSecret).toUpperCase();

        // The subscription is kept so releaseResources can dispose it; the signature uses the same
        // scheme as the event handler's renew requests.
        subscription = PolyvResponseExcutor.excuteUndefinData(SytaToApiFactory.createLiveApi().requestMicAuth(
                channelName, appId, String.valueOf(timestamp), sign), new JoinTokenCallback(this));
    }

    @Override
    public SytaToWrapper initialize(Context context) {
        processor = new SytaToProcessor("PolyvSytaToProcessor", context, params);
        processor.start();
        // The Handler is bound to the processor's looper, so posted messages run on that thread;
        // initialize must precede any join, since joins post through it.
        handler = new Handler(processor.getLooper(), this);
        params.uid = (int) System.currentTimeMillis();
        // Casting millis to int keeps the low 32 bits, which may be negative, hence abs. For
        // example, 3221225472 ms casts to -1073741824 and becomes 1073741824. This is only a
        // default until onJoinChannelSuccess stores the engine's uid.
        params.uid = Math.abs(params.uid);

        return this;
    }

    @Override
    public int muteLocalVideo(boolean mute) {
        PolyvCommonLog.d(TAG, "muteLocalVideo");
        if (processor == null) {
            return 0;
        }
        return processor.muteLocalVideo(mute);

    }

    @Override
    public void removeListener(SytaToEventListener listener) {

        if (processor != null) {
            processor.removeListener(listener);
        }

    }

    @Override
    public void joinChannelWithDefaultUid(String channelName) {
        PolyvCommonLog.d(TAG, "uid :" + params.uid);
        joinChannel(channelName, params.uid);
    }

    @Override
    public void setupRemoteVideo(SurfaceView view, int renderMode, int uid) {
        PolyvCommonLog.d(TAG, "setupRemoteVideo");
        if (processor != null) {
            processor.setupRemoteVideo(view, renderMode, uid);
        }
    }

    /**
     * 描述：检查该房间的互动功能开启情况
     *
     * @param callback
     * @param channelId
     * @param sessionId
     * @return
     */
    public io.reactivex.disposables.Disposable getInteractStatus(PolyvrResponseCallback<PolyvLinkMicJoinStatus> callback, String channelId, String sessionId) {
        return PolyvResponseExcutor.excuteUndefinData(SytaToApiFactory.createChatApi().getInteractStatus(
                channelId, sessionId), callback);

    }

    @Override
    public int enableLocalVideo(boolean enable) {
        if (processor == null) {
            return 0;
        }
        return processor.enableLocalVideo(enable);
    }

    @Override
    public void addListener(SytaToEventListener listener) {
        // Before initialize the listener is silently discarded, so register after it.
        if (processor == null) {
            return;
        }
        processor.addListener(listener);

    }

    public void joinChannel(String channelName, int uid) {
        // An empty name falls back to the channel passed to requestToken; any other name is
        // refused because the stored key belongs to that channel.
        if (TextUtils.isEmpty(channelName)) {
            channelName = params.channelName;
        }
        if (!TextUtils.equals(channelName, params.channelName)) {
            PolyvCommonLog.e(TAG, " channel token is not same as channl:" + channelName);
            return;
        }
        synchronized (this) {
            // Without a key yet, this waits up to 1000 ms for JoinTokenCallback's notifyAll. After
            // a timeout with no error flag, the join goes ahead without a key.
            if (TextUtils.isEmpty(channelKey)) {

                try {
                    wait(1000);
                    if (needRelogin) {
                        ToastUtils.showShort("请重新登陆");
                        return;
                    }

                } catch (InterruptedException e) {
                    PolyvCommonLog.exception(e);
                }
            }

        }
        params.uid = uid;

        if (Thread.currentThread() != processor) {
            // The channel name goes in obj and the uid in arg1, so handleMessage can rebuild the
            // call on the processor thread.
            Message message = new Message();
            // 加入频道
            message.what = 8208;
            message.obj = new String[]{channelName};
            message.arg1 = params.uid;
            handler.sendMessage(message);
            return;
        }
        PolyvCommonLog.d(TAG, "joinChannel ");

        if (processor == null) {
            return;
        }
        processor.joinChannel(channelName, params.uid);


    }

    public SurfaceView createLocalView(Context context) {
        if (processor == null) {
            return null;
        }
        return processor.createLocalView(context);
    }

    public void destroy(ViewGroup rootView) {
        // Leaving is requested before resources are released.
        leaveChannel();
        releaseResources();
    }

    @Override
    public int setupLocalVideo(SurfaceView view, int renderMode, int uid) {
        PolyvCommonLog.d(TAG, "setupLocalVideo");
        return processor.setupLocalVideo(view, renderMode, uid);
    }
}
