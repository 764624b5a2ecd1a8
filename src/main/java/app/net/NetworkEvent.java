package app.net;

import analytics.MiscUtils;
import analytics.Flags;

import org.json.JSONObject;

public class NetworkEvent extends JsonPayload {

    String appKey;
    String type;
    String id;
    String name;
    String country;
    String region;
    String sessionToken;
    String network;
    String currency;
    double amount;
    String extra1;
    String extra2;
    boolean testMode;

    public NetworkEvent(String appKey, String type, String id, String name, String sessionToken, double amount,
                        String country, String region, String network, String currency, String extra1,
                        String extra2) {
        this.appKey = appKey;
        this.type = type;
        this.id = id;
        this.name = name;
        this.sessionToken = sessionToken;
        this.amount = amount;
        this.country = country;
        this.region = region;
        this.network = network;
        this.currency = currency;
        this.extra1 = extra1;
        this.extra2 = extra2;

        if (Flags.enabled) {
            testMode = MiscUtils.hasVpnInterface();
        }
    }

    public NetworkEvent(String appKey, String type, String id, String name, String sessionToken, double amount) {
        this.appKey = appKey;
        this.type = type;
        this.id = id;
        this.name = name;
        this.sessionToken = sessionToken;
        this.amount = amount;
    }

    public NetworkEvent(String appKey, String type, String id, String name, String sessionToken, double amount,
                        String country, String region, String network, String currency) {
        this.appKey = appKey;
        this.type = type;
        this.id = id;
        this.name = name;
        this.sessionToken = sessionToken;
        this.amount = amount;
        this.country = country;
        this.region = region;
        this.network = network;
        this.currency = currency;

        if (Flags.enabled) {
            testMode = MiscUtils.hasVpnInterface();
        }
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(text.StringDecoder.decode(new byte[]{}, ""), appKey);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), type);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), id);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), name);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), sessionToken);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), amount);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), country);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), region);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), network);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), currency);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), extra1);
            result.put(text.StringDecoder.decode(new byte[]{}, ""), extra2);
            if (Flags.enabled) {
                result.put(text.StringDecoder.decode(new byte[]{}, ""), testMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

}
