package com.cynevia.zhuanche.customer;

/**
 * String helper methods.
 */
final class StringUtils {

    /**
     * Checks if a CharSequence is empty ("") or null.
     *
     * @param str the CharSequence to check, may be null
     * @return true if the CharSequence is empty or null
     */
    public static boolean isEmpty(CharSequence str) {
        // A whitespace-only sequence has nonzero length, so it is not empty.
        return (str == null || str.length() == 0);
    }

}
