/*
 * Each test builds a fresh UnityPlayerActivity, runs the main looper and empties
 * UnityPlayer.MESSAGES, so only messages from the steps under test are counted. A test lists
 * products, queries their details through the activity, may queue a payment, then starts a flow
 * and reads what was sent with heard(). Every step is followed by idle(), since the answers only
 * arrive once the looper runs.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.elvivan.adsbridge.UnityPlayerActivity;
import static com.elvivan.adsbridge.StartExample.heard;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Billing jobs from Unity's acgf_* calls to the billing stand-in and back to Unity. The stand-in's account lives as
// long as the test run, so each test uses its own product ids. With the hidden strings "" at run time every product's
// details carry the type "", which the code reads as a subscription: paid purchases are acknowledged, not consumed.
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Kept besides the activity so a test can drive the lifecycle on to destroy.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        idle();
        UnityPlayer.MESSAGES.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks for details, runs the answer through, and takes what the query sent, so the next
     * heard() holds only the following step's messages.
     */
    private void query(String json) {
        activity.acgf_queryBillingProductDetails(json);
        idle();
        heard();
    }

    @Test
    public void setupConnectsTheClientUntilTheActivityIsDestroyed() {
        assertTrue(activity.acgf_isBillingInitSuccess());
        // The init check turns false once the activity is destroyed.
        controller.pause().stop().destroy();
        assertFalse(activity.acgf_isBillingInitSuccess());
    }

    @Test
    public void productDetailsAnswerOnlyForListedProducts() {
        // Arguments are id, price text, price in micros, currency and original price text; 990000
        // micros / 1000000 gives the 0.99 read below.
        BillingClient.listProduct("gems_100", "$0.99", 990000, "USD", "$1.99");
        query("{\"productIds\":[\"gems_100\",\"gems_unlisted\"]}");

        assertEquals("$0.99", activity.acgf_getBillingProductPrice("gems_100"));
        assertEquals("$1.99", activity.acgf_getBillingProductOriginalPrice("gems_100"));
        assertEquals("USD", activity.acgf_getBillingPriceCurrencyCode("gems_100"));
        assertEquals(0.99, activity.acgf_getBillingPriceAmount("gems_100"), 1e-9);
        // A product without details reads as an empty price and an amount of 0.0 rather than
        // failing.
        assertEquals("", activity.acgf_getBillingProductPrice("gems_unlisted"));
        assertEquals(0.0, activity.acgf_getBillingPriceAmount("gems_unlisted"), 0);
    }

    @Test
    public void unpaidPurchaseEndsCancelledAndUnknownProductStartsNoFlow() {
        BillingClient.listProduct("gems_200", "$1.99", 1990000, "USD", "$1.99");
        query("{\"productIds\":[\"gems_200\",\"gems_no_details\"]}");

        // No payment was queued, so the flow sends only the result code "1", with no purchase
        // after it.
        activity.acgf_launchBillingFlow("gems_200");
        idle();
        assertEquals(Arrays.asList("1"), heard());

        // This product was queried but never listed, so it has no details; even with a payment
        // queued, no flow starts and nothing is sent.
        BillingClient.payNextPurchase("gems_no_details");
        activity.acgf_launchBillingFlow("gems_no_details");
        idle();
        assertEquals(new ArrayList<String>(), heard());
    }

    @Test
    public void paidPurchaseSendsResultThenPurchaseToUnity() {
        BillingClient.listProduct("gems_300", "$2.99", 2990000, "USD", "$2.99");
        query("{\"productIds\":[\"gems_300\"]}");
        BillingClient.payNextPurchase("gems_300");

        activity.acgf_launchBillingFlow("gems_300");
        idle();
        List<String> heard = heard();
        assertEquals(2, heard.size());
        assertEquals("0", heard.get(0));
        assertTrue(heard.get(1), heard.get(1).contains(activity.getPackageName()));
    }

    @Test
    public void customPurchaseCarriesAccountAndProfileToTheSubscriptionJson() {
        BillingClient.listProduct("vip_week", "$4.99", 4990000, "EUR", "$4.99");
        // The id sits under "productType" here; the "0" below shows the flow still found its
        // details.
        query("{\"productType\":[\"vip_week\"]}");
        BillingClient.payNextPurchase("vip_week");

        activity.acgf_launchBillingFlowCustom("vip_week", "acc-7", "prof-7");
        idle();
        List<String> heard = heard();
        assertEquals("0", heard.get(0));
        String json = heard.get(1);
        // The account and profile ids passed to the custom flow come back inside the purchase JSON
        // along with the product id.
        assertTrue(json, json.contains("vip_week") && json.contains("acc-7") && json.contains("prof-7"));
    }

    @Test
    public void historySendsOwnedPurchasesToUnity() {
        query("{\"productType\":[\"vip_month\"]}");
        // The purchase is put straight into the account with no flow, so only the history query
        // can report it.
        Purchase owned = BillingClient.addPaidPurchase(activity, "vip_month");

        activity.acgf_queryBillingPurchaseHistory();
        idle();
        List<String> heard = heard();
        assertEquals("0", heard.get(0));
        // Any message may carry the order id; the test does not fix how many purchases the history
        // lists.
        assertTrue(heard.toString(), heard.stream().anyMatch(m -> m.contains(owned.getOrderId())));
    }
}
