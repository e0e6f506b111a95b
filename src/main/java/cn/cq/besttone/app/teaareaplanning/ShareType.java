/*
 * Kinds of shared content; ShareHelper adds body text for APPDOWN.
 */
package cn.cq.besttone.app.teaareaplanning;

/**
 * 分享内容的类型
 */
public enum ShareType {
	APPDOWN
}
