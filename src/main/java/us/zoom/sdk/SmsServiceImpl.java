/*
 * Links real-name SMS verification between the native SMSHelper and SDK SmsListener callbacks. The
 * constructor registers an inner listener with the SMSHelper singleton. Each native notification
 * is converted into SDK types (country codes, an error enum value, handler wrappers) and delivered
 * to each listener added through addListener. The remaining methods pass settings and queries on
 * to SMSHelper or the conference context.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingInfoProtos.CountryCode;
import com.zipow.videobox.ptapp.MeetingInfoProtos.CountryCodes;
import com.zipow.videobox.ptapp.SMSHelper;
import com.zipow.videobox.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler;
import us.zoom.internal.RTCVerifySMSVerificationCodeHandler;

final class SmsServiceImpl implements SmsService {
   /**
    * Filled only through addListener, so every entry is an SmsListener; the callbacks rely on this
    * when they cast.
    */
   private ListenerList listeners = new ListenerList();
   private SMSHelper.IRealNameAuthEventListener realNameAuthListener = new SMSHelper.IRealNameAuthEventListener() {
      @Override
      public final void onNeedRealNameAuthMeetingNotification(CountryCodes countryCodes, String retCode, RTCRetrieveSMSVerificationCodeHandler rtcZoomRetrieveSMSVerificationCodeHandler) {
         IListener[] listeners = SmsServiceImpl.this.listeners.getAll();
         List<ZoomSDKCountryCode> countryCodeList = new ArrayList<>();
         // When countryCodes is null the listeners are still called, with an empty list.
         if (countryCodes != null) {
            for (CountryCode code : countryCodes.getCountryCodesList()) {
               countryCodeList.add(new ZoomSDKCountryCode(code.getId(), code.getName(), code.getCode(), code.getNumber()));
            }
         }

         // One handler wrapper is built per notification and shared by all listeners.
         IZoomRetrieveSMSVerificationCodeHandler handler = new ZoomRetrieveSMSVerificationCodeHandlerImpl(rtcZoomRetrieveSMSVerificationCodeHandler);
         if (listeners != null) {
            for (IListener listener : listeners) {
               ((SmsListener)listener).onNeedRealNameAuthMeetingNotification(countryCodeList, retCode, handler);
            }
         }

      }

      @Override
      public final void onRetrieveSMSVerificationCodeResultNotification(int result, RTCVerifySMSVerificationCodeHandler rtcZoomVerifySMSVerificationCodeHandler) {
         IListener[] listeners = SmsServiceImpl.this.listeners.getAll();
         MobileRTCSMSVerificationError error = MobileRTCSMSVerificationError.SMSVerificationCodeErr_Unknown;
         // Results equal to or greater than the enum's size fall back to
         // SMSVerificationCodeErr_Unknown. Smaller values are used as ordinals, so 0 maps to the
         // first constant.
         if (result < MobileRTCSMSVerificationError.values().length) {
            error = MobileRTCSMSVerificationError.values()[result];
         }

         IZoomVerifySMSVerificationCodeHandler handler = new ZoomVerifySMSVerificationCodeHandlerImpl(rtcZoomVerifySMSVerificationCodeHandler);
         if (listeners != null) {
            for (IListener listener : listeners) {
               ((SmsListener)listener).onRetrieveSMSVerificationCodeResultNotification(error, handler);
            }
         }

      }

      @Override
      public final void onVerifySMSVerificationCodeResultNotification(int result) {
         IListener[] listeners = SmsServiceImpl.this.listeners.getAll();
         MobileRTCSMSVerificationError error = MobileRTCSMSVerificationError.SMSVerificationCodeErr_Unknown;
         // Uses the same ordinal mapping as above; this notification carries no handler.
         if (result < MobileRTCSMSVerificationError.values().length) {
            error = MobileRTCSMSVerificationError.values()[result];
         }

         if (listeners != null) {
            for (IListener listener : listeners) {
               ((SmsListener)listener).onVerifySMSVerificationCodeResultNotification(error);
            }
         }

      }
   };

   public SmsServiceImpl() {
      // Each instance registers its own inner listener, so every SmsServiceImpl created receives
      // the native notifications.
      SMSHelper.getInstance().addIRealNameAuthEventListener(this.realNameAuthListener);
   }

   @Override
   public final void addListener(SmsListener smsListener) {
      this.listeners.add(smsListener);
   }

   @Override
   public final void removeListener(SmsListener smsListener) {
      this.listeners.remove(smsListener);
   }

   @Override
   public final String getRealNameAuthPrivacyURL() {
      // An empty string is returned only when ConfMgr.getInstance() yields null; otherwise the URL
      // comes from the current conference context.
      ConfMgr confMgr = ConfMgr.getInstance();
      if (confMgr == null) {
         return "";
      } else {
         CmmConfContext ctx = confMgr.getConfContext();
         return ctx.getRealNameAuthPrivacyURL();
      }
   }

   @Override
   public final boolean enableZoomAuthRealNameMeetingUIShown(boolean enable) {
      // The choice is stored in preferences before SMSHelper is told, so it is kept even if the
      // helper call returns false.
      PreferenceStore.saveBoolean("sdk_enable_zoomauthrealname_meetingui_shown", enable);
      return SMSHelper.getInstance().enableZoomAuthRealNameMeetingUIShown(enable);
   }

   @Override
   public final boolean setDefaultCellPhoneInfo(String cellPhoneCountryCode, String cellPhoneNumber) {
      // Both arguments are passed through unchanged, and the helper's boolean is the result.
      return SMSHelper.getInstance().setDefaultCellPhoneInfo(cellPhoneCountryCode, cellPhoneNumber);
   }

   @Override
   public final IZoomRetrieveSMSVerificationCodeHandler getResendSMSVerificationCodeHandler() {
      return SMSHelper.getInstance().getResendSMSVerificationCodeHandler();
   }

   @Override
   public final IZoomVerifySMSVerificationCodeHandler getReVerifySMSVerificationCodeHandler() {
      return SMSHelper.getInstance().getReVerifySMSVerificationCodeHandler();
   }

   @Override
   public final List<ZoomSDKCountryCode> getSupportPhoneNumberCountryList() {
      // Returns null when SMSHelper has no list; otherwise returns a list presized to the native
      // count, with each entry copying id, name, code and number.
      CountryCodes countryCodes = SMSHelper.getInstance().getSupportPhoneNumberCountryList();
      List<ZoomSDKCountryCode> countryCodeList = null;
      if (countryCodes != null) {
         countryCodeList = new ArrayList<>(countryCodes.getCountryCodesList().size());
         for (CountryCode code : countryCodes.getCountryCodesList()) {
            countryCodeList.add(new ZoomSDKCountryCode(code.getId(), code.getName(), code.getCode(), code.getNumber()));
         }
      }

      return countryCodeList;
   }
}
