/*
 * Volley error for a reply whose envelope status is not the success code. The request classes
 * create it with the no-argument constructor and then fill in the code and the server message
 * through the setters.
 */
package com.xm.ark.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class QuavafenServerError extends VolleyError {
    private int mErrorCode;
    private String mMessage;
    private int mStatus;
    public QuavafenServerError() {

    }

    public QuavafenServerError(NetworkResponse response) {
        super(response);
    }

    public QuavafenServerError(String message, Throwable reason) {
        super(message, reason);
    }

    public QuavafenServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public QuavafenServerError(Throwable reason) {
        super(reason);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns only the value stored by setMessage, so a message given to one of the String
     * constructors is not returned here, and the result stays null until setMessage runs.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
