// Stand-in for xUtils 2's ResponseInfo: a small working replacement, written for this app.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
