/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

public class VerifyCertEvent {
    public CertItem cert_item_;

    public static class CertItem {
        public String dns_name_;
        public String issuer_;
        public String serial_number_;
        public String finger_print_;
    }
}
