/*
 * Holds no members, and the private constructor prevents creating any instance.
 */
package com.zaldenix.rent.image;

public final class GlideExtensionUtil {
    private GlideExtensionUtil() {

    }
}
