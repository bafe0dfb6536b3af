/*
 * Declares one interpreter: a user id, two language ids and whether the interpreter is available.
 */
package us.zoom.sdk;

public interface IInterpreter {
    long getUserID();
    int getLanguageID1();
    int getLanguageID2();
    boolean isAvailable();
}
