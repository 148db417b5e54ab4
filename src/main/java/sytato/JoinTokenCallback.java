/*
 * Handles the reply to SytaToWrapper.requestToken and wakes any joinChannel call waiting on the
 * wrapper's monitor. On success the payload is turned into JSON. Its channel key and app id are
 * stored on the wrapper, the processor's engine is initialised with them, and waiters are
 * notified. On error or failure, needRelogin is raised before notifying, so the waiting join gives
 * up.
 */
package sytato;

import android.util.Base64;

import com.blankj.utilcode.util.ConvertUtils;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

class JoinTokenCallback extends PolyvrResponseCallback<PolyvChatTokenVO> {

    final SytaToWrapper wrapper;

    JoinTokenCallback(SytaToWrapper wrapper) {
        this.wrapper = wrapper;

    }

    @Override
    public void onSuccess(PolyvChatTokenVO vo) {
        // 唤醒在 joinChannel 中等待令牌的线程
        synchronized (wrapper) {
            try {

                // Order matters: the hex text is decrypted with AES/CBC/PKCS5Padding, the
                // plaintext is Base64, and only the decoded UTF-8 string is JSON.
                String dataStr = vo.getData();
                SecretKey key = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
                IvParameterSpec zeroIV = new IvParameterSpec("1111000011110000".getBytes());
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, zeroIV);
                byte[] tmp = ConvertUtils.hexString2Bytes(dataStr);
                //解密数据
                byte[] data = cipher.doFinal(tmp);
                //解码信息
                tmp = Base64.decode(data, Base64.DEFAULT);
                String decodeStr = new String(tmp, "UTF-8");
                JSONObject json = new JSONObject(decodeStr);


                wrapper.channelKey = json.optString("connect_channel_key");

                wrapper.appId = json.optString("connect_appId");

                // The engine is initialised while the wrapper's lock is still held and before
                // waiters are woken.
                wrapper.processor.initEngine(wrapper.appId, wrapper.channelKey);

                wrapper.notifyAll();

            } catch (Exception e) {
                // Any decode or parse failure skips notifyAll, so joinChannel resumes only when
                // its one-second wait times out.
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The flag is set before notifying, so joinChannel, which checks it after wait returns,
        // stops and shows a re-login toast.
        wrapper.needRelogin = true;
        synchronized (wrapper) {
            wrapper.notifyAll();
        }


    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvChatTokenVO> responseBean) {
        super.onFailure(responseBean);
        wrapper.needRelogin = true;
        synchronized (wrapper) {
            wrapper.notifyAll();
        }


    }

}
