/*
 * Computes an HmacSHA256 digest of a UTF-8 message under the given key bytes and returns it
 * Base64-encoded as a string. It returns null when the MAC cannot be created or keyed. The
 * algorithm name comes from the nested HmacAlgorithm enum.
 */
package crypto.hmac;

import androidx.annotation.Nullable;

import com.huawei.secure.android.common.util.SafeBase64;

import d6.b_2;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtil {

    @Nullable
    public static String hmacBase64(final String message, final byte[] secret) {
        final byte[] encodedSecretKey = secret;
        // The secret is used directly as the key bytes; a null or empty array makes SecretKeySpec
        // throw IllegalArgumentException here, outside the try.
        final SecretKeySpec secretKey = new SecretKeySpec(encodedSecretKey, HmacAlgorithm.DEFAULT_ALG.getAlgorithm());
        byte[] bytes = null;
        try {
            final Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            bytes = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            b_2.b("HmacUtil", "NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            b_2.b("HmacUtil", "InvalidKeyException");
        }

        // bytes is still null after either caught exception, so the method returns null; otherwise
        // the 32-byte digest is encoded.
        if (null != bytes) {
            bytes = SafeBase64.encode(bytes, 2);
            return null != bytes ? new String(bytes, StandardCharsets.UTF_8) : null;
        }
        return null;
    }

    enum HmacAlgorithm {
        DEFAULT_ALG("HmacSHA256");

        private final String algorithm;

        HmacAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getAlgorithm() {
            return algorithm;
        }
    }
}
