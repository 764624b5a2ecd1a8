/*
 * Passes each JSON string that MediationAdapter reports on to ServiceHub.handleEvent, once
 * registered during init(Activity, ViewGroup).
 */
package com.appsflyer.independent;

import services.ServiceHub;

class ConfigCallbackAdapter implements app.ads3.EventCallback {

    final AppsFlyerLib appsFlyer;

    ConfigCallbackAdapter(AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onEvent(java.lang.String json) {
        ServiceHub.getInstance().handleEvent(json);
    }
}
