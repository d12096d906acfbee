-- Schema of the "portalcommon" database, created on first open by AssetDBVersionManager.

create table if not exists ability (
    ability_code text,
    ability_id integer
);
create table if not exists advertise_ment (
    id integer,
    interval integer,
    last_update integer,
    local_url text,
    page_url text,
    pic_url text,
    state integer
);
create table if not exists app_category (
    cid text,
    name text,
    name_en text,
    name_zh_hk text,
    priority integer
);
create table if not exists app_command (
    app_id text,
    command text
);
create table if not exists app_info (
    app_code text,
    app_config text,
    app_desc text,
    app_id text,
    app_name text,
    app_name_en text,
    app_name_zh_hk text,
    app_version integer,
    badgeUrl text,
    c_app_info_version integer,
    c_app_logo_version integer,
    category_id text,
    download_version integer,
    fetchMode integer,
    fetchUrl text,
    force_often integer,
    icon_path text,
    install_version integer,
    native_app_id text,
    online_url text,
    ota_url text,
    priority integer,
    receiver text,
    start_command text,
    subType text,
    type integer
);
create table if not exists app_logo_task (
    app_id text,
    s_app_logo_version integer
);
create table if not exists app_runtime (
    app_code text,
    app_id text,
    fullScreen integer,
    HardwareAccelerated integer,
    index_url text
);
create table if not exists app_service (
    app_id text,
    service_name text,
    service_path text
);
create table if not exists app_setting_define (
    app_id text,
    define text,
    name text,
    setting_key text,
    setting_type integer,
    sort_num integer
);
create table if not exists clientpkg_task (
    add_time integer,
    finish_part integer,
    size integer,
    task_id text,
    user_action integer,
    version text
);
create table if not exists contacts_data_version (
    alias_name text,
    birthday text,
    c_last_update integer,
    cate_id integer,
    cate_name text,
    department_id integer,
    did integer,
    email text,
    ename text,
    full_spell text,
    icon_url text,
    is_default integer,
    job_number integer,
    last_time text,
    login_name text,
    member_id integer,
    name text,
    name_tc text,
    phone text,
    pid integer,
    position text,
    position_tc text,
    positionDesc text,
    positionEn text,
    priority integer,
    region text,
    s_last_update integer,
    sex integer,
    short_no text,
    short_spell text,
    signature text,
    sort_id integer,
    source text,
    source_id integer,
    telephone text,
    timestamp integer,
    type integer,
    user_level text,
    user_state integer,
    unique (type)
);
create table if not exists department_category (
    cate_id integer,
    cate_name text,
    priority integer,
    alias_name text,
    birthday text,
    c_last_update integer,
    department_id integer,
    did integer,
    email text,
    ename text,
    full_spell text,
    icon_url text,
    is_default integer,
    job_number integer,
    last_time text,
    login_name text,
    member_id integer,
    name text,
    name_tc text,
    phone text,
    pid integer,
    position text,
    position_tc text,
    positionDesc text,
    positionEn text,
    region text,
    s_last_update integer,
    sex integer,
    short_no text,
    short_spell text,
    signature text,
    sort_id integer,
    source text,
    source_id integer,
    telephone text,
    user_level text,
    user_state integer
);
create table if not exists dialog_flag (
    down_flag integer,
    install_flag integer,
    normal_key text,
    version text
);
create table if not exists dynamic_table_ver (
    version integer
);
create table if not exists favorite_person (
    alias_name text,
    birthday text,
    c_last_update integer,
    cate_id integer,
    cate_name text,
    department_id integer,
    did integer,
    email text,
    ename text,
    full_spell text,
    icon_url text,
    is_default integer,
    job_number integer,
    last_time text,
    login_name text,
    member_id integer,
    name text,
    name_tc text,
    phone text,
    pid integer,
    position text,
    position_tc text,
    positionDesc text,
    positionEn text,
    priority integer,
    region text,
    s_last_update integer,
    sex integer,
    short_no text,
    short_spell text,
    signature text,
    sort_id integer,
    source text,
    source_id integer,
    telephone text,
    user_level text,
    user_state integer
);
create table if not exists function_plugin (
    config_view text,
    default_is_on integer,
    display_name text,
    icon text,
    main_view text,
    plugin_class text,
    plugin_code text
);
insert into function_plugin (config_view, default_is_on, display_name, icon, main_view, plugin_class, plugin_code) values ('com.lorretec.eweixin.portalUI.email.ConfigActivity', 0, '邮件助手', 'icon_feature_email_assit', 'com.lorretec.eweixin.portalUI.email.EmailListActivity', 'com.lorretec.eweixin.portal.email.EmailModule', 'emailAssit');
create table if not exists need_public_srv (
    sid integer,
    update_time integer
);
create table if not exists need_public_srv_icon (
    download_url text,
    priority integer,
    sid integer,
    update_time integer
);
create table if not exists newest_client_version (
    descs text,
    digest text,
    inner_version integer,
    is_force_update integer,
    normal_key text,
    package_desc_type integer,
    package_size integer,
    version_code text,
    version_visible text
);
create table if not exists pre_install (
    app_id text,
    down_version integer,
    path text
);
create table if not exists public_srv (
    app_id text,
    descs text,
    is_force integer,
    name text,
    name_en text,
    name_zh_hk text,
    priority integer,
    s_update_time integer,
    scode text,
    sid integer
);
create table if not exists public_srv_menu (
    level integer,
    show_text text,
    sid integer,
    type integer,
    value text
);
create table if not exists push_control (
    app_id text,
    exeSql text,
    forbid1 integer,
    forbid2 integer,
    forbid3 integer,
    forbid4 integer
);
create table if not exists relation (
    user_id text,
    relation_id text
);
create table if not exists skin_market_info (
    market_id text,
    market_uri text,
    market_path text,
    market_state integer
);
create table if not exists user_apps (
    app_id text,
    dl_flag integer,
    icon_num integer,
    places text,
    pull2Badge integer,
    pullBadge integer
);
create table if not exists user_interaction_lasttime (
    id integer primary key autoincrement,
    last_time text
);
create table if not exists user_search (
    pid integer,
    search_id text,
    name text,
    update_time integer,
    type integer,
    sessionType integer
);
create table if not exists widget (
    app_id text,
    name text,
    refresh_interval integer,
    widget_id integer primary key autoincrement,
    widget_url text
);
