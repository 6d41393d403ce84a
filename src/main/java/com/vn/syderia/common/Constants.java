/*
 * Gathers fixed values shared across the program: intent and notification strings, a notification
 * id, device model strings, a list of device names, and enums. Each enum constant carries at most
 * one string field (an id, a title or a model), and ViewKeys constants carry none. Nothing here
 * holds mutable state or needs calls in any particular order. SmartFiVersion reads three of its
 * model strings from the constants declared above it.
 */
package com.vn.syderia.common;

public class Constants {

    /**
     * Private, so code outside this class cannot create an instance; the class only holds static
     * members.
     */
    private Constants() {
    }

    /**
     * These strings are compile-time constants, so Java inlines their values into the classes that
     * read them; after editing one, those classes must be recompiled too.
     */
    public static final String NOTIFICATION_CHANNEL = "com.vn.syderia.BLE.Channel";
    public static final String INTENT_ACTION_DISCONNECT = "com.vn.syderia.BLE.Disconnect";
    public static final String INTENT_CLASS_MAIN_ACTIVITY = "com.vn.syderia.BLE.BluetoothFunctionActivity";
    public static final int NOTIFY_MANAGER_START_FOREGROUND_SERVICE = 1001;

    /**
     * SmartFiVersion below stores these same Strings, so editing one here also changes that enum's
     * model value.
     */
    public static final String MODEL_SMART_FI = "52832";
    public static final String MODEL_SMART_FI_PRO = "52840";
    public static final String MODEL_SMART_FI_PRO_V1_1 = "52841";

    /**
     * Each constant keeps a fixed id string, and the ids are not consecutive (HONDA is "1", YAMAHA
     * is "5"), so code must read id rather than derive it from ordinal().
     */
    public enum HangXe {
        HONDA("1"), YAMAHA("5"), KYMCO("7"), SUZUKI("8"), PIAGGIO("9"), KAWASAKI("12"), SYM("14"), PEUGEOT("21"),
        ;

        public final String id;

        HangXe(String id) {
            this.id = id;
        }
    }

    /**
     * The entries are exact strings, and "SMARTFI" and "SMARTFI 2" differ only by a suffix, so an
     * equality check treats them as separate names.
     */
    public static final String[] filterDevice = {"DfuTarg", "DfuPro", "DfuProV1_1", "DfuProV1_2", "SMARTFI", "SMARTFI 2", };

    /**
     * Each constant pairs with one title string; declaration order fixes ordinal() and values()
     * order, so inserting a constant shifts every later ordinal.
     */
    public enum SmartFiFunction {
        DIAGNOSE_ENGINE("Chẩn đoán động cơ"),
        DIAGNOSE_ABS("Chẩn đoán phanh ABS"),
        REMAP_HONDA_KEIHIN("Remap, tunning HONDA (Keihin)"),
        REMAP_HONDA_SHINDENGEN("Remap, tunning HONDA (Shindengen)"),
        REMAP_PIAGGIO("Remap, tunning PIAGGIO"),
        REMAP_YAMAHA("Remap, tunning YAMAHA, SUZUKI"),
        REMAP_CUSTOM("Remap Tùy Chỉnh"),
        REMAP_CUSTOM_NEW("Remap Tùy Chỉnh Loại 2"),
        SMART_KEY_NORMAL("SmartKey thường"),
        SMART_KEY_TMAX("SmartKey Tmax"),
        SMART_KEY_2("SmartKey Piaggio"),
        ODO_SYSTEM("Hệ thống ODO"),
        LED_SYSTEM("Hệ thống LED"),
        BATTERY_CHECK("Kiểm tra Ắc quy"),
        SIMULATE_SENSOR("Giả lập tín hiệu cảm biến"),
        CHECK_ACTUATOR("Kiểm tra cơ cấu chấp hành"),
        OSCILLOSCOPE("Đo xung điện"),
        RENEW_ECM_SHINDENGEN("Đọc/ Reset IMMOID HONDA"),
        RENEW_ECM_TMAX("Reset IMMOID TMAX"),
        REMAP_YAMAHA_OBD("Remap Yamaha Kline/ Canbus"),
        ;

        public final String title;

        SmartFiFunction(String title) {
            this.title = title;
        }
    }

    /**
     * Unlike the three constants before it, SmartFiPro1_2 takes its model from a literal rather
     * than from a constant in this class.
     */
    public enum SmartFiVersion {
        Unknown(""),
        SmartFi(MODEL_SMART_FI),
        SmartFiPro(MODEL_SMART_FI_PRO),
        SmartFiPro1_1(MODEL_SMART_FI_PRO_V1_1),
        SmartFiPro1_2("52842"),
        ;

        public final String model;

        SmartFiVersion(String model) {
            this.model = model;
        }
    }

    /**
     * These constants have no fields, so their names and ordinals are their only data; renaming
     * one breaks any valueOf() lookup that still uses the old name.
     */
    public enum ViewKeys {
        MENU_FUNCTION,
        MENU_CONNECTION,
        LIST_MARKET,
        LIST_COUNTRY,
        LIST_COMPANY,
        LIST_VEHICLE_NAME,
        LIST_VEHICLE_YEAR,
        LIST_HANG_XE,
        LIST_REMAPPING_CONNECTION,
        LIST_REMAPPING_MARKET,
        LIST_REMAPPING_HONDA,
        LIST_REMAPPING_YAMAHA,
        LIST_REMAPPING_TEN_XE,
        LIST_SYNC_CONNECTION,
        LIST_DIAGNOSE_DLC_JACK,
        LIST_DIAGNOSE_CONNECTION,
        LIST_ACTIVE_CHECKING_CATEGORY,
        LIST_DIAGNOSE_TEN_XE,
        LIST_DIAGNOSE_SYSTEM,
        LIST_RECORD_FILE,
        LIST_DIAGNOSE_FUNCTION,
        LIST_DIAGNOSE_SMART_FUNCTION,
        LIST_DIAGNOSE_SPECIAL_FUNCTION,
        LIST_DIAGNOSE_ACTIVE_CHECKING,
        LIST_SIMULATE_SENSOR,
        LIST_BATTERY_SENSOR,
        SMART_KEY_CONNECTION,
        SMART_KEY_CONNECTION_PIAGGIO,
        LIST_SMART_KEY_HANG_XE,
        LIST_SMART_KEY_TEN_XE,
        LIST_SMART_KEY_TEN_XE_SUB,
        SMART_KEY_FUNCTION,
        SMART_KEY_ADVANCED,
        SMART_KEY_SELECT_JACK,
        SMART_KEY_SELECT_JACK_2,
        SMART_KEY_PROGRAM_AUTO,
        SMART_KEY_PROGRAM_MANUAL,
        SMART_KEY_PROGRAM_SPECIAL,
        SMART_KEY_PROGRAM_BASIC,
        SMART_KEY_PROGRAM_ADVANCE,
        LIST_ODO_FUNCTION,
        LIST_SMART_ODO_FUNCTION,
        LIST_ODO_SPECIAL_FUNCTION,
        LIST_MODIFY_ODO_FUNCTION,
        LIST_RESET_ODO_FUNCTION,
        LIST_FILE_SMART_ODO,
        LIST_FILE_ODO_EEPROM,
        LIST_ODO_HANG_XE,
        LIST_ODO_TEN_XE,
        LIST_ODO_TEN_XE_SUB,
        LIST_LED_TEN_XE,
        LIST_ECM_TEN_XE,
        LIST_ECM_TEST_FUNCTION,
        LIST_SMART_KEY_RESET_ECM_FUNCTION,
        LIST_REMAP_CUSTOM,
        LIST_CHECK_ACTUATOR,
        LIST_SENSOR_HANG_XE,
        LIST_ACTUATOR_HANG_XE,
        LIST_SHARING,
        LIST_RECENT_ACTION,
        CHECK_SENSOR,
        CHECK_ACTUATOR,
        CHECK_SCU,
        CHECK_ECM,
        CHECK_SENSOR_TYPE,
        READ_RESET_ECM_ID_SPECIAL,
        OSCILLOSCOPE_CONNECTION,

        ALLMOTO_FUNCTION,
        ADVANCED_FUNCTIONS,
        SETTING_FUNCTION,


    }


}
