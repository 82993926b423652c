/*
 * Contract for signing helpers that return their payload as a JSON string.
 */
package com.zaldenix.rent.biz.sign.helper;

public interface IBestsign {
    String getJson();
}
