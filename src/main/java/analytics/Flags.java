package analytics;

// Set by AnalyticsApi.setEidEnabled, read by NetworkEvent.
public class Flags {
    public static boolean enabled;
}
