/*
 * Holds one interpreter's user id, two language ids with their labels, an extra label and an
 * availability flag. It exposes them through IInterpreter plus package-level getters. Its update
 * methods change the languages in place or rebind the entry to a new user, which also marks it
 * available.
 */
package us.zoom.sdk;

final class InterpreterInfo implements IInterpreter {

    private long userId;
    private int languageId1;
    private int languageId2;
    private String primaryLabel;
    private String secondaryLabel;
    private String tertiaryLabel;
    private boolean available;

    /**
     * lan1Name and lan2Name become the primary and secondary labels, and alabel becomes the
     * tertiary label.
     */
    public InterpreterInfo(long userId, int languageId1, String lan1Name,
                           int languageId2, String lan2Name, boolean available, String alabel) {
        this.userId = userId;
        this.languageId1 = languageId1;
        this.languageId2 = languageId2;
        this.primaryLabel = lan1Name;
        this.secondaryLabel = lan2Name;
        this.available = available;
        this.tertiaryLabel = alabel;
    }

    @Override
    public long getUserID() {
        return userId;
    }

    @Override
    public int getLanguageID1() {
        return languageId1;
    }

    @Override
    public int getLanguageID2() {
        return languageId2;
    }


    @Override
    public boolean isAvailable() {
        return available;
    }

    protected String getPrimaryLabel() {
        return primaryLabel;
    }

    protected String getSecondaryLabel() {
        return secondaryLabel;
    }


    /**
     * Only the languages and their labels change; the user id, availability and tertiary label
     * keep their values.
     */
    void updateLanguages(int languageId1, int languageId2, String lan1Name, String lan2Name) {
        this.languageId1 = languageId1;
        this.languageId2 = languageId2;
        this.primaryLabel = lan1Name;
        this.secondaryLabel = lan2Name;
    }

    protected String getTertiaryLabel() {
        return tertiaryLabel;
    }

    /**
     * Setting a user id always sets available to true, whatever the flag was before.
     */
    void updateUserId(long userId) {
        this.userId = userId;
        this.available = true;
    }
}
