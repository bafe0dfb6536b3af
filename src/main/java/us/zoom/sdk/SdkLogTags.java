package us.zoom.sdk;

/**
 * Names the SDK log tag (its simple name).
 */
final class SdkLogTags {
}
