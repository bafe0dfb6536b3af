/*
 * Holds a dial-in country setting as a hash, a toll-free flag and two lists of country strings.
 * All four are set once in the constructor and read back through plain getters.
 */
package us.zoom.sdk;

import java.util.List;

public class MobileRTCDialinCountry {
    private final String hash;
    private final boolean includedTollfree;
    private final List<String> selectedCountries;
    private final List<String> allCountries;

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show
     * through the getters.
     */
    public MobileRTCDialinCountry(String hash, boolean includedTollfree, List<String> selectedCountries,
                                  List<String> allCountries) {
        this.hash = hash;
        this.includedTollfree = includedTollfree;
        this.selectedCountries = selectedCountries;
        this.allCountries = allCountries;
    }

    public String getHash() {
        return hash;
    }

    public boolean isIncludedTollfree() {
        return includedTollfree;
    }

    public List<String> getSelectedCountries() {
        return selectedCountries;
    }

    public List<String> getAllCountries() {
        return allCountries;
    }
}
