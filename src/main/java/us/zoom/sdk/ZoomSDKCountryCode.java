/*
 * Holds one country entry for phone verification as four strings: id, name, code and number. They
 * are set in the constructor and returned unchanged by the getters, and SmsService and SmsListener
 * pass lists of these entries.
 */
package us.zoom.sdk;

public class ZoomSDKCountryCode {
    private final String id;
    private final String name;
    private final String code;
    private final String number;

    public ZoomSDKCountryCode(String id, String name, String code, String number) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }
}
