/*
 * Stand-in for com.androidnetworking.error.ANError (see AndroidNetworking): a failed request, with
 * what went wrong as its cause.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
