/*
 * Stand-in for com.androidnetworking.common.Priority (see AndroidNetworking): the one priority the
 * app names. The stand-in sends every request at once, whatever its priority.
 */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
