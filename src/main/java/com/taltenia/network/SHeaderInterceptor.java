/*
 * Adds the login and common headers to every request, and for four task and ad-unlock paths it
 * also signs the JSON body. commonParams is filled through HeaderHelpKt.initCommonHeader while it
 * is empty, refreshed by HeaderHelpKt.interceptorCommonHeader on each call, and then copied into
 * headers. For a signed request the body is parsed into a sorted map and written back in that
 * order. The sn and sn2 headers are computed from the sorted key=value pairs, the timestamp and a
 * decrypted salt. Other requests keep their body and get the same headers with a fresh timestamp.
 */
package com.taltenia.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltenia.utils.Aes;
import com.taltenia.utils.NativeMd5Util;
import com.taltenia.utils.SAccountManager;
import com.taltenia.utils.SSharedPreferencesUtil;
import com.taltenia.utils.trace.STraceManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class SHeaderInterceptor implements Interceptor {
    /**
     * SALT_KEY names the preference that holds the encrypted salt. SALT_KEY_VALUE is the encrypted
     * fallback used when there is no preferences instance.
     */
    public static String SALT_KEY = "salt_key";
    public static String SALT_KEY_VALUE = "YOUR_SALT_KEY_VALUE";// AES加密后的值

    /**
     * A ConcurrentHashMap lets calls running at the same time on this shared interceptor read it
     * and update it.
     */
    private final ConcurrentHashMap<String, String> commonParams = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (commonParams.isEmpty()) {
            initCommonParams();
        }
        HeaderHelpKt.interceptorCommonHeader(commonParams);
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        //取出 Method
        String method = request.method();
        //取出 RequestBody
        RequestBody body = request.body();
        // instanceof is false for a null body, so a request to these paths without a body gets
        // plain headers. Paths must match exactly: /member/task/done is signed, but
        // /member/task/done/ is not.
        if (body instanceof RequestBody &&
                (request.url().uri().getPath().equals("/member/task/finish")
                        || request.url().uri().getPath().equals("/ad/unlock/play2")
                || request.url().uri().getPath().equals("/member/task/done")
                || request.url().uri().getPath().equals("/member/task/reward"))) {
            processJsonBody(requestBuilder, body, method);
        } else {
            String timeMillis = "" + System.currentTimeMillis();
            addHeaders(requestBuilder, timeMillis);
        }

        request = requestBuilder.build();
        return chain.proceed(request);
    }

    private void initCommonParams() {
        HeaderHelpKt.initCommonHeader(commonParams);
    }


    private void processJsonBody(Request.Builder requestBuilder, RequestBody body, String method) {
        Gson gson = new Gson();
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String oldParamsJsonStr = buffer.readUtf8();
            // TreeMap keeps the keys sorted. For example, the body {"b":"2","a":"1"} gives the
            // signing text a=1&b=2&<time>&<salt>&. Gson returns null for empty body text, which is
            // handled next.
            TreeMap<String, String> oldParams = gson.fromJson(oldParamsJsonStr, new TypeToken<TreeMap<String, String>>() {
            }.getType());
            if (null == oldParams) {
                oldParams = new TreeMap<>();
            }
            StringBuilder signParam = new StringBuilder();
            for (Map.Entry<String, String> entry : oldParams.entrySet()) {
                signParam.append(entry.getKey())
                        .append("=")
                        .append(entry.getValue())
                        .append("&");
            }
            // The same timestamp goes into the signature and, through addHeaders, into the
            // requestTimestamp and localTime headers, so all three match.
            String timeMillis = String.valueOf(System.currentTimeMillis());
            signParam.append(timeMillis)
                    .append("&");
            // The salt is the stored encrypted value when preferences exist and the built-in value
            // otherwise; either way Aes decrypts it before it is appended.
            if (SSharedPreferencesUtil.Companion.getInstance() == null) {
                signParam.append(Aes.decrypt(SALT_KEY_VALUE));
            } else {
                signParam.append(Aes.decrypt(SSharedPreferencesUtil.Companion.getInstance().getString(SALT_KEY)));
            }
            signParam.append("&");
            NativeMd5Util md5 = new NativeMd5Util();
            // Both digests are computed natively over the same signing text and then lower-cased.
            String signMd5 = md5.getMD5(signParam.toString()).toLowerCase();
            String signMd52 = md5.getMD52(signParam.toString()).toLowerCase();
            // sn and sn2 are set on this request only, after addHeaders below.

            String callJson2 = gson.toJson(oldParams);
            // The body is replaced by the sorted map written back as JSON, so the server gets keys
            // in the order that was signed. PUT keeps its verb, and any other method is rebuilt as
            // POST.
            if ("PUT".equals(method)) {
                requestBuilder.put(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), callJson2));
            } else {
                requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), callJson2));
            }
            // Records both signatures, the original body text, the signing text and the timestamp
            // through STraceManager.
            STraceManager.INSTANCE.traceSNInfo(signMd5, signMd52, oldParamsJsonStr, signParam.toString(), timeMillis);
            addHeaders(requestBuilder, timeMillis);
            // header() replaces any earlier sn or sn2 value, whereas addHeaders appends its
            // headers.
            requestBuilder.header("sn", signMd5)
                    .header("sn2", signMd52);

        } catch (IOException e) {
            // Only IOException is caught here; in that case neither addHeaders nor the sn headers
            // run for this request.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private void addHeaders(Request.Builder builder, String timeMillis) {
        try {
            // addHeader appends, so a header the request already carries gets a second value.
            // Concatenating with "" turns a null token into the text "null".
            builder.addHeader("authorization", "" + SAccountManager.Companion.getInstance().getToken())
                    .addHeader("thirdPartId", SAccountManager.Companion.getInstance().getThirdPartId())
                    .addHeader("isLogin", SAccountManager.Companion.getInstance().isBind() ? "1" : "0")
                    .addHeader("requestTimestamp", timeMillis)
                    .addHeader("localTime", timeMillis);

            // Common headers come after the fixed ones and carry whatever HeaderHelpKt last put
            // into commonParams.
            Set<Map.Entry<String, String>> entries = commonParams.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getValue() != null) {
                    builder.addHeader(next.getKey(), next.getValue());
                }
            }
        } catch (Exception e) {
            // Any failure, such as one from SAccountManager, adds a platform header of 1 on top of
            // the headers already added before the throw.
            builder.addHeader("platform", "1");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
