package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.CCAvenueUtility;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility {
        /**
         * Encrypts data with an X.509-encoded RSA public key given as base64 and returns the
         * ciphertext as base64. Returns null on any failure, such as a bad key or input too long
         * for one PKCS#1 block, so callers must check for null.
         */
        public static String encrypt(String data, String base64Pubkey) {
        try {
            //Decode the base64 key into bytes so the public key can be reconstructed from the key's encoded form.
            byte[] keyBytes = Base64.decode(base64Pubkey, Base64.DEFAULT);

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            // With PKCS#1 v1.5 padding, plaintext must be at most the key size in bytes minus 11;
            // for a 2048-bit key that is 256 - 11 = 245 bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            //value to be encrypted
            byte[] cipherData = cipher.doFinal(data.getBytes("UTF-8"));
            //Apply Base 64 encoding
            return Base64.encodeToString(cipherData, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    }
