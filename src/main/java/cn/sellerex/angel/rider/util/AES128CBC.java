/*
 * Encrypts and decrypts chat text with AES in CBC mode with PKCS5 padding, moving between UTF-8
 * text and Base64 cipher text. Both directions build a fresh Cipher through getCipher, so
 * concurrent calls share no cipher state.
 */
package cn.sellerex.angel.rider.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 聊天数据加解密：AES-128/CBC/PKCS5Padding. The key is the 16-character session key the socket
 * sends in its type 10 frame; its UTF-8 bytes are both the key and the IV. The cipher text is
 * Base64 without line breaks.
 */
public class AES128CBC {
    private static final String CHARSET = "UTF-8";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * 加密
     */
    public static String Encrypt(String data, String key) throws Exception {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key);
        // Padding rounds the bytes up to the next multiple of 16. For example, 5 bytes become 16
        // bytes, which encode to 24 Base64 characters.
        byte[] encrypted = cipher.doFinal(data.getBytes(CHARSET));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密
     */
    public static String Decrypt(String data, String key) throws Exception {
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key);
        // A wrong key or damaged text makes doFinal throw instead of returning garbage, and the
        // exception passes to the caller.
        byte[] original = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(original, CHARSET);
    }

    private static Cipher getCipher(int mode, String key) throws Exception {
        // AES accepts 16, 24 or 32 key bytes, and the same bytes are used as the IV, which must be
        // 16. In practice the key must therefore be exactly 16 UTF-8 bytes, or init throws.
        byte[] raw = key.getBytes(CHARSET);
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keySpec, new IvParameterSpec(raw));
        return cipher;
    }
}
