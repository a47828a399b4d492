/*
 * Encrypts a non-empty string with AES in CBC mode and returns the ciphertext as lowercase hex.
 * The cipher is created without padding, so the input is padded by hand with zero bytes, and the
 * UTF-8 bytes of KEY serve as both key and IV.
 */
package com.cynevia.zhuanche.customer.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncrypter {
        private static final String KEY = "PLACEHOLDER_KEY1";

        public static String encrypt(String data) throws Exception {
            if (data == null || data.length() == 0) {
                throw new IllegalArgumentException("Data to encrypt cannot be null or empty");
            }

            // 用'\0'填充到16字节的倍数
            int padding = 16 - (data.getBytes(StandardCharsets.UTF_8).length % 16);
            char[] cs1 = new char[padding];
            for (int i = 0; i < cs1.length; i++) {
                cs1[i] = 0;
            }
            data += new String(cs1);

            SecretKeySpec key = new SecretKeySpec((KEY).getBytes(StandardCharsets.UTF_8), "AES");
            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            byte[] encryptedData = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            String authStr = toHex(encryptedData);
            return authStr;
        }

        private static String toHex(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking stops sign extension, so byte -1 gives "ff"; single digits get a leading
                // 0.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        }

}
