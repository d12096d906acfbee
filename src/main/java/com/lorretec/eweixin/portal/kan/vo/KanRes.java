/*
 * Plain data holder for one attachment, with a getter and setter for each field and a toString
 * that prints them all.
 */
package com.lorretec.eweixin.portal.kan.vo;

/**
 * One attachment of a kan, stored in kan_attachment under the pair kan_id and attachment_index.
 */
public class KanRes {
	private int kanId;//看ID
	/**
	 * Only the value 1 is named here. This class does not interpret any other value.
	 */
	private int type;//附件类型, 1 为图片
	private String name;//附件名称
	private String path;//本地路径
	/**
	 * path is the local copy, srcPath is the file it was copied from at creation, and uri is the
	 * server location, so one attachment can have all three set at once.
	 */
	private String srcPath;//创建时拷贝的源文件路径
	private String uri;//服务器资源uri
	private int index;//附件序号
	/**
	 * Width and height are kept as strings, so callers must parse them before use.
	 */
	private String extra0;//图片宽度
	private String extra1;//图片高度
	/**
	 * extra2 to extra4 have no meaning inside this class; they are only stored and printed.
	 */
	private String extra2;
	private String extra3;
	private String extra4;
	
	public int getKanId() {
		return kanId;
	}
	public void setKanId(int kanId) {
		this.kanId = kanId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getSrcPath() {
		return srcPath;
	}
	public void setSrcPath(String srcPath) {
		this.srcPath = srcPath;
	}
	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getExtra0() {
		return extra0;
	}
	public void setExtra0(String extra0) {
		this.extra0 = extra0;
	}
	public String getExtra1() {
		return extra1;
	}
	public void setExtra1(String extra1) {
		this.extra1 = extra1;
	}
	public String getExtra2() {
		return extra2;
	}
	public void setExtra2(String extra2) {
		this.extra2 = extra2;
	}
	public String getExtra3() {
		return extra3;
	}
	public void setExtra3(String extra3) {
		this.extra3 = extra3;
	}
	public String getExtra4() {
		return extra4;
	}
	public void setExtra4(String extra4) {
		this.extra4 = extra4;
	}

	@Override
	public String toString() {
		return "KanRes{" +
				"kanId=" + kanId +
				", type=" + type +
				", name='" + name + '\'' +
				", path='" + path + '\'' +
				", srcPath='" + srcPath + '\'' +
				", uri='" + uri + '\'' +
				", index=" + index +
				", extra0='" + extra0 + '\'' +
				", extra1='" + extra1 + '\'' +
				", extra2='" + extra2 + '\'' +
				", extra3='" + extra3 + '\'' +
				", extra4='" + extra4 + '\'' +
				'}';
	}
}
