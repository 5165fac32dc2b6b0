package com.yandex.mapkit;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968862;
        public static final int fontProviderAuthority = 2130968864;
        public static final int fontProviderCerts = 2130968865;
        public static final int fontProviderFetchStrategy = 2130968866;
        public static final int fontProviderFetchTimeout = 2130968867;
        public static final int fontProviderPackage = 2130968868;
        public static final int fontProviderQuery = 2130968869;
        public static final int fontStyle = 2130968870;
        public static final int fontWeight = 2130968872;
        public static final int movable = 2130969018;
        public static final int noninteractive = 2130969024;
        public static final int renderDebug = 2130969078;
        public static final int vulkanEnabled = 2130969241;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099854;
        public static final int notification_icon_bg_color = 2131099855;
        public static final int ripple_material_light = 2131099879;
        public static final int secondary_text_default_material_light = 2131099883;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165271;
        public static final int compat_button_inset_vertical_material = 2131165272;
        public static final int compat_button_padding_horizontal_material = 2131165273;
        public static final int compat_button_padding_vertical_material = 2131165274;
        public static final int compat_control_corner_material = 2131165275;
        public static final int notification_action_icon_size = 2131165448;
        public static final int notification_action_text_size = 2131165449;
        public static final int notification_big_circle_margin = 2131165450;
        public static final int notification_content_margin_start = 2131165451;
        public static final int notification_large_icon_height = 2131165452;
        public static final int notification_large_icon_width = 2131165453;
        public static final int notification_main_column_padding_top = 2131165454;
        public static final int notification_media_narrow_margin = 2131165455;
        public static final int notification_right_icon_size = 2131165456;
        public static final int notification_right_side_padding_top = 2131165457;
        public static final int notification_small_icon_background_padding = 2131165458;
        public static final int notification_small_icon_size_as_large = 2131165459;
        public static final int notification_subtext_size = 2131165460;
        public static final int notification_top_pad = 2131165461;
        public static final int notification_top_pad_large_text = 2131165462;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131231106;
        public static final int notification_bg = 2131231107;
        public static final int notification_bg_low = 2131231108;
        public static final int notification_bg_low_normal = 2131231109;
        public static final int notification_bg_low_pressed = 2131231110;
        public static final int notification_bg_normal = 2131231111;
        public static final int notification_bg_normal_pressed = 2131231112;
        public static final int notification_icon_background = 2131231113;
        public static final int notification_template_icon_bg = 2131231114;
        public static final int notification_template_icon_low_bg = 2131231115;
        public static final int notification_tile_bg = 2131231116;
        public static final int notify_panel_notification_icon_bg = 2131231117;
        public static final int yandex_logo_en = 2131231186;
        public static final int yandex_logo_en_white = 2131231187;
        public static final int yandex_logo_ru = 2131231188;
        public static final int yandex_logo_ru_white = 2131231189;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131296319;
        public static final int action_divider = 2131296321;
        public static final int action_image = 2131296323;
        public static final int action_text = 2131296333;
        public static final int actions = 2131296335;
        public static final int async = 2131296348;
        public static final int blocking = 2131296352;
        public static final int chronometer = 2131296398;
        public static final int forever = 2131296524;
        public static final int icon = 2131296542;
        public static final int icon_group = 2131296543;
        public static final int info = 2131296547;
        public static final int italic = 2131296549;
        public static final int line1 = 2131296605;
        public static final int line3 = 2131296606;
        public static final int normal = 2131296694;
        public static final int notification_background = 2131296695;
        public static final int notification_main_column = 2131296696;
        public static final int notification_main_column_container = 2131296697;
        public static final int right_icon = 2131296739;
        public static final int right_side = 2131296740;
        public static final int tag_transition_group = 2131296845;
        public static final int text = 2131296848;
        public static final int text2 = 2131296849;
        public static final int time = 2131296857;
        public static final int title = 2131296858;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361809;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131493026;
        public static final int notification_action_tombstone = 2131493027;
        public static final int notification_template_custom_big = 2131493034;
        public static final int notification_template_icon_group = 2131493035;
        public static final int notification_template_part_chronometer = 2131493039;
        public static final int notification_template_part_time = 2131493040;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131755374;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131820843;
        public static final int TextAppearance_Compat_Notification_Info = 2131820844;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820846;
        public static final int TextAppearance_Compat_Notification_Time = 2131820849;
        public static final int TextAppearance_Compat_Notification_Title = 2131820851;
        public static final int Widget_Compat_NotificationActionContainer = 2131821027;
        public static final int Widget_Compat_NotificationActionText = 2131821028;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {
            2130968864,
            2130968865,
            2130968866,
            2130968867,
            2130968868,
            2130968869
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968862,
            2130968870,
            2130968871,
            2130968872,
            2130969234
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int[] PlatformView = {
            2130969018,
            2130969024,
            2130969078,
            2130969241
        };
        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;
    }
}
