// Stand-in for xUtils 2's HttpRequest (only its HttpMethod enum): a small working replacement, written for this app.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		GET, POST
	}

	private HttpRequest() {
	}
}
