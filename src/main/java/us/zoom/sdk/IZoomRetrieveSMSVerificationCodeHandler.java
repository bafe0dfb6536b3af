/*
 * Empty interface with no declared methods, usable only as a type.
 */
package us.zoom.sdk;

public interface IZoomRetrieveSMSVerificationCodeHandler {
}
