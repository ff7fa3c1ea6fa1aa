/*
 * Encrypts and decrypts payloads with AES in CBC mode and authenticates them with HMAC-SHA256,
 * using the one key for both. encrypt draws a random 16-byte IV, encrypts, and wraps IV,
 * ciphertext and a hex MAC in a Message whose getRequestData emits URL-safe Base64 of a JSON
 * object with iv, value and mac. decrypt reverses that: it decodes the envelope, checks the MAC
 * through Message.validMac and only then decrypts, returning null on a MAC mismatch or malformed
 * JSON.
 */
package cn.vellavex.net.http.retrofit.encrypt;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class FH_CipherUtilWithPHP {
    /* 加解密Key */
    public static String base64Key = "ROuqwBgmaSw0GOCMqLX4GM1c5D/R6xxQuBG5L/H3uaQ=";
    /**
     * Raw key bytes used both as the AES key and as the HMAC key.
     */
    private byte[] mKey;
    /* 加解密模式 */
    private static final String AES_MODE = "AES/CBC/PKCS5PADDING";

    private static final String TAG = "FH_CipherUtilWithPHP";

    public FH_CipherUtilWithPHP() {
        mKey = decode(base64Key);
    }

    public FH_CipherUtilWithPHP(byte[] key) {
        this.mKey = key;
    }

    public String encrypt(byte[] plainBytes) {
        byte[] iv = getRandomIV();
        byte[] cipherBytes = aesCipher(Cipher.ENCRYPT_MODE, plainBytes, mKey, iv);
        Message m = new Message(iv, cipherBytes);

        return m.getRequestData();
    }

    public byte[] decrypt(String data) {
        try {
            // The outer envelope is URL-safe Base64, while the iv and value fields inside use
            // standard Base64, matching how encrypt builds them.
            JSONObject obj = new JSONObject(new String(Base64.decode(data, Base64.URL_SAFE)));

            Message m = new Message(
                    obj.getString("iv"),
                    obj.getString("value"),
                    obj.getString("mac"));
            // The MAC is checked before any decryption, so a mismatched message never reaches the
            // cipher.
            if (m.validMac()) {
                byte[] iv = decode(m.iv);
                byte[] cipherBytes = decode(m.value);
                byte[] plainBytes = aesCipher(Cipher.DECRYPT_MODE, cipherBytes, mKey, iv);
                return plainBytes;
            } else {
                Log.d(TAG, "decrypt: validMac false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checked crypto exceptions are caught and printed, so a bad key length, IV or padding yields
     * null instead of an exception.
     */
    private byte[] aesCipher(int mode, byte[] bytes, byte[] key, byte[] iv) {
        byte[] resultBytes = null;
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            Key secretKey = new SecretKeySpec(key, cipher.getAlgorithm());
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(mode, secretKey, ivSpec);
            resultBytes = cipher.doFinal(bytes);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return resultBytes;
    }

    private byte[] getRandomIV() {
        SecureRandom random = new SecureRandom();
        // 16 bytes is the AES block size, which CBC needs for its IV; validMac also uses these
        // bytes as a throwaway HMAC key.
        byte[] bytes_iv = new byte[16];
        random.nextBytes(bytes_iv);
        return bytes_iv;
    }

    private byte[] getMAC(byte[] bytes, byte[] key) {
        byte[] resultBytes = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            Key secretKey = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(secretKey);
            resultBytes = mac.doFinal(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return resultBytes;
    }

    private String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.NO_WRAP);
    }

    /**
     * Each byte is masked to 0..255 and padded to two digits, e.g. 0x0A gives "0a" and -1 gives
     * "ff"; null gives an empty string.
     */
    private String toLowerCaseHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int i = b & 0xFF;
            if (i < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    /**
     * Holds the envelope fields as strings: iv and value in standard Base64, mac in lowercase hex;
     * it is inner so it can use the outer key and encoding helpers.
     */
    public class Message {
        String iv;
        String value;
        String mac;

        public Message(byte[] iv, byte[] value) {
            this.iv = encode(iv);
            this.value = encode(value);
            // The MAC covers the Base64 text of iv followed by value, not the raw bytes, so a
            // receiver must compute it over the same concatenated strings.
            this.mac = toLowerCaseHexString(getMAC((this.iv + this.value).getBytes(), mKey));
        }

        public Message(String iv, String value, String mac) {
            this.iv = iv;
            this.value = value;
            this.mac = mac;
        }

        public String getRequestData() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("iv", iv);
                obj.put("value", value);
                obj.put("mac", mac);

                // Encoded URL-safe with no line breaks, so the whole envelope is a single line.
                return Base64.encodeToString(obj.toString().getBytes(),
                        Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public boolean validMac() {
            // Both MACs are re-keyed with a random key so the comparison is constant-time over equal-length values
            byte[] k = getRandomIV();
            // The expected MAC is recomputed over the received iv and value strings and
            // hex-encoded so it compares byte for byte with the received mac text.
            byte[] hash = toLowerCaseHexString(getMAC((this.iv + this.value).getBytes(), mKey)).getBytes();
            return MessageDigest.isEqual(getMAC(hash, k), getMAC(this.mac.getBytes(), k));
        }
    }

}
