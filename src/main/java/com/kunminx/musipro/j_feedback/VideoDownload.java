/*
 * A Bmob-stored settings record made of public fields with defaults, each with a plain getter and
 * setter and no other logic. Until values are set, ads are shown, an update is neither shown nor
 * forced, popup probability is 3, feedback probability is 10, play quality is M500, tube download
 * is on and tube play is off.
 */
package com.kunminx.musipro.j_feedback;

import cn.bmob.v3.BmobObject;

public class VideoDownload extends BmobObject {
	public boolean showAD = true;
	public boolean showUpdate = false;
	public boolean forcedUpdate = false;
	public String promotionID = null;
	public int popupProbability = 3;
	public String promotionHtml = null;
	public int feedbackProbability = 10;
	public String vipID = null;
	public String playQuality = "M500";
	public boolean tubeDownload = true;
	public boolean tubePlay = false;
	/**
	 * AdSelect and AdSelect2 are strings, not numbers, defaulting to "1" and "32"; their accessors
	 * keep the capitalised field names.
	 */
	public String AdSelect = "1";
	public boolean isJMD = false;
	public String AdSelect2 = "32";
	public int VersionJMD = 9999999;

	public String getAdSelect() {
		return AdSelect;
	}

	public String getAdSelect2() {
		return AdSelect2;
	}

	public int getFeedbackProbability() {
		return feedbackProbability;
	}

	public String getPlayQuality() {
		return playQuality;
	}

	public int getPopupProbability() {
		return popupProbability;
	}

	public String getPromotionHtml() {
		return promotionHtml;
	}

	public String getPromotionID() {
		return promotionID;
	}

	public int getVersionJMD() {
		return VersionJMD;
	}

	public String getVipID() {
		return vipID;
	}

	public boolean isForcedUpdate() {
		return forcedUpdate;
	}

	/**
	 * The getter is isJMD() and the setter is setJMD(), so JavaBeans naming treats the property as
	 * JMD and not isJMD.
	 */
	public boolean isJMD() {
		return isJMD;
	}

	public boolean isShowAD() {
		return showAD;
	}

	public boolean isShowUpdate() {
		return showUpdate;
	}

	public boolean isTubeDownload() {
		return tubeDownload;
	}

	public boolean isTubePlay() {
		return tubePlay;
	}

	public void setAdSelect(String adSelect) {
		AdSelect = adSelect;
	}

	public void setAdSelect2(String adSelect2) {
		AdSelect2 = adSelect2;
	}

	public void setFeedbackProbability(int feedbackProbability) {
		this.feedbackProbability = feedbackProbability;
	}

	public void setForcedUpdate(boolean forcedUpdate) {
		this.forcedUpdate = forcedUpdate;
	}

	public void setJMD(boolean JMD) {
		isJMD = JMD;
	}

	public void setPlayQuality(String playQuality) {
		this.playQuality = playQuality;
	}

	public void setPopupProbability(int popupProbability) {
		this.popupProbability = popupProbability;
	}

	public void setPromotionHtml(String promotionHtml) {
		this.promotionHtml = promotionHtml;
	}

	public void setPromotionID(String promotionID) {
		this.promotionID = promotionID;
	}

	public void setShowAD(boolean showAD) {
		this.showAD = showAD;
	}

	public void setShowUpdate(boolean showUpdate) {
		this.showUpdate = showUpdate;
	}

	public void setTubeDownload(boolean tubeDownload) {
		this.tubeDownload = tubeDownload;
	}

	public void setTubePlay(boolean tubePlay) {
		this.tubePlay = tubePlay;
	}

	public void setVersionJMD(int versionJMD) {
		VersionJMD = versionJMD;
	}

	public void setVipID(String vipID) {
		this.vipID = vipID;
	}
}
