/*
 * Holds one member's confirmation of a kan: the kan id, the member id and the time of confirming,
 * with plain accessors and a toString that lists all three fields.
 */
package com.lorretec.eweixin.portal.kan.vo;

public class KanReport {
	private int kanId;//看ID
	private int memeberId;//成员ID
	private long confirmTime;//确认时间
	
	public int getMemeberId() {
		return memeberId;
	}
	public void setMemeberId(int memeberId) {
		this.memeberId = memeberId;
	}
	public long getConfirmTime() {
		return confirmTime;
	}
	public void setConfirmTime(long confirmTime) {
		this.confirmTime = confirmTime;
	}
	public int getKanId() {
		return kanId;
	}
	public void setKanId(int kanId) {
		this.kanId = kanId;
	}

	@Override
	public String toString() {
		return "KanReport{" +
				"kanId=" + kanId +
				", memeberId=" + memeberId +
				", confirmTime=" + confirmTime +
				'}';
	}
}
