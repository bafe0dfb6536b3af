/*
 * Holds the proxy host, port and description for one proxy credential prompt, and answers that
 * prompt through PTApp. The host and port must be set before inputUsernamePassword or cancel,
 * because both calls send them to identify the proxy.
 */
package us.zoom.sdk;

import com.zipow.videobox.ptapp.PTApp;

final class ProxySettingImpl implements ProxySettingHandler {
    private String proxyHost;
    private int proxyPort;
    /**
     * Assigned only through a private setter, so nothing outside this class can change it.
     */
    private String proxyDescription;

    @Override
    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    @Override
    public int getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    @Override
    public String getProxyDescription() {
        return proxyDescription;
    }

    private void setProxyDescription(String proxyDescription) {
        this.proxyDescription = proxyDescription;
    }

    @Override
    public void inputUsernamePassword(String user, String password) {
        // Sends the credentials for the stored host and port with the cancel flag false.
        PTApp.getInstance().userInputUsernamePasswordForProxy(proxyHost, proxyPort, user, password, false);
    }

    @Override
    public void cancel() {
        // Cancelling reuses the credential call with empty username and password and the cancel
        // flag true.
        PTApp.getInstance().userInputUsernamePasswordForProxy(proxyHost, proxyPort, "", "", true);
    }
}
