/*
 * Sends requests to a standby host. When SwitchEnvUtil.STANDBY_HOST is non-empty and
 * SwitchEnvUtil.isNewBaseHost accepts the request's host, the URL is rebuilt on the standby host
 * over https, keeping its path and query. The request then goes on down the chain.
 */
package com.taltenia.network;

import android.text.TextUtils;

import com.taltenia.utils.SwitchEnvUtil;

import java.io.IOException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        URL oldUrl = new URL(url.toString());
        if (!TextUtils.isEmpty(SwitchEnvUtil.STANDBY_HOST) && SwitchEnvUtil.isNewBaseHost(oldUrl.getHost())) {
            HttpUrl standbyHostUrl = url.newBuilder().scheme("https").host(SwitchEnvUtil.STANDBY_HOST).build();
            request = request.newBuilder().url(standbyHostUrl).build();
        }
        return chain.proceed(request);
    }

}
