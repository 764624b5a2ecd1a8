// Stand-in for the RX ad SDK's ad description (outside code): the placement an ad belongs to and its bid floor.
package core;

public class AdInfo {
    private final String placementId;
    private final double bidFloor;

    public AdInfo(String placementId, double bidFloor) {
        this.placementId = placementId;
        this.bidFloor = bidFloor;
    }
}
