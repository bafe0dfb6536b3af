/*
 * Empty class with no fields or methods, usable only as a type.
 */
package us.zoom.sdk;

public class CustomizedMiniMeetingViewSize {
}
