package com.vn.syderia.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.SerialListener;
import com.vn.syderia.common.SerialSocket;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewCheckEcmID;
import com.vn.syderia.view.ViewDiagnostic;
import com.vn.syderia.view.ViewGuideBook;
import com.vn.syderia.view.ViewListDeviceBT;
import com.vn.syderia.view.ViewListFunctionBT;
import com.vn.syderia.view.ViewListManufacturerBT;
import com.vn.syderia.view.ViewListMotorcycleBT;
import com.vn.syderia.view.ViewReadInput;
import com.vn.syderia.view.ViewReadOutput;
import com.vn.syderia.view.ViewUnlockSteeringLock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Legacy classic-Bluetooth key tool (KEY_BLUE). Without a "bluetooth_function" extra it walks
 * manufacturer, vehicle and function lists; with one it goes straight to that function. A function
 * that talks to the tool first asks for a bonded device, connects to it over SPP (SerialSocket)
 * and then shows its panel. Commands are framed "#...@E"; received frames "#<letters><pos>_<value>@E"
 * update the row with that pos in the panel shown.
 */
@Layout(R.layout.activity_bluetooth_function)
public class BluetoothFunctionActivity extends BaseActivity implements SerialListener {

    /**
     * ViewBluetoothItem ignores its ON/OFF buttons while this is false; it is true only while the
     * tool is connected.
     */
    public static boolean isBtnActiveClicked = false;

    // Function codes (from ListBluetoothFunctionActivity and the function list).
    static final String READ_INPUT = "READ_INPUT";
    static final String READ_OUTPUT = "READ_OUTPUT";
    static final String CHECK_ECMID = "CHECK_ECMID";
    static final String CHECK_ECMID_START = "CHECK_ECMID_START";
    static final String DIAGNOSTIC = "DIAGNOSTIC";
    static final String UNLOCK_STEERING = "UNLOCK_STEERING";
    static final String GUIDE_BOOK = "GUIDE_BOOK";

    // Tool commands. Only the activation form "#SBB<pos>_ON@E" is given by ViewReadInput; the
    // others follow the same framing.
    static final String CMD_ACTIVE_ALL = "#SBBALL_ON@E";
    static final String CMD_REFRESH = "#SBBREAD@E";
    static final String CMD_START = "#SBBSTART@E";
    static final String CMD_CHECK_ECM = "#SBBECM_%s@E";
    static final String CMD_UNLOCK_STEERING = "#SBBUNLOCK@E";

    static final Pattern FRAME = Pattern.compile("#?[A-Za-z]*(\\d+)_(.*)");

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frListManufacture)
    FrameLayout frListManufacture;
    @BindView(R.id.frListMotorcycle)
    FrameLayout frListMotorcycle;
    @BindView(R.id.frListFunction)
    FrameLayout frListFunction;
    @BindView(R.id.frListDevice)
    FrameLayout frListDevice;
    @BindView(R.id.fr_read_input)
    FrameLayout fr_read_input;
    @BindView(R.id.fr_read_output)
    FrameLayout fr_read_output;
    @BindView(R.id.fr_check_ecm_id)
    FrameLayout fr_check_ecm_id;
    @BindView(R.id.fr_diagnostic)
    FrameLayout fr_diagnostic;
    @BindView(R.id.fr_unlock_steering)
    FrameLayout fr_unlock_steering;
    @BindView(R.id.fr_guide_book)
    FrameLayout fr_guide_book;
    @BindView(R.id.fr_popup)
    FrameLayout fr_popup;
    @BindView(R.id.tvPopupContent)
    TextView tvPopupContent;
    @BindView(R.id.imgView)
    PhotoView imgView;
    @BindView(R.id.scLogging)
    ScrollView scLogging;
    @BindView(R.id.tvLogging)
    TextView tvLogging;

    /**
     * Category of the function shown; the parameter tables are loaded with it.
     */
    public String bluetooth_function = "";
    String activity_title = "";
    String hang_xe_id = "", loai_xe_id = "";
    String hang_xe_name = "";
    /**
     * True when the screen was opened for one function, so back closes it instead of returning
     * to the lists.
     */
    boolean singleFunction = false;
    JSONObject functionData = new JSONObject();

    ViewListManufacturerBT viewListManufacturerBT;
    ViewListMotorcycleBT viewListMotorcycleBT;
    ViewListFunctionBT viewListFunctionBT;
    ViewListDeviceBT viewListDeviceBT;
    ViewReadInput viewReadInput;
    ViewReadOutput viewReadOutput;
    ViewCheckEcmID viewCheckEcmID;
    ViewDiagnostic viewDiagnostic;
    ViewUnlockSteeringLock viewUnlockSteeringLock;
    ViewGuideBook viewGuideBook;

    SerialSocket socket;
    boolean connected = false;
    StringBuilder receiveBuffer = new StringBuilder();

    @Override
    public void onCreated() {
        setupNavigationView();
        activity_title = getStringFromBundle("activity_title");
        hang_xe_id = getStringFromBundle("hang_xe_id");
        loai_xe_id = getStringFromBundle("loai_xe_id");
        bluetooth_function = getStringFromBundle("bluetooth_function");
        toolbar_title.setText(activity_title);
        isBtnActiveClicked = false;

        fr_popup.setOnClickListener(v -> hidePopup());

        if (bluetooth_function.trim().isEmpty()) {
            viewListManufacturerBT = new ViewListManufacturerBT(context);
            frListManufacture.addView(viewListManufacturerBT);
            showFrame(frListManufacture);
        } else {
            singleFunction = true;
            JSONObject obj = new JSONObject();
            try {
                obj.put("function", bluetooth_function);
                obj.put("name", activity_title);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
            showViewFunction(obj);
        }
    }

    /**
     * Shows one content frame and hides the others; the popup is closed.
     */
    void showFrame(View frame) {
        View[] frames = {frListManufacture, frListMotorcycle, frListFunction, frListDevice, fr_read_input,
                fr_read_output, fr_check_ecm_id, fr_diagnostic, fr_unlock_steering, fr_guide_book};
        for (View f : frames) {
            f.setVisibility(f == frame ? View.VISIBLE : View.GONE);
        }
        hidePopup();
    }

    View currentFrame() {
        View[] frames = {fr_read_input, fr_read_output, fr_check_ecm_id, fr_diagnostic, fr_unlock_steering,
                fr_guide_book, frListDevice, frListFunction, frListMotorcycle, frListManufacture};
        for (View f : frames) {
            if (f.getVisibility() == View.VISIBLE) return f;
        }
        return null;
    }

    /**
     * Called with a manufacturer row of the list.
     */
    public void showListMotorcycle(JSONObject item) {
        if (item == null) return;
        hang_xe_id = Utils.getStringFromJSONObject(context, item, "a1-zn-17830_zncl_id");
        String name = Utils.getStringFromJSONObject(context, item, "a1-zn-17830_zncl_name");
        hang_xe_name = name;
        if (viewListMotorcycleBT == null) {
            viewListMotorcycleBT = new ViewListMotorcycleBT(context);
            frListMotorcycle.addView(viewListMotorcycleBT);
        }
        toolbar_title.setText(name);
        showFrame(frListMotorcycle);
        viewListMotorcycleBT.getData(hang_xe_id, name);
    }

    /**
     * Called with a vehicle row of the list.
     */
    public void showListFunction(JSONObject item) {
        if (item == null) return;
        loai_xe_id = Utils.getStringFromJSONObject(context, item, "a1-zn-17831_zncl_id");
        if (viewListFunctionBT == null) {
            viewListFunctionBT = new ViewListFunctionBT(context);
            frListFunction.addView(viewListFunctionBT);
        }
        toolbar_title.setText(Utils.getStringFromJSONObject(context, item, "a1-zn-17831_zncl_name"));
        showFrame(frListFunction);
        viewListFunctionBT.getData(loai_xe_id);
    }

    /**
     * Opens a function. The guide book needs no tool; every other function is shown once the tool
     * is connected.
     */
    public void showViewFunction(JSONObject obj) {
        functionData = obj == null ? new JSONObject() : obj;
        bluetooth_function = Utils.getStringFromJSONObject(context, functionData, "function").trim().toUpperCase();
        String name = Utils.getStringFromJSONObject(context, functionData, "name");
        if (!name.isEmpty()) toolbar_title.setText(name);

        if (bluetooth_function.equals(GUIDE_BOOK)) {
            openFunctionView();
            return;
        }
        if (connected) {
            openFunctionView();
        } else {
            showListDevice();
        }
    }

    void showListDevice() {
        if (viewListDeviceBT == null) {
            viewListDeviceBT = new ViewListDeviceBT(context, new String[0], this::connectDevice);
            frListDevice.addView(viewListDeviceBT);
        }
        showFrame(frListDevice);
        try {
            viewListDeviceBT.scanDevice();
        } catch (Exception e) {
            // Without Bluetooth or its permission the list stays empty.
            DebugLog.loge(e);
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
        }
    }

    void connectDevice(BluetoothDevice device) {
        disconnect();
        try {
            socket = new SerialSocket();
            appendLog("connect " + device.getAddress());
            socket.connect(context, this, device);
        } catch (Exception e) {
            DebugLog.loge(e);
            onSerialConnectError(e);
        }
    }

    void disconnect() {
        connected = false;
        isBtnActiveClicked = false;
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
        receiveBuffer.setLength(0);
    }

    /**
     * Builds (once) and shows the panel of bluetooth_function, then loads its rows.
     */
    void openFunctionView() {
        switch (bluetooth_function) {
            case READ_INPUT:
                if (viewReadInput == null) {
                    viewReadInput = new ViewReadInput(context);
                    fr_read_input.addView(viewReadInput);
                }
                showFrame(fr_read_input);
                viewReadInput.getData(this::onParameterLoaded);
                break;
            case READ_OUTPUT:
                if (viewReadOutput == null) {
                    viewReadOutput = new ViewReadOutput(context);
                    fr_read_output.addView(viewReadOutput);
                }
                showFrame(fr_read_output);
                viewReadOutput.getData(this::onParameterLoaded);
                break;
            case DIAGNOSTIC:
                if (viewDiagnostic == null) {
                    viewDiagnostic = new ViewDiagnostic(context);
                    fr_diagnostic.addView(viewDiagnostic);
                }
                showFrame(fr_diagnostic);
                viewDiagnostic.getData(this::onParameterLoaded);
                break;
            case CHECK_ECMID:
            case CHECK_ECMID_START:
                if (viewCheckEcmID == null) {
                    viewCheckEcmID = new ViewCheckEcmID(context);
                    fr_check_ecm_id.addView(viewCheckEcmID);
                }
                showFrame(fr_check_ecm_id);
                viewCheckEcmID.loadView(bluetooth_function.equals(CHECK_ECMID_START), functionFile());
                break;
            case UNLOCK_STEERING:
                if (viewUnlockSteeringLock == null) {
                    viewUnlockSteeringLock = new ViewUnlockSteeringLock(context);
                    fr_unlock_steering.addView(viewUnlockSteeringLock);
                }
                showFrame(fr_unlock_steering);
                viewUnlockSteeringLock.loadView(functionFile());
                break;
            case GUIDE_BOOK:
                if (viewGuideBook == null) {
                    viewGuideBook = new ViewGuideBook(context);
                    fr_guide_book.addView(viewGuideBook);
                }
                showFrame(fr_guide_book);
                viewGuideBook.loadView(functionFile());
                break;
            default:
                Common.showDialogNoData(context, this::onNewBackPressed);
                break;
        }
    }

    /**
     * Guide file of the function: "/url_path/file", or the image URL for a non-PDF file, or "".
     */
    String functionFile() {
        String file = Utils.getStringFromJSONObject(context, functionData, "file");
        if (file.isEmpty()) file = Utils.getStringFromJSONObject(context, functionData, "img");
        if (file.isEmpty()) return "";
        String url_path = Utils.getStringFromJSONObject(context, functionData, "url_path");
        String path = (url_path.isEmpty() ? "" : File.separator + url_path) + File.separator + file;
        return UtilLibs.getExtension(file).equalsIgnoreCase("pdf") ? path : Network.BaseUrl + path;
    }

    void onParameterLoaded(boolean success) {
        if (!success) {
            Common.showDialogNoData(context, () -> {});
        }
    }

    public void showPopup(String title, String message) {
        imgView.setVisibility(View.GONE);
        tvPopupContent.setVisibility(View.VISIBLE);
        tvPopupContent.setText(title + "\n\n" + message);
        fr_popup.setVisibility(View.VISIBLE);
    }

    public void showPopupImage(String title, String url) {
        tvPopupContent.setVisibility(View.VISIBLE);
        tvPopupContent.setText(title);
        imgView.setVisibility(View.VISIBLE);
        Utils.displayImage(imgView, url);
        fr_popup.setVisibility(View.VISIBLE);
    }

    void hidePopup() {
        fr_popup.setVisibility(View.GONE);
    }

    /**
     * Sends the command if the tool is connected; otherwise tells the user and returns false.
     */
    boolean send(String command) {
        if (!connected || socket == null) {
            Utils.showToast(context, Common.getStringRs(context, R.string.not_connect));
            return false;
        }
        try {
            socket.write(command.getBytes(StandardCharsets.US_ASCII));
            appendLog(">> " + command);
            return true;
        } catch (Exception e) {
            DebugLog.loge(e);
            onSerialIoError(e);
            return false;
        }
    }

    public void btnActiveClicked(String message) {
        send(message);
    }

    public boolean btnActiveAllClicked() {
        return send(CMD_ACTIVE_ALL);
    }

    public boolean btnRefreshClicked() {
        return send(CMD_REFRESH);
    }

    public void btnStartClicked() {
        send(CMD_START);
    }

    public void btnCheckingClicked(String ecm) {
        send(String.format(CMD_CHECK_ECM, ecm));
    }

    public void btnUnlockSteeringClicked() {
        send(CMD_UNLOCK_STEERING);
    }

    // SerialListener: called on the socket thread.

    @Override
    public void onSerialConnect() {
        runOnUiThread(() -> {
            connected = true;
            isBtnActiveClicked = true;
            appendLog("connected");
            openFunctionView();
        });
    }

    @Override
    public void onSerialConnectError(Exception e) {
        runOnUiThread(() -> {
            appendLog("connect error: " + e.getMessage());
            disconnect();
            Utils.showToast(context, Common.getStringRs(context, R.string.not_connect));
        });
    }

    @Override
    public void onSerialRead(byte[] data) {
        String text = new String(data, StandardCharsets.US_ASCII);
        runOnUiThread(() -> receive(text));
    }

    @Override
    public void onSerialIoError(Exception e) {
        runOnUiThread(() -> {
            appendLog("connection lost: " + e.getMessage());
            disconnect();
        });
    }

    /**
     * Frames may arrive split over several reads, so text is buffered up to each "@E".
     */
    void receive(String text) {
        receiveBuffer.append(text);
        int end;
        while ((end = receiveBuffer.indexOf("@E")) >= 0) {
            String frame = receiveBuffer.substring(0, end).trim();
            receiveBuffer.delete(0, end + 2);
            int start = frame.lastIndexOf('#');
            if (start > 0) frame = frame.substring(start);
            appendLog("<< " + frame);
            handleFrame(frame);
        }
    }

    void handleFrame(String frame) {
        Matcher m = FRAME.matcher(frame);
        if (!m.matches()) return;
        int pos = UtilLibs.checkIntValue(m.group(1));
        String value = m.group(2).trim();
        View frameShown = currentFrame();
        if (frameShown == fr_read_input && viewReadInput != null) {
            viewReadInput.handleViewItem(pos, value);
        } else if (frameShown == fr_read_output && viewReadOutput != null) {
            viewReadOutput.handleViewItem(pos, value);
        } else if (frameShown == fr_diagnostic && viewDiagnostic != null) {
            viewDiagnostic.handleViewItem(pos, value);
        }
    }

    void appendLog(String line) {
        DebugLog.loge(line);
        tvLogging.append(line + "\n");
        scLogging.post(() -> scLogging.fullScroll(View.FOCUS_DOWN));
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        onNewBackPressed();
    }

    @Override
    public void screenChange() {

    }

    /**
     * Back closes the popup first, then steps back: function or device list to the function
     * list, function list to vehicles, vehicles to manufacturers. Leaving a function ends the
     * connection.
     */
    @Override
    public void onNewBackPressed() {
        if (fr_popup.getVisibility() == View.VISIBLE) {
            hidePopup();
            return;
        }
        View frame = currentFrame();
        if (singleFunction || frame == null || frame == frListManufacture) {
            finish();
            return;
        }
        if (frame == frListMotorcycle) {
            toolbar_title.setText(activity_title);
            showFrame(frListManufacture);
        } else if (frame == frListFunction) {
            if (viewListMotorcycleBT != null) {
                toolbar_title.setText(hang_xe_name);
                showFrame(frListMotorcycle);
            } else {
                finish();
            }
        } else {
            disconnect();
            if (viewListFunctionBT != null) {
                showFrame(frListFunction);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    public interface CheckParameter {
        void onSuccess(boolean success);
    }
}
