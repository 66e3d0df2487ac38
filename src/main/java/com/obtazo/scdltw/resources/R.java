package com.obtazo.scdltw.resources;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0d0027;
    }

    public static final class style {
        private style() {
        }

        public static final int UnityThemeSelector = 0x7f0e012b;
    }

    public static final class raw {
        private raw() {
        }

        public static final int boing = 0x7f0c0000;
    }
}
