/*
 * Adds a set of extra parameters, fetched from NetWorkUtIl on each call, to every request that
 * passes this interceptor, then sends the rebuilt request on down the OkHttp chain. GET requests
 * get the parameters as query parameters. Form bodies, multipart bodies and all other bodies (read
 * as JSON) are each rebuilt with the parameters appended. request.newBuilder() carries the
 * original method and headers over.
 */
package com.drarovik.main.chaosw.net.Interceptors;

import com.drarovik.main.chaosw.net.HttpClient;
import com.drarovik.main.chaosw.net.NetWorkUtIl;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 说明：请求时统一拼接公共参数
 */
public class EncryptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Looked up again on every intercepted call, with the chain passed in, rather than cached.
        HashMap<String, Object> parameter = NetWorkUtIl.getInstance().getAddParameters(chain);
        Request tempRequest = null;
        // Only the exact method string "GET" takes the query path; every other method falls into
        // the body-rewriting branches.
        if (request.method().equals("GET")) {
            HttpUrl.Builder builder = request.url().newBuilder();
            if (!ObjectUtil.isNullOrEmpty(parameter)) {
                for (String key : parameter.keySet()) {
                    // addQueryParameter appends rather than replaces, so a key already on the URL
                    // ends up twice, e.g. ?page=1 plus a parameter page=2 gives page=1&page=2.
                    builder.addQueryParameter(key, parameter.get(key).toString());
                }
            }
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.url(builder.build());
            tempRequest = newBuilder.build();
        } else {
            if (request.body() instanceof FormBody) {// 普通POST请求,表单提交
                FormBody.Builder newBuilder = new FormBody.Builder();
                FormBody bodyB = (FormBody) request.body();
                for (int i = 0; i < bodyB.size(); i++) {
                    // addEncoded copies the original pairs as already encoded so they are not
                    // encoded a second time, while the added parameters below go through add and
                    // are encoded once.
                    newBuilder.addEncoded(bodyB.encodedName(i), bodyB.encodedValue(i));
                }
                for (String key : parameter.keySet()) {
                    newBuilder.add(key, parameter.get(key).toString());
                }
                Request.Builder newBuilder2 = request.newBuilder();
                newBuilder2.method(request.method(), newBuilder.build());
                tempRequest = newBuilder2.build();
            } else if (request.body() instanceof MultipartBody) {// 上传文件请求
                MultipartBody.Builder newBuilder = new MultipartBody.Builder();
                // The rebuilt body is always multipart/form-data with a freshly generated
                // boundary, whatever subtype the original used.
                newBuilder.setType(MultipartBody.FORM);
                MultipartBody bodyH = (MultipartBody) request.body();

                for (int i = 0; i < bodyH.parts().size(); i++) {
                    newBuilder.addPart(bodyH.part(i));
                }
                for (String key : parameter.keySet()) {
                    // Each parameter becomes a text part with only a Content-Disposition header
                    // and no content type.
                    newBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""), RequestBody.create(null, parameter.get(key).toString()));
                }

                Request.Builder newBuilder2 = request.newBuilder();
                newBuilder2.method(request.method(), newBuilder.build());
                tempRequest = newBuilder2.build();
            } else {// Json POST请求
                Buffer buffer = new Buffer();
                chain.request().body().writeTo(buffer);
                String requestBodyString = buffer.readUtf8();
                // Gson returns null for an empty body, hence the check below; in an untyped map
                // JSON numbers come back as Double, so a body of {"page":1} is re-sent as
                // {"page":1.0}.
                HashMap<String, Object> hashMap = HttpClient.mGson.fromJson(requestBodyString, HashMap.class);
                if (hashMap == null) {
                    hashMap = new HashMap<>();
                }
                // putAll lets an added parameter overwrite a body field of the same name.
                hashMap.putAll(parameter);
                String bodyStr = HttpClient.mGson.toJson(hashMap);
                RequestBody requestBody = RequestBody.create(HttpClient.JSON, bodyStr);

                Request.Builder newBuilder = request.newBuilder();
                newBuilder.method(request.method(), requestBody);
                tempRequest = newBuilder.build();
            }
        }
        return chain.proceed(tempRequest);
    }
}
