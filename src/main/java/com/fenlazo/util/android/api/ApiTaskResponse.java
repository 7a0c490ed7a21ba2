/*
 * Carries the outcome of an ApiTask: a ResultCode, an optional payload and an optional message,
 * with toString showing all three.
 */
package com.fenlazo.util.android.api;

public class ApiTaskResponse<T> {

    private ResultCode resultCode;
    private T response;
    private String message;

    /**
     * Leaves both payload and message null.
     */
    public ApiTaskResponse(ResultCode resultCode) {
        this(resultCode, null);
    }

    /**
     * The message stays null until setMessage is called.
     */
    public ApiTaskResponse(ResultCode resultCode, T response) {
        super();
        this.resultCode = resultCode;
        this.response = response;
    }

    public ApiTaskResponse(ResultCode resultCode, T response, String message) {
        super();
        this.resultCode = resultCode;
        this.response = response;
        this.message = message;
    }

    /**
     * The result code has no setter, so it is fixed at construction.
     */
    public ResultCode getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // A null message or payload is printed as the text null, since StringBuilder.append
        // renders null that way.
        StringBuilder s = new StringBuilder("[ApiTaskResponse ResultCode: ");
        s.append(resultCode);
        s.append(", message: ");
        s.append(message);
        s.append(", response: ");
        s.append(response);
        s.append("]");
        return s.toString();
    }

}
