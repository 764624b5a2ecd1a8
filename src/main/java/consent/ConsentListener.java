package consent;

// Told when the net-opt status changes (AdsFacade's ConsentCallback switches the ad unit ids on it).
public interface ConsentListener {
    void onStatusChanged(boolean enabled);
}
