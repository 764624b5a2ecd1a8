// Stand-in for the OMID SDK's registry of started ad sessions.
package registry;

import com.iab.omid.library.pubnativenet.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class AdSessionRegistry {
    private static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    private final ArrayList<a_2> adSessions = new ArrayList<>();

    private AdSessionRegistry() {
    }

    public static AdSessionRegistry getInstance() {
        return INSTANCE;
    }

    public Collection<a_2> getAdSessions() {
        return Collections.unmodifiableCollection(new ArrayList<>(adSessions));
    }

    public void addAdSession(a_2 adSession) {
        adSessions.add(adSession);
    }

    public void removeAdSession(a_2 adSession) {
        adSessions.remove(adSession);
    }
}
