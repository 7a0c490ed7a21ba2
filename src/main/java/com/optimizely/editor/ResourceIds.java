/*
 * Holds the numeric Android resource ids the preview screens use, grouped by kind: layouts, views,
 * drawables, a menu and strings. Code refers to a resource through a named constant here instead
 * of a generated resource class.
 */
package com.optimizely.editor;

/**
 * Resource ids used by the preview screens.
 */
public final class ResourceIds {

    /**
     * Layouts for the preview screens and their list rows. Code compiled against these constants
     * keeps the numbers inlined, so changing a value means recompiling every class that uses it.
     */
    public static final class LayoutIds {
        public static final int row_log = 2131427527;
        public static final int row_var = 2131427528;
        public static final int activity_preview = 2131427359;
        public static final int activity_edit_info = 2131427354;
        public static final int activity_preview_logs = 2131427360;
        public static final int activity_preview_vars = 2131427361;
    }

    /**
     * Ids of views looked up inside the layouts above. A lookup only finds a view when the
     * matching id is used in the inflated layout.
     */
    public static final class ViewIds {
        public static final int list = 2131296659;
        public static final int type = 2131296980;
        public static final int expList = 2131296570;
        public static final int timeStamp = 2131296948;
        public static final int icon = 2131296611;
        public static final int desc = 2131296509;
        public static final int activity_log = 2131296298;
        public static final int reset = 2131296826;
        public static final int done = 2131296540;
        public static final int quit = 2131296805;
        public static final int button = 2131296375;
        public static final int button2 = 2131296376;
        public static final int buttonBar = 2131296377;
        public static final int iconFrame = 2131296612;
        public static final int textView = 2131296934;
        public static final int textView2 = 2131296935;
        public static final int textView3 = 2131296936;
        public static final int textView4 = 2131296937;
        public static final int textView5 = 2131296938;
    }

    /**
     * Icons for the preview screens, referred to by id only.
     */
    public static final class DrawableIds {
        public static final int ic_check_black_24dp = 2131230963;
        public static final int ic_close_black_24dp = 2131230967;
        public static final int ic_exit_to_app_white_24dp = 2131230973;
        public static final int ic_info_black_18dp = 2131230980;
        public static final int ic_library_books_white_24dp = 2131230981;
    }

    /**
     * Single menu resource for the preview experiments screen.
     */
    public static final class MenuIds {
        public static final int menu_preview_exps = 2131492871;
    }

    /**
     * Ids of text resources for titles, labels, buttons and descriptions on the preview and
     * edit-info screens. Like every constant in this class, each value is a compile-time int with
     * no check against the packaged resources, so a stale number resolves to the wrong text or
     * fails when it is looked up.
     */
    public static final class StringIds {
        public static final int apply_button_title = 2131755098;
        public static final int act_exp_title = 2131755040;
        public static final int timestamp_just_now_label = 2131755741;
        public static final int row_title_error = 2131755631;
        public static final int row_title_event = 2131755632;
        public static final int edit_info_ab_title = 2131755375;
        public static final int original_var_label = 2131755569;
        public static final int button_done = 2131755133;
        public static final int button_reset = 2131755134;
        public static final int cd_log_row_icon = 2131755137;
        public static final int menu_quit = 2131755544;
        public static final int menu_activity = 2131755543;
        public static final int navigation_section_title = 2131755549;
        public static final int navigation_section_description = 2131755548;
        public static final int variations_section_title = 2131755763;
        public static final int variations_section_description = 2131755762;
        public static final int start_preview_button = 2131755726;
        public static final int exit_preview_button = 2131755403;
        public static final int edit_mode_desc = 2131755376;
    }
}
