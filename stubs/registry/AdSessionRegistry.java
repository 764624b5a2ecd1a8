// Stand-in for the OMID SDK's registry of started ad sessions.
package registry;

import com.iab.omid.library.pubnativenet.adsession.AdSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class AdSessionRegistry {
    private static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    private final ArrayList<AdSession> adSessions = new ArrayList<>();

    private AdSessionRegistry() {
    }

    public static AdSessionRegistry getInstance() {
        return INSTANCE;
    }

    public Collection<AdSession> getAdSessions() {
        return Collections.unmodifiableCollection(new ArrayList<>(adSessions));
    }

    public void addAdSession(AdSession adSession) {
        adSessions.add(adSession);
    }

    public void removeAdSession(AdSession adSession) {
        adSessions.remove(adSession);
    }
}
