/*
 * A Bmob-stored record of one feedback submission. It has five string fields with plain getters
 * and setters, and every field is null until it is set. J_FeedbackActivity sets all five before
 * calling save.
 */
package com.kunminx.musipro.j_feedback;

import cn.bmob.v3.BmobObject;

public class J_FeedbackInfo extends BmobObject {

	public String applicationId = null;
	public String deviceType = null;
	public String feedbackText = null;
	public String systemVersion = null;
	public String versionNme = null;

	public String getApplicationId() {

		return applicationId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getFeedbackText() {
		return feedbackText;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public String getVersionNme() {
		return versionNme;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setFeedbackText(String feedbackText) {
		this.feedbackText = feedbackText;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public void setVersionNme(String versionNme) {
		this.versionNme = versionNme;
	}
}
