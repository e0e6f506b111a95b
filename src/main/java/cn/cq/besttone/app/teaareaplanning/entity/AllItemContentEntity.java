/*
 * Holds one article's id, title, content, picture, author, release time and category id as read
 * from JSON. fromJson builds an instance from a JSONObject, and every other member is a plain
 * getter or setter or a toString that lists every field.
 */
package cn.cq.besttone.app.teaareaplanning.entity;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 类AllItemContentEntity：实体类的创建，用于接收之前获取每篇文章的信息
 */

public class AllItemContentEntity {

	private String mId;
	private String mTitile;
	private String mContent;
	private String mPicture;
	private String mAuthor;
	private String mReleaseTime;
	private int mCategoryId;

	public AllItemContentEntity() {
		super();
	}

	public AllItemContentEntity(String id, String titile, String content,
			String picture, String author, String releaseTime,
			int categoryId) {
		super();
		this.mId=id;
		this.mTitile=titile;
		this.mContent=content;
		this.mPicture=picture;
		this.mAuthor=author;
		this.mReleaseTime=releaseTime;
		this.mCategoryId=categoryId;
	}

	/**
	 * Every key except "content" is required. A missing key, or one that cannot be read as the
	 * requested type, throws JSONException. The exception is printed and turned into a null
	 * return, so callers must check for null.
	 */
	public static AllItemContentEntity fromJson(JSONObject obj) {
		try {
			
			String  id = obj.getString("id");
			String titile = obj.getString("titile");
			// optString returns an empty string when "content" is absent, so an item without body
			// text still parses.
			String content = obj.optString("content");
			String picture = obj.getString("picture");
			String author = obj.getString("author");
			String releaseTime = obj.getString("releaseTime");
			// getInt also converts a numeric string, so "7" and 7 both yield 7, while a
			// non-numeric value fails the whole parse.
			int categoryId = obj.getInt("categoryId");
			return new AllItemContentEntity( id, titile, content, picture,
					 author, releaseTime, categoryId);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public String getAuthor() {
		return mAuthor;
	}

	public int getCategoryId() {
		return mCategoryId;
	}

	public String getContent() {
		return mContent;
	}

	public String getId() {
		return mId;
	}

	public String getPicture() {
		return mPicture;
	}

	public String getReleaseTime() {
		return mReleaseTime;
	}

	public String getTitile() {
		return mTitile;
	}

	public void setAuthor(String author) {
		this.mAuthor = author;
	}

	public void setCategoryId(int categoryId) {
		this.mCategoryId = categoryId;
	}

	public void setContent(String content) {
		this.mContent = content;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public void setPicture(String picture) {
		this.mPicture = picture;
	}

	public void setReleaseTime(String releaseTime) {
		this.mReleaseTime = releaseTime;
	}

	public void setTitile(String titile) {
		this.mTitile = titile;
	}

	@Override
	public String toString() {
		return "ItmeContent_entity [id=" + mId + ", titile=" + mTitile
				+ ", content=" + mContent + ", picture=" + mPicture
				+ ", author=" + mAuthor + ", releaseTime=" + mReleaseTime
				+ ", categoryId=" + mCategoryId + "]";
	}

	

	
}
