/*
 * Carries the data of a single emoticon: its resource uri, two save paths, type, last-use time in
 * seconds, file size and dimensions, owning package id, state, update identify, sort position and
 * last update time. The nested EmoticonState maps integer state codes 0 to 4 onto constants and
 * back. Unset fields default to package id -1, state NORMAL and zero for the numeric values.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

public class EmoticonBean {

    /**
     * value() and valueOf(int) are inverses for codes 0 to 4; any other code decodes to null, so
     * code reading stored integers has to cope with a null state.
     */
    public enum EmoticonState {
        INVALID(0),                    //表情不可用
        NORMAL(1),                //正常
        SUCCESS(2),            //服务端正常获取到文件
        FAILED(3),                //服务端无法获取到文件
        DOWNLOAD(4);                //需要下载的

        private int code;

        private EmoticonState(int code) {
            this.code = code;
        }

        public int value() {
            return this.code;
        }

        /**
         * Overloads the generated valueOf(String) by taking the numeric code: valueOf(3) gives
         * FAILED, while valueOf(7) falls to the default and gives null.
         */
        public static EmoticonState valueOf(int code) {
            switch (code) {
                case 0:
                    return INVALID;
                case 1:
                    return NORMAL;
                case 2:
                    return SUCCESS;
                case 3:
                    return FAILED;
                case 4:
                    return DOWNLOAD;
                default:
                    return null;
            }
        }
    }

    private String uri;
    private String save_path;
    private String save_path_h;
    //表情的类型
    private int type = 0;
    //表情最后一次使用的时间（秒）
    private long timestamp = 0;
    //文件大小
    private int size = 0;
    //文件的宽
    private int width = 0;
    //文件的高
    private int height = 0;
    //表情包ID
    private int pkgID = -1;
    //表情状态
    private EmoticonState state = EmoticonState.NORMAL;
    //表情更新标识
    private String identify;
    //表情位置排序顺序编号
    private int sort_id;

    //表情包数据的最后更新时间
    private long lastUpdate;

    /**
     * 获取表情对应的资源路径
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getSave_path() {
        return save_path;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }

    public String getSave_path_h() {
        return save_path_h;
    }

    public void setSave_path_h(String save_path_h) {
        this.save_path_h = save_path_h;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EmoticonState getState() {
        return state;
    }

    /**
     * Accepts null, such as the result of decoding an unknown code, and toString then prints null
     * for the state.
     */
    public void setState(EmoticonState state) {
        this.state = state;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        // Takes milliseconds and stores seconds by integer division: setTimestamp(123456) stores
        // 123. Because getTimestamp returns seconds, passing its result back into this setter
        // divides a second time.
        this.timestamp = timestamp / 1000;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public int getPackageID() {
        return pkgID;
    }

    /**
     * Stores into pkgID, which stays -1 until this is called.
     */
    public void setPackageID(int packageID) {
        this.pkgID = packageID;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public String toString() {
        // lastUpdate is the one field not included in this text.
        return "EmoticonBean [uri=" + this.uri + ", pkgID=" + this.pkgID +", save_path=" + this.save_path + ", save_path_h=" + this.save_path_h + ", type="
                + this.type + ", satae=" + this.state + ", identify=" + this.identify
                + ", timestamp=" + this.timestamp + ", size=" + this.size + ", width=" + this.width
                + ", height=" + this.height + ", sort_id=" + this.sort_id + "]";
    }

}
