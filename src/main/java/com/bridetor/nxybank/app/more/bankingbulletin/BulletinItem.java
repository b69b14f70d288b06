package com.bridetor.nxybank.app.more.bankingbulletin;

/**
 * One bank notice of the iosBankNoticeQuery.do reply. messageTime is yyyyMMdd... (at least eight
 * digits); messageContent is HTML.
 */
class BulletinItem {

	private String messageId;
	private String messageTitle;
	private String messageTime;
	private String messageContent;

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageTime() {
		return messageTime;
	}

	public void setMessageTime(String messageTime) {
		this.messageTime = messageTime;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
}
