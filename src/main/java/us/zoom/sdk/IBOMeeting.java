/*
 * Marker interface with no methods; BOMeeting implements it.
 */
package us.zoom.sdk;

public interface IBOMeeting {
}
