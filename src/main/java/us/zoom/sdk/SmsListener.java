/*
 * Receives the SMS verification callbacks. A real-name request brings the supported countries and
 * a handler for retrieving a code, a retrieve result brings a handler for verifying it, and the
 * verify result carries only the outcome.
 */
package us.zoom.sdk;

import java.util.List;

import us.zoom.androidlib.util.IListener;

public interface SmsListener extends IListener {
    void onNeedRealNameAuthMeetingNotification(List<ZoomSDKCountryCode> supportCountryList, String retCode, IZoomRetrieveSMSVerificationCodeHandler handler);
    void onRetrieveSMSVerificationCodeResultNotification(MobileRTCSMSVerificationError result, IZoomVerifySMSVerificationCodeHandler handler);
    void onVerifySMSVerificationCodeResultNotification(MobileRTCSMSVerificationError result);
}
