/*
 * Applies a renewed channel key to a running RTC engine, in answer to the renew requests sent by
 * SytaToEngineEventHandler. The payload goes through the same hex, AES-CBC, Base64 and JSON steps
 * as the join path. Nothing waits on this result, so no lock or notification is involved.
 */
package sytato;

import android.util.Base64;

import com.blankj.utilcode.util.ConvertUtils;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

class RenewTokenCallback extends PolyvrResponseCallback<PolyvChatTokenVO> {

    final SytaToEngine engine;

    RenewTokenCallback(SytaToEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onSuccess(PolyvChatTokenVO vo) {
            try {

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

                String channelKey = "";
                channelKey = json.optString("connect_channel_key");
                // With no engine attached the new key is dropped, and a decode failure is only
                // printed; in both cases renewToken is not called.
                if (engine.rtcEngine != null) {
                    engine.rtcEngine.renewToken(channelKey);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


    }


}
