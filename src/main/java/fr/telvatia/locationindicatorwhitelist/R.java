package fr.telvatia.locationindicatorwhitelist;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int lsposed_scope = 0x7f030000;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f080058;

        public static final int ic_launcher_foreground = 0x7f080059;
    }

    public static final class id {
        private id() {}

        public static final int indicator_tabs = 0x7f090090;

        public static final int packages_list_view = 0x7f0900c7;

        public static final int root = 0x7f0900d4;

        public static final int search = 0x7f0900df;

        public static final int service_unavailable = 0x7f0900e6;
    }

    public static final class layout {
        private layout() {}

        public static final int main_activity = 0x7f0c001d;
    }

    public static final class menu {
        private menu() {}

        public static final int options_menu = 0x7f0d0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0e0000;

        public static final int ic_launcher_round = 0x7f0e0001;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0f001c;

        public static final int service_unavailable = 0x7f0f0091;

        public static final int tab_camera = 0x7f0f0094;

        public static final int tab_location = 0x7f0f0095;

        public static final int tab_microphone = 0x7f0f0096;
    }
}
