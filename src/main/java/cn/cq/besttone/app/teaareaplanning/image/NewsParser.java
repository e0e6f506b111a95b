/*
 * Turns the server's JSON array of articles into a list of CurrentNewsEntity, skipping entries
 * that give null.
 */
package cn.cq.besttone.app.teaareaplanning.image;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

/**
 * 解析文章列表：服务器返回的 JSON 数组，每项一篇文章
 */
public class NewsParser {

	/**
	 * Never returns null: bad JSON gives an empty list, and a failure part way keeps the entries
	 * read before it; for three entries where the third is not an object, the first two come back.
	 */
	public static List<CurrentNewsEntity> parseNewsList(String json) {
		List<CurrentNewsEntity> list = new ArrayList<CurrentNewsEntity>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				CurrentNewsEntity entity = CurrentNewsEntity.fromJson(array.getJSONObject(i));
				if (entity != null) {
					list.add(entity);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
