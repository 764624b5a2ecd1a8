// Stand-in for the AppLovin MAX adapter API (outside code): what MAX hands an adapter with each ad request.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterResponseParameters {
    Bundle getCustomParameters();

    String getThirdPartyAdPlacementId();
}
