// Stand-in for Alibaba Cloud HTTPDNS (com.alibaba.sdk.android.httpdns.HttpDnsService).
package com.alibaba.sdk.android.httpdns;

import java.util.Map;

public interface HttpDnsService {
    String getSessionId();

    /** A cached answer at once; on a miss an empty result, and the host is resolved in the background. */
    HTTPDNSResult getHttpDnsResultForHostSyncNonBlocking(String host, RequestIpType type, Map<String, String> params, String cacheKey);

    /** Resolves now (blocking) unless a fresh answer is cached. */
    HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type);
}
