/*
 * Checks and filters typed strings. The is... methods answer with a Pattern match and give false
 * for null or empty input, while the filters rebuild the string one char at a time. filterText and
 * its aliases drop every UTF-16 surrogate and every other-symbol char, so an emoji stored as a
 * pair loses both halves. sanitizeName keeps only letters and digits from the basic plane.
 */
package com.cynevia.zhuanche.customer.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types (phone, password, email) and the filters that clean typed text
 * as it changes: free text loses emoji and other symbols, names keep only letters and digits.
 */
public class ValidateUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** Letters and digits only, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return isValidPhone(phone);
    }

    /** The format part of the password rule; callers check the length (at least 6) themselves. */
    public static boolean isValidPassword(String password) {
        // abc123 matches; abcdef fails the digit lookahead, and abc-12 fails the character class.
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /** Whether c may not be typed: emoji halves and other symbols (Unicode "other symbol"). */
    public static boolean isBlockedChar(char c) {
        // Each char is tested on its own, not each code point, which removes whole emoji because
        // both surrogate halves fail. Symbols in the basic plane, such as ☺, are caught by their
        // type.
        return Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
    }

    /** Free text (notes, reasons, feedback) without blocked characters. */
    public static String filterText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!isBlockedChar(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static String filterInput(String text) {
        return filterText(text);
    }

    public static String sanitize(String text) {
        return filterText(text);
    }

    public static String sanitizeText(String text) {
        return filterText(text);
    }

    public static String normalizeContent(String text) {
        return filterText(text);
    }

    /** A person's name: letters (Chinese included) and digits only. */
    public static String sanitizeName(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Surrogate halves are dropped, so letters outside the basic plane are lost. Spaces
            // and punctuation go too, so 张 三 becomes 张三 and A.B becomes AB.
            if (Character.isLetterOrDigit(c) && !Character.isSurrogate(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static String sanitizeNickname(String text) {
        return sanitizeName(text);
    }
}
