/*
 * Stand-in for Aliyun HttpDNS (com.alibaba.sdk.android.httpdns), which no registry here serves
 * (its resolver servers need an Aliyun account). Hosts are resolved to IPv4 addresses through
 * the system resolver on a background thread and cached; until a host's address is known,
 * getIpByHostAsync answers null.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpDns {
    private static final HttpDnsService SERVICE = new HttpDnsService() {
        private final Map<String, String> ips = new ConcurrentHashMap<>();
        private final ExecutorService resolver = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "HttpDns");
            thread.setDaemon(true);
            return thread;
        });

        @Override
        public String getIpByHostAsync(String host) {
            String ip = ips.get(host);
            if (ip == null) {
                resolver.execute(() -> {
                    try {
                        for (InetAddress address : InetAddress.getAllByName(host)) {
                            if (address instanceof Inet4Address) {
                                ips.put(host, address.getHostAddress());
                                break;
                            }
                        }
                    } catch (UnknownHostException e) {
                        // not resolved: the next call tries again
                    }
                });
            }
            return ip;
        }
    };

    private HttpDns() {
    }

    public static HttpDnsService getService(Context context) {
        return SERVICE;
    }
}
