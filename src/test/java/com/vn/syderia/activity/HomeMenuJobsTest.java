package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.AppServer;

/** Screens opened from the home menu (its categories come from the server's home_category). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeMenuJobsTest {
    AppServer server;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
        Common.showAds = true;
        home = (HomeActivity) MediaSession.follow(AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)), 500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Activity open(String function, String name, String website) throws Exception {
        home.openHomeMenuActivity(new JSONObject().put("function", function).put("name", name).put("website", website));
        return MediaSession.follow(home, 1500);
    }

    @Test
    public void distributorsAreListed() throws Exception {
        Activity shown = Walk.on(DistributorActivity.class, open("DISTRIBUTOR", "Distributors", ""));
        String text = MediaSession.texts(shown.findViewById(R.id.lstView));
        assertTrue(text, text.contains("North Parts Co.") && text.contains("88 Nguyen Hue, HCMC"));
        AppHost.screenshot(shown, "distributors");
    }

    @Test
    public void servicesAreListed() throws Exception {
        Activity shown = Walk.on(ServiceActivity.class, open("SERVICE", "Services", ""));
        String text = MediaSession.texts(shown.findViewById(R.id.lnContent));
        assertTrue(text, text.contains("ECM repair") && text.contains("Bench repair of damaged ECMs."));
        AppHost.screenshot(shown, "services");
    }

    @Test
    public void trainingIsListed() throws Exception {
        Activity shown = Walk.on(EducationActivity.class, open("EDUCATION", "Training", ""));
        String text = MediaSession.texts(shown.findViewById(R.id.lnContent));
        assertTrue(text, text.contains("Fuel injection class"));
        AppHost.screenshot(shown, "education");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")   // a phone on which Home shows its categories
    public void trainingAndServiceRowsOpenTheirPages() throws Exception {
        String[][] jobs = {{"Training", "Fuel injection class", "/chitiet-lop/fuel-injection-class?language=uk", "Injectors, pumps"},
                {"Services", "ECM repair", "/dv/ecm-repair?language=uk", "quote before repair"}};
        for (String[] job : jobs) {
            Activity list = Walk.category(home, job[0]);
            AppHost.tap(((ViewGroup) list.findViewById(R.id.lnContent)).getChildAt(0).findViewById(R.id.frRoot));
            Activity details = MediaSession.follow(list, 500);
            assertEquals(job[1], ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
            WebView web = details.findViewById(R.id.webView);
            assertEquals(server.baseUrl() + job[2], shadowOf(web).getLastLoadedUrl());
            // Robolectric's WebView loads nothing: the test reads the page the server gives, then ends the load
            String url = shadowOf(web).getLastLoadedUrl(), page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains(job[3]));
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner.isShowing());
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            MediaSession.follow(details, 800);
            assertFalse(spinner.isShowing());
        }
    }

    @Test
    public void otherEntryOpensItsWebsite() throws Exception {
        Activity shown = Walk.on(ViewWebActivity.class, open("PARTNER", "Partner", "https://www.example.com/partner"));
        assertEquals("https://www.example.com/partner", shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl());
        AppHost.screenshot(shown, "view_web");
    }

    @Test
    public void entryWithoutWebsiteOnlySaysComingSoon() throws Exception {
        Activity shown = open("PARTNER", "Partner", " ");
        assertTrue(shown instanceof HomeActivity);
        assertEquals(Common.getStringRs(home, R.string.comming_soon_message),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void removeAdsCodeIsRefusedAndAdsStay() throws Exception {
        open("REMOVE_ADS", "Remove ads", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtActiveCode)).setText("abc-123");
        AppHost.tap(dialog.findViewById(R.id.btnActive));
        MediaSession.follow(home, 1500);
        String text = MediaSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("The licence server refused this request."));
        assertTrue(Common.showAds);
    }

    @Test
    public void purchaseAndRestoreFindNothingPaid() throws Exception {
        for (int button : new int[]{R.id.btnYearly, R.id.btnRestore}) {
            open("REMOVE_ADS", "Remove ads", "");
            AppHost.tap(ShadowDialog.getLatestDialog().findViewById(button));
            MediaSession.follow(home, 1500);
        }
        assertTrue(Common.showAds);
        assertEquals("0", new JSONObject(com.pelsavik.utility.SharedPreference.get(home, Common.Keys.USER_DATA, "")).getString("remove_ads"));
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void paidRestoreIsCheckedByTheServerWhichRefusesIt() throws Exception {
        PaidBilling.acknowledged.clear();
        open("REMOVE_ADS", "Remove ads", "");
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnRestore));
        String done = Common.getStringRs(home, R.string.update_success_title);
        com.vn.syderia.SignedIn.until(home, a -> MediaSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(done));
        AppHost.screenshot(home, "remove_ads_paid_restore");
        assertEquals(1, server.purchaseChecks().size());
        JsonObject sent = server.purchaseChecks().get(0);
        assertEquals(PaidBilling.TOKEN + " remove_ads_sub yes", sent.get("purchaseToken").getAsString() + " "
                + sent.get("productId").getAsString() + " " + sent.get("isRestorePurchase").getAsString());
        assertTrue(PaidBilling.acknowledged.isEmpty());
        assertTrue(Common.showAds);
        assertEquals("0", new JSONObject(com.pelsavik.utility.SharedPreference.get(home, Common.Keys.USER_DATA, "")).getString("remove_ads"));
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void subscriptionRecheckAtStartIsRefusedByTheServer() throws Exception {
        PaidBilling.acknowledged.clear();
        // the server's setting, in the object that HomeActivity reads, turned on
        server.userConfig().getAsJsonObject("check_subscriptions").addProperty("check_subscriptions", "yes");
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
        home = (HomeActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        com.vn.syderia.SignedIn.until(home, a -> !server.purchaseChecks().isEmpty());
        assertEquals(1, server.purchaseChecks().size());
        JsonObject sent = server.purchaseChecks().get(0);
        assertEquals("GPA.3300-0001 yes", sent.get("orderId").getAsString() + " " + sent.get("isRestorePurchase").getAsString());
        MediaSession.follow(home, 500);
        assertTrue(PaidBilling.acknowledged.isEmpty());
        assertTrue(Common.showAds);
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void paidPurchaseIsCheckedByTheServerWhichRefusesIt() throws Exception {
        PaidBilling.acknowledged.clear();
        open("REMOVE_ADS", "Remove ads", "");
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYearly));
        com.vn.syderia.SignedIn.until(home, a -> MediaSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The licence server refused this request."));
        JsonObject sent = server.purchaseChecks().get(0);
        assertEquals("1 GPA.3300-0002 no", server.purchaseChecks().size() + " " + sent.get("orderId").getAsString()
                + " " + sent.get("isRestorePurchase").getAsString());
        assertTrue(PaidBilling.acknowledged.isEmpty());
        assertTrue(Common.showAds);
    }
}
