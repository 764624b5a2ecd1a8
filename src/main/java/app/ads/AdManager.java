/*
 * Keeps two ordered lists of ad sources, one for interstitials and one for rewarded videos, in one
 * shared instance, and decides which source shows when the app asks. init fills each list with a
 * default source, and the update methods rebuild a list from configuration entries that each carry
 * a name, a show limit and a loop count. A show call walks its list in order and picks the first
 * source that can show. Failing that, it tries any loaded source and then a separate manager, and
 * it may restart every source's loop count. A pending flag records whether the last show did that
 * reset, and the package-private reset methods act only while it is set.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import app.ads3.AdSdkContext;
import app.ads3.InterstitialManager;
import app.ads3.RewardedVideoManager;

import ads.MiscInterstitialAd;
import ads.MiscRewardedVideoAd;
import ads.SdkInterstitialAd;
import ads.SdkRewardedVideoAd;

import ads.mediation.InterstitialListener;
import ads.mediation.InterstitialAd;
import ads.mediation.RewardListener;
import ads.mediation.RewardedAd;

import util.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    /**
     * Created on the first getInstance call and kept for the life of the process; nothing locks
     * around its creation.
     */
    private static AdManager instance;
    /**
     * Outside interstitial listener, only stored by the setter and returned by the getter; it is
     * not attached to any source, which get interstitialListener instead.
     */
    private InterstitialListener interstitialCallback;
    private List<InterstitialAd> interstitialAds;
    /**
     * Internal listener built in the constructor with a reference to this manager and attached to
     * every interstitial source this class creates.
     */
    private InterstitialListener interstitialListener;
    /**
     * Outside rewarded listener, only stored and returned here; the rewarded sources get
     * rewardedListener instead.
     */
    private RewardListener rewardedCallback;
    /**
     * Rewarded sources in configured order; the order is the priority that showRewardedVideo
     * walks.
     */
    private List<RewardedAd> rewardedAds;
    private RewardListener rewardedListener;
    /**
     * Log tag, built from StringDecoder once per instance.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Set by showRewardedVideo only when it restarted the loop counts and cleared at the start of
     * its next bookkeeping; resetRewardedLoops does nothing while it is false.
     */
    private boolean rewardedResetPending = false;
    /**
     * Interstitial counterpart of rewardedResetPending, written by showInterstitialAd and read by
     * resetInterstitialLoops.
     */
    private boolean interstitialResetPending = false;

    /**
     * Both lists and both internal listeners exist from construction, so every method below sees
     * non-null lists; they stay empty until init or an update method fills them.
     */
    private AdManager() {
        this.rewardedAds = null;
        this.interstitialAds = null;
        this.rewardedAds = new ArrayList<>();
        this.rewardedListener = new RewardedAdListener(this);
        this.interstitialAds = new ArrayList<>();
        this.interstitialListener = new InterstitialAdListener(this);
    }

    /**
     * Second try after the priority walk in showInterstitialAd showed nothing: shows the first
     * source that reports loaded, ignoring canShow and limits, and otherwise hands the placement
     * to InterstitialManager; an empty list goes straight to the manager.
     */
    private void showFallbackInterstitial(String placement) {
        boolean shown = false;
        if (this.interstitialAds != null && this.interstitialAds.size() > 0) {
            for (int i = 0; i < this.interstitialAds.size(); i++) {
                InterstitialAd interstitialAd = this.interstitialAds.get(i);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.showAd(placement);
                    shown = true;
                    break;
                }
            }
        }
        if (!shown) {
            InterstitialManager.getInstance().showInterstitialAd(placement);
        }
    }

    /**
     * Rewarded twin of showFallbackInterstitial: first loaded source, else RewardedVideoManager.
     */
    private void showFallbackRewardedVideo(String placement) {
        boolean shown = false;
        if (this.rewardedAds != null && this.rewardedAds.size() > 0) {
            for (int i = 0; i < this.rewardedAds.size(); i++) {
                RewardedAd rewardedAd = this.rewardedAds.get(i);
                if (rewardedAd.isLoaded()) {
                    rewardedAd.showRewardedAd(placement);
                    shown = true;
                    break;
                }
            }
        }
        if (!shown) {
            RewardedVideoManager.getInstance().showRewardedVideo(placement);
        }
    }

    /**
     * Lazily creates the single instance; later calls return the same object with whatever lists
     * and callbacks it already holds.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Package-private; restarts the loop count of every rewarded source, but only while the last
     * showRewardedVideo left the pending flag set, and does nothing on an empty list. The flag is
     * not cleared here, so repeated calls reset again.
     */
    final void resetRewardedLoops() {
        if (!this.rewardedResetPending) {
            return;
        }
        if (this.rewardedAds == null || this.rewardedAds.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.rewardedAds.size(); i++) {
            this.rewardedAds.get(i).resetLoopCount();
        }
    }

    /**
     * Read on every call, so a change reported by AdSdkContext affects the next rebuild.
     */
    private boolean isPreloadEnabled() {
        return AdSdkContext.isPreloadEnabled();
    }

    /**
     * Interstitial twin of resetRewardedLoops, gated by interstitialResetPending.
     */
    final void resetInterstitialLoops() {
        if (!this.interstitialResetPending) {
            return;
        }
        if (this.interstitialAds == null || this.interstitialAds.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.interstitialAds.size(); i++) {
            this.interstitialAds.get(i).resetLoopCount();
        }
    }

    /**
     * Rebuilds the rewarded list from a list of maps, one map per source, by the same rules
     * updateRewardedAds applies to JSON; each map gives a name and optional limit and loop values
     * under keys produced by StringDecoder.
     */
    public void updateRewardedAdsFromList(List<Map<String, Object>> list) {
        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
        // A missing or malformed config falls back to a single default ad.
        try {
            if (list == null || list.size() <= 0) {
                this.rewardedAds.clear();
                RewardedAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
                sdkRewardedVideoAd.setListener(this.rewardedListener);
                this.rewardedAds.add(sdkRewardedVideoAd);
            } else {
                this.rewardedAds.clear();
                // Each entry adds exactly one source in input order, so the list ends as long as
                // the input even when an entry is broken.
                for (int i = 0; i < list.size(); i++) {
                    Map<String, Object> map = list.get(i);
                    String name = StringDecoder.decode(new byte[]{}, "");
                    // -1 is what remains when a field is absent or cannot be parsed.
                    int limit = -1;
                    int loopCount = -1;
                    try {
                        // The name value must be a String: another type throws ClassCastException
                        // and a null map throws NullPointerException, both caught below, leaving
                        // name at its decoded default and limit and loop count at -1. A missing
                        // key gives a null name.
                        name = (String) map.get(StringDecoder.decode(new byte[]{}, ""));
                        Object limitValue = map.get(StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String text = limitValue.toString();
                            try {
                                // Values go through their text form, so numbers and numeric
                                // strings both work: 5, "5" and "5.9" all give 5 because the cast
                                // truncates toward zero, "abc" throws and gives -1, and a value
                                // past int range is clamped to Integer.MAX_VALUE or MIN_VALUE by
                                // the cast.
                                limit = (int) Double.parseDouble(text);
                            } catch (Exception e) {
                                limit = -1;
                            }
                        }
                        Object loopValue = map.get(StringDecoder.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String text = loopValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(text);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + name + StringDecoder.decode(new byte[]{}, "") + limit + StringDecoder.decode(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                        // A failure while reading fields is only printed; the entry still yields a
                        // source built from the values assigned before the failure.
                        e.printStackTrace();
                    }
                    // Only a name equal to the second decoded string, and not the first, gets a
                    // Misc source; a match on the first string and every other name get an Sdk
                    // source, with the same limit, loop count and listener in each branch.
                    if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                        SdkRewardedVideoAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), name);
                        sdkRewardedVideoAd.setLimit(limit);
                        sdkRewardedVideoAd.setLoopCount(loopCount);
                        sdkRewardedVideoAd.setListener(this.rewardedListener);
                        this.rewardedAds.add(sdkRewardedVideoAd);
                    } else if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                        MiscRewardedVideoAd miscRewardedVideoAd = new MiscRewardedVideoAd(AdSdkContext.getContext(), name);
                        miscRewardedVideoAd.setLimit(limit);
                        miscRewardedVideoAd.setLoopCount(loopCount);
                        miscRewardedVideoAd.setListener(this.rewardedListener);
                        this.rewardedAds.add(miscRewardedVideoAd);
                    } else {
                        SdkRewardedVideoAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), name);
                        sdkRewardedVideoAd.setLimit(limit);
                        sdkRewardedVideoAd.setLoopCount(loopCount);
                        sdkRewardedVideoAd.setListener(this.rewardedListener);
                        this.rewardedAds.add(sdkRewardedVideoAd);
                    }
                }
            }
        } catch (Exception e) {
            // Reached when something outside the per-field try throws, such as a source
            // constructor or setter; the partly built list is discarded.
            this.rewardedAds.clear();
            RewardedAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            sdkRewardedVideoAd.setListener(this.rewardedListener);
            this.rewardedAds.add(sdkRewardedVideoAd);
        }
        // With preloading on, every source in the finished list, the fallback source included,
        // gets reset() once the list is complete.
        if (isPreloadEnabled() && this.rewardedAds != null && this.rewardedAds.size() > 0) {
            for (int i = 0; i < this.rewardedAds.size(); i++) {
                this.rewardedAds.get(i).reset();
            }
        }
    }

    /**
     * With a non-empty list the result is true if any source reports loaded, whatever its canShow
     * or limits, so it can be true while showInterstitialAd's walk skips every source and relies
     * on the fallback; the placement is only used when the list is empty.
     */
    public boolean hasInterstitialAd(String placement) {
        if (this.interstitialAds == null || this.interstitialAds.size() <= 0) {
            return InterstitialManager.getInstance().hasInterstitialAd(placement);
        }
        boolean loaded = false;
        for (int i = 0; i < this.interstitialAds.size(); i++) {
            if (this.interstitialAds.get(i).isLoaded()) {
                loaded = true;
            }
        }
        return loaded;
    }

    /**
     * Rewarded twin of hasInterstitialAd, deferring to RewardedVideoManager only when the list is
     * empty.
     */
    public boolean hasRewardedVideo(String placement) {
        if (this.rewardedAds == null || this.rewardedAds.size() <= 0) {
            return RewardedVideoManager.getInstance().hasRewardedVideo(placement);
        }
        boolean loaded = false;
        for (int i = 0; i < this.rewardedAds.size(); i++) {
            if (this.rewardedAds.get(i).isLoaded()) {
                loaded = true;
            }
        }
        return loaded;
    }

    /**
     * Replaces both lists with one default source each, built from a decoded name with no limit or
     * loop count set; unlike the update methods it never calls reset() and leaves both pending
     * flags as they were.
     */
    public void init() {
        this.rewardedAds.clear();
        RewardedAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        sdkRewardedVideoAd.setListener(this.rewardedListener);
        this.rewardedAds.add(sdkRewardedVideoAd);
        this.interstitialAds.clear();
        InterstitialAd sdkInterstitialAd = new SdkInterstitialAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        sdkInterstitialAd.setListener(this.interstitialListener);
        this.interstitialAds.add(sdkInterstitialAd);
    }

    /**
     * Returns the listener given to setRewardedCallback, or null if none was set.
     */
    public RewardListener getRewardedCallback() {
        return this.rewardedCallback;
    }

    /**
     * Interstitial counterpart of updateRewardedAds: the same parsing, the same Sdk or Misc choice
     * by name, the same default fallback and the same preload reset, applied to interstitialAds.
     */
    public void updateInterstitialAds(JSONArray array) {
        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
        // A missing or malformed config falls back to a single default ad.
        try {
            if (array == null || array.length() <= 0) {
                this.interstitialAds.clear();
                InterstitialAd sdkInterstitialAd = new SdkInterstitialAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
                sdkInterstitialAd.setListener(this.interstitialListener);
                this.interstitialAds.add(sdkInterstitialAd);
            } else {
                this.interstitialAds.clear();
                for (int i = 0; i < array.length(); i++) {
                    // optJSONObject gives null for an element that is not an object; the next opt
                    // call then throws inside the per-field try, and the element becomes a
                    // default-named source with limit and loop count -1.
                    JSONObject object = array.optJSONObject(i);
                    String name = StringDecoder.decode(new byte[]{}, "");
                    int limit = -1;
                    int loopCount = -1;
                    try {
                        name = (String) object.opt(StringDecoder.decode(new byte[]{}, ""));
                        Object limitValue = object.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String text = limitValue.toString();
                            try {
                                limit = (int) Double.parseDouble(text);
                            } catch (Exception e) {
                                limit = -1;
                            }
                        }
                        Object loopValue = object.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String text = loopValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(text);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, "") + name + StringDecoder.decode(new byte[]{}, "") + limit + StringDecoder.decode(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                        SdkInterstitialAd sdkInterstitialAd = new SdkInterstitialAd(AdSdkContext.getContext(), name);
                        sdkInterstitialAd.setLimit(limit);
                        sdkInterstitialAd.setLoopCount(loopCount);
                        sdkInterstitialAd.setListener(this.interstitialListener);
                        this.interstitialAds.add(sdkInterstitialAd);
                    } else if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                        MiscInterstitialAd miscInterstitialAd = new MiscInterstitialAd(AdSdkContext.getContext(), name);
                        miscInterstitialAd.setLimit(limit);
                        miscInterstitialAd.setLoopCount(loopCount);
                        miscInterstitialAd.setListener(this.interstitialListener);
                        this.interstitialAds.add(miscInterstitialAd);
                    } else {
                        SdkInterstitialAd sdkInterstitialAd = new SdkInterstitialAd(AdSdkContext.getContext(), name);
                        sdkInterstitialAd.setLimit(limit);
                        sdkInterstitialAd.setLoopCount(loopCount);
                        sdkInterstitialAd.setListener(this.interstitialListener);
                        this.interstitialAds.add(sdkInterstitialAd);
                    }
                }
            }
        } catch (Exception e) {
            this.interstitialAds.clear();
            InterstitialAd sdkInterstitialAd = new SdkInterstitialAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            sdkInterstitialAd.setListener(this.interstitialListener);
            this.interstitialAds.add(sdkInterstitialAd);
        }
        if (isPreloadEnabled() && this.interstitialAds != null && this.interstitialAds.size() > 0) {
            for (int i = 0; i < this.interstitialAds.size(); i++) {
                this.interstitialAds.get(i).reset();
            }
        }
    }

    /**
     * Returns the listener given to setInterstitialCallback, or null if none was set.
     */
    public InterstitialListener getInterstitialCallback() {
        return this.interstitialCallback;
    }

    /**
     * Rebuilds the rewarded list from a JSON array of objects; each element goes through the same
     * steps as one map in updateRewardedAdsFromList.
     */
    public void updateRewardedAds(JSONArray array) {
        Log.v(this.TAG, StringDecoder.decode(new byte[]{}, ""));
        // A missing or malformed config falls back to a single default ad.
        try {
            if (array == null || array.length() <= 0) {
                this.rewardedAds.clear();
                RewardedAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
                sdkRewardedVideoAd.setListener(this.rewardedListener);
                this.rewardedAds.add(sdkRewardedVideoAd);
            } else {
                this.rewardedAds.clear();
                for (int i = 0; i < array.length(); i++) {
                    // A non-object element is handled as in updateInterstitialAds: it becomes a
                    // default-named source with both numbers at -1.
                    JSONObject object = array.optJSONObject(i);
                    String name = StringDecoder.decode(new byte[]{}, "");
                    int limit = -1;
                    int loopCount = -1;
                    try {
                        name = (String) object.opt(StringDecoder.decode(new byte[]{}, ""));
                        Object limitValue = object.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String text = limitValue.toString();
                            try {
                                limit = (int) Double.parseDouble(text);
                            } catch (Exception e) {
                                limit = -1;
                            }
                        }
                        Object loopValue = object.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (loopValue != null) {
                            String text = loopValue.toString();
                            try {
                                loopCount = (int) Double.parseDouble(text);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }
                        Log.v(this.TAG, StringDecoder.decode(new byte[]{22, 5, 13, 10, 20}, "") + name + StringDecoder.decode(new byte[]{16, 80, 93, 95, 20}, "") + limit + StringDecoder.decode(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                        SdkRewardedVideoAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), name);
                        sdkRewardedVideoAd.setLimit(limit);
                        sdkRewardedVideoAd.setLoopCount(loopCount);
                        sdkRewardedVideoAd.setListener(this.rewardedListener);
                        this.rewardedAds.add(sdkRewardedVideoAd);
                    } else if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                        MiscRewardedVideoAd miscRewardedVideoAd = new MiscRewardedVideoAd(AdSdkContext.getContext(), name);
                        miscRewardedVideoAd.setLimit(limit);
                        miscRewardedVideoAd.setLoopCount(loopCount);
                        miscRewardedVideoAd.setListener(this.rewardedListener);
                        this.rewardedAds.add(miscRewardedVideoAd);
                    } else {
                        SdkRewardedVideoAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), name);
                        sdkRewardedVideoAd.setLimit(limit);
                        sdkRewardedVideoAd.setLoopCount(loopCount);
                        sdkRewardedVideoAd.setListener(this.rewardedListener);
                        this.rewardedAds.add(sdkRewardedVideoAd);
                    }
                }
            }
        } catch (Exception e) {
            this.rewardedAds.clear();
            RewardedAd sdkRewardedVideoAd = new SdkRewardedVideoAd(AdSdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            sdkRewardedVideoAd.setListener(this.rewardedListener);
            this.rewardedAds.add(sdkRewardedVideoAd);
        }
        if (isPreloadEnabled() && this.rewardedAds != null && this.rewardedAds.size() > 0) {
            for (int i = 0; i < this.rewardedAds.size(); i++) {
                this.rewardedAds.get(i).reset();
            }
        }
    }

    /**
     * Shows one interstitial for the placement, choosing by list order, then sets or clears the
     * loop reset. An empty list goes straight to InterstitialManager and leaves the pending flag
     * unchanged.
     */
    public void showInterstitialAd(String placement) {
        boolean shown = false;
        boolean resetLoops = false;
        if (this.interstitialAds == null || this.interstitialAds.size() <= 0) {
            InterstitialManager.getInstance().showInterstitialAd(placement);
            return;
        }
        int size = this.interstitialAds.size();
        // A single source ignores canShow and limits: it is shown only if loaded, and its loop
        // count is restarted either way.
        if (size == 1) {
            InterstitialAd interstitialAd = this.interstitialAds.get(0);
            if (interstitialAd.isLoaded()) {
                interstitialAd.showAd(placement);
                shown = true;
            }
            resetLoops = true;
        } else {
            // Example with sources A, B, C: if A cannot show and is limited, nothing is flagged
            // and B is tried; if B can show, B is shown and no reset happens. If no source can
            // show, C as the last one sets resetLoops, the fallback runs and every loop count
            // restarts.
            for (int i = 0; i < size; i++) {
                InterstitialAd interstitialAd = this.interstitialAds.get(i);
                if (interstitialAd.canShow()) {
                    // Showing the last source while it is near its limit means the whole list is
                    // about to be used up, so the loops restart after this show.
                    if (interstitialAd.isNearLimit() && i == size - 1) {
                        resetLoops = true;
                    }
                    interstitialAd.showAd(placement);
                    shown = true;
                    break;
                }
                // A skipped source that is not limited, or the last one, also triggers a reset; a
                // skipped limited source before the end does not.
                if (!interstitialAd.isLimited() || i == size - 1) {
                    resetLoops = true;
                }
            }
        }
        // Covers both a single unloaded source and a walk where no source could show.
        if (!shown) {
            showFallbackInterstitial(placement);
        }
        // The flag reflects only this call: cleared first and set again only when the loops are
        // restarted, which lets resetInterstitialLoops repeat that restart later.
        this.interstitialResetPending = false;
        if (resetLoops) {
            this.interstitialResetPending = true;
            for (int i = 0; i < this.interstitialAds.size(); i++) {
                this.interstitialAds.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Same priority, fallback and reset rules as showInterstitialAd, applied to rewarded sources
     * and RewardedVideoManager.
     */
    public void showRewardedVideo(String placement) {
        boolean shown = false;
        boolean resetLoops = false;
        if (this.rewardedAds == null || this.rewardedAds.size() <= 0) {
            RewardedVideoManager.getInstance().showRewardedVideo(placement);
            return;
        }
        int size = this.rewardedAds.size();
        // As with interstitials, one source is judged only by isLoaded and always has its loop
        // count restarted.
        if (size == 1) {
            RewardedAd rewardedAd = this.rewardedAds.get(0);
            if (rewardedAd.isLoaded()) {
                rewardedAd.showRewardedAd(placement);
                shown = true;
            }
            resetLoops = true;
        } else {
            for (int i = 0; i < size; i++) {
                RewardedAd rewardedAd = this.rewardedAds.get(i);
                if (rewardedAd.canShow()) {
                    if (rewardedAd.isNearLimit() && i == size - 1) {
                        resetLoops = true;
                    }
                    rewardedAd.showRewardedAd(placement);
                    shown = true;
                    break;
                }
                // A skipped unlimited source, or the last one, marks the loops for a restart even
                // if a later source is shown.
                if (!rewardedAd.isLimited() || i == size - 1) {
                    resetLoops = true;
                }
            }
        }
        if (!shown) {
            showFallbackRewardedVideo(placement);
        }
        // The flag describes only this call's outcome and is what resetRewardedLoops reads.
        this.rewardedResetPending = false;
        if (resetLoops) {
            this.rewardedResetPending = true;
            for (int i = 0; i < this.rewardedAds.size(); i++) {
                this.rewardedAds.get(i).resetLoopCount();
            }
        }
    }

    /**
     * Stores the outside rewarded listener, and null clears it; the sources keep using
     * rewardedListener.
     */
    public void setRewardedCallback(RewardListener rewardListener) {
        this.rewardedCallback = rewardListener;
    }

    /**
     * Stores the outside interstitial listener; the sources keep using interstitialListener.
     */
    public void setInterstitialCallback(InterstitialListener adListener) {
        this.interstitialCallback = adListener;
    }
}
