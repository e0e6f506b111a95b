/*
 * Holds one news item's id, title, overview, thumbnail, release time, hit count and picture, all
 * as strings read from JSON. fromJson builds an instance and also stores it in the static
 * lastParsed field. getLastParsed exposes that instance to other code, such as NewsDetailCallback,
 * which reads the hit count from it. The remaining members are getters, setters and a toString
 * that lists all fields.
 */
package cn.cq.besttone.app.teaareaplanning.entity;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 类CurrentNewsEntity：实体类型的创建，用于接收当前文章的信息以对其进行展示
 */
public class CurrentNewsEntity {

	public CurrentNewsEntity() {
		super();
	}

	public CurrentNewsEntity(String id, String titile, String overview,
			String thumbnail, String releaseTime, String hits, String picture) {
		super();
		mId = id;
		mTitile = titile;
		mOverview = overview;
		mThumbnail = thumbnail;
		mReleaseTime = releaseTime;
		mHits = hits;
		mPicture = picture;
	}

	/**
	 * mId and mTitile are public, so other code can change them without going through the setters.
	 */
	public String mId;
	public String mTitile;
	private String mOverview;
	private String mThumbnail;
	private String mReleaseTime;
	private String mHits;
	private String mPicture;

	/**
	 * Shared by every caller in the process and null until the first successful parse. Each
	 * successful fromJson replaces it, while a failed parse leaves the previous value in place.
	 */
	private static CurrentNewsEntity lastParsed;

	public static CurrentNewsEntity getLastParsed() {
		return lastParsed;
	}

	/**
	 * All seven keys are required; any missing key throws JSONException, which is printed and
	 * returned as null.
	 */
	public static CurrentNewsEntity fromJson(JSONObject obj) {
		try {
			String id = obj.getString("id");
			String titile = obj.getString("titile");
			String overview = obj.getString("overview");
			String thumbnail = obj.getString("thumbnail");
			String releaseTime = obj.getString("releaseTime");
			String hits = obj.getString("hits");
			String picture = obj.getString("picture");

			lastParsed = new CurrentNewsEntity(id, titile, overview, thumbnail,
					releaseTime, hits, picture);
			return lastParsed;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getHits() {
		return mHits;
	}

	public String getId() {
		return mId;
	}

	public String getOverview() {
		return mOverview;
	}

	public String getPicture() {
		return mPicture;
	}

	public String getReleaseTime() {
		return mReleaseTime;
	}

	public String getThumbnail() {
		return mThumbnail;
	}

	public String getTitile() {
		return mTitile;
	}

	public void setHits(String hits) {
		this.mHits = hits;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public void setOverview(String overview) {
		this.mOverview = overview;
	}

	public void setPicture(String picture) {
		this.mPicture = picture;
	}

	public void setReleaseTime(String releaseTime) {
		this.mReleaseTime = releaseTime;
	}

	public void setThumbnail(String thumbnail) {
		this.mThumbnail = thumbnail;
	}

	public void setTitile(String titile) {
		this.mTitile = titile;
	}

	@Override
	public String toString() {
		return "Current_news_entity [id=" + mId + ", titile=" + mTitile
				+ ", overview=" + mOverview + ", thumbnail=" + mThumbnail
				+ ", releaseTime=" + mReleaseTime + ", hits=" + mHits
				+ ", picture=" + mPicture + "]";
	}

}
