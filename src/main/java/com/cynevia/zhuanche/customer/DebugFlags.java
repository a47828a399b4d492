/*
 * Exposes a private static on-off flag through isEnabled; it defaults to false.
 */
package com.cynevia.zhuanche.customer;

public class DebugFlags {

    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
