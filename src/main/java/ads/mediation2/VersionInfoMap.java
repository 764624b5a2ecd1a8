/*
 * Builds the payload for one SDK version report by putting the name and the version into the map
 * under decoded keys, and also keeps both as fields.
 */
package ads.mediation2;

import java.util.HashMap;

import codec.StringDecoder;

final class VersionInfoMap extends HashMap<String, Object> {
    final String name;
    final String version;

    VersionInfoMap(String name, String versionStr) {
        super();
        this.name = name;
        version = versionStr;
        put(StringDecoder.decode(new byte[]{}, ""), name);
        put(StringDecoder.decode(new byte[]{}, ""), version);
    }

}
