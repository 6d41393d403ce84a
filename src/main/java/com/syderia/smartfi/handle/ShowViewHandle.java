/*
 * Keeps the stack of full-screen views shown inside the Bluetooth function activity and opens,
 * closes and refreshes them. Each show method sets the toolbar title, builds one screen and pushes
 * it through addView, which either adds it to the content frame with an entry animation or wraps
 * it in a fragment; most then store the screen in a typed field so other code can reach the live
 * instance. listSubview is the shared stack: its last element is the screen on top,
 * removeLastChildView pops it after running the screen's cleanup, and backToMainView strips
 * everything except the device list and the function menu. screenChange re-derives the side panel
 * and logo visibility from the stack, the device type and the orientation, while showMainView
 * returns to the menu and reports the connected tool's activation to the server.
 */
package com.syderia.smartfi.handle;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.DialogUtils;
import com.syderia.smartfi.fragment.FragmentContent;
import com.syderia.smartfi.service.Network;
import com.syderia.smartfi.view.View3PhaseTestEcm;
import com.syderia.smartfi.view.ViewActiveChecking;
import com.syderia.smartfi.view.ViewActiveCheckingDetails;
import com.syderia.smartfi.view.ViewActiveCheckingDetails2;
import com.syderia.smartfi.view.ViewActiveCheckingLED;
import com.syderia.smartfi.view.ViewAdjustCoValueInfo;
import com.syderia.smartfi.view.ViewAdvanceGuide;
import com.syderia.smartfi.view.ViewBackupRestore;
import com.syderia.smartfi.view.ViewCanTestEcm;
import com.syderia.smartfi.view.ViewCheckForNewUpdate;
import com.syderia.smartfi.view.ViewCustomRemapCellNew;
import com.syderia.smartfi.view.ViewDiagnoseAdvance;
import com.syderia.smartfi.view.ViewDiagnoseSmart;
import com.syderia.smartfi.view.ViewEditorODO2;
import com.syderia.smartfi.view.ViewEditorResetEcm;
import com.syderia.smartfi.view.ViewEditorSmartKeyPiaggio;
import com.syderia.smartfi.view.ViewErrorCodeTestEcm;
import com.syderia.smartfi.view.ViewEvapTestEcm;
import com.syderia.smartfi.view.ViewExairTestEcm;
import com.syderia.smartfi.view.ViewFanTestEcm;
import com.syderia.smartfi.view.ViewGraph;
import com.syderia.smartfi.view.ViewGraphCustom;
import com.syderia.smartfi.view.ViewGuide;
import com.syderia.smartfi.view.ViewGuideConnect;
import com.syderia.smartfi.view.ViewHeaterTestEcm;
import com.syderia.smartfi.view.ViewHexFile;
import com.syderia.smartfi.view.ViewIdlingTestEcm;
import com.syderia.smartfi.view.ViewInOutVcc;
import com.syderia.smartfi.view.ViewInputEcmIdSmartKey;
import com.syderia.smartfi.view.ViewInputKeyIdSmartKey;
import com.syderia.smartfi.view.ViewLedTestEcm;
import com.syderia.smartfi.view.ViewListDeviceBTLE;
import com.syderia.smartfi.view.ViewListDynamic;
import com.syderia.smartfi.view.ViewListKeyId;
import com.syderia.smartfi.view.ViewListSettingsLanguage;
import com.syderia.smartfi.view.ViewListSmartToolFunction;
import com.syderia.smartfi.view.ViewMeasureGauge;
import com.syderia.smartfi.view.ViewMeasureGraph;
import com.syderia.smartfi.view.ViewMeasureGraph3OSC;
import com.syderia.smartfi.view.ViewMenuLeft;
import com.syderia.smartfi.view.ViewMobinTestEcm;
import com.syderia.smartfi.view.ViewModifyOdoR5F;
import com.syderia.smartfi.view.ViewMonitorCKP;
import com.syderia.smartfi.view.ViewMonitorIACV;
import com.syderia.smartfi.view.ViewMonitorSensorAnalog;
import com.syderia.smartfi.view.ViewMonitorVSS;
import com.syderia.smartfi.view.ViewMotoInfo;
import com.syderia.smartfi.view.ViewPcvTestEcm;
import com.syderia.smartfi.view.ViewPowerTestEcm;
import com.syderia.smartfi.view.ViewProgramFobPiaggio;
import com.syderia.smartfi.view.ViewReadEngineData;
import com.syderia.smartfi.view.ViewReadEngineRecordData;
import com.syderia.smartfi.view.ViewReadErrorCode;
import com.syderia.smartfi.view.ViewRemapCustom;
import com.syderia.smartfi.view.ViewRemappingFiles;
import com.syderia.smartfi.view.ViewRemappingFilesPro;
import com.syderia.smartfi.view.ViewResetODO;
import com.syderia.smartfi.view.ViewReviewKeyId;
import com.syderia.smartfi.view.ViewSelectEngineData;
import com.syderia.smartfi.view.ViewSensorTestEcm;
import com.syderia.smartfi.view.ViewSimulateSensor;
import com.syderia.smartfi.view.ViewSmartFiAccount;
import com.syderia.smartfi.view.ViewSmartKeyEditor;
import com.syderia.smartfi.view.ViewSmartToolSubFunction;
import com.syderia.smartfi.view.ViewSmartkeyTestScu;
import com.syderia.smartfi.view.ViewSolvTestEcm;
import com.syderia.smartfi.view.ViewSpecialSmartKey;
import com.syderia.smartfi.view.ViewStartTestEcm;
import com.syderia.smartfi.view.ViewSynchronizedTest;
import com.syderia.smartfi.view.ViewUartTest;
import com.syderia.smartfi.view.ViewVssTestEcm;
import com.syderia.smartfi.view.ViewVvaTestEcm;
import com.syderia.smartfi.view.ViewWriteKeyId;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;
import com.vn.syderia.view.ViewDocumentNew;
import com.vn.syderia.view.ViewImageView2;
import com.vn.syderia.view.ViewListContent;
import com.vn.syderia.view.ViewListMotorcycle;
import com.vn.syderia.view.ViewListSearch;
import com.vn.syderia.view.ViewPDFReader;
import com.vn.syderia.view.ViewSearchConnect;
import com.vn.syderia.view.ViewSearchConnectNew;
import com.vn.syderia.view.ViewSearchConnectV2;
import com.vn.syderia.view.ViewSearchError;
import com.vn.syderia.view.ViewSearchError2;
import com.vn.syderia.view.ViewSearchFunction;
import com.vn.syderia.view.ViewSearchNew;
import com.vn.syderia.view.ViewVipNew2;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends ContextWrapper over the context it is built with, so the handler itself can be passed
 * where a Context is expected. Every screen built here is constructed with the stored context
 * field, not with this wrapper.
 */
public class ShowViewHandle extends ContextWrapper {

    /**
     * The same object handed to the superclass; used for resources, preferences, tablet and
     * orientation checks, and as the parent context of each screen created here.
     */
    Context context;
    /**
     * Navigation stack of the screens pushed through addView: index 0 is the bottom and the last
     * element is the top. Pushes happen only in addView; pops happen in removeLastChildView,
     * removeBeforeLastChildView, clearViewAdvanceGuide and backToMainView. The device list built
     * in initSubView is added to the content frame directly and is not pushed here.
     */
    public ArrayList<View> listSubview = new ArrayList<>();

    /**
     * Set only when the base context is a BluetoothNewFunctionActivity. Nearly every method
     * dereferences it, so with any other context initSubView bails out and the other methods
     * cannot run.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * Frames owned by the activity and copied once in the constructor: viewContent hosts the
     * stacked screens, while viewLeft and viewLogo are the side panel and logo whose visibility
     * screenChange and backToMainView control.
     */
    FrameLayout viewContent, viewLeft, viewLogo;
    /**
     * Device picker added once in initSubView; choosing a device is forwarded to the activity, and
     * addView hides this list whenever another screen is pushed.
     */
    public ViewListDeviceBTLE viewListDeviceBTLE;
    /**
     * Function menu, created on the first initViewListSmartToolFunction call and then reused;
     * backToMainView leaves it in the stack instead of removing it.
     */
    public ViewListSmartToolFunction viewMenuFunction;
    /**
     * Created only on tablets, where it starts hidden inside viewLeft; showMainView reloads its
     * data.
     */
    public ViewMenuLeft viewMenuLeft;
    /**
     * Each typed field from here on points at the live instance of one screen so other code can
     * reach it. The matching show method assigns it, and removeLastChildView (and for many,
     * backToMainView) clears it when that screen leaves the stack.
     */
    public ViewReadEngineData viewReadEngineData;
    public ViewGraph viewGraph;
    public ViewGraphCustom viewGraphCustom;
    public ViewMeasureGraph viewMeasureGraph;
    public ViewMeasureGraph3OSC viewMeasureGraph3OSC;
    public ViewMeasureGauge viewMeasureGauge;
    public ViewAdjustCoValueInfo viewAdjustCoValueInfo;
    public ViewReadErrorCode viewReadErrorCode;
    public ViewActiveChecking viewActiveChecking;
    public ViewActiveCheckingDetails viewActiveCheckingDetails;
    public ViewActiveCheckingLED viewActiveCheckingLED;
    public ViewActiveCheckingDetails2 viewActiveCheckingDetails2;
    public ViewMotoInfo viewMotoInfo;
    public ViewRemappingFiles viewRemappingFiles;
    public ViewReadEngineRecordData viewReadEngineRecordData;
    public ViewSmartToolSubFunction viewSmartToolSubFunction;
    public ViewDiagnoseAdvance viewDiagnoseAdvance;
    public ViewDiagnoseSmart viewDiagnoseSmart;
    public ViewSensorTestEcm viewSensorTestEcm;
    public ViewHexFile viewHexFile;
    public ViewPowerTestEcm viewPowerTestEcm;
    public ViewResetODO viewResetODO;
    public ViewInputKeyIdSmartKey viewInputKeyIdSmartKey;
    public ViewInputEcmIdSmartKey viewInputEcmIdSmartKey;
    public ViewListKeyId viewListKeyId;
    public ViewWriteKeyId viewWriteKeyId;
    public ViewRemapCustom viewRemapCustom;
    public ViewCustomRemapCellNew viewRemapCustomNew;
    public ViewSpecialSmartKey viewSpecialSmartKey;
    public ViewReviewKeyId viewReviewKeyId;
    public ViewRemappingFilesPro viewRemappingFilesPro;
    public ViewModifyOdoR5F viewModifyOdoR5F;
    public ViewEditorODO2 viewEditorODO2;
    public ViewListSettingsLanguage viewListSettingsLanguage;
    public ViewGuide viewGuide;
    public ViewGuideConnect viewGuideConnect;
    public ViewSmartKeyEditor viewSmartKeyEditor;
    public ViewBackupRestore viewBackupRestore;
    public ViewMonitorCKP viewMonitorCKP;
    public ViewMonitorIACV viewMonitorIACV;
    public ViewMonitorVSS viewMonitorVSS;
    public ViewMonitorSensorAnalog viewMonitorSensorAnalog;
    public ViewSimulateSensor viewSimulateSensor;
    public ViewInOutVcc viewInOutVcc;
    public ViewCheckForNewUpdate viewCheckForNewUpdate;
    public ViewStartTestEcm viewStartTestEcm;
    public ViewSmartkeyTestScu viewSmartkeyTestScu;
    public ViewMobinTestEcm viewMobinTestEcm;
    public View3PhaseTestEcm view3PhaseTestEcm;
    public ViewFanTestEcm viewFanTestEcm;
    public ViewSolvTestEcm viewSolvTestEcm;
    public ViewEvapTestEcm viewEvapTestEcm;
    public ViewPcvTestEcm viewPcvTestEcm;
    public ViewExairTestEcm viewExairTestEcm;
    public ViewIdlingTestEcm viewIdlingTestEcm;
    public ViewUartTest viewUartTest;
    public ViewSynchronizedTest viewSynchronizedTest;
    public ViewVssTestEcm viewVssTestEcm;
    public ViewHeaterTestEcm viewHeaterTestEcm;
    public ViewLedTestEcm viewLedTestEcm;
    public ViewErrorCodeTestEcm viewErrorCodeTestEcm;
    public ViewCanTestEcm viewCanTestEcm;
    public ViewVvaTestEcm viewVvaTestEcm;
    /**
     * List screens kept by initViewListDynamic(type, object), one per list type. viewListHangXe is
     * written by both the MENU_CONNECTION and LIST_HANG_XE cases, so it holds whichever of the two
     * was opened last.
     */
    public ViewListDynamic viewListActiveCheckingCategory, viewListHangXe, viewListConnection, viewListConnectionHonda, viewListSyncConnection, viewListSystem, viewListRecordFile, viewListDiagnoseFunction, viewListDiagnoseSpecialFunction;
    public ViewListContent viewListContent;
    public ViewPDFReader viewPDFReader;
    public ViewImageView2 viewImageView;
    public ViewSearchError viewSearchError;
    public ViewSearchError2 viewSearchError2;
    public ViewEditorSmartKeyPiaggio viewEditorSmartKeyPiaggio;
    public ViewProgramFobPiaggio viewProgramFobPiaggio;
    public ViewSelectEngineData viewSelectEngineData;
    public ViewEditorResetEcm viewEditorResetEcm;

    /**
     * Tracked so screenChange can call screenCheck on it; removeLastChildView only drops the
     * reference and runs no cleanup for it.
     */
    public ViewDocumentNew viewDocument;

    public ViewVipNew2 viewDocumentVip;

    public ViewListMotorcycle viewListMotorcycle;

    public ViewSearchNew viewDocumentSearch;

    public ViewSmartFiAccount viewSmartFiAccount;

    public ViewListSearch viewListSearch;

    /**
     * Wires the handler to the activity's frames and builds the session-long screens. The three
     * frames are read from the activity only here, so later replacement of those activity fields
     * is not seen.
     */
    public ShowViewHandle(Context base) {
        super(base);
        this.context = base;
        // With any other kind of context, activity and the three frames stay null.
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) base;
            viewContent = activity.viewContent;
            viewLeft = activity.viewLeft;
            viewLogo = activity.viewLogo;
        }

        // Called unconditionally; initSubView checks the activity itself and only logs when it is
        // missing.
        initSubView();
    }

    /**
     * Reloads the data-driven list screens, then decides whether the side panel and logo show. The
     * rules are tested in order: empty stack, a stack holding only the visible function menu, then
     * tablet in landscape. Example: a tablet in landscape with [menu, error codes] shows both; the
     * same stack on a phone hides both.
     */
    public void screenChange() {
        // viewListDeviceBTLE is created in initSubView just before the first call to this method.
        viewListDeviceBTLE.refreshAdapter();
        if (viewMenuFunction != null) {
            viewMenuFunction.getData();
        }
        // Walks from the top down and calls getData on every smartfi ViewListDynamic in the stack,
        // including those hidden beneath the top screen.
        if (!listSubview.isEmpty()) {
            for (int i = listSubview.size() - 1; i >= 0; i--) {
                View view = listSubview.get(i);
                if (view instanceof ViewListDynamic) {
                    ViewListDynamic listDynamic = (ViewListDynamic) view;
                    listDynamic.getData();
                }

            }
        }

        // With nothing stacked the panels are hidden and the method returns early, so the document
        // screens below are not re-checked.
        if (listSubview.isEmpty()) {
            viewLeft.setVisibility(View.GONE);
            viewLogo.setVisibility(View.GONE);
            return;
        } else {
            // A stack holding only the visible function menu counts as the main screen: panels
            // stay hidden and the method returns before the document checks.
            if (listSubview.size() == 1 && viewMenuFunction != null && viewMenuFunction.getVisibility() == View.VISIBLE) {
                viewLeft.setVisibility(View.GONE);
                viewLogo.setVisibility(View.GONE);
                return;
            } else {
                // Otherwise only a tablet in landscape shows the side panel and logo; portrait
                // tablets and every phone hide them.
                if (Utils.isTablet(context)) {
                    viewLeft.setVisibility(Utils.isLandscape(context) ? View.VISIBLE : View.GONE);
                    viewLogo.setVisibility(Utils.isLandscape(context) ? View.VISIBLE : View.GONE);
                } else {
                    viewLeft.setVisibility(View.GONE);
                    viewLogo.setVisibility(View.GONE);
                }
            }
        }

        // Each document-style screen still referenced re-checks its own layout; this part runs
        // only when neither early return above fired.
        if (viewDocument != null) {
            viewDocument.screenCheck();
        }

        if (viewDocumentVip != null) {
            viewDocumentVip.screenCheck();
        }

        if (viewDocumentSearch != null) {
            viewDocumentSearch.screenCheck();
        }

        if (viewListSearch != null) {
            viewListSearch.screenCheck();
        }
    }

    /**
     * Builds the screens that live for the whole session: the function menu object, the device
     * list placed straight into the content frame, and on tablets the left menu. Ends with
     * screenChange so the panels match the initial empty stack.
     */
    void initSubView() {
        if (this.activity == null) {
            DebugLog.loge("activity = null");
            return;
        }

        // On this first call viewMenuFunction is null, so initViewListSmartToolFunction only
        // constructs the menu; it is not pushed onto the stack here.
        initViewListSmartToolFunction();

        // The device filter comes from Constants; picking a device hands the device and its
        // connect flag straight to the activity's connectDevice.
        viewListDeviceBTLE = new ViewListDeviceBTLE(context, Constants.filterDevice, (device, connect) -> activity.connectDevice(device, connect));
        viewContent.addView(viewListDeviceBTLE);

        // The left menu receives the activity's shared itemClicked and starts hidden.
        if (Utils.isTablet(context)) {
            viewMenuLeft = new ViewMenuLeft(context, activity.itemClicked);
            viewLeft.addView(viewMenuLeft);
            viewMenuLeft.setVisibility(View.GONE);
        }

        // listSubview is still empty at this point, so screenChange hides the side panel and logo
        // and returns early.
        screenChange();
    }

    /**
     * Top of the stack, or null when nothing has been pushed.
     */
    public View currentView() {
        if (listSubview.isEmpty()) return null;

        return listSubview.get(listSubview.size() - 1);
    }


    /**
     * Clears every stacked screen except the device list and the function menu, running each
     * removed screen's cleanup, then resets the toolbar and hides the activity's menu items.
     * backToMain chooses whether the function menu's gray overlay ends hidden (true) or shown
     * (false). With exactly one entry on the stack nothing happens at all, not even the toolbar
     * reset.
     */
    public void backToMainView(boolean backToMain) {

        // A single entry is taken as already being the main screen, so the method returns before
        // touching the toolbar or menu.
        if (listSubview.size() == 1) {
            return;
        }

        if (!listSubview.isEmpty()) {
            // Iterating from the top down means listSubview.remove(i) never shifts an index still
            // to be visited.
            for (int i = listSubview.size() - 1; i >= 0; i--) {
                View view = listSubview.get(i);

                // The device list, if it is in the stack, is skipped and stays there.
                if (view instanceof ViewListDeviceBTLE) continue;

                // The function menu stays in the stack
                if (view instanceof ViewListSmartToolFunction) {
                    // Only the overlay changes: hidden when returning to main, visible otherwise.
                    viewMenuFunction.bgGray.setVisibility(backToMain ? View.GONE : View.VISIBLE);
                    continue;
                } else if (view instanceof ViewListDynamic) {
                    ViewListDynamic listDynamic = (ViewListDynamic) view;
                    // Smartfi lists get their cleanup call, but the viewList* fields that
                    // reference them are not touched here.
                    listDynamic.onViewRemoved();
                } else if (view instanceof ViewReadEngineData) {
                    ViewReadEngineData engineData = (ViewReadEngineData) view;
                    engineData.onViewRemoved();
                    // Clearing the field alongside the cleanup keeps code that checks
                    // viewReadEngineData for null from reaching the removed screen.
                    viewReadEngineData = null;
                } else if (view instanceof ViewCustomRemapCellNew) {
                    ((ViewCustomRemapCellNew) view).onViewRemoved();
                } else if (view instanceof ViewSmartToolSubFunction) {
                    ViewSmartToolSubFunction toolSubFunction = (ViewSmartToolSubFunction) view;
                    toolSubFunction.onViewRemoved();
                } else if (view instanceof ViewGraph) {
                    ((ViewGraph) view).onViewRemoved();
                    viewGraph = null;
                } else if (view instanceof ViewMeasureGraph) {
                    ((ViewMeasureGraph) view).onViewRemoved();
                    viewMeasureGraph = null;
                } else if (view instanceof ViewMeasureGraph3OSC) {
                    ((ViewMeasureGraph3OSC) view).onViewRemoved();
                    viewMeasureGraph3OSC = null;
                } else if (view instanceof ViewMeasureGauge) {
                    ((ViewMeasureGauge) view).onViewRemoved();
                    viewMeasureGauge = null;
                } else if (view instanceof ViewGraphCustom) {
                    ((ViewGraphCustom) view).onViewRemoved();
                    viewGraphCustom = null;
                } else if (view instanceof ViewMonitorCKP) {
                    ((ViewMonitorCKP) view).onViewRemoved();
                    viewMonitorCKP = null;
                } else if (view instanceof ViewMonitorIACV) {
                    ((ViewMonitorIACV) view).onViewRemoved();
                    viewMonitorIACV = null;
                } else if (view instanceof ViewMonitorVSS) {
                    ((ViewMonitorVSS) view).onViewRemoved();
                    viewMonitorVSS = null;
                } else if (view instanceof ViewMonitorSensorAnalog) {
                    ((ViewMonitorSensorAnalog) view).onViewRemoved();
                    viewMonitorSensorAnalog = null;
                } else if (view instanceof ViewStartTestEcm) {
                    ((ViewStartTestEcm) view).onViewRemoved();
                    viewStartTestEcm = null;
                } else if (view instanceof ViewSmartkeyTestScu) {
                    ((ViewSmartkeyTestScu) view).onViewRemoved();
                    viewSmartkeyTestScu = null;
                } else if (view instanceof ViewSensorTestEcm) {
                    ((ViewSensorTestEcm) view).onViewRemoved();
                    viewSensorTestEcm = null;
                } else if (view instanceof ViewPowerTestEcm) {
                    ((ViewPowerTestEcm) view).onViewRemoved();
                    viewPowerTestEcm = null;
                } else if (view instanceof View3PhaseTestEcm) {
                    ((View3PhaseTestEcm) view).onViewRemoved();
                    view3PhaseTestEcm = null;
                } else if (view instanceof ViewFanTestEcm) {
                    ((ViewFanTestEcm) view).onViewRemoved();
                    viewFanTestEcm = null;
                } else if (view instanceof ViewMobinTestEcm) {
                    ((ViewMobinTestEcm) view).onViewRemoved();
                    viewMobinTestEcm = null;
                } else if (view instanceof ViewSynchronizedTest) {
                    ((ViewSynchronizedTest) view).onViewRemoved();
                    viewSynchronizedTest = null;
                } else if (view instanceof ViewExairTestEcm) {
                    ((ViewExairTestEcm) view).onViewRemoved();
                    viewExairTestEcm = null;
                } else if (view instanceof ViewVvaTestEcm) {
                    ((ViewVvaTestEcm) view).onViewRemoved();
                    viewVvaTestEcm = null;
                } else if (view instanceof ViewPcvTestEcm) {
                    ((ViewPcvTestEcm) view).onViewRemoved();
                    viewPcvTestEcm = null;
                } else if (view instanceof ViewVssTestEcm) {
                    ((ViewVssTestEcm) view).onViewRemoved();
                    viewVssTestEcm = null;
                } else if (view instanceof ViewEvapTestEcm) {
                    ((ViewEvapTestEcm) view).onViewRemoved();
                    viewEvapTestEcm = null;
                } else if (view instanceof ViewHeaterTestEcm) {
                    ((ViewHeaterTestEcm) view).onViewRemoved();
                    viewHeaterTestEcm = null;
                } else if (view instanceof ViewCanTestEcm) {
                    ((ViewCanTestEcm) view).onViewRemoved();
                    viewCanTestEcm = null;
                } else if (view instanceof ViewUartTest) {
                    ((ViewUartTest) view).onViewRemoved();
                    viewUartTest = null;
                } else if (view instanceof ViewIdlingTestEcm) {
                    ((ViewIdlingTestEcm) view).onViewRemoved();
                    viewIdlingTestEcm = null;
                } else if (view instanceof ViewErrorCodeTestEcm) {
                    ((ViewErrorCodeTestEcm) view).onViewRemoved();
                    viewErrorCodeTestEcm = null;
                } else if (view instanceof ViewLedTestEcm) {
                    ((ViewLedTestEcm) view).onViewRemoved();
                    viewLedTestEcm = null;
                } else if (view instanceof ViewSolvTestEcm) {
                    ((ViewSolvTestEcm) view).onViewRemoved();
                    viewSolvTestEcm = null;
                }

                // Detaching is wrapped so an exception from removeView is only logged and the
                // stack entry is still dropped on the next line.
                try {
                    viewContent.removeView(view);
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
                // Entries that reached this point leave the stack; the skipped device list and
                // menu stay.
                listSubview.remove(i);
            }

            // Clears a further set of typed references, including ones the loop does not null,
            // such as viewMotoInfo and viewReadErrorCode.
            setNullAllView();

        }
        // Unlike screenChange, this hides the side panel and logo regardless of device type and
        // orientation.
        viewLeft.setVisibility(View.GONE);
        viewLogo.setVisibility(View.GONE);

        // The remaining top may have been set to alpha 0 and GONE by the animated path of
        // removeLastChildView, so it is restored to full opacity and visible.
        View view = currentView();
        if (view != null) {
            view.setAlpha(1.0F);
            view.setVisibility(View.VISIBLE);
        }

        // Resets global state tied to the open screens: the hex-to-decimal flag of custom
        // remapping, toolbar and title visibility, the main title, the voice button and the
        // connection status display.
        Common.is_custom_remap_hex_to_dec = false;
        activity.toolbarApp.setVisibility(View.VISIBLE);
        activity.toolbar_title.setVisibility(View.VISIBLE);
        activity.setTitleText(Common.getSmartToolMessageData(context, 1));
        activity.btnVoice.setVisibility(View.GONE);
        activity.showStatusConnect(true);
        // Every listed item is hidden; when the menu reference is null the items are left as they
        // are.
        if (activity.menu != null) {
            activity.menu.findItem(R.id.action_home).setVisible(false);
            activity.menu.findItem(R.id.action_rotate_image).setVisible(false);
            activity.menu.findItem(R.id.action_setting_refresh).setVisible(false);
            activity.menu.findItem(R.id.action_setting_disconnect).setVisible(false);
            activity.menu.findItem(R.id.action_setting_record).setVisible(false);
            activity.menu.findItem(R.id.action_setting_clear_record).setVisible(false);
            activity.menu.findItem(R.id.action_test_measure).setVisible(false);
            activity.menu.findItem(R.id.action_test_in_out_vcc).setVisible(false);
            activity.menu.findItem(R.id.test_upgrade).setVisible(false);
            activity.menu.findItem(R.id.monitor_ckp).setVisible(false);
            activity.menu.findItem(R.id.test_advance_guide).setVisible(false);
            activity.menu.findItem(R.id.action_test).setVisible(false);
            activity.menu.findItem(R.id.action_list_search).setVisible(false);
            activity.menu.findItem(R.id.action_support).setVisible(false);
            activity.menu.findItem(R.id.action_support_new).setVisible(false);
            activity.menu.findItem(R.id.action_guide_book).setVisible(false);
            activity.menu.findItem(R.id.action_view_document_vip).setVisible(false);
            activity.menu.findItem(R.id.action_info_device).setVisible(false);
            activity.menu.findItem(R.id.action_backup_restore).setVisible(false);
            activity.menu.findItem(R.id.action_setting).setVisible(false);
            activity.menu.findItem(R.id.fuel_injection_timing_history).setVisible(false);
            activity.menu.findItem(R.id.ignition_angle_history).setVisible(false);
            activity.menu.findItem(R.id.clear_engine_data_history).setVisible(false);
            activity.menu.findItem(R.id.share_file).setVisible(false);
            activity.menu.findItem(R.id.share_list).setVisible(false);
            activity.menu.findItem(R.id.scan_qr_code).setVisible(false);
        }
    }

    /**
     * Returns the UI to the function menu and, when a tool is connected and still needs checking,
     * reports its activation to the server. Control leaves early in three cases, tested in this
     * order: no current device, activity.checkActiveDevice false, offline mode. Otherwise
     * update_smart_tool_device is posted, with a progress dialog unless autoConnect is set.
     */
    public void showMainView() {
        viewLeft.setVisibility(View.GONE);
        viewLogo.setVisibility(View.GONE);
        activity.btnVoice.setVisibility(View.GONE);

        // Logs the milliseconds elapsed since the timestamp held in Common.checking.
        DebugLog.loge("checking: " + (System.currentTimeMillis() - Common.checking));

        // On any call after the first, this reloads the menu, pushes it again if it is no longer
        // in the stack and hides the device list.
        initViewListSmartToolFunction();

        // The left menu exists only on tablets; the second check keeps a phone from reloading it.
        if (viewMenuLeft != null && Utils.isTablet(context)) {
            viewMenuLeft.getData();
        }

        // The three Pro variants get the second app title string and every other tool the first.
        // The chosen string is parsed as legacy HTML for both the side logo and the main toolbar
        // title.
        if (Common.isSmartFiPro() || Common.isSmartFiProV1_1() || Common.isSmartFiProV1_2()) {
            activity.logoAppLeft.setText(Html.fromHtml(context.getResources().getString(R.string.app_name_title_2), Html.FROM_HTML_MODE_LEGACY));
            activity.toolbar_title_main.setText(Html.fromHtml(context.getResources().getString(R.string.app_name_title_2), Html.FROM_HTML_MODE_LEGACY));
        } else {
            activity.logoAppLeft.setText(Html.fromHtml(context.getResources().getString(R.string.app_name_title), Html.FROM_HTML_MODE_LEGACY));
            activity.toolbar_title_main.setText(Html.fromHtml(context.getResources().getString(R.string.app_name_title), Html.FROM_HTML_MODE_LEGACY));
        }

        // Without a connected device there is nothing to report: dm_mode only closes the dialog,
        // otherwise the activity's back handling runs.
        if (activity.currentDevice == null) {
            if (Common.dm_mode) activity.showPopupHandle.dismissDialog();
            else activity.onNewBackPressed();
            return;
        }

        // When activity.checkActiveDevice is false the server call is skipped and any dialog is
        // left as it is.
        if (!activity.checkActiveDevice) return;

        // Offline mode closes the dialog and skips the server call.
        if (Common.offline_mode) {
            activity.showPopupHandle.dismissDialog();
            return;
        }

        // With autoConnect set no progress is shown, though the response handler still calls
        // showProgress(false).
        if (!activity.autoConnect) {
            activity.showPopupHandle.showProgress(true, Common.getStringRs(context, R.string.connecting));
        }

        // Request body: the logged-in user id, the device_id and active_code stored for this MAC
        // address by Common.get_active_smart_tool, and the MAC itself.
        JSONObject parameter = new JSONObject();
        JSONObject activeSmartTool = Common.get_active_smart_tool(context, activity.currentDevice.getAddress());
        DebugLog.loge(activeSmartTool);
        JsonUtils.putObject(parameter, "user_id", Common.getUserInfo(context).getUser_id());
        JsonUtils.putObject(parameter, "device_id", JsonUtils.getStringInJsonObj(activeSmartTool, "device_id"));
        JsonUtils.putObject(parameter, "active_code", JsonUtils.getStringInJsonObj(activeSmartTool, "active_code"));
        JsonUtils.putObject(parameter, "mac_address", activity.currentDevice.getAddress());
        DebugLog.loge(parameter);

        // Sent through Network.postBase64. The progress is hidden on every reply; when success is
        // false nothing else happens, so a failed request leaves the stored account data
        // unchanged.
        Network.postBase64(context, Network.update_smart_tool_device(), parameter, (success, response) -> {
            activity.showPopupHandle.showProgress(false);
            if (success) {
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);

                // Only the exact string true in the reply's success field counts as accepted; any
                // other value goes to the rejection branch.
                if (JsonUtils.getStringInJsonObj(jsonObject, "success").equals("true")) {
                    // On acceptance the device id from the stored activation record, plus version,
                    // active date and expiry date from the reply, are written to the user info;
                    // the expiry check runs and this MAC is saved as the last tool used.
                    Common.updateUserInfo(context, "smartfi_device_id", JsonUtils.getStringInJsonObj(activeSmartTool, "device_id"));
                    Common.updateUserInfo(context, "smartfi_version", JsonUtils.getStringInJsonObj(jsonObject, "version"));
                    Common.updateUserInfo(context, "smartfi_active_date", JsonUtils.getStringInJsonObj(jsonObject, "active_date"));
                    Common.updateUserInfo(context, "smartfi_expired_date", JsonUtils.getStringInJsonObj(jsonObject, "expired_date"));
                    Common.checkExpire10Days(activity);
                    SharedPreference.set(context, Common.Keys.LAST_SMART_FI_DEVICE_MAC, activity.currentDevice.getAddress());
                } else {
                    // A rejection sets the incorrect-code flag and shows the reply's msg in a
                    // bottom sheet whose callback disconnects the tool whatever its confirm value
                    // is.
                    Common.incorrect_code_smartfi = true;
                    DialogUtils.showInfoBottomSheetDialog(context, activity.getStringRs(R.string.info), Utils.getStringFromJSONObject(context, jsonObject, "msg"), (confirm, data, position) -> {
                        activity.disconnect();
                    });
                }

            }
        });
    }

    /**
     * Pushes a screen onto the stack and makes it visible, returning the same screen. Callers set
     * the toolbar title first, because the recent-action record below reads
     * activity.getTitleText() at this moment.
     */
    public BaseViewLayout addView(BaseViewLayout subview) {
        // In fragment mode the plain content frame is hidden and the screen is wrapped in a
        // FragmentContent added with slide and fade animations. The method returns right after the
        // push, so the device list hiding, menu hiding, entry animation and recent-action
        // recording further down never run in this mode.
        if (activity.useFragment) {
            activity.viewContent.setVisibility(View.GONE);
            activity.fragmentContent.setVisibility(View.VISIBLE);

            FragmentContent fragment = new FragmentContent(activity, subview);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out_2, R.anim.fade_in_2, R.anim.slide_out_right);
            transaction.add(R.id.fragmentContent, fragment);
            // The back-stack entry is named with the fragment's class name.
            transaction.addToBackStack(fragment.getClassName());
            transaction.commit();

            // The screen still goes on listSubview, so currentView and the removal methods see it
            // as the top in fragment mode too.
            listSubview.add(subview);
            return subview;
        }

        // The device list is hidden behind every screen pushed in view mode.
        if (viewListDeviceBTLE != null) {
            viewListDeviceBTLE.setVisibility(View.GONE);
        }

        // If screens are already stacked and the function menu is showing, it is hidden so the two
        // do not overlap in the frame.
        if (!listSubview.isEmpty()) {
            if (viewMenuFunction != null && viewMenuFunction.getVisibility() == View.VISIBLE) {
                viewMenuFunction.setVisibility(View.GONE);
            }
        }
        // Added to the frame before the push, so listSubview already counts the new screen when
        // the animation call reads the one beneath.
        viewContent.addView(subview);
        listSubview.add(subview);

        // The view beneath is at index size - 2, or null when this is the first screen. Duration
        // is 100 ms with skip_animation and 200 ms otherwise, the same pair removeLastChildView
        // uses.
        Utils.showViewAnimation(context, subview, listSubview.size() > 1 ? listSubview.get(listSubview.size() - 2) : null, (Common.skip_animation ? 100 : 200));

        // This instanceof refers to the smartfi ViewListDynamic. Lists of
        // com.vn.syderia.view.ViewListDynamic do not match and go through the recording branch.
        if (subview instanceof ViewListDynamic) {
            DebugLog.loge("viewItem instanceof ViewListDynamic");
        } else {
            // The simple class name identifies the screen in the record and in the exclusion
            // checks below.
            String className = subview.getClass().getSimpleName();
            DebugLog.loge("className:" + className);
            // Captured before recording, so the title the caller set before addView is what gets
            // stored as view_title.
            String activity_title = activity.getTitleText();

            // Record the opened screen in the recent action list
            if (!className.equals("ViewMotoInfo") && !className.equals("ViewListDeviceBTLE")
                    && !className.equals("ViewGuideConnect") && !className.equals("ViewSelectEngineData")
                    && !activity_title.equals(Common.getStringRs(context, de.nitri.gauge.R.string.app_name))) {
                // Reached only for screens outside the four excluded class names, and only while
                // the current title differs from the app_name string in the gauge library's
                // resources. When Common.checkAutoOpenFinish returns true for this class, the
                // progress overlay is hidden and nothing is recorded.
                if (Common.checkAutoOpenFinish(context, className)) {
                    DebugLog.loge("Auto Open Finish: " + className);
                    activity.viewAutoProgress.setVisibility(View.GONE);
                } else if (Common.autoOpenPath.length() == 0) {
                    // Recording happens only when no automatic open path is pending; the stored
                    // list is parsed from preferences, defaulting to an empty JSON array.
                    JSONArray recentList = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_RECENT_ACTION, "[]"));
                    String title = activity.getTitleText();
                    // For the diagnostic and remap screens named here, the comparison ignores case
                    // and the display name gains the brand and the ten_xe of the saved ECM data in
                    // parentheses.
                    if (className.equalsIgnoreCase("ViewReadErrorCode") ||
                            className.equalsIgnoreCase("ViewActiveChecking") ||
                            className.equalsIgnoreCase("ViewActiveCheckingDetails") ||
                            className.equalsIgnoreCase("ViewActiveCheckingDetails2") ||
                            className.equalsIgnoreCase("ViewDiagnoseAdvance") ||
                            className.equalsIgnoreCase("ViewAdjustCoValueInfo") ||
                            className.equalsIgnoreCase("ViewDiagnoseSmart") ||
                            className.equalsIgnoreCase("ViewRemapCustom") ||
                            className.equalsIgnoreCase("ViewRemappingFiles") ||
                            className.equalsIgnoreCase("ViewRemappingFilesPro") ||
                            className.equalsIgnoreCase("ViewReadEngineData")) {

                        JSONObject ecmData = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, ""));
                        // Example: title "Read", hangXe named ABC and ten_xe "Z9" give "Read (ABC
                        // Z9)"; with an empty ten_xe the trim drops the trailing space, giving
                        // "Read (ABC)".
                        title += " (" + (Common.hangXe.name() + " " + Utils.getStringFromJSONObject(context, ecmData, "ten_xe")).trim() + ")";
                    }

                    JSONObject object = new JSONObject();
                    // The id is one past the current length, so a list that already holds 3
                    // entries gets id 4.
                    JsonUtils.putObject(object, "id", recentList.length() + 1);
                    JsonUtils.putObject(object, "name", title);
                    JsonUtils.putObject(object, "view_title", activity_title);
                    JsonUtils.putObject(object, "class_name", className);
                    // Besides class and titles the record stores the clicked item's path, the
                    // brand only when hangXe is set, Common.current_function and the raw saved ECM
                    // data string.
                    JsonUtils.putObject(object, "path", activity.itemClicked.path);
                    if (Common.hangXe != null) {
                        JsonUtils.putObject(object, "hang_xe", Common.hangXe.name());
                    }
                    JsonUtils.putObject(object, "current_function", Common.current_function);
                    JsonUtils.putObject(object, "ecm_data", SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, ""));
                    recentList.put(object);
                    // The whole list is written back as one JSON string on every recorded screen.
                    SharedPreference.set(context, Common.Keys.LIST_RECENT_ACTION, recentList.toString());
                    DebugLog.loge("Add recent action: " + className);
                    DebugLog.loge("path: " + activity.itemClicked.path.toString());
                }
            } else DebugLog.loge("Ignore recent action: " + className);
        }

        return subview;
    }

    /**
     * Opens a smartfi list screen described by data and titled with its name; addView does not
     * record these lists as recent actions.
     */
    public void initViewListDynamic(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        ViewListDynamic listDynamic = new ViewListDynamic(context, data, activity.itemClicked);
        addView(listDynamic);
        // The title is read back after addView and stored on the list.
        listDynamic.activity_title = activity.getTitleText();
    }
    
    /**
     * Builds the same list screen with the same steps as initViewListDynamic(JSONObject).
     */
    public void initViewListDynamicSquare(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        ViewListDynamic listDynamic = new ViewListDynamic(context, data, activity.itemClicked);
        addView(listDynamic);
        listDynamic.activity_title = activity.getTitleText();
    }

    /**
     * Opens a list screen of the given type, stores it in the field matching that type and chooses
     * its title. With auto_check_xe set, a LIST_DIAGNOSE_FUNCTION request is dropped and nothing
     * is shown.
     */
    public void initViewListDynamic(Constants.ViewKeys type, JSONObject object) {
        if (type == Constants.ViewKeys.LIST_DIAGNOSE_FUNCTION && activity.auto_check_xe) {
            return;
        }

        // Here the title is set only after addView; since addView skips recording for smartfi
        // lists, the late title does not reach the recent-action list.
        ViewListDynamic listDynamic = new ViewListDynamic(context, object, type, activity.itemClicked);
        addView(listDynamic);

        String activity_title = "";
        // Types not listed here start with an empty title and fall back to the item's name below,
        // as does any case whose chosen text is blank.
        switch (type) {
            case MENU_FUNCTION:
                activity_title = Common.getSmartToolMessageData(context, 1);
                break;
            case MENU_CONNECTION:
                viewListHangXe = listDynamic;
                activity_title = Common.getSmartToolMessageData(context, 2);
                break;
            case LIST_DIAGNOSE_CONNECTION:
                activity_title = activity.getStringRs(R.string.connection);
                break;
            case LIST_REMAPPING_CONNECTION:
                viewListConnection = listDynamic;
                activity_title = activity.getStringRs(R.string.connection);
                break;
            case LIST_REMAPPING_HONDA:
                viewListConnectionHonda = listDynamic;
                activity_title = activity.getStringRs(R.string.remap_type);
                break;
            case LIST_SYNC_CONNECTION:
                viewListSyncConnection = listDynamic;
                activity_title = Common.getSmartToolMessageData(context, 4);
                break;
            case LIST_HANG_XE:
                viewListHangXe = listDynamic;
                activity_title = activity.getStringRs(R.string.motorcycle_manufacturers);
                break;
            case LIST_DIAGNOSE_DLC_JACK:
                activity_title = activity.getStringRs(R.string.jack_type);
                break;
            case LIST_ACTIVE_CHECKING_CATEGORY:
                viewListActiveCheckingCategory = listDynamic;
                activity_title = Common.getSmartToolMessageData(context, 68);
                break;
            case LIST_DIAGNOSE_TEN_XE:
                activity_title = activity.getStringRs(R.string.motorcycle_list);
                break;
            case LIST_DIAGNOSE_SYSTEM:
                viewListSystem = listDynamic;
                activity_title = activity.getStringRs(R.string.system);
                break;
            case LIST_RECORD_FILE:
                viewListRecordFile = listDynamic;
                activity_title = Utils.getStringFromJSONObject(context, object, "name");
                break;
            case LIST_DIAGNOSE_FUNCTION:
                viewListDiagnoseFunction = listDynamic;
                // The abs system takes message 86 as its title, every other system message 3.
                if (Common.system.equals("abs")) {
                    activity_title = Common.getSmartToolMessageData(context, 86);
                } else {
                    activity_title = Common.getSmartToolMessageData(context, 3);
                }
                break;
            case LIST_DIAGNOSE_SPECIAL_FUNCTION:
                viewListDiagnoseSpecialFunction = listDynamic;
                activity_title = activity.getStringRs(R.string.special_function);
                break;
            default:
                activity_title = "";
                break;
        }

        // Example: LIST_DIAGNOSE_TEN_XE uses the motorcycle_list string; a type hitting default
        // stays empty, so the object's name becomes the title.
        if (activity_title.trim().isEmpty()) {
            activity_title = Utils.getStringFromJSONObject(context, object, "name");
        }
        activity.setTitleText(activity_title);
        listDynamic.activity_title = activity_title;
    }

    /**
     * Creates the function menu on the first call without pushing it. On later calls it sets the
     * main title, enables the select option, reloads the menu, pushes it if it is missing from the
     * stack and hides the device list.
     */
    public void initViewListSmartToolFunction() {
        String activity_title = Common.getSmartToolMessageData(context, 1);

        if (viewMenuFunction == null) {
            viewMenuFunction = new ViewListSmartToolFunction(context, activity_title, activity.itemClicked);
        } else {
            activity.setTitleText(activity_title);
            activity.showSelectOption(true);
            viewMenuFunction.getData();
            // contains keeps the same menu from being pushed a second time when it is already
            // somewhere in the stack.
            if (!listSubview.contains(viewMenuFunction)) {
                addView(viewMenuFunction);
            }
            if (viewListDeviceBTLE != null) {
                viewListDeviceBTLE.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pattern shared by most show methods: set the toolbar title, build the screen, push it with
     * addView, then copy the title onto the screen's activity_title.
     */
    public void showViewReadErrorCode(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        // Messages the screen reports appear in the left popup; the title argument is ignored.
        viewReadErrorCode = new ViewReadErrorCode(context, (title, message) -> activity.showPopupHandle.showPopupLeft(message));
        addView(viewReadErrorCode);
        viewReadErrorCode.activity_title = activity.getTitleText();
    }

    /**
     * Titled from the select_show string; no activity_title is copied onto this screen.
     */
    public void showViewSelectEngineData(JSONObject object) {
        activity.setTitleText(Common.getStringRs(context, R.string.select_show));

        viewSelectEngineData = new ViewSelectEngineData(context, object);
        addView(viewSelectEngineData);
    }

    /**
     * Opens live engine data. In emission mode the screen prepares its own parameter set;
     * otherwise the supplied list is loaded only when it has entries, and an empty list skips
     * initData. sendToBle runs in every case, after the data setup.
     */
    public void showViewReadEngineData(JSONObject data, boolean is_emission, ArrayList<DiagnoseData.ParameterEngineData> dataList) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewReadEngineData = new ViewReadEngineData(context, is_emission, (title, message) -> activity.showPopupHandle.showPopupLeft(message));
        addView(viewReadEngineData);
        viewReadEngineData.activity_title = activity.getTitleText();

        if (is_emission) {
            viewReadEngineData.initDataForEmission();
        } else {
            if (dataList.size() > 0) {
                viewReadEngineData.initData(dataList);
            }
        }

        viewReadEngineData.sendToBle();
    }

    public void showViewDiagnoseAdvance(JSONObject object) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, object, "name"));

        viewDiagnoseAdvance = new ViewDiagnoseAdvance(context);
        addView(viewDiagnoseAdvance);
        viewDiagnoseAdvance.activity_title = activity.getTitleText();

        // With no ECM data saved yet the screen first checks the ECM info; otherwise it
        // initialises from the saved data.
        if (SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, "").isEmpty()) {
            viewDiagnoseAdvance.checkEcmInfo();
        } else {
            viewDiagnoseAdvance.initData();
        }
    }

    public void showViewActiveChecking(JSONObject object) {
        // The activity's pending popup function is cleared before the screen opens.
        activity.popup_yamaha_function = "";

        activity.setTitleText(Utils.getStringFromJSONObject(context, object, "name"));

        viewActiveChecking = new ViewActiveChecking(context);
        addView(viewActiveChecking);
        viewActiveChecking.activity_title = activity.getTitleText();
    }

    /**
     * Stores the selected item on the activity, then either sends a direct command or opens the
     * detail screen.
     */
    public void showViewActiveCheckingDetails(JSONObject object) {
        activity.dataActiveChecking = object;
        String brand = JsonUtils.getStringInJsonObj(object, "hang_xe");
        String function = JsonUtils.getStringInJsonObj(object, "function");
        Log.e("function", function);

        // For the YKK3 and DYKK function and brand pairs no screen opens: progress shows, the
        // item's data is copied into data_tmp and a command built by DiagnoseData.toHex from the
        // function, a fixed numeric argument and that data is sent. dataActiveChecking is the same
        // object as the argument, so the caller's item gains data_tmp too. Both comparisons are
        // exact and case-sensitive.
        if (brand.equals("YAMAHA_3") && function.equals("YKK3")) {
            activity.showPopupHandle.showProgress(true);
            JsonUtils.putObject(activity.dataActiveChecking, "data_tmp", JsonUtils.getStringInJsonObj(object, "data"));
            activity.send(DiagnoseData.toHex(function, "10417", JsonUtils.getStringInJsonObj(object, "data")));
            return;
        } else if(brand.equals("YAMAHA_4") && function.equals("DYKK")) {
            activity.showPopupHandle.showProgress(true);
            JsonUtils.putObject(activity.dataActiveChecking, "data_tmp", JsonUtils.getStringInJsonObj(object, "data"));
            activity.send(DiagnoseData.toHex(function, "500", JsonUtils.getStringInJsonObj(object, "data")));
            return;
        }
        // Only the path that opens a screen changes the title.
        activity.setTitleText(Utils.getStringFromJSONObject(context, object, "name"));



        viewActiveCheckingDetails = new ViewActiveCheckingDetails(context, object);
        addView(viewActiveCheckingDetails);
        viewActiveCheckingDetails.activity_title = activity.getTitleText();
    }

    /**
     * Like the detail screen, the LED screen first stores the item on activity.dataActiveChecking.
     */
    public void showViewActiveCheckingLED(JSONObject object) {
        activity.dataActiveChecking = object;
        activity.setTitleText(Utils.getStringFromJSONObject(context, object, "name"));


        viewActiveCheckingLED = new ViewActiveCheckingLED(context, object);
        addView(viewActiveCheckingLED);
        viewActiveCheckingLED.activity_title = activity.getTitleText();
    }

    public void showViewActiveCheckingDetails2(JSONObject object) {
        activity.dataActiveChecking = object;
        activity.setTitleText(Utils.getStringFromJSONObject(context, object, "name"));

        viewActiveCheckingDetails2 = new ViewActiveCheckingDetails2(context, object);
        addView(viewActiveCheckingDetails2);
        viewActiveCheckingDetails2.activity_title = activity.getTitleText();

        // After the screen opens, the abs system on the brand constant tested here also shows
        // progress and sends the AYKK command.
        if (Common.system.equals("abs") && Common.hangXe == Constants.HangXe.YAMAHA) {
            activity.showPopupHandle.showProgress(true);
            activity.send(DiagnoseData.toHex(context, "AYKK"));
        }
    }

    /**
     * The listener only logs the title and message; nothing is shown to the user.
     */
    public void showViewAdjustCoValueInfo(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewAdjustCoValueInfo = new ViewAdjustCoValueInfo(context, (title, message) -> {
            DebugLog.loge(title);
            DebugLog.loge(message);
        });
        addView(viewAdjustCoValueInfo);
        viewAdjustCoValueInfo.activity_title = activity.getTitleText();
    }

    /**
     * Stores the parameter as activity.currentGraphData and graphs it; setupAxes receives the min
     * and max strings from the parameter's data.
     */
    public void showViewGraphEngineData(DiagnoseData.ParameterEngineData item) {
        activity.currentGraphData = item;
        activity.setTitleText(Utils.getStringFromJSONObject(context, item.getData(), "name"));

        viewGraph = new ViewGraph(context);
        addView(viewGraph);
        viewGraph.activity_title = activity.getTitleText();
        viewGraph.setupAxes(JsonUtils.getStringInJsonObj(item.getData(), "min"),
                JsonUtils.getStringInJsonObj(item.getData(), "max"));
    }

    /**
     * Variant on ViewGraphCustom: offline goes to the constructor, and initData runs before
     * addViewData adds the parameter.
     */
    public void showViewGraphEngineData2(DiagnoseData.ParameterEngineData item, boolean offline) {
        activity.currentGraphData = item;
        activity.setTitleText(Utils.getStringFromJSONObject(context, item.getData(), "name"));

        viewGraphCustom = new ViewGraphCustom(context, offline);
        addView(viewGraphCustom);
        viewGraphCustom.activity_title = activity.getTitleText();
        viewGraphCustom.initData();
        viewGraphCustom.addViewData(item);
    }

    /**
     * Shows progress, opens the one-channel measurement graph, sends the XI1S command and sets the
     * axis to -50..50. With no device connected the screen's testing mode also starts; the command
     * is sent in both cases.
     */
    public void showViewMeasureGraphEngineData(JSONObject data) {
        activity.showPopupHandle.showProgress(true);
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMeasureGraph = new ViewMeasureGraph(context);
        addView(viewMeasureGraph);
        viewMeasureGraph.activity_title = activity.getTitleText();

        activity.send(DiagnoseData.toHex(context, "XI1S"));
        viewMeasureGraph.setupAxes(-50, 50);

        if (activity.currentDevice == null) {
            viewMeasureGraph.testing();
        }
    }

    /**
     * Three-channel counterpart: XI3S is sent and both axes are set to -50..50.
     */
    public void showViewMeasureGraph3OSCEngineData(JSONObject data) {
        activity.showPopupHandle.showProgress(true);
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMeasureGraph3OSC = new ViewMeasureGraph3OSC(context);
        addView(viewMeasureGraph3OSC);
        viewMeasureGraph3OSC.activity_title = activity.getTitleText();

        activity.send(DiagnoseData.toHex(context, "XI3S"));
        viewMeasureGraph3OSC.setupAxes1(-50, 50);
        viewMeasureGraph3OSC.setupAxes2(-50, 50);

        if (activity.currentDevice == null) {
            viewMeasureGraph3OSC.testing();
        }
    }

    /**
     * Unlike the graphs, the gauge sends XM1H only when a device is connected and runs testing
     * mode instead when none is.
     */
    public void showViewMeasureGauge(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMeasureGauge = new ViewMeasureGauge(context);
        addView(viewMeasureGauge);
        viewMeasureGauge.activity_title = activity.getTitleText();

        if (activity.currentDevice == null) {
            viewMeasureGauge.testing();
        } else {
            activity.send(DiagnoseData.toHex(context, "XM1H"));
        }
    }

    /**
     * The sensor string goes to the constructor; initData runs only after the screen is pushed.
     */
    public void showViewMonitorSensorAnalog(JSONObject data, String sensor) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMonitorSensorAnalog = new ViewMonitorSensorAnalog(context, sensor);
        addView(viewMonitorSensorAnalog);
        viewMonitorSensorAnalog.activity_title = activity.getTitleText();

        viewMonitorSensorAnalog.initData();
    }

    /**
     * The ECM test screens from here through showViewSynchronizedTest follow the plain pattern.
     * Each stores its field, which removeLastChildView and backToMainView clear after calling that
     * screen's onViewRemoved.
     */
    public void showViewPowerTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewPowerTestEcm = new ViewPowerTestEcm(context);
        addView(viewPowerTestEcm);
        viewPowerTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewSensorTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewSensorTestEcm = new ViewSensorTestEcm(context);
        addView(viewSensorTestEcm);
        viewSensorTestEcm.activity_title = activity.getTitleText();
    }

    /**
     * Stored in viewStartTestEcm, the field both removal paths check.
     */
    public void showViewStartSignalTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewStartTestEcm = new ViewStartTestEcm(context);
        addView(viewStartTestEcm);
        viewStartTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewMobinTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMobinTestEcm = new ViewMobinTestEcm(context);
        addView(viewMobinTestEcm);
        viewMobinTestEcm.activity_title = activity.getTitleText();
    }

    public void showView3PhaseTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        view3PhaseTestEcm = new View3PhaseTestEcm(context);
        addView(view3PhaseTestEcm);
        view3PhaseTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewFanTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewFanTestEcm = new ViewFanTestEcm(context);
        addView(viewFanTestEcm);
        viewFanTestEcm.activity_title = activity.getTitleText();
    }
    public void showViewSolvTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewSolvTestEcm = new ViewSolvTestEcm(context);
        addView(viewSolvTestEcm);
        viewSolvTestEcm.activity_title = activity.getTitleText();
    }
    public void showViewEvapTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewEvapTestEcm = new ViewEvapTestEcm(context);
        addView(viewEvapTestEcm);
        viewEvapTestEcm.activity_title = activity.getTitleText();
    }
    public void showViewVvaTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewVvaTestEcm = new ViewVvaTestEcm(context);
        addView(viewVvaTestEcm);
        viewVvaTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewPcvTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewPcvTestEcm = new ViewPcvTestEcm(context);
        addView(viewPcvTestEcm);
        viewPcvTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewExairTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewExairTestEcm = new ViewExairTestEcm(context);
        addView(viewExairTestEcm);
        viewExairTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewIdlingTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewIdlingTestEcm = new ViewIdlingTestEcm(context);
        addView(viewIdlingTestEcm);
        viewIdlingTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewLedTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewLedTestEcm = new ViewLedTestEcm(context);
        addView(viewLedTestEcm);
        viewLedTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewVssTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewVssTestEcm = new ViewVssTestEcm(context);
        addView(viewVssTestEcm);
        viewVssTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewHeaterTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewHeaterTestEcm = new ViewHeaterTestEcm(context);
        addView(viewHeaterTestEcm);
        viewHeaterTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewCanTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewCanTestEcm = new ViewCanTestEcm(context);
        addView(viewCanTestEcm);
        viewCanTestEcm.activity_title = activity.getTitleText();
    }

    /**
     * Builds ViewUartTest and stores it in viewUartTest, the field both removal paths clear.
     */
    public void showViewUartTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewUartTest = new ViewUartTest(context);
        addView(viewUartTest);
        viewUartTest.activity_title = activity.getTitleText();
    }

    public void showViewErrorCodeTestEcm(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewErrorCodeTestEcm = new ViewErrorCodeTestEcm(context);
        addView(viewErrorCodeTestEcm);
        viewErrorCodeTestEcm.activity_title = activity.getTitleText();
    }

    public void showViewSmartkeyTestScu(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewSmartkeyTestScu = new ViewSmartkeyTestScu(context);
        addView(viewSmartkeyTestScu);
        viewSmartkeyTestScu.activity_title = activity.getTitleText();
    }
    public void showViewSynchronizedTest(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewSynchronizedTest = new ViewSynchronizedTest(context);
        addView(viewSynchronizedTest);
        viewSynchronizedTest.activity_title = activity.getTitleText();
    }

    /**
     * The IACV, CKP and VSS monitor screens are also cleared by both removal paths.
     */
    public void showViewMonitorIACV(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMonitorIACV = new ViewMonitorIACV(context);
        addView(viewMonitorIACV);
        viewMonitorIACV.activity_title = activity.getTitleText();
    }

    /**
     * The item data itself is passed to the screen's constructor.
     */
    public void showViewSimulateSensor(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewSimulateSensor = new ViewSimulateSensor(context, data);
        addView(viewSimulateSensor);
        viewSimulateSensor.activity_title = activity.getTitleText();
    }

    public void showViewInOutVcc(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewInOutVcc = new ViewInOutVcc(context);
        addView(viewInOutVcc);
        viewInOutVcc.activity_title = activity.getTitleText();
    }

    public void showViewMonitorCKP(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMonitorCKP = new ViewMonitorCKP(context);
        addView(viewMonitorCKP);
        viewMonitorCKP.activity_title = activity.getTitleText();
    }

    /**
     * Like the analog monitor, takes a sensor string and calls initData after the push.
     */
    public void showViewMonitorVSS(JSONObject data, String sensor) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewMonitorVSS = new ViewMonitorVSS(context, sensor);
        addView(viewMonitorVSS);
        viewMonitorVSS.activity_title = activity.getTitleText();

        viewMonitorVSS.initData();
    }

    /**
     * The data argument is not read; this opens the vehicle info screen with its OK button hidden.
     */
    public void showViewInfoDynamic(JSONObject data) {
        showViewMotoInfo(false);
    }

    /**
     * Shows the home menu item, clears the ECM data held by the activity's serial receiver, opens
     * the vehicle info screen and calls checkDiagnose after initViewTmp.
     */
    public void showViewMotoInfo() {
        if (activity.menu != null) {
            activity.menu.findItem(R.id.action_home).setVisible(true);
        }
        // A fresh JSONObject discards any ECM data collected before this screen opened.
        activity.serialReceiveData.ecm_data = new JSONObject();
        activity.setTitleText(Common.getStringRs(context, R.string.moto_info));

        viewMotoInfo = new ViewMotoInfo(context);
        addView(viewMotoInfo);
        viewMotoInfo.activity_title = activity.getTitleText();

        viewMotoInfo.initViewTmp();

        viewMotoInfo.checkDiagnose();
    }

    /**
     * Same steps as the no-argument version up to initViewTmp, but instead of checkDiagnose it
     * only sets whether the OK button shows.
     */
    public void showViewMotoInfo(boolean showOk) {
        if (activity.menu != null) {
            activity.menu.findItem(R.id.action_home).setVisible(true);
        }
        activity.serialReceiveData.ecm_data = new JSONObject();
        activity.setTitleText(Common.getStringRs(context, R.string.moto_info));

        viewMotoInfo = new ViewMotoInfo(context);
        addView(viewMotoInfo);
        viewMotoInfo.activity_title = activity.getTitleText();

        viewMotoInfo.initViewTmp();

        viewMotoInfo.showBtnOk(showOk);
    }

    /**
     * Lets the user pick an ECM model from a list saved in preferences, then opens vehicle info in
     * manual remap mode for the chosen ecm_id.
     */
    public void showViewInputEcmId() {
        JSONArray obj = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_ECM_KEIHIN, ""));

        ArrayList<JSONObject> listSearch = new ArrayList<>();
        for (int i = 0; i < obj.length(); i++) {
            JSONObject child = JsonUtils.getJSONObjectFromJSONArray(obj, i);
            // Each row shows ten_xe and part_number on two lines and carries the entry's ecm_id
            // for the callback.
            JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, child, "ten_xe")
                    + "\n" + Utils.getStringFromJSONObject(context, child, "part_number"), "", "");
            JsonUtils.putObject(item, "ecm_id", JsonUtils.getStringInJsonObj(child, "ecm_id"));
            listSearch.add(item);
        }

        // -1 is passed as the selected position. Cancelling does nothing; only a confirmed choice
        // opens the screen.
        DialogUtils.showDialogListSearch(context, Common.getStringRs(context, R.string.please_choose_a_model),
                Common.getStringRs(context, R.string.warning_remap_show), listSearch, -1, (confirm, data, position) -> {
                    if (confirm) {
                        activity.serialReceiveData.ecm_data = new JSONObject();
                        activity.setTitleText(Common.getStringRs(context, R.string.moto_info));

                        viewMotoInfo = new ViewMotoInfo(context);
                        addView(viewMotoInfo);
                        viewMotoInfo.activity_title = activity.getTitleText();

                        // remapManual runs before getData, which receives the chosen ecm_id and an
                        // empty list.
                        viewMotoInfo.remapManual();

                        viewMotoInfo.getData(JsonUtils.getStringInJsonObj((JSONObject) data, "ecm_id"), new ArrayList<>());
                    }
                });
    }

    /**
     * Same flow reading a different saved ECM list key and showing the warning_remap_show_2 text.
     */
    public void showViewInputEcmIdShindengen() {
        JSONArray obj = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_ECM_SHIDENGEN, ""));

        ArrayList<JSONObject> listSearch = new ArrayList<>();
        for (int i = 0; i < obj.length(); i++) {
            JSONObject child = JsonUtils.getJSONObjectFromJSONArray(obj, i);
            JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, child, "ten_xe")
                    + "\n" + Utils.getStringFromJSONObject(context, child, "part_number"), "", "");
            JsonUtils.putObject(item, "ecm_id", JsonUtils.getStringInJsonObj(child, "ecm_id"));
            listSearch.add(item);
        }

        DialogUtils.showDialogListSearch(context, Common.getStringRs(context, R.string.please_choose_a_model),
                Common.getStringRs(context, R.string.warning_remap_show_2), listSearch, -1, (confirm, data, position) -> {
                    if (confirm) {
                        activity.serialReceiveData.ecm_data = new JSONObject();
                        activity.setTitleText(Common.getStringRs(context, R.string.moto_info));

                        viewMotoInfo = new ViewMotoInfo(context);
                        addView(viewMotoInfo);
                        viewMotoInfo.activity_title = activity.getTitleText();

                        viewMotoInfo.remapManual();

                        viewMotoInfo.getData(JsonUtils.getStringInJsonObj((JSONObject) data, "ecm_id"), new ArrayList<>());
                    }
                });
    }


    /**
     * Skips the picker: the ecm_id is given, and the screen opens directly in manual remap mode.
     */
    public void showViewListFileRemapPiaggio(String ecm_id) {
        activity.serialReceiveData.ecm_data = new JSONObject();
        activity.setTitleText(Common.getStringRs(context, R.string.moto_info));

        viewMotoInfo = new ViewMotoInfo(context);
        addView(viewMotoInfo);
        viewMotoInfo.activity_title = activity.getTitleText();

        viewMotoInfo.remapManual();

        viewMotoInfo.getData(ecm_id, new ArrayList<>());
    }

    /**
     * Same picker over LIST_ECM_FREE, but the chosen model opens vehicle info in updateFirmware
     * mode.
     */
    public void showViewInputEcmIdFilterFree() {
        JSONArray obj = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_ECM_FREE, ""));

        ArrayList<JSONObject> listSearch = new ArrayList<>();
        for (int i = 0; i < obj.length(); i++) {
            JSONObject child = JsonUtils.getJSONObjectFromJSONArray(obj, i);
            JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, child, "ten_xe")
                    + "\n" + Utils.getStringFromJSONObject(context, child, "part_number"), "", "");
            JsonUtils.putObject(item, "ecm_id", JsonUtils.getStringInJsonObj(child, "ecm_id"));
            listSearch.add(item);
        }

        DialogUtils.showDialogListSearch(context, Common.getStringRs(context, R.string.please_choose_a_model),
                Common.getStringRs(context, R.string.warning_remap_show), listSearch, -1, (confirm, data, position) -> {
                    if (confirm) {
                        activity.serialReceiveData.ecm_data = new JSONObject();
                        activity.setTitleText(Common.getStringRs(context, R.string.moto_info));

                        viewMotoInfo = new ViewMotoInfo(context);
                        addView(viewMotoInfo);
                        viewMotoInfo.activity_title = activity.getTitleText();

                        viewMotoInfo.updateFirmware();

                        viewMotoInfo.getData(JsonUtils.getStringInJsonObj((JSONObject) data, "ecm_id"), new ArrayList<>());
                    }
                });
    }

    /**
     * An empty file_id falls back to the data's ecm_id: file_id "" with ecm_id "42" calls
     * getData("42", file_url, file_name).
     */
    public void showViewRemappingFiles(JSONObject data, String file_id, String file_url, String file_name) {
        activity.setTitleText(Common.getStringRs(context, R.string.remapping_file));

        viewRemappingFiles = new ViewRemappingFiles(context, data);
        addView(viewRemappingFiles);
        viewRemappingFiles.activity_title = activity.getTitleText();

        viewRemappingFiles.getData(file_id.isEmpty() ? JsonUtils.getStringInJsonObj(data, "ecm_id") : file_id, file_url, file_name);
    }

    /**
     * The pro variant applies the same fallback and stores its screen in its own field.
     */
    public void showViewRemappingFilesPro(JSONObject data, String file_id, String file_url, String file_name) {
        activity.setTitleText(Common.getStringRs(context, R.string.remapping_file));

        viewRemappingFilesPro = new ViewRemappingFilesPro(context, data);
        addView(viewRemappingFilesPro);
        viewRemappingFilesPro.activity_title = activity.getTitleText();

        viewRemappingFilesPro.getData(file_id.isEmpty() ? JsonUtils.getStringInJsonObj(data, "ecm_id") : file_id, file_url, file_name);
    }

    /**
     * Routes by the item's type, compared ignoring case: video only shows a coming-soon popup,
     * guide_book opens a list through the activity's showViewHandle, and anything else opens the
     * sub-function screen with the item.
     */
    public void showViewSmartToolSubFunction(JSONObject data) {
        String type = JsonUtils.getStringInJsonObj(data, "type");

        if (type.equalsIgnoreCase("video")) {
            activity.showPopupHandle.showPopup(Common.getStringRs(context, R.string.comming_soon_message));
            return;
        } else if (type.equalsIgnoreCase("guide_book")) {
            // initViewListDynamic sets the list's title itself, so nothing else happens in this
            // branch.
            activity.showViewHandle.initViewListDynamic(data);
        } else {
            activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

            viewSmartToolSubFunction = new ViewSmartToolSubFunction(context, data);
            addView(viewSmartToolSubFunction);
            viewSmartToolSubFunction.activity_title = activity.getTitleText();
        }
    }

    public void showViewSmartFiAccount(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewSmartFiAccount = new ViewSmartFiAccount(context, data);
        addView(viewSmartFiAccount);
        viewSmartFiAccount.activity_title = activity.getTitleText();
    }

    /**
     * Shows the white background view from the activity layout before the smart diagnosis screen
     * opens.
     */
    public void showViewDiagnoseSmart(JSONObject data) {
        activity.findViewById(R.id.viewWhite).setVisibility(View.VISIBLE);
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewDiagnoseSmart = new ViewDiagnoseSmart(context);
        addView(viewDiagnoseSmart);
        // activity_title is read straight from the item name rather than from the toolbar, which
        // holds the same value here.
        viewDiagnoseSmart.activity_title = Utils.getStringFromJSONObject(context, data, "name");

        // With no saved ECM data the screen checks ECM info for the requested function. With saved
        // data only idling_stop is initialised; every other function gets a coming-soon popup
        // whose fifth argument is BACK_PRESS, while the screen stays pushed.
        if (SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, "").isEmpty()) {
            viewDiagnoseSmart.checkEcmInfo(JsonUtils.getStringInJsonObj(data, "function"));
        } else {
            String function = JsonUtils.getStringInJsonObj(data, "function");
            if (function.equals("idling_stop")) {
                viewDiagnoseSmart.initData(JsonUtils.getStringInJsonObj(data, "function"));
            } else {
                activity.showPopupHandle.showPopup("",
                        Common.getStringRs(context, R.string.comming_soon_message), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
            }
        }
    }

    /**
     * The firmware files of the ECM; the field also lets a later showViewRemapping pass the chosen
     * file to it.
     */
    public void showViewUpdateFirmwareFiles(JSONObject data) {
        // Titled update_firmware; getDataFileUpdate receives the data's ecm_id.
        activity.setTitleText(Common.getStringRs(context, R.string.update_firmware));

        viewRemappingFiles = new ViewRemappingFiles(context, data);
        addView(viewRemappingFiles);
        viewRemappingFiles.activity_title = activity.getTitleText();

        viewRemappingFiles.getDataFileUpdate(JsonUtils.getStringInJsonObj(data, "ecm_id"));
    }

    /**
     * Hands the chosen file to the files screen opened by showViewRemappingFiles or
     * showViewUpdateFirmwareFiles. When that field is null the data is only logged.
     */
    public void showViewRemapping(JSONObject data) {
        DebugLog.loge(data);

        if (viewRemappingFiles != null)
            viewRemappingFiles.getFile(data);
    }

    /**
     * checkData receives the item after the screen has been pushed.
     */
    public void showViewReadEngineRecordData(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewReadEngineRecordData = new ViewReadEngineRecordData(context);
        addView(viewReadEngineRecordData);
        viewReadEngineRecordData.activity_title = activity.getTitleText();

        viewReadEngineRecordData.checkData(data);
    }

    /**
     * Pushes a screen the caller has already built, then stores it in its typed field by
     * instanceof and copies the title. Three types also start work here: ViewSpecialSmartKey runs
     * sendInit, while ViewReviewKeyId and ViewSmartKeyEditor run initData. A screen of any other
     * type is pushed but neither stored nor given an activity_title.
     */
    public void showView(BaseViewLayout view, JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        addView(view);

        if (view instanceof ViewHexFile) {
            viewHexFile = (ViewHexFile) view;
            viewHexFile.activity_title = activity.getTitleText();
        } else if (view instanceof ViewResetODO) {
            viewResetODO = (ViewResetODO) view;
            viewResetODO.activity_title = activity.getTitleText();
        } else if (view instanceof ViewInputKeyIdSmartKey) {
            viewInputKeyIdSmartKey = (ViewInputKeyIdSmartKey) view;
            viewInputKeyIdSmartKey.activity_title = activity.getTitleText();
        } else if (view instanceof ViewInputEcmIdSmartKey) {
            viewInputEcmIdSmartKey = (ViewInputEcmIdSmartKey) view;
            viewInputEcmIdSmartKey.activity_title = activity.getTitleText();
        } else if (view instanceof ViewWriteKeyId) {
            viewWriteKeyId = (ViewWriteKeyId) view;
            viewWriteKeyId.activity_title = activity.getTitleText();
        } else if (view instanceof ViewSpecialSmartKey) {
            viewSpecialSmartKey = (ViewSpecialSmartKey) view;
            viewSpecialSmartKey.activity_title = activity.getTitleText();
            viewSpecialSmartKey.sendInit();
        } else if (view instanceof ViewReviewKeyId) {
            viewReviewKeyId = (ViewReviewKeyId) view;
            viewReviewKeyId.activity_title = activity.getTitleText();
            viewReviewKeyId.initData();
        } else if (view instanceof ViewGuideConnect) {
            viewGuideConnect = (ViewGuideConnect) view;
            viewGuideConnect.activity_title = activity.getTitleText();
        } else if (view instanceof ViewEditorODO2) {
            viewEditorODO2 = (ViewEditorODO2) view;
            viewEditorODO2.activity_title = activity.getTitleText();
        } else if (view instanceof ViewGuide) {
            viewGuide = (ViewGuide) view;
            viewGuide.activity_title = activity.getTitleText();
        } else if (view instanceof ViewSmartKeyEditor) {
            viewSmartKeyEditor = (ViewSmartKeyEditor) view;
            viewSmartKeyEditor.activity_title = activity.getTitleText();
            viewSmartKeyEditor.initData();
        } else if (view instanceof ViewGraphCustom) {
            viewGraphCustom = (ViewGraphCustom) view;
            viewGraphCustom.activity_title = activity.getTitleText();
        }
    }

    /**
     * getData receives the same item the constructor got.
     */
    public void showViewResetODO(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewResetODO = new ViewResetODO(context, data);
        addView(viewResetODO);
        viewResetODO.activity_title = activity.getTitleText();

        viewResetODO.getData(data);
    }

    /**
     * The context parameter shadows the field, so the title lookup and construction use the
     * caller's context.
     */
    public void showViewListKeyId(Context context, JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewListKeyId = new ViewListKeyId(context, data);
        addView(viewListKeyId);
        viewListKeyId.activity_title = activity.getTitleText();

        viewListKeyId.initData();
    }

    /**
     * Opens the custom remap editor, titled from the data's title key. Common.is_custom_remap_new
     * chooses the cell editor, which takes over the toolbar, or the older ViewRemapCustom; both
     * then call initData(false).
     */
    public void showViewRemapCustom(Context context, JSONObject data, JSONObject hexRemapData, boolean is_advance) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "title"));

        if (Common.is_custom_remap_new) {
            // Records in Common.isHideMenuLeft whether the left panel was already hidden, then
            // hides it with the menu button, logo and app toolbar and shows the remap toolbar with
            // its three history items.
            Common.isHideMenuLeft = activity.viewLeft.getVisibility() != View.VISIBLE;
            activity.viewLeft.setVisibility(View.GONE);
            activity.btnShowMenuLeft.setVisibility(View.GONE);
            activity.viewLogo.setVisibility(View.GONE);
            activity.toolbarApp.setVisibility(View.GONE);
            activity.toolbarRemap.setVisibility(View.VISIBLE);
            activity.menu.findItem(R.id.fuel_injection_timing_history).setVisible(true);
            activity.menu.findItem(R.id.ignition_angle_history).setVisible(true);
            activity.menu.findItem(R.id.clear_engine_data_history).setVisible(true);
            viewRemapCustomNew = new ViewCustomRemapCellNew(context, data, hexRemapData);
            addView(viewRemapCustomNew);
            viewRemapCustomNew.activity_title = activity.getTitleText();
            // The remap value box is reset to 0 before the editor initialises.
            activity.edtRemapValue.setText("0");
            viewRemapCustomNew.initData(false);
        } else {
            viewRemapCustom = new ViewRemapCustom(context, data, hexRemapData, is_advance);
            addView(viewRemapCustom);
            viewRemapCustom.activity_title = activity.getTitleText();
            viewRemapCustom.initData(false);
        }
    }

    /**
     * Reopens the older editor from a shared package holding remap_data, ecm_data and file_data
     * objects plus is_advance, which is true only for the exact string true. loadShareFile runs
     * with the back data before initData(true).
     */
    public void showViewRemapCustomFromShare(Context context, JSONObject object, JSONArray mLstBackData) {
        JSONObject data = JsonUtils.getJSONObjectFromJSONObject(object, "remap_data");
        JSONObject hexRemapData = JsonUtils.getJSONObjectFromJSONObject(object, "ecm_data");
        JSONObject file_data = JsonUtils.getJSONObjectFromJSONObject(object, "file_data");
        boolean is_advance = JsonUtils.getStringInJsonObj(object, "is_advance").equals("true");

        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "title"));
        viewRemapCustom = new ViewRemapCustom(context, data, hexRemapData, is_advance);
        addView(viewRemapCustom);
        viewRemapCustom.activity_title = activity.getTitleText();
        viewRemapCustom.loadShareFile(file_data, mLstBackData);
        viewRemapCustom.initData(true);
    }

    /**
     * Cell-editor counterpart for shared data. Setting Common.is_custom_remap_new here also makes
     * later showViewRemapCustom calls choose the cell editor, as nothing in this class sets it
     * back to false.
     */
    public void showViewRemapCustom2FromShare(Context context, JSONObject object, JSONObject dataSaved) {
        Common.is_custom_remap_new = true;
        JSONObject data = JsonUtils.getJSONObjectFromJSONObject(object, "remap_data");
        JSONObject hexRemapData = JsonUtils.getJSONObjectFromJSONObject(object, "ecm_data");
        JSONObject file_data = JsonUtils.getJSONObjectFromJSONObject(object, "file_data");
        boolean is_advance = JsonUtils.getStringInJsonObj(object, "is_advance").equals("true");

        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "title"));
        Common.isHideMenuLeft = activity.viewLeft.getVisibility() != View.VISIBLE;
        activity.viewLeft.setVisibility(View.GONE);
        activity.btnShowMenuLeft.setVisibility(View.GONE);
        activity.viewLogo.setVisibility(View.GONE);
        activity.toolbarApp.setVisibility(View.GONE);
        activity.toolbarRemap.setVisibility(View.VISIBLE);
        activity.menu.findItem(R.id.fuel_injection_timing_history).setVisible(true);
        activity.menu.findItem(R.id.ignition_angle_history).setVisible(true);
        activity.menu.findItem(R.id.clear_engine_data_history).setVisible(true);
        viewRemapCustomNew = new ViewCustomRemapCellNew(context, data, hexRemapData);
        addView(viewRemapCustomNew);
        viewRemapCustomNew.activity_title = activity.getTitleText();
        activity.edtRemapValue.setText("0");
        // dataSaved is assigned before initData(true) runs.
        viewRemapCustomNew.dataSaved = dataSaved;
        viewRemapCustomNew.initData(true);
    }

    /**
     * Backup and restore screen; no activity_title is copied onto it.
     */
    public void showViewBackupRestore(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewBackupRestore = new ViewBackupRestore(context);
        addView(viewBackupRestore);
    }

    public void showViewListSettingsLanguage(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewListSettingsLanguage = new ViewListSettingsLanguage(context);
        addView(viewListSettingsLanguage);

        // initData runs only after the push.
        viewListSettingsLanguage.initData();
    }

    public void showViewCheckForNewUpdate(JSONObject data) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewCheckForNewUpdate = new ViewCheckForNewUpdate(context);
        addView(viewCheckForNewUpdate);

        // As with the language list, initData follows the push.
        viewCheckForNewUpdate.initData();
    }

    /**
     * Opens the key id list for writing, handing it the two key id strings.
     */
    public void showViewListKeyIdWritePiaggio(Context context, JSONObject data, String list_keyid_key1, String list_keyid_key2) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewListKeyId = new ViewListKeyId(context, data);
        addView(viewListKeyId);
        viewListKeyId.activity_title = activity.getTitleText();

        viewListKeyId.showKeyIdWritePiaggio(list_keyid_key1, list_keyid_key2);
    }

    /**
     * Fills the key id list from ids read from a file instead of calling initData.
     */
    public void showViewListKeyIdReadFile(Context context, JSONObject data, JSONArray dataKeyIdByFile) {
        activity.setTitleText(Utils.getStringFromJSONObject(context, data, "name"));

        viewListKeyId = new ViewListKeyId(context, data);
        addView(viewListKeyId);
        viewListKeyId.activity_title = activity.getTitleText();

        viewListKeyId.readFromFile(dataKeyIdByFile);
    }

    /**
     * Keeps whatever toolbar title is already shown, and copies that title onto the screen.
     */
    public void showViewModifyOdoR5F(JSONObject data) {
        viewModifyOdoR5F = new ViewModifyOdoR5F(context, data);
        addView(viewModifyOdoR5F);
        viewModifyOdoR5F.activity_title = activity.getTitleText();

        viewModifyOdoR5F.getData();
    }

    public void showViewEditorSmartKeyPiaggio(JSONObject data) {
        // The title comes from Common.data_smk_piaggio, not from the data argument, which only
        // goes to the screen.
        String title = Utils.getStringFromJSONObject(context, Common.data_smk_piaggio, "name");
        activity.setTitleText(title);

        viewEditorSmartKeyPiaggio = new ViewEditorSmartKeyPiaggio(context, data);
        addView(viewEditorSmartKeyPiaggio);
        viewEditorSmartKeyPiaggio.activity_title = activity.getTitleText();
    }

    public void showViewEditorResetEcm(JSONObject data) {
        String title = Utils.getStringFromJSONObject(context, data, "name");
        activity.setTitleText(title);

        viewEditorResetEcm = new ViewEditorResetEcm(context, data);
        addView(viewEditorResetEcm);
        viewEditorResetEcm.activity_title = activity.getTitleText();
    }

    public void showViewProgramFobPiaggio(JSONObject data) {
        String title = Utils.getStringFromJSONObject(context, data, "name");
        activity.setTitleText(title);

        viewProgramFobPiaggio = new ViewProgramFobPiaggio(context, data);
        addView(viewProgramFobPiaggio);
        viewProgramFobPiaggio.activity_title = activity.getTitleText();
    }

    /**
     * Each document screen opened here is tracked so screenChange can call its screenCheck.
     */
    public void showViewDocument() {
        String title = Common.getStringRs(context, R.string.tab_document);
        activity.setTitleText(title);

        viewDocument = new ViewDocumentNew(context);
        addView(viewDocument);
        viewDocument.activity_title = activity.getTitleText();
    }

    /**
     * Only VIP or trial users get the screen; everyone else sees a popup using the
     * circuit_unavailable_warning text looked up by name.
     */
    public void showViewDocumentVip() {
        if (Common.isUserVip || Common.isUserTrial) {
            activity.setTitleText(Common.getStringRs(context, R.string.tab_vip));

            viewDocumentVip = new ViewVipNew2(context);
            addView(viewDocumentVip);
            viewDocumentVip.activity_title = activity.getTitleText();
        } else {
            activity.showPopupHandle.showPopup("", Common.getStringRs(context, "circuit_unavailable_warning"), "OK", "", "");
        }
    }

    public void showViewDocumentSearch() {
        activity.setTitleText(Common.getStringRs(context, R.string.tab_search));

        viewDocumentSearch = new ViewSearchNew(context);
        addView(viewDocumentSearch);
        viewDocumentSearch.activity_title = activity.getTitleText();
    }

    /**
     * This builds com.vn.syderia.view.ViewListDynamic, not the smartfi class of the same name.
     * screenChange therefore does not refresh it, and addView handles it like any other screen for
     * the recent list. An empty hang_xe_ids becomes an empty list; anything else is parsed as JSON
     * array text.
     */
    public void showListDynamic(JSONObject item) {
        // Every value is read from the item as a string.
        String id = JsonUtils.getStringInJsonObj(item, "id");
        String category = JsonUtils.getStringInJsonObj(item, "name");
        String type = JsonUtils.getStringInJsonObj(item, "type");
        String type_doc = JsonUtils.getStringInJsonObj(item, "type_doc");
        String hang_xe_id = JsonUtils.getStringInJsonObj(item, "hang_xe_id");
        String hang_xe_ids = JsonUtils.getStringInJsonObj(item, "hang_xe_ids");
        String motorcycle_category = JsonUtils.getStringInJsonObj(item, "motorcycle_category");
        String country_code = JsonUtils.getStringInJsonObj(item, "country_code");

        activity.setTitleText(category);

        com.vn.syderia.view.ViewListDynamic viewListDynamic = new com.vn.syderia.view.ViewListDynamic(context);
        addView(viewListDynamic);
        viewListDynamic.activity_title = category;
        viewListDynamic.type_doc = type_doc;
        viewListDynamic.hang_xe_id = hang_xe_id;
        viewListDynamic.hang_xe_ids = hang_xe_ids.isEmpty() ? new ArrayList<>() : JsonUtils.getListStringInJsonArray(JsonUtils.parseJsonArray(hang_xe_ids));
        viewListDynamic.motorcycle_category = motorcycle_category;
        viewListDynamic.country_code = country_code;
        // All filter fields are assigned before getData(type, id) is called.
        viewListDynamic.getData(type, id);
    }

    /**
     * typeDocument DOCUMENT, VIP or SEARCH selects the document kind; any other value leaves the
     * pushed list without a getData call.
     */
    public void showListMotorcycle(String type, String title, String typeDocument) {
        activity.setTitleText(title);

        viewListMotorcycle = new ViewListMotorcycle(context);
        addView(viewListMotorcycle);
        viewListMotorcycle.activity_title = title;

        switch (typeDocument) {
            case "DOCUMENT":
                viewListMotorcycle.getData(Common.TypeDocument.DOCUMENT_MOTO, type);
                break;
            case "VIP":
                viewListMotorcycle.getData(Common.TypeDocument.DOCUMENT_VIP, type);
                break;
            case "SEARCH":
                viewListMotorcycle.getData(Common.TypeDocument.SEARCH, type);
                break;
        }
    }

    /**
     * Only DOCUMENT and VIP load content here; any other value leaves the pushed list without a
     * getData call.
     */
    public void showListContent(String item, String loai_xe_id_new, String title, String typeDocument) {
        activity.setTitleText(title);

        viewListContent = new ViewListContent(context);
        addView(viewListContent);
        viewListContent.activity_title = title;
        viewListContent.loai_xe_id_new = loai_xe_id_new;

        switch (typeDocument) {
            case "DOCUMENT":
                viewListContent.getData(Common.TypeDocument.DOCUMENT_MOTO, item);
                break;
            case "VIP":
                viewListContent.getData(Common.TypeDocument.DOCUMENT_VIP, item);
                break;
        }
    }

    /**
     * Unlike the two lists above, the raw typeDocument string is passed through, and new_view is
     * set before getData.
     */
    public void showListSearch(String item, String typeDocument, String loai_xe_id_new, String title) {
        activity.setTitleText(title);

        viewListSearch = new ViewListSearch(context);
        addView(viewListSearch);
        viewListSearch.activity_title = title;
        viewListSearch.loai_xe_id_new = loai_xe_id_new;
        viewListSearch.new_view = true;
        viewListSearch.getData(item, typeDocument);
    }

    /**
     * title goes to the reader's getData with the path, while activity_title is the toolbar text.
     */
    public void showViewPDFReader(String path, String title, String activity_title) {
        activity.setTitleText(activity_title);

        viewPDFReader = new ViewPDFReader(context);
        addView(viewPDFReader);
        viewPDFReader.activity_title = activity_title;
        viewPDFReader.getData(path, title);
    }

    /**
     * Shows the rotate action for the image; backToMainView hides it again.
     */
    public void showViewImageView(String path, String title, String activity_title) {
        activity.setTitleText(activity_title);
        activity.menu.findItem(R.id.action_rotate_image).setVisible(true);

        viewImageView = new ViewImageView2(context);
        addView(viewImageView);
        viewImageView.activity_title = activity_title;
        viewImageView.getData(path, title);
    }

    /**
     * Name, code and ecm_id go to the constructor; the toolbar takes the given activity_title.
     */
    public void showViewSearchError(String name, String code, String ecm_id, String activity_title) {
        activity.setTitleText(activity_title);

        viewSearchError = new ViewSearchError(context, name, code, ecm_id);
        addView(viewSearchError);
        viewSearchError.activity_title = activity_title;
    }

    /**
     * Looks up the advanced guide for an error code and opens it only when the server returns
     * data. ten_xe_id comes from the saved ECM data when any is saved, and is empty otherwise.
     */
    public void showViewSearchError2(JSONObject item, String activity_title) {
        String code = JsonUtils.getStringInJsonObj(item, "code");

        String ten_xe_id = "";
        String sSmartToolEcmData = SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, "");
        if (!sSmartToolEcmData.isEmpty()) {
            JSONObject ecmData = JsonUtils.parseJsonObject(sSmartToolEcmData);
            DebugLog.loge(ecmData);
            ten_xe_id = JsonUtils.getStringInJsonObj(ecmData, "ten_xe_id");
            DebugLog.loge("ten_xe_id: " + ten_xe_id);
        }

        // The screen is pushed inside the asynchronous callback, so the title changes only once
        // data arrives; a failed request changes nothing on screen.
        Network.get(context, Network.check_advance_guide(code, ten_xe_id), (success, response) -> {
            if (success) {
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                JSONObject data = JsonUtils.getJSONObjectFromJSONObject(jsonObject, "data");


                // A reply without a data object shows no_data and pushes nothing.
                if (data == null) {
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, R.string.no_data));
                } else {
                    activity.setTitleText(activity_title);

                    viewSearchError2 = new ViewSearchError2(context, item, data);
                    addView(viewSearchError2);
                    viewSearchError2.activity_title = activity_title;
                }
            }
        });


    }

    /**
     * The search screen is built with an empty last argument and kept only in a local variable.
     */
    public void showViewSearchFunction(String item, String typeDocument, String activity_title) {
        activity.setTitleText(activity_title);

        ViewSearchFunction viewSearchFunction = new ViewSearchFunction(context, item, typeDocument, "");
        addView(viewSearchFunction);
        viewSearchFunction.activity_title = activity_title;
    }

    /**
     * className picks one of three connection screens; an unmatched name still sets the title and
     * shows the rotate action, but pushes nothing.
     */
    public void showViewSearchConnect(String className, String item, JSONObject itemObj, String data_error, String typeConnect, String activity_title) {
        activity.setTitleText(activity_title);
        activity.menu.findItem(R.id.action_rotate_image).setVisible(true);

        switch (className) {
            case "ViewSearchConnect":
                ViewSearchConnect viewSearchConnect = new ViewSearchConnect(context, item, "");
                addView(viewSearchConnect);
                viewSearchConnect.activity_title = activity_title;
                break;
            case "ViewSearchConnectV2":
                ViewSearchConnectV2 viewSearchConnectV2 = new ViewSearchConnectV2(context, itemObj, data_error, typeConnect);
                addView(viewSearchConnectV2);
                viewSearchConnectV2.activity_title = activity_title;
                break;
            case "ViewSearchConnectNew":
                ViewSearchConnectNew viewSearchConnectNew = new ViewSearchConnectNew(context, itemObj, typeConnect);
                addView(viewSearchConnectNew);
                viewSearchConnectNew.activity_title = activity_title;
                break;
        }
    }

    /**
     * guideId selects the action: empty is ignored, -1 runs the activity's back handling, 0
     * removes the guides stacked on top and re-checks the last view, and any other id pushes a new
     * guide. Opening ids 5 then 9 stacks two guides; a later 0 removes both.
     */
    public void showViewAdvanceGuide(String guideId) {
        if (guideId.isEmpty()) return;

        if (guideId.equals("-1")) {
            activity.onNewBackPressed();
            return;
        } else if (guideId.equals("0")) {
            clearViewAdvanceGuide();
            activity.checkLastView();
            return;
        }

        activity.setTitleText(Common.getStringRs(context, "advanced_diagnostics"));


        ViewAdvanceGuide viewAdvanceGuide = new ViewAdvanceGuide(context, guideId);
        addView(viewAdvanceGuide);
        viewAdvanceGuide.activity_title = activity.getTitleText();
    }

    /**
     * Removes the unbroken run of guides at the top, stopping at the first other screen and never
     * touching index 0. Example: [menu, list, guide, guide] becomes [menu, list]; [menu, guide,
     * list] is left unchanged because the top is not a guide. onViewRemoved is not called for
     * these screens.
     */
    void clearViewAdvanceGuide() {
        for (int i = listSubview.size() - 1; i > 0; i--) {
            View view = listSubview.get(i);
            if (view instanceof ViewAdvanceGuide) {
                viewContent.removeView(view);
                listSubview.remove(i);
            } else {
                break;
            }
        }

    }

    /**
     * Callback that removeLastChildView(listener) invokes once its delayed removal has run.
     */
    public interface RemoveLastChildViewListener {
        void completed();
    }

    /**
     * Pops the top screen at once, then restores the new top: full opacity, visible, the remap
     * toolbar state, and the activity's last-view and path checks.
     */
    public void removeLastChildView() {
        removeLastChildView(null);

        if (!listSubview.isEmpty()) {

            // The new top may have been set to alpha 0 and GONE by the animated removal path, so
            // it is restored explicitly.
            currentView().setAlpha(1.0f);
            currentView().setVisibility(View.VISIBLE);
            checkToolbarRemap();

            activity.checkLastView();
            activity.checkPath();
        }
    }

    /**
     * Runs the top screen's cleanup and clears its field, then removes it either immediately (null
     * listener) or after an exit animation (non-null listener). On an empty stack it returns
     * without calling the listener.
     */
    public void removeLastChildView(final RemoveLastChildViewListener listener) {
        if (listSubview.isEmpty()) return;
        View view = listSubview.get(listSubview.size() - 1);

        // Lists also hide the clear-record menu item when they leave.
        if (view instanceof ViewListDynamic) {
            ViewListDynamic listDynamic = (ViewListDynamic) view;
            listDynamic.onViewRemoved();
            if (activity.menu != null) {
                activity.menu.findItem(R.id.action_setting_clear_record).setVisible(false);
            }
        } else if (view instanceof ViewReadEngineData) {
            ViewReadEngineData engineData = (ViewReadEngineData) view;
            engineData.onViewRemoved();
            viewReadEngineData = null;
        } else if (view instanceof ViewGraph) {
            ViewGraph engineData = (ViewGraph) view;
            engineData.onViewRemoved();
            viewGraph = null;
        } else if (view instanceof ViewMeasureGraph) {
            ViewMeasureGraph engineData = (ViewMeasureGraph) view;
            engineData.onViewRemoved();
            viewMeasureGraph = null;
        } else if (view instanceof ViewMeasureGraph3OSC) {
            ViewMeasureGraph3OSC engineData = (ViewMeasureGraph3OSC) view;
            engineData.onViewRemoved();
            viewMeasureGraph3OSC = null;
        } else if (view instanceof ViewMeasureGauge) {
            ViewMeasureGauge engineData = (ViewMeasureGauge) view;
            engineData.onViewRemoved();
            viewMeasureGauge = null;
        } else if (view instanceof ViewAdjustCoValueInfo) {
            ViewAdjustCoValueInfo engineData = (ViewAdjustCoValueInfo) view;
            engineData.onViewRemoved();
            viewAdjustCoValueInfo = null;
        } else if (view instanceof ViewReadErrorCode) {
            ViewReadErrorCode readErrorCode = (ViewReadErrorCode) view;
            readErrorCode.onViewRemoved();
            viewReadErrorCode = null;
        } else if (view instanceof ViewActiveChecking) {
            ViewActiveChecking activeChecking = (ViewActiveChecking) view;
            // The null check means that, when the typed field was already cleared, onViewRemoved
            // is skipped and only the field is reset.
            if (viewActiveChecking != null) {
                activeChecking.onViewRemoved();
            }
            viewActiveChecking = null;
        } else if (view instanceof ViewActiveCheckingDetails) {
            // Leaving a detail screen also re-runs initViewData on the active checking screen
            // beneath, when that reference is still set.
            if (viewActiveCheckingDetails != null) {
                viewActiveCheckingDetails.onViewRemoved();
            }
            viewActiveCheckingDetails = null;
            if (viewActiveChecking != null) {
                viewActiveChecking.initViewData();
            }
        } else if (view instanceof ViewMotoInfo) {
            if (viewMotoInfo != null) viewMotoInfo.onViewRemoved();
            viewMotoInfo = null;
        } else if (view instanceof ViewRemappingFiles) {
            if (viewRemappingFiles != null) viewRemappingFiles.onViewRemoved();
            viewRemappingFiles = null;
        } else if (view instanceof ViewReadEngineRecordData) {
            if (viewReadEngineRecordData != null)
                viewReadEngineRecordData.onViewRemoved();
            viewReadEngineRecordData = null;
        } else if (view instanceof ViewSmartToolSubFunction) {
            if (viewSmartToolSubFunction != null)
                viewSmartToolSubFunction.onViewRemoved();
            viewSmartToolSubFunction = null;
        } else if (view instanceof ViewDiagnoseAdvance) {
            if (viewDiagnoseAdvance != null) viewDiagnoseAdvance.onViewRemoved();
            viewDiagnoseAdvance = null;
        } else if (view instanceof ViewDiagnoseSmart) {
            if (viewDiagnoseSmart != null)
                viewDiagnoseSmart.onViewRemoved();
            viewDiagnoseSmart = null;
        } else if (view instanceof ViewResetODO) {
            if (viewResetODO != null)
                viewResetODO.onViewRemoved();
            viewResetODO = null;
        } else if (view instanceof ViewInputKeyIdSmartKey) {
            if (viewInputKeyIdSmartKey != null) viewInputKeyIdSmartKey.onViewRemoved();
            viewInputKeyIdSmartKey = null;
        } else if (view instanceof ViewInputEcmIdSmartKey) {
            if (viewInputEcmIdSmartKey != null)
                viewInputEcmIdSmartKey.onViewRemoved();
            viewInputEcmIdSmartKey = null;
        } else if (view instanceof ViewListKeyId) {
            if (viewListKeyId != null)
                viewListKeyId.onViewRemoved();

            if (activity.menu != null) {
                activity.menu.findItem(R.id.action_setting_clear_record).setVisible(false);
            }

            viewListKeyId = null;
        } else if (view instanceof ViewWriteKeyId) {
            if (viewWriteKeyId != null) viewWriteKeyId.onViewRemoved();
            viewWriteKeyId = null;
        } else if (view instanceof ViewSpecialSmartKey) {
            if (viewSpecialSmartKey != null)
                viewSpecialSmartKey.onViewRemoved();
            viewSpecialSmartKey = null;
        } else if (view instanceof ViewReviewKeyId) {
            if (viewReviewKeyId != null)
                viewReviewKeyId.onViewRemoved();
            viewReviewKeyId = null;
        } else if (view instanceof ViewRemapCustom) {
            if (viewRemapCustom != null)
                viewRemapCustom.onViewRemoved();
            viewRemapCustom = null;
        } else if (view instanceof ViewRemappingFilesPro) {
            if (viewRemappingFilesPro != null) viewRemappingFilesPro.onViewRemoved();
            viewRemappingFilesPro = null;
        } else if (view instanceof ViewModifyOdoR5F) {
            if (viewModifyOdoR5F != null) viewModifyOdoR5F.onViewRemoved();
            viewModifyOdoR5F = null;
        } else if (view instanceof ViewEditorODO2) {
            if (viewEditorODO2 != null) viewEditorODO2.onViewRemoved();
            viewEditorODO2 = null;
        } else if (view instanceof ViewSmartKeyEditor) {
            if (viewSmartKeyEditor != null)
                viewSmartKeyEditor.onViewRemoved();
            viewSmartKeyEditor = null;
        } else if (view instanceof ViewGuide) {
            if (viewGuide != null)
                viewGuide.onViewRemoved();
            viewGuide = null;
        } else if (view instanceof ViewGuideConnect) {
            if (viewGuideConnect != null) viewGuideConnect.onViewRemoved();
            viewGuideConnect = null;
        } else if (view instanceof ViewGraphCustom) {
            if (viewGraphCustom != null) viewGraphCustom.onViewRemoved();
            viewGraphCustom = null;
        } else if (view instanceof ViewBackupRestore) {
            if (viewBackupRestore != null) viewBackupRestore.onViewRemoved();
            viewBackupRestore = null;
        } else if (view instanceof ViewMonitorCKP) {
            if (viewMonitorCKP != null) viewMonitorCKP.onViewRemoved();
            viewMonitorCKP = null;
        } else if (view instanceof ViewMonitorIACV) {
            if (viewMonitorIACV != null) viewMonitorIACV.onViewRemoved();
            viewMonitorIACV = null;
        } else if (view instanceof ViewMonitorVSS) {
            if (viewMonitorVSS != null) viewMonitorVSS.onViewRemoved();
            viewMonitorVSS = null;
        } else if (view instanceof ViewListSettingsLanguage) {
            if (viewListSettingsLanguage != null) viewListSettingsLanguage.onViewRemoved();
            viewListSettingsLanguage = null;
        } else if (view instanceof ViewSimulateSensor) {
            if (viewSimulateSensor != null) viewSimulateSensor.onViewRemoved();
            viewSimulateSensor = null;
        } else if (view instanceof ViewMonitorSensorAnalog) {
            if (viewMonitorSensorAnalog != null) viewMonitorSensorAnalog.onViewRemoved();
            viewMonitorSensorAnalog = null;
        } else if (view instanceof ViewCheckForNewUpdate) {
            if (viewCheckForNewUpdate != null) viewCheckForNewUpdate.onViewRemoved();
            viewCheckForNewUpdate = null;
        } else if (view instanceof ViewCustomRemapCellNew) {
            // The cell editor's cleanup runs on the stack entry itself, without checking the
            // field.
            ViewCustomRemapCellNew cellNew = (ViewCustomRemapCellNew) view;
            cellNew.onViewRemoved();
            viewRemapCustomNew = null;
        } else if (view instanceof ViewStartTestEcm) {
            if (viewStartTestEcm != null) viewStartTestEcm.onViewRemoved();
            viewStartTestEcm = null;
        } else if (view instanceof ViewSmartkeyTestScu) {
            if (viewSmartkeyTestScu != null) viewSmartkeyTestScu.onViewRemoved();
            viewSmartkeyTestScu = null;
        } else if (view instanceof ViewSensorTestEcm) {
            if (viewSensorTestEcm != null) viewSensorTestEcm.onViewRemoved();
            viewSensorTestEcm = null;
        } else if (view instanceof ViewPowerTestEcm) {
            if (viewPowerTestEcm != null) viewPowerTestEcm.onViewRemoved();
            viewPowerTestEcm = null;
        } else if (view instanceof View3PhaseTestEcm) {
            if (view3PhaseTestEcm != null) view3PhaseTestEcm.onViewRemoved();
            view3PhaseTestEcm = null;
        } else if (view instanceof ViewFanTestEcm) {
            if (viewFanTestEcm != null) viewFanTestEcm.onViewRemoved();
            viewFanTestEcm = null;
        } else if (view instanceof ViewMobinTestEcm) {
            if (viewMobinTestEcm != null) viewMobinTestEcm.onViewRemoved();
            viewMobinTestEcm = null;
        } else if (view instanceof ViewSynchronizedTest) {
            if (viewSynchronizedTest != null) viewSynchronizedTest.onViewRemoved();
            viewSynchronizedTest = null;
        } else if (view instanceof ViewExairTestEcm) {
            if (viewExairTestEcm != null) viewExairTestEcm.onViewRemoved();
            viewExairTestEcm = null;
        } else if (view instanceof ViewVvaTestEcm) {
            if (viewVvaTestEcm != null) viewVvaTestEcm.onViewRemoved();
            viewVvaTestEcm = null;
        } else if (view instanceof ViewPcvTestEcm) {
            if (viewPcvTestEcm != null) viewPcvTestEcm.onViewRemoved();
            viewPcvTestEcm = null;
        }  else if (view instanceof ViewVssTestEcm) {
            if (viewVssTestEcm != null) viewVssTestEcm.onViewRemoved();
            viewVssTestEcm = null;
        }else if (view instanceof ViewEvapTestEcm) {
            if (viewEvapTestEcm != null) viewEvapTestEcm.onViewRemoved();
            viewEvapTestEcm = null;
        }else if (view instanceof ViewHeaterTestEcm) {
            if (viewHeaterTestEcm != null) viewHeaterTestEcm.onViewRemoved();
            viewHeaterTestEcm = null;
        }else if (view instanceof ViewCanTestEcm) {
            if (viewCanTestEcm != null) viewCanTestEcm.onViewRemoved();
            viewCanTestEcm = null;
        }else if (view instanceof ViewUartTest) {
            if (viewUartTest != null) viewUartTest.onViewRemoved();
            viewUartTest = null;
        }else if (view instanceof ViewIdlingTestEcm) {
            if (viewIdlingTestEcm != null) viewIdlingTestEcm.onViewRemoved();
            viewIdlingTestEcm = null;
        }else if (view instanceof ViewErrorCodeTestEcm) {
            if (viewErrorCodeTestEcm != null) viewErrorCodeTestEcm.onViewRemoved();
            viewErrorCodeTestEcm = null;
        }else if (view instanceof ViewLedTestEcm) {
            if (viewLedTestEcm != null) viewLedTestEcm.onViewRemoved();
            viewLedTestEcm = null;
        }  else if (view instanceof ViewSolvTestEcm) {
            if (viewSolvTestEcm != null) viewSolvTestEcm.onViewRemoved();
            viewSolvTestEcm = null;
        } else if (view instanceof ViewDocumentNew) {
            // Document and list screens have no cleanup call here; only their references are
            // dropped.
            viewDocument = null;
        } else if (view instanceof ViewVipNew2) {
            viewDocumentVip = null;
        } else if (view instanceof ViewSearchNew) {
            viewDocumentSearch = null;
        } else if (view instanceof ViewListMotorcycle) {
            viewListMotorcycle = null;
        } else if (view instanceof ViewListContent) {
            viewListContent = null;
        } else if (view instanceof ViewListSearch) {
            viewListSearch = null;
        } else if (view instanceof ViewPDFReader) {
            viewPDFReader = null;
        } else if (view instanceof ViewImageView2) {
            viewImageView = null;
        } else if (view instanceof ViewEditorSmartKeyPiaggio) {
            if (viewEditorSmartKeyPiaggio != null)
                viewEditorSmartKeyPiaggio.onViewRemoved();
            viewEditorSmartKeyPiaggio = null;
        } else if (view instanceof ViewEditorResetEcm) {
            if (viewEditorResetEcm != null)
                viewEditorResetEcm.onViewRemoved();
            viewEditorResetEcm = null;
        }

        // Immediate removal: in fragment mode the screen was never added to viewContent, so only
        // the stack entry is popped.
        if (listener == null) {
            if (!activity.useFragment) {
                viewContent.removeView(view);
            }
            listSubview.remove(listSubview.size() - 1);
        } else {
            // Hide the other visible views, animate the last one out, then remove it
            for (View v : listSubview) {
                if (Objects.equals(v, view) || v.getVisibility() != View.VISIBLE) continue;

                v.setAlpha(0.0f);
                v.setVisibility(View.GONE);
            }

            // Utils.animationTranslationView chooses a slide to the right by the stored
            // SCREEN_WIDTH, whose target is 0 when none is saved, or a fade to alpha 0; both last
            // 100 ms with skip_animation and 200 ms otherwise.
            if (Utils.animationTranslationView) {
                int screenWidth = SharedPreference.getInt(context, Common.Keys.SCREEN_WIDTH, 0);
                ViewCompat.animate(view)
                        .translationX(screenWidth)
                        .setDuration((!Common.skip_animation ? 200 : 100));
            } else {
                ViewCompat.animate(view)
                        .alpha(0f)
                        .setDuration((!Common.skip_animation ? 200 : 100));
            }

            // The delay ends 1 ms after the animation (201 after 200 ms, 101 after 100 ms), so the
            // view is removed only once it has finished moving. The pop removes the captured view
            // wherever it sits in the stack when the delay ends. completed() runs in
            // finally, so the caller continues even if the removal throws.
            new Handler().postDelayed(() -> {
                try {
                    viewContent.removeView(view);
                    listSubview.remove(view);
                } catch (Exception e) {
                    DebugLog.loge(e);
                } finally {
                    listener.completed();
                }
            }, (Common.skip_animation ? 101 : 201));

        }
    }

    /**
     * Removes the screen just below the top and leaves the top in place; needs at least two
     * entries. Example: [menu, guideConnect, X] becomes [menu, X]. Only the two guide types get
     * onViewRemoved and have their fields cleared.
     */
    public void removeBeforeLastChildView() {
        if (listSubview.size() < 2) return;
        View view = listSubview.get(listSubview.size() - 2);
        // Index size - 2 still names the same view when the stack entry is removed below, since
        // nothing changes the stack in between.
        viewContent.removeView(view);

        if (view instanceof ViewGuideConnect) {
            if (viewGuideConnect != null) viewGuideConnect.onViewRemoved();
            viewGuideConnect = null;
        } else if (view instanceof ViewGuide) {
            if (viewGuide != null)
                viewGuide.onViewRemoved();
            viewGuide = null;
        }

        listSubview.remove(listSubview.size() - 2);
    }

    /**
     * Clears twelve typed references at once without calling onViewRemoved, so their cleanup must
     * already have run, as it does in backToMainView's loop for the types it handles.
     */
    public void setNullAllView() {
        viewReadEngineData = null;
        viewGraph = null;
        viewMeasureGraph = null;
        viewAdjustCoValueInfo = null;
        viewReadErrorCode = null;
        viewActiveChecking = null;
        viewActiveCheckingDetails = null;
        viewMotoInfo = null;
        viewRemappingFiles = null;
        viewReadEngineRecordData = null;
        viewSmartToolSubFunction = null;
        viewDiagnoseAdvance = null;
    }

    /**
     * On tablets, shows the remap toolbar and its three history items only when the top screen is
     * the cell remap editor, and the app toolbar otherwise; phones are left untouched. Expects a
     * non-empty stack, since get(size - 1) on an empty one throws IndexOutOfBoundsException.
     */
    public void checkToolbarRemap() {
        if (!Utils.isTablet(context)) return;
        boolean enable = listSubview.get(listSubview.size() - 1) instanceof ViewCustomRemapCellNew;
        activity.toolbarApp.setVisibility(enable ? View.GONE : View.VISIBLE);
        activity.toolbarRemap.setVisibility(enable ? View.VISIBLE : View.GONE);
        // The three history items follow the remap toolbar's resulting visibility.
        activity.menu.findItem(R.id.fuel_injection_timing_history).setVisible(activity.toolbarRemap.getVisibility() == View.VISIBLE);
        activity.menu.findItem(R.id.ignition_angle_history).setVisible(activity.toolbarRemap.getVisibility() == View.VISIBLE);
        activity.menu.findItem(R.id.clear_engine_data_history).setVisible(activity.toolbarRemap.getVisibility() == View.VISIBLE);
    }
}
