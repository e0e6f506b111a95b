/*
 * Turns one article-detail JSON object into an AllItemContentEntity, parsing the same object as a
 * list entry first.
 */
package cn.cq.besttone.app.teaareaplanning.image;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cq.besttone.app.teaareaplanning.entity.AllItemContentEntity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

/**
 * 解析文章详情；其列表字段（点击数等）同时记入 CurrentNewsEntity.getLastParsed()
 */
public class ContentParser {

	/**
	 * Returns null when the text is not a JSON object or a field read fails, so callers must check
	 * for null.
	 */
	public static AllItemContentEntity parseContent(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			CurrentNewsEntity.fromJson(obj);
			return AllItemContentEntity.fromJson(obj);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
