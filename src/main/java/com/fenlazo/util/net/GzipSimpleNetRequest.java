/*
 * Sends a request body gzip-compressed, reusing the parent request's body handling. Each
 * constructor goes through the stream-taking constructor, which rejects a null stream. That
 * includes the constructors that pass none.
 */
package com.fenlazo.util.net;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.GzipCompressingEntity;

public class GzipSimpleNetRequest extends SimpleNetRequest {

    
    public GzipSimpleNetRequest(String url) {
        this(url, null, defaultTimeout);
    }
    
    public GzipSimpleNetRequest(String url, int timeout) {
        this(url, null, timeout);
    }

    
    public GzipSimpleNetRequest(String url, InputStream in) {
        this(url, in, defaultTimeout);
    }
    
    public GzipSimpleNetRequest(String url, InputStream in, int timeout) {
        super(url, in, timeout);
        if (in == null) {
            throw new RuntimeException("GzipSimpleNetRequest applicable for POST only, not GET");
        }
    }

    @Override
    protected HttpEntity getEntity() {
        HttpEntity entity = super.getEntity();
        // GzipCompressingEntity compresses the parent's byte-array or stream entity as it is
        // written and marks the content encoding as gzip.
        return new GzipCompressingEntity(entity);
    }
    
}
