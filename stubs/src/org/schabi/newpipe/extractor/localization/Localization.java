// Stand-in for the NewPipe Extractor: a country and language pair.
package org.schabi.newpipe.extractor.localization;

public class Localization {
    private final String countryCode;

    public Localization(String countryCode, String languageCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
