/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package us.zoom.internal;

public class RTCVerifySMSVerificationCodeHandler {
}
