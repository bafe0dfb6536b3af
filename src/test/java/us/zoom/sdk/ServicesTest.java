/*
 * Checks several small SDK wrappers by what they hand on. PTApp and ConfMgr record requests as
 * strings in their sent lists. The listeners registered on SMSHelper are called directly, and
 * stored preferences land in PreferenceUtil.values. Meeting.start clears these before each test,
 * so the lists hold only this test's entries.
 */
package us.zoom.sdk;

import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.SMSHelper;
import com.zipow.videobox.ptapp.VerifyCertEvent;
import com.zipow.videobox.sdk.SdkMeetingUIConfig;
import com.zipow.videobox.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.androidlib.util.IListener;

import static org.junit.Assert.*;

public class ServicesTest {
    private ConfMgr conf;

    @Before
    public void setUp() {
        conf = Meeting.start(false);
    }

    @Test
    public void certificateDecisionReachesTheEngine() {
        // The issued-to name comes from the cert item's dns name, and trust accepts it
        // permanently. cancel on a handler built with null still sends a reject naming null, and
        // its fingerprint reads as an empty string.
        VerifyCertEvent event = new VerifyCertEvent();
        event.cert_item_ = new VerifyCertEvent.CertItem();
        event.cert_item_.dns_name_ = "meet.example";
        CertVerificationHandlerImpl handler = new CertVerificationHandlerImpl(event);
        assertEquals("meet.example", handler.getCertIssuedTo());
        handler.trust();
        new CertVerificationHandlerImpl(null).cancel();
        assertEquals(Arrays.asList("accept cert meet.example permanently", "reject cert null"), PTApp.getInstance().sent);
        assertEquals("", new CertVerificationHandlerImpl(null).getCertFingerprint());
    }

    @Test
    public void joinInputsReachTheMeeting() {
        // A non-empty name sends name and password together, while an empty name sends only a
        // confirmation with the password. endOtherMeeting is recorded as "conf 69".
        InMeetingEventHandlerImpl handler = new InMeetingEventHandlerImpl();
        handler.setMeetingNamePassword("Ann", "pw");
        handler.setMeetingNamePassword("", "pw2");
        assertTrue(handler.endOtherMeeting());
        assertEquals(Arrays.asList("password Ann pw", "confirm true pw2", "conf 69"), conf.sent);
    }

    @Test
    public void interpreterUpdatesInPlace() {
        InterpreterInfo info = new InterpreterInfo(5, 1, "English", 2, "French", false, "EN");
        // updateLanguages replaces both language ids and names in place, so the second label read
        // afterwards is the new second name.
        info.updateLanguages(3, 4, "German", "Spanish");
        info.updateUserId(6);
        assertEquals(6, info.getUserID());
        assertEquals(3, info.getLanguageID1());
        assertEquals("Spanish", info.getSecondaryLabel());
        assertTrue(info.isAvailable());
    }

    @Test
    public void proxyCredentialsGoToTheSetEndpoint() {
        ProxySettingImpl proxy = new ProxySettingImpl();
        // The host and port set first make up the endpoint in each message. The credentials
        // message carries the user name, and cancel sends an empty one.
        proxy.setProxyHost("proxy.local");
        proxy.setProxyPort(3128);
        proxy.inputUsernamePassword("ann", "pw");
        proxy.cancel();
        assertEquals(Arrays.asList("proxy proxy.local:3128 ann", "cancel proxy proxy.local:3128 "), PTApp.getInstance().sent);
    }

    @Test
    public void smsEventsReachListenersAsSdkTypes() {
        SmsServiceImpl sms = new SmsServiceImpl();
        List<Object> heard = new ArrayList<>();
        // List arguments are recorded by size, anything else as is. The first notification's null
        // input arrives as an empty list, giving 0. Result 0 maps to Success and the unlisted 99
        // to Unknown.
        sms.addListener((SmsListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SmsListener.class},
                (proxy, method, args) -> heard.add(args[0] instanceof List ? ((List<?>) args[0]).size() : args[0])));
        for (IListener l : SMSHelper.getInstance().listeners.getAll()) {
            SMSHelper.IRealNameAuthEventListener engine = (SMSHelper.IRealNameAuthEventListener) l;
            engine.onNeedRealNameAuthMeetingNotification(null, "", null);
            engine.onRetrieveSMSVerificationCodeResultNotification(0, null);
            engine.onVerifySMSVerificationCodeResultNotification(99);
        }
        assertEquals(Arrays.asList(0, MobileRTCSMSVerificationError.SMSVerificationCodeErr_Success,
                MobileRTCSMSVerificationError.SMSVerificationCodeErr_Unknown), heard);

        // Null until the helper holds countries; the code read afterwards is the country's "IN"
        // field.
        assertNull(sms.getSupportPhoneNumberCountryList());
        SMSHelper.getInstance().supportedCountries = new MeetingInfoProtos.CountryCodes(
                Arrays.asList(new MeetingInfoProtos.CountryCode("1", "India", "IN", "+91")));
        assertEquals("IN", sms.getSupportPhoneNumberCountryList().get(0).getCode());
        assertTrue(sms.setDefaultCellPhoneInfo("+91", "98765"));
        // The flag is stored under the preference key checked below.
        assertTrue(sms.enableZoomAuthRealNameMeetingUIShown(true));
        assertEquals(Boolean.TRUE, PreferenceUtil.values.get("sdk_enable_zoomauthrealname_meetingui_shown"));
    }

    @Test
    public void uiServiceForwardsToTheMeetingUI() {
        ZoomUIServiceImpl ui = new ZoomUIServiceImpl();
        SdkMeetingUIConfig config = SdkMeetingUIConfig.getInstance();
        config.switchedPages.clear();
        // Page switches are recorded as numbers: the video wall as 4 and the next page as 0.
        ui.switchToVideoWall();
        ui.switchToNextPage();
        assertEquals(Arrays.asList(4, 0), config.switchedPages);
        ui.hideReactionsOnMeetingUI(true);
        assertTrue(config.hideReactions);
        // With a null email only the screen name is stored, and no email key is written.
        ui.prePopulateWebinarRegistrationInfo(null, "Ann");
        assertEquals("Ann", PreferenceUtil.values.get("screen_name"));
        assertFalse(PreferenceUtil.values.containsKey("email"));
    }
}
