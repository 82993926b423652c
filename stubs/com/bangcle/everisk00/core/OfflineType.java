/*
 * Stand-in for the Bangcle offline risk probe's check kinds (the SDK is not served).
 */
package com.bangcle.everisk00.core;

public enum OfflineType {
    ROOT,
    RISK_FRAME,
    RISK_ENV,
    EMULATOR,
    MULTI_OPEN,
    UDID,
    INJECT,
    DEBUG,
    HTTP_PROXY
}
