/*
 * Immutable value for one user that a meeting can be scheduled for. It holds an email, a first and
 * last name, a picture URL and a long pmi, all set in the constructor and then only read.
 */
package us.zoom.sdk;

public class Alternativehost {
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String picUrl;
    private final long pmi;

    public Alternativehost(String email, String firstName, String lastName, String picUrl, long pmi) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.picUrl = picUrl;
        this.pmi = pmi;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getPmi() {
        return pmi;
    }
}
