package services;

import analytics.AnalyticsApi;

// Own hub for the JSON handed in by the ad mediation (revenue events, through ConfigCallbackAdapter)
// and by Unity (the 24-hour LTV): there is no server of its own, each goes to analytics as it came.
public class ServiceHub {
    static final String AD_REVENUE_EVENT = "ad_revenue";
    static final String LTV_24H_EVENT = "ltv_24h";

    private static final ServiceHub INSTANCE = new ServiceHub();

    private ServiceHub() {
    }

    public static ServiceHub getInstance() {
        return INSTANCE;
    }

    // Nothing to set up: AnalyticsApi is started before it.
    public void init() {
    }

    public void handleEvent(String json) {
        AnalyticsApi.logNormalForJson(AD_REVENUE_EVENT, json);
    }

    public void onUpdateLtv24HJson(String json) {
        AnalyticsApi.logNormalForJson(LTV_24H_EVENT, json);
    }
}
