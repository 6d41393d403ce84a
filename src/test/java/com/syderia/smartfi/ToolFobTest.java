package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.other.FileUtils;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewEditorSmartKeyPiaggio;
import com.syderia.smartfi.view.ViewInputKeyIdSmartKey;
import com.syderia.smartfi.view.ViewProgramFobPiaggio;
import com.syderia.smartfi.view.ViewSpecialSmartKey;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import device.DiagnosticTool;

/**
 * Key jobs from behind the activation checks: the Piaggio fob programming and smart-key editor, a
 * special SCU's immo codes, the TMAX fob popups (add, delete) and the review of saved key files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolFobTest extends ToolTest {

    @Before
    public void setUp() {
        tool.ecm = new DiagnosticTool.Ecm("PIAGGIO", "MIU").withKey(true, "A1B2C3D4E5F601").withKey(true, "0A0B0C0D0E0F10");
        Common.data_smk_piaggio = new JSONObject();
        Common.smart_key_jack_str = "";
        Common.smart_key_jack_id = "";
        Common.smart_key_id_input = "";
        Common.is_insert_key_id = false;
        Common.is_next_action = false;
    }

    /** Types code into the set dialog of a row and confirms it. */
    static void setCode(View row, String code) {
        ToolWriteTest.click(row, R.id.btnSet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtText)).setText(code);
        tap(dialog.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
    }

    static String code(RecyclerView list, int row) {
        return ToolMemoryTest.text(rowAt(list, row), R.id.edtContent);
    }

    // ---------------------------------------------------------------- Piaggio

    ViewProgramFobPiaggio openFobs() throws Exception {
        fromMenu("Piaggio smart key", "FOB program");
        ViewProgramFobPiaggio screen = activity.showViewHandle.viewProgramFobPiaggio;
        ToolWriteTest.click(screen, R.id.btnRead);
        return screen;
    }

    @Test
    public void piaggioFobCodeSetIsProgrammedAndReadBack() throws Exception {
        ViewProgramFobPiaggio screen = openFobs();
        assertEquals("B1 B2 B3 B4", code(ToolFilesTest.list(screen), 1));

        setCode(rowAt(ToolFilesTest.list(screen), 0), "C1C2C3C4");
        ToolWriteTest.click(screen, R.id.btnWrite);
        assertEquals("C1 C2 C3 C4 B1 B2 B3 B4", tool.ecm.fobs);

        ToolWriteTest.click(screen, R.id.btnRead);
        assertEquals("C1 C2 C3 C4", code(ToolFilesTest.list(screen), 0));
        assertEquals(Arrays.asList("PFOB", "PFOB", "PFOB"), tool.received.subList(2, 5));
        AppHost.screenshot(activity, "tool_piaggio_fob");
    }

    @Test
    public void piaggioImmobilizerRefusesAnIncompleteFobCode() throws Exception {
        ViewProgramFobPiaggio screen = openFobs();
        setCode(rowAt(ToolFilesTest.list(screen), 0), "C1C2");
        ToolWriteTest.click(screen, R.id.btnWrite);

        assertEquals("A1 A2 A3 A4 B1 B2 B3 B4", tool.ecm.fobs);
        assertEquals("The ECU did not take the request. Check its connection.", ToolWriteTest.popupText(activity));
    }

    @Test
    public void piaggioSmartKeyCodeIsWrittenAndReadBack() throws Exception {
        activity = linkedBehindGate();
        Common.hangXe = Constants.HangXe.PIAGGIO;
        Common.current_function = "SMART_KEY_2";
        Common.smart_key_jack_id = "226";
        // The smart-key function picked before the ECM was identified.
        Common.data_smk_piaggio = new JSONObject().put("name", "Piaggio smart key").put("function", "EPMK");
        activity.showViewHandle.showViewEditorSmartKeyPiaggio(new JSONObject().put("id", "226").put("type", "piaggio_miu"));
        ViewEditorSmartKeyPiaggio editor = activity.showViewHandle.viewEditorSmartKeyPiaggio;
        ToolWriteTest.click(editor, R.id.btnRead);
        assertEquals(6, ToolFilesTest.list(editor).getAdapter().getItemCount());
        assertEquals("11 22 33 44", code(ToolFilesTest.list(editor), 0));

        setCode(rowAt(ToolFilesTest.list(editor), 0), "C1C2C3C4");
        ToolWriteTest.click(editor, R.id.btnWrite);
        assertEquals("C1 C2 C3 C4", tool.ecm.piaggioKeys[0]);
        assertEquals(Common.getStringRs(activity, "write_eeprom_success"), ToolWriteTest.popupText(activity));
        popupOk();

        ToolWriteTest.click(editor, R.id.btnRead);
        assertEquals("C1 C2 C3 C4", code(ToolFilesTest.list(editor), 0));
        assertEquals(Arrays.asList("PKT", "PTX", "PRA", "PRB", "PRC", "PRD", "PRF", "PRG", "EPMK", "PKT"), tool.received.subList(2, 12));
        AppHost.screenshot(activity, "tool_piaggio_smart_key");
    }

    @Test
    public void piaggioSmartKeyEditorOpensFromTheMenuAndReadsTheKeys() throws Exception {
        tool.ecm.piaggioModel = "MIU4";
        fromMenu("Piaggio smart key", "Piaggio smart key editor");
        DeviceHost.run(2000);
        // The info screen reads the ECM with the Piaggio smart-key request; its OK opens the editor of the MIU jack.
        assertEquals(Arrays.asList("PKT", "PTX", "PRA", "PRB", "PRC", "PRD", "PRF", "PRG"), tool.received.subList(2, 10));
        tap(activity.showViewHandle.viewMotoInfo.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
        assertEquals("226", Common.smart_key_jack_id);

        ViewEditorSmartKeyPiaggio editor = activity.showViewHandle.viewEditorSmartKeyPiaggio;
        ToolWriteTest.click(editor, R.id.btnRead);
        assertTrue(code(ToolFilesTest.list(editor), 0).startsWith("11 22 33 44"));
        assertTrue(code(ToolFilesTest.list(editor), 1).startsWith("55 66 77 88"));

        // Read EEPROM repeats the read; Write EEPROM writes the rows back as Write does.
        tool.ecm.piaggioKeys[0] = "99 88 77 66";
        ToolWriteTest.click(editor, R.id.btnReadEeprom);
        assertTrue(code(ToolFilesTest.list(editor), 0).startsWith("99 88 77 66"));
        tool.ecm.piaggioKeys[0] = "11 22 33 44";
        ToolWriteTest.click(editor, R.id.btnWriteEeprom);
        assertEquals("99 88 77 66", tool.ecm.piaggioKeys[0]);
        assertEquals(Common.getStringRs(activity, "write_eeprom_success"), ToolWriteTest.popupText(activity));
    }

    @Test
    public void piaggioEcmWithAShortLastPageShowsNoRegisteredKey() throws Exception {
        // Without its model the ECM's last page (PRG) holds two bytes only, no key count.
        Common.key_registered = -1;
        fromMenu("Piaggio smart key", "Piaggio smart key editor");
        DeviceHost.run(2000);
        assertEquals(Arrays.asList("PKT", "PTX", "PRA", "PRB", "PRC", "PRD", "PRF", "PRG"), tool.received.subList(2, 10));
        assertEquals(0, Common.key_registered);
    }

    // ---------------------------------------------------------------- special smart key

    ViewSpecialSmartKey openSpecial() throws Exception {
        activity = linkedBehindGate();
        Common.current_function = "SMART_KEY";
        JSONObject data = new JSONObject().put("name", "Immo codes").put("function", "KIMM");
        activity.showViewHandle.showView(new ViewSpecialSmartKey(activity, data), data);
        DeviceHost.run(1000);
        return activity.showViewHandle.viewSpecialSmartKey;
    }

    @Test
    public void specialImmoCodeIsWrittenAndReadBack() throws Exception {
        ViewSpecialSmartKey screen = openSpecial();
        assertEquals("05 06 07 08", ToolMemoryTest.text(screen, R.id.edtImmoSecondary));

        ((TextView) screen.findViewById(R.id.edtImmoPrimary)).setText("0A 0B 0C 0D");
        ToolWriteTest.click(screen, R.id.btnOK);
        assertEquals("0A 0B 0C 0D 05 06 07 08", tool.ecm.specialCodes);
        assertEquals("0A 0B 0C 0D", ToolMemoryTest.text(screen, R.id.edtImmoPrimary));
        AppHost.screenshot(activity, "tool_special_smart_key");
    }

    @Test
    public void writeProtectedScuRefusesTheImmoCodes() throws Exception {
        tool.ecm.eepromLocked = true;
        ViewSpecialSmartKey screen = openSpecial();
        ((TextView) screen.findViewById(R.id.edtImmoPrimary)).setText("0A 0B 0C 0D");
        ToolWriteTest.click(screen, R.id.btnOK);

        assertEquals("01 02 03 04 05 06 07 08", tool.ecm.specialCodes);
        assertEquals("The unit did not take the request. Check its connection.", ToolWriteTest.popupText(activity));
    }

    // ---------------------------------------------------------------- TMAX (Yamaha jack scu_2_18)

    BluetoothNewFunctionActivity tmax() {
        activity = linkedBehindGate();
        Common.hangXe = Constants.HangXe.YAMAHA;
        Common.current_function = "SMART_KEY";
        Common.smart_key_jack_str = "scu_2_18";
        return activity;
    }

    @Test
    public void tmaxFobIsRegisteredAfterItsPopup() throws Exception {
        tool.ecm.keyId = "123456";
        tool.ecm.fobOn = "1122334455667F";
        tmax();
        JSONObject data = new JSONObject().put("name", "Add key").put("function", "KIDA").put("type", "add_new_key");
        activity.showViewHandle.showView(new ViewInputKeyIdSmartKey(activity, data), data);
        ViewInputKeyIdSmartKey entry = activity.showViewHandle.viewInputKeyIdSmartKey;
        ((TextView) entry.findViewById(R.id.edtContent)).setText("123456");
        ToolWriteTest.click(entry, R.id.btnOK);
        assertEquals(Common.getStringRs(activity, "on_fob_new_yamaha"), ToolWriteTest.popupText(activity));
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);

        assertEquals(3, tool.ecm.keys.size());
        assertEquals("1122334455667F", ToolMemoryTest.text(rowAt(ToolFilesTest.list(activity.showViewHandle.viewListKeyId), 2), R.id.tvCol2));
    }

    @Test
    public void tmaxKeyIsDeletedButNotItsFirstKey() throws Exception {
        tmax();
        activity.showViewHandle.showViewListKeyId(activity, new JSONObject().put("name", "Key ids").put("function", "KIDL").put("type", "remove_key_id"));
        DeviceHost.run(1000);
        ToolWriteTest.click(ToolWriteTest.row(activity, 0), R.id.frRoot);
        assertEquals(Common.getStringRs(activity, "toast_select_keyid_2"), ToolMemoryTest.text(ShadowToast.getLatestToast().getView(), R.id.tvContent));

        ToolWriteTest.click(ToolWriteTest.row(activity, 1), R.id.frRoot);
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        assertEquals(1, tool.ecm.keys.get(0)[0]);
        assertEquals(0xFF, tool.ecm.keys.get(1)[0]);
        assertEquals("... ...", ToolMemoryTest.text(ToolWriteTest.row(activity, 1), R.id.tvCol2));
    }

    // ---------------------------------------------------------------- saved key files

    @Test
    public void savedKeyFileIsReviewedAndDeleted() throws Exception {
        tmax();
        File dir = new File(FileUtils.getAppDataDir(activity));
        File saved = new File(dir, "save_all_key_yamaha_1.log");
        Files.write(saved.toPath(), "[{\"title\":\"Key 1\",\"keyid\":\"A1B2C3\",\"type\":\"keyid\"}]".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "save_all_key_honda_1.log").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        JSONObject data = new JSONObject().put("name", "Add key").put("function", "KIDA").put("type", "add_new_key");
        activity.showViewHandle.showView(new ViewInputKeyIdSmartKey(activity, data), data);
        ToolWriteTest.click(activity.showViewHandle.viewInputKeyIdSmartKey, R.id.tvViewReadKey);

        View review = activity.showViewHandle.viewReviewKeyId;
        RecyclerView files = ToolFilesTest.list(review);
        assertEquals(1, files.getAdapter().getItemCount());
        assertTrue(ToolMemoryTest.text(rowAt(files, 0), R.id.tvCol1).startsWith("save_all_key_yamaha_1 ("));
        AppHost.screenshot(activity, "tool_review_key_files");

        ToolWriteTest.click(rowAt(files, 0), R.id.btnAction1);
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        assertFalse(saved.exists());
        assertEquals(View.VISIBLE, review.findViewById(R.id.tvEmptyData).getVisibility());
    }

    @Test
    public void keyIdHistoryListsNewestFirstAndDeletesThePickedEntry() throws Exception {
        tmax();
        // Key ids entered on 15/03/2023 and on 02/01/2024.
        File log = new File(FileUtils.getAppDataDir(activity), "yamaha__save_input_keyid.log");
        Files.write(log.toPath(), "[{\"title\":\"111111\",\"date_time\":1678838400000},{\"title\":\"222222\",\"date_time\":1704153600000}]".getBytes(StandardCharsets.UTF_8));
        JSONObject data = new JSONObject().put("name", "Add key").put("function", "KIDA").put("type", "add_new_key");
        activity.showViewHandle.showView(new ViewInputKeyIdSmartKey(activity, data), data);
        ToolWriteTest.click(activity.showViewHandle.viewInputKeyIdSmartKey, R.id.tvText3);

        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.lstView);
        assertTrue(texts(rowAt(history, 0)), texts(rowAt(history, 0)).startsWith("222222|"));
        tap(rowAt(history, 0).findViewById(R.id.flIconDelete));
        DeviceHost.run(500);
        org.json.JSONArray left = new org.json.JSONArray(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, left.length());
        assertEquals("111111", left.getJSONObject(0).getString("title"));
    }
}
