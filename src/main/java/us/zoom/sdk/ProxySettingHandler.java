/*
 * Exposes a proxy's host, port and description, and lets the caller supply credentials or cancel.
 */
package us.zoom.sdk;

public interface ProxySettingHandler {
    String getProxyHost();
    int getProxyPort();
    String getProxyDescription();
    void inputUsernamePassword(String userName, String password);
    void cancel();
}
