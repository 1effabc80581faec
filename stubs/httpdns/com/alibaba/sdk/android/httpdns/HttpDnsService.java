/* Stand-in for Aliyun HttpDNS (com.alibaba.sdk.android.httpdns), which no registry here serves: the resolver. */
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    /** The host's IP if already resolved, else null while it is resolved in the background. */
    String getIpByHostAsync(String host);
}
