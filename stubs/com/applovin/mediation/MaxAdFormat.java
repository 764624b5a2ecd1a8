// Stand-in for the AppLovin MAX SDK's ad format (com.applovin.mediation.MaxAdFormat): only its label.
package com.applovin.mediation;

public class MaxAdFormat {
    private final String label;

    public MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
