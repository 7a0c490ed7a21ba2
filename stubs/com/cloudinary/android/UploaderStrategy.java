// Stand-in for cloudinary-android's upload adapter (com.cloudinary.android.UploaderStrategy), the platform adapter cloudinary-core looks up by this name. Cloudinary's API cannot be had here: requests for its host go to the stand-in of its upload API that the gateway stand-in serves under /cloudinary.
package com.cloudinary.android;

import com.cloudinary.ProgressCallback;
import com.cloudinary.Util;
import com.cloudinary.strategies.AbstractUploaderStrategy;
import com.cloudinary.utils.ObjectUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import stubs.gateway.GatewayServer;

/**
 * Posts an upload as a multipart form: the upload parameters as fields and the image as the part
 * "file". Parameters signed beforehand (signature and timestamp in the options) are sent as given,
 * as the Android adapter sends them; otherwise the request is signed with the configured secret.
 */
public class UploaderStrategy extends AbstractUploaderStrategy {

    private static final String CLOUDINARY_API = "https://api.cloudinary.com";

    @Override
    public Map callApi(String action, Map<String, Object> params, Map options, Object file,
                       ProgressCallback progressCallback) throws IOException {
        if (options == null) {
            options = ObjectUtils.emptyMap();
        }
        boolean returnError = ObjectUtils.asBoolean(options.get("return_error"), false);
        if (requiresSigning(action, options)) {
            String apiKey = ObjectUtils.asString(options.get("api_key"), cloudinary().config.apiKey);
            if (apiKey == null) {
                throw new IllegalArgumentException("Must supply api_key");
            }
            Util.clearEmpty(params);
            if (options.containsKey("signature") && options.containsKey("timestamp")) {
                params.put("timestamp", options.get("timestamp"));
                params.put("signature", options.get("signature"));
                params.put("api_key", apiKey);
            } else {
                uploader.signRequestParams(params, options);
            }
        }

        String url = buildUploadUrl(action, options);
        if (url.startsWith(CLOUDINARY_API)) {
            url = GatewayServer.baseUrl() + "cloudinary" + url.substring(CLOUDINARY_API.length());
        }
        String boundary = "cloudinary" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                Collection<?> values = param.getValue() instanceof Collection
                        ? (Collection<?>) param.getValue() : java.util.Collections.singletonList(param.getValue());
                String name = param.getValue() instanceof Collection ? param.getKey() + "[]" : param.getKey();
                for (Object value : values) {
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                            + value + "\r\n");
                }
            }
            if (file != null) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"file\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n");
                out.write(bytes(file));
                write(out, "\r\n");
            }
            write(out, "--" + boundary + "--\r\n");
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String body = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
        connection.disconnect();
        return processResponse(returnError, code, body);
    }

    /**
     * A String file always goes into the file part as its own text, whereas cloudinary-android's
     * adapter reads a String that is not a remote address as a local path and uploads that file's
     * bytes.
     */
    private static byte[] bytes(Object file) throws IOException {
        if (file instanceof byte[]) {
            return (byte[]) file;
        }
        if (file instanceof File) {
            return Files.readAllBytes(((File) file).toPath());
        }
        if (file instanceof InputStream) {
            return readAll((InputStream) file);
        }
        // A remote address or a data URI: Cloudinary fetches or decodes it itself.
        return String.valueOf(file).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        in.close();
        return buffer.toByteArray();
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
