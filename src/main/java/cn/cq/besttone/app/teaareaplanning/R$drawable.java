/*
 * Holds 210 public static final int constants, one per name, whose values rise by one from
 * 0x7f020000 to 0x7f0200d1 in the same order as the names, which are sorted by ASCII code. The
 * class has no methods and no state beyond these constants, so nothing has to be called or set up
 * first, and callers read a field directly through the class. Each field is a compile-time
 * constant, so code that uses one gets the number copied into it when that code is compiled, and a
 * changed value here reaches only classes compiled again against this one. No two values are
 * equal, so the fields can serve together as case labels in one switch.
 */
package cn.cq.besttone.app.teaareaplanning;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry nothing, and every member is reached through the class name. The dollar
 * sign is part of this top-level class's own name here and does not mark a nested class.
 */
public final class R$drawable {
    /**
     * This first entry has low 16 bits of 0x0000, and each following line adds one, so a field's
     * value is 0x7f020000 plus its position counted from zero; bigpicture on the next line is
     * position 1 and gets 0x7f020001.
     */
    public static final int bigcontentpicture=0x7f020000;
    public static final int bigpicture=0x7f020001;
    public static final int chayuan_situation=0x7f020002;
    public static final int chayuan_situation_bule=0x7f020003;
    public static final int city_planning=0x7f020004;
    public static final int city_planning_blue=0x7f020005;
    public static final int city_planning_img=0x7f020006;
    public static final int clear=0x7f020007;
    public static final int close=0x7f020008;
    public static final int colorinteraction=0x7f020009;
    public static final int colorshare=0x7f02000a;
    public static final int current_head1=0x7f02000b;
    public static final int current_head2=0x7f02000c;
    public static final int current_head3=0x7f02000d;
    public static final int current_news=0x7f02000e;
    public static final int current_news_blue=0x7f02000f;
    public static final int current_news_img=0x7f020010;
    /**
     * The two default_ptr_ entries sit at positions 17 and 18, which is why their values end in
     * 0x11 and 0x12.
     */
    public static final int default_ptr_flip=0x7f020011;
    public static final int default_ptr_rotate=0x7f020012;
    public static final int drop_down_list_arrow=0x7f020013;
    public static final int head_portrait=0x7f020014;
    public static final int ic_launcher=0x7f020015;
    public static final int indicator_arrow=0x7f020016;
    public static final int indicator_bg_bottom=0x7f020017;
    public static final int indicator_bg_top=0x7f020018;
    public static final int interaction=0x7f020019;
    /**
     * itme_new is kept spelled as it stands; callers compile against the field name, so renaming
     * it breaks every reference to it, while its value 0x7f02001a follows from its position, 26.
     */
    public static final int itme_new=0x7f02001a;
    public static final int ledgement=0x7f02001b;
    public static final int load=0x7f02001c;
    public static final int logo=0x7f02001d;
    public static final int logo2=0x7f02001e;
    public static final int no_data=0x7f02001f;
    public static final int page_indicator_focused=0x7f020020;
    public static final int page_indicator_unfocused=0x7f020021;
    public static final int particulars=0x7f020022;
    public static final int pocjety_img=0x7f020023;
    public static final int popwindow=0x7f020024;
    public static final int project=0x7f020025;
    public static final int project_blue=0x7f020026;
    /**
     * shake_umeng_socialize_close sorts before share because 'k' comes before 'r' at the fourth
     * character, so this group of eight sits between project_blue and share rather than with the
     * umeng_ names further down.
     */
    public static final int shake_umeng_socialize_close=0x7f020027;
    public static final int shake_umeng_socialize_close_button_style=0x7f020028;
    public static final int shake_umeng_socialize_close_pressed=0x7f020029;
    public static final int shake_umeng_socialize_edittext_corner=0x7f02002a;
    public static final int shake_umeng_socialize_imgview_border=0x7f02002b;
    public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f02002c;
    public static final int shake_umeng_socialize_shake_layout_corner=0x7f02002d;
    public static final int shake_umeng_socialize_share_btn_style=0x7f02002e;
    /**
     * To find the name for a logged value such as 0x7f02002f, subtract 0x7f020000 to get 0x2f,
     * which is 47, and count 47 entries past bigcontentpicture; that lands here on share.
     */
    public static final int share=0x7f02002f;
    public static final int society=0x7f020030;
    public static final int society_blue=0x7f020031;
    public static final int society_img=0x7f020032;
    public static final int stub=0x7f020033;
    public static final int tb_munion_icon=0x7f020034;
    public static final int tb_munion_item_selector=0x7f020035;
    /**
     * Digits (0x31 to 0x33) sort before the underscore (0x5F), so the three numbered
     * teaarae_situation names come before teaarae_situation_head and teaarae_situation_img.
     */
    public static final int teaarae_situation1=0x7f020036;
    public static final int teaarae_situation2=0x7f020037;
    public static final int teaarae_situation3=0x7f020038;
    public static final int teaarae_situation_head=0x7f020039;
    public static final int teaarae_situation_img=0x7f02003a;
    public static final int teaareastart=0x7f02003b;
    /**
     * The umeng_ names form one unbroken run of 143 entries, from 0x7f02003c (position 60) to
     * 0x7f0200ca (position 202), split into common_ (3), fb_ (11), socialize_ (108) and update_
     * (21) in the order their prefixes sort.
     */
    public static final int umeng_common_gradient_green=0x7f02003c;
    public static final int umeng_common_gradient_orange=0x7f02003d;
    public static final int umeng_common_gradient_red=0x7f02003e;
    public static final int umeng_fb_action_replay=0x7f02003f;
    public static final int umeng_fb_arrow_right=0x7f020040;
    public static final int umeng_fb_audio_dialog_cancel=0x7f020041;
    public static final int umeng_fb_audio_dialog_content=0x7f020042;
    public static final int umeng_fb_audio_play_01=0x7f020043;
    public static final int umeng_fb_audio_play_02=0x7f020044;
    public static final int umeng_fb_audio_play_03=0x7f020045;
    public static final int umeng_fb_audio_play_bg=0x7f020046;
    public static final int umeng_fb_keyboard=0x7f020047;
    public static final int umeng_fb_plus=0x7f020048;
    public static final int umeng_fb_record=0x7f020049;
    /**
     * umeng_socialize_action_back and its _normal and _selected variants each have a value of
     * their own (0x7f02004a, 0x7f02004b, 0x7f02004c); a name that is a prefix of another sorts
     * first, so a bare name comes just before its suffixed forms when no other name falls between
     * them.
     */
    public static final int umeng_socialize_action_back=0x7f02004a;
    public static final int umeng_socialize_action_back_normal=0x7f02004b;
    public static final int umeng_socialize_action_back_selected=0x7f02004c;
    public static final int umeng_socialize_action_like=0x7f02004d;
    public static final int umeng_socialize_action_personal_icon=0x7f02004e;
    public static final int umeng_socialize_action_personal_normal=0x7f02004f;
    public static final int umeng_socialize_action_personal_selected=0x7f020050;
    public static final int umeng_socialize_action_share_icon=0x7f020051;
    public static final int umeng_socialize_action_share_normal=0x7f020052;
    public static final int umeng_socialize_action_share_selected=0x7f020053;
    public static final int umeng_socialize_action_unlike=0x7f020054;
    /**
     * umeng_socialize_actionbar_bg follows umeng_socialize_action_unlike because the underscore
     * (0x5F) sorts before 'b' (0x62); comparing whole words instead would reorder these entries
     * against their values.
     */
    public static final int umeng_socialize_actionbar_bg=0x7f020055;
    public static final int umeng_socialize_at_button=0x7f020056;
    public static final int umeng_socialize_at_normal=0x7f020057;
    public static final int umeng_socialize_at_selected=0x7f020058;
    public static final int umeng_socialize_bind_bg=0x7f020059;
    public static final int umeng_socialize_button_blue=0x7f02005a;
    public static final int umeng_socialize_button_grey=0x7f02005b;
    public static final int umeng_socialize_button_grey_blue=0x7f02005c;
    public static final int umeng_socialize_button_login=0x7f02005d;
    public static final int umeng_socialize_button_login_normal=0x7f02005e;
    public static final int umeng_socialize_button_login_pressed=0x7f02005f;
    public static final int umeng_socialize_button_red=0x7f020060;
    public static final int umeng_socialize_button_red_blue=0x7f020061;
    public static final int umeng_socialize_button_white=0x7f020062;
    public static final int umeng_socialize_button_white_blue=0x7f020063;
    public static final int umeng_socialize_checked=0x7f020064;
    public static final int umeng_socialize_comment_bg=0x7f020065;
    public static final int umeng_socialize_comment_icon=0x7f020066;
    public static final int umeng_socialize_comment_item_bg_shape=0x7f020067;
    public static final int umeng_socialize_comment_normal=0x7f020068;
    public static final int umeng_socialize_comment_selected=0x7f020069;
    public static final int umeng_socialize_commnet_header_bg=0x7f02006a;
    public static final int umeng_socialize_default_avatar=0x7f02006b;
    public static final int umeng_socialize_divider_line=0x7f02006c;
    public static final int umeng_socialize_douban_off=0x7f02006d;
    public static final int umeng_socialize_douban_on=0x7f02006e;
    public static final int umeng_socialize_facebook=0x7f02006f;
    public static final int umeng_socialize_fetch_image=0x7f020070;
    /**
     * Values here are positions 113 to 115 (0x71 to 0x73); a gap or repeat anywhere in the
     * sequence would break the rule that value minus 0x7f020000 gives the position.
     */
    public static final int umeng_socialize_fetch_location_disabled=0x7f020071;
    public static final int umeng_socialize_follow_check=0x7f020072;
    public static final int umeng_socialize_follow_off=0x7f020073;
    public static final int umeng_socialize_follow_on=0x7f020074;
    public static final int umeng_socialize_google=0x7f020075;
    public static final int umeng_socialize_light_bar_bg=0x7f020076;
    public static final int umeng_socialize_light_bar_bg_pad=0x7f020077;
    public static final int umeng_socialize_location_grey=0x7f020078;
    public static final int umeng_socialize_location_ic=0x7f020079;
    public static final int umeng_socialize_location_mark=0x7f02007a;
    public static final int umeng_socialize_location_off=0x7f02007b;
    public static final int umeng_socialize_location_on=0x7f02007c;
    public static final int umeng_socialize_nav_bar_bg=0x7f02007d;
    public static final int umeng_socialize_nav_bar_bg_pad=0x7f02007e;
    public static final int umeng_socialize_oauth_check=0x7f02007f;
    public static final int umeng_socialize_oauth_check_off=0x7f020080;
    public static final int umeng_socialize_oauth_check_on=0x7f020081;
    public static final int umeng_socialize_pulltorefresh_arrow=0x7f020082;
    public static final int umeng_socialize_pv=0x7f020083;
    public static final int umeng_socialize_qq_off=0x7f020084;
    public static final int umeng_socialize_qq_on=0x7f020085;
    public static final int umeng_socialize_qzone_off=0x7f020086;
    public static final int umeng_socialize_qzone_on=0x7f020087;
    public static final int umeng_socialize_refersh=0x7f020088;
    public static final int umeng_socialize_renren_off=0x7f020089;
    public static final int umeng_socialize_renren_on=0x7f02008a;
    public static final int umeng_socialize_search_icon=0x7f02008b;
    public static final int umeng_socialize_shape_solid_black=0x7f02008c;
    public static final int umeng_socialize_shape_solid_grey=0x7f02008d;
    public static final int umeng_socialize_share_music=0x7f02008e;
    public static final int umeng_socialize_share_pic=0x7f02008f;
    public static final int umeng_socialize_share_to_button=0x7f020090;
    public static final int umeng_socialize_share_transparent_corner=0x7f020091;
    public static final int umeng_socialize_share_video=0x7f020092;
    public static final int umeng_socialize_shareboard_item_background=0x7f020093;
    public static final int umeng_socialize_sidebar_normal=0x7f020094;
    public static final int umeng_socialize_sidebar_selected=0x7f020095;
    public static final int umeng_socialize_sidebar_selector=0x7f020096;
    public static final int umeng_socialize_sina_off=0x7f020097;
    public static final int umeng_socialize_sina_on=0x7f020098;
    public static final int umeng_socialize_sms_off=0x7f020099;
    public static final int umeng_socialize_sms_on=0x7f02009a;
    /**
     * The switchimage pair are separate constants 0x7f02009b and 0x7f02009c, so code choosing
     * between them must pass one field or the other; the numbers carry no flag that could be
     * toggled by arithmetic.
     */
    public static final int umeng_socialize_switchimage_choose=0x7f02009b;
    public static final int umeng_socialize_switchimage_unchoose=0x7f02009c;
    public static final int umeng_socialize_title_back_bt=0x7f02009d;
    public static final int umeng_socialize_title_back_bt_normal=0x7f02009e;
    public static final int umeng_socialize_title_back_bt_selected=0x7f02009f;
    public static final int umeng_socialize_title_right_bt=0x7f0200a0;
    public static final int umeng_socialize_title_right_bt_normal=0x7f0200a1;
    public static final int umeng_socialize_title_right_bt_selected=0x7f0200a2;
    public static final int umeng_socialize_title_tab_button_left=0x7f0200a3;
    public static final int umeng_socialize_title_tab_button_right=0x7f0200a4;
    public static final int umeng_socialize_title_tab_left_normal=0x7f0200a5;
    public static final int umeng_socialize_title_tab_left_pressed=0x7f0200a6;
    public static final int umeng_socialize_title_tab_right_normal=0x7f0200a7;
    public static final int umeng_socialize_title_tab_right_pressed=0x7f0200a8;
    public static final int umeng_socialize_twitter=0x7f0200a9;
    public static final int umeng_socialize_tx_off=0x7f0200aa;
    public static final int umeng_socialize_tx_on=0x7f0200ab;
    public static final int umeng_socialize_wechat=0x7f0200ac;
    public static final int umeng_socialize_wechat_gray=0x7f0200ad;
    public static final int umeng_socialize_window_shadow_pad=0x7f0200ae;
    public static final int umeng_socialize_wxcircle=0x7f0200af;
    public static final int umeng_socialize_wxcircle_gray=0x7f0200b0;
    public static final int umeng_socialize_x_button=0x7f0200b1;
    public static final int umeng_socialize_yixin=0x7f0200b2;
    public static final int umeng_socialize_yixin_circle=0x7f0200b3;
    public static final int umeng_socialize_yixin_circle_gray=0x7f0200b4;
    public static final int umeng_socialize_yixin_gray=0x7f0200b5;
    /**
     * Within each on and off group the order is focused, bare, pressed: after "off_" the
     * characters 'f', 'h' and 'p' sort in that order, giving off_focused_holo_light,
     * off_holo_light, off_pressed_holo_light, then the same three for on.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200b6;
    public static final int umeng_update_btn_check_off_holo_light=0x7f0200b7;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200b8;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200b9;
    public static final int umeng_update_btn_check_on_holo_light=0x7f0200ba;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200bb;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0200bc;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0200bd;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0200be;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0200bf;
    public static final int umeng_update_button_check_selector=0x7f0200c0;
    public static final int umeng_update_button_close_bg_selector=0x7f0200c1;
    public static final int umeng_update_button_ok_bg_focused=0x7f0200c2;
    public static final int umeng_update_button_ok_bg_normal=0x7f0200c3;
    public static final int umeng_update_button_ok_bg_selector=0x7f0200c4;
    public static final int umeng_update_button_ok_bg_tap=0x7f0200c5;
    public static final int umeng_update_close_bg_normal=0x7f0200c6;
    public static final int umeng_update_close_bg_tap=0x7f0200c7;
    public static final int umeng_update_dialog_bg=0x7f0200c8;
    public static final int umeng_update_title_bg=0x7f0200c9;
    public static final int umeng_update_wifi_disable=0x7f0200ca;
    /**
     * vpi__ keeps its double underscore in each name; these seven entries are the last, starting
     * at position 203, which is 0xcb.
     */
    public static final int vpi__tab_indicator=0x7f0200cb;
    public static final int vpi__tab_selected_focused_holo=0x7f0200cc;
    public static final int vpi__tab_selected_holo=0x7f0200cd;
    public static final int vpi__tab_selected_pressed_holo=0x7f0200ce;
    public static final int vpi__tab_unselected_focused_holo=0x7f0200cf;
    public static final int vpi__tab_unselected_holo=0x7f0200d0;
    /**
     * The last value, 0x7f0200d1, is position 209, giving 210 constants in all; any number below
     * 0x7f020000 or above this one matches no field of this class.
     */
    public static final int vpi__tab_unselected_pressed_holo=0x7f0200d1;
}
