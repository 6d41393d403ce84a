// Stand-in for the older key tool (the classic Bluetooth SPP device that BluetoothFunctionActivity
// connects to through com.vn.syderia.common.SerialSocket), which can't be had here. It is a plain
// simulation, not the product's firmware. It reads the ASCII commands the app writes on the RFCOMM
// socket ("#SBB<pos>_ON@E" runs one actuator, "#SBBALL_ON@E" all of them, "#SBBREAD@E" reports the
// actuators, "#SBBECM_<id>@E" checks the ECM id, "#SBBSTART@E" starts the engine once the id matched,
// "#SBBUNLOCK@E" unlocks the steering lock) and answers with frames "#SBB<pos>_<value>@E", the form
// BluetoothFunctionActivity parses: ON/OFF, G/B (good/bad), a voltage or a number. While attached it also
// reports its live data and its stored faults (value B) every REPORT_MS, as a tool on a running bike does.
// Behind it sits a small motorcycle: actuators 1-3 (the injector, 2, has an open circuit), the battery
// (4 and 11), the side stand (12), engine speed (13), throttle (14), and fault codes at 21-23 of which
// 23 (injector circuit) is stored. The positions are the ones of the server stand-in's
// Ajax_bluetooth_parameter list. Robolectric glue (bonded device, shadow socket streams) lives in the tests.
package device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyTool {
    public static final String NAME = "SYDERIA KEY";
    public static final String ADDRESS = "00:1B:DC:4A:10:07";
    public static final long REPORT_MS = 200;

    static final Pattern ACTIVE = Pattern.compile("#SBB(\\d+)_ON");
    static final Pattern ECM = Pattern.compile("#SBBECM_(\\d+)");

    /** Actuator position -> circuit good. */
    final TreeMap<Integer, Boolean> actuators = new TreeMap<>();
    final TreeMap<Integer, Boolean> actuatorOn = new TreeMap<>();
    /** Fault position -> stored. */
    final TreeMap<Integer, Boolean> faults = new TreeMap<>();
    final String ecmId;
    final Random random = new Random(11);
    final List<String> received = Collections.synchronizedList(new ArrayList<>());

    volatile boolean ecmMatched, engineRunning, steeringLocked = true, sideStandUp;
    volatile boolean running;
    InputStream in;
    OutputStream out;
    Thread reader, reporter;

    public KeyTool(String ecmId) {
        this.ecmId = ecmId;
        actuators.put(1, true);
        actuators.put(2, false);
        actuators.put(3, true);
        for (int pos : actuators.keySet()) actuatorOn.put(pos, false);
        faults.put(21, false);
        faults.put(22, false);
        faults.put(23, true);
    }

    /** Starts answering: commands are read from fromApp, frames are written to toApp. */
    public void attach(InputStream fromApp, OutputStream toApp) {
        in = fromApp;
        out = toApp;
        running = true;
        reader = new Thread(this::readCommands, "key-tool-reader");
        reporter = new Thread(this::report, "key-tool-report");
        reader.setDaemon(true);
        reporter.setDaemon(true);
        reader.start();
        reporter.start();
    }

    /** Switches the tool off: its end of the link closes, so the app's read ends. */
    public void stop() {
        running = false;
        if (reader != null) reader.interrupt();
        if (reporter != null) reporter.interrupt();
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
    }

    /** Commands received so far, without the "@E" end. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public boolean steeringLocked() {
        return steeringLocked;
    }

    public boolean engineRunning() {
        return engineRunning;
    }

    void readCommands() {
        StringBuilder buffer = new StringBuilder();
        byte[] bytes = new byte[256];
        try {
            while (running) {
                // polled, so a command is answered at once (a pipe's blocking read wakes only each second)
                if (in.available() == 0) {
                    Thread.sleep(10);
                    continue;
                }
                int n = in.read(bytes);
                if (n < 0) return;
                buffer.append(new String(bytes, 0, n, StandardCharsets.US_ASCII));
                int end;
                while ((end = buffer.indexOf("@E")) >= 0) {
                    String command = buffer.substring(0, end).trim();
                    buffer.delete(0, end + 2);
                    received.add(command);
                    answer(command);
                }
            }
        } catch (IOException | InterruptedException ignored) {
            // switched off
        }
    }

    void answer(String command) throws IOException {
        Matcher m;
        if (command.equals("#SBBALL_ON")) {
            for (int pos : actuators.keySet()) send(pos, activate(pos));
        } else if ((m = ACTIVE.matcher(command)).matches()) {
            int pos = Integer.parseInt(m.group(1));
            if (actuators.containsKey(pos)) {
                send(pos, activate(pos));
            } else if (pos == 4) {
                send(pos, voltage());
            } else {
                // nothing wired at that position
                send(pos, "OFF");
            }
        } else if (command.equals("#SBBREAD")) {
            for (int pos : actuators.keySet()) send(pos, actuatorOn.get(pos) ? "ON" : "OFF");
            send(4, voltage());
        } else if ((m = ECM.matcher(command)).matches()) {
            ecmMatched = m.group(1).equals(ecmId);
            write("#SBBECM_" + (ecmMatched ? "OK" : "NG"));
        } else if (command.equals("#SBBSTART")) {
            engineRunning = ecmMatched;
            write("#SBBSTART_" + (engineRunning ? "OK" : "NG"));
        } else if (command.equals("#SBBUNLOCK")) {
            steeringLocked = false;
            write("#SBBUNLOCK_OK");
        } else {
            write("#SBBERR_" + command.replace("#", ""));
        }
    }

    /** Runs an actuator test: the actuator stays on and the result is its circuit, G or B. */
    String activate(int pos) {
        actuatorOn.put(pos, true);
        return actuators.get(pos) ? "G" : "B";
    }

    String voltage() {
        double v = (engineRunning ? 13.8 : 12.4) + random.nextInt(5) / 10.0;
        return String.format(Locale.US, "%.1f", v);
    }

    void report() {
        try {
            while (running) {
                send(11, voltage());
                send(12, sideStandUp ? "ON" : "OFF");
                send(13, engineRunning ? String.valueOf(1400 + random.nextInt(200)) : "0");
                send(14, engineRunning ? String.valueOf(random.nextInt(3)) : "0");
                for (int pos : faults.keySet()) send(pos, faults.get(pos) ? "B" : "G");
                Thread.sleep(REPORT_MS);
            }
        } catch (IOException | InterruptedException ignored) {
            // switched off
        }
    }

    void send(int pos, String value) throws IOException {
        write(String.format(Locale.US, "#SBB%02d_%s", pos, value));
    }

    void write(String frame) throws IOException {
        synchronized (this) {
            out.write((frame + "@E").getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }
    }
}
