/*
 * Declares the SMS verification service. Listeners are added and removed here, and the other
 * methods read the privacy URL and country list, set a default phone, and hand out handlers for
 * resending or re-verifying a code.
 */
package us.zoom.sdk;

import java.util.List;

public interface SmsService {
    void addListener(SmsListener listener);
    void removeListener(SmsListener listener);
    String getRealNameAuthPrivacyURL();
    boolean enableZoomAuthRealNameMeetingUIShown(boolean enable);
    boolean setDefaultCellPhoneInfo(String countryCode, String phoneNumber);
    IZoomRetrieveSMSVerificationCodeHandler getResendSMSVerificationCodeHandler();
    IZoomVerifySMSVerificationCodeHandler getReVerifySMSVerificationCodeHandler();
    List<ZoomSDKCountryCode> getSupportPhoneNumberCountryList();
}
