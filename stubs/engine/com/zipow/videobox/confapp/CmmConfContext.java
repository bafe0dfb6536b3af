/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.confapp;

public class CmmConfContext {
    public boolean chatOff, privateChatOff, webinar, silentMode, mmrSupportViewOnlyClient;
    public String realNameAuthPrivacyURL = "";
    public SDKConfContext sdkConfContext = new SDKConfContext();

    public boolean isChatOff() {
        return chatOff;
    }

    public boolean isPrivateChatOFF() {
        return privateChatOff;
    }

    public boolean isWebinar() {
        return webinar;
    }

    public boolean inSilentMode() {
        return silentMode;
    }

    public boolean isMMRSupportViewOnlyClient() {
        return mmrSupportViewOnlyClient;
    }

    public SDKConfContext getSDKConfContext() {
        return sdkConfContext;
    }

    public String getRealNameAuthPrivacyURL() {
        return realNameAuthPrivacyURL;
    }
}
