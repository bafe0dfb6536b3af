/*
 * Plain JVM tests, without Robolectric, of the payment helpers: RSA encryption of a request
 * string, and Gson mapping between the server's JSON packets and the app's data classes. The RSA
 * test generates a fresh 2048-bit key pair so that its private half can decrypt what RSAUtility
 * produced.
 */
package com.rallavex.engageapp;

import com.google.gson.Gson;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.CCAvenueUtility.RSAUtility;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.CCAvenueItem;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.PaytmTransactionResponsePkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.SupportPkt;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data.TransactionSuccessPkt;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.*;

public class PaymentHelpersTest {
    @Test
    public void rsaEncryptsForThePublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // RSAUtility takes the public key as Base64 of its encoded form, which for an RSA public
        // key is the X.509 encoding.
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());

        String encrypted = RSAUtility.encrypt("amount=100&currency=INR", publicKey);
        // Decrypting with PKCS#1 v1.5 padding and the MIME Base64 decoder, which skips line breaks
        // in the output, gives back the exact input string.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted));
        assertEquals("amount=100&currency=INR", new String(plain, StandardCharsets.UTF_8));

        // For this key string, encrypt returns null instead of throwing.
        assertNull(RSAUtility.encrypt("x", "bm90IGEga2V5"));
    }

    @Test
    public void packetsParseTheServersKeys() {
        Gson gson = new Gson();
        // The institute object maps to supportItem. enable_selling_flow is absent from the JSON
        // yet reads 1, so that value comes from the class itself.
        SupportPkt support = gson.fromJson("{\"institute\":{\"institution_id\":4,\"portal_link\":\"https://p.example\","
                + "\"app_slides\":[\"a.png\"],\"logo_details\":{\"logo_url\":\"l.png\"}}}", SupportPkt.class);
        assertEquals(4, support.supportItem.institutionId);
        assertEquals("https://p.example", support.supportItem.portal_link);
        assertEquals("l.png", support.supportItem.logo_details.logo_url);
        assertEquals(1, support.supportItem.enable_selling_flow);

        // Snake-case keys such as package_name and part_details fill camel-case fields, and
        // decimal amounts are compared within 0.001.
        TransactionSuccessPkt booking = gson.fromJson("{\"booking\":{\"package_name\":\"JEE\",\"total_amount\":999.5,"
                + "\"part_details\":[{\"part_id\":2,\"amount\":499.75,\"payment_status\":\"paid\"}]}}", TransactionSuccessPkt.class);
        assertEquals("JEE", booking.booking.packageName);
        assertEquals(499.75, booking.booking.partDetails.get(0).amount, 0.001);
        assertEquals("paid", booking.booking.partDetails.get(0).paymentStatus);

        // status is a boxed Integer, and a payment id missing from the JSON stays null.
        PaytmTransactionResponsePkt payment = gson.fromJson("{\"payment\":{\"part_id\":2,\"status\":1}}", PaytmTransactionResponsePkt.class);
        assertEquals(Integer.valueOf(1), payment.paymentResponse.status);
        assertNull(payment.paymentResponse.paymentId);

        // The JSON has access_code before order_id, even though the constructor takes the order id
        // first.
        assertEquals("{\"access_code\":\"AC\",\"order_id\":\"O1\"}", gson.toJson(new CCAvenueItem("O1", "AC")));
    }
}
