/*
 * Holds the fields of a list request, which InfoListFragment fills and serializes to JSON with
 * Gson. The field names become the JSON keys, so renaming a field changes the request body.
 */
package cn.cq.besttone.app.teaareaplanning.requestentity;

import java.util.Map;

public class ContentRequestentityEentity {

	private String action;

	private int categoryId;

	/**
	 * Device details from DeviceInfo.getDeviceInfo; Gson writes this Map as a nested JSON object.
	 */
	private Map clientInfo;

	private String getTime;

	/**
	 * Number of items asked for in one request; InfoListFragment sends 10.
	 */
	private int pageSize;

	public ContentRequestentityEentity() {
		super();
	}

	public ContentRequestentityEentity(String action, Map clientInfo,
			String getTime, int categoryId, int pageSize) {
		super();
		this.action = action;
		this.clientInfo = clientInfo;
		this.getTime = getTime;
		this.categoryId = categoryId;
		this.pageSize = pageSize;
	}

	public String getAction() {
		return action;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public Map getClientInfo() {
		return clientInfo;
	}

	public String getGetTime() {
		return getTime;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setClientInfo(Map clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setGetTime(String getTime) {
		this.getTime = getTime;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		// The label here differs from the class name; toString is for display only and plays no
		// part in Gson serialization.
		return "Content_Requestentity_Eentity [action=" + action
				+ ", clientInfo=" + clientInfo + ", getTime=" + getTime
				+ ", categoryId=" + categoryId + ", pageSize=" + pageSize + "]";
	}

}
