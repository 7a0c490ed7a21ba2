package com.fenlazo.util.net;

import com.fenlazo.util.debug.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.InputStreamEntity;

/**
 * Wraps up parameters & results for a simple HTTP request, minimal bells & whistles
 */
public class SimpleNetRequest {

    /**
     * Process-wide defaults, read only by the constructors. Changing them affects only requests
     * built afterwards.
     */
    public static int defaultTimeout = 30000;
    public static int defaultRetries = 3;
    public static int defaultRetryDelay = 500;

    protected SimpleNetRequest() {}
    
    //// HTTP REQUEST
    
    // Destination URL
    public String url;       
    // Body, InputStream
    public InputStream bodyStream;
    
    // Body, byte array
    public byte[] requestBody;
    
    // Custom header fields
    public HashMap<String, String> headers;

    // wire timeout in milliseconds
    public long timeout;
    
    // number of times to retry this operation if necessary
    public int retries;
    
    // delay between retries
    public int retryDelay;

    //// HTTP RESPONSE
    
    // enumeration of completion states
    public int respKind;
    
    // The HTTP completion code, valid if it happened
    public int statusCode;

    // The Reason phrase, also valid if it happened
    public String reasonPhrase;

    // Response body
    public byte[] responseBody;    
    
    // Exception raised during the request, if any
    public Exception exception;
    
    private InputStream in = null;
    
    private HttpClient httpClient = null;
    private  HttpEntity entity = null;
    
    /**
     * Stream constructor. requestBody stays null, so getEntity streams this body.
     */
    public SimpleNetRequest(String url, InputStream bodyStream, int timeout) {
        this.url = url;
        this.bodyStream = bodyStream;
        this.timeout = timeout;
        this.headers = new HashMap<String,String>();
        retries = defaultRetries;
        retryDelay = defaultRetryDelay;
    }
    
    // GET HTTP - default timeout
    public SimpleNetRequest(String url) {
        // The cast selects the byte-array overload, since a bare null would be ambiguous between
        // InputStream and byte[].
        this(url, (byte[]) null, defaultTimeout);
    }
    
    public SimpleNetRequest(String url, int timeout) {
        this(url, (byte[]) null, timeout);
    }
    
    // POST HTTP - default timeout
    public SimpleNetRequest(String url, InputStream bodyStream) {
        this(url, bodyStream, defaultTimeout);
    }

    /**
     * Byte-array constructor. bodyStream stays null.
     */
    public SimpleNetRequest(String url, byte[] requestBody, int timeout) {
        this.url = url;
        this.requestBody = requestBody;
        this.timeout = timeout;
        this.headers = new HashMap<String,String>();
        retries = defaultRetries;
        retryDelay = defaultRetryDelay;
    }
    
    public SimpleNetRequest(String url, byte[] requestBody) {
        this(url, requestBody, defaultTimeout);
    }
 
    /**
     * Stores the body as UTF-8 bytes, and a null body throws NullPointerException. The fallback
     * uses the platform default charset.
     */
    public void setRequestBody(String body) {
        try {
            requestBody = body.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.error("!UTF8???");
            requestBody = body.getBytes(); // Android: No UTF8 encoder?  Serious!
        }
    }
    
    /**
     * respKind codes are -1 in progress, 1 timeout, 2 HTTP success, 3 HTTP error and 4 exception.
     * Any other value, including the initial 0, is reported as unknown.
     */
    public String getSummary() {
        String sz = "";
        if (responseBody != null) {
            // The body size is appended only to HTTP success and error summaries.
            sz = " (" + responseBody.length + "-byte body)";
        }
        String summary = "";
        switch (respKind) {
            case -1:  summary = "In Progress"; break;
            case 1: summary = "Timeout"; break;
            case 2:  summary = "HTTP Success " + statusCode + " " + reasonPhrase + sz; break;
            case 3:  summary = "HTTP Error " + statusCode + " " + reasonPhrase + sz; break;
            case 4:
                if (exception == null) {
                    summary = "Exception: null";
                } else {
                    summary = "Exception: " +
                    exception.getClass().getName() +
                    ":" + exception.getMessage();
                }
                break;
            default: summary = "Unknown respKind " + respKind;
        }
        return summary;
    }
    
    // Subclasses can customize the HttpEntity
    protected HttpEntity getEntity() {
        HttpEntity entity;
        // A byte body wins when both bodies are set. The stream entity is given length -1, which
        // means unknown length.
        if (requestBody != null) {
            entity = new ByteArrayEntity(requestBody);
        } else {
            entity = new InputStreamEntity(bodyStream, -1);
        }
        return entity;
    }
    
    private void setContentType(HttpPost post) {
        // HashMap keys are case-sensitive, so only these three spellings suppress the default.
        if (headers.containsKey("Content-Type") ||
            headers.containsKey("Content-type") ||
            headers.containsKey("content-type")) {   
            return;
        }
        // Applied only when the caller supplied no content type.
        post.setHeader("Content-Type", "binary/octet-stream");
    }
}
