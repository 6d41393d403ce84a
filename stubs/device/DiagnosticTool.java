// Stand-in for the diagnostic tool (the BLE "SMARTFI" device that BluetoothNewFunctionActivity links to),
// which can't be had here. It is a plain simulation, not the product's firmware: a Nordic-UART-style GATT
// service (writes to 6E400002, replies notified on 6E400003) whose written frames "#.FUNC.SPEED.DATA.@"
// (DiagnoseData.toHex) it answers with "#.FUNC.OK.payload.@" or "#.FUNC.NG..@" (the form DiagnoseData parses).
// Identity: INFM (MAC), INFS (model, ASCII), INFO (firmware). BLEE (activation codes) is always refused, as by a
// tool with no valid code. Behind it sits a small simulated motorcycle ECM (Honda Keihin
// or Yamaha) with stored error codes that a clear command clears and live engine data that changes between reads and streams until AAA;
// commands of another brand, or unknown ones, fail as an absent ECM would. Memories that writes change and
// reads return: the dashboard EEPROM with the odometer (ODOE), the smart-key slots (KIDL, by slot or whole; KIDA registers a new fob), the
// immobilizer EEPROM (KRS/DHRS) and the program
// flash that the RS* chain erases and writes. Payloads are
// made up, in the token layouts the app's decoders read. Robolectric glue (scan result, GATT connection)
// lives in the tests.
package stubs.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DiagnosticTool {
    public static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID RX_WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID TX_NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String name;
    public final String mac;
    final String model;
    final String firmware;
    /** ECM on the diagnostic socket; null when no motorcycle is plugged in. */
    public Ecm ecm;
    /** The tool's own instruments: oscilloscope, voltmeter, sensor monitor and ECM test bench. */
    public final Bench bench = new Bench();
    /** Function of the sample stream running now (see stream). */
    String streamed;
    /** Function codes of the frames received, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    final BluetoothGattService service;
    final BluetoothGattCharacteristic rx;
    final BluetoothGattCharacteristic tx;

    public DiagnosticTool(String name, String mac, String model, String firmware) {
        this.name = name;
        this.mac = mac;
        this.model = model;
        this.firmware = firmware;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        rx = new BluetoothGattCharacteristic(RX_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        tx = new BluetoothGattCharacteristic(TX_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
    }

    public BluetoothGattService service() {
        return service;
    }

    public BluetoothGattCharacteristic notifyCharacteristic() {
        return tx;
    }

    /**
     * Callback to put between the GATT and the app's callback: events reach the app later on the main
     * looper (as from the Bluetooth stack's thread), and each complete frame written to RX is answered
     * with a notification on TX.
     */
    public BluetoothGattCallback link(BluetoothGatt gatt, BluetoothGattCallback app) {
        Handler main = new Handler(Looper.getMainLooper());
        StringBuilder frame = new StringBuilder();
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                main.post(() -> app.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                main.post(() -> app.onMtuChanged(g, mtu, status));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                main.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                main.post(() -> app.onDescriptorWrite(g, d, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                String chunk = hex(c.getValue());
                main.post(() -> app.onCharacteristicWrite(g, c, status));
                if (!RX_WRITE.equals(c.getUuid())) return;
                if (frame.length() > 0) frame.append(' ');
                frame.append(chunk);
                if (!frame.toString().endsWith("2E 40")) return;
                String reply = answer(frame.toString());
                frame.setLength(0);
                main.post(() -> {
                    tx.setValue(bytes(reply));
                    app.onCharacteristicChanged(g, tx);
                });
                stream(main, g, app);
            }
        };
    }

    /** Answers one request frame (spaced hex) with one reply frame (spaced hex). */
    public String answer(String request) {
        String[] f = fields(request);
        String function = ascii(f[0]);
        String data = f[2];
        received.add(function);
        String measured = bench.answer(function, data, ecm);
        if (measured != null) return ok(function, measured);
        switch (function) {
            case "INFM":
                return ok(function, mac.replace(":", " "));
            case "INFS":
                return ok(function, hex(model.getBytes(StandardCharsets.US_ASCII)));
            case "INFO":
                return ok(function, hex(firmware.getBytes(StandardCharsets.US_ASCII)));
            case "BLEE":
                // A tool with no valid activation code: every code is refused.
                return fail(function);
            case "RSKT": case "RSPC": case "RSFC": case "RSWK": case "RSCP": case "RSWP": case "RSED": {
                String payload = ecm == null ? null : ecm.flashStep(function, f[1], data);
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "KRS":
            case "DHRS": {
                String payload = ecm == null ? null : ecm.immoReset(data);
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "KIDA": {
                // Registration of a new fob against the vehicle's key id; an empty DATA reads the slots.
                String payload = ecm == null ? null : data.isEmpty() ? ecm.memory("KIDL", "") : ecm.registerFob(data);
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "ODOE":
            case "KIDL": {
                String payload = ecm == null ? null : ecm.memory(function, data);
                return payload == null ? fail(function) : ok(function, payload);
            }
            default: {
                String payload = ecm == null ? null : ecm.answer(function);
                // Live data (KDT, YDT1, YDT3) is polled again by the tool and sent unasked until AAA.
                if (payload != null && (function.equals("KDT") || function.equals("YDT1") || function.equals("YDT3"))) bench.streaming = function;
                return payload == null ? fail(function) : ok(function, payload);
            }
        }
    }

    /** FUNC, SPEED and DATA of a request frame as spaced hex (DATA keeps any inner 2E bytes). */
    static String[] fields(String request) {
        String[] t = request.trim().split(" ");
        String[] out = {"", "", ""};
        int field = -1;
        // t[0] is '#'; separators are the first three 2E tokens; the last two tokens are 2E 40.
        for (int i = 1; i < t.length - 2; i++) {
            if (t[i].equals("2E") && field < 2) {
                field++;
                continue;
            }
            if (field >= 0) out[field] = (out[field] + " " + t[i]).trim();
        }
        return out;
    }

    static String ok(String function, String payload) {
        return ("23 2E " + hex(function.getBytes(StandardCharsets.US_ASCII)) + " 2E 4F 4B 2E "
                + (payload.isEmpty() ? "" : payload + " ") + "2E 40");
    }

    static String fail(String function) {
        return "23 2E " + hex(function.getBytes(StandardCharsets.US_ASCII)) + " 2E 4E 47 2E 2E 40";
    }

    static String ascii(String spacedHex) {
        return new String(bytes(spacedHex), StandardCharsets.US_ASCII);
    }

    public static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        if (b != null) for (byte x : b) s.append(s.length() == 0 ? "" : " ").append(String.format("%02X", x & 0xFF));
        return s.toString();
    }

    static byte[] bytes(String spacedHex) {
        String s = spacedHex.replace(" ", "");
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    /**
     * A simulated ECM. Honda (Keihin K-line): KKT probe, KTX type reply, KRE info with the ECM id at
     * tokens 12-16, KHH/KLS stored codes (count at token 6, code slots at tokens 10/11, 12/13, 14/15),
     * KCL clear, KDT live data. Yamaha: YKT3 probe, YRA3 info, YHH3 codes, YCL3 clear, YDT1/YDT3 live data.
     */
    public static class Ecm {
        public final String brand;
        final String ecmId;
        /** Stored codes as {code, sub-code}. */
        public final List<int[]> errors = new ArrayList<>();
        int reads = 0;
        /** Yamaha procedures (YEK1) the ECM has run; a refusing ECM answers YKK1 with NG. */
        public int procedures;
        public boolean refusesProcedures;
        /** Yamaha type 1 learned ISC step, read by YRK1 until a procedure resets it. */
        public int iscLearned = 30;
        /** Kawasaki actuators (WA1-WA8) fitted, by function: true when it answers the drive command. */
        public final java.util.Map<String, Boolean> actuators = new java.util.HashMap<>();

        public Ecm(String brand, String ecmId, int[]... errors) {
            this.brand = brand;
            this.ecmId = ecmId;
            Collections.addAll(this.errors, errors);
        }

        String answer(String function) {
            boolean honda = brand.equals("HONDA");
            switch (honda ? function : "Y:" + function) {
                case "KKT":
                case "Y:YKT3":
                    return "00";
                case "KTX":
                    return tokens(18, 0x72, 0x11);
                case "KRE": {
                    String[] t = tokens(20, 0x72, 0x14).split(" ");
                    String[] id = hex(ecmId.getBytes(StandardCharsets.US_ASCII)).split(" ");
                    for (int i = 0; i < 5 && i < id.length; i++) t[12 + i] = id[i];
                    return String.join(" ", t);
                }
                case "Y:YRA3":
                    return hex(ecmId.getBytes(StandardCharsets.US_ASCII));
                case "Y:104K":
                    // Not the special "S" ECM.
                    return "00";
                case "Y:YKK1":
                    // Yamaha type 1 procedure session (resets, altitude setup): a locked ECM refuses it.
                    return refusesProcedures ? null : "00";
                case "Y:YEK1":
                    procedures++;
                    return "00";
                case "Y:YRK1":
                    // Yamaha type 1 status after a procedure session: the learned idle-air (ISC) step at
                    // token 4, back to 0 once a procedure (YEK1) has reset it.
                    return String.format("01 43 00 00 %02X 00", procedures == 0 ? iscLearned : 0);
                case "Y:YRA1":
                case "Y:YRB1":
                case "Y:YRG1":
                case "Y:YRH1": {
                    // Yamaha type 1 info pages: the id (4 ASCII characters) at tokens 11-14.
                    String[] t = tokens(16, 0x01, 0x10).split(" ");
                    String[] id = hex(ecmId.getBytes(StandardCharsets.US_ASCII)).split(" ");
                    for (int i = 0; i < 4 && i < id.length; i++) t[11 + i] = id[i];
                    return String.join(" ", t);
                }
                case "KHH":
                case "KLS": {
                    String[] t = tokens(50, 0x72, 0x32).split(" ");
                    t[6] = "0C";
                    for (int k = 0; k < errors.size() && k < 3; k++) {
                        t[10 + 2 * k] = String.format("%02X", errors.get(k)[0]);
                        t[11 + 2 * k] = String.format("%02X", errors.get(k)[1]);
                    }
                    return String.join(" ", t);
                }
                case "Y:YHH3": {
                    StringBuilder s = new StringBuilder(String.format("%02X", errors.size()));
                    for (int[] e : errors) s.append(String.format(" %02X", e[0]));
                    return s.toString();
                }
                case "KCL":
                case "Y:YCL3":
                    errors.clear();
                    return "00";
                case "KDT":
                case "Y:YDT1":
                case "Y:YDT3":
                    return live(function);
                default:
                    return null;
            }
        }

        /**
         * Live data of KDT/YDT3, null for other functions. Values move with every read: rpm around
         * 1500, engine warming up. Honda Keihin layout: rpm at tokens 12-13, engine temperature + 40
         * at 17, intake air + 40 at 19; the same values also at 4-6.
         */
        String live(String function) {
            if (function.equals("YDT1") && !brand.equals("HONDA")) return liveYamaha1();
            if (!function.equals(brand.equals("HONDA") ? "KDT" : "YDT3")) return null;
            reads++;
            String[] t = tokens(24, 0x72, 0x18).split(" ");
            int rpm = 1400 + (reads * 37) % 200;
            t[4] = t[12] = String.format("%02X", rpm >> 8);
            t[5] = t[13] = String.format("%02X", rpm & 0xFF);
            t[6] = t[17] = String.format("%02X", Math.min(0xFF, 0x50 + reads));
            t[19] = "41";
            return String.join(" ", t);
        }

        /**
         * Yamaha type 1 live data (YDT1), the same engine as live(): rpm / 50 at token 1, engine
         * temperature + 30 at 52, intake air + 30 at 58.
         */
        String liveYamaha1() {
            reads++;
            String[] t = tokens(110, 0x01, 0x6C).split(" ");
            t[1] = String.format("%02X", (1400 + (reads * 50) % 200) / 50);
            t[52] = String.format("%02X", Math.min(0xFF, 30 + 40 + reads));
            t[58] = String.format("%02X", 25 + 30);
            return String.join(" ", t);
        }

        /** Dashboard EEPROM (ODOE): 32 bytes, the odometer in km big-endian in bytes 0-3. */
        public final int[] eeprom = new int[32];
        /** A write-protected EEPROM refuses every write. */
        public boolean eepromLocked;
        /** Smart-key unit (KIDL): four slots of an enable flag (01/00) and a 7-byte key id. */
        public final List<int[]> keys = new ArrayList<>();

        public Ecm withOdometer(int km) {
            for (int i = 4; i < eeprom.length; i++) eeprom[i] = (0x51 + 7 * i) & 0xFF;
            for (int i = 0; i < 4; i++) eeprom[i] = (km >> (24 - 8 * i)) & 0xFF;
            return this;
        }

        public Ecm withKey(boolean on, String id) {
            int[] slot = new int[8];
            slot[0] = on ? 1 : 0;
            for (int i = 1; i < 8; i++) slot[i] = Integer.parseInt(id.substring(2 * i - 2, 2 * i), 16);
            keys.add(slot);
            return this;
        }

        public int odometer() {
            return (eeprom[0] << 24) | (eeprom[1] << 16) | (eeprom[2] << 8) | eeprom[3];
        }

        /**
         * Memory reads and writes: an empty DATA reads, a DATA writes and the memory is answered
         * as it is after the write. ODOE writes the whole EEPROM. KIDL writes one key slot, found
         * by its key id, to enable or disable it; the last enabled key can't be disabled.
         */
        String memory(String function, String data) {
            String[] in = data.isEmpty() ? new String[0] : data.split(" ");
            StringBuilder out = new StringBuilder();
            if (function.equals("ODOE")) {
                if (in.length > 0) {
                    if (eepromLocked || in.length != eeprom.length) return null;
                    for (int i = 0; i < in.length; i++) eeprom[i] = Integer.parseInt(in[i], 16);
                }
                for (int b : eeprom) out.append(String.format(" %02X", b));
                return out.toString().trim();
            }
            if (in.length == 9) {
                if (!writeKeySlot(in)) return null;
            } else if (in.length == 32) {
                if (!writeKeyMemory(in)) return null;
            } else if (in.length > 0) {
                if (in.length != 8) return null;
                int[] found = null;
                int enabled = 0;
                for (int[] slot : keys) {
                    boolean same = true;
                    for (int i = 1; i < 8; i++) same &= slot[i] == Integer.parseInt(in[i], 16);
                    if (same) found = slot;
                    enabled += slot[0];
                }
                boolean on = in[0].equals("01");
                if (found == null || (!on && found[0] == 1 && enabled == 1)) return null;
                found[0] = on ? 1 : 0;
            }
            for (int k = 0; k < 4; k++)
                for (int i = 0; i < 8; i++) out.append(String.format(" %02X", k < keys.size() ? keys.get(k)[i] : 0xFF));
            return out.toString().trim();
        }

        /**
         * Writes the whole key memory (KIDL with the 32 bytes of the four slots, as a smart-key
         * editor does); refused when no key would be left enabled.
         */
        boolean writeKeyMemory(String[] in) {
            List<int[]> slots = new ArrayList<>();
            boolean anyOn = false;
            for (int k = 0; k < 4; k++) {
                int[] slot = new int[8];
                for (int i = 0; i < 8; i++) slot[i] = Integer.parseInt(in[8 * k + i], 16);
                anyOn |= slot[0] == 1;
                slots.add(slot);
            }
            if (!anyOn) return false;
            keys.clear();
            keys.addAll(slots);
            return true;
        }

        /** Key id of the vehicle (as printed on its tag) and the 7-byte id of the new fob switched on near the unit. */
        public String keyId = "";
        public String fobOn = "";

        /**
         * KIDA with the key id, each character as one byte 0X: the fob switched on is registered,
         * enabled, into the first empty slot. Refused for a wrong key id, no fob on, a fob already
         * held or no empty slot. Answers the slots.
         */
        String registerFob(String data) {
            StringBuilder expected = new StringBuilder();
            for (char c : keyId.toCharArray()) expected.append(expected.length() == 0 ? "" : " ").append("0").append(Character.toUpperCase(c));
            if (keyId.isEmpty() || fobOn.isEmpty() || !expected.toString().equals(data)) return null;
            String[] slot = new String[9];
            slot[1] = "01";
            for (int i = 0; i < 7; i++) slot[i + 2] = fobOn.substring(2 * i, 2 * i + 2);
            int free = keys.size();
            for (int k = 0; k < keys.size(); k++) if (keys.get(k)[0] == 0xFF) { free = k; break; }
            slot[0] = String.format("%02X", free);
            return writeKeySlot(slot) ? memory("KIDL", "") : null;
        }

        /** Immobilizer EEPROM of a Shindengen ECM (KRS / DHRS), as spaced hex; empty after a reset. */
        public String immo = "";

        /**
         * KRS / DHRS: an empty DATA resets the immobilizer (its EEPROM is cleared), a DATA writes the
         * immobilizer EEPROM; a write-protected EEPROM refuses the write. Answers the EEPROM.
         */
        String immoReset(String data) {
            if (!data.isEmpty() && eepromLocked) return null;
            immo = data;
            return immo.isEmpty() ? "00" : immo;
        }

        /**
         * Writes one key slot (KIDL with 9 bytes: slot number, enable flag, 7-byte key id); a slot of
         * FF bytes removes the key. The unit refuses a key id it holds in another slot, and removing
         * its last enabled key.
         */
        boolean writeKeySlot(String[] in) {
            int n = Integer.parseInt(in[0], 16);
            if (n >= 4) return false;
            int[] slot = new int[8];
            for (int i = 0; i < 8; i++) slot[i] = Integer.parseInt(in[i + 1], 16);
            int enabled = 0;
            for (int k = 0; k < keys.size(); k++) {
                int[] other = keys.get(k);
                enabled += other[0] == 1 ? 1 : 0;
                boolean same = slot[0] != 0xFF;
                for (int i = 1; i < 8; i++) same &= other[i] == slot[i];
                if (same && k != n) return false;
            }
            boolean removesLast = slot[0] != 1 && n < keys.size() && keys.get(n)[0] == 1 && enabled == 1;
            if (removesLast) return false;
            while (keys.size() <= n) keys.add(new int[]{0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF});
            keys.set(n, slot);
            return true;
        }

        /** ECM program flash, banks 7E and 7F of 64 KiB each, holding the old map (00 bytes) until erased. */
        public final int[] flash = new int[0x20000];
        /** Start address (bank << 16 | address) of a worn 1 KiB page whose erase fails; -1 for none. */
        public int wornPage = -1;
        boolean programming;

        /**
         * The RS* flash chain: RSKT opens programming, RSPC/RSFC/RSWK answer, RSCP bank.addr erases the
         * 1 KiB page there (to FF), RSWP bank.addr.data writes 128 bytes onto erased flash, RSED ends
         * programming and answers the 16-bit sum of the flash. Steps outside programming, the erase
         * of the worn page and writes onto unerased flash fail.
         */
        String flashStep(String function, String bank, String data) {
            String[] t = data.isEmpty() ? new String[0] : data.split(" ");
            if (function.equals("RSKT")) programming = true;
            if (!programming) return null;
            int start = t.length >= 2 ? (Integer.parseInt(bank, 16) << 16 | Integer.parseInt(t[0] + t[1], 16)) & 0x1FFFF : 0;
            switch (function) {
                case "RSCP":
                    if (start == wornPage) return null;
                    for (int i = start; i < start + 1024 && i < flash.length; i++) flash[i] = 0xFF;
                    return "00";
                case "RSWP":
                    if (t.length != 3 + 128) return null;
                    for (int i = 0; i < 128; i++) if (flash[start + i] != 0xFF) return null;
                    for (int i = 0; i < 128; i++) flash[start + i] = Integer.parseInt(t[3 + i], 16);
                    return "00";
                case "RSED": {
                    programming = false;
                    int sum = 0;
                    for (int b : flash) sum += b;
                    return String.format("%02X %02X", (sum >> 8) & 0xFF, sum & 0xFF);
                }
                default:
                    return "00";
            }
        }

        /** Drives a Kawasaki actuator: OK when it is fitted and working, else null (the ECM reports failure). */
        String actuate(String function) {
            return brand.equals("KAWASAKI") && Boolean.TRUE.equals(actuators.get(function)) ? "00" : null;
        }

        /** count tokens starting with a K-line header (address, length) and zero data. */
        static String tokens(int count, int address, int length) {
            StringBuilder s = new StringBuilder(String.format("%02X %02X", address, length));
            for (int i = 2; i < count; i++) s.append(" 00");
            return s.toString();
        }
    }

    /**
     * While the bench streams samples (an instrument's sample request until AAA), a sample frame
     * of that function is notified every 100 ms, as the instruments send unasked.
     */
    void stream(Handler main, BluetoothGatt g, BluetoothGattCallback app) {
        String function = bench.streaming;
        if (function == null || function.equals(streamed)) return;
        streamed = function;
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!function.equals(bench.streaming)) {
                    if (function.equals(streamed)) streamed = null;
                    return;
                }
                String live = ecm == null ? null : ecm.live(function);
                tx.setValue(bytes(ok(function, live != null ? live : bench.sample(function))));
                app.onCharacteristicChanged(g, tx);
                main.postDelayed(this, 100);
            }
        }, 100);
    }

    /**
     * The tool's instruments. Oscilloscope (XI1S/XI3S start, XI1K/H/N/M or XI3K pick channels
     * 1-4 or 1+2, XI1A/B and XI3A/B gain off/on; samples XI1R/V/X/Y and XI3R): each channel sees a
     * square wave of amplitude scope[c] and period 16 samples, sent as 64 big-endian words
     * 27100 + volts*220 (+220 with gain on; XI3R alternates channel 1 and 2). Voltmeter (XM1H, then
     * XM1V samples): 64 words of battery*49.6*63/62. Sensor monitor (GAYR/GAYV): 64 words of
     * sensor*500. Sample requests start a stream until AAA. ECM test bench: TEVA/TEVB/TEV5 the
     * ECM's 12 V and 5 V supplies (64 words of volts*50), TEVR main relay ("31" on, "30" off),
     * TEERR the stored codes of the ECM on the bench as two bytes each (none without an ECM).
     * Fan bench: TEFSS sets the simulated coolant sensor voltage (mV, read as (3500 - mV) / 25 degrees C),
     * TEHDK answers the bench ECM's engine data (Keihin layout, coolant + 40 at token 17), TEFSR the fan
     * output ("30" running, "31" still; the ECM drives it from 95 degrees C, a dead fan never runs).
     * Speed sensor monitor (GCYJ/GCYK until GCYU or AAA): the sensor level "31"/"30" twice per frame,
     * toggling each frame while it pulses, stuck at "30" when dead. Crankshaft Hall monitor (GCYI until
     * GCYU or AAA): the four phase levels, each toggling per frame, a dead phase stuck at "30".
     * 3-phase bench (TE3S 01/00 start on/off, TE3R): "31" for each of phases 1-3 driven while starting
     * (a dead Hall phase leaves its phase undriven), then the stand byte "30".
     * Sensor simulator (WMBS MAP/TPS, WMBD O2 with DATA the millivolts to output): the output read
     * back, 64 words of mV*7/36*63/62 (0 when the output is shorted). LEDE lights the tool's LED output:
     * "01" when it draws current, "00" for a dead LED. Supply and I/O pins (TIOV3/TIOV5/TIOVC supplies,
     * TIOVO output with 01/00, TIOVU all off): TIOVI reads the input pin, "31" high when it is wired to
     * the output and the output is on, else "30".
     */
    public static class Bench {
        public final double[] scope = {5.0, 12.0, 0, 0};
        public double battery = 12.6;
        public double sensor = 0.65;
        public double supply12 = 12.4;
        public double supply5 = 5.0;
        public boolean mainRelay = true;
        public int ectMillivolts = 3000;
        public boolean fanWorking = true;
        public boolean vssWorking = true;
        int vssPulses;
        /** Crankshaft Hall sensor phases 1-4: true while the phase pulses. */
        public final boolean[] ckpHall = {true, true, true, true};
        int ckpPulses;
        boolean starting;
        public boolean simulatorOutput = true;
        public boolean ledWorking = true;
        boolean output;
        public boolean inputWired = true;
        boolean gain;
        final int[] sampled = new int[4];
        public volatile String streaming;

        String answer(String function, String data, Ecm ecm) {
            switch (function) {
                case "XI1S": case "XI3S": case "XI1K": case "XI1H": case "XI1N": case "XI1M": case "XI3K":
                case "XM1H": case "TEVA":
                    return "00";
                case "XI1A": case "XI3A":
                    gain = false;
                    return "00";
                case "XI1B": case "XI3B":
                    gain = true;
                    return "00";
                case "AAA":
                    streaming = null;
                    return "00";
                case "XI1R": case "XI1V": case "XI1X": case "XI1Y": case "XI3R": case "XM1V": case "GAYR": case "GAYV":
                    streaming = function;
                    return sample(function);
                case "TEVB":
                    return words(i -> (int) Math.round(supply12 * 50));
                case "TEV5":
                    return words(i -> (int) Math.round(supply5 * 50));
                case "TEVR":
                    return mainRelay ? "31" : "30";
                case "GCYI": case "GCYJ": case "GCYK":
                    streaming = function;
                    return sample(function);
                case "GCYU":
                    streaming = null;
                    return "00";
                case "TEFSS":
                    ectMillivolts = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                case "TEHDK": {
                    String[] t = Ecm.tokens(24, 0x72, 0x18).split(" ");
                    t[17] = String.format("%02X", coolant() + 40);
                    return String.join(" ", t);
                }
                case "TEFSR":
                    return fanWorking && coolant() >= 95 ? "30" : "31";
                case "TE3S":
                    starting = data.equals("01");
                    return "00";
                case "TE3R": {
                    // The bench ECM drives the starter's three phases (IHU, IHV, IHW) from the Hall
                    // phases 1-3 while starting; then the stand byte.
                    StringBuilder s = new StringBuilder();
                    for (int phase = 0; phase < 3; phase++) s.append(starting && ckpHall[phase] ? "31 " : "30 ");
                    return s + "30";
                }
                case "WMBS": case "WMBD": {
                    // The sensor simulator outputs DATA millivolts and reads its output back; a
                    // shorted output reads 0.
                    int mv = simulatorOutput ? Integer.parseInt(data.replace(" ", ""), 16) : 0;
                    return words(i -> (int) Math.round(mv * 7.0 / 36 * 63 / 62));
                }
                case "TIOV3": case "TIOV5": case "TIOVC":
                    return "00";
                case "TIOVO": case "TIOVU":
                    output = function.equals("TIOVO") && data.equals("01");
                    return "00";
                case "TIOVI":
                    return inputWired && output ? "31" : "30";
                case "LEDE":
                    return ledWorking ? "01" : "00";
                case "TEERR": {
                    StringBuilder s = new StringBuilder();
                    if (ecm != null) for (int[] e : ecm.errors) s.append(String.format(" %02X %02X", e[0], e[1]));
                    return s.length() == 0 ? "00 00" : s.substring(1);
                }
                default:
                    return ecm == null ? null : ecm.actuate(function);
            }
        }

        /** One sample frame of the given function. */
        String sample(String function) {
            switch (function) {
                case "XI3R":
                    return words(i -> scopeWord(i % 2));
                case "XM1V":
                    return words(i -> (int) Math.round(battery * 49.6 * 63 / 62));
                case "GAYR":
                case "GAYV":
                    return words(i -> (int) Math.round(sensor * 500));
                case "GCYI": {
                    // Crankshaft Hall phases in the tool's order 4, 2, 3, 1; a dead phase stays "30".
                    boolean high = ckpPulses++ % 2 == 0;
                    StringBuilder s = new StringBuilder();
                    for (int phase : new int[]{3, 1, 2, 0}) s.append(ckpHall[phase] && high ? " 31" : " 30");
                    return s.substring(1);
                }
                case "GCYJ":
                case "GCYK": {
                    String level = vssWorking && vssPulses++ % 2 == 0 ? "31" : "30";
                    return level + " " + level;
                }
                default:
                    return words(i -> scopeWord("RVXY".indexOf(function.charAt(3))));
            }
        }

        int coolant() {
            return (3500 - ectMillivolts) / 25;
        }

        int scopeWord(int channel) {
            int n = sampled[channel]++;
            double volts = n % 16 < 8 ? scope[channel] : 0;
            return 27100 + (int) Math.round(volts * 220) + (gain ? 220 : 0);
        }

        static String words(java.util.function.IntUnaryOperator word) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 64; i++) {
                int w = word.applyAsInt(i);
                s.append(i == 0 ? "" : " ").append(String.format("%02X %02X", (w >> 8) & 0xFF, w & 0xFF));
            }
            return s.toString();
        }
    }
}
