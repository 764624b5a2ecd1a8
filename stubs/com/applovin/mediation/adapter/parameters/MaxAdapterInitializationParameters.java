// Stand-in for the AppLovin MAX adapter API (outside code): what MAX hands an adapter at init.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterInitializationParameters {
    Bundle getServerParameters();
}
