package com.renvoro;

public final class R {

	public static final class anim {
		public static final int appear_bottom_right_in = 0x7f040000;
		public static final int appear_bottom_right_out = 0x7f040001;
		public static final int appear_top_left_in = 0x7f040002;
		public static final int appear_top_left_out = 0x7f040003;
		public static final int btn_click_alpha_anim = 0x7f040004;
		public static final int btn_click_scale_anim = 0x7f040005;
		public static final int custom_item_anim = 0x7f040006;
		public static final int cycle_7 = 0x7f040007;
		public static final int disappear_bottom_right_in = 0x7f040008;
		public static final int disappear_bottom_right_out = 0x7f040009;
		public static final int disappear_top_left_in = 0x7f04000a;
		public static final int disappear_top_left_out = 0x7f04000b;
		public static final int fade_in = 0x7f04000c;
		public static final int fade_out = 0x7f04000d;
		public static final int flip_horizontal_in = 0x7f04000e;
		public static final int flip_horizontal_out = 0x7f04000f;
		public static final int flip_vertical_in = 0x7f040010;
		public static final int flip_vertical_out = 0x7f040011;
		public static final int jiantou_anim = 0x7f040012;
		public static final int layout_animation = 0x7f040013;
		public static final int progress_round = 0x7f040014;
		public static final int pull_in_left = 0x7f040015;
		public static final int pull_in_right = 0x7f040016;
		public static final int push_out_left = 0x7f040017;
		public static final int push_out_right = 0x7f040018;
		public static final int rotate_loading = 0x7f040019;
		public static final int shake = 0x7f04001a;
		public static final int shake_umeng_socialize_cycle_5 = 0x7f04001b;
		public static final int shake_umeng_socialize_dlg_alpha = 0x7f04001c;
		public static final int shake_umeng_socialize_dlg_scale = 0x7f04001d;
		public static final int shake_umeng_socialize_edit_anim = 0x7f04001e;
		public static final int shake_umeng_socialize_imageview_rotate = 0x7f04001f;
		public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040020;
		public static final int tip = 0x7f040021;
		public static final int umeng_socialize_fade_in = 0x7f040022;
		public static final int umeng_socialize_fade_out = 0x7f040023;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040024;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040025;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f040026;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040027;
		public static final int unzoom_in = 0x7f040028;
		public static final int unzoom_out = 0x7f040029;
	}

	public static final class attr {
		public static final int border_width = 0x7f010000;
		public static final int border_color = 0x7f010001;
		public static final int civ_border_width = 0x7f010002;
		public static final int civ_border_color = 0x7f010003;
		public static final int civ_border_overlay = 0x7f010004;
		public static final int civ_fill_color = 0x7f010005;
		public static final int ptrRefreshableViewBackground = 0x7f010006;
		public static final int ptrHeaderBackground = 0x7f010007;
		public static final int ptrHeaderTextColor = 0x7f010008;
		public static final int ptrHeaderSubTextColor = 0x7f010009;
		public static final int ptrMode = 0x7f01000a;
		public static final int ptrShowIndicator = 0x7f01000b;
		public static final int ptrDrawable = 0x7f01000c;
		public static final int ptrDrawableStart = 0x7f01000d;
		public static final int ptrDrawableEnd = 0x7f01000e;
		public static final int ptrOverScroll = 0x7f01000f;
		public static final int ptrHeaderTextAppearance = 0x7f010010;
		public static final int ptrSubHeaderTextAppearance = 0x7f010011;
		public static final int ptrAnimationStyle = 0x7f010012;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010013;
		public static final int ptrListViewExtrasEnabled = 0x7f010014;
		public static final int ptrRotateDrawableWhilePulling = 0x7f010015;
		public static final int ptrAdapterViewBackground = 0x7f010016;
		public static final int ptrDrawableTop = 0x7f010017;
		public static final int ptrDrawableBottom = 0x7f010018;
		public static final int mode = 0x7f010019;
		public static final int viewAbove = 0x7f01001a;
		public static final int viewBehind = 0x7f01001b;
		public static final int behindOffset = 0x7f01001c;
		public static final int behindWidth = 0x7f01001d;
		public static final int behindScrollScale = 0x7f01001e;
		public static final int touchModeAbove = 0x7f01001f;
		public static final int touchModeBehind = 0x7f010020;
		public static final int shadowDrawable = 0x7f010021;
		public static final int shadowWidth = 0x7f010022;
		public static final int fadeEnabled = 0x7f010023;
		public static final int fadeDegree = 0x7f010024;
		public static final int selectorEnabled = 0x7f010025;
		public static final int selectorDrawable = 0x7f010026;
		public static final int roundColor = 0x7f010027;
		public static final int roundProgressColor = 0x7f010028;
		public static final int roundWidth = 0x7f010029;
		public static final int textColor = 0x7f01002a;
		public static final int textSize = 0x7f01002b;
		public static final int max = 0x7f01002c;
		public static final int textIsDisplayable = 0x7f01002d;
		public static final int style = 0x7f01002e;
	}

	public static final class color {
		public static final int actionbar_background_end = 0x7f050052;
		public static final int actionbar_background_item_pressed_end = 0x7f050055;
		public static final int actionbar_background_item_pressed_start = 0x7f050054;
		public static final int actionbar_background_start = 0x7f050051;
		public static final int actionbar_separator = 0x7f050050;
		public static final int actionbar_title = 0x7f050053;
		public static final int actionsheet_blue = 0x7f050017;
		public static final int actionsheet_gray = 0x7f050019;
		public static final int actionsheet_red = 0x7f050018;
		public static final int album_item_bg = 0x7f05001c;
		public static final int alertdialog_line = 0x7f050016;
		public static final int all_activities_tab_normal_color = 0x7f05003c;
		public static final int all_activities_tab_selected_color = 0x7f05003d;
		public static final int binds_phone = 0x7f050009;
		public static final int black = 0x7f050015;
		public static final int blue_1 = 0x7f05005c;
		public static final int blue_2 = 0x7f05005d;
		public static final int blue_bg = 0x7f050041;
		public static final int blue_bg_selected = 0x7f050042;
		public static final int blue_bg_unable = 0x7f050043;
		public static final int color_red = 0x7f05000c;
		public static final int color_yellow = 0x7f05000d;
		public static final int common_title_bg = 0x7f05001a;
		public static final int container_bg = 0x7f050013;
		public static final int dark = 0x7f050000;
		public static final int dialog_container_bg = 0x7f050028;
		public static final int dialog_message_bg = 0x7f050006;
		public static final int dialog_pass_word_bg = 0x7f05000b;
		public static final int dialog_title_bg = 0x7f050027;
		public static final int footer_line = 0x7f050047;
		public static final int footer_text = 0x7f050048;
		public static final int full_transparent = 0x7f050012;
		public static final int gray_3 = 0x7f050056;
		public static final int gray_6 = 0x7f050057;
		public static final int gray_9 = 0x7f050058;
		public static final int gray_bg = 0x7f05005a;
		public static final int gray_dividing = 0x7f050059;
		public static final int gray_hobby = 0x7f05005e;
		public static final int interest_bg = 0x7f05003e;
		public static final int light = 0x7f050001;
		public static final int line_bg = 0x7f05000a;
		public static final int lock = 0x7f05000e;
		public static final int login_forget_password_text_color = 0x7f050021;
		public static final int login_input_container_bg = 0x7f050020;
		public static final int login_input_dividing_line_bg = 0x7f050023;
		public static final int login_login_button_disable_color = 0x7f05001e;
		public static final int login_login_button_enable_color = 0x7f05001d;
		public static final int login_quick_login_text_color = 0x7f050022;
		public static final int login_register_text_color = 0x7f05001f;
		public static final int message_content_color = 0x7f050040;
		public static final int message_new_background = 0x7f050044;
		public static final int message_new_name_textcolor = 0x7f050045;
		public static final int message_new_value_textcolor = 0x7f050046;
		public static final int message_text_color = 0x7f05003f;
		public static final int mine_add_text_color = 0x7f050033;
		public static final int mine_bg = 0x7f05002c;
		public static final int mine_bg_selected = 0x7f05002d;
		public static final int mine_dividing_line_color = 0x7f05002e;
		public static final int mine_invite_disable = 0x7f050036;
		public static final int mine_invite_enable = 0x7f050035;
		public static final int mine_message_container_bg = 0x7f050031;
		public static final int mine_text_color_normal = 0x7f05002f;
		public static final int mine_text_color_selected = 0x7f050030;
		public static final int mine_text_text_color = 0x7f050032;
		public static final int mine_user_name_color = 0x7f050034;
		public static final int navigation_bg = 0x7f050029;
		public static final int navigation_text_normal_color = 0x7f05002a;
		public static final int navigation_text_selected_color = 0x7f05002b;
		public static final int number_bg = 0x7f050007;
		public static final int pass_word_bg = 0x7f050008;
		public static final int personal_page_background = 0x7f05004b;
		public static final int personal_page_dynamic_textcolor_gray = 0x7f05004d;
		public static final int personal_page_item_background = 0x7f05004a;
		public static final int personal_page_leadactivity_textcolor = 0x7f05004e;
		public static final int personal_page_signture_null_textcolor = 0x7f05004f;
		public static final int personal_page_systemdynamic_background = 0x7f05004c;
		public static final int primary_title_text_color = 0x7f05001b;
		public static final int progress_bg = 0x7f050004;
		public static final int progress_selected_bg = 0x7f05000f;
		public static final int progressbar_first_bg = 0x7f050005;
		public static final int register_agreement_color = 0x7f050024;
		public static final int register_phone_button_disable_color = 0x7f050026;
		public static final int register_phone_button_enable_color = 0x7f050025;
		public static final int slider_bg = 0x7f050002;
		public static final int slider_menu_bg = 0x7f050003;
		public static final int tb_munion_item_force = 0x7f05005f;
		public static final int title_bg = 0x7f050010;
		public static final int title_text_color = 0x7f050011;
		public static final int trans = 0x7f050014;
		public static final int umeng_socialize_color_group = 0x7f050061;
		public static final int umeng_socialize_comments_bg = 0x7f050060;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f050063;
		public static final int umeng_socialize_list_item_textcolor = 0x7f050062;
		public static final int umeng_socialize_divider = 0x7f050064;
		public static final int umeng_socialize_text_time = 0x7f050065;
		public static final int umeng_socialize_text_title = 0x7f050066;
		public static final int umeng_socialize_text_friends_list = 0x7f050067;
		public static final int umeng_socialize_text_share_content = 0x7f050068;
		public static final int umeng_socialize_ucenter_bg = 0x7f050069;
		public static final int umeng_socialize_text_ucenter = 0x7f05006a;
		public static final int umeng_socialize_edit_bg = 0x7f05006b;
		public static final int umeng_socialize_grid_divider_line = 0x7f05006c;
		public static final int userinfo_signture_background = 0x7f050049;
		public static final int userinfo_title_color = 0x7f05003a;
		public static final int userinfo_value_color = 0x7f05003b;
		public static final int want_go_item_text_color1 = 0x7f050037;
		public static final int want_go_item_text_color2 = 0x7f050038;
		public static final int want_go_item_text_red_color = 0x7f050039;
		public static final int white = 0x7f05005b;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f06000e;
		public static final int activity_vertical_margin = 0x7f060000;
		public static final int btn_height = 0x7f060007;
		public static final int gradindent_pop_textsize = 0x7f060008;
		public static final int indicator_right_padding = 0x7f060009;
		public static final int indicator_corner_radius = 0x7f06000a;
		public static final int indicator_internal_padding = 0x7f06000b;
		public static final int header_footer_left_right_padding = 0x7f06000c;
		public static final int header_footer_top_bottom_padding = 0x7f06000d;
		public static final int rating_bar_height = 0x7f06000f;
		public static final int title_view_left_back_padding_left = 0x7f060010;
		public static final int title_view_left_back_padding_right = 0x7f060011;
		public static final int header_bar_height = 0x7f060012;
		public static final int title_dividing_line_margin_top = 0x7f060013;
		public static final int dividing_line_margin_top = 0x7f060014;
		public static final int dividing_line_margin_top2 = 0x7f060015;
		public static final int dividing_line_width_height = 0x7f060016;
		public static final int album_header_bar_height = 0x7f060017;
		public static final int login_dividing_line_margin_top = 0x7f060018;
		public static final int login_button_height = 0x7f060019;
		public static final int login_button_margin_left_right = 0x7f06001a;
		public static final int login_button_margin_top = 0x7f06001b;
		public static final int login_forget_password_margin_right_top = 0x7f06001c;
		public static final int login_quick_login_margin_text_top = 0x7f06001d;
		public static final int login_quick_login_img_margin_left_right = 0x7f06001f;
		public static final int login_quick_login_margin_left_right = 0x7f06001e;
		public static final int login_icon_size = 0x7f060020;
		public static final int editlayout_icon_width_height = 0x7f060021;
		public static final int editlayout_icon_margin_left = 0x7f060022;
		public static final int editlayout_clear_width_height = 0x7f060023;
		public static final int editlayout_clear_margin_left = 0x7f060024;
		public static final int editlayout_clear_margin_right = 0x7f060025;
		public static final int editlayout_height = 0x7f060026;
		public static final int editlayout_margin_top_bottom = 0x7f060027;
		public static final int register_button_height = 0x7f060028;
		public static final int register_button_margin_left_right = 0x7f060029;
		public static final int register_button_margin_top = 0x7f06002a;
		public static final int register_agreement_left_top = 0x7f06002b;
		public static final int register_phone_button_width = 0x7f06002c;
		public static final int register_phone_button_height = 0x7f06002d;
		public static final int register_phone_button_margin_right = 0x7f06002e;
		public static final int navigation_height = 0x7f06002f;
		public static final int navigation_text_margin_bottom = 0x7f060031;
		public static final int navigation_img_margin_top = 0x7f060030;
		public static final int navigation_img_margin_bottom = 0x7f060032;
		public static final int mine_add_button_width = 0x7f060040;
		public static final int mine_add_button_height = 0x7f06003f;
		public static final int mine_short_dividing_line_height = 0x7f060038;
		public static final int mine_icon_size_1 = 0x7f06003a;
		public static final int mine_icon_size_2 = 0x7f06003b;
		public static final int mine_layout_margin_left = 0x7f06003c;
		public static final int mine_layout_margin_right = 0x7f06003d;
		public static final int mine_layout1_padding_size = 0x7f060036;
		public static final int mine_layout1_height = 0x7f060037;
		public static final int mine_layout2_height = 0x7f060039;
		public static final int mine_message_container_height = 0x7f06003e;
		public static final int mine_potrait_size = 0x7f060041;
		public static final int mine_potrait_margin_top = 0x7f060042;
		public static final int mine_title_padding = 0x7f060033;
		public static final int mine_userinfo_height = 0x7f060034;
		public static final int mine_header_icon_size = 0x7f060035;
		public static final int mine_user_name_margin_top = 0x7f060043;
		public static final int mine_interest_item_margin = 0x7f060047;
		public static final int mine_interest_margin_top = 0x7f060046;
		public static final int mine_interest_min_width = 0x7f060044;
		public static final int mine_interest_height = 0x7f060045;
		public static final int mine_want_go_margin = 0x7f060048;
		public static final int mine_want_go_margin_top = 0x7f060049;
		public static final int mine_want_go_item_height = 0x7f06004a;
		public static final int mine_want_go_image_size = 0x7f06004b;
		public static final int mine_want_go_button_width = 0x7f06004c;
		public static final int mine_want_go_button_height = 0x7f06004d;
		public static final int attention_item_height = 0x7f06004e;
		public static final int attention_item_icon_size = 0x7f06004f;
		public static final int attention_item_button_height = 0x7f060050;
		public static final int attention_item_button_min_width = 0x7f060051;
		public static final int userinfo_portrait_height = 0x7f060052;
		public static final int userinfo_item_height = 0x7f060053;
		public static final int all_activities_item_height = 0x7f060054;
		public static final int interest_padding_left_right = 0x7f060055;
		public static final int interest_margin_top_bottom = 0x7f060056;
		public static final int interest_icon_size = 0x7f060057;
		public static final int message_icon_size = 0x7f060058;
		public static final int message_margin_left_bottom_top = 0x7f060059;
		public static final int message_margin_left_big = 0x7f06005a;
		public static final int message_margin_right = 0x7f06005b;
		public static final int clubinfo_type_min_width = 0x7f06005c;
		public static final int clubinfo_type_height = 0x7f06005d;
		public static final int activity_banner_height = 0x7f06005e;
		public static final int activity_banner2_height = 0x7f06005f;
		public static final int activity_padding = 0x7f060060;
		public static final int dynamic_new_footer_height = 0x7f060061;
		public static final int dynamic_single_pic_size = 0x7f060062;
		public static final int personal_item_margin_leftright = 0x7f060063;
		public static final int personal_item_textsize = 0x7f060064;
		public static final int personal_item_height = 0x7f060065;
		public static final int padding_2 = 0x7f060066;
		public static final int padding_3 = 0x7f060067;
		public static final int padding_5 = 0x7f060068;
		public static final int padding_10 = 0x7f060069;
		public static final int padding_15 = 0x7f06006a;
		public static final int padding_20 = 0x7f06006b;
		public static final int dividing_0_5 = 0x7f06006c;
		public static final int dividing_1 = 0x7f06006d;
		public static final int dividing_5 = 0x7f06006e;
		public static final int dividing_10 = 0x7f06006f;
		public static final int textsize_10 = 0x7f060070;
		public static final int textsize_11 = 0x7f060071;
		public static final int textsize_12 = 0x7f060072;
		public static final int textsize_13 = 0x7f060073;
		public static final int textsize_14 = 0x7f060074;
		public static final int textsize_15 = 0x7f060075;
		public static final int textsize_16 = 0x7f060076;
		public static final int textsize_17 = 0x7f060077;
		public static final int textsize_18 = 0x7f060078;
		public static final int textsize_19 = 0x7f060079;
		public static final int textsize_20 = 0x7f06007a;
		public static final int size_100 = 0x7f06007b;
		public static final int alphabet_size = 0x7f06007c;
		public static final int umeng_socialize_pad_window_height = 0x7f06007d;
		public static final int umeng_socialize_pad_window_width = 0x7f06007e;
		public static final int head_height = 0x7f060003;
		public static final int head_user_size = 0x7f060005;
		public static final int head_title_size = 0x7f060004;
		public static final int head_margin_left = 0x7f060006;
		public static final int shadow_width = 0x7f060002;
		public static final int slidingmenu_offset = 0x7f060001;
	}

	public static final class drawable {
		public static final int about_we = 0x7f020000;
		public static final int actionbar_back_indicator = 0x7f020001;
		public static final int actionbar_background = 0x7f020002;
		public static final int actionbar_btn = 0x7f020003;
		public static final int actionbar_btn_normal = 0x7f020004;
		public static final int actionbar_btn_pressed = 0x7f020005;
		public static final int actionbar_compat_background = 0x7f020006;
		public static final int actionbar_compat_button = 0x7f020007;
		public static final int actionbar_compat_logo = 0x7f020008;
		public static final int actionbar_compat_separator = 0x7f020009;
		public static final int album_finish = 0x7f02000a;
		public static final int albumset_preselected = 0x7f02000b;
		public static final int albumset_selected = 0x7f02000c;
		public static final int back = 0x7f02000d;
		public static final int back_jiantou = 0x7f02000e;
		public static final int baiban = 0x7f02000f;
		public static final int bg1 = 0x7f020010;
		public static final int bg_button = 0x7f020011;
		public static final int bg_cehua = 0x7f020012;
		public static final int bg_dianji = 0x7f020013;
		public static final int bg_xuanzeqi = 0x7f020014;
		public static final int blueanim = 0x7f020015;
		public static final int bluebackground = 0x7f020016;
		public static final int btn_bg_pressed = 0x7f020017;
		public static final int btn_bg_selected = 0x7f020018;
		public static final int btn_posts_camera_l = 0x7f020019;
		public static final int button_select = 0x7f02001a;
		public static final int cehua = 0x7f02001b;
		public static final int custom_progress_bar = 0x7f02001c;
		public static final int dangkr_no_picture_small = 0x7f02001d;
		public static final int default_face = 0x7f02001e;
		public static final int default_ptr_flip = 0x7f02001f;
		public static final int default_ptr_rotate = 0x7f020020;
		public static final int device = 0x7f020021;
		public static final int dialog_bg = 0x7f020022;
		public static final int dianjihou = 0x7f020023;
		public static final int divider = 0x7f020024;
		public static final int dot1_w = 0x7f020025;
		public static final int dot2_w = 0x7f020026;
		public static final int duigou = 0x7f020027;
		public static final int edit_fource = 0x7f020028;
		public static final int edit_normal = 0x7f020029;
		public static final int eyes = 0x7f02002a;
		public static final int fatiedianjihou = 0x7f02002b;
		public static final int gerenzhuye = 0x7f02002c;
		public static final int guanzhu = 0x7f02002d;
		public static final int guide_1 = 0x7f02002e;
		public static final int guide_2 = 0x7f02002f;
		public static final int guide_3 = 0x7f020030;
		public static final int guide_4 = 0x7f020031;
		public static final int guide_5 = 0x7f020032;
		public static final int h_line = 0x7f020033;
		public static final int hand_control = 0x7f020034;
		public static final int hongxin = 0x7f020035;
		public static final int huixin = 0x7f020036;
		public static final int ic_launcher = 0x7f020037;
		public static final int ic_title_home_default = 0x7f020038;
		public static final int ic_title_refresh_default = 0x7f020039;
		public static final int ic_title_share_default = 0x7f02003a;
		public static final int icon = 0x7f02003b;
		public static final int icon_back2 = 0x7f02003c;
		public static final int icon_go = 0x7f02003d;
		public static final int image_2k = 0x7f02003e;
		public static final int image_4k = 0x7f02003f;
		public static final int indicator_arrow = 0x7f020040;
		public static final int jianbian = 0x7f020041;
		public static final int left_jt = 0x7f020042;
		public static final int like = 0x7f020043;
		public static final int loading = 0x7f020044;
		public static final int loading_01 = 0x7f020045;
		public static final int loading_02 = 0x7f020046;
		public static final int loading_03 = 0x7f020047;
		public static final int loading_04 = 0x7f020048;
		public static final int loading_05 = 0x7f020049;
		public static final int loading_06 = 0x7f02004a;
		public static final int loading_1 = 0x7f02004b;
		public static final int loading_2 = 0x7f02004c;
		public static final int loading_3 = 0x7f02004d;
		public static final int loading_4 = 0x7f02004e;
		public static final int loading_5 = 0x7f02004f;
		public static final int loading_6 = 0x7f020050;
		public static final int luntan_bg_normal = 0x7f020051;
		public static final int luntan_bg_selected = 0x7f020052;
		public static final int meiyu = 0x7f020053;
		public static final int next_step_bg = 0x7f020054;
		public static final int next_step_bg_2 = 0x7f020055;
		public static final int password_bg_selected = 0x7f020056;
		public static final int phone = 0x7f020057;
		public static final int picture_setting_album_checkbox = 0x7f020058;
		public static final int pinglun = 0x7f020059;
		public static final int please_qidai = 0x7f02005a;
		public static final int post_add_pic = 0x7f02005b;
		public static final int post_pager_delete = 0x7f02005c;
		public static final int progress_icon = 0x7f02005d;
		public static final int pull_to_refresh_arrow = 0x7f02005e;
		public static final int puser = 0x7f02005f;
		public static final int qq = 0x7f020060;
		public static final int right_array = 0x7f020061;
		public static final int saomiao = 0x7f020062;
		public static final int see_180 = 0x7f020063;
		public static final int see_360 = 0x7f020064;
		public static final int seekbar_style = 0x7f020065;
		public static final int selector_edit_text = 0x7f020066;
		public static final int setup = 0x7f020067;
		public static final int shadow = 0x7f020068;
		public static final int shake_umeng_socialize_close = 0x7f020069;
		public static final int shake_umeng_socialize_close_button_style = 0x7f02006a;
		public static final int shake_umeng_socialize_close_pressed = 0x7f02006b;
		public static final int shake_umeng_socialize_edittext_corner = 0x7f02006c;
		public static final int shake_umeng_socialize_imgview_border = 0x7f02006d;
		public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f02006e;
		public static final int shake_umeng_socialize_shake_layout_corner = 0x7f02006f;
		public static final int shake_umeng_socialize_share_btn_style = 0x7f020070;
		public static final int shape = 0x7f020071;
		public static final int share = 0x7f020072;
		public static final int sina = 0x7f020073;
		public static final int slide_menu_bg = 0x7f020074;
		public static final int social_introduce = 0x7f020075;
		public static final int socialize_banner_module = 0x7f020076;
		public static final int tb_munion_icon = 0x7f020077;
		public static final int tb_munion_item_selector = 0x7f020078;
		public static final int tell_phone = 0x7f020079;
		public static final int test = 0x7f02007a;
		public static final int touming = 0x7f02007b;
		public static final int touxiangic = 0x7f02007c;
		public static final int two_eyes = 0x7f02007d;
		public static final int uc = 0x7f02007e;
		public static final int ucvr = 0x7f02007f;
		public static final int uil = 0x7f020080;
		public static final int umeng_common_gradient_green = 0x7f020081;
		public static final int umeng_common_gradient_orange = 0x7f020082;
		public static final int umeng_common_gradient_red = 0x7f020083;
		public static final int umeng_default_avatar = 0x7f020084;
		public static final int umeng_example_shape_gradient_grey_7 = 0x7f020085;
		public static final int umeng_example_shape_hollow_grey = 0x7f020086;
		public static final int umeng_example_socialize_action_icon = 0x7f020087;
		public static final int umeng_example_socialize_personal = 0x7f020088;
		public static final int umeng_example_socialize_wel = 0x7f020089;
		public static final int umeng_socialize_action_back = 0x7f02008a;
		public static final int umeng_socialize_action_back_normal = 0x7f02008b;
		public static final int umeng_socialize_action_back_selected = 0x7f02008c;
		public static final int umeng_socialize_action_like = 0x7f02008d;
		public static final int umeng_socialize_action_personal_icon = 0x7f02008e;
		public static final int umeng_socialize_action_personal_normal = 0x7f02008f;
		public static final int umeng_socialize_action_personal_selected = 0x7f020090;
		public static final int umeng_socialize_action_share_icon = 0x7f020091;
		public static final int umeng_socialize_action_share_normal = 0x7f020092;
		public static final int umeng_socialize_action_share_selected = 0x7f020093;
		public static final int umeng_socialize_action_unlike = 0x7f020094;
		public static final int umeng_socialize_actionbar_bg = 0x7f020095;
		public static final int umeng_socialize_at_button = 0x7f020096;
		public static final int umeng_socialize_at_normal = 0x7f020097;
		public static final int umeng_socialize_at_selected = 0x7f020098;
		public static final int umeng_socialize_bind_bg = 0x7f020099;
		public static final int umeng_socialize_button_blue = 0x7f02009a;
		public static final int umeng_socialize_button_grey = 0x7f02009b;
		public static final int umeng_socialize_button_grey_blue = 0x7f02009c;
		public static final int umeng_socialize_button_login = 0x7f02009d;
		public static final int umeng_socialize_button_login_normal = 0x7f02009e;
		public static final int umeng_socialize_button_login_pressed = 0x7f02009f;
		public static final int umeng_socialize_button_red = 0x7f0200a0;
		public static final int umeng_socialize_button_red_blue = 0x7f0200a1;
		public static final int umeng_socialize_button_white = 0x7f0200a2;
		public static final int umeng_socialize_button_white_blue = 0x7f0200a3;
		public static final int umeng_socialize_checked = 0x7f0200a4;
		public static final int umeng_socialize_comment_bg = 0x7f0200a5;
		public static final int umeng_socialize_comment_icon = 0x7f0200a6;
		public static final int umeng_socialize_comment_item_bg_shape = 0x7f0200a7;
		public static final int umeng_socialize_comment_normal = 0x7f0200a8;
		public static final int umeng_socialize_comment_selected = 0x7f0200a9;
		public static final int umeng_socialize_commnet_header_bg = 0x7f0200aa;
		public static final int umeng_socialize_default_avatar = 0x7f0200ab;
		public static final int umeng_socialize_divider_line = 0x7f0200ac;
		public static final int umeng_socialize_douban_off = 0x7f0200ad;
		public static final int umeng_socialize_douban_on = 0x7f0200ae;
		public static final int umeng_socialize_evernote = 0x7f0200af;
		public static final int umeng_socialize_evernote_gray = 0x7f0200b0;
		public static final int umeng_socialize_example_setting = 0x7f0200b1;
		public static final int umeng_socialize_facebook = 0x7f0200b2;
		public static final int umeng_socialize_facebook_close = 0x7f0200b3;
		public static final int umeng_socialize_facebook_off = 0x7f0200b4;
		public static final int umeng_socialize_fetch_image = 0x7f0200b5;
		public static final int umeng_socialize_fetch_location_disabled = 0x7f0200b6;
		public static final int umeng_socialize_follow_check = 0x7f0200b7;
		public static final int umeng_socialize_follow_off = 0x7f0200b8;
		public static final int umeng_socialize_follow_on = 0x7f0200b9;
		public static final int umeng_socialize_gmail_off = 0x7f0200ba;
		public static final int umeng_socialize_gmail_on = 0x7f0200bb;
		public static final int umeng_socialize_google = 0x7f0200bc;
		public static final int umeng_socialize_instagram_off = 0x7f0200bd;
		public static final int umeng_socialize_instagram_on = 0x7f0200be;
		public static final int umeng_socialize_laiwang = 0x7f0200bf;
		public static final int umeng_socialize_laiwang_dynamic = 0x7f0200c0;
		public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f0200c1;
		public static final int umeng_socialize_laiwang_gray = 0x7f0200c2;
		public static final int umeng_socialize_light_bar_bg = 0x7f0200c3;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200c4;
		public static final int umeng_socialize_linkedin = 0x7f0200c5;
		public static final int umeng_socialize_linkedin_gray = 0x7f0200c6;
		public static final int umeng_socialize_location_grey = 0x7f0200c7;
		public static final int umeng_socialize_location_ic = 0x7f0200c8;
		public static final int umeng_socialize_location_mark = 0x7f0200c9;
		public static final int umeng_socialize_location_off = 0x7f0200ca;
		public static final int umeng_socialize_location_on = 0x7f0200cb;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0200cc;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200cd;
		public static final int umeng_socialize_oauth_check = 0x7f0200ce;
		public static final int umeng_socialize_oauth_check_off = 0x7f0200cf;
		public static final int umeng_socialize_oauth_check_on = 0x7f0200d0;
		public static final int umeng_socialize_pinterest = 0x7f0200d1;
		public static final int umeng_socialize_pinterest_gray = 0x7f0200d2;
		public static final int umeng_socialize_pocket = 0x7f0200d3;
		public static final int umeng_socialize_pocket_gray = 0x7f0200d4;
		public static final int umeng_socialize_pulltorefresh_arrow = 0x7f0200d5;
		public static final int umeng_socialize_pv = 0x7f0200d6;
		public static final int umeng_socialize_qq_off = 0x7f0200d7;
		public static final int umeng_socialize_qq_on = 0x7f0200d8;
		public static final int umeng_socialize_qzone_off = 0x7f0200d9;
		public static final int umeng_socialize_qzone_on = 0x7f0200da;
		public static final int umeng_socialize_refersh = 0x7f0200db;
		public static final int umeng_socialize_renren_off = 0x7f0200dc;
		public static final int umeng_socialize_renren_on = 0x7f0200dd;
		public static final int umeng_socialize_search_icon = 0x7f0200de;
		public static final int umeng_socialize_shape_solid_black = 0x7f0200df;
		public static final int umeng_socialize_shape_solid_grey = 0x7f0200e0;
		public static final int umeng_socialize_share_music = 0x7f0200e1;
		public static final int umeng_socialize_share_pic = 0x7f0200e2;
		public static final int umeng_socialize_share_to_button = 0x7f0200e3;
		public static final int umeng_socialize_share_transparent_corner = 0x7f0200e4;
		public static final int umeng_socialize_share_video = 0x7f0200e5;
		public static final int umeng_socialize_shareboard_item_background = 0x7f0200e6;
		public static final int umeng_socialize_sidebar_normal = 0x7f0200e7;
		public static final int umeng_socialize_sidebar_selected = 0x7f0200e8;
		public static final int umeng_socialize_sidebar_selector = 0x7f0200e9;
		public static final int umeng_socialize_sina_off = 0x7f0200ea;
		public static final int umeng_socialize_sina_on = 0x7f0200eb;
		public static final int umeng_socialize_sms_off = 0x7f0200ec;
		public static final int umeng_socialize_sms_on = 0x7f0200ed;
		public static final int umeng_socialize_switchimage_choose = 0x7f0200ee;
		public static final int umeng_socialize_switchimage_unchoose = 0x7f0200ef;
		public static final int umeng_socialize_title_back_bt = 0x7f0200f0;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f0200f1;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f0200f2;
		public static final int umeng_socialize_title_right_bt = 0x7f0200f3;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f0200f4;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f0200f5;
		public static final int umeng_socialize_title_tab_button_left = 0x7f0200f6;
		public static final int umeng_socialize_title_tab_button_right = 0x7f0200f7;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f0200f8;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200f9;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f0200fa;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200fb;
		public static final int umeng_socialize_twitter = 0x7f0200fc;
		public static final int umeng_socialize_tx_off = 0x7f0200fd;
		public static final int umeng_socialize_tx_on = 0x7f0200fe;
		public static final int umeng_socialize_wechat = 0x7f0200ff;
		public static final int umeng_socialize_wechat_gray = 0x7f020100;
		public static final int umeng_socialize_window_shadow_pad = 0x7f020101;
		public static final int umeng_socialize_wxcircle = 0x7f020102;
		public static final int umeng_socialize_wxcircle_gray = 0x7f020103;
		public static final int umeng_socialize_x_button = 0x7f020104;
		public static final int umeng_socialize_yixin = 0x7f020105;
		public static final int umeng_socialize_yixin_circle = 0x7f020106;
		public static final int umeng_socialize_yixin_circle_gray = 0x7f020107;
		public static final int umeng_socialize_yixin_gray = 0x7f020108;
		public static final int umeng_socialize_ynote = 0x7f020109;
		public static final int umeng_socialize_ynote_gray = 0x7f02010a;
		public static final int umeng_strock_bg_1 = 0x7f02010b;
		public static final int umeng_strock_bg_high_light = 0x7f02010c;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02010d;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f02010e;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02010f;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020110;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f020111;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020112;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020113;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f020114;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020115;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020116;
		public static final int umeng_update_button_check_selector = 0x7f020117;
		public static final int umeng_update_button_close_bg_selector = 0x7f020118;
		public static final int umeng_update_button_ok_bg_focused = 0x7f020119;
		public static final int umeng_update_button_ok_bg_normal = 0x7f02011a;
		public static final int umeng_update_button_ok_bg_selector = 0x7f02011b;
		public static final int umeng_update_button_ok_bg_tap = 0x7f02011c;
		public static final int umeng_update_close_bg_normal = 0x7f02011d;
		public static final int umeng_update_close_bg_tap = 0x7f02011e;
		public static final int umeng_update_dialog_bg = 0x7f02011f;
		public static final int umeng_update_title_bg = 0x7f020120;
		public static final int umeng_update_wifi_disable = 0x7f020121;
		public static final int user = 0x7f020122;
		public static final int user_back = 0x7f020123;
		public static final int user_guide = 0x7f020124;
		public static final int vedio_bg_normal = 0x7f020125;
		public static final int vedio_bg_selected = 0x7f020126;
		public static final int video = 0x7f020127;
		public static final int video_call = 0x7f020128;
		public static final int vip = 0x7f020129;
		public static final int wallet = 0x7f02012a;
		public static final int wechat = 0x7f02012b;
		public static final int weixin_icon = 0x7f02012c;
		public static final int welcome = 0x7f02012d;
		public static final int wenzi = 0x7f02012e;
		public static final int white_gray_bg_selector = 0x7f02012f;
		public static final int wxcircel = 0x7f020130;
		public static final int xlistview_arrow = 0x7f020131;
		public static final int green = 0x7f020132;
		public static final int down = 0x7f020133;
		public static final int huise = 0x7f020134;
	}

	public static final class id {
		public static final int FILL = 0x7f0a000e;
		public static final int STROKE = 0x7f0a000f;
		public static final int about_layout = 0x7f0a0064;
		public static final int about_left = 0x7f0a0065;
		public static final int about_right = 0x7f0a0066;
		public static final int about_we_contact_we = 0x7f0a0011;
		public static final int about_we_to_ucvr = 0x7f0a0012;
		public static final int about_we_version = 0x7f0a0016;
		public static final int action_settings = 0x7f0a01fb;
		public static final int activity_about_head_left = 0x7f0a0010;
		public static final int activity_blue_tooth_anim = 0x7f0a001c;
		public static final int activity_blue_tooth_search = 0x7f0a001a;
		public static final int activity_blue_tooth_stop = 0x7f0a001b;
		public static final int activity_local_no_ucvr = 0x7f0a0030;
		public static final int activity_local_ucvr = 0x7f0a002e;
		public static final int activity_login_bot = 0x7f0a0040;
		public static final int activity_login_qq = 0x7f0a0041;
		public static final int activity_login_sina = 0x7f0a0043;
		public static final int activity_login_wechat = 0x7f0a0042;
		public static final int activity_mall_head_left = 0x7f0a0055;
		public static final int activity_title1 = 0x7f0a004a;
		public static final int activity_ucvr_webview = 0x7f0a0075;
		public static final int activity_ucvr_webview_left = 0x7f0a0074;
		public static final int activity_user_video_head_left = 0x7f0a0076;
		public static final int activity_user_video_lv = 0x7f0a007a;
		public static final int activity_user_video_user_is_vip = 0x7f0a0078;
		public static final int activity_user_video_user_name = 0x7f0a0079;
		public static final int activity_user_video_user_touxiang = 0x7f0a0077;
		public static final int activity_video_details_creattime = 0x7f0a007f;
		public static final int activity_video_details_is_vip = 0x7f0a007d;
		public static final int activity_video_details_like = 0x7f0a0085;
		public static final int activity_video_details_like_iv = 0x7f0a0084;
		public static final int activity_video_details_pinglun = 0x7f0a0086;
		public static final int activity_video_details_pinglun_number = 0x7f0a0087;
		public static final int activity_video_details_share = 0x7f0a0088;
		public static final int activity_video_details_touxiang = 0x7f0a007c;
		public static final int activity_video_details_username_tv = 0x7f0a007e;
		public static final int activity_wallet_head_left = 0x7f0a008b;
		public static final int ad_image = 0x7f0a0102;
		public static final int add_nick = 0x7f0a00f0;
		public static final int album_back = 0x7f0a00c7;
		public static final int album_finish = 0x7f0a00cc;
		public static final int album_item_header_bar = 0x7f0a00d0;
		public static final int album_title = 0x7f0a00c8;
		public static final int album_title_bar = 0x7f0a00c6;
		public static final int albumviewpager = 0x7f0a00cf;
		public static final int alert_360or180_left_jt = 0x7f0a0092;
		public static final int alert_360or180_phone = 0x7f0a0093;
		public static final int arrow = 0x7f0a0101;
		public static final int big_pic = 0x7f0a0089;
		public static final int blue_tooth_head_left = 0x7f0a0018;
		public static final int both = 0x7f0a0000;
		public static final int bt_add = 0x7f0a00e0;
		public static final int bt_dianzan = 0x7f0a00c0;
		public static final int bt_dianzan_content = 0x7f0a00a8;
		public static final int bt_guanzhu_content = 0x7f0a00a4;
		public static final int bt_my_guanzhu = 0x7f0a00e1;
		public static final int bt_my_tiezi = 0x7f0a00df;
		public static final int bt_pinglun = 0x7f0a00c1;
		public static final int bt_pinglun_content = 0x7f0a00a9;
		public static final int bt_quxiaoxuanze = 0x7f0a0039;
		public static final int cancleBtn = 0x7f0a0099;
		public static final int change_back = 0x7f0a001d;
		public static final int change_psw_commit = 0x7f0a0021;
		public static final int change_psw_new = 0x7f0a001f;
		public static final int change_psw_new_again = 0x7f0a0020;
		public static final int change_psw_old = 0x7f0a001e;
		public static final int checkbox = 0x7f0a00d2;
		public static final int circleImageView1 = 0x7f0a01fa;
		public static final int city_item_title = 0x7f0a0094;
		public static final int clipImageLayout = 0x7f0a0096;
		public static final int com_facebook_login_activity_progress_bar = 0x7f0a0174;
		public static final int commentBt = 0x7f0a0124;
		public static final int comment_list = 0x7f0a0125;
		public static final int commment_bt = 0x7f0a0139;
		public static final int contact_me_layout = 0x7f0a0067;
		public static final int contact_me_left = 0x7f0a0068;
		public static final int contact_me_right = 0x7f0a0069;
		public static final int contentPager = 0x7f0a0029;
		public static final int content_area = 0x7f0a0120;
		public static final int copy_to_ucvr = 0x7f0a0037;
		public static final int cur_dot = 0x7f0a002c;
		public static final int current_procress = 0x7f0a00b5;
		public static final int des_edit = 0x7f0a0138;
		public static final int dialog_view = 0x7f0a009c;
		public static final int dibuxuanze = 0x7f0a0036;
		public static final int direct_share = 0x7f0a0135;
		public static final int direct_share_bt = 0x7f0a013b;
		public static final int disabled = 0x7f0a0001;
		public static final int dl = 0x7f0a0044;
		public static final int dot_contain = 0x7f0a002b;
		public static final int dtest = 0x7f0a013d;
		public static final int et = 0x7f0a0095;
		public static final int feed_back_contack_way = 0x7f0a0024;
		public static final int feed_back_content = 0x7f0a0023;
		public static final int feed_back_head_left = 0x7f0a0022;
		public static final int feed_back_layout = 0x7f0a0061;
		public static final int feed_back_left = 0x7f0a0062;
		public static final int feed_back_right = 0x7f0a0063;
		public static final int feed_back_yes = 0x7f0a0025;
		public static final int five_title_layout = 0x7f0a004e;
		public static final int flip = 0x7f0a0007;
		public static final int follow = 0x7f0a012f;
		public static final int forget_psw = 0x7f0a003e;
		public static final int four_title_layout = 0x7f0a004d;
		public static final int frameLayout1 = 0x7f0a002a;
		public static final int fresco_image = 0x7f0a00b3;
		public static final int friends_list = 0x7f0a012d;
		public static final int fullscreen = 0x7f0a000b;
		public static final int geren_name = 0x7f0a0070;
		public static final int gridview = 0x7f0a00cd;
		public static final int guanzhu_back = 0x7f0a0026;
		public static final int guanzhu_item_touxiang = 0x7f0a009e;
		public static final int guanzhu_list = 0x7f0a0028;
		public static final int guanzhulist_name = 0x7f0a00a0;
		public static final int head_map_layout = 0x7f0a00ed;
		public static final int head_map_personal_center_circle = 0x7f0a00ee;
		public static final int head_personal_center_head_center = 0x7f0a00eb;
		public static final int head_personal_center_head_left = 0x7f0a00ea;
		public static final int head_personal_center_head_right = 0x7f0a00ec;
		public static final int head_set_center = 0x7f0a005d;
		public static final int head_set_left = 0x7f0a005c;
		public static final int head_set_right = 0x7f0a0027;
		public static final int header = 0x7f0a0173;
		public static final int header_bar_photo_back = 0x7f0a008e;
		public static final int header_bar_photo_browse = 0x7f0a008d;
		public static final int header_bar_photo_count = 0x7f0a008f;
		public static final int header_bar_photo_delete = 0x7f0a0090;
		public static final int header_finish = 0x7f0a00d1;
		public static final int header_save = 0x7f0a0091;
		public static final int id_tv_loadingmsg = 0x7f0a009b;
		public static final int image = 0x7f0a00b2;
		public static final int imageView = 0x7f0a00b7;
		public static final int imageView1 = 0x7f0a0013;
		public static final int imageView2 = 0x7f0a008c;
		public static final int imageView3 = 0x7f0a01be;
		public static final int imageview = 0x7f0a0121;
		public static final int interface_getComments = 0x7f0a0126;
		public static final int interface_post_comment = 0x7f0a0127;
		public static final int item_activity_user_like_layout = 0x7f0a00ad;
		public static final int item_activity_user_like_number = 0x7f0a00ae;
		public static final int item_activity_user_pinglun_layout = 0x7f0a00af;
		public static final int item_activity_user_pinglun_number = 0x7f0a00b0;
		public static final int item_activity_user_share = 0x7f0a00b1;
		public static final int item_activity_user_vedio_image = 0x7f0a00ac;
		public static final int itme_video_lv = 0x7f0a00c5;
		public static final int iv_big_item = 0x7f0a00ab;
		public static final int iv_gerenzhongxin_touxiang_content = 0x7f0a006e;
		public static final int iv_icon = 0x7f0a0051;
		public static final int iv_luntan_2pic1 = 0x7f0a01c5;
		public static final int iv_luntan_2pic2 = 0x7f0a01c6;
		public static final int iv_luntan_3pic1 = 0x7f0a01c7;
		public static final int iv_luntan_3pic2 = 0x7f0a01c8;
		public static final int iv_luntan_3pic3 = 0x7f0a01c9;
		public static final int iv_luntan_4pic1 = 0x7f0a01ca;
		public static final int iv_luntan_4pic2 = 0x7f0a01cb;
		public static final int iv_luntan_4pic3 = 0x7f0a01cc;
		public static final int iv_luntan_4pic4 = 0x7f0a01cd;
		public static final int iv_luntan_5pic1 = 0x7f0a01ce;
		public static final int iv_luntan_5pic2 = 0x7f0a01cf;
		public static final int iv_luntan_5pic3 = 0x7f0a01d0;
		public static final int iv_luntan_5pic4 = 0x7f0a01d1;
		public static final int iv_luntan_5pic5 = 0x7f0a01d2;
		public static final int iv_luntan_6pic1 = 0x7f0a01d3;
		public static final int iv_luntan_6pic2 = 0x7f0a01d4;
		public static final int iv_luntan_6pic3 = 0x7f0a01d5;
		public static final int iv_luntan_6pic4 = 0x7f0a01d6;
		public static final int iv_luntan_6pic5 = 0x7f0a01d7;
		public static final int iv_luntan_6pic6 = 0x7f0a01d8;
		public static final int iv_luntan_7pic1 = 0x7f0a01d9;
		public static final int iv_luntan_7pic2 = 0x7f0a01da;
		public static final int iv_luntan_7pic3 = 0x7f0a01db;
		public static final int iv_luntan_7pic4 = 0x7f0a01dc;
		public static final int iv_luntan_7pic5 = 0x7f0a01dd;
		public static final int iv_luntan_7pic6 = 0x7f0a01de;
		public static final int iv_luntan_7pic7 = 0x7f0a01df;
		public static final int iv_luntan_8pic1 = 0x7f0a01e0;
		public static final int iv_luntan_8pic2 = 0x7f0a01e1;
		public static final int iv_luntan_8pic3 = 0x7f0a01e2;
		public static final int iv_luntan_8pic4 = 0x7f0a01e3;
		public static final int iv_luntan_8pic5 = 0x7f0a01e4;
		public static final int iv_luntan_8pic6 = 0x7f0a01e5;
		public static final int iv_luntan_8pic7 = 0x7f0a01e6;
		public static final int iv_luntan_8pic8 = 0x7f0a01e7;
		public static final int iv_luntan_9pic1 = 0x7f0a01e8;
		public static final int iv_luntan_9pic2 = 0x7f0a01e9;
		public static final int iv_luntan_9pic3 = 0x7f0a01ea;
		public static final int iv_luntan_9pic4 = 0x7f0a01eb;
		public static final int iv_luntan_9pic5 = 0x7f0a01ec;
		public static final int iv_luntan_9pic6 = 0x7f0a01ed;
		public static final int iv_luntan_9pic7 = 0x7f0a01ee;
		public static final int iv_luntan_9pic8 = 0x7f0a01ef;
		public static final int iv_luntan_9pic9 = 0x7f0a01f0;
		public static final int iv_luntan_content_1pic = 0x7f0a01c4;
		public static final int iv_luntan_touxiang_content = 0x7f0a00a1;
		public static final int l_addpinglun = 0x7f0a00c2;
		public static final int l_addpinglun_content = 0x7f0a0073;
		public static final int l_addzan_content = 0x7f0a00aa;
		public static final int lastUpdate = 0x7f0a0100;
		public static final int layout = 0x7f0a0097;
		public static final int left = 0x7f0a0009;
		public static final int likeBt = 0x7f0a0122;
		public static final int linearlayout_total = 0x7f0a00b9;
		public static final int list = 0x7f0a011f;
		public static final int listView = 0x7f0a0153;
		public static final int ll1 = 0x7f0a0045;
		public static final int loacal_album_camera = 0x7f0a00c9;
		public static final int loading = 0x7f0a0106;
		public static final int loadingImageView = 0x7f0a009a;
		public static final int loading_procress = 0x7f0a00b6;
		public static final int loading_view = 0x7f0a00b4;
		public static final int local_album_list = 0x7f0a00ca;
		public static final int local_vedio_bg = 0x7f0a00d4;
		public static final int local_vedio_head_left = 0x7f0a0031;
		public static final int local_vedio_item_iv = 0x7f0a00d3;
		public static final int local_vedio_item_other_iv = 0x7f0a00da;
		public static final int local_vedio_item_other_tv = 0x7f0a00de;
		public static final int local_vedio_item_tv = 0x7f0a00d7;
		public static final int local_vedio_novr_head_left = 0x7f0a0033;
		public static final int local_vedio_other_bg = 0x7f0a00db;
		public static final int local_vedio_two_head_left = 0x7f0a002d;
		public static final int local_veido_lv = 0x7f0a0032;
		public static final int local_veido_novr_lv = 0x7f0a0035;
		public static final int login_denglu = 0x7f0a003f;
		public static final int login_out_layout = 0x7f0a006a;
		public static final int login_out_left = 0x7f0a006b;
		public static final int login_out_right = 0x7f0a006c;
		public static final int login_register = 0x7f0a003b;
		public static final int logion_back = 0x7f0a003a;
		public static final int luntan_details_back = 0x7f0a0072;
		public static final int luntan_fragment_adapter_is_vip = 0x7f0a00bb;
		public static final int luntan_fragment_content_is_vip = 0x7f0a00a2;
		public static final int luntan_fragment_guanzhu_is_vip = 0x7f0a009f;
		public static final int luntan_fragment_single_is_vip = 0x7f0a006f;
		public static final int luntan_item_touxiang = 0x7f0a00ba;
		public static final int lv_item = 0x7f0a00e3;
		public static final int lv_luntan = 0x7f0a00e2;
		public static final int ly_ = 0x7f0a0054;
		public static final int ly_xuanzeqi = 0x7f0a00d8;
		public static final int main_activity_is_vip = 0x7f0a0047;
		public static final int main_circle_iv = 0x7f0a0046;
		public static final int main_login_register = 0x7f0a0048;
		public static final int manualOnly = 0x7f0a0002;
		public static final int margin = 0x7f0a000c;
		public static final int move_to_ucvr = 0x7f0a0038;
		public static final int my_luntan = 0x7f0a0071;
		public static final int name = 0x7f0a00e8;
		public static final int none = 0x7f0a000d;
		public static final int number = 0x7f0a00e9;
		public static final int okBtn = 0x7f0a0098;
		public static final int one_title_layout = 0x7f0a0049;
		public static final int open_share = 0x7f0a0133;
		public static final int other_duigou = 0x7f0a00d9;
		public static final int pager = 0x7f0a008a;
		public static final int pagerview = 0x7f0a00ce;
		public static final int parent = 0x7f0a011d;
		public static final int password = 0x7f0a003d;
		public static final int personal_center_nick = 0x7f0a00f1;
		public static final int personal_center_username_tv = 0x7f0a00ef;
		public static final int personal_change_password = 0x7f0a00f2;
		public static final int personal_login_out_layout = 0x7f0a00f3;
		public static final int personla_center_activity_yes = 0x7f0a00f4;
		public static final int platform_info = 0x7f0a012e;
		public static final int post_add_pic = 0x7f0a00fc;
		public static final int post_back = 0x7f0a00f6;
		public static final int post_content = 0x7f0a00f8;
		public static final int post_edit_container = 0x7f0a00f5;
		public static final int post_pic_container = 0x7f0a00fb;
		public static final int post_pic_remain = 0x7f0a00fd;
		public static final int post_scrollview = 0x7f0a00fa;
		public static final int post_send = 0x7f0a00f7;
		public static final int post_share = 0x7f0a0134;
		public static final int post_text_remain = 0x7f0a00f9;
		public static final int progress_bar = 0x7f0a00cb;
		public static final int progress_bar_parent = 0x7f0a017f;
		public static final int progress_frame = 0x7f0a0104;
		public static final int promoter_frame = 0x7f0a0103;
		public static final int pullDownFromTop = 0x7f0a0003;
		public static final int pullFromEnd = 0x7f0a0004;
		public static final int pullFromStart = 0x7f0a0005;
		public static final int pullUpFromBottom = 0x7f0a0006;
		public static final int pull_to_refresh_image = 0x7f0a0196;
		public static final int pull_to_refresh_progress = 0x7f0a0195;
		public static final int pull_to_refresh_text = 0x7f0a0197;
		public static final int pull_to_refresh_updated_at = 0x7f0a0198;
		public static final int refreshing = 0x7f0a00fe;
		public static final int register = 0x7f0a005b;
		public static final int register_back = 0x7f0a0056;
		public static final int register_email = 0x7f0a005a;
		public static final int register_password = 0x7f0a0058;
		public static final int register_password_again = 0x7f0a0059;
		public static final int register_username = 0x7f0a0057;
		public static final int right = 0x7f0a000a;
		public static final int rl_pic = 0x7f0a00be;
		public static final int rl_pic_content = 0x7f0a00a6;
		public static final int rl_title = 0x7f0a0050;
		public static final int root = 0x7f0a011e;
		public static final int rotate = 0x7f0a0008;
		public static final int search_text = 0x7f0a0152;
		public static final int section = 0x7f0a014f;
		public static final int shareBt = 0x7f0a0123;
		public static final int share_all_platform = 0x7f0a0137;
		public static final int share_bt = 0x7f0a013a;
		public static final int share_multi = 0x7f0a0136;
		public static final int six_title_layout = 0x7f0a004f;
		public static final int slideBar = 0x7f0a0154;
		public static final int status_msg = 0x7f0a0105;
		public static final int text = 0x7f0a0128;
		public static final int textView1 = 0x7f0a002f;
		public static final int textView3 = 0x7f0a0014;
		public static final int textView4 = 0x7f0a0017;
		public static final int textView5 = 0x7f0a0015;
		public static final int textinfo = 0x7f0a0132;
		public static final int textview = 0x7f0a00b8;
		public static final int three_title_layout = 0x7f0a004c;
		public static final int tiezi_name = 0x7f0a0019;
		public static final int tip = 0x7f0a00ff;
		public static final int tipTextView = 0x7f0a009d;
		public static final int title = 0x7f0a0150;
		public static final int touch = 0x7f0a0081;
		public static final int touch_local = 0x7f0a00d5;
		public static final int touch_local_other = 0x7f0a00dc;
		public static final int tv_luntan = 0x7f0a0053;
		public static final int tv_luntan_content = 0x7f0a00bd;
		public static final int tv_luntan_content_content = 0x7f0a00a5;
		public static final int tv_luntan_delate_ = 0x7f0a00c3;
		public static final int tv_luntan_time = 0x7f0a00bf;
		public static final int tv_luntan_time_content = 0x7f0a00a7;
		public static final int tv_luntan_username = 0x7f0a00bc;
		public static final int tv_luntan_username_content = 0x7f0a00a3;
		public static final int tv_pinglun_item = 0x7f0a00c4;
		public static final int tv_shipinku = 0x7f0a0052;
		public static final int two_title_layout = 0x7f0a004b;
		public static final int ucenter_button = 0x7f0a012a;
		public static final int ucenter_info_interface = 0x7f0a0129;
		public static final int ucenter_native_login = 0x7f0a012c;
		public static final int ucenter_native_oauth = 0x7f0a012b;
		public static final int umeng_common_icon_view = 0x7f0a0115;
		public static final int umeng_common_notification = 0x7f0a0119;
		public static final int umeng_common_notification_controller = 0x7f0a0116;
		public static final int umeng_common_progress_bar = 0x7f0a011c;
		public static final int umeng_common_progress_text = 0x7f0a011b;
		public static final int umeng_common_rich_notification_cancel = 0x7f0a0118;
		public static final int umeng_common_rich_notification_continue = 0x7f0a0117;
		public static final int umeng_common_title = 0x7f0a011a;
		public static final int umeng_socialize_action_comment_im = 0x7f0a0140;
		public static final int umeng_socialize_action_comment_tv = 0x7f0a0141;
		public static final int umeng_socialize_action_like_tv = 0x7f0a0145;
		public static final int umeng_socialize_action_pv_im = 0x7f0a014d;
		public static final int umeng_socialize_action_pv_tv = 0x7f0a014e;
		public static final int umeng_socialize_action_share_im = 0x7f0a0148;
		public static final int umeng_socialize_action_share_tv = 0x7f0a0149;
		public static final int umeng_socialize_action_user_center_im = 0x7f0a014b;
		public static final int umeng_socialize_action_user_center_tv = 0x7f0a014c;
		public static final int umeng_socialize_alert_body = 0x7f0a0157;
		public static final int umeng_socialize_alert_button = 0x7f0a0159;
		public static final int umeng_socialize_alert_footer = 0x7f0a0158;
		public static final int umeng_socialize_avatar_imv = 0x7f0a010c;
		public static final int umeng_socialize_bind_cancel = 0x7f0a0160;
		public static final int umeng_socialize_bind_douban = 0x7f0a015e;
		public static final int umeng_socialize_bind_no_tip = 0x7f0a015f;
		public static final int umeng_socialize_bind_qzone = 0x7f0a015a;
		public static final int umeng_socialize_bind_renren = 0x7f0a015d;
		public static final int umeng_socialize_bind_sina = 0x7f0a015c;
		public static final int umeng_socialize_bind_tel = 0x7f0a015b;
		public static final int umeng_socialize_comment_avatar = 0x7f0a0163;
		public static final int umeng_socialize_comment_bt = 0x7f0a013f;
		public static final int umeng_socialize_comment_item = 0x7f0a0161;
		public static final int umeng_socialize_comment_item_content = 0x7f0a0165;
		public static final int umeng_socialize_comment_item_has_location = 0x7f0a0167;
		public static final int umeng_socialize_comment_item_name = 0x7f0a0164;
		public static final int umeng_socialize_comment_item_profile_gp = 0x7f0a0162;
		public static final int umeng_socialize_comment_item_time = 0x7f0a0166;
		public static final int umeng_socialize_comment_list = 0x7f0a0171;
		public static final int umeng_socialize_comment_list_progress = 0x7f0a0172;
		public static final int umeng_socialize_comment_more_root = 0x7f0a016b;
		public static final int umeng_socialize_comment_write = 0x7f0a0170;
		public static final int umeng_socialize_content = 0x7f0a016c;
		public static final int umeng_socialize_divider = 0x7f0a01b2;
		public static final int umeng_socialize_first_area = 0x7f0a0177;
		public static final int umeng_socialize_first_area_title = 0x7f0a0176;
		public static final int umeng_socialize_follow = 0x7f0a017c;
		public static final int umeng_socialize_follow_check = 0x7f0a017d;
		public static final int umeng_socialize_follow_layout = 0x7f0a018d;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0a017a;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0a010e;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0a0110;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0a010f;
		public static final int umeng_socialize_funcation_area = 0x7f0a013e;
		public static final int umeng_socialize_ic = 0x7f0a01a6;
		public static final int umeng_socialize_icon = 0x7f0a01af;
		public static final int umeng_socialize_info = 0x7f0a016a;
		public static final int umeng_socialize_like_bt = 0x7f0a0142;
		public static final int umeng_socialize_like_bt_progress = 0x7f0a0146;
		public static final int umeng_socialize_like_bt_show = 0x7f0a0143;
		public static final int umeng_socialize_like_icon = 0x7f0a0144;
		public static final int umeng_socialize_line_edit = 0x7f0a016f;
		public static final int umeng_socialize_line_serach = 0x7f0a0151;
		public static final int umeng_socialize_list_fds = 0x7f0a0109;
		public static final int umeng_socialize_list_fds_root = 0x7f0a010b;
		public static final int umeng_socialize_list_progress = 0x7f0a010a;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0a0108;
		public static final int umeng_socialize_load_error = 0x7f0a01a4;
		public static final int umeng_socialize_location_ic = 0x7f0a0184;
		public static final int umeng_socialize_location_progressbar = 0x7f0a0185;
		public static final int umeng_socialize_loginAddr = 0x7f0a01ab;
		public static final int umeng_socialize_loginButton = 0x7f0a01aa;
		public static final int umeng_socialize_loginNm = 0x7f0a01a8;
		public static final int umeng_socialize_login_switch = 0x7f0a01a9;
		public static final int umeng_socialize_map = 0x7f0a0168;
		public static final int umeng_socialize_map_invisable = 0x7f0a0169;
		public static final int umeng_socialize_msg = 0x7f0a01b0;
		public static final int umeng_socialize_pb = 0x7f0a016e;
		public static final int umeng_socialize_platforms_lv = 0x7f0a0113;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0a0114;
		public static final int umeng_socialize_post_comment_bottom_area = 0x7f0a0181;
		public static final int umeng_socialize_post_comment_edittext = 0x7f0a0187;
		public static final int umeng_socialize_post_comment_location = 0x7f0a0182;
		public static final int umeng_socialize_post_comment_previewImg = 0x7f0a0183;
		public static final int umeng_socialize_post_comment_titlebar = 0x7f0a0180;
		public static final int umeng_socialize_post_cws_ic = 0x7f0a0188;
		public static final int umeng_socialize_post_cws_selected = 0x7f0a0189;
		public static final int umeng_socialize_post_ws_area = 0x7f0a0186;
		public static final int umeng_socialize_progress = 0x7f0a0155;
		public static final int umeng_socialize_second_area = 0x7f0a0179;
		public static final int umeng_socialize_second_area_title = 0x7f0a0178;
		public static final int umeng_socialize_share_area = 0x7f0a01ac;
		public static final int umeng_socialize_share_at = 0x7f0a018f;
		public static final int umeng_socialize_share_bottom_area = 0x7f0a018c;
		public static final int umeng_socialize_share_bt = 0x7f0a0147;
		public static final int umeng_socialize_share_config_area = 0x7f0a01ae;
		public static final int umeng_socialize_share_edittext = 0x7f0a0193;
		public static final int umeng_socialize_share_info = 0x7f0a0112;
		public static final int umeng_socialize_share_location = 0x7f0a018e;
		public static final int umeng_socialize_share_previewImg = 0x7f0a0190;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0a0192;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0a0191;
		public static final int umeng_socialize_share_root = 0x7f0a018a;
		public static final int umeng_socialize_share_titlebar = 0x7f0a018b;
		public static final int umeng_socialize_share_tv = 0x7f0a01ad;
		public static final int umeng_socialize_share_word_num = 0x7f0a0194;
		public static final int umeng_socialize_shareboard_image = 0x7f0a0199;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0a019a;
		public static final int umeng_socialize_spinner_img = 0x7f0a019b;
		public static final int umeng_socialize_spinner_txt = 0x7f0a019c;
		public static final int umeng_socialize_switcher = 0x7f0a0107;
		public static final int umeng_socialize_text = 0x7f0a016d;
		public static final int umeng_socialize_text_view = 0x7f0a010d;
		public static final int umeng_socialize_tipinfo = 0x7f0a0156;
		public static final int umeng_socialize_title = 0x7f0a0111;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0a019d;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0a019e;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a019f;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0a01a2;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a01a3;
		public static final int umeng_socialize_title_middle_left = 0x7f0a01a0;
		public static final int umeng_socialize_title_middle_right = 0x7f0a01a1;
		public static final int umeng_socialize_title_tv = 0x7f0a01a7;
		public static final int umeng_socialize_titlebar = 0x7f0a017b;
		public static final int umeng_socialize_toggle = 0x7f0a01b1;
		public static final int umeng_socialize_ucenter_info = 0x7f0a01a5;
		public static final int umeng_socialize_user_center_bt = 0x7f0a014a;
		public static final int umeng_update_content = 0x7f0a01b6;
		public static final int umeng_update_frame = 0x7f0a01b3;
		public static final int umeng_update_id_cancel = 0x7f0a01b9;
		public static final int umeng_update_id_check = 0x7f0a01b7;
		public static final int umeng_update_id_close = 0x7f0a01b5;
		public static final int umeng_update_id_ignore = 0x7f0a01ba;
		public static final int umeng_update_id_ok = 0x7f0a01b8;
		public static final int umeng_update_wifi_indicator = 0x7f0a01b4;
		public static final int umeng_xp_ScrollView = 0x7f0a0175;
		public static final int update_user = 0x7f0a0130;
		public static final int use_guide_layout = 0x7f0a005e;
		public static final int use_guide_left = 0x7f0a005f;
		public static final int use_guide_right = 0x7f0a0060;
		public static final int user_center_bt = 0x7f0a013c;
		public static final int usercenter_logout = 0x7f0a0131;
		public static final int username = 0x7f0a003c;
		public static final int video_details_back = 0x7f0a007b;
		public static final int video_details_item_content = 0x7f0a00e7;
		public static final int video_details_item_is_vip = 0x7f0a01bb;
		public static final int video_details_item_touxiang = 0x7f0a00e4;
		public static final int video_details_item_username = 0x7f0a00e5;
		public static final int video_details_lv = 0x7f0a0083;
		public static final int video_details_u3d = 0x7f0a0080;
		public static final int video_detaisl_item_creattime = 0x7f0a00e6;
		public static final int video_fragment_adapter_4k_2k = 0x7f0a01c3;
		public static final int video_fragment_adapter_bg = 0x7f0a01bc;
		public static final int video_fragment_adapter_is_vip = 0x7f0a01c2;
		public static final int video_fragment_adapter_see_number = 0x7f0a01c0;
		public static final int video_fragment_adapter_touxiang = 0x7f0a01bf;
		public static final int video_fragment_description = 0x7f0a01c1;
		public static final int video_fragment_title = 0x7f0a01bd;
		public static final int view_360 = 0x7f0a0082;
		public static final int view_360_local = 0x7f0a00d6;
		public static final int view_360_local_other = 0x7f0a00dd;
		public static final int webView = 0x7f0a017e;
		public static final int wodetiezi_details_back = 0x7f0a006d;
		public static final int xlistview_footer_content = 0x7f0a01f1;
		public static final int xlistview_footer_hint_textview = 0x7f0a01f3;
		public static final int xlistview_footer_progressbar = 0x7f0a01f2;
		public static final int xlistview_header_arrow = 0x7f0a01f8;
		public static final int xlistview_header_content = 0x7f0a01f4;
		public static final int xlistview_header_hint_textview = 0x7f0a01f6;
		public static final int xlistview_header_progressbar = 0x7f0a01f9;
		public static final int xlistview_header_text = 0x7f0a01f5;
		public static final int xlistview_header_time = 0x7f0a01f7;
		public static final int yidong_fuzhi = 0x7f0a0034;
	}

	public static final class layout {
		public static final int activity_about_we = 0x7f030000;
		public static final int activity_blue_tooth = 0x7f030001;
		public static final int activity_change_psw = 0x7f030002;
		public static final int activity_feed_back = 0x7f030003;
		public static final int activity_guanzhu = 0x7f030004;
		public static final int activity_guide = 0x7f030005;
		public static final int activity_local_two = 0x7f030006;
		public static final int activity_local_vedio = 0x7f030007;
		public static final int activity_local_vedio_novr = 0x7f030008;
		public static final int activity_login = 0x7f030009;
		public static final int activity_main = 0x7f03000a;
		public static final int activity_mall = 0x7f03000b;
		public static final int activity_register = 0x7f03000c;
		public static final int activity_set = 0x7f03000d;
		public static final int activity_singletiezi = 0x7f03000e;
		public static final int activity_tiezi_content = 0x7f03000f;
		public static final int activity_ucvr_webview = 0x7f030010;
		public static final int activity_user_video = 0x7f030011;
		public static final int activity_video_details = 0x7f030012;
		public static final int activity_view_pager = 0x7f030013;
		public static final int activity_wallet = 0x7f030014;
		public static final int activity_welcome = 0x7f030015;
		public static final int album_item_header_bar = 0x7f030016;
		public static final int alert_360or180 = 0x7f030017;
		public static final int city_item = 0x7f030018;
		public static final int comment_dialog = 0x7f030019;
		public static final int crop_image_layout = 0x7f03001a;
		public static final int customprogressdialog = 0x7f03001b;
		public static final int dialog_loading = 0x7f03001c;
		public static final int guanzhulist_item = 0x7f03001d;
		public static final int head_view = 0x7f03001e;
		public static final int image_item = 0x7f03001f;
		public static final int item_activity_user = 0x7f030020;
		public static final int item_album_pager = 0x7f030021;
		public static final int item_albumfoler = 0x7f030022;
		public static final int item_luntan = 0x7f030023;
		public static final int item_luntan_single = 0x7f030024;
		public static final int item_pinglun_dianzan = 0x7f030025;
		public static final int item_video = 0x7f030026;
		public static final int local_album = 0x7f030027;
		public static final int local_album_detail = 0x7f030028;
		public static final int local_vedio_item = 0x7f030029;
		public static final int local_vedio_item_other = 0x7f03002a;
		public static final int luntan = 0x7f03002b;
		public static final int luntan_pinglun_item = 0x7f03002c;
		public static final int lvitem = 0x7f03002d;
		public static final int personal_center_activity = 0x7f03002e;
		public static final int post_dynamic = 0x7f03002f;
		public static final int pull_to_refresh_header = 0x7f030030;
		public static final int simple_list_item = 0x7f030031;
		public static final int tb_munion_aditem = 0x7f030032;
		public static final int tb_munion_adview = 0x7f030033;
		public static final int umeng_bak_at_list = 0x7f030034;
		public static final int umeng_bak_at_list_item = 0x7f030035;
		public static final int umeng_bak_platform_item_simple = 0x7f030036;
		public static final int umeng_bak_platform_selector_dialog = 0x7f030037;
		public static final int umeng_common_download_notification = 0x7f030038;
		public static final int umeng_example_socialize_actionbar_detail = 0x7f030039;
		public static final int umeng_example_socialize_actionbar_hash = 0x7f03003a;
		public static final int umeng_example_socialize_actionbar_hash_item = 0x7f03003b;
		public static final int umeng_example_socialize_actionbar_viewpager = 0x7f03003c;
		public static final int umeng_example_socialize_actionbar_viewpager_singel = 0x7f03003d;
		public static final int umeng_example_socialize_commentmod_example = 0x7f03003e;
		public static final int umeng_example_socialize_home_activity = 0x7f03003f;
		public static final int umeng_example_socialize_othermod_example = 0x7f030040;
		public static final int umeng_example_socialize_sharemod_example = 0x7f030041;
		public static final int umeng_example_socialize_simple = 0x7f030042;
		public static final int umeng_example_socialize_welcome = 0x7f030043;
		public static final int umeng_socialize_actionbar = 0x7f030044;
		public static final int umeng_socialize_at_item = 0x7f030045;
		public static final int umeng_socialize_at_overlay = 0x7f030046;
		public static final int umeng_socialize_at_view = 0x7f030047;
		public static final int umeng_socialize_base_alert_dialog = 0x7f030048;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f030049;
		public static final int umeng_socialize_bind_select_dialog = 0x7f03004a;
		public static final int umeng_socialize_comment_content = 0x7f03004b;
		public static final int umeng_socialize_comment_detail = 0x7f03004c;
		public static final int umeng_socialize_comment_detail_nomap = 0x7f03004d;
		public static final int umeng_socialize_comment_item = 0x7f03004e;
		public static final int umeng_socialize_comment_more = 0x7f03004f;
		public static final int umeng_socialize_comment_view = 0x7f030050;
		public static final int umeng_socialize_composer_header = 0x7f030051;
		public static final int umeng_socialize_facebook_login_activity_layout = 0x7f030052;
		public static final int umeng_socialize_failed_load_page = 0x7f030053;
		public static final int umeng_socialize_full_alert_dialog = 0x7f030054;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f030055;
		public static final int umeng_socialize_full_curtain = 0x7f030056;
		public static final int umeng_socialize_oauth_dialog = 0x7f030057;
		public static final int umeng_socialize_post_comment = 0x7f030058;
		public static final int umeng_socialize_post_comment_platform = 0x7f030059;
		public static final int umeng_socialize_post_share = 0x7f03005a;
		public static final int umeng_socialize_pull_to_refresh_header = 0x7f03005b;
		public static final int umeng_socialize_shareboard_item = 0x7f03005c;
		public static final int umeng_socialize_simple_spinner_item = 0x7f03005d;
		public static final int umeng_socialize_titile_bar = 0x7f03005e;
		public static final int umeng_socialize_titile_bar_comment = 0x7f03005f;
		public static final int umeng_socialize_ucenter = 0x7f030060;
		public static final int umeng_socialize_ucenter_platform_item = 0x7f030061;
		public static final int umeng_update_dialog = 0x7f030062;
		public static final int video_details_item = 0x7f030063;
		public static final int video_fragment_adapter_item = 0x7f030064;
		public static final int view_1pic = 0x7f030065;
		public static final int view_2pic = 0x7f030066;
		public static final int view_3pic = 0x7f030067;
		public static final int view_4pic = 0x7f030068;
		public static final int view_5pic = 0x7f030069;
		public static final int view_6pic = 0x7f03006a;
		public static final int view_7pic = 0x7f03006b;
		public static final int view_8pic = 0x7f03006c;
		public static final int view_9pic = 0x7f03006d;
		public static final int xlistview_footer = 0x7f03006e;
		public static final int xlistview_header = 0x7f03006f;
		public static final int xx = 0x7f030070;
	}

	public static final class menu {
		public static final int main = 0x7f090000;
	}

	public static final class string {
		public static final int UMAppUpdate = 0x7f0700a7;
		public static final int UMBreak_Network = 0x7f07009f;
		public static final int UMDialog_InstallAPK = 0x7f0700ab;
		public static final int UMGprsCondition = 0x7f0700a5;
		public static final int UMIgnore = 0x7f0700a9;
		public static final int UMNewVersion = 0x7f0700a1;
		public static final int UMNotNow = 0x7f0700a8;
		public static final int UMTargetSize = 0x7f0700a4;
		public static final int UMToast_IsUpdating = 0x7f0700aa;
		public static final int UMUpdateCheck = 0x7f0700ac;
		public static final int UMUpdateContent = 0x7f0700a2;
		public static final int UMUpdateNow = 0x7f0700a6;
		public static final int UMUpdateSize = 0x7f0700a3;
		public static final int UMUpdateTitle = 0x7f0700a0;
		public static final int action_settings = 0x7f070001;
		public static final int add_more_data = 0x7f070024;
		public static final int app_name = 0x7f070000;
		public static final int cancle = 0x7f07001c;
		public static final int com_facebook_choose_friends = 0x7f07004d;
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f07003e;
		public static final int com_facebook_internet_permission_error_message = 0x7f070050;
		public static final int com_facebook_internet_permission_error_title = 0x7f07004f;
		public static final int com_facebook_loading = 0x7f07009a;
		public static final int com_facebook_loginview_cancel_action = 0x7f070044;
		public static final int com_facebook_loginview_log_in_button = 0x7f070040;
		public static final int com_facebook_loginview_log_out_action = 0x7f070043;
		public static final int com_facebook_loginview_log_out_button = 0x7f07003f;
		public static final int com_facebook_loginview_logged_in_as = 0x7f070041;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070042;
		public static final int com_facebook_logo_content_description = 0x7f070045;
		public static final int com_facebook_nearby = 0x7f07004e;
		public static final int com_facebook_picker_done_button_text = 0x7f07004c;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f07004a;
		public static final int com_facebook_placepicker_subtitle_format = 0x7f070049;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f07004b;
		public static final int com_facebook_requesterror_password_changed = 0x7f070053;
		public static final int com_facebook_requesterror_permissions = 0x7f070055;
		public static final int com_facebook_requesterror_reconnect = 0x7f070054;
		public static final int com_facebook_requesterror_relogin = 0x7f070052;
		public static final int com_facebook_requesterror_web_login = 0x7f070051;
		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070046;
		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070047;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f070048;
		public static final int confim = 0x7f07001a;
		public static final int connection_error = 0x7f070018;
		public static final int content_empty = 0x7f070004;
		public static final int d = 0x7f07002c;
		public static final int email_emty = 0x7f070020;
		public static final int email_qq_empty = 0x7f070005;
		public static final int exit = 0x7f07002d;
		public static final int has_login = 0x7f070007;
		public static final int hello_world = 0x7f070002;
		public static final int later_update = 0x7f07001e;
		public static final int linkedin_content = 0x7f07005b;
		public static final int linkedin_no_client = 0x7f07005a;
		public static final int linkedin_showword = 0x7f070059;
		public static final int mobile_photo = 0x7f070021;
		public static final int msg_empty = 0x7f07001b;
		public static final int network_error = 0x7f070019;
		public static final int new_psw = 0x7f070013;
		public static final int new_psw_again = 0x7f070015;
		public static final int new_psw_emty = 0x7f07002a;
		public static final int no_login = 0x7f070009;
		public static final int no_success_pinglu = 0x7f070010;
		public static final int now_psw = 0x7f070012;
		public static final int now_update = 0x7f07001d;
		public static final int old_psw_emty = 0x7f070029;
		public static final int password_no_same = 0x7f07002b;
		public static final int please_login = 0x7f07000a;
		public static final int pocket_content = 0x7f07005e;
		public static final int pocket_no_client = 0x7f07005d;
		public static final int pocket_showword = 0x7f07005c;
		public static final int psw_empty = 0x7f070011;
		public static final int psw_error = 0x7f070008;
		public static final int pull_to_refresh_pull_label = 0x7f07005f;
		public static final int pull_to_refresh_refreshing_label = 0x7f070061;
		public static final int pull_to_refresh_release_label = 0x7f070060;
		public static final int pull_to_refresh_tap_label = 0x7f070062;
		public static final int register_success = 0x7f070016;
		public static final int sending_pinglu = 0x7f07000f;
		public static final int success_change = 0x7f070006;
		public static final int success_login = 0x7f070003;
		public static final int success_pinglu = 0x7f07000e;
		public static final int take_photo = 0x7f07001f;
		public static final int tb_munion_tip_download_prefix = 0x7f07002e;
		public static final int time_out_error = 0x7f070017;
		public static final int umeng_common_action_cancel = 0x7f070033;
		public static final int umeng_common_action_continue = 0x7f070032;
		public static final int umeng_common_action_info_exist = 0x7f07002f;
		public static final int umeng_common_action_pause = 0x7f070031;
		public static final int umeng_common_download_failed = 0x7f070039;
		public static final int umeng_common_download_finish = 0x7f07003a;
		public static final int umeng_common_download_notification_prefix = 0x7f070034;
		public static final int umeng_common_icon = 0x7f07003d;
		public static final int umeng_common_info_interrupt = 0x7f070030;
		public static final int umeng_common_network_break_alert = 0x7f070038;
		public static final int umeng_common_patch_finish = 0x7f07003b;
		public static final int umeng_common_pause_notification_prefix = 0x7f070035;
		public static final int umeng_common_silent_download_finish = 0x7f07003c;
		public static final int umeng_common_start_download_notification = 0x7f070036;
		public static final int umeng_common_start_patch_notification = 0x7f070037;
		public static final int umeng_example_home_btn_plus = 0x7f070093;
		public static final int umeng_socialize_back = 0x7f070066;
		public static final int umeng_socialize_cancel_btn_str = 0x7f070096;
		public static final int umeng_socialize_comment = 0x7f070064;
		public static final int umeng_socialize_comment_detail = 0x7f070065;
		public static final int umeng_socialize_content_hint = 0x7f070095;
		public static final int umeng_socialize_friends = 0x7f070068;
		public static final int umeng_socialize_img_des = 0x7f070098;
		public static final int umeng_socialize_laiwang_default_content = 0x7f070058;
		public static final int umeng_socialize_login = 0x7f070073;
		public static final int umeng_socialize_login_qq = 0x7f070072;
		public static final int umeng_socialize_msg_hor = 0x7f07006e;
		public static final int umeng_socialize_msg_min = 0x7f07006d;
		public static final int umeng_socialize_msg_sec = 0x7f07006c;
		public static final int umeng_socialize_near_At = 0x7f070067;
		public static final int umeng_socialize_network_break_alert = 0x7f070063;
		public static final int umeng_socialize_send = 0x7f070069;
		public static final int umeng_socialize_send_btn_str = 0x7f070097;
		public static final int umeng_socialize_share = 0x7f070099;
		public static final int umeng_socialize_share_content = 0x7f070071;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f070092;
		public static final int umeng_socialize_text_authorize = 0x7f070075;
		public static final int umeng_socialize_text_choose_account = 0x7f070074;
		public static final int umeng_socialize_text_comment_hint = 0x7f070079;
		public static final int umeng_socialize_text_douban_key = 0x7f07008f;
		public static final int umeng_socialize_text_friend_list = 0x7f07007a;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f070057;
		public static final int umeng_socialize_text_laiwang_key = 0x7f070056;
		public static final int umeng_socialize_text_loading_message = 0x7f070089;
		public static final int umeng_socialize_text_login_fail = 0x7f070078;
		public static final int umeng_socialize_text_qq_key = 0x7f07008c;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f07008d;
		public static final int umeng_socialize_text_renren_key = 0x7f07008e;
		public static final int umeng_socialize_text_sina_key = 0x7f07008b;
		public static final int umeng_socialize_text_tencent_key = 0x7f07008a;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f07007c;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f07007f;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f07007d;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f07007e;
		public static final int umeng_socialize_text_ucenter = 0x7f070077;
		public static final int umeng_socialize_text_unauthorize = 0x7f070076;
		public static final int umeng_socialize_text_visitor = 0x7f07007b;
		public static final int umeng_socialize_text_waitting = 0x7f070080;
		public static final int umeng_socialize_text_waitting_message = 0x7f070088;
		public static final int umeng_socialize_text_waitting_qq = 0x7f070085;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f070086;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f070087;
		public static final int umeng_socialize_text_waitting_share = 0x7f070094;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f070081;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f070082;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f070083;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f070084;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f070091;
		public static final int umeng_socialize_text_weixin_key = 0x7f070090;
		public static final int umeng_socialize_tip_blacklist = 0x7f07006a;
		public static final int umeng_socialize_tip_loginfailed = 0x7f07006b;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f07006f;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f070070;
		public static final int user_name_empty = 0x7f07000d;
		public static final int user_name_or_psw_error = 0x7f07000b;
		public static final int username_has = 0x7f070014;
		public static final int vedio_login = 0x7f07000c;
		public static final int xlistview_footer_hint_normal = 0x7f070027;
		public static final int xlistview_footer_hint_ready = 0x7f070028;
		public static final int xlistview_header_hint_loading = 0x7f070025;
		public static final int xlistview_header_hint_normal = 0x7f070022;
		public static final int xlistview_header_hint_ready = 0x7f070023;
		public static final int xlistview_header_last_time = 0x7f070026;
		public static final int ynote_content = 0x7f07009d;
		public static final int ynote_no_client = 0x7f07009c;
		public static final int ynote_no_content = 0x7f07009e;
		public static final int ynote_showword = 0x7f07009b;
	}

	public static final class style {

		public static final int no_gray_dialog = 0x7f080000;
		public static final int customProgressBar = 0x7f080001;
		public static final int progress_dialog = 0x7f080007;
		public static final int AppBaseTheme = 0x7f080004;

		public static final int AppTheme = 0x7f080005;
		public static final int TranslucentTheme = 0x7f080006;

		public static final int CustomDialog = 0x7f080002;
		public static final int CustomProgressDialog = 0x7f080003;

		public static final int AlertDialogStyle = 0x7f080008;
		public static final int Theme_UMDefault = 0x7f080014;
		public static final int Theme_UMDialog = 0x7f080013;

		public static final int dividing_line_style = 0x7f080009;
		public static final int listViewMultiImageView = 0x7f08000a;
		public static final int umeng_socialize_action_bar_item_im = 0x7f08000c;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f08000d;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f08000b;
		public static final int umeng_socialize_shareboard_animation = 0x7f080012;
		public static final int umeng_socialize_popup_dialog = 0x7f08000f;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f08000e;
		public static final int umeng_socialize_dialog_animations = 0x7f080010;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f080011;
		public static final int umeng_socialize_divider = 0x7f080015;
		public static final int umeng_socialize_list_item = 0x7f080016;
		public static final int umeng_socialize_edit_padding = 0x7f080017;
	}

	public static final class styleable {
		public static final int[] CircleImageView = new int[] { 0x7f010000, 0x7f010001 };
		public static final int CircleImageView_border_width = 0;
		public static final int CircleImageView_border_color = 1;
		public static final int[] CircleImageView1 = new int[] { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };
		public static final int CircleImageView1_civ_border_width = 0;
		public static final int CircleImageView1_civ_border_color = 1;
		public static final int CircleImageView1_civ_border_overlay = 2;
		public static final int CircleImageView1_civ_fill_color = 3;

		public static final int[] PullToRefresh = new int[] { 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
				0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018 };
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrDrawableBottom = 18;

		public static final int[] SlidingMenu = new int[] { 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
				0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
				0x7f010025, 0x7f010026 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #SlidingMenu_mode}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_mode = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #SlidingMenu_viewAbove}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_viewAbove = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #SlidingMenu_viewBehind}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_viewBehind = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #SlidingMenu_behindOffset}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_behindOffset = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #SlidingMenu_behindWidth}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_behindWidth = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #SlidingMenu_behindScrollScale} attribute's value can be found
		 * in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_behindScrollScale = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #SlidingMenu_touchModeAbove} attribute's value can be found in
		 * the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_touchModeAbove = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #SlidingMenu_touchModeBehind} attribute's value can be found
		 * in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_touchModeBehind = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #SlidingMenu_shadowDrawable} attribute's value can be found in
		 * the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_shadowDrawable = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #SlidingMenu_shadowWidth} attribute's value can be found in
		 * the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_shadowWidth = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #SlidingMenu_fadeEnabled}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_fadeEnabled = 10;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #SlidingMenu_fadeDegree}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_fadeDegree = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #SlidingMenu_selectorEnabled} attribute's value can be found
		 * in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_selectorEnabled = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #SlidingMenu_selectorDrawable} attribute's value can be found
		 * in the {@link #SlidingMenu} array.
		 */
		public static final int SlidingMenu_selectorDrawable = 13;
		public static final int[] RoundProgressBar = new int[] { 0x7f010027, 0x7f010028, 0x7f010029,
				0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #RoundProgressBar_roundColor} attribute's value can be found
		 * in the {@link #RoundProgressBar} array.
		 */
		public static final int RoundProgressBar_roundColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #RoundProgressBar_roundProgressColor} attribute's value can be
		 * found in the {@link #RoundProgressBar} array.
		 */
		public static final int RoundProgressBar_roundProgressColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #RoundProgressBar_roundWidth} attribute's value can be found
		 * in the {@link #RoundProgressBar} array.
		 */
		public static final int RoundProgressBar_roundWidth = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #RoundProgressBar_textColor} attribute's value can be found
		 * in the {@link #RoundProgressBar} array.
		 */
		public static final int RoundProgressBar_textColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #RoundProgressBar_textSize} attribute's value can be found in
		 * the {@link #RoundProgressBar} array.
		 */
		public static final int RoundProgressBar_textSize = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #RoundProgressBar_max}
		 * attribute's value can be found in the {@link #RoundProgressBar}
		 * array.
		 */
		public static final int RoundProgressBar_max = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link #RoundProgressBar_textIsDisplayable} attribute's value can be
		 * found in the {@link #RoundProgressBar} array.
		 */
		public static final int RoundProgressBar_textIsDisplayable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #RoundProgressBar_style}
		 * attribute's value can be found in the {@link #RoundProgressBar}
		 * array.
		 */
		public static final int RoundProgressBar_style = 7;
	};
}
