/*
 * Declares an empty delegate type that ZoomUIService.setZoomUIDelegate accepts.
 */
package us.zoom.sdk;

public interface ZoomUIDelegate {
}
