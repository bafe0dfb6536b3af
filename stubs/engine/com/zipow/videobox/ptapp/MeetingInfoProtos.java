/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.ptapp;

import java.util.List;

public final class MeetingInfoProtos {
    public static class AlterHost {
        private final String email, firstName, lastName, picUrl;
        private final long pmi;

        public AlterHost(String email, String firstName, String lastName, String picUrl, long pmi) {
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

    public static class AvailableDialinCountry {
        private final String hash;
        private final boolean includedTollfree;
        private final List<String> selected, all;

        public AvailableDialinCountry(String hash, boolean includedTollfree, List<String> selected, List<String> all) {
            this.hash = hash;
            this.includedTollfree = includedTollfree;
            this.selected = selected;
            this.all = all;
        }

        public String getHash() {
            return hash;
        }

        public boolean getIncludedTollfree() {
            return includedTollfree;
        }

        public List<String> getSelectedCountriesList() {
            return selected;
        }

        public List<String> getAllCountriesList() {
            return all;
        }
    }

    public static class CountryCode {
        private final String id, name, code, number;

        public CountryCode(String id, String name, String code, String number) {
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

    public static class CountryCodes {
        private final List<CountryCode> codes;

        public CountryCodes(List<CountryCode> codes) {
            this.codes = codes;
        }

        public List<CountryCode> getCountryCodesList() {
            return codes;
        }
    }
}
