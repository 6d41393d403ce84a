// Stand-in for the diagnostic tool (the BLE "SMARTFI" device that BluetoothNewFunctionActivity links to),
// which can't be had here. It is a plain simulation, not the product's firmware: a Nordic-UART-style GATT
// service (writes to 6E400002, replies notified on 6E400003) whose written frames "#.FUNC.SPEED.DATA.@"
// (DiagnoseData.toHex) it answers with "#.FUNC.OK.payload.@" or "#.FUNC.NG..@" (the form DiagnoseData parses).
// Identity: INFM (MAC), INFS (model, ASCII), INFO (firmware). BLEE (activation codes) is always refused, as by a
// tool with no valid code. Behind it sits a small simulated motorcycle ECM (Honda Keihin
// or Yamaha) with stored error codes that a clear command clears and live engine data that changes between reads and streams until AAA;
// commands of another brand, or unknown ones, fail as an absent ECM would. Memories that writes change and
// reads return: the dashboard EEPROM with the odometer (ODOE), the smart-key slots (KIDL, by slot or whole; KIDA registers a new fob), the
// immobilizer EEPROM (KRS/DHRS), the Piaggio key codes (EPMK, read by PRA/PRB) and fob codes (PFOB), a special SCU's immo codes (KIMM), and the program
// flash that the RS* chain erases and writes. Payloads are
// made up, in the token layouts the app's decoders read. Robolectric glue (scan result, GATT connection)
// lives in the tests.
package device;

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
        if (ecm != null && (function.equals("YKK1") || function.equals("YEK1"))) ecm.activeTest(function, data);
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
            case "RYEI": case "RYEB": case "RYEK": case "RYE1": case "RYE2": case "RYEN": {
                String payload = ecm == null ? null : ecm.eepromStep(function, data);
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
            case "PKT": case "PTX": case "PRA": case "PRB": case "PRC": case "PRD": case "PRF": case "PRG": case "EPMK": {
                // Piaggio MIU smart-key ECM: probe, type, read pages and the key-code write.
                String payload = ecm == null ? null : ecm.piaggio(function, data);
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "PFOB": {
                // Piaggio immobilizer fob codes.
                String payload = ecm == null ? null : ecm.fobCodes(data);
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "KIMM": {
                // Primary and secondary immobilizer codes of a special smart-key SCU.
                String payload = ecm == null ? null : ecm.immoCodes(data);
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "YKC1": case "YTC1": case "YGC1": case "YRC1": {
                // CO adjustment of a Yamaha ECM (Ecm.coAdjust).
                String payload = ecm == null ? null : ecm.coAdjust(function);
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "YRK1": {
                // Yamaha type 1 active test status (Ecm.activeTest).
                String payload = ecm == null ? null : ecm.activeTest(function, "");
                return payload == null ? fail(function) : ok(function, payload);
            }
            case "AYKK": case "AYEK": case "AYRK": {
                // Yamaha ABS unit check (Ecm.absCheck).
                String payload = ecm == null ? null : ecm.absCheck(function);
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

        /**
         * Piaggio MIU ECM (brand PIAGGIO, type 1 with PGN): PKT answers the type "1", PTX the layout
         * ('G' at token 12), PRA and PRB the two key codes (4 bytes each), PRC-PRG fixed pages of 2
         * bytes. EPMK writes the pages in that order at once: refused unless it has every page's bytes; only
         * the key codes change. Other brands: null.
         */
        public final String[] piaggioKeys = {"11 22 33 44", "55 66 77 88"};

        String piaggio(String function, String data) {
            if (!brand.equals("PIAGGIO")) return null;
            switch (function) {
                case "PKT": return "31";
                case "PTX": {
                    String[] t = tokens(16, 0x81, 0x10).split(" ");
                    t[12] = "47";
                    return String.join(" ", t);
                }
                case "PRA": return piaggioPage(0, ecmId);
                case "PRB": return piaggioPage(1, piaggioModel);
                case "PRG":
                    // An identifiable ECM's last page also holds its registered key count (decimal) at token 34.
                    return piaggioModel == null ? "47 00" : "47 00" + " 00".repeat(32) + " 02";
                case "EPMK": {
                    String[] in = data.split(" ");
                    int second = piaggioPage(0, ecmId).split(" ").length;
                    if (in.length != second + piaggioPage(1, piaggioModel).split(" ").length + 3 * 2 + piaggio("PRG", "").split(" ").length) return null;
                    piaggioKeys[0] = String.join(" ", java.util.Arrays.copyOfRange(in, 0, 4));
                    piaggioKeys[1] = String.join(" ", java.util.Arrays.copyOfRange(in, second, second + 4));
                    return "00";
                }
                default: return String.format("%02X 00", (int) function.charAt(2));
            }
        }

        /**
         * Model an identifiable MIU ECM reports (null: its pages hold the key codes only). With it, PRA
         * and PRB carry after their key code 8 bytes and then, from token 12, the ECM id (PRA) and
         * this model (PRB) in ASCII, where the info screen reads them.
         */
        public String piaggioModel;

        String piaggioPage(int n, String text) {
            if (piaggioModel == null) return piaggioKeys[n];
            return piaggioKeys[n] + " 00 00 00 00 00 00 00 00 " + hex(text.getBytes(StandardCharsets.US_ASCII));
        }

        /** Piaggio immobilizer (PFOB): two fob slots of 4 bytes; a write must give both codes. */
        public String fobs = "A1 A2 A3 A4 B1 B2 B3 B4";

        String fobCodes(String data) {
            if (!data.isEmpty()) {
                if (data.split(" ").length != 8) return null;
                fobs = data;
            }
            return fobs;
        }

        /** Special smart-key SCU (KIMM): primary and secondary codes, 4 bytes each; locked EEPROM refuses writes. */
        public String specialCodes = "01 02 03 04 05 06 07 08";

        String immoCodes(String data) {
            if (!data.isEmpty()) {
                if (eepromLocked || data.split(" ").length != 8) return null;
                specialCodes = data;
            }
            return specialCodes;
        }

        /** ECM program flash, banks 7E and 7F of 64 KiB each, holding the old map (00 bytes) until erased. */
        public final int[] flash = new int[0x20000];
        /** Start address (bank << 16 | address) of a worn 1 KiB page whose erase fails; -1 for none. */
        public int wornPage = -1;
        boolean programming;

        /** Bytes a Yamaha ECM took through the RYE* EEPROM write, in the order they came. */
        public final java.io.ByteArrayOutputStream eepromWritten = new java.io.ByteArrayOutputStream();
        boolean eepromOpen;

        /**
         * Yamaha EEPROM write: RYEI opens it, RYEB / RYEK hand over the unlock, and RYE1, RYE2 and the
         * last RYEN carry 128 bytes each. Other brands have no such chain.
         */
        String eepromStep(String function, String data) {
            if (!brand.equals("YAMAHA")) return null;
            if (function.equals("RYEI")) {
                eepromOpen = true;
                eepromWritten.reset();
                return "00";
            }
            if (!eepromOpen) return null;
            if (function.equals("RYE1") || function.equals("RYE2") || function.equals("RYEN")) {
                String[] t = data.split(" ");
                if (t.length != 128) return null;
                for (String b : t) eepromWritten.write(Integer.parseInt(b, 16));
                if (function.equals("RYEN")) eepromOpen = false;
            }
            return "00";
        }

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

        /** Idle CO trim of a Yamaha ECM, 0-30 steps (shown as the byte 0x80 + trim). */
        public int coTrim = 12;

        /**
         * CO adjustment (Yamaha only): YKC1 opens it (a locked ECM refuses), YTC1 raises and YGC1
         * lowers the trim by one step within 0-30, YRC1 reads idle rpm / 50 at token 1 and
         * 0x80 + trim at token 4.
         */
        String coAdjust(String function) {
            if (!brand.equals("YAMAHA") || (function.equals("YKC1") && refusesProcedures)) return null;
            if (function.equals("YTC1")) coTrim = Math.min(30, coTrim + 1);
            if (function.equals("YGC1")) coTrim = Math.max(0, coTrim - 1);
            if (!function.equals("YRC1")) return "00";
            String[] t = tokens(8, 0x01, 0x06).split(" ");
            t[1] = String.format("%02X", 1450 / 50);
            t[4] = String.format("%02X", 0x80 + coTrim);
            return String.join(" ", t);
        }

        /** Yamaha type 1 actuators by active-test id (the YKK1 DATA, e.g. "36"): true when fitted and working. */
        public final java.util.Map<String, Boolean> yamahaActuators = new java.util.HashMap<>();
        String testedActuator = "";
        boolean actuatorDriven;

        /**
         * Yamaha type 1 active test: YKK1 DATA picks the actuator (not yet driven), YEK1 drives it,
         * YRK1 reads it: token 3 is 01 while a working actuator is driven, else 00; token 4 is the
         * learned idle-air (ISC) step, back to 0 once a procedure (YEK1) has reset it.
         */
        String activeTest(String function, String data) {
            if (!brand.equals("YAMAHA")) return null;
            if (function.equals("YKK1")) {
                testedActuator = data;
                actuatorDriven = false;
            }
            if (function.equals("YEK1")) actuatorDriven = Boolean.TRUE.equals(yamahaActuators.get(testedActuator));
            return String.format("01 43 00 %s %02X 00", actuatorDriven ? "01" : "00", procedures == 0 ? iscLearned : 0);
        }

        /** Yamaha ABS unit: its pump motor relay (switch) and its hydraulic valves (jet). */
        public boolean absSwitchWorking = true;
        public boolean absJetWorking = true;
        int absStep;

        /**
         * Yamaha ABS check: AYKK opens it at step 1 (the motor switch), AYEK runs step 2 (the
         * valves); AYRK reads the step at token 4 and its result at 5 (00 good, 01 fault).
         */
        String absCheck(String function) {
            if (!brand.equals("YAMAHA")) return null;
            if (function.equals("AYKK")) absStep = 1;
            if (function.equals("AYEK")) absStep = 2;
            if (!function.equals("AYRK")) return "00";
            boolean good = absStep == 1 ? absSwitchWorking : absJetWorking;
            return String.format("00 00 00 00 %02X %s", absStep, good ? "00" : "01");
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
                tx.setValue(bytes(ok(bench.frame(function), live != null ? live : bench.sample(function))));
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
     * Actuator benches: a simulated crankshaft signal (T??C1/4/9/B/T, DATA rpm) turns the bench
     * engine, the ??SS/??SI/TEASA/TVSS/TIDVS commands set its sensor voltages and speed, and TEHDK
     * reports them in the Keihin layout (rpm 12-13, TPS 14-15, ECT 16-17, IAT 18, MAP 20, speed 25,
     * O2 45, switches 60). Each output read (TO2SR, TESSR, TEESR, TPCSR, TAISR, TEMCR, TIDSR,
     * TETSR) reports whether the ECM drives it and it draws current; parts in dead never do.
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
        /** Last IACV driver command (GIYT/GIYN/GIYO/GIYD); AAA stops it (null). */
        public String iacv;
        /** Crank signal generator: tooth layout (WMCE/F/G DATA) and the rpm it outputs (WMCS/Z/Q); 0 when stopped. */
        public String crankLayout = "";
        public int crankRpm;
        /** Speed the Yamaha speed simulator outputs, from the last VKKT/VKST/VKDT. */
        public int simulatedSpeed;
        boolean gain;
        final int[] sampled = new int[4];
        public volatile String streaming;
        /** Actuator benches: simulated engine speed and TPS, and the parts that draw no current (open coil). */
        public int rpm;
        public int tpsMillivolts = 500;
        public final java.util.Set<String> dead = new java.util.HashSet<>();
        public int speed;
        public int iatMillivolts = 2500;
        public int mapMillivolts = 2800;
        public int o2Millivolts = 450;
        public boolean sideStandUp = true;
        boolean startSwitch;
        boolean canPower;
        int uartFrames;
        int sparks;
        boolean idlingStop;
        /** The smart key SCU's outputs in the order the tool reports them. */
        static final String[] SCU = {"led-left", "led-right", "coil-d", "coil-a", "led-smartkey", "valve-d", "valve-a",
                "ecm-id", "start", "led-ok", "led-alarm"};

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
                    iacv = null;
                    crankRpm = 0;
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
                    String[] t = Ecm.tokens(64, 0x72, 0x18).split(" ");
                    t[12] = String.format("%02X", rpm >> 8);
                    t[13] = String.format("%02X", rpm & 0xFF);
                    t[14] = input("tps", tpsMillivolts);
                    t[15] = String.format("%02X", throttle() * 2);
                    t[16] = input("ect", ectMillivolts);
                    t[17] = String.format("%02X", coolant() + 40);
                    t[18] = input("iat", iatMillivolts);
                    t[20] = input("map", mapMillivolts);
                    t[25] = String.format("%02X", dead.contains("vss") ? 0 : speed);
                    t[45] = input("o2", o2Millivolts);
                    t[60] = String.format("%02X", (startSwitch ? 0x20 : 0) | (sideStandUp ? 0x02 : 0));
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
                case "GIYT": case "GIYN": case "GIYO": case "GIYD":
                    // Idle air control valve driver: clockwise, anticlockwise, auto sweep, off.
                    iacv = function;
                    return "00";
                case "WMCE": case "WMCF": case "WMCG":
                    // Crank signal generator: the tooth layout (DATA 01, 09 or 0B) is set before the rpm.
                    crankLayout = data;
                    return "00";
                case "WMCS": case "WMCZ": case "WMCQ":
                    // Crank signal output at DATA rpm.
                    crankRpm = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                case "VKTT": case "VKKT": case "VKST": case "VKDT":
                    // Yamaha speed sensor simulator: VKTT readies it, the others carry the speed.
                    if (!function.equals("VKTT")) simulatedSpeed = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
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
                // Actuator benches: the simulated engine sensors, then each output's state.
                case "TESSI": case "TESSS":
                    ectMillivolts = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                case "TO2SS": case "TEESI": case "TEESS": case "TPCSS": case "TAISS":
                    tpsMillivolts = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                case "TO2SR":
                    return driven("heater") ? "30" : "31";
                case "TESSR":
                    return driven("solenoid") && coolant() >= 100 ? "30" : "31";
                case "TEESR":
                    return driven("evap") ? "31" : "30";
                case "TPCSR":
                    return driven("pcv") ? "31" : "30";
                case "TAISR":
                    return driven("exair") ? "31" : "30";
                // Speed sensor bench: TVSS simulates the vehicle speed (km/h) on the ECM's VSS input.
                case "TVSS":
                    speed = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                // Start-signal bench: TETSD closes (01) or opens the start switch input; TETSR reads
                // the starter relay the ECM drives while the switch is closed.
                case "TETSI":
                    return "00";
                case "TETSD":
                    startSwitch = data.equals("01");
                    return "00";
                case "TETSR":
                    return startSwitch && !dead.contains("starter-relay") ? "31" : "30";
                // Sensor bench: TEASA outputs the millivolts on every analog sensor line of the harness.
                case "TEASA":
                    tpsMillivolts = ectMillivolts = iatMillivolts = mapMillivolts = o2Millivolts = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                // Smart key SCU bench (TSSI) and ECM-SCU synchronisation (TDSI): "31" for each SCU
                // output that draws current, in SCU order; TDSI's last two are the ECM's id sent
                // and the SCU's id answer.
                case "TSSI": {
                    StringBuilder s = new StringBuilder();
                    for (String part : SCU) s.append(dead.contains(part) ? " 30" : " 31");
                    return s.substring(1);
                }
                case "TDSI": {
                    StringBuilder s = new StringBuilder();
                    for (int i = 0; i < 7; i++) s.append(dead.contains(SCU[i]) ? " 30" : " 31");
                    boolean sent = !dead.contains("ecm-id");
                    return s.substring(1) + (sent ? " 31" : " 30") + (sent && !dead.contains("scu-id") ? " 31" : " 30");
                }
                case "TSSH": case "TSSY": case "TSSW": case "TSSS":
                    return "00";
                // UART bench: TUSI 01 powers the line; the tool reports each byte it sends (TUET)
                // and each answer of the ECM on the line (TUER) until TUSI 00 or TDEU.
                case "TUSI":
                    streaming = data.equals("01") ? "TUET" : null;
                    return "00";
                case "TDEU":
                    streaming = null;
                    return "00";
                // CAN bench: TCCCK 01/00 powers the bench ECM; TCCCC samples CAN-H and CAN-L in
                // turn (scope words): 2.5 V recessive, 3.5/1.5 V dominant while the ECM transmits.
                case "TCCCK":
                    canPower = data.equals("01");
                    return "00";
                case "TCCCC":
                    return words(i -> {
                        boolean dominant = canPower && !dead.contains("can") && (i / 2) % 4 < 2;
                        double volts = !canPower ? 0 : dominant ? (i % 2 == 0 ? 3.5 : 1.5) : 2.5;
                        return 27100 + (int) Math.round(volts * 220);
                    });
                // Ignition bench (mô bin): TEMCJ readies it; TEMCR/TEMCZ read the fuel pump relay
                // (third byte "31" while the ECM runs the pump); while the engine turns, each spark
                // (TEMCM) and injection (TEMCI) is reported unasked until TEMCU or AAA.
                case "TEMCJ":
                    return "00";
                case "TEMCR": case "TEMCZ":
                    return driven("pump") ? "00 00 31" : "00 00 30";
                case "TEMCU":
                    streaming = null;
                    return "00";
                // Idling stop bench: TIDSI 01/00 sets the idling stop switch, TIDSS the ECT sensor
                // (mV), TIDVS the speed; TIDSR "31" while the ECM holds idling stop (switch on, standing).
                case "TIDSI":
                    idlingStop = data.equals("01");
                    return "00";
                case "TIDSS":
                    ectMillivolts = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                case "TIDVS":
                    speed = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                case "TIDSR":
                    return idlingStop && speed == 0 && !dead.contains("idling") ? "31" : "30";
                case "TVVSS":
                    tpsMillivolts = Integer.parseInt(data.replace(" ", ""), 16);
                    return "00";
                case "TVVSR":   // the VVA test's read interval (ms) after each engine-data reply
                    return "00";
                default:
                    if (function.matches("T(O2|EM|ES|EE|PC|AI|VV|ID)C[149BTA]")) {
                        // The simulated crankshaft signal of the bench tests (the ECM's "ckp" input);
                        // TVVCA also watches the VVA solenoid, a dead one leaves it unanswered (NG).
                        rpm = Integer.parseInt(data.replace(" ", ""), 16);
                        if (function.startsWith("TEM") && rpm > 0 && !(dead.contains("coil") && dead.contains("injector"))) streaming = "TEMCM";
                        return function.equals("TVVCA") && dead.contains("vva") ? null : "00";
                    }
                    return ecm == null ? null : ecm.actuate(function);
            }
        }

        /** True when the bench ECM drives the output (while the simulated engine runs) and the part draws current. */
        boolean driven(String part) {
            return rpm > 0 && !dead.contains(part);
        }

        /** An analog input of the bench ECM as it reads it (mV / 19.5), 0 when the input is open. */
        String input(String sensor, int millivolts) {
            return String.format("%02X", dead.contains(sensor) ? 0 : Math.min(255, Math.round(millivolts / 19.5f)));
        }

        /** The function a streamed frame carries: the UART line's transmits, and its answers in turn while the ECM answers. */
        String frame(String function) {
            if (function.equals("TUET") && !dead.contains("uart") && uartFrames++ % 2 == 1) return "TUER";
            if (function.equals("TEMCM") && (dead.contains("coil") || !dead.contains("injector") && sparks++ % 2 == 1)) return "TEMCI";
            return function;
        }

        /** Throttle opening in percent from the simulated TPS voltage (0.5 V closed, 4.5 V wide open). */
        int throttle() {
            return Math.max(0, Math.min(100, (tpsMillivolts - 500) / 40));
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
                case "TUET":
                    return "55";
                case "TEMCM":
                    return "01";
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
