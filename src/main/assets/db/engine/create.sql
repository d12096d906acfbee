-- Schema of the "engine" database, created on first open by AssetDBVersionManager.

create table if not exists m_data (
    _id integer primary key autoincrement,
    day_index integer,
    size integer,
    time integer
);
create table if not exists user (
    auto_login integer,
    domain text,
    email text,
    gen_time integer,
    last_onlinelogin_time integer,
    lasttime_login text,
    login_name_for_show text,
    login_type integer,
    password text,
    password2 text,
    phone text,
    redirect_url text,
    reg_date integer,
    remember_user integer,
    save_password text,
    server_status text,
    staff_no text,
    token text,
    token_style text,
    token_type integer,
    user_id integer,
    user_name text,
    valid_seconds integer,
    xingming text,
    unique(user_id) on conflict replace
);
create table if not exists w_data (
    _id integer primary key autoincrement,
    day_index integer,
    size integer,
    time integer
);
