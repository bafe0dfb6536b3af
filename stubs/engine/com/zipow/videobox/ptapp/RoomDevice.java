/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

public class RoomDevice {
    private final String name, ip, e164num;
    private final int deviceType, encrypt;

    public RoomDevice(String name, String ip, String e164num, int deviceType, int encrypt) {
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

    public int getDeviceType() {
        return deviceType;
    }

    public int getEncrypt() {
        return encrypt;
    }
}
