package us.zoom.sdk;

import us.zoom.internal.RTCVerifySMSVerificationCodeHandler;

/**
 * Hands the native verify-code handler to the app behind the SDK interface.
 */
final class ZoomVerifySMSVerificationCodeHandlerImpl implements IZoomVerifySMSVerificationCodeHandler {
    private final RTCVerifySMSVerificationCodeHandler handler;

    /**
     * Package-private, so only this package can wrap a native handler in it.
     */
    ZoomVerifySMSVerificationCodeHandlerImpl(RTCVerifySMSVerificationCodeHandler handler) {
        this.handler = handler;
    }
}
