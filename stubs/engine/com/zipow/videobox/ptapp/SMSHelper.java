/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler;
import us.zoom.internal.RTCVerifySMSVerificationCodeHandler;
import us.zoom.sdk.IZoomRetrieveSMSVerificationCodeHandler;
import us.zoom.sdk.IZoomVerifySMSVerificationCodeHandler;

public class SMSHelper {
    private static final SMSHelper instance = new SMSHelper();
    /** The engine calls these from its own thread. */
    public final ListenerList listeners = new ListenerList();
    public boolean realNameMeetingUIShown;
    public String defaultCountryCode, defaultPhoneNumber;
    public MeetingInfoProtos.CountryCodes supportedCountries;
    public IZoomRetrieveSMSVerificationCodeHandler resendHandler;
    public IZoomVerifySMSVerificationCodeHandler reVerifyHandler;

    public interface IRealNameAuthEventListener extends IListener {
        void onNeedRealNameAuthMeetingNotification(MeetingInfoProtos.CountryCodes countryCodes, String retCode,
                                                   RTCRetrieveSMSVerificationCodeHandler handler);

        void onRetrieveSMSVerificationCodeResultNotification(int result, RTCVerifySMSVerificationCodeHandler handler);

        void onVerifySMSVerificationCodeResultNotification(int result);
    }

    public static SMSHelper getInstance() {
        return instance;
    }

    public void addIRealNameAuthEventListener(IRealNameAuthEventListener listener) {
        listeners.add(listener);
    }

    public boolean enableZoomAuthRealNameMeetingUIShown(boolean enable) {
        realNameMeetingUIShown = enable;
        return true;
    }

    public boolean setDefaultCellPhoneInfo(String countryCode, String phoneNumber) {
        if (countryCode == null || countryCode.isEmpty() || phoneNumber == null || phoneNumber.isEmpty()) {
            return false;
        }
        defaultCountryCode = countryCode;
        defaultPhoneNumber = phoneNumber;
        return true;
    }

    public IZoomRetrieveSMSVerificationCodeHandler getResendSMSVerificationCodeHandler() {
        return resendHandler;
    }

    public IZoomVerifySMSVerificationCodeHandler getReVerifySMSVerificationCodeHandler() {
        return reVerifyHandler;
    }

    public MeetingInfoProtos.CountryCodes getSupportPhoneNumberCountryList() {
        return supportedCountries;
    }
}
