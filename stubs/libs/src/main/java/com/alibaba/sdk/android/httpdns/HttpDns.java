// Stand-in for Alibaba Cloud HTTPDNS (com.alibaba.sdk.android.httpdns.HttpDns): there is no
// HTTPDNS server here. The service resolves with the system resolver (java.net.InetAddress) on a
// background thread and caches answers per host and family for TTL_SECONDS.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new ConcurrentHashMap<>();

    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId) {
        return SERVICES.computeIfAbsent(accountId == null ? "" : accountId, k -> new SystemResolverService());
    }

    /**
     * The secret key is ignored, and services are shared by account id alone, whereas the real SDK
     * uses the secret to sign its resolution requests.
     */
    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return getService(context, accountId);
    }

    private static final class SystemResolverService implements HttpDnsService {
        private static final long TTL_SECONDS = 60;
        private static final String[] NONE = new String[0];

        private final String sessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        private final Map<String, Entry> cache = new ConcurrentHashMap<>();
        private final Set<String> resolving = ConcurrentHashMap.newKeySet();
        private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "httpdns-standin");
            t.setDaemon(true);
            return t;
        });

        private static final class Entry {
            final String[] v4;
            final String[] v6;
            final long at;

            Entry(String[] v4, String[] v6, long at) {
                this.v4 = v4;
                this.v6 = v6;
                this.at = at;
            }

            boolean fresh() {
                return SystemClock.elapsedRealtime() - at < TTL_SECONDS * 1000;
            }
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        /**
         * The params and cacheKey arguments are ignored here, whereas the real SDK passes params
         * on to custom (SDNS) resolution.
         */
        @Override
        public HTTPDNSResult getHttpDnsResultForHostSyncNonBlocking(final String host, final RequestIpType type,
                Map<String, String> params, String cacheKey) {
            Entry e = host == null ? null : cache.get(host);
            if (e == null || !e.fresh()) {
                if (host != null && resolving.add(host)) {
                    executor.execute(() -> {
                        try {
                            resolve(host);
                        } finally {
                            resolving.remove(host);
                        }
                    });
                }
            }
            return result(host, type, e);
        }

        @Override
        public HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type) {
            Entry e = host == null ? null : cache.get(host);
            if (host != null && (e == null || !e.fresh())) e = resolve(host);
            return result(host, type, e);
        }

        private Entry resolve(String host) {
            List<String> v4 = new ArrayList<>();
            List<String> v6 = new ArrayList<>();
            try {
                for (InetAddress a : InetAddress.getAllByName(host)) {
                    if (a instanceof Inet4Address) v4.add(a.getHostAddress());
                    else if (a instanceof Inet6Address) v6.add(a.getHostAddress());
                }
            } catch (UnknownHostException | SecurityException ex) {
                Log.d("HttpDnsStandIn", "could not resolve " + host + ": " + ex);
                return null;
            }
            Entry e = new Entry(v4.toArray(NONE), v6.toArray(NONE), SystemClock.elapsedRealtime());
            cache.put(host, e);
            return e;
        }

        private static HTTPDNSResult result(String host, RequestIpType type, Entry e) {
            if (e == null) return new HTTPDNSResult(host, NONE, NONE, 0, true);
            RequestIpType t = type == null ? RequestIpType.auto : type;
            String[] v4 = t == RequestIpType.v6 ? NONE : e.v4;
            String[] v6 = t == RequestIpType.v4 ? NONE : e.v6;
            // The TTL is always the fixed 60 seconds, rather than the value the real service
            // returns for the host.
            return new HTTPDNSResult(host, v4, v6, TTL_SECONDS, !e.fresh());
        }
    }
}
