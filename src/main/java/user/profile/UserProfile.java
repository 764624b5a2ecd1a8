/*
 * Immutable bundle of six strings: message, subtitle, id, picture, action text and action URL.
 * They are fixed at construction without checks, so any of them may be null, and are read through
 * getters.
 */
package user.profile;

public class UserProfile {
    private final String message;
    private final String subtitle;
    private final String id;
    private final String picture;
    private final String actionText;
    private final String actionUrl;
    /**
     * Parameters map to fields in signature order. Here picture is a plain string, unlike
     * UserInfo, which also keeps a Uri.
     */
    public UserProfile(String message, String subtitle, String id, String picture, String actionText, String actionUrl) {
        this.message = message;
        this.subtitle = subtitle;
        this.id = id;
        this.picture = picture;
        this.actionText = actionText;
        this.actionUrl = actionUrl;
    }

    public String getMessage() {
        return message;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public String getId() {
        return id;
    }
    public String getPicture() {
        return picture;
    }
    public String getActionText() {
        return actionText;
    }
    public String getActionUrl() {
        return actionUrl;
    }
}
