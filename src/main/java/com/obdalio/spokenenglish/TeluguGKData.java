package com.obdalio.spokenenglish;

/**
 * One row of a list: a title and its description (a topic, or an asset's col1 and col2).
 */
public class TeluguGKData {

	private final String title;
	private final String desc;

	public TeluguGKData(String title, String desc) {
		this.title = title;
		this.desc = desc;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}
}
