/*
 * Plain holder for a single-item request: an action name, a device-info map and a numeric infoId,
 * with a no-arg constructor and an all-fields constructor.
 */
package cn.cq.besttone.app.teaareaplanning.requestentity;

import java.util.Map;

public class ItemContentRequestentityEentity {

	private String action;

	private Map clientInfo;

	/**
	 * An int here, whereas NewsItemClickListener reads CurrentNewsEntity ids as Strings.
	 */
	private int infoId;

	public ItemContentRequestentityEentity() {
		super();
	}

	public ItemContentRequestentityEentity(String action, Map clientInfo,
			int infoId) {
		super();
		this.action = action;
		this.clientInfo = clientInfo;
		this.infoId = infoId;
	}

	public String getAction() {
		return action;
	}

	public Map getClientInfo() {
		return clientInfo;
	}

	public int getInfoId() {
		return infoId;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setClientInfo(Map clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setInfoId(int infoId) {
		this.infoId = infoId;
	}

	@Override
	public String toString() {
		return "Itme_Content_Requestentity_Eentity [action=" + action
				+ ", clientInfo=" + clientInfo + ", infoId=" + infoId + "]";
	}

}
