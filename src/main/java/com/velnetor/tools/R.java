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
    }
}
