/*
 * Declares an empty public class with no fields or methods.
 */
package com.zaldenix.rent.biz.web;

public class AndroidInterface {
}
