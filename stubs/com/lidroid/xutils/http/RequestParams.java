// Stand-in for xUtils 2's RequestParams: a small working replacement, written for this app.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;

public class RequestParams {

	private final List<String[]> headers = new ArrayList<String[]>();
	private HttpEntity bodyEntity;

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void setBodyEntity(HttpEntity entity) {
		bodyEntity = entity;
	}

	/** Headers in the order they were added, each as { name, value }. */
	public List<String[]> getHeaders() {
		return headers;
	}

	public HttpEntity getBodyEntity() {
		return bodyEntity;
	}
}
