/*
 * Shared HTTP helpers for request code: a client factory with configurable timeouts, a success
 * test for status codes, and a PATCH request type.
 */
package com.fenlazo.util.net;

import com.fenlazo.util.java.Conf;

import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class SimpleNet {

    protected HttpClient getHttpClient() {
        BasicHttpParams httpParameters = new BasicHttpParams();

        // Set the timeout in milliseconds until a connection is established.
        int timeoutConnection = Conf.getInt("CONNECTION_TIMEOUT_MILLIS", 7500);
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = Conf.getInt("SOCKET_TIMEOUT_MILLIS", 15000);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        return new DefaultHttpClient(httpParameters);
    }

    protected boolean isSuccess(int statusCode) {
        // Only 200, 201 and 202 count as success; any other 2xx or redirect does not.
        return  statusCode == HttpStatus.SC_OK ||
                statusCode == HttpStatus.SC_CREATED ||
                statusCode == HttpStatus.SC_ACCEPTED;
    }

    /**
     * Inherits POST's body support, so an entity can be attached, but reports PATCH as the method.
     * It is an inner class, so it needs a SimpleNet instance to construct.
     */
    public class HttpPatch extends HttpPost {
        public HttpPatch(String url) {
            super(url);
        }

        @Override
        public String getMethod() {
            return "PATCH";
        }
    }
}
