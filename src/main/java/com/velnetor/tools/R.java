package com.velnetor.tools;

public final class R {

    public static final class styleable {
        public static final int AlignTextView_align = 0;

        public static final int ButtonBarContainerTheme_buttonBarButtonStyle  = 1;

        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;

        /**
         * 指示页未被选中的点的图形
         */
        public static final int EmoticonsIndicatorView_bmpNomal = 0;

        /**
         * 指示页选中的图形
         */
        public static final int EmoticonsIndicatorView_bmpSelect = 1;

        /**
         * Jrmf_Rp_ActionBarView标题内容
         */
        public static final int Jrmf_Rp_ActionBarView_content = 0;

        /**
         * 设置背景颜色
         */
        public static final int Jrmf_Rp_ActionBarView_bankground = 1;

        /**
         * 是否finish
         */
        public static final int Jrmf_Rp_ActionBarView_isBackFinish = 2;

        /**
         * 左边标题图标
         */
        public static final int Jrmf_Rp_ActionBarView_leftIcon = 3;

        /**
         * 边框宽度
         */
        public static final int Jrmf_b_CircleImageView_civ_border_width = 0;

        /**
         * 设置边框的颜色
         */
        public static final int Jrmf_b_CircleImageView_civ_border_color = 1;

        /**
         * 设置ImageView边框是否有Overlay
         */
        public static final int Jrmf_b_CircleImageView_civ_border_overlay = 2;

        /**
         * 设置该值填充ImageView背景区域
         */
        public static final int Jrmf_b_CircleImageView_civ_fill_color = 3;

        /**
         * 错误提示
         */
        public static final int Jrmf_b_FloatingLabelTextView_validationMessage = 0;

        /**
         * 提示内容
         */
        public static final int Jrmf_b_FloatingLabelTextView_hintText = 1;

        /**
         * 是否允许为空
         */
        public static final int Jrmf_b_FloatingLabelTextView_allowEmpty = 2;

        /**
         * 验证类型
         */
        public static final int Jrmf_b_FloatingLabelTextView_validatorType = 3;

        /**
         * 字体大小
         */
        public static final int Jrmf_b_FloatingLabelTextView_textSize = 4;

        public static final int Jrmf_b_GridPasswordView_gpvGridColor = 3;

        public static final int Jrmf_b_GridPasswordView_gpvLineColor = 2;

        /**
         * 输入字体颜色
         */
        public static final int Jrmf_b_GridPasswordView_gpvTextColor = 0;

        /**
         * 输入字体大小
         */
        public static final int Jrmf_b_GridPasswordView_gpvTextSize = 1;

        public static final int Jrmf_b_GridPasswordView_gpvLineWidth = 4;

        /**
         * 密码长度
         */
        public static final int Jrmf_b_GridPasswordView_gpvPasswordLength = 5;

        /**
         * 密码转换
         */
        public static final int Jrmf_b_GridPasswordView_gpvPasswordTransformation = 6;

        /**
         * 密码输入类型
         */
        public static final int Jrmf_b_GridPasswordView_gpvPasswordType = 7;

        /**
         * TitleBar的background
         */
        public static final int Jrmf_b_TitleBar_backgroud = 0;

        /**
         * title的字体大小
         */
        public static final int Jrmf_b_TitleBar_title_size = 1;

        /**
         * title的字体颜色
         */
        public static final int Jrmf_b_TitleBar_title_color = 2;

        public static final int PenToolButton_interpolator = 2;

        public static final int PenToolButton_strokeWidthMax = 0;

        public static final int PenToolButton_strokeWidthMin = 1;

        public static final int PenTypeButton_penType = 0;

        /**
         * 圆角大小
         */
        public static final int ShadowLayout_sl_cornerRadius = 0;

        /**
         * 阴影的半径
         */
        public static final int ShadowLayout_sl_shadowRadius = 1;

        /**
         * 阴影的颜色
         */
        public static final int ShadowLayout_sl_shadowColor = 2;

        /**
         * 横坐标位移
         */
        public static final int ShadowLayout_sl_dx = 3;

        /**
         * 纵坐标位移
         */
        public static final int ShadowLayout_sl_dy = 4;

        public static final int SwatchButton_color = 0;

        /**
         * 底部滑动的offset
         */
        public static final int SwipeLayout_bottomEdgeSwipeOffset = 4;

        public static final int SwipeLayout_clickToClose = 6;

        /**
         * 拖动的边
         */
        public static final int SwipeLayout_drag_edge = 0;

        /**
         * 左边滑动的offset
         */
        public static final int SwipeLayout_leftEdgeSwipeOffset = 1;

        /**
         * 右边滑动的offset
         */
        public static final int SwipeLayout_rightEdgeSwipeOffset = 2;

        public static final int SwipeLayout_show_mode = 5;

        /**
         * 上部滑动的offset
         */
        public static final int SwipeLayout_topEdgeSwipeOffset = 3;

        public static final int VerifyCodeView_titleText = 0;

        public static final int VerifyCodeView_titleTextColor = 1;

        public static final int VerifyCodeView_titleTextSize = 2;

        public static final int VerifyCode_codeBackground = 1;

        public static final int VerifyCode_codeLength = 2;

        public static final int VerifyCode_codeTextSize = 0;

        public static final int VerifyCode_isContainChar = 3;

        public static final int VerifyCode_linNum = 5;

        public static final int VerifyCode_pointNum = 4;

        public static final int labels_view_labelBackground = 10;

        public static final int labels_view_labelTextColor = 2;

        public static final int labels_view_labelTextPaddingBottom = 7;

        public static final int labels_view_labelTextPaddingLeft = 4;

        public static final int labels_view_labelTextPaddingRight = 6;

        public static final int labels_view_labelTextPaddingTop = 5;

        public static final int labels_view_labelTextSize = 3;

        public static final int labels_view_lineMargin = 8;

        public static final int labels_view_maxSelect = 1;

        public static final int labels_view_selectType = 0;

        public static final int labels_view_wordMargin = 9;

        public static final int signature_backgroundColor = 3;

        public static final int signature_enableSignature = 0;

        public static final int signature_penColor = 2;

        public static final int signature_penSize = 1;

        public static final int[] AlignTextView = {
                2130771971
        };

        public static final int[] ButtonBarContainerTheme = {
                2130771972, 2130771973
        };

        public static final int[] EmoticonsIndicatorView = {
                2130771974, 2130771975
        };

        public static final int[] Jrmf_Rp_ActionBarView = {
                2130771976, 2130771977, 2130771978, 2130771979
        };

        public static final int[] Jrmf_b_CircleImageView = {
                2130771980, 2130771981, 2130771982, 2130771983
        };

        public static final int[] Jrmf_b_FloatingLabelTextView = {
                2130771984, 2130771985, 2130771986, 2130771987, 2130771988
        };

        public static final int[] Jrmf_b_GridPasswordView = {
                2130771989, 2130771990, 2130771991, 2130771992, 2130771993,
                2130771994, 2130771995, 2130771996
        };

        public static final int[] Jrmf_b_TitleBar = {
                2130771997, 2130771998, 2130771999
        };

        public static final int[] PenToolButton = {
                2130772000, 2130772001, 2130772002
        };

        public static final int[] PenTypeButton = {
                2130772003
        };

        public static final int[] ShadowLayout = {
                2130772004, 2130772005, 2130772006, 2130772007, 2130772008
        };

        public static final int[] SwatchButton = {
                2130772009
        };

        public static final int[] SwipeLayout = {
                2130772010, 2130772011, 2130772012,
                2130772013, 2130772014, 2130772015, 2130772016
        };

        public static final int[] VerifyCode = {
                2130772017, 2130772018, 2130772019, 2130772020, 2130772021,
                2130772022
        };

        public static final int[] VerifyCodeView = {
                2130771968, 2130771969, 2130771970
        };

        public static final int[] labels_view = {
                2130772023, 2130772024, 2130772025, 2130772026,
                2130772027, 2130772028, 2130772029,
                2130772030, 2130772031, 2130772032, 2130772033
        };

        public static final int[] signature = {
                2130772034, 2130772035, 2130772036, 2130772037
        };
    }

    public static final class style {
        public static final int ActionBar = 2131427328;

        public static final int ActionBar_Bar = 2131427329;

        public static final int ActionBar_Button = 2131427330;

        public static final int ActionBar_Icon = 2131427331;

        public static final int ActionBar_Menu = 2131427332;

        public static final int ActionBar_MenuItem = 2131427333;

        public static final int ActionBar_Text = 2131427334;

        public static final int AnimBottom = 2131427335;

        public static final int AnimFade2 = 2131427336;

        public static final int AnimationFade = 2131427337;

        public static final int AppBaseTheme = 2131427338;

        public static final int AppTheme = 2131427339;

        public static final int ButtonBar = 2131427340;

        public static final int ButtonBarButton = 2131427341;

        public static final int ChatMsgMoreCheckBoxStyle = 2131427342;

        public static final int ContentOverlayTrans = 2131427343;

        public static final int ContentOverlayWhite = 2131427344;

        public static final int Dialog = 2131427345;

        public static final int FFF = 2131427346;

        public static final int FullscreenTheme = 2131427347;

        public static final int GridPasswordView = 2131427348;

        public static final int GridPasswordView_Divider = 2131427349;

        public static final int GridPasswordView_EditText = 2131427350;

        public static final int GridPasswordView_TextView = 2131427351;

        public static final int Jrmf_Rp_AnimBottom = 2131427352;

        public static final int Jrmf_b_DialogTheme = 2131427353;

        public static final int Jrmf_b_GridPasswordView = 2131427354;

        public static final int Jrmf_b_GridPasswordView_Divider = 2131427355;

        public static final int Jrmf_b_GridPasswordView_TextView = 2131427356;

        public static final int Jrmf_w_ActionSheetDialogAnimation = 2131427357;

        public static final int Jrmf_w_ActionSheetDialogStyle = 2131427358;

        public static final int MultiSearchCategoryImageViewStyle = 2131427359;

        public static final int MultiSearchCategoryTextViewStyle = 2131427360;

        public static final int MultiSearchCategoryViewStyle = 2131427361;

        public static final int MyProgressBarStyle = 2131427362;

        public static final int NavPage = 2131427363;

        public static final int PopupAnimation = 2131427364;

        public static final int ProgressBar_Mini = 2131427365;

        public static final int ProgressBar_file = 2131427366;

        public static final int StyleProgressBarMini = 2131427367;

        public static final int check_dialog = 2131427368;

        public static final int checkboxStyle = 2131427369;

        public static final int common_button = 2131427370;

        public static final int common_dialog = 2131427371;

        public static final int commondialog = 2131427372;

        public static final int custom_dialog = 2131427373;

        public static final int dialog = 2131427374;

        public static final int horizontal_slide = 2131427375;

        public static final int jrmf_b_dialog = 2131427376;

        public static final int jrmf_dialog = 2131427377;

        public static final int jrmf_rp_commondialog = 2131427378;

        public static final int mProgress_circle = 2131427379;

        public static final int mediumCustomProgressBar = 2131427380;

        public static final int myTransparent = 2131427381;

        public static final int pad_common_button = 2131427382;

        public static final int session_name = 2131427383;

        public static final int text_black_12 = 2131427384;

        public static final int text_black_16 = 2131427385;

        public static final int text_black_28 = 2131427386;

        public static final int text_blue_12 = 2131427387;

        public static final int text_blue_16 = 2131427388;

        public static final int text_gray_12 = 2131427389;

        public static final int text_gray_16 = 2131427390;

        public static final int text_red_12 = 2131427391;

        public static final int text_red_16 = 2131427392;

        public static final int text_red_28 = 2131427393;

        public static final int text_white_16 = 2131427394;

        public static final int text_white_28 = 2131427395;
    }

    public static final class string {
        public static final int _bribery_message = 2131166360;

        public static final int about_text = 2131166361;

        public static final int about_title = 2131166362;

        public static final int account_info_title = 2131166363;

        public static final int account_net_error = 2131166364;

        public static final int add_card_pay = 2131166365;

        public static final int add_card_suc = 2131166366;

        public static final int ai_string_console_edit_hint = 2131166367;

        public static final int ai_string_first_answer = 2131166368;

        public static final int ai_string_first_tip = 2131166369;

        public static final int ai_string_item_editable = 2131166370;

        public static final int ai_string_question_array_hint = 2131166371;

        public static final int ai_string_title = 2131166372;

        public static final int alipay = 2131166373;

        public static final int app_name = 2131166374;

        public static final int apply = 2131166375;

        public static final int btn_pay = 2131166376;

        public static final int btn_put = 2131166377;

        public static final int cancel_delete = 2131166378;

        public static final int card_des = 2131166379;

        public static final int card_id_error = 2131166380;

        public static final int card_limit = 2131166381;

        public static final int card_num_empty = 2131166382;

        public static final int card_num_error = 2131166383;

        public static final int card_recharge_limit = 2131166384;

        public static final int cardname_card_des = 2131166385;

        public static final int charge = 2131166386;

        public static final int charge_tip_dialog = 2131166387;

        public static final int chatNavigationItemTitle = 2131166388;

        public static final int check_gesture_code = 2131165184;

        public static final int check_login_pwd = 2131165185;

        public static final int cloudpush_app_name = 2131166389;

        public static final int company_copyright = 2131166390;

        public static final int company_name = 2131166391;

        public static final int company_quit_button = 2131166392;

        public static final int company_quit_hint = 2131166393;

        public static final int company_version = 2131166394;

        public static final int contactsNavigationItemTitle = 2131166395;

        public static final int del_card_des = 2131166396;

        public static final int delte_session_sure = 2131166397;

        public static final int deposit_fee_tip = 2131166398;

        public static final int deposit_money = 2131166399;

        public static final int deposit_tip = 2131166400;

        public static final int discoverNavigationItemTitle = 2131166401;

        public static final int dummy_button = 2131166402;

        public static final int dummy_content = 2131166403;

        public static final int error_network = 2131166404;

        public static final int forget_gesture_code = 2131165186;

        public static final int forget_gesture_title = 2131165187;

        public static final int forget_pwd = 2131166405;

        public static final int get_code = 2131166406;

        public static final int get_deposit_low = 2131166407;

        public static final int get_deposit_over = 2131166408;

        public static final int get_money = 2131166409;

        public static final int get_pwd_title = 2131166410;

        public static final int group_name = 2131166411;

        public static final int group_num_commit = 2131166412;

        public static final int hello_world = 2131166413;

        public static final int hwpush_ability_value = 2131166414;

        public static final int hwpush_cancel = 2131166415;

        public static final int hwpush_collect = 2131166416;

        public static final int hwpush_collect_tip = 2131166417;

        public static final int hwpush_collect_tip_known = 2131166418;

        public static final int hwpush_delete = 2131166419;

        public static final int hwpush_deltitle = 2131166420;

        public static final int hwpush_dialog_limit_message = 2131166421;

        public static final int hwpush_dialog_limit_ok = 2131166422;

        public static final int hwpush_dialog_limit_title = 2131166423;

        public static final int hwpush_forward = 2131166424;

        public static final int hwpush_goback = 2131166425;

        public static final int hwpush_loading_title = 2131166426;

        public static final int hwpush_msg_collect = 2131166427;

        public static final int hwpush_msg_favorites = 2131166428;

        public static final int hwpush_no_collection = 2131166429;

        public static final int hwpush_refresh = 2131166430;

        public static final int hwpush_request_provider_permission = 2131166431;

        public static final int hwpush_richmedia = 2131166432;

        public static final int hwpush_selectall = 2131166433;

        public static final int hwpush_unselectall = 2131166434;

        public static final int id_card_error = 2131166435;

        public static final int idcard_tip = 2131166436;

        public static final int images = 2131166437;

        public static final int input_amount_error = 2131166438;

        public static final int input_code = 2131166439;

        public static final int input_code_error = 2131166440;

        public static final int input_pwd = 2131166441;

        public static final int input_recharge_amount = 2131166442;

        public static final int input_verify_code = 2131166443;

        public static final int input_verify_code_title = 2131166444;

        public static final int kk_setting_navi_msghint = 2131166445;

        public static final int kk_setting_navi_setting = 2131166446;

        public static final int loading = 2131166447;

        public static final int look_banks = 2131166448;

        public static final int luck_rp = 2131166449;

        public static final int m00_album = 2131165188;

        public static final int m00_app_name = 2131165189;

        public static final int m00_menu_add_multiple_call = 2131165190;

        public static final int m00_menu_add_public_service = 2131165191;

        public static final int m00_menu_launch_chat = 2131165192;

        public static final int m00_menu_scan = 2131165193;

        public static final int m00_menu_send_to_pc = 2131165194;

        public static final int m00_menu_session_manage = 2131165195;

        public static final int m00_menu_share = 2131165196;

        public static final int m00_running = 2131165197;

        public static final int m00_save_to_album = 2131165198;

        public static final int m00_scan_find_nothing = 2131165199;

        public static final int m00_scan_login_ekp_logining = 2131165200;

        public static final int m00_scan_login_ekp_not_network = 2131165201;

        public static final int m00_scan_login_ekp_qr_expired = 2131165202;

        public static final int m00_scan_login_ekp_title = 2131165203;

        public static final int m00_scanning = 2131165204;

        public static final int m00_send_to_wechat_msg = 2131165205;

        public static final int m00_titlebar_back = 2131165206;

        public static final int m00_titlebar_close = 2131165207;

        public static final int m00_titlebar_more = 2131165208;

        public static final int m00_titlebar_save = 2131165209;

        public static final int m01_CheckUpdate = 2131165210;

        public static final int m01_DownloadFinishTips = 2131165211;

        public static final int m01_LastUpdate = 2131165212;

        public static final int m01_NewVersionPrompt = 2131165213;

        public static final int m01_NewVersionPrompt_2 = 2131165214;

        public static final int m01_NewVersion_Force_Tip = 2131165215;

        public static final int m01_Setup = 2131165216;

        public static final int m01_download_now = 2131165217;

        public static final int m01_error_hint_qrcode_scan = 2131165218;

        public static final int m01_error_network = 2131165219;

        public static final int m01_l_authorization_account_hint = 2131165220;

        public static final int m01_l_authorization_check_code_hint = 2131165221;

        public static final int m01_l_authorization_get_check_code = 2131165222;

        public static final int m01_l_authorization_register_device = 2131165223;

        public static final int m01_l_device_authorization_title = 2131165224;

        public static final int m01_l_experience_now = 2131165225;

        public static final int m01_l_fragment_loading = 2131165226;

        public static final int m01_l_get_sms_check_num = 2131165227;

        public static final int m01_l_graphical_num_error = 2131165228;

        public static final int m01_l_last_time_login = 2131165229;

        public static final int m01_l_login_cancel = 2131165230;

        public static final int m01_l_login_login = 2131165231;

        public static final int m01_l_loginname_hint = 2131165232;

        public static final int m01_l_loginpwd_hint = 2131165233;

        public static final int m01_l_map_baidu = 2131165234;

        public static final int m01_l_map_gaode = 2131165235;

        public static final int m01_l_map_get_failed = 2131165236;

        public static final int m01_l_map_no_other = 2131165237;

        public static final int m01_l_map_tencent = 2131165238;

        public static final int m01_l_phone_graphical_num_error = 2131165239;

        public static final int m01_l_phone_num_error = 2131165240;

        public static final int m01_l_scan_code_login = 2131165241;

        public static final int m01_l_scan_face_login = 2131166450;

        public static final int m01_l_setting_index_authing = 2131165242;

        public static final int m01_l_setting_index_back = 2131165243;

        public static final int m01_l_setting_index_server_auth_failed = 2131165244;

        public static final int m01_l_setting_index_server_authing = 2131165245;

        public static final int m01_l_setting_index_server_hint = 2131165246;

        public static final int m01_l_setting_index_server_imei_error = 2131165247;

        public static final int m01_l_setting_index_server_imei_permiss = 2131165248;

        public static final int m01_l_setting_index_server_modify_hint = 2131165249;

        public static final int m01_l_setting_index_server_port = 2131165250;

        public static final int m01_l_setting_index_server_port_hint = 2131165251;

        public static final int m01_l_setting_index_server_sure = 2131165252;

        public static final int m01_l_setting_index_server_url = 2131165253;

        public static final int m01_l_setting_textview_more = 2131165254;

        public static final int m01_l_setting_title = 2131165255;

        public static final int m01_l_sms_check_bind = 2131165256;

        public static final int m01_l_sms_check_binding = 2131165257;

        public static final int m01_l_sms_check_binding_success = 2131165258;

        public static final int m01_l_sms_check_dynamic_info = 2131165259;

        public static final int m01_l_sms_check_dynamic_no_info = 2131165260;

        public static final int m01_l_sms_check_dynamic_one = 2131165261;

        public static final int m01_l_sms_check_dynamic_three = 2131165262;

        public static final int m01_l_sms_check_dynamic_two = 2131165263;

        public static final int m01_l_sms_check_info = 2131165264;

        public static final int m01_l_sms_check_info_to = 2131165265;

        public static final int m01_l_sms_check_num_code_hint = 2131165266;

        public static final int m01_l_sms_check_num_hint = 2131165267;

        public static final int m01_l_sms_check_pho_num_hint = 2131165268;

        public static final int m01_l_sms_check_title = 2131165269;

        public static final int m01_l_sms_verifcode_again_hint = 2131165270;

        public static final int m01_l_sms_verifcode_enter_hint = 2131165271;

        public static final int m01_l_sms_verifcode_num_hint = 2131165272;

        public static final int m01_l_userdomain_input_userdomain = 2131165273;

        public static final int m01_l_userdomain_sure = 2131165274;

        public static final int m01_l_userdomain_title = 2131165275;

        public static final int m01_login_login_fail = 2131165276;

        public static final int m01_login_login_prompt = 2131165277;

        public static final int m01_login_login_prompt_account_abnormal = 2131165278;

        public static final int m01_login_login_prompt_device_data_cleared = 2131165279;

        public static final int m01_login_login_prompt_device_reseted = 2131165280;

        public static final int m01_login_login_prompt_init_client = 2131165281;

        public static final int m01_login_login_prompt_internal_error = 2131165282;

        public static final int m01_login_login_prompt_kicked_offine = 2131165283;

        public static final int m01_login_login_prompt_lawlessness = 2131165284;

        public static final int m01_login_login_prompt_license_expired = 2131165285;

        public static final int m01_login_login_prompt_name_pwd_null = 2131165286;

        public static final int m01_login_login_prompt_not_auth = 2131165287;

        public static final int m01_login_login_prompt_offline_login = 2131165288;

        public static final int m01_login_login_prompt_online_login = 2131165289;

        public static final int m01_login_login_prompt_pwd_time_out = 2131165290;

        public static final int m01_login_login_prompt_sys_remind = 2131165291;

        public static final int m01_login_notice_no_bind = 2131165292;

        public static final int m01_login_result_101 = 2131165293;

        public static final int m01_login_result_102 = 2131165294;

        public static final int m01_login_result_226 = 2131165295;

        public static final int m01_login_result_301 = 2131165296;

        public static final int m01_login_result_305 = 2131165297;

        public static final int m01_login_result_310 = 2131165298;

        public static final int m01_login_result_3100 = 2131165299;

        public static final int m01_login_result_325 = 2131165300;

        public static final int m01_login_result_326 = 2131166451;

        public static final int m01_login_result_331 = 2131165301;

        public static final int m01_login_result_340 = 2131165302;

        public static final int m01_login_result_core_inner_error = 2131165303;

        public static final int m01_login_result_n1 = 2131165304;

        public static final int m01_login_result_n100 = 2131165305;

        public static final int m01_login_result_n101 = 2131165306;

        public static final int m01_login_result_n102 = 2131165307;

        public static final int m01_login_result_n103 = 2131165308;

        public static final int m01_login_result_n3 = 2131165309;

        public static final int m01_login_result_n999 = 2131165310;

        public static final int m01_login_safe_hint = 2131165311;

        public static final int m01_login_system_prompt = 2131165312;

        public static final int m01_net_state_no_connection = 2131165313;

        public static final int m01_oauth_login__refresh = 2131165314;

        public static final int m01_oauth_login_fail_login_again = 2131165315;
        public static final int str_chat_clear_search_log = 2131166325;
        public static final int str_chat_end_phone_meeting = 2131166536;
        public static final int str_chat_end_phone_meeting_middle_text = 2131166537;
        public static final int str_chat_end_phone_meeting_title = 2131166538;
        public static final int str_chat_no_search_log = 2131166326;
        public static final int str_chat_phone_meeting_addpeople = 2131166539;
        public static final int str_chat_phone_meeting_waitting_text = 2131166540;
        /** The search_log. */
        public static final int str_chat_search_log = 2131166327;
        public static final int str_chat_start_phone_meeting = 2131166541;
        /** The clear_data. */
        public static final int str_clear_data = 2131166542;
        public static final int str_device_copyright_fail = 2131166543;
        public static final int str_download_later = 2131166544;
        public static final int str_email_already_clear_log = 2131166545;
        public static final int str_email_already_started = 2131166546;
        public static final int str_email_assistant = 2131166547;
        public static final int str_email_attachment_already_downloaded = 2131166548;
        public static final int str_email_attachment_download = 2131166549;
        public static final int str_email_attachment_download_complete = 2131166550;
        public static final int str_email_attachment_download_pause = 2131166551;
        public static final int str_email_attachment_no_app_to_open_file = 2131166552;
        public static final int str_email_attachment_open_file = 2131166553;
        public static final int str_email_attachment_operate_fail = 2131166554;
        public static final int str_email_attachment_saved_to = 2131166555;
        public static final int str_email_attachment_unknow_file_type = 2131166556;
        public static final int str_email_boot_service = 2131166557;
        public static final int str_email_comment = 2131166558;
        public static final int str_email_confirm_clear_log = 2131166559;
        public static final int str_email_day_num = 2131166560;
        public static final int str_email_no_bind_email_account = 2131166561;
        public static final int str_email_not_started = 2131166562;
        public static final int str_email_shutdown_service = 2131166563;
        public static final int str_email_start_service = 2131166564;
        public static final int str_email_starting_service = 2131166565;
        public static final int str_email_stop_service = 2131166566;
        public static final int str_email_stop_service_and_clear_log = 2131166567;
        public static final int str_email_stopping_service = 2131166568;
        public static final int str_get_public_service_fail = 2131166569;
        public static final int str_group_chat = 2131166570;
        public static final int str_id_not_int = 2131166571;
        /** The about. */
        public static final int str_label_about = 2131166572;
        /** The label app arrange. */
        public static final int str_label_app_arrange = 2131166573;
        /** The label app system. */
        public static final int str_label_app_system = 2131166574;
        public static final int str_label_help_feedback = 2131166575;
        public static final int str_label_logout = 2131166576;
        public static final int str_label_new_msg_notify = 2131166577;
        public static final int str_label_open_notification = 2131166578;
        public static final int str_label_password_lock = 2131166579;
        /** The setting tool. */
        public static final int str_label_setting_tool = 2131166580;
        public static final int str_login_send_finish = 2131166581;
        public static final int str_logout_err = 2131166582;
        public static final int str_modify_only = 2131166583;
        public static final int str_msg_lock_prompt = 2131166584;
        public static final int str_msg_lock_prompt_content = 2131166585;
        public static final int str_no_search_public_service = 2131166586;
        public static final int str_now_to_download = 2131166587;
        public static final int str_null = 2131166328;
        public static final int str_num_group_chat = 2131166588;
        public static final int str_root_tips_content = 2131166329;
        public static final int str_root_tips_continue_button = 2131166330;
        public static final int str_root_tips_title = 2131166331;
        public static final int str_save_app_fail = 2131166589;
        public static final int str_scan_invalid = 2131166590;
        public static final int str_search_apps = 2131166332;
        public static final int str_search_cancel = 2131166333;
        public static final int str_search_chat_history = 2131166334;
        public static final int str_search_contacts = 2131166335;
        public static final int str_search_correlation_msg = 2131166336;
        public static final int str_search_disscussion_group = 2131166337;
        public static final int str_search_favorite = 2131166338;
        public static final int str_search_files = 2131166339;
        public static final int str_search_group = 2131166340;
        public static final int str_search_hint = 2131166341;
        public static final int str_search_loading = 2131166342;
        public static final int str_search_local_chat_history = 2131166591;
        public static final int str_search_more = 2131166343;
        public static final int str_search_more2 = 2131166592;
        public static final int str_search_new_msg = 2131166593;
        public static final int str_search_no_new_msg = 2131166344;
        public static final int str_search_no_result = 2131166345;
        public static final int str_search_no_result_local = 2131166346;
        public static final int str_search_no_result_local_more = 2131166347;
        public static final int str_search_no_result_net_refresh = 2131166348;
        public static final int str_search_official_accounts = 2131166349;
        public static final int str_search_public_service = 2131166594;
        /** The search tip 1. */
        public static final int str_search_tip_1 = 2131166350;
        public static final int str_searching = 2131166351;
        public static final int str_some_one_at_me = 2131166595;
        public static final int str_system_data_wiped = 2131166596;
        public static final int str_system_device_inited = 2131166597;
        public static final int str_system_device_lock = 2131166598;
        public static final int str_system_device_stop = 2131166599;
        public static final int str_system_running = 2131166600;
        public static final int str_utils_freshing = 2131166601;
        public static final int str_utils_load_more = 2131166602;
        public static final int str_utils_loading = 2131166603;
        public static final int str_utils_prompt = 2131166604;
        public static final int str_utils_pull_fresh = 2131166605;
        public static final int str_utils_up_fresh = 2131166606;
        public static final int str_utils_up_load_more = 2131166607;
        /** The was load content fail. */
        public static final int str_was_load_content_fail = 2131166608;
        public static final int str_was_share_url_null = 2131166609;
        public static final int str_work_confirm = 2131166610;
        public static final int str_work_prompt = 2131166611;
        public static final int str_xx_app = 2131166612;
        public static final int str_you_no_join_any_group_chat = 2131166613;
        public static final int sure_delete = 2131166614;
        public static final int title_activity_personal_msg_detail = 2131166615;
        public static final int to_buttom = 2131166616;
        public static final int trade_detail_title = 2131166617;
        public static final int trade_suc = 2131166618;
        public static final int unbind_suc = 2131166619;
        public static final int update_pwd = 2131166620;
        public static final int update_user = 2131166621;
        public static final int update_user_info = 2131166622;
        public static final int update_userinfo_suc = 2131166623;
        /** The use other account login. */
        public static final int use_other_account_login = 2131166352;
        public static final int verify_code_suss = 2131166624;
        /** The vpn error tips. */
        public static final int vpn_error_tips = 2131166353;
        /** The vpn error tips host port illegal. */
        public static final int vpn_error_tips_host_port_illegal = 2131166354;
        public static final int vpn_error_tips_params_not_be_null = 2131166355;
        /** The vpn loading tips check state. */
        public static final int vpn_loading_tips_check_state = 2131166356;
        public static final int vpn_loading_tips_connecting = 2131166357;
        /** The vpn login hint. */
        public static final int vpn_login_hint = 2131166358;
        /** The vpn setting title. */
        public static final int vpn_setting_title = 2131166359;
        public static final int workSpaceNavigationItemTitle = 2131166625;
        public static final int xlistview_footer_hint_normal = 2131166626;
        public static final int xlistview_footer_hint_ready = 2131166627;
        public static final int xlistview_header_hint_loading = 2131166628;
        public static final int xlistview_header_hint_normal = 2131166629;
        public static final int xlistview_header_hint_ready = 2131166630;
        public static final int xlistview_header_last_time = 2131166631;
    }

    public static final class layout {
        public static final int __kk_chat_session_item_file_send = 2130903040;
        public static final int activity_add_public_serv = 2130903041;
        public static final int activity_all_groups = 2130903042;
        public static final int activity_big_image_layout = 2130903043;
        public static final int activity_chat_discussiongroup_info = 2130903044;
        public static final int activity_chat_discussiongroup_info_new = 2130903045;
        public static final int activity_chat_group_info = 2130903046;
        public static final int activity_chat_group_info_new = 2130903047;
        public static final int activity_chat_group_manage = 2130903048;
        public static final int activity_chat_local_serch = 2130903049;
        public static final int activity_chatmsg_file = 2130903050;
        public static final int activity_chatmsg_textview_zoom_in = 2130903051;
        public static final int activity_collection_face_manager = 2130903052;
        public static final int activity_contact_person_detail = 2130903053;
        public static final int activity_ekp_record = 2130903054;
        public static final int activity_ekp_voiceplayer = 2130903055;
        public static final int activity_email_address = 2130903056;
        public static final int activity_email_attachment = 2130903057;
        public static final int activity_email_config = 2130903058;
        public static final int activity_email_config2 = 2130903059;
        public static final int activity_email_content_detail = 2130903060;
        public static final int activity_email_detail = 2130903061;
        public static final int activity_email_detail_attachment_item = 2130903062;
        public static final int activity_email_list = 2130903063;
        public static final int activity_email_list_item = 2130903064;
        public static final int activity_email_write = 2130903065;
        public static final int activity_email_write_attachment_item = 2130903066;
        public static final int activity_feature_plugin_list = 2130903067;
        public static final int activity_feature_plugin_list_item = 2130903068;
        public static final int activity_file_browser = 2130903069;
        public static final int activity_file_browser_list_item = 2130903070;
        public static final int activity_finger_check = 2130903071;
        public static final int activity_gesture_check = 2130903072;
        public static final int activity_gesture_setting = 2130903073;
        public static final int activity_local_files = 2130903074;
        public static final int activity_local_serch = 2130903075;
        public static final int activity_lock_hint = 2130903076;
        public static final int activity_login = 2130903077;
        public static final int activity_main = 2130903078;
        public static final int activity_multi_serch = 2130903079;
        public static final int activity_new_msg_notify = 2130903080;
        public static final int activity_person_signature_detail = 2130903081;
        public static final int activity_preview_big_image_layout = 2130903082;
        public static final int activity_scan_face = 2130903083;
        public static final int activity_scan_login = 2130903084;
        public static final int activity_search_app_layout = 2130903085;
        public static final int activity_search_collect_layout = 2130903086;
        public static final int activity_search_contacts_layout = 2130903087;
        public static final int activity_search_file_layout = 2130903088;
        public static final int activity_search_group_layout = 2130903089;
        public static final int activity_search_message_layout = 2130903090;
        public static final int activity_search_public_number_layout = 2130903091;
        public static final int activity_select_phone_contact = 2130903092;
        public static final int activity_setting_text_size = 2130903093;
        public static final int activity_show_image_view = 2130903094;
        public static final int activity_signture = 2130903095;
        public static final int activity_splash = 2130903096;
        public static final int activity_vpnsetting = 2130903097;
        public static final int ad_view = 2130903098;
        public static final int add_friend_group_layout = 2130903099;
        public static final int add_serv_item = 2130903100;
        public static final int ai_activity_lanbot = 2130903101;
        public static final int ai_activity_lanbot_setting = 2130903102;
        public static final int ai_item_form = 2130903103;
        public static final int ai_item_lanbot = 2130903104;
        public static final int ai_item_user = 2130903105;
        public static final int album_detail_layout = 2130903106;
        public static final int album_item = 2130903107;
        public static final int album_layout = 2130903108;
        public static final int alerdialog_bg = 2130903109;
        public static final int all_groups_item = 2130903110;
        public static final int app_search_result_item = 2130903111;
        public static final int at_groupmemberdetail_listitem = 2130903112;
        public static final int base_search_activity_layout = 2130903113;
        public static final int bottom_popuwindow_layout = 2130903114;
        public static final int broadcast_report = 2130903115;
        public static final int broadcast_report_all_report = 2130903116;
        public static final int broadcast_report_fragment = 2130903117;
        public static final int broadcast_report_receiver = 2130903118;
        public static final int bucketitem = 2130903119;
        public static final int center_windowtips_layout = 2130903120;
        public static final int chat_discusssgroup_info_grid_item = 2130903121;
        public static final int chat_photomeeting_grid_item = 2130903122;
        public static final int chat_search_activity = 2130903123;
        public static final int chat_search_log_fragment = 2130903124;
        public static final int chat_search_log_item_layout = 2130903125;
        public static final int chat_search_result_fragment = 2130903126;
        public static final int chat_search_result_item = 2130903127;
        public static final int check_pwd_populayout = 2130903128;
        public static final int check_version = 2130903129;
        public static final int choose_file_group = 2130903130;
        public static final int choose_file_item = 2130903131;
        public static final int choose_file_layout = 2130903132;
        public static final int chooseatmember_activity = 2130903133;
        public static final int chooseforward_mainview = 2130903134;
        public static final int co_barcode = 2130903135;
        public static final int co_camera = 2130903136;
        public static final int co_upgrade_dialog = 2130903137;
        public static final int co_upgrade_dialog_force = 2130903138;
        public static final int co_video_camera = 2130903139;
        public static final int co_video_camera_hold_alert = 2130903140;
        public static final int co_was = 2130903141;
        public static final int collect_search_result_item = 2130903142;
        public static final int common_hit_activity = 2130903143;
        public static final int common_hit_dialog = 2130903144;
        public static final int contact_fragment = 2130903145;
        public static final int contact_item_layout = 2130903146;
        public static final int contact_item_layout_groupperson = 2130903147;
        public static final int contact_item_layout_name = 2130903148;
        public static final int contact_item_layout_name_phone = 2130903149;
        public static final int contact_name_search_item = 2130903150;
        public static final int contact_search_result_item = 2130903151;
        public static final int contacts_search_result_item = 2130903152;
        public static final int custem_toast = 2130903153;
        public static final int custom_dialog_finger = 2130903154;
        public static final int custom_toast_bind = 2130903155;
        public static final int custom_toast_center_bind = 2130903156;
        public static final int custom_toast_imageview = 2130903157;
        public static final int device_root_dialog = 2130903158;
        public static final int deviceauthorization_setting_layout = 2130903159;
        public static final int dialog_user_no_action = 2130903160;
        public static final int discovery_fragment = 2130903161;
        public static final int drag_list_item = 2130903162;
        public static final int email_setting_item = 2130903163;
        public static final int email_signature_layout = 2130903164;
        public static final int emoticon_ic_spitview_horizontal = 2130903165;
        public static final int emoticon_ic_spitview_vertical = 2130903166;
        public static final int emoticon_item_emoticon = 2130903167;
        public static final int emoticon_item_emoticon_big = 2130903168;
        public static final int emoticon_item_emoticonpage = 2130903169;
        public static final int emoticon_item_toolbtn = 2130903170;
        public static final int emoticon_view_emoticonstoolbar = 2130903171;
        public static final int emoticon_view_func_emoticon = 2130903172;
        public static final int favorit_person_layout = 2130903173;
        public static final int feed_back_layout = 2130903174;
        public static final int fequent_app_list_item = 2130903175;
        public static final int fequent_app_list_item2 = 2130903176;
        public static final int fequent_new_app_list_item = 2130903177;
        public static final int fequent_new_app_list_item2 = 2130903178;
        public static final int file_online_preview_activity = 2130903179;
        public static final int file_search_result_item = 2130903180;
        public static final int file_search_result_local_item = 2130903181;
        public static final int footer_layout = 2130903182;
        public static final int forget_pwd_populayout = 2130903183;
        public static final int forward_member_listitem = 2130903184;
        public static final int fragment_edit_image_crop = 2130903185;
        public static final int fragment_edit_image_fliter = 2130903186;
        public static final int fragment_edit_image_rotate = 2130903187;
        public static final int fragment_edit_sign = 2130903188;
        public static final int fragment_todo = 2130903189;
        public static final int gallery = 2130903190;
        public static final int gestureentryview_layout = 2130903191;
        public static final int grid_menu_item = 2130903192;
        public static final int grid_tools = 2130903193;
        public static final int group_search_result_item = 2130903194;
        public static final int h5page_fragment = 2130903195;
        public static final int hybirdpage_fragment = 2130903196;
        public static final int im_group_admin_list_activity = 2130903197;
        public static final int im_group_admin_list_activity_listfake = 2130903198;
        public static final int im_group_admin_list_activity_listitem = 2130903199;
        public static final int im_groupbulletindetail_activity = 2130903200;
        public static final int im_groupmemberdetail_activity = 2130903201;
        public static final int im_groupmemberdetail_listitem = 2130903202;
        public static final int im_sessioninfo_fragment = 2130903203;
        public static final int im_sessioninfo_listitem = 2130903204;
        public static final int im_sessioninfo_netstate_listitem = 2130903205;
        public static final int im_sessioninfo_pcstate_listitem = 2130903206;
        public static final int im_sessioninfo_search_listitem = 2130903207;
        public static final int im_showmsgcontent_activity = 2130903208;
        public static final int imageitem = 2130903209;
        public static final int index_setting_layout = 2130903210;
        public static final int intruduce = 2130903211;
        public static final int item_app_msg = 2130903212;
        public static final int item_card_receive = 2130903213;
        public static final int item_card_send = 2130903214;
        public static final int item_category_gridview = 2130903215;
        public static final int item_collect_card = 2130903216;
        public static final int item_collect_file = 2130903217;
        public static final int item_collect_img = 2130903218;
        public static final int item_collect_location = 2130903219;
        public static final int item_collect_multi_pt = 2130903220;
        public static final int item_collect_sound = 2130903221;
        public static final int item_collect_title_layout = 2130903222;
        public static final int item_contact_person_adr = 2130903223;
        public static final int item_contact_person_detail = 2130903224;
        public static final int item_contact_person_phone_num = 2130903225;
        public static final int item_emoticon_receive = 2130903226;
        public static final int item_emoticon_send = 2130903227;
        public static final int item_empty_view = 2130903228;
        public static final int item_event = 2130903229;
        public static final int item_file_receive = 2130903230;
        public static final int item_file_send = 2130903231;
        public static final int item_gif_img = 2130903232;
        public static final int item_location_receive = 2130903233;
        public static final int item_location_send = 2130903234;
        public static final int item_mine_person_phone_num = 2130903235;
        public static final int item_multi_pt_receive = 2130903236;
        public static final int item_multi_pt_send = 2130903237;
        public static final int item_multi_search_local_unit = 2130903238;
        public static final int item_multi_search_unit = 2130903239;
        public static final int item_pic_receive = 2130903240;
        public static final int item_pic_send = 2130903241;
        public static final int item_public_serv_multi_content = 2130903242;
        public static final int item_public_serv_single_content = 2130903243;
        public static final int item_redpacket_receive = 2130903244;
        public static final int item_redpacket_send = 2130903245;
        public static final int item_search_category = 2130903246;
        public static final int item_sound_receive = 2130903247;
        public static final int item_sound_send = 2130903248;
        public static final int item_text_come = 2130903249;
        public static final int item_text_receive = 2130903250;
        public static final int item_text_send = 2130903251;
        public static final int jrmf_activity_add_card = 2130903252;
        public static final int jrmf_activity_add_card_first = 2130903253;
        public static final int jrmf_activity_add_card_second = 2130903254;
        public static final int jrmf_activity_bank_card_list = 2130903255;
        public static final int jrmf_activity_bribery_h5 = 2130903256;
        public static final int jrmf_activity_certification = 2130903257;
        public static final int jrmf_activity_pay_type_new = 2130903258;
        public static final int jrmf_activity_rest_pswd = 2130903259;
        public static final int jrmf_activity_send_group_peak = 2130903260;
        public static final int jrmf_activity_send_single_peak = 2130903261;
        public static final int jrmf_activity_setting_pswd = 2130903262;
        public static final int jrmf_adapter_banklist_item = 2130903263;
        public static final int jrmf_b_dialog_progress = 2130903264;
        public static final int jrmf_b_dialog_pwd_error = 2130903265;
        public static final int jrmf_b_divider = 2130903266;
        public static final int jrmf_b_floating_label_text_view = 2130903267;
        public static final int jrmf_b_gridpasswordview = 2130903268;
        public static final int jrmf_b_textview = 2130903269;
        public static final int jrmf_b_title_bar = 2130903270;
        public static final int jrmf_base_dialog = 2130903271;
        public static final int jrmf_bribery_item = 2130903272;
        public static final int jrmf_browsers = 2130903273;
        public static final int jrmf_de_ui_toast = 2130903274;
        public static final int jrmf_dialog_common_progress = 2130903275;
        public static final int jrmf_dialog_pay_type = 2130903276;
        public static final int jrmf_dialog_paytype = 2130903277;
        public static final int jrmf_dialog_paytype_old_card_item = 2130903278;
        public static final int jrmf_divider = 2130903279;
        public static final int jrmf_floating_label_text_view = 2130903280;
        public static final int jrmf_gridpasswordview = 2130903281;
        public static final int jrmf_layout_actionbar = 2130903282;
        public static final int jrmf_limit_dialog = 2130903283;
        public static final int jrmf_myedittext = 2130903284;
        public static final int jrmf_open_packet = 2130903285;
        public static final int jrmf_pswd_error_dialog = 2130903286;
        public static final int jrmf_rp_activity_add_card = 2130903287;
        public static final int jrmf_rp_activity_add_card_first = 2130903288;
        public static final int jrmf_rp_activity_add_card_second = 2130903289;
        public static final int jrmf_rp_activity_bank_card_list = 2130903290;
        public static final int jrmf_rp_activity_certification = 2130903291;
        public static final int jrmf_rp_activity_en_browser = 2130903292;
        public static final int jrmf_rp_activity_my_rp = 2130903293;
        public static final int jrmf_rp_activity_open_rp = 2130903294;
        public static final int jrmf_rp_activity_pay_type = 2130903295;
        public static final int jrmf_rp_activity_reset_pwd_by_info = 2130903296;
        public static final int jrmf_rp_activity_rest_pswd = 2130903297;
        public static final int jrmf_rp_activity_rp_detail = 2130903298;
        public static final int jrmf_rp_activity_send_group_peak = 2130903299;
        public static final int jrmf_rp_activity_send_single_peak = 2130903300;
        public static final int jrmf_rp_activity_setting_pswd = 2130903301;
        public static final int jrmf_rp_activity_trade_detail = 2130903302;
        public static final int jrmf_rp_activity_trade_history = 2130903303;
        public static final int jrmf_rp_adapter_banklist_item = 2130903304;
        public static final int jrmf_rp_base_dialog = 2130903305;
        public static final int jrmf_rp_dialog_open_rp = 2130903306;
        public static final int jrmf_rp_dialog_pay_type = 2130903307;
        public static final int jrmf_rp_dialog_paytype = 2130903308;
        public static final int jrmf_rp_dialog_paytype_old_card_item = 2130903309;
        public static final int jrmf_rp_fragment_red_packet_history = 2130903310;
    }

    public static final class plurals {
        public static final int hwpush_delete_tip = 2131361792;
    }

    public static final class raw {
		public static final int beep = 2131034112;
		public static final int co_beep = 2131034113;
		public static final int velnetor = 2131034114;
    }

    public static final class id {
        public static final int all_groups_listview = 2131296614;

        /**
         * 没有讨论组 图标
         */
        public static final int all_groups_no_group_img = 2131296619;
        /**
         * 没有讨论组 提示语
         */
        public static final int all_groups_no_group_msg = 2131296618;
        public static final int all_select_text = 2131297070;
        public static final int allow_notify_name = 2131296893;
        public static final int allow_notify_space = 2131296891;
        public static final int allow_notify_switch = 2131296894;
        public static final int alpha = 2131296574;
        public static final int alphaNumeric = 2131296575;
        public static final int already_do = 2131298309;
        public static final int already_do_click = 2131298307;
        public static final int already_tv = 2131298308;
        public static final int anchor = 2131297721;
        public static final int anxin_divider = 2131297317;
        public static final int anxin_kk_state = 2131297318;
        public static final int anxin_setting_left = 2131297319;
        public static final int anxin_setting_right = 2131297320;
        public static final int anxin_title_bar = 2131297316;
        public static final int app_desc = 2131298116;
        public static final int app_icon = 2131297058;
        public static final int app_img_frm = 2131297261;
        public static final int app_item_container = 2131297997;
        /**
         * app列表
         */
        public static final int app_list = 2131297219;
        public static final int app_msg_back = 2131298103;
        public static final int app_msg_layout = 2131298070;
        public static final int app_msg_listview = 2131298065;
        public static final int app_msg_title = 2131298104;
        public static final int app_name = 2131297059;
        public static final int app_new_icon = 2131297262;
        public static final int app_num_more = 2131297264;
        public static final int app_sort_more = 2131297957;
        /**
         * app分类
         */
        public static final int app_sort_name = 2131297956;
        /**
         * app列表
         */
        public static final int applist = 2131298112;
        public static final int array = 2131296635;
        public static final int ask_for_more = 2131296267;
        public static final int ask_for_more_header = 2131296268;
        public static final int audio_antt_view = 2131296781;
        public static final int authorization_account = 2131297210;
        public static final int authorization_check_code = 2131297211;
        public static final int auto_focus = 2131296269;
        public static final int auto_login = 2131296986;
        public static final int auto_login_textview = 2131296270;
        public static final int back = 2131296908;
        public static final int backButton = 2131297178;
        public static final int back_line = 2131297748;
        public static final int back_to_main = 2131297275;
        public static final int back_up = 2131297749;
        public static final int backgroud = 2131297831;
        /**
         * 登录背景
         */
        public static final int background_login = 2131296271;
        public static final int background_logo = 2131296272;
        /**
         * 主页背景
         */
        public static final int background_main = 2131296273;
        public static final int band = 2131297797;
        /**
         * 手环名字
         */
        public static final int bandname = 2131297801;
        /**
         * 银行信息
         */
        public static final int bank_layout = 2131297518;
        public static final int bar = 2131298136;
        public static final int bar_notify_name = 2131296904;
        public static final int bar_notify_space = 2131296902;
        public static final int bar_notify_switch = 2131296905;
        public static final int big_pic = 2131297754;
        public static final int bind = 2131297771;
        public static final int bindtime = 2131297806;
        public static final int blankLayout = 2131297076;
        public static final int blank_rl = 2131297409;
        public static final int blank_tv = 2131297410;
        public static final int bmapView = 2131297710;
        /**
         * Popu的整个布局
         */
        public static final int bootompopu_layout = 2131297075;
        public static final int bottom = 2131296587;
        public static final int bottomCenterLine = 2131297052;
        public static final int bottomLine = 2131297867;
        public static final int bottom_filemanager = 2131297845;
        public static final int bottom_gallery = 2131297813;
        public static final int bottom_layout = 2131296910;
        public static final int bottom_line = 2131296721;
        public static final int bri_bg = 2131297503;
        public static final int broadcast_tip = 2131297365;
        public static final int bt = 2131297358;
        public static final int btSearch = 2131296274;
        public static final int bt_group_four = 2131296275;
        public static final int bt_group_one = 2131296276;
        public static final int bt_group_three = 2131296277;
        public static final int bt_group_two = 2131296278;
        /**
         * 底部线
         */
        public static final int bt_line = 2131296933;
        public static final int btnBack = 2131296279;
        public static final int btnBack2 = 2131296280;
        public static final int btnBack2_search = 2131296281;
        public static final int btnExit = 2131296282;
        public static final int btn_action = 2131296716;
        public static final int btn_action_2 = 2131298018;
        public static final int btn_cancel = 2131298325;
        public static final int btn_cancle = 2131297051;
        public static final int btn_clear = 2131297888;
        public static final int btn_confirm = 2131297575;
        public static final int btn_disbind_device = 2131297922;
        public static final int btn_exit = 2131296864;
        public static final int btn_map_type = 2131297871;
        public static final int btn_next = 2131297434;
        public static final int btn_next_step1 = 2131297428;
        public static final int btn_next_step2 = 2131297439;
        public static final int btn_no = 2131297315;
        public static final int btn_pay = 2131297453;
        public static final int btn_pen_color = 2131297830;
        public static final int btn_pen_size = 2131297827;
        public static final int btn_plugin_turnon = 2131296799;
        public static final int btn_send = 2131296824;
        public static final int btn_showhide = 2131296804;
        public static final int btn_sign = 2131297809;
        public static final int btn_stickers = 2131297808;
        public static final int btn_submit = 2131297636;
        public static final int btn_sure = 2131297053;
        public static final int btn_title = 2131297080;
        public static final int btn_top_layout = 2131296734;
        /**
         * 写字
         */
        public static final int btn_write = 2131296785;
        public static final int buttonLine = 2131297112;
        public static final int button_cancel = 2131296929;
        public static final int button_top_line = 2131297050;
        public static final int buttons01 = 2131296283;
        public static final int buttons01_search = 2131296284;
        public static final int buttons02 = 2131296285;
        public static final int buttons02_search = 2131296286;
        public static final int buttons03 = 2131296287;
        public static final int buttons03_search = 2131296288;
        public static final int buttons04 = 2131296289;
        public static final int buttons04_search = 2131296290;
        public static final int c1 = 2131298338;
        public static final int c2 = 2131298339;
        public static final int c3 = 2131298340;
        public static final int call_cell_email_line = 2131296748;
        public static final int call_cell_phone = 2131297392;
        public static final int call_cell_short_phone = 2131296742;
        public static final int call_phone = 2131296771;
        public static final int callphoneStr = 2131296773;
        public static final int camera = 2131298202;
        /**
         * 相机背景
         */
        public static final int cameraBG = 2131297164;
        public static final int camera_icon_line = 2131298137;
        public static final int camera_pho_icon = 2131298138;
        /**
         * 相机预览
         */
        public static final int camera_preview = 2131297149;
        public static final int cancel = 2131296920;
        public static final int cancel_delte_button = 2131297079;
        public static final int cancle = 2131297500;
        public static final int canclesetting = 2131296291;
        public static final int cap_char_row_four_2 = 2131296292;
        public static final int cap_char_row_one_1 = 2131296293;
        public static final int cap_char_row_one_2 = 2131296294;
        public static final int cap_char_row_one_3 = 2131296295;
        public static final int cap_char_row_one_4 = 2131296296;
        public static final int cap_char_row_one_5 = 2131296297;
        public static final int cap_char_row_one_6 = 2131296298;
        public static final int cap_char_row_one_7 = 2131296299;
        public static final int cap_char_row_one_8 = 2131296300;
        public static final int cap_char_row_one_9 = 2131296301;
        public static final int cap_char_row_one_A = 2131296302;
        public static final int cap_char_row_three_1 = 2131296303;
        public static final int cap_char_row_three_2 = 2131296304;
        public static final int cap_char_row_three_3 = 2131296305;
        public static final int cap_char_row_three_4 = 2131296306;
        public static final int cap_char_row_three_5 = 2131296307;
        public static final int cap_char_row_three_6 = 2131296308;
        public static final int cap_char_row_three_7 = 2131296309;
        public static final int cap_char_row_three_delete = 2131296310;
        public static final int cap_char_row_two_1 = 2131296311;
        public static final int cap_char_row_two_2 = 2131296312;
        public static final int cap_char_row_two_3 = 2131296313;
        public static final int cap_char_row_two_4 = 2131296314;
        public static final int cap_char_row_two_5 = 2131296315;
        public static final int cap_char_row_two_6 = 2131296316;
        public static final int cap_char_row_two_7 = 2131296317;
        public static final int cap_char_row_two_8 = 2131296318;
        public static final int cap_char_row_two_9 = 2131296319;
        public static final int cap_char_to_digit = 2131296320;
        public static final int cap_char_to_low = 2131296321;
        public static final int cap_char_to_symbol = 2131296322;
        public static final int card_layout = 2131297369;
        /**
         * 卡片logo
         */
        public static final int card_logo = 2131297370;
        public static final int card_summary = 2131297372;
        public static final int card_title = 2131297371;
        public static final int catalog = 2131297195;
        public static final int catalog_line = 2131297189;
        public static final int catalog_line2 = 2131297273;
        /**
         * 目录名字
         */
        public static final int catalog_name = 2131297190;
        public static final int catalog_name2 = 2131297274;
        public static final int category_arrow_right = 2131296323;
        /**
         * 分类
         */
        public static final int category_layout = 2131296324;
        public static final int category_main_layout = 2131298109;
        public static final int category_scrollview = 2131296325;
        public static final int category_title = 2131296326;
        public static final int categorybar_layout = 2131296327;
        public static final int categray_tv = 2131296923;
        public static final int categroy_name = 2131298110;
        public static final int cell_email_line = 2131296747;
        public static final int cell_email_number = 2131296749;
        public static final int cell_left_border = 2131297715;
        public static final int cell_mobile = 2131297393;
        public static final int cell_mobile_line = 2131297391;
        public static final int cell_person_phone = 2131296745;
        public static final int cell_person_phone_line = 2131296744;
        public static final int cell_person_phone_number = 2131296746;
        public static final int cell_phone = 2131297406;
        public static final int cell_phone_short_no = 2131298150;
        public static final int cell_short_mobile = 2131296743;
        public static final int cell_short_mobile_line = 2131296741;
        public static final int cencel = 2131297095;
        public static final int center = 2131296571;
        public static final int center_point = 2131297402;
        public static final int center_position = 2131297711;
        public static final int cet_bankCardNum = 2131297577;
        public static final int cet_bind_code = 2131297588;
        public static final int cet_bind_idCardNum = 2131297586;
        public static final int cet_bind_name = 2131297585;
        public static final int cet_bind_phone = 2131297587;
        public static final int cet_code = 2131297573;
        public static final int cet_confirm_pwd = 2131297635;
        public static final int cet_get_money = 2131297647;
        public static final int cet_get_money_time = 2131297646;
        public static final int cet_idCardNum = 2131297582;
        public static final int cet_money = 2131297617;
        public static final int cet_name = 2131297581;
        public static final int cet_phone = 2131297583;
        public static final int cet_pwd = 2131297634;
        public static final int change_type = 2131297668;
        public static final int change_type_space = 2131297667;
        public static final int chart = 2131297886;
        public static final int chat_emoticon = 2131297395;
        public static final int chat_gif_emoticon = 2131297396;
        public static final int chat_img = 2131297374;
        public static final int chat_img_gifview = 2131298312;
        public static final int chat_item_chat_content = 2131297109;
        public static final int chat_item_chat_time = 2131297107;
        public static final int chat_item_contact_name = 2131297108;
        public static final int chat_item_content = 2131296606;
        public static final int chat_item_head_pic = 2131297106;
        public static final int chat_item_sender_name = 2131297879;
        public static final int chat_session_listview = 2131297662;
        public static final int chat_session_name = 2131296777;
        public static final int chat_set_top = 2131296639;
        public static final int chat_set_top_column = 2131296678;
        public static final int chat_setting = 2131298063;
        public static final int chat_space = 2131297364;
        public static final int chat_time = 2131296595;
        public static final int chat_time_parent = 2131296594;
        public static final int chat_tips = 2131297339;
        public static final int chat_title = 2131298064;
        /**
         * 聊天头像
         */
        public static final int chat_user_icon = 2131296607;
        public static final int chatmsg_content_zoom_in = 2131296719;
        public static final int chatsearchlog_linearlayout = 2131296646;
        public static final int checkBox = 2131297066;
        public static final int check_icon = 2131297243;
        public static final int check_icon_layout = 2131298249;
        public static final int check_mask = 2131298251;
        public static final int check_notify_text = 2131297115;
        public static final int check_notify_text1 = 2131297116;
        public static final int check_pic = 2131296909;
        public static final int check_relativelayout = 2131296328;
        public static final int check_update_bg = 2131297125;
        /**
         * 检查更新背景
         */
        public static final int check_update_bg1 = 2131297114;
        public static final int check_version = 2131297113;
        /**
         * 版本内容
         */
        public static final int check_version_content = 2131297130;
        public static final int child_item = 2131298115;
        public static final int china_check = 2131297942;
        public static final int china_checkIcon = 2131297943;
        /**
         * 中文名
         */
        public static final int china_languageName = 2131297941;
        public static final int china_layout = 2131297940;
        public static final int choice = 2131297823;
        public static final int circleTitle = 2131297222;
        public static final int circle_app_icon = 2131297221;
        public static final int circle_desc = 2131297223;
        public static final int circle_line = 2131297220;
        public static final int circle_num = 2131297224;
        public static final int civ_header = 2131297553;
        public static final int clear_more = 2131297982;
        public static final int clear_name = 2131297981;
        public static final int clear_search_log = 2131297101;
        public static final int clear_tips = 2131297983;
        public static final int close = 2131298222;
        public static final int codeEt = 2131296329;
        public static final int codeImage = 2131296330;
        public static final int codelinear = 2131296331;
        public static final int collect_source = 2131297184;
        public static final int collect_time = 2131297387;
        public static final int collect_title = 2131297183;
        public static final int collect_title_layout = 2131297385;
        public static final int collectionTitle = 2131297232;
        public static final int collection_app_icon = 2131297231;
        public static final int collection_desc = 2131297233;
        public static final int collection_line = 2131297230;
        public static final int collection_msg_listview = 2131297795;
        public static final int collection_msg_more = 2131297996;
        public static final int collection_msg_name = 2131297995;
        public static final int collection_num = 2131297234;
        public static final int color_layout = 2131297828;
        public static final int comm_proress = 2131297508;
        public static final int comment_count = 2131296332;
        public static final int confirm = 2131297501;
        public static final int contact_detail = 2131298101;
        public static final int contact_information_layout = 2131296739;
        public static final int contact_list = 2131296930;
        public static final int contact_tab_layout = 2131298100;
        public static final int contactor_back_name = 2131297354;
        public static final int contactor_list = 2131297068;
        public static final int contain_view = 2131296882;
        public static final int container = 2131297142;
        public static final int container_left = 2131298043;
        public static final int containor = 2131298015;
        public static final int content = 2131297033;
        public static final int contentContainer = 2131297311;
        public static final int contentView = 2131297863;
        public static final int content_count = 2131297257;
        public static final int content_frame = 2131298213;
        public static final int content_line = 2131297003;
        public static final int controlButton = 2131297839;
        public static final int control_button = 2131297263;
        public static final int copyright = 2131296333;
        public static final int countfour = 2131296334;
        public static final int create = 2131298295;
        public static final int create_person = 2131296636;
        public static final int create_person_line = 2131296653;
        public static final int create_time = 2131298296;
        public static final int crop_panel = 2131297820;
        public static final int curr_time = 2131298315;
        public static final int current_position = 2131297712;
        public static final int cuttingline = 2131296699;
        public static final int data = 2131297138;
        /**
         * 天
         */
        public static final int day = 2131297237;
        public static final int decode = 2131296335;
        public static final int decode_failed = 2131296336;
        public static final int decode_succeeded = 2131296337;
        public static final int defaule_text = 2131296945;
        /**
         * 删除 图标
         */
        public static final int del_iv = 2131296697;
        public static final int del_re = 2131298318;
        public static final int del_tip = 2131296702;
        public static final int delete = 2131297326;
        public static final int deleteCount = 2131297040;
        /**
         * 删除 提示
         */
        public static final int deleteText = 2131296724;
        public static final int deleteTextView = 2131297779;
        public static final int demo = 2131296951;
        public static final int dept = 2131297196;
        public static final int deptCount = 2131297192;
        public static final int dept_adr_text = 2131297389;
        public static final int dept_count = 2131297074;
        public static final int dept_layer = 2131298271;
        public static final int dept_line = 2131296750;
        public static final int dept_list = 2131298275;
        public static final int dept_no_select = 2131297067;
        public static final int dept_show_adr = 2131297390;
        /**
         * 部门文本
         */
        public static final int dept_text = 2131296751;
        public static final int desc_title = 2131296338;
        public static final int description = 2131298226;
        public static final int detail_time = 2131297790;
        public static final int device = 2131297800;
        public static final int device_check_info = 2131297802;
        public static final int device_contactor_back_name = 2131297207;
        public static final int device_id = 2131297918;
        public static final int device_image = 2131297738;
        public static final int device_info_line = 2131297737;
        public static final int device_linear = 2131297804;
        public static final int device_list = 2131297796;
        public static final int device_main_title_bar = 2131297206;
        public static final int device_more = 2131297901;
        public static final int device_name = 2131297739;
        /**
         * 设备 模块标题
         */
        public static final int device_title = 2131297208;
        public static final int dialog = 2131296931;
        public static final int dialog_button_cancel = 2131297166;
        public static final int dialog_button_ok = 2131297165;
        public static final int digit_column_five_2 = 2131296339;
        public static final int digit_column_five_3 = 2131296340;
        public static final int digit_column_one_1 = 2131296341;
        public static final int digit_column_one_2 = 2131296342;
        public static final int digit_column_one_3 = 2131296343;
        public static final int digit_column_one_4 = 2131296344;
        public static final int digit_column_two_4 = 2131296345;
        public static final int digit_delete = 2131296346;
        public static final int digit_dig_1 = 2131296347;
        public static final int digit_dig_2 = 2131296348;
        public static final int digit_dig_3 = 2131296349;
        public static final int digit_dig_4 = 2131296350;
        public static final int digit_dig_5 = 2131296351;
        public static final int digit_dig_6 = 2131296352;
        public static final int digit_dig_7 = 2131296353;
        public static final int digit_dig_8 = 2131296354;
        public static final int digit_dig_9 = 2131296355;
        public static final int digit_dig_A = 2131296356;
        public static final int digit_space = 2131296357;
        public static final int digit_to_abc = 2131296358;
        public static final int digit_to_symbol = 2131296359;
        public static final int discuss_icon = 2131296650;
        public static final int discuss_member = 2131296655;
        public static final int discuss_member_line = 2131296654;
        public static final int discussingroup_message_no_notice = 2131296640;
        public static final int discussingroup_save_contact = 2131296644;
        public static final int discussingroup_set_top = 2131296638;
        public static final int discussiongroup_create_name = 2131296637;
        public static final int displayName = 2131296993;
        public static final int display_chat_search_log = 2131297100;
        public static final int display_name = 2131298142;
        public static final int display_no_chat_search_log = 2131297102;
        public static final int div1 = 2131297987;
        public static final int divider = 2131297016;
        public static final int doclinear = 2131296360;
        public static final int dofav_iv = 2131297706;
        public static final int dofav_ll = 2131297705;
        public static final int dofav_tv = 2131297707;
        public static final int doublelinearlayout = 2131296717;
        public static final int down_frame = 2131297135;
        public static final int down_load = 2131297136;
        public static final int download_btn = 2131298134;
        public static final int download_kk_version = 2131298180;
        public static final int download_line = 2131298133;
        public static final int download_pro = 2131298183;
        /**
         * 二维码
         */
        public static final int download_qr = 2131297120;
        public static final int download_qr_layout = 2131297119;
        public static final int download_qr_layout_scrollView = 2131297131;
        /**
         * 二维码 scrollview
         */
        public static final int download_qr_scrollView = 2131297132;
        public static final int download_state = 2131298184;
        /**
         * 确认按钮
         */
        public static final int download_sure = 2131297134;
        public static final int download_version_visible = 2131298181;
        public static final int dragList = 2131298131;
        public static final int drag_list_item_image = 2131297236;
        public static final int drag_list_item_text = 2131297235;
        public static final int earphone_mode_mask = 2131297693;
        public static final int edit = 2131296886;
        public static final int editText = 2131297495;
        public static final int edit_btn = 2131297035;
        public static final int edit_end_check_icon = 2131298248;
        public static final int edit_end_mask = 2131298247;
        public static final int edit_end_photo = 2131298246;
        public static final int edit_end_photo_layot = 2131298245;
        public static final int edit_image = 2131296947;
        public static final int edit_image_sticker = 2131297815;
        public static final int edit_info_tv = 2131297989;
        public static final int edit_text = 2131296696;
        public static final int editable = 2131297036;
        public static final int edittext = 2131297522;
        public static final int ekp_fiterlist = 2131296361;
        public static final int ekp_fiterlist2 = 2131296362;
        public static final int ekp_list = 2131296363;
        public static final int ekp_list_search = 2131296364;
        public static final int ekp_logo = 2131296365;
        public static final int ekp_play_back_name = 2131296780;
        public static final int ekp_record_back_name = 2131296776;
        public static final int ekp_sort = 2131296366;
        public static final int ekp_url = 2131296367;
        public static final int ekp_url_textview = 2131296368;
        public static final int electronic_card_rl = 2131297990;
        public static final int electronic_card_tip_tv = 2131297991;
        /**
         * 邮箱
         */
        public static final int email = 2131296576;
        public static final int email_duration_line = 2131296793;
        public static final int email_duration_text = 2131296794;
        /**
         * 邮件 图标
         */
        public static final int email_icon = 2131298156;
        public static final int email_line = 2131298155;
        public static final int email_signatrue_line = 2131296795;
        public static final int emoticon_id_autolayout = 2131296369;
        public static final int emoticon_id_tag_pageset = 2131296370;
        public static final int emoticon_id_toolbar_left = 2131296371;
        public static final int emoticon_id_toolbar_right = 2131296372;
        public static final int emoticon_parent = 2131297394;
        public static final int emoticon_wall = 2131296720;
        public static final int empty = 2131298250;
        public static final int empty_hint = 2131297270;
        public static final int en_check = 2131297946;
        public static final int en_checkIcon = 2131297947;
        /**
         * 英文名
         */
        public static final int en_languageName = 2131297945;
        public static final int en_layout = 2131297944;
        public static final int en_webview = 2131297442;
        public static final int encode_failed = 2131296373;
        public static final int encode_succeeded = 2131296374;
        public static final int endpoint = 2131297355;
        public static final int enter = 2131297812;
        public static final int environment_name = 2131297027;
        public static final int environment_switch_btn = 2131297029;
        public static final int environment_tip = 2131297028;
        public static final int errorIcon = 2131298021;
        public static final int errorPage = 2131298020;
        public static final int error_msg = 2131297352;
        public static final int error_page = 2131296973;
        public static final int error_tips = 2131298327;
        public static final int et_amount = 2131297475;
        public static final int et_bc = 2131296836;
        public static final int et_cc = 2131296832;
        public static final int et_confirm_pwd = 2131297462;
        public static final int et_content = 2131296844;
        public static final int et_default = 2131297485;
        public static final int et_identity = 2131297457;
        public static final int et_input_sub_bank = 2131297633;
        public static final int et_message = 2131297476;
        public static final int et_password = 2131297461;
        public static final int et_peak_amount = 2131297469;
        public static final int et_peak_message = 2131297471;
        public static final int et_peak_num = 2131297465;
    }

    public static final class anim {
        public static final int co_url_loading = 2130968576;
        public static final int ekp_voice_play_other = 2130968577;
        public static final int fade_in = 2130968578;
        public static final int fade_out = 2130968579;
        public static final int ic_progress_white = 2130968580;
        public static final int in_bottom_to_top = 2130968581;
        public static final int jrmf_push_bottom_in = 2130968582;
        public static final int jrmf_push_bottom_out = 2130968583;
        public static final int jrmf_rp_fade_in = 2130968584;
        public static final int jrmf_rp_fade_out = 2130968585;
        public static final int jrmf_rp_slide_right_in = 2130968586;
        public static final int jrmf_rp_slide_right_out = 2130968587;
        public static final int jrmf_slide_right_in = 2130968588;
        public static final int jrmf_slide_right_out = 2130968589;
        public static final int jrmf_w_actionsheet_dialog_in = 2130968590;
        public static final int jrmf_w_actionsheet_dialog_out = 2130968591;
        public static final int l_r = 2130968592;
        public static final int load1 = 2130968593;
        public static final int load2 = 2130968594;
        public static final int out_bottom_to_top = 2130968595;
        public static final int r_l = 2130968596;
        public static final int shake = 2130968597;
        public static final int slide_in_from_left = 2130968598;
        public static final int slide_in_from_right = 2130968599;
        public static final int slide_out_to_left = 2130968600;
        public static final int slide_out_to_right = 2130968601;
        public static final int start_right_to_left = 2130968602;
        public static final int url_loading = 2130968603;
    }

    public static final class dimen {
        public static final int action_bar_logo_width = 2131099652;
        public static final int action_bar_height = 2131099651;
        public static final int title_bar_text_size = 2131099691;
        public static final int titlebar_height = 2131099693;
        public static final int actionbar_height = 2131099655;
        public static final int search_main_tip_text_size = 2131099650;
        public static final int search_main_cancel_text_size = 2131099648;
        public static final int ui_font_size = 2131099695;
        public static final int activity_vertical_margin = 2131099657;
        public static final int activity_horizontal_margin = 2131099656;
        public static final int title_size = 2131099692;
        public static final int btn_height = 2131099663;
        public static final int btn_radius = 2131099664;
        public static final int border_margin = 2131099662;
        public static final int input_height = 2131099677;
        public static final int default_pen_size_min = 2131099668;
        public static final int default_pen_size_max = 2131099667;
        public static final int tool_palette_gutter = 2131099694;
        public static final int image_width = 2131099676;
        public static final int image_height = 2131099675;
        public static final int action_button_width = 2131099654;
        public static final int action_button_padding_v = 2131099653;
        public static final int contact_list_item_describe_text_size = 2131099665;
        public static final int search_main_grid_category_text_size = 2131099649;
        public static final int search_main_grid_category_rl_height = 2131099684;
        public static final int search_main_grid_category_rl_separation = 2131099685;
        public static final int search_main_grid_category_tx_width = 2131099686;
        public static final int base_margin = 2131099658;
        public static final int base_margin2 = 2131099659;
        public static final int base_padding = 2131099660;
        public static final int base_padding2 = 2131099661;
        public static final int half_base_margin = 2131099671;
        public static final int half_base_padding = 2131099672;
        public static final int contact_list_item_name_text_size = 2131099666;
        public static final int text_size_14 = 2131099687;
        public static final int text_size_16 = 2131099688;
        public static final int text_size_18 = 2131099689;
        public static final int text_size_20 = 2131099690;
        public static final int image_edit_text_size = 2131099674;
        public static final int image_edit_text_padding = 2131099673;
        public static final int popup_width = 2131099682;
        public static final int key_board_txt_size = 2131099681;
        public static final int key_board_margin_top = 2131099680;
        public static final int emoticon_item_size_default = 2131099670;
        public static final int emoticon_bar_tool_btn_width = 2131099669;
        public static final int item_trade_detail_height = 2131099679;
        public static final int item_mywallet_height = 2131099678;
        public static final int round_radius = 2131099683;
    }

    public static final class drawable {
        public static final int send_invalid = 2130838736;
        public static final int send_sound_item1 = 2130838737;
        public static final int send_sound_item2 = 2130838738;
        public static final int send_sound_item3 = 2130838739;
        public static final int send_sound_item_main = 2130838740;
        public static final int send_takephotoimage_selector = 2130838741;
        public static final int send_to_bg = 2130838742;
        public static final int sent_icon_normal = 2130838743;
        public static final int sent_icon_unavailable = 2130838744;
        public static final int sessoin_prompt = 2130838745;
        public static final int setting_sorting = 2130838746;
        public static final int settings = 2130838747;
        public static final int settings_selected = 2130838748;
        public static final int shadow_bg = 2130838749;
        public static final int shadow_setting_bg = 2130838750;
        public static final int shang_bg = 2130838751;
        public static final int shape = 2130838752;
        public static final int shape_frame = 2130838753;
        public static final int shape_frame_gray = 2130838754;
        public static final int shape_rect = 2130838755;
        public static final int shape_sms_code = 2130838756;
        public static final int share = 2130838757;
        public static final int share2workmate = 2130838758;
        public static final int share2wx = 2130838759;
        public static final int show_head_toast_bg = 2130838760;
        public static final int show_location_icon = 2130838761;
        public static final int shuffle = 2130838762;
        public static final int sidebar_background = 2130838763;
        public static final int signature_clear = 2130838764;
        public static final int signature_delete = 2130838765;
        public static final int single_btn_corner_right = 2130838766;
        public static final int someatmehide = 2130838767;
        public static final int sponsor_chat = 2130838768;
        public static final int sticker_delete = 2130838769;
        public static final int sticker_normal = 2130838770;
        public static final int sticker_pressed = 2130838771;
        public static final int sticker_rotate = 2130838772;
        public static final int stickers_type_animal = 2130838773;
        public static final int stickers_type_cos = 2130838774;
        public static final int stickers_type_decoration = 2130838775;
        public static final int stickers_type_frame = 2130838776;
        public static final int stickers_type_mark = 2130838777;
        public static final int stickers_type_motion = 2130838778;
        public static final int stickers_type_number = 2130838779;
        public static final int stickers_type_profession = 2130838780;
        public static final int stickers_type_spring = 2130838781;
        public static final int stickers_type_text = 2130838782;
        public static final int sz_icon = 2130838783;
        public static final int sz_icon_p = 2130838784;
        public static final int takephoto = 2130838785;
        public static final int takepicture_btn = 2130838786;
        public static final int test = 2130838787;
        public static final int text_big = 2130838788;
        public static final int text_in_imageview_demo = 2130838789;
        public static final int text_size_icon = 2130838790;
        public static final int text_small = 2130838791;
        public static final int texture_normal = 2130838792;
        public static final int texture_pressed = 2130838793;
        public static final int time = 2130838794;
        public static final int title_btn_color_selector = 2130838795;
        public static final int tixing_dan_bg = 2130838796;
        public static final int tixing_shuang_bg = 2130838797;
        public static final int tmp_group_icon = 2130838798;
        public static final int todo = 2130838799;
        public static final int todo_password = 2130838800;
        public static final int transparent = 2130838801;
        public static final int transparent_tool = 2130838802;
        public static final int transpraent = 2130838803;
        public static final int type_select_btn_nor = 2130838804;
        public static final int type_select_btn_pressed = 2130838805;
        public static final int unbind = 2130838806;
        public static final int uncledan = 2130838807;
        public static final int uncledan_save = 2130838808;
        public static final int under_list_bg = 2130838809;
        public static final int unfold = 2130838810;
        public static final int unfollow_nor = 2130838811;
        public static final int unfollow_on = 2130838812;
        public static final int unfollow_public_selector = 2130838813;
        public static final int unfollow_public_serv = 2130838814;
        public static final int unread_app_bg = 2130838815;
        public static final int unread_count = 2130838816;
        public static final int user_defaulte_icon = 2130838817;
        public static final int version_update_bg = 2130838818;
        public static final int view_web_btn = 2130838819;
        public static final int voice_button = 2130838820;
        public static final int voice_button_on = 2130838821;
        public static final int voice_button_selector = 2130838822;
        public static final int voice_rcd_hint = 2130838823;
        public static final int voice_rcd_hint_bg = 2130838824;
        public static final int voice_recording_selector = 2130838825;
        public static final int voice_to_short = 2130838826;
        public static final int vpn_dialog_bg = 2130838827;
        public static final int waitview_image = 2130838828;
        public static final int webview_error_page_icon = 2130838829;
        public static final int welcome_ad = 2130838830;
        public static final int welcome_jd = 2130838831;
        public static final int white_button_15radius_selector = 2130838832;
        public static final int white_button_15radius_shape_normal = 2130838833;
        public static final int white_button_15radius_shape_pressed = 2130838834;
        public static final int white_button_selector = 2130838835;
        public static final int white_button_shape_normal = 2130838836;
        public static final int white_button_shape_pressed = 2130838837;
        public static final int white_rect_background = 2130838838;
        public static final int white_rect_shape = 2130838839;
        public static final int white_round_background = 2130838840;
        public static final int white_round_background_person = 2130838841;
        public static final int white_round_bg = 2130838842;
        public static final int workspace_actionsheet_graybtn_icon = 2130838843;
        public static final int workspace_actionsheet_graybtn_icon_on = 2130838844;
        public static final int workspace_appdelete_icon = 2130838845;
        public static final int workspace_deafult_app_icon = 2130838846;
        public static final int workspace_defaultwallpaper_icon = 2130838847;
        public static final int workspace_favapp_addbtn = 2130838848;
        public static final int workspace_favapp_addbtn_added = 2130838849;
        public static final int workspace_favapp_addbtn_on = 2130838850;
        public static final int workspace_favapp_addbtn_selector = 2130838851;
        public static final int workspace_pageindex_icon = 2130838852;
        public static final int workspace_pageindex_icon_on = 2130838853;
        public static final int workspace_plusapp_icon = 2130838854;
        public static final int workspace_wallpaper_bg = 2130838855;
        public static final int xiala = 2130838856;
        public static final int xlistview_arrow = 2130838857;
        public static final int yd_image_tx = 2130838858;
        public static final int yes_selected = 2130838859;
        public static final int setting_item__drawable = 2130838875;
        public static final int translucence = 2130838877;
        public static final int setting_bg_pressed = 2130838874;
        public static final int setting_bg_normal = 2130838873;
        public static final int setting_item_normal_drawable = 2130838876;
    }

    public static final class color {
        public static final int ai_color_console_bg = 2131230720;
        public static final int ai_color_console_edit_bg = 2131230721;
        public static final int ai_color_item_bg = 2131230722;
        public static final int ai_color_item_divider = 2131230723;
        public static final int ai_color_text_translucent = 2131230724;
        public static final int ai_color_text_white = 2131230725;
        public static final int ai_title_colors_bg_center = 2131230726;
        public static final int ai_title_colors_bg_end = 2131230727;
        public static final int ai_title_colors_bg_start = 2131230728;
        public static final int app_nomal_color = 2131230729;
        public static final int app_press_color = 2131230730;
        public static final int background = 2131230731;
        public static final int bg_gray_color = 2131230732;
        public static final int bg_write_color = 2131230733;
        public static final int black = 2131230734;
        public static final int black_20 = 2131230735;
        public static final int black_30 = 2131230736;
        public static final int black_overlay = 2131230737;
        public static final int block_workspace_color = 2131230738;
        public static final int blue = 2131230739;
        public static final int btn_bg = 2131230740;
        public static final int btn_fg = 2131230741;
        public static final int btn_pressed_bg = 2131230742;
        public static final int btn_pressed_fg = 2131230743;
        public static final int btn_selected_bg = 2131230744;
        public static final int btn_selected_fg = 2131230745;
        public static final int button_stroke_color = 2131230746;
        public static final int colorAccent = 2131230747;
        public static final int colorPrimary = 2131230748;
        public static final int colorPrimaryDark = 2131230749;
        public static final int color_03a9f4 = 2131230750;
        public static final int color_040000 = 2131230751;
        public static final int color_1bfd00 = 2131230752;
        public static final int color_323232 = 2131230753;
        public static final int color_434343 = 2131230754;
        public static final int color_535353 = 2131230755;
        public static final int color_80b5b5b5 = 2131230756;
        public static final int color_80c9c9c9 = 2131230757;
        public static final int color_959595 = 2131230758;
        public static final int color_a0a0a0 = 2131230759;
        public static final int color_aaaaaa = 2131230760;
        public static final int color_b5b5b5 = 2131230761;
        public static final int color_b7b7b7 = 2131230762;
        public static final int color_black = 2131230763;
        public static final int color_button_click = 2131230764;
        public static final int color_button_not_enable = 2131230765;
        public static final int color_c9c9c9 = 2131230766;
        public static final int color_ededed = 2131230767;
        public static final int color_fed55a = 2131230768;
        public static final int color_ff9893 = 2131230769;
        public static final int color_key_txt_normal = 2131230770;
        public static final int color_key_txt_pressed = 2131230771;
        public static final int color_list_diliver = 2131230772;
        public static final int color_list_diliver_dark = 2131230773;
        public static final int colors = 2131230888;
        public static final int contact_list_item_describe_text_color = 2131230774;
        public static final int contact_list_item_name_text_color = 2131230775;
        public static final int contents_text = 2131230776;
        public static final int default_shadow_color = 2131230777;
        public static final int divider = 2131230778;
        public static final int divider_color = 2131230779;
        public static final int divider_color_red = 2131230780;
        public static final int encode_view = 2131230781;
        public static final int gesture_cancel_text_color = 2131230889;
        public static final int gray = 2131230782;
        public static final int help_button_view = 2131230783;
        public static final int help_view = 2131230784;
        public static final int item_bg_color_pressed = 2131230785;
        public static final int item_divider_color_bg = 2131230786;
        public static final int item_divider_color_normal = 2131230787;
        public static final int jrmf_b_black = 2131230788;
        public static final int jrmf_b_blue = 2131230789;
        public static final int jrmf_b_title_bar_color = 2131230790;
        public static final int jrmf_b_transparent = 2131230791;
        public static final int jrmf_b_white = 2131230792;
        public static final int jrmf_rp_background = 2131230793;
        public static final int jrmf_rp_black = 2131230794;
        public static final int jrmf_rp_blue = 2131230795;
        public static final int jrmf_rp_gray = 2131230796;
        public static final int jrmf_rp_red = 2131230797;
        public static final int jrmf_rp_red_trans = 2131230798;
        public static final int jrmf_rp_status_bar = 2131230799;
        public static final int jrmf_rp_title_bar = 2131230800;
        public static final int jrmf_rp_transparent = 2131230801;
        public static final int jrmf_rp_white = 2131230802;
        public static final int jrmf_w_black = 2131230803;
        public static final int jrmf_w_color_087efb = 2131230804;
        public static final int jrmf_w_color_bg = 2131230805;
        public static final int jrmf_w_gray = 2131230806;
        public static final int jrmf_w_red = 2131230807;
        public static final int jrmf_w_red_dark = 2131230808;
        public static final int jrmf_w_status_bar_color = 2131230809;
        public static final int jrmf_w_title_bar_color = 2131230810;
        public static final int jrmf_w_title_bar_dark_color = 2131230811;
        public static final int jrmf_w_trans_title_bar_color = 2131230812;
        public static final int kk6_defaule_icon_color_01 = 2131230813;
        public static final int kk6_defaule_icon_color_02 = 2131230814;
        public static final int kk6_defaule_icon_color_03 = 2131230815;
        public static final int kk6_defaule_icon_color_04 = 2131230816;
        public static final int kk6_defaule_icon_color_05 = 2131230817;
        public static final int kk6_main_app_color = 2131230818;
        public static final int kk6_main_app_color_disable = 2131230819;
        public static final int kk_gray = 2131230820;
        public static final int kktransparent = 2131230821;
        public static final int link_color = 2131230822;
        public static final int m01_menu_bar_text_color = 2131230890;
        public static final int m02_pc_control_activity_text_bg = 2131230891;
        public static final int main_app_color = 2131230823;
        public static final int navpage = 2131230824;
        public static final int pad_color_button_nomal = 2131230825;
        public static final int pad_color_button_on = 2131230826;
        public static final int pad_dialog_bg_color = 2131230827;
        public static final int pentool_bg = 2131230892;
        public static final int pentool_fg = 2131230893;
        public static final int possible_result_points = 2131230828;
        public static final int red = 2131230829;
        public static final int red_dark = 2131230830;
        public static final int red_trans = 2131230831;
        public static final int result_image_border = 2131230832;
        public static final int result_minor_text = 2131230833;
        public static final int result_points = 2131230834;
        public static final int result_text = 2131230835;
        public static final int result_view = 2131230836;
        public static final int sbc_header_text = 2131230837;
        public static final int sbc_header_view = 2131230838;
        public static final int sbc_layout_view = 2131230839;
        public static final int sbc_list_item = 2131230840;
        public static final int sbc_page_number_text = 2131230841;
        public static final int sbc_snippet_text = 2131230842;
        public static final int share_text = 2131230843;
        public static final int share_view = 2131230844;
        public static final int skin_btn_color_disable = 2131230845;
        public static final int skin_btn_color_pressed = 2131230846;
        public static final int skin_kk_main_color = 2131230847;
        public static final int skin_titlebar_bg_color = 2131230848;
        public static final int skin_titlebar_btn_color = 2131230849;
        public static final int skin_titlebar_delete_btn_color = 2131230850;
        public static final int skin_titlebar_title_color = 2131230851;
        public static final int some_one_at_me_session_text_color = 2131230852;
        public static final int status_text = 2131230853;
        public static final int status_view = 2131230854;
        public static final int tab_text_color_gray = 2131230855;
        public static final int text_black = 2131230856;
        public static final int text_blue = 2131230857;
        public static final int text_color_666 = 2131230858;
        public static final int text_color_black = 2131230859;
        public static final int text_color_blue = 2131230860;
        public static final int text_color_disabled = 2131230861;
        public static final int text_color_gray = 2131230862;
        public static final int text_color_hint = 2131230863;
        public static final int text_color_normal = 2131230864;
        public static final int text_color_pressed = 2131230865;
        public static final int text_color_red = 2131230866;
        public static final int text_color_red_disable = 2131230867;
        public static final int text_color_white = 2131230868;
        public static final int text_filemanger_color_blue = 2131230869;
        public static final int text_gray = 2131230870;
        public static final int title_bar = 2131230871;
        public static final int title_color = 2131230872;
        public static final int transparency = 2131230873;
        public static final int transparent = 2131230874;
        public static final int transparent_statebar_background = 2131230875;
        public static final int tx_bk_color = 2131230876;
        public static final int tx_dark_gray_color = 2131230877;
        public static final int tx_gray_color = 2131230878;
        public static final int tx_orange_color = 2131230879;
        public static final int tx_orangeplus_color = 2131230880;
        public static final int viewfinder_frame = 2131230881;
        public static final int viewfinder_laser = 2131230882;
        public static final int viewfinder_mask = 2131230883;
        public static final int white = 2131230884;
        public static final int white_70 = 2131230885;
        public static final int white_overlay = 2131230886;
        public static final int workspace_background = 2131230887;
    }

    public static final class attr {
        public static final int align = 2130771971;
        public static final int allowEmpty = 2130771986;
        public static final int backgroud = 2130771997;
        public static final int backgroundColor = 2130772037;
        public static final int bankground = 2130771977;
        public static final int bmpNomal = 2130771974;
        public static final int bmpSelect = 2130771975;
        public static final int bottomEdgeSwipeOffset = 2130772014;
        public static final int buttonBarButtonStyle = 2130771973;
        public static final int buttonBarStyle = 2130771972;
        public static final int civ_border_color = 2130771981;
        public static final int civ_border_overlay = 2130771982;
        public static final int civ_border_width = 2130771980;
        public static final int civ_fill_color = 2130771983;
        public static final int clickToClose = 2130772016;
        public static final int codeBackground = 2130772018;
        public static final int codeLength = 2130772019;
        public static final int codeTextSize = 2130772017;
        public static final int color = 2130772009;
        public static final int content = 2130771976;
        public static final int drag_edge = 2130772010;
        public static final int enableSignature = 2130772034;
        public static final int gpvGridColor = 2130771992;
        public static final int gpvLineColor = 2130771991;
        public static final int gpvLineWidth = 2130771993;
        public static final int gpvPasswordLength = 2130771994;
        public static final int gpvPasswordTransformation = 2130771995;
        public static final int gpvPasswordType = 2130771996;
        public static final int gpvTextColor = 2130771989;
        public static final int gpvTextSize = 2130771990;
        public static final int hintText = 2130771985;
        public static final int interpolator = 2130772002;
        public static final int isBackFinish = 2130771978;
        public static final int isContainChar = 2130772020;
        public static final int labelBackground = 2130772033;
        public static final int labelTextColor = 2130772025;
        public static final int labelTextPaddingBottom = 2130772030;
        public static final int labelTextPaddingLeft = 2130772027;
        public static final int labelTextPaddingRight = 2130772029;
        public static final int labelTextPaddingTop = 2130772028;
        public static final int labelTextSize = 2130772026;
        public static final int leftEdgeSwipeOffset = 2130772011;
        public static final int leftIcon = 2130771979;
        public static final int linNum = 2130772022;
        public static final int lineMargin = 2130772031;
        public static final int maxSelect = 2130772024;
        public static final int penColor = 2130772036;
        public static final int penSize = 2130772035;
        public static final int penType = 2130772003;
        public static final int pointNum = 2130772021;
        public static final int rightEdgeSwipeOffset = 2130772012;
        public static final int selectType = 2130772023;
        public static final int show_mode = 2130772015;
        public static final int sl_cornerRadius = 2130772004;
        public static final int sl_dx = 2130772007;
        public static final int sl_dy = 2130772008;
        public static final int sl_shadowColor = 2130772006;
        public static final int sl_shadowRadius = 2130772005;
        public static final int strokeWidthMax = 2130772000;
        public static final int strokeWidthMin = 2130772001;
        public static final int textSize = 2130771988;
        public static final int titleText = 2130771968;
        public static final int titleTextColor = 2130771969;
        public static final int titleTextSize = 2130771970;
        public static final int title_color = 2130771999;
        public static final int title_size = 2130771998;
        public static final int topEdgeSwipeOffset = 2130772013;
        public static final int validationMessage = 2130771984;
        public static final int validatorType = 2130771987;
        public static final int wordMargin = 2130772032;
    }
}
