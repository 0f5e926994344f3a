/*
 * Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no registry serves.
 * Switches the host of requests at run time: a request whose Api method carries the header
 * "Domain-Name: <name>" goes to the URL registered under that name with putDomain; any other
 * request goes to the global domain when one is set. The header is removed before sending.
 */
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    private volatile HttpUrl mGlobalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public void putDomain(String domainName, String domainUrl) {
        synchronized (mDomainNameHub) {
            mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
        }
    }

    public void setGlobalDomain(String globalDomain) {
        mGlobalDomain = HttpUrl.get(globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return mGlobalDomain;
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain;
        if (domainName != null) {
            synchronized (mDomainNameHub) {
                domain = mDomainNameHub.get(domainName);
            }
        } else {
            domain = mGlobalDomain;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (domain != null) {
            builder.url(switchDomain(domain, request.url()));
        }
        return builder.build();
    }

    private static HttpUrl switchDomain(HttpUrl domain, HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        // A domain with a path ("https://a.b/api/") puts that path before the request's own.
        List<String> prefix = domain.pathSegments();
        if (!(prefix.size() == 1 && prefix.get(0).isEmpty())) {
            builder.encodedPath("/");
            for (String segment : prefix) {
                if (!segment.isEmpty()) builder.addPathSegment(segment);
            }
            for (String segment : url.pathSegments()) {
                builder.addPathSegment(segment);
            }
        }
        return builder.build();
    }
}
