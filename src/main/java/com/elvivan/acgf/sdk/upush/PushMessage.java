/*
 * Holds a push message as a Gson-mapped bean: a type, a time, and two string-to-string maps for
 * title and content, each read and replaced through its getter and setter.
 */
package com.elvivan.acgf.sdk.upush;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {

    // 消息类型
    @SerializedName("")
    private String type;
    @SerializedName("")
    private String time = null;
    @SerializedName("")
    private Map<String, String> title = new HashMap<String, String>();

    /**
     * Replaces the map reference itself; passing null makes getContent return null instead of the
     * empty default map.
     */
    public void setContent(Map<String, String> content) {
		this.content = content;
	}

	public void setTitle(Map<String, String> title) {
		this.title = title;
	}

	// 消息内容
    @SerializedName("")
    private Map<String, String> content  =  new HashMap<String, String>();

	public Map<String, String> getContent() {
		return content;
	}

	/**
     * @return the time
     */
    public String getTime() {
        return time;
    }

    /**
     * @return the title
     */
    public Map<String, String> getTitle() {
        return title;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param time
     *            the time to set
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

}
