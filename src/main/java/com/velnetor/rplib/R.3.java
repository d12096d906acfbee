package com.velnetor.rplib;

public final class R {

	public static final class layout {
		public static final int jrmf_rp_fragment_trade_detail = 0x7f03010f;

		public static final int jrmf_rp_header_receive_rp = 0x7f030110;

		public static final int jrmf_rp_header_rp_detail = 0x7f030111;

		public static final int jrmf_rp_header_send_rp = 0x7f030112;

		public static final int jrmf_rp_item_list_buttom = 0x7f030113;

		public static final int jrmf_rp_item_rp_detail = 0x7f030114;

		public static final int jrmf_rp_item_rp_history = 0x7f030115;

		public static final int jrmf_rp_item_trade_history = 0x7f030116;

		public static final int jrmf_rp_layout_actionbar = 0x7f030117;

		public static final int jrmf_rp_limit_dialog = 0x7f030118;

		public static final int jrmf_rp_open_packet = 0x7f030119;

		public static final int jrmf_rp_pswd_error_dialog = 0x7f03011a;

		public static final int jrmf_rp_verification_code_dialog = 0x7f03011b;

		public static final int jrmf_textview = 0x7f03011c;

		public static final int jrmf_verification_code_dialog = 0x7f03011d;

		public static final int jrmf_w_activity_account_info = 0x7f03011e;

		public static final int jrmf_w_activity_add_card_first = 0x7f03011f;

		public static final int jrmf_w_activity_add_card_second = 0x7f030120;

		public static final int jrmf_w_activity_bank_setting = 0x7f030121;

		public static final int jrmf_w_activity_get_pwd = 0x7f030122;

		public static final int jrmf_w_activity_getdeposit = 0x7f030123;

		public static final int jrmf_w_activity_identity_authen = 0x7f030124;

		public static final int jrmf_w_activity_my_bank_card = 0x7f030125;

		public static final int jrmf_w_activity_my_rp = 0x7f030126;

		public static final int jrmf_w_activity_my_wallet = 0x7f030127;

		public static final int jrmf_w_activity_pwd_check = 0x7f030128;

		public static final int jrmf_w_activity_recharge = 0x7f030129;

		public static final int jrmf_w_activity_secure_setting = 0x7f03012a;

		public static final int jrmf_w_activity_select_sub_bank = 0x7f03012b;

		public static final int jrmf_w_activity_set_pay_pwd = 0x7f03012c;

		public static final int jrmf_w_activity_support_bank_card = 0x7f03012d;

		public static final int jrmf_w_activity_trade_detail = 0x7f03012e;

		public static final int jrmf_w_activity_trade_history = 0x7f03012f;

		public static final int jrmf_w_activity_update_pwd = 0x7f030130;

		public static final int jrmf_w_activity_webview = 0x7f030131;

		public static final int jrmf_w_dialog_input_pwd = 0x7f030132;

		public static final int jrmf_w_dialog_select_pay_type = 0x7f030133;

		public static final int jrmf_w_dialog_select_sub_bank = 0x7f030134;

		public static final int jrmf_w_fragment_getdeposit = 0x7f030135;

		public static final int jrmf_w_fragment_red_packet_history = 0x7f030136;

		public static final int jrmf_w_fragment_trade_detail = 0x7f030137;

		public static final int jrmf_w_header_receive_rp = 0x7f030138;

		public static final int jrmf_w_header_send_rp = 0x7f030139;

		public static final int jrmf_w_item_add_bank_card = 0x7f03013a;

		public static final int jrmf_w_item_bank_cark_list = 0x7f03013b;

		public static final int jrmf_w_item_list_buttom = 0x7f03013c;

		public static final int jrmf_w_item_new_card = 0x7f03013d;

		public static final int jrmf_w_item_rp_history = 0x7f03013e;

		public static final int jrmf_w_item_select_change = 0x7f03013f;

		public static final int jrmf_w_item_select_pay_type = 0x7f030140;

		public static final int jrmf_w_item_setting_bank_cark_list = 0x7f030141;

		public static final int jrmf_w_item_trade_history = 0x7f030142;

		public static final int jrmf_w_item_trade_history_buttom = 0x7f030143;

		public static final int jrmf_w_layout_line = 0x7f030144;

		public static final int jrmf_w_layout_line_959595 = 0x7f030145;

		public static final int jrmf_w_layout_titlebar = 0x7f030146;

		public static final int jrmf_webview = 0x7f030147;

		public static final int jrmf_wx_pay_result = 0x7f030148;

		public static final int keyboard_layer_char_cap2 = 0x7f030149;

		public static final int keyboard_layer_char_low2 = 0x7f03014a;

		public static final int keyboard_layer_digit2 = 0x7f03014b;

		public static final int keyboard_layer_symbol2 = 0x7f03014c;

		public static final int keyboard_layers_v2 = 0x7f03014d;

		public static final int kk_activity_chat_public_serv = 0x7f03014e;

		public static final int kk_activity_chat_session = 0x7f03014f;

		public static final int kk_activity_chat_session_more = 0x7f030150;

		public static final int kk_chat_item_face = 0x7f030151;

		public static final int kk_chat_map_activity = 0x7f030152;

		public static final int kk_chat_session_item_card_come = 0x7f030153;

		public static final int kk_chat_session_item_card_send = 0x7f030154;

		public static final int kk_chat_session_item_come = 0x7f030155;

		public static final int kk_chat_session_item_file_come = 0x7f030156;

		public static final int kk_chat_session_item_file_send = 0x7f030157;

		public static final int kk_chat_session_item_send = 0x7f030158;

		public static final int kk_come_sound_item = 0x7f030159;

		public static final int kk_item_chat_msg_app = 0x7f03015a;

		public static final int kk_main_activity = 0x7f03015b;

		public static final int kk_main_navigation = 0x7f03015c;

		public static final int kk_main_tab_item = 0x7f03015d;

		public static final int kk_notification_item = 0x7f03015e;

		public static final int kk_send_sound_item = 0x7f03015f;

		public static final int kk_sepcial_msg = 0x7f030160;

		public static final int kk_setting_accelerate = 0x7f030161;

		public static final int kk_setting_activity = 0x7f030162;

		public static final int kk_setting_listitem = 0x7f030163;

		public static final int kk_setting_pccontrol_activity = 0x7f030164;

		public static final int layout_kk_file_fragment = 0x7f030165;

		public static final int layout_progressbar_horizon = 0x7f030166;

		public static final int layout_sdcard_file_fragment = 0x7f030167;

		public static final int list_position = 0x7f030168;

		public static final int location_msg_item = 0x7f030169;

		public static final int m00_fragment_picture_slide = 0x7f03016a;

		public static final int m00_see_big_pic_viewpager_item = 0x7f03016b;

		public static final int m01_controler_pop_dialog = 0x7f03016c;

		public static final int m01_kkpad_main_tab_item = 0x7f03016d;

		public static final int m01_load_progress_dialog = 0x7f03016e;

		public static final int m01_sms_bind_activity = 0x7f03016f;

		public static final int m01_sms_check_activity = 0x7f030170;

		public static final int m01_sms_dialog_tip = 0x7f030171;

		public static final int m01_top_full_menu_dialog = 0x7f030172;

		public static final int m01_top_full_menu_item = 0x7f030173;

		public static final int m02_category_item = 0x7f030174;

		public static final int m02_create_group_activity = 0x7f030175;

		public static final int m02_seleced_detail_activity = 0x7f030176;

		public static final int m02_session_manage_activity = 0x7f030177;

		public static final int m03_dept_category_title = 0x7f030178;

		public static final int m03_dept_location = 0x7f030179;

		public static final int m03_my_depts = 0x7f03017a;

		public static final int m05_collect_newfile_detail = 0x7f03017b;

		public static final int m05_collection_com_detail = 0x7f03017c;

		public static final int m05_collection_sound_detail = 0x7f03017d;

		public static final int m05_my_setting_collection = 0x7f03017e;

		public static final int m05_my_setting_device_info_activity = 0x7f03017f;

		public static final int m05_my_setting_device_info_list_item = 0x7f030180;

		public static final int m05_my_setting_device_info_list_new_item = 0x7f030181;

		public static final int m05_my_setting_device_info_list_new_item2 = 0x7f030182;

		public static final int m06_edit_image_main_menu_fragment = 0x7f030183;

		public static final int m06_edit_image_sticker_type_fragment = 0x7f030184;

		public static final int m06_edit_text_fragment = 0x7f030185;

		public static final int m06_image_edit_activity = 0x7f030186;

		public static final int m06_sign_controller_activity = 0x7f030187;

		public static final int m06_view_sticker_type_item = 0x7f030188;

		public static final int m07_download_record_item = 0x7f030189;

		public static final int m07_download_record_title = 0x7f03018a;

		public static final int m07_filemanage_classify_activity = 0x7f03018b;

		public static final int m07_filemanage_entry_activity = 0x7f03018c;

		public static final int m07_filemanage_entry_item = 0x7f03018d;

		public static final int m07_filemanage_record_activity = 0x7f03018e;

		public static final int m07_group_files_activity = 0x7f03018f;

		public static final int m07_show_file_content_activity = 0x7f030190;

		public static final int main_brush = 0x7f030191;

		public static final int main_pic_edit = 0x7f030192;

		public static final int main_pop_item = 0x7f030193;

		public static final int map_detail_activity = 0x7f030194;

		public static final int map_msg_item = 0x7f030195;

		public static final int map_type_popupwindow = 0x7f030196;

		public static final int message_local_search_result_item = 0x7f030197;

		public static final int message_search_list_result_item = 0x7f030198;

		public static final int message_search_result_item = 0x7f030199;

		public static final int mine_tab_app_item = 0x7f03019a;

		public static final int moresetting_popuwindow_layout = 0x7f03019b;

		public static final int multi_textpic_item_bottom = 0x7f03019c;

		public static final int my_setting_activity = 0x7f03019d;

		public static final int my_setting_clearspace = 0x7f03019e;

		public static final int my_setting_common = 0x7f03019f;

		public static final int my_setting_device_info_activity = 0x7f0301a0;

		public static final int my_setting_infoitem = 0x7f0301a1;

		public static final int my_setting_introduce = 0x7f0301a2;

		public static final int my_setting_item = 0x7f0301a3;

		public static final int my_setting_language = 0x7f0301a4;

		public static final int my_setting_language_item = 0x7f0301a5;

		public static final int my_setting_main = 0x7f0301a6;

		public static final int my_setting_new_features = 0x7f0301a7;

		public static final int my_setting_universe = 0x7f0301a8;

		public static final int my_tab_fragment = 0x7f0301a9;

		public static final int new_workspace_fragment = 0x7f0301aa;

		public static final int notification_download = 0x7f0301ab;

		public static final int oauth_login = 0x7f0301ac;

		public static final int option_dialog_layout = 0x7f0301ad;

		public static final int pad_activity_lock_hint = 0x7f0301ae;

		public static final int pad_center_windowtips_layout = 0x7f0301af;

		public static final int pad_check_pwd_populayout = 0x7f0301b0;

		public static final int pad_deviceauthorization_setting_activity = 0x7f0301b1;

		public static final int pad_dialog_normal_double_layout = 0x7f0301b2;

		public static final int pad_dialog_normal_layout = 0x7f0301b3;

		public static final int pad_fequent_app_list_item2 = 0x7f0301b4;

		public static final int pad_gesture_check_view = 0x7f0301b5;

		public static final int pad_guide_1 = 0x7f0301b6;

		public static final int pad_guide_2 = 0x7f0301b7;

		public static final int pad_guide_3 = 0x7f0301b8;

		public static final int pad_index_server_setting_activity = 0x7f0301b9;

		public static final int pad_intruduce = 0x7f0301ba;

		public static final int pad_login_activity = 0x7f0301bb;

		public static final int pad_m00_dialog_normal_layout = 0x7f0301bc;

		public static final int pad_m01_activity_lock_hint = 0x7f0301bd;

		public static final int pad_m01_deviceauthorization_setting_activity = 0x7f0301be;

		public static final int pad_m01_index_server_setting_activity = 0x7f0301bf;

		public static final int pad_m01_login_activity = 0x7f0301c0;

		public static final int pad_m01_main_activity = 0x7f0301c1;

		public static final int pad_m01_moresetting_popuwindow_layout = 0x7f0301c2;

		public static final int pad_m01_select_username = 0x7f0301c3;

		public static final int pad_m01_userdomain_setting_activity = 0x7f0301c4;

		public static final int pad_m02_already_todo_item = 0x7f0301c5;

		public static final int pad_m02_chat_message_activity = 0x7f0301c6;

		public static final int pad_m02_im_fragment = 0x7f0301c7;

		public static final int pad_m02_message_todo_item = 0x7f0301c8;

		public static final int pad_m02_notification_center_fragment = 0x7f0301c9;

		public static final int pad_m02_p2p_chat_setting_view = 0x7f0301ca;

		public static final int pad_m02_todo_content_view = 0x7f0301cb;

		public static final int pad_m02_todo_item = 0x7f0301cc;

		public static final int pad_m02_todo_read_item = 0x7f0301cd;

		public static final int pad_m02_todolist_container_view = 0x7f0301ce;

		public static final int pad_m03_select_contact_layout = 0x7f0301cf;

		public static final int pad_m04_activity_gesture_setting = 0x7f0301d0;

		public static final int pad_m04_app_msg_sessioninfo_listitem = 0x7f0301d1;

		public static final int pad_m04_appmsg_layout = 0x7f0301d2;

		public static final int pad_m04_appmsg_netstate_listitem = 0x7f0301d3;

		public static final int pad_m04_fequent_app_list_item = 0x7f0301d4;

		public static final int pad_m04_fequent_new_app_list_item = 0x7f0301d5;

		public static final int pad_m04_fequent_new_app_list_item2 = 0x7f0301d6;

		public static final int pad_m04_firstcategory_view = 0x7f0301d7;

		public static final int pad_m04_item_app_msg = 0x7f0301d8;

		public static final int pad_m04_no_app_containor = 0x7f0301d9;

		public static final int pad_m04_show_uesr_app_activity = 0x7f0301da;

		public static final int pad_m04_show_user_app_listview_item = 0x7f0301db;

		public static final int pad_m04_user_app_gridview_item = 0x7f0301dc;

		public static final int pad_m04_workspace_fragment = 0x7f0301dd;

		public static final int pad_m04_workspace_fragment_old = 0x7f0301de;

		public static final int pad_m04_workspace_new_showfavapp_activity = 0x7f0301df;

		public static final int pad_m04_workspace_rightview_contain = 0x7f0301e0;

		public static final int pad_m04_workspace_showfavapp_activity = 0x7f0301e1;

		public static final int pad_m05_album_detail_dialog = 0x7f0301e2;

		public static final int pad_m05_album_dialog = 0x7f0301e3;

		public static final int pad_m05_app_order_dialog = 0x7f0301e4;

		public static final int pad_m05_check_version_dialog = 0x7f0301e5;

		public static final int pad_m05_newmsg_notify_dialog = 0x7f0301e6;

		public static final int pad_m05_person_detail_dialog = 0x7f0301e7;

		public static final int pad_m05_person_detail_edit_dialog = 0x7f0301e8;

		public static final int pad_m05_person_detail_set_sex_dialog = 0x7f0301e9;

		public static final int pad_m05_person_detail_show_qr_dialog = 0x7f0301ea;

		public static final int pad_m05_setting_clearspace_dialog = 0x7f0301eb;

		public static final int pad_m05_setting_common_dialog = 0x7f0301ec;

		public static final int pad_m05_setting_dialog = 0x7f0301ed;

		public static final int pad_m05_setting_language_dialog = 0x7f0301ee;

		public static final int pad_m05_setting_list_item = 0x7f0301ef;

		public static final int pad_m05_setting_newmsg_item = 0x7f0301f0;

		public static final int pad_m05_title_dialog = 0x7f0301f1;

		public static final int pad_moresetting_popuwindow_layout = 0x7f0301f2;

		public static final int pad_my_activity_setting_text_size = 0x7f0301f3;

		public static final int pad_my_check_new_version = 0x7f0301f4;

		public static final int pad_my_check_version = 0x7f0301f5;

		public static final int pad_my_feed_back_layout = 0x7f0301f6;

		public static final int pad_my_gerture_seting_layout = 0x7f0301f7;

		public static final int pad_my_gertureseting_layout = 0x7f0301f8;

		public static final int pad_my_gestureentryview_layout = 0x7f0301f9;

		public static final int pad_my_new_msg_notify = 0x7f0301fa;

		public static final int pad_my_person_detail_layout = 0x7f0301fb;

		public static final int pad_my_person_edit_layout = 0x7f0301fc;

		public static final int pad_my_pophead = 0x7f0301fd;

		public static final int pad_my_setting_clearspace = 0x7f0301fe;

		public static final int pad_my_setting_common = 0x7f0301ff;

		public static final int pad_my_setting_language = 0x7f030200;

		public static final int pad_my_setting_new_features = 0x7f030201;

		public static final int pad_my_setting_universe = 0x7f030202;

		public static final int pad_my_show_qr_layout = 0x7f030203;

		public static final int pad_my_tab_fragment = 0x7f030204;

		public static final int pad_my_tab_new_fragment = 0x7f030205;

		public static final int pad_my_title = 0x7f030206;

		public static final int pad_userdomain_setting_activity = 0x7f030207;

		public static final int permission_request_layout = 0x7f030208;

		public static final int person_detail_layout = 0x7f030209;

		public static final int person_edit_layout = 0x7f03020a;

		public static final int phone_meeting_layout = 0x7f03020b;

		public static final int phonemeeting_waittingview = 0x7f03020c;

		public static final int photo_layout = 0x7f03020d;

		public static final int pop_car_info = 0x7f03020e;

		public static final int pop_horizontalprogressbar = 0x7f03020f;

		public static final int pop_layout = 0x7f030210;

		public static final int preview_pic_viewpager_item = 0x7f030211;

		public static final int public_number_search_result_item = 0x7f030212;

		public static final int public_sending_toast = 0x7f030213;

		public static final int public_serv_detail = 0x7f030214;

		public static final int public_service_multi_pictext_top = 0x7f030215;

		public static final int public_service_one_pictext = 0x7f030216;

		public static final int seaaion_message_list_activity = 0x7f030217;

		public static final int search_contact_item_layout = 0x7f030218;

		public static final int search_from_contact_item_layout = 0x7f030219;

		public static final int search_nomal_contact_item_layout = 0x7f03021a;

		public static final int see_big_pic_viewpager_item = 0x7f03021b;

		public static final int see_pic_paint_view = 0x7f03021c;

		public static final int select_contact_layout = 0x7f03021d;

		public static final int select_dept_layout = 0x7f03021e;

		public static final int select_group_layout = 0x7f03021f;

		public static final int select_group_member_layout = 0x7f030220;

		public static final int select_person_icon_layout = 0x7f030221;

		public static final int select_username = 0x7f030222;

		public static final int set_app_order_layout = 0x7f030223;

		public static final int set_app_order_tip = 0x7f030224;

		public static final int set_sex_layout = 0x7f030225;

		public static final int setting_gesture_layout = 0x7f030226;

		public static final int setting_new_msg_item = 0x7f030227;

		public static final int share_car_info = 0x7f030228;

		public static final int show_dept_layout = 0x7f030229;

		public static final int show_public_serv_layout = 0x7f03022a;

		public static final int show_qr_layout = 0x7f03022b;

		public static final int textinimagevie = 0x7f03022c;

		public static final int title_activity = 0x7f03022d;

		public static final int todo_item = 0x7f03022e;

		public static final int todo_main_activity = 0x7f03022f;

		public static final int userdomain_setting_layout = 0x7f030230;

		public static final int view_biggifview = 0x7f030231;

		public static final int view_sticker_item = 0x7f030232;

		public static final int view_sticker_type_item = 0x7f030233;

		public static final int voice_rcd_hint_window = 0x7f030234;

		public static final int vpn_setting_dialog_layout = 0x7f030235;

		public static final int was = 0x7f030236;

		public static final int webview_error_page = 0x7f030237;

		public static final int welcome_view = 0x7f030238;

		public static final int workspace_fragment = 0x7f030239;

		public static final int workspace_new_showfavapp_activity = 0x7f03023a;

		public static final int workspace_showfavapp_activity = 0x7f03023b;

		public static final int xlistview_footer = 0x7f03023c;

		public static final int xlistview_header = 0x7f03023d;
	}

	public static final class id {
		public static final int B_login = 0x7f09026d;

		public static final int CameraView = 0x7f090390;

		public static final int Category = 0x7f090742;

		public static final int FrameLayout01 = 0x7f090000;

		public static final int FrameLayout05 = 0x7f090001;

		public static final int FrameLayout05_search = 0x7f090002;

		public static final int FrameLayout09 = 0x7f090003;

		public static final int I_login_user_icon = 0x7f090264;

		public static final int ImageView01 = 0x7f090248;

		public static final int ItemImage = 0x7f090004;

		public static final int ItemText = 0x7f090005;

		public static final int LinearLayout1 = 0x7f090006;

		public static final int LinearLayout90 = 0x7f090007;

		public static final int Local_search = 0x7f090188;

		public static final int MULTI = 0x7f09014f;

		public static final int NONE = 0x7f090150;

		public static final int SINGLE = 0x7f090151;

		public static final int TextView01 = 0x7f090008;

		public static final int ablum_icon_line = 0x7f09075b;

		public static final int ablum_pho_icon = 0x7f09075c;

		public static final int about_div = 0x7f090009;

		public static final int about_infotips = 0x7f090678;

		public static final int about_more = 0x7f090679;

		public static final int about_name = 0x7f090676;

		public static final int about_smallIcon = 0x7f090677;

		public static final int aboutrelativelayout = 0x7f09000a;

		public static final int actionButton = 0x7f090382;

		public static final int action_cancel = 0x7f0907b3;

		public static final int action_ok = 0x7f0907b4;

		public static final int actionbar = 0x7f09048f;

		public static final int ad_and_date_contain = 0x7f09074d;

		public static final int ad_back = 0x7f0902c8;

		public static final int ad_containor = 0x7f0906d4;

		public static final int ad_displayName = 0x7f0906dd;

		public static final int ad_image = 0x7f0902cb;

		public static final int ad_kk_state = 0x7f0906d8;

		public static final int ad_layout = 0x7f0902dc;

		public static final int ad_main_title_bar = 0x7f0906d7;

		public static final int ad_person_icon = 0x7f0906dc;

		public static final int ad_plus_icon = 0x7f0906da;

		public static final int ad_quit = 0x7f0902c9;

		public static final int ad_setting = 0x7f0906d9;

		public static final int ad_skip = 0x7f0902ce;

		public static final int ad_title = 0x7f0906de;

		public static final int ad_viewGroup = 0x7f0906d6;

		public static final int ad_viewPager = 0x7f0906d5;

		public static final int ad_wallpaper = 0x7f0906db;

		public static final int ad_webview = 0x7f0902cc;

		public static final int addGroupMember = 0x7f0901a2;

		public static final int add_app = 0x7f090745;

		public static final int add_person = 0x7f0902e4;

		public static final int add_person_layout = 0x7f0902e3;

		public static final int add_public_serv_list = 0x7f090164;

		public static final int addtional_string = 0x7f0905c3;

		public static final int admin_list = 0x7f09042b;

		public static final int admin_setting = 0x7f0906d0;

		public static final int adr_line = 0x7f0901f5;

		public static final int adr_line2 = 0x7f09046c;

		public static final int adr_text = 0x7f0901f6;

		public static final int adress = 0x7f09047b;

		public static final int adrll = 0x7f0901f8;

		public static final int ai_back = 0x7f0902f0;

		public static final int ai_console_container = 0x7f0902f9;

		public static final int ai_console_layout = 0x7f0902fa;

		public static final int ai_edit = 0x7f0902f5;

		public static final int ai_edit_layout = 0x7f0902f4;

		public static final int ai_first_tip = 0x7f0902f6;

		public static final int ai_help_btn = 0x7f0902fe;

		public static final int ai_input = 0x7f0902fd;

		public static final int ai_input_type_btn = 0x7f0902fb;

		public static final int ai_lanbot_item_layout = 0x7f090307;

		public static final int ai_listening_layout = 0x7f0902ff;

		public static final int ai_listview = 0x7f0902f3;

		public static final int ai_name = 0x7f0902f1;

		public static final int ai_open_voice_btn = 0x7f0902f7;

		public static final int ai_selector_container = 0x7f090301;

		public static final int ai_setting = 0x7f0902f2;

		public static final int ai_speech_btn = 0x7f0902fc;

		public static final int ai_title_line = 0x7f0902ef;

		public static final int ai_voiceLine = 0x7f090300;

		public static final int airbrush = 0x7f090147;

		public static final int album = 0x7f090799;

		public static final int album_icon = 0x7f090312;

		public static final int album_list = 0x7f090315;

		public static final int album_name = 0x7f090313;

		public static final int album_size = 0x7f090314;

		public static final int alert_edit_msg = 0x7f090319;

		public static final int alert_hit_msg = 0x7f090318;

		public static final int alert_msg = 0x7f090317;

		public static final int alert_title = 0x7f090316;

		public static final int all_groups_framelayout = 0x7f090169;

		public static final int all_groups_group_count = 0x7f090168;

		public static final int all_groups_lable = 0x7f090165;

		public static final int all_groups_layout = 0x7f090167;
	}
}
