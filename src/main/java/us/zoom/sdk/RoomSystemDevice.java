package us.zoom.sdk;

/**
 * A room system reachable by IP or by E.164 number; the IP is the call-out address when there is
 * one.
 */
public class RoomSystemDevice {
    private final String name;
    private final String ip;
    private final String e164num;
    private final int deviceType;
    private final int encrypt;

    public RoomSystemDevice(String name, String ip, String e164num, int deviceType, int encrypt) {
        this.name = name;
        this.ip = ip;
        this.e164num = e164num;
        this.deviceType = deviceType;
        this.encrypt = encrypt;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getE164num() {
        return e164num;
    }

    /**
     * Falls back to the E.164 number when the IP is null or empty. The result is therefore null
     * only when e164num is null too.
     */
    public String getAddress() {
        return ip != null && !ip.isEmpty() ? ip : e164num;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getEncrypt() {
        return encrypt;
    }
}
