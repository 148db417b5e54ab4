/*
 * Computes the extra request fields an OkHttp interceptor adds: an agency id, the user token and
 * an MD5 sign. getAddParameters is the entry point. It reads the request's own parameters through
 * getSignatureParameters, which picks the query, form, multipart or JSON reader by method and body
 * type. tokenOrEncrypt then uses the request headers to choose which fields to add and whether to
 * sign. signature sorts the key=value pairs, appends the secret and hashes the result.
 */
package com.drarovik.main.chaosw.net;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;

public class NetWorkUtIl {


    private static final String ENCODING = "UTF-8";

    private static final String SECRET = "key=YOUR_SIGN_SECRET"; //签名秘钥

    public static final String TOKEN = "token";

    public static final String ENCRYPT = "encrypt";

    public static final String AGENCY_ID = "agency_id";

    public static final String BACKSLASH = "\\\\";

    private static final String MULTIPARTBODYPAMPRE = "form-data; name=";

    private static final String TEXTCONTENTTYPE = "text";

    public static final String SIGN = "sign";

    /**
     * These are the four modes tokenOrEncrypt returns. A request header named token switches the
     * token off, and one named encrypt switches off the agency id and the sign.
     */
    private static final int YESTOKENYESENCRYPT = 0;    //有Token 有加密

    private static final int NOTOKENYESENCRYPT = 1;     //没Token 有加密

    private static final int YESTOKENNOENCRYPT = 2;     //有Token 没加密

    private static final int NOTOKENNOENCRYPT = -1;     //没Token 没加密

    private static NetWorkUtIl holder = null;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static NetWorkUtIl getInstance() {
        if (null == holder) {
            synchronized (NetWorkUtIl.class) {
                if (null == holder) {
                    holder = new NetWorkUtIl();
                }
            }
        }
        return holder;
    }


    /**
     * 得到key的签名
     */
    public HashMap<String, Object> Signature(HashMap<String, Object> backPam) {
        // 进入时键值对排序
        @SuppressWarnings("rawtypes")
        List<Comparable> list = new ArrayList<>();
        if (!ObjectUtil.isNullOrEmpty(backPam)) {
            for (Map.Entry<String, Object> entry : backPam.entrySet()) {
                if (null == entry.getValue()) {
                    continue;
                }
                String str = entry.getKey() + "=" + entry.getValue().toString().trim();
                list.add(str);
            }
        }
        Collections.sort(list);
        list.add(SECRET);
        // 将键值对拼接成字符串并生成签名
        String join = ObjectUtil.join("&", list);
        String sign = EncryptUtils.encryptMD5ToString(join).toLowerCase();
        LogUtils.d("生成签名:" + sign);
        // Unlike signature, this writes the sign back into the caller's map and returns that same
        // map.
        backPam.put(SIGN, sign);
        return backPam;
    }

    /**
     * 将请求的body转为String
     */
    public String bodyToString(final RequestBody request) throws IOException {
        final Buffer buffer = new Buffer();
        request.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * 获取需要添加的参数
     */
    public HashMap<String, Object> getAddParameters(Interceptor.Chain chain) {
        HashMap<String, Object> addPar = new HashMap<>();
        HashMap<String, Object> sigPam = null;
        // If reading the parameters throws IOException, an empty map is used instead, so the sign
        // then covers only the added fields.
        try {
            sigPam = getSignatureParameters(chain);
        } catch (IOException e) {
            sigPam = new HashMap<>();
        }
        int number = tokenOrEncrypt(chain);
        // Example: with neither header set and a stored token, sigPam gets agency_id and token
        // beside the request's own fields, and addPar returns only agency_id, token and sign.
        // NOTOKENNOENCRYPT has no case, so it returns an empty map.
        switch (number) {
            case YESTOKENYESENCRYPT:
                sigPam.put(AGENCY_ID, 742);
                addPar.put(AGENCY_ID, 742);
                if (!ObjectUtil.isNullOrEmpty(UserDaoHelper.getUserToken())) {
                    sigPam.put(TOKEN, UserDaoHelper.getUserToken());
                    addPar.put(TOKEN, UserDaoHelper.getUserToken());
                }
                addPar.put(SIGN, signature(sigPam));
                break;
            case NOTOKENYESENCRYPT:
                sigPam.put(AGENCY_ID, 742);
                addPar.put(AGENCY_ID, 742);
                addPar.put(SIGN, signature(sigPam));
                break;
            case YESTOKENNOENCRYPT:
                if (!ObjectUtil.isNullOrEmpty(UserDaoHelper.getUserToken()))
                    addPar.put(TOKEN, UserDaoHelper.getUserToken());
                break;
        }
        return addPar;
    }

    /**
     * 获取Form表单提交的参数
     */
    public HashMap<String, Object> getFormBodyPam(Interceptor.Chain chain) {
        HashMap<String, Object> encryptionPam = new HashMap<>();
        RequestBody request = chain.request().body();
        // This is reached only for FormBody bodies, via getSignatureParameters; a repeated field
        // name keeps its last value.
        FormBody formBody = (FormBody) request;
        if (null != formBody) {
            for (int i = 0; i < formBody.size(); i++) {
                encryptionPam.put(formBody.name(i), formBody.value(i));
            }
        }
        return encryptionPam;
    }

    /**
     * 获取Get提交的参数
     */
    public HashMap<String, Object> getGetPam(Interceptor.Chain chain) {
        HashMap<String, Object> encryptionPam = new HashMap<>();
        HttpUrl httpUrl = chain.request().url();
        if (null != httpUrl) {
            // Repeated query names keep their last value. A name with no value maps to null and is
            // later skipped by signature.
            for (int i = 0; i < httpUrl.querySize(); i++) {
                encryptionPam.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
            }
        }
        return encryptionPam;
    }

    /**
     * 获取Json格式提交的参数
     */
    public HashMap<String, Object> getJsonPam(Interceptor.Chain chain) throws IOException {
        final Buffer buffer = new Buffer();
        RequestBody body = chain.request().body();
        if (null == body) {
            return new HashMap<String, Object>();
        }
        body.writeTo(buffer);
        String temp = buffer.readUtf8();
        // Gson parses into a raw HashMap, so JSON numbers become Double: a body {"page":1} is
        // signed as page=1.0. An empty body makes fromJson return null, hence the empty-map
        // fallback.
        Gson mGson = new Gson();
        HashMap<String, Object> jsonPam = mGson.fromJson(temp, HashMap.class);
        return (null == jsonPam) ? new HashMap<String, Object>() : jsonPam;
    }

    /**
     * 获取MultipartBody提交的参数
     */
    public HashMap<String, Object> getMultipartBodyPam(Interceptor.Chain chain) throws IOException {
        HashMap<String, Object> encryptionPam = new HashMap<>();
        RequestBody request = chain.request().body();
        MultipartBody multipartBody = (MultipartBody) request;
        String value = "";
        String key = "";
        if (null != multipartBody) {
            for (MultipartBody.Part part : multipartBody.parts()) {
                LogUtils.d("参数拦截器MultipartBody  ========================= part.body.value = " + bodyToString(part.body()));
                LogUtils.d("参数拦截器MultipartBody  ========================= part.type.value = " + part.body().contentType());
                // Only parts with a text content type count, so file parts and parts without a
                // content type stay out of the sign.
                if (null != part.body().contentType() && TEXTCONTENTTYPE.equals(part.body().contentType().type())) {
                    Headers headers = part.headers();
                    for (int i = 0; i < headers.size(); i++) {
                        value = headers.value(i);
                        LogUtils.d("参数拦截器header ========================= header.value = " + value);
                        if (value.contains(MULTIPARTBODYPAMPRE)) {
                            // The key comes from the part header whose value holds the form-data
                            // prefix. form-data; name="title" loses that prefix, any backslashes
                            // and one quote at each end, giving title. BACKSLASH is a regex that
                            // matches a single backslash.
                            key = value.replace(MULTIPARTBODYPAMPRE, "").replaceAll(BACKSLASH, "");
                            if (key.startsWith("\"")) {
                                key = key.substring(1, key.length());
                            }
                            if (key.endsWith("\"")) {
                                key = key.substring(0, key.length() - 1);
                            }
                            LogUtils.d("参数拦截器MultipartBody ========================= key.value = " + key);
                            encryptionPam.put(key, bodyToString(part.body()));
                            // Only the first matching header of a part is used.
                            break;
                        }
                    }
                }
            }
        }
        return encryptionPam;
    }

    /**
     * 获取参与sign参数值
     */
    public HashMap<String, Object> getSignatureParameters(Interceptor.Chain chain) throws IOException {
        HashMap<String, Object> sigPam = null;
        // The method is compared exactly with "GET"; every other method reads the body. A body
        // that is neither form nor multipart, a null body included, goes to the JSON reader.
        if (chain.request().method().equals(HttpClient.GET)) {
            return getGetPam(chain);
        } else {
            RequestBody body = chain.request().body();
            if (body instanceof FormBody) {
                sigPam = getFormBodyPam(chain);
            } else if (body instanceof MultipartBody) {
                sigPam = getMultipartBodyPam(chain);
            } else {
                sigPam = getJsonPam(chain);
            }
            return sigPam;
        }
    }

    /**
     * 生成sign值
     */
    public String signature(HashMap<String, Object> backPam) {
        // 进入时键值对排序
        @SuppressWarnings("rawtypes")
        List<Comparable> list = new ArrayList<>();
        if (!ObjectUtil.isNullOrEmpty(backPam)) {
            for (Map.Entry<String, Object> entry : backPam.entrySet()) {
                if (null == entry.getValue()) {
                    continue;
                }
                String str = entry.getKey() + "=" + entry.getValue().toString().trim();
                list.add(str);
            }
        }
        // Sorting happens before the secret is appended, so the secret always comes last. Example:
        // {b=2, a=" 1 "} gives a=1&b=2&SECRET, and the lowercase MD5 hex of that string is the
        // sign.
        Collections.sort(list);
        list.add(SECRET);
        // 将键值对拼接成字符串并生成签名
        String join = ObjectUtil.join("&", list);
        String sign = EncryptUtils.encryptMD5ToString(join).toLowerCase();
        LogUtils.d("生成签名:" + sign);
        return sign;
    }

    /**
     * 根据请求头中的token、encrypt标识判断需要添加的参数
     */
    public int tokenOrEncrypt(Interceptor.Chain chain){
        // Each flag stays true while its header is absent. A request with only an encrypt header
        // gives token=true and encrypt=false, so YESTOKENNOENCRYPT is returned. Only a token
        // header gives NOTOKENYESENCRYPT, and both headers give NOTOKENNOENCRYPT. Header names are
        // matched case-sensitively with equals.
        boolean token = true,encrypt = true;
        Headers headers = chain.request().headers();
        for (int j = 0; j < headers.size(); j++) {
            if(TOKEN.equals(headers.name(j))){
                token = false;
            }
            if(ENCRYPT.equals(headers.name(j))){
                encrypt = false;
            }
        }
        if((!token)&&(!encrypt))
            return NOTOKENNOENCRYPT;
        if((token)&&(encrypt))
            return YESTOKENYESENCRYPT;
        if(token)
            return YESTOKENNOENCRYPT;
        return NOTOKENYESENCRYPT;
    }
}
