// Stand-in for Alibaba Cloud HTTPDNS (com.alibaba.sdk.android.httpdns.HTTPDNSResult): the
// addresses found for one host.
package com.alibaba.sdk.android.httpdns;

import java.util.Arrays;

public class HTTPDNSResult {
    private final String host;
    private final String[] ips;
    private final String[] ipv6s;
    private final long ttlSeconds;
    private final boolean expired;

    public HTTPDNSResult(String host, String[] ips, String[] ipv6s, long ttlSeconds, boolean expired) {
        this.host = host;
        this.ips = ips;
        this.ipv6s = ipv6s;
        this.ttlSeconds = ttlSeconds;
        this.expired = expired;
    }

    public String getHost() {
        return host;
    }

    /** IPv4 addresses (empty when none are known yet). */
    public String[] getIps() {
        return ips;
    }

    /** IPv6 addresses (empty when none are known yet). */
    public String[] getIpv6s() {
        return ipv6s;
    }

    public long getTtl() {
        return ttlSeconds;
    }

    public boolean isExpired() {
        return expired;
    }

    @Override
    public String toString() {
        return "HTTPDNSResult{host=" + host + ", ips=" + Arrays.toString(ips) + ", ipv6s=" + Arrays.toString(ipv6s) + "}";
    }
}
