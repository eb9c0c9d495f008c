// Stand-in for the NewPipe Extractor: a country and language pair.
package org.schabi.newpipe.extractor.localization;

public class Localization {
    private final String countryCode;
    private final String languageCode;

    public Localization(String countryCode, String languageCode) {
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
