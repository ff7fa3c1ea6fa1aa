/*
 * Encrypts bytes with AES-CBC under one key and a fresh random 16-byte IV. Both parts are
 * Base64-encoded, and an HMAC-SHA256 is computed over the Base64 IV text followed by the Base64
 * ciphertext text. The three strings go into a JSON object that is Base64-encoded URL-safe.
 * decrypt reverses these steps and checks the MAC before running AES. The inner Message class
 * holds the three strings and does both the packing and the MAC check with the outer key. Failures
 * are printed and give null.
 */
package com.ly.recipe.encrypt;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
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

/**
 * <pre>
 *     desc  : 这个是一个加密的类
 * </pre>
 */
public class FH_CipherUtilWithPHP {

    private static final String TAG = "FH_CipherUtilWithPHP";
    //加密秘钥
    public static String base64Key = "ROuqwBgmaSw0GOCMqLX4GM1c5D/R6xxQuBG5L/H3uaQ=";
    /**
     * PKCS5 padding rounds the plaintext up to whole 16-byte blocks, so 20 bytes encrypt to 32.
     */
    private static final String AES_MODE = "AES/CBC/PKCS5PADDING";
    /**
     * Used as both the AES key and the HMAC key. AES accepts only 16, 24 or 32 bytes; any other
     * length makes aesCipher return null.
     */
    private byte[] mKey;

    public FH_CipherUtilWithPHP() {
        // base64Key is read only here, so changing it affects only instances created afterwards.
        this.mKey = decode(base64Key);
    }

    public FH_CipherUtilWithPHP(byte[] Key) {
        this.mKey = Key;
    }

    public String encrypt(byte[] plainByte) {
        // A new IV on every call makes the same plaintext produce different output each time.
        byte[] iv = getRandomIV();
        byte[] cipherByte = aesCipher(Cipher.ENCRYPT_MODE, plainByte, mKey, iv);
        Message msg = new Message(iv, cipherByte);
        return msg.getRequestData();
    }

    public byte[] decrypt(String mData) {
        try {
            // Decoded URL-safe to match getRequestData. A missing iv, value or mac key throws
            // JSONException and gives null.
            JSONObject jsonObject = new JSONObject(new String(Base64.decode(mData, Base64.URL_SAFE)));
            Message m = new Message(jsonObject.getString("iv"), jsonObject.getString("value"), jsonObject.getString("mac"));
            // The MAC is checked first, so an altered iv or value returns null without running
            // AES.
            if (m.validMac()) {
                byte[] plainByte = aesCipher(Cipher.DECRYPT_MODE, decode(m.value), mKey, decode(m.iv));
                return plainByte;
            } else {
                Log.d(TAG, "decrypt: validMac false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * One routine for both directions, chosen by mode. Any failure returns null.
     */
    private byte[] aesCipher(int mode, byte[] message, byte[] key, byte[] iv) {
        try {
            Cipher cipher;
            cipher = Cipher.getInstance(AES_MODE);
            SecretKeySpec keySpec = new SecretKeySpec(key, cipher.getAlgorithm());
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            cipher.init(mode, keySpec, paramSpec);
            byte[] msgByte = cipher.doFinal(message);
            return msgByte;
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
        return null;

    }

    private byte[] getRandomIV() {
        SecureRandom sRandom = new SecureRandom();
        // 16 bytes is the AES block size, the IV length CBC requires.
        byte[] bytes = new byte[16];
        sRandom.nextBytes(bytes);
        return bytes;

    }


    /**
     * Returns the 32-byte HMAC-SHA256 digest, or null on failure.
     */
    private byte[] getMAC(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(secretKeySpec);
            byte[] digest = mac.doFinal(data);

            return digest;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }


    private String encode(byte[] str) {
        // NO_WRAP keeps line breaks out of the Base64 text, so the iv and value strings that the
        // MAC covers have none.
        return Base64.encodeToString(str, Base64.NO_WRAP);
    }

    private byte[] decode(String encryptStr) {
        return Base64.decode(encryptStr, Base64.NO_WRAP);
    }


    /**
     * Each byte becomes two lowercase hex digits, so a 32-byte MAC gives 64 characters. null gives
     * "".
     */
    private String toLowerCaseHexString(byte[] indata) {
        if (indata == null) {
            return "";
        }
        StringBuilder buf = new StringBuilder(indata.length * 2);
        int val;
        for (byte b : indata) {
            // Java bytes are signed, so masking maps -1 to 255, which prints as "ff".
            val = ((int) b) & 0xff;
            // toHexString drops the leading zero, so 5 must be padded to "05".
            if (val < 0x10) {
                buf.append('0');
            }
            buf.append(Integer.toHexString(val));
        }
        return buf.toString();

    }

    /**
     * A non-static inner class, so it uses the outer mKey, encode and getMAC.
     */
    public class Message {
        String iv;
        String value;
        String mac;

        public Message(byte[] iv, byte[] value) {
            this.iv = encode(iv);
            this.value = encode(value);
            // The MAC covers the Base64 text of iv and value joined together, not the raw bytes,
            // and is stored as hex.
            this.mac = toLowerCaseHexString(getMAC((this.iv + this.value).getBytes(), mKey));
        }

        /**
         * Keeps the received strings unchanged so that validMac can recompute the MAC over exactly
         * that text.
         */
        public Message(String iv, String value, String mac) {
            this.iv = iv;
            this.value = value;
            this.mac = mac;
        }

        public String getRequestData() {
            JSONObject jsondata = new JSONObject();
            try {
                jsondata.put("iv", iv);
                jsondata.put("value", value);
                jsondata.put("mac", mac);
                // URL_SAFE writes '-' and '_' instead of '+' and '/'. decrypt decodes with the
                // same flag.
                String data = Base64.encodeToString(jsondata.toString().getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                return data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public boolean validMac() {
            byte[] createdMAC = toLowerCaseHexString(getMAC((iv + value).getBytes(), mKey)).getBytes();
            byte[] savedMAC = mac.getBytes();
            byte[] randomIV = getRandomIV();
            // Both MACs are hashed again under a throwaway random key and compared with isEqual.
            // Timing then does not show how many leading characters match.
            return MessageDigest.isEqual(getMAC(createdMAC, randomIV), getMAC(savedMAC, randomIV));
        }
    }
}
