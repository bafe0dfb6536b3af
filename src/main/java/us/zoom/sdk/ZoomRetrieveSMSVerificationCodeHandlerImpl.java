package us.zoom.sdk;

import us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler;

/**
 * Hands the native retrieve-code handler to the app behind the SDK interface.
 */
final class ZoomRetrieveSMSVerificationCodeHandlerImpl implements IZoomRetrieveSMSVerificationCodeHandler {
    private final RTCRetrieveSMSVerificationCodeHandler handler;

    /**
     * Package-private, so only this package can wrap a native handler in it.
     */
    ZoomRetrieveSMSVerificationCodeHandlerImpl(RTCRetrieveSMSVerificationCodeHandler handler) {
        this.handler = handler;
    }
}
