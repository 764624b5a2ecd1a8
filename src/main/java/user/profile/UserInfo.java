/*
 * Immutable record of one user's picture, kept both as a Uri and as a URL string, plus id, name,
 * email and permissions. All values are fixed in the constructor and read through getters.
 */
package user.profile;

import android.net.Uri;

public class UserInfo {
    private final Uri picture;
    private final String pictureUrl;
    private final String id;
    private final String name;
    private final String email;
    private final String permissions;

    /**
     * Takes name before id, the reverse of the field and getter order, so callers must follow this
     * parameter order.
     */
    public UserInfo(Uri picture, String pictureUrl, String name, String id, String email, String permissions) {
        this.picture = picture;
        this.pictureUrl = pictureUrl;
        this.id = id;
        this.name = name;
        this.email = email;
        this.permissions = permissions;
    }
    public Uri getPicture() {
        return picture;
    }
    public String getPictureUrl() {
        return pictureUrl;
    }
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getEmail() {
        return email;
    }
    public String getPermissions() {
        return permissions;
    }
}
