/*
 * Serializable holder for one media entry's path, thumbnail path, id, type, add date, duration and
 * a selection flag that starts false.
 */
package com.lorretec.eweixin.portalUI.chat.util;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MediaItem implements Serializable
{

	public String mediaPath;
	public long mediaAddDate;
	public long duration;
	public String mediaId;
	public String mediaType;
	public String thumbnailPath;
	public boolean isSelected=false;
	
}
