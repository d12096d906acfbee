// Stand-in for com.almetix.pdfservice.Annotation of the vendor PDF engine (iAppPDF service
// classes, not served by any registry): the value object the engine's annotation calls fill.
// Positions and sizes are kept as text, as the viewer passes them.
package com.almetix.pdfservice;

public class Annotation {

    /** Signature object attached to a signature annotation, if any. */
    public Object annotSignature;

    private long annotHandle;
    private String annotId;
    private String annoContent;
    private String authorId;
    private String authorName;
    private String createTime;
    private String curDateTime;
    private String pageNo;
    private String styleName;
    private String unType;
    private String x;
    private String y;
    private String width;
    private String height;
    private byte[] soundData;
    private int soundRate;
    private int soundChannels;
    private int soundBitspersample;

    public long getAnnotHandle() { return annotHandle; }
    public void setAnnotHandle(long annotHandle) { this.annotHandle = annotHandle; }
    public void setAnnotId(String annotId) { this.annotId = annotId; }
    public String getAnnoContent() { return annoContent; }
    public void setAnnoContent(String annoContent) { this.annoContent = annoContent; }
    public void setAuthorId(String authorId) { this.authorId = authorId; }
    public String getAuthorName() { return authorName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setCurDateTime(String curDateTime) { this.curDateTime = curDateTime; }
    public String getPageNo() { return pageNo; }
    public void setPageNo(String pageNo) { this.pageNo = pageNo; }
    public String getStyleName() { return styleName; }
    public void setStyleName(String styleName) { this.styleName = styleName; }
    public String getUnType() { return unType; }
    public void setUnType(String unType) { this.unType = unType; }
    public String getX() { return x; }
    public void setX(String x) { this.x = x; }
    public String getY() { return y; }
    public void setY(String y) { this.y = y; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public byte[] getSoundData() { return soundData; }
    public void setSoundData(byte[] soundData) { this.soundData = soundData; }
    public int getSoundRate() { return soundRate; }
    public void setSoundRate(int soundRate) { this.soundRate = soundRate; }
    public int getSoundChannels() { return soundChannels; }
    public void setSoundChannels(int soundChannels) { this.soundChannels = soundChannels; }
    public int getSoundBitspersample() { return soundBitspersample; }
    public void setSoundBitspersample(int soundBitspersample) { this.soundBitspersample = soundBitspersample; }
}
