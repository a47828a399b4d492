/*
 * Two locale-aware operations that each turn a message and a formats string into a result.
 */
package com.cynevia.zhuanche.customer;

import java.util.Locale;

public interface LocaleStringFormatter {

  String formatWithDefault(Locale locale, String message, String formats);

  String format(Locale locale, String message, String formats);
}
