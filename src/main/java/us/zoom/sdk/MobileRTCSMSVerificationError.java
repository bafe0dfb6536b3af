package us.zoom.sdk;

/**
 * Indexed by the native result code, 0 being success.
 */
public enum MobileRTCSMSVerificationError {
    /**
     * Inserting or reordering constants shifts the native code of every one after it.
     */
    SMSVerificationCodeErr_Success,
    SMSVerificationCodeErr_SendFailed,
    SMSVerificationCodeErr_InvalidPhoneNumber,
    SMSVerificationCodeErr_CodeIncorrect,
    SMSVerificationCodeErr_CodeExpired,
    SMSVerificationCodeErr_Unknown
}
