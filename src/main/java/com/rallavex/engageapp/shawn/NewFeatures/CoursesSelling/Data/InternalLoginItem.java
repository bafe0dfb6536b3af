/*
 * Carries a username and password as Gson-exposed fields, which the constructor fills in that
 * order.
 */
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSelling.Data;

import com.google.gson.annotations.Expose;

public class InternalLoginItem {
    @Expose
    public String username;
    @Expose
    public String password;

    public InternalLoginItem(String uname, String pword) {
        username = uname;
        password = pword;
    }
}
