package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.view.ViewSmartToolSubFunction;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.view.ViewDocumentNew;
import com.vn.syderia.view.ViewListContent;
import com.vn.syderia.view.ViewPDFReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The documents and the guide book of the tool's function menu, behind the refused activation: the
 * markets, makers and vehicle categories of the sign-in's list_motorcycle_new_data, then the server's
 * manuals of a vehicle; the guide book's chapters from the function categories.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolDocumentsTest extends ToolTest {

    /** The function menu after sign-in, with the new motorcycle data stored as LoginActivity stores it. */
    void menu() throws Exception {
        storeDiagnoseData();
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.LIST_MOTO_NEW_DATA, ToolSession.read("motorcycle_new_data.json"));
        SharedPreferenceSecure.set(RuntimeEnvironment.getApplication(), Common.Keys.SMART_TOOL_FUNCTION_CATEGORY,
                JsonParser.parseString(ToolSession.read("app_data.json")).getAsJsonObject().get("smart_tool_function_category").toString());
        activity = linkedBehindGate();
        activity.showViewHandle.showMainView();
        DeviceHost.run(300);
    }

    String rows() {
        return rowsText(activity.showViewHandle.currentView().findViewById(R.id.lstView));
    }

    /** Taps the card of the menu's function (its info button only describes it). */
    void open(String function) throws Exception {
        RecyclerView functions = activity.showViewHandle.viewMenuFunction.findViewById(R.id.lstView);
        assertTrue(until(() -> rowWith(functions, function) != null));
        assertTrue(activity.showViewHandle.listSubview.contains(activity.showViewHandle.viewMenuFunction));
        tap(rowWith(functions, function).findViewById(R.id.cardView));
        DeviceHost.run(1500);
    }

    @Test
    public void theGuideBooksChaptersOpenTheirPages() throws Exception {
        menu();
        open("Guide book");
        assertTrue(rows(), until(() -> rows().contains("Connecting the tool|") && rows().contains("Reading error codes|")));
        AppHost.screenshot(activity, "tool_guide_book");
        // A chapter (a category item, with no view key) lists its own pages.
        tap("Connecting the tool");
        assertTrue(rows(), until(() -> rows().contains("The diagnostic socket|")));
        assertEquals("Connecting the tool", activity.getTitleText());
        AppHost.screenshot(activity, "tool_guide_book_chapter");
    }

    @Test
    public void theMenusAccountShowsTheSignedInUser() throws Exception {
        menu();
        open("Account");
        assertTrue(activity.showViewHandle.currentView() instanceof ViewSmartToolSubFunction);
        View account = activity.showViewHandle.currentView();
        assertEquals("Anna Tran", ((TextView) account.findViewById(R.id.edtFullname)).getText().toString());
        assertEquals("+84901112233", ((TextView) account.findViewById(R.id.edtPhoneNumberAccount)).getText().toString());
        assertEquals("anna@example.com", ((TextView) account.findViewById(R.id.edtEmail)).getText().toString());
        assertTrue(account.findViewById(R.id.edtEmail).isShown());
        AppHost.screenshot(activity, "tool_account");
    }

    @Test
    public void theAccountsAppInfoShowsTheAppsNote() throws Exception {
        SharedPreferenceSecure.set(RuntimeEnvironment.getApplication(), Common.Keys.ALLMOTO_CONFIG, server.userConfig().toString());
        menu();
        open("Account");
        ToolWriteTest.click(activity.showViewHandle.currentView(), R.id.btnAppInfo);
        assertEquals("Tool screens open faster.", ToolWriteTest.popupText(activity));
    }

    @Test
    public void theMenusDocumentsLeadToAVehiclesManual() throws Exception {
        menu();
        open("Documents");
        assertTrue(until(() -> activity.showViewHandle.currentView() instanceof ViewDocumentNew && rows().contains("Vietnam")));
        AppHost.screenshot(activity, "tool_documents_markets");
        tap("Vietnam");
        assertTrue(until(() -> rows().contains("Honda")));
        // Makers outside the market's hang_xe_ids (Suzuki) are not offered.
        assertFalse(rows(), rows().contains("Suzuki"));
        tap("Honda");
        // Only categories with a vehicle that has documents: the Wave's underbones have none.
        assertTrue(until(() -> rows().contains("Scooter")));
        assertFalse(rows(), rows().contains("Underbone"));
        AppHost.screenshot(activity, "tool_documents_categories");
        tap("Scooter");
        // One vehicle in the category: its manuals come from the server at once.
        assertTrue(until(() -> activity.showViewHandle.currentView() instanceof ViewListContent && rows().contains("Air Blade 125 service manual")));
        AppHost.screenshot(activity, "tool_documents_manuals");
        tap("Air Blade 125 service manual");
        assertTrue(until(() -> activity.showViewHandle.currentView() instanceof ViewPDFReader));
        assertEquals("Air Blade 125 service manual", activity.getTitleText());
        AppHost.screenshot(activity, "tool_documents_pdf");
    }
}
