/*
 * Holds the ad unit identifiers used by the ad code as constants, each decoded once when the class
 * is first loaded. There are four formats (banner, interstitial, rewarded and app open), and each
 * has a plain identifier and a NetOpt identifier. Code using them reads the public static fields
 * directly.
 */
package app.ads3;

/**
 * Every value is fixed at class initialization, so changing a unit means changing the decode call
 * here.
 */
public class AdUnitIds {
    /**
     * 横幅广告
     */
    public static final String BANNER_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");

    /**
     * 插页广告
     */
    public static final String INTERSTITIAL_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");

    /**
     * 激励广告
     */
    public static final String REWARD_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");

    /**
     * App Open广告
     */
    public static final String APP_OPEN_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");
    /**
     * NetOpt 横幅广告
     */
    public static final String NET_OPT_BANNER_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");

    /**
     * NetOpt 插页广告
     */
    public static final String NET_OPT_INTERSTITIAL_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");

    /**
     * NetOpt 激励广告
     */
    public static final String NET_OPT_REWARD_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");

    /**
     * NetOpt App Open广告
     */
    public static final String NET_OPT_APP_OPEN_UNIT_ID = decoder.StringDecoder.decode(new byte[]{}, "");
}
