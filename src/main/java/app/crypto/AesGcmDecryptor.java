/*
 * Decrypts AES-128-GCM payloads that carry their own IV in front of the ciphertext. Callers build
 * an instance through withKey, which checks the key length, and then call decrypt once per
 * payload. Each call creates a fresh Cipher, so the instance holds only the immutable key and
 * calls do not share cipher state. A failed authentication check is reported as
 * DecryptionException, while cipher setup errors become UnsupportedOperationException.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesGcmDecryptor {
    private static final SecureRandom random = new SecureRandom();
    private final SecretKey key;

    private AesGcmDecryptor(byte[] keyBytes) {
        // Only 16-byte keys are accepted, so a 32-byte AES-256 key is rejected here.
        if (keyBytes.length != 16)
            throw new IllegalArgumentException("Schlüssellänge muss 16 Bytes haben, war: " + keyBytes.length + " Bytes");
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    // Input layout: 12-byte IV followed by ciphertext with a 128-bit GCM tag.
    public byte[] decrypt(byte[] data) throws DecryptionException {
        try {
            var params = new GCMParameterSpec(128, data, 0, 12);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, params);
            // The last 16 bytes after the IV are the tag, so a 28-byte input decrypts to an empty
            // array.
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                 | InvalidKeyException | InvalidAlgorithmParameterException
                 | IllegalBlockSizeException e) {
            throw new UnsupportedOperationException("Programmfehler beim Erzeugen des Ciphers: " + e.getMessage(), e);
        } catch (BadPaddingException e) {
            // A tag mismatch, meaning a wrong key or altered data, arrives as AEADBadTagException,
            // a subclass of BadPaddingException.
            throw new DecryptionException("Entschlüsselung fehlgeschlagen", e);
        }
    }

    public static AesGcmDecryptor withKey(byte[] keyBytes) {
        return new AesGcmDecryptor(keyBytes);
    }

}
