/*
 * Exposes the certificate details carried by a VerifyCertEvent and reports the user's decision on
 * it back to PTApp. The four getters return an empty string when the event or its certificate item
 * is missing. trust and cancel both pass the same event to VTLSConfirmAcceptCertItem, trust with
 * both flags true and cancel with both flags false.
 */
package us.zoom.sdk;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.VerifyCertEvent;

final class CertVerificationHandlerImpl implements SSLCertVerificationHandler {
   private VerifyCertEvent certEvent;

   public CertVerificationHandlerImpl(VerifyCertEvent event) {
      this.certEvent = event;
   }

   @Override
   public final String getCertIssuedTo() {
      return this.certEvent != null && this.certEvent.cert_item_ != null ? this.certEvent.cert_item_.dns_name_ : "";
   }

   @Override
   public final String getCertIssuedBy() {
      return this.certEvent != null && this.certEvent.cert_item_ != null ? this.certEvent.cert_item_.issuer_ : "";
   }

   @Override
   public final String getCertSerialNum() {
      return this.certEvent != null && this.certEvent.cert_item_ != null ? this.certEvent.cert_item_.serial_number_ : "";
   }

   @Override
   public final String getCertFingerprint() {
      return this.certEvent != null && this.certEvent.cert_item_ != null ? this.certEvent.cert_item_.finger_print_ : "";
   }

   @Override
   public final void trust() {
      PTApp.getInstance().VTLSConfirmAcceptCertItem(this.certEvent, true, true);
   }

   @Override
   public final void cancel() {
      PTApp.getInstance().VTLSConfirmAcceptCertItem(this.certEvent, false, false);
   }
}
