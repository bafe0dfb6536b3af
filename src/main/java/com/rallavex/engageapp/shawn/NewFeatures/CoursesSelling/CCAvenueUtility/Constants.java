/*
 * Holds the separator and equals strings for building query parameters, plus the transaction
 * endpoint.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.CCAvenueUtility;

public class Constants {

    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";
    public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";
}
