package com.xt.ads.game;

public final class R {

    public static final class drawable {
        public static final int banner_ad_dialog_bggameexcellent = 2130837568;
        public static final int banner_ad_item_bggameexcellent = 2130837569;
        public static final int bg1 = 2130837570;
        public static final int bg2 = 2130837571;
        public static final int btn_cancel = 2130837572;
        public static final int btn_exit = 2130837573;
        public static final int btn_more_clickgameexcellent = 2130837574;
        public static final int btn_moregameexcellent = 2130837575;
        public static final int btn_no_clickgameexcellent = 2130837576;
        public static final int btn_nogameexcellent = 2130837577;
        public static final int btn_rate = 2130837578;
        public static final int btn_yes_clickgameexcellent = 2130837579;
        public static final int btn_yesgameexcellent = 2130837580;
        public static final int common_button_exitcancel = 2130837581;
        public static final int common_button_exitmore = 2130837582;
        public static final int common_button_exityes = 2130837583;
        public static final int common_button_free = 2130837584;
        public static final int common_more_arrowgameexcellent = 2130837585;
        public static final int common_more_backgroundgameexcellent = 2130837586;
        public static final int common_more_defaultgameexcellent = 2130837587;
        public static final int common_more_freegameexcellent = 2130837588;
        public static final int common_more_titlegameexcellent = 2130837589;
        public static final int dialog_freegameexcellent = 2130837590;
        public static final int dialog_hotgameexcellent = 2130837591;
        public static final int dialog_newgameexcellent = 2130837592;
        public static final int dm_arrowsgameexcellent = 2130837593;
        public static final int dm_featured_gamegameexcellent = 2130837594;
        public static final int exit1 = 2130837595;
        public static final int exit2 = 2130837596;
        public static final int exitgamegameexcellent = 2130837597;
        public static final int framegameexcellent = 2130837598;
        public static final int free_clickgameexcellent = 2130837599;
        public static final int freegameexcellent = 2130837600;
        public static final int ic_launcher = 2130837542;
        public static final int ic_launchergameexcellent = 2130837601;
        public static final int icon_photo_banner_close2 = 2130837602;
        public static final int jifen_rc_item_exit = 2130837603;
        public static final int more_bg = 2130837604;
        public static final int more_title = 2130837605;
        public static final int moreapp_bg = 2130837606;
        public static final int moreapp_buttom = 2130837607;
        public static final int moreapp_item = 2130837608;
        public static final int p5 = 2130837609;
        public static final int rate1 = 2130837610;
        public static final int rate2 = 2130837611;
        public static final int rate3_h = 2130837612;
        public static final int rate4_h = 2130837613;
        public static final int rate4star = 2130837614;
        public static final int rate5star = 2130837615;
        public static final int share1 = 2130837616;
        public static final int share2 = 2130837557;
        public static final int text = 2130837617;
        public static final int vpi__tab_indicator = 2130837618;
        public static final int vpi__tab_selected_focused_hologameexcellent = 2130837619;
        public static final int vpi__tab_selected_hologameexcellent = 2130837620;
        public static final int vpi__tab_selected_pressed_hologameexcellent = 2130837621;
        public static final int vpi__tab_unselected_focused_hologameexcellent = 2130837622;
        public static final int vpi__tab_unselected_hologameexcellent = 2130837623;
        public static final int vpi__tab_unselected_pressed_hologameexcellent = 2130837624;
        public static final int xtad = 2130837625;
    }

    public static final class id {
        public static final int button1 = 2131099685;
        public static final int srlayout = 2131099682;
        public static final int textView1 = 2131099684;
        public static final int content = 2131099689;
        public static final int iv_Close = 2131099690;
        public static final int sItemIcon = 2131099686;
        public static final int appname = 2131099688;
        public static final int ratestar = 2131099687;
        public static final int button4 = 2131099683;
        public static final int button3 = 2131099681;
        public static final int rate_bg = 2131099680;
        public static final int action_settings = 2131099670;
        public static final int gridview = 2131099679;
        public static final int dialoglayout = 2131099678;
    }

    public static final class string {
        public static final int hello_world = 2131165212;
        public static final int action_settings = 2131165211;
        public static final int app_name = 2131165210;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
        public static final int my_dialog = 2131361795;
        public static final int processDialog = 2131361794;
    }

    public static final class layout {
        public static final int spread_dialog = 2130903043;
        public static final int dialog = 2130903041;
        public static final int jifen_book_item_adapter = 2130903042;
        public static final int start = 2130903044;
    }

    public static final class menu {
        public static final int main = 2131427328;
    }

    public static final class dimen {
        public static final int activity_vertical_margin = 2131296257;
        public static final int activity_horizontal_margin = 2131296256;
    }
}
