/*
 * Serializable bean returned by MemberDao. BuildIdService accepts a member only when its id is
 * positive. ShowAdapter1 appends minpicture to Constant.picurl and shows hit in its like label.
 */
package com.iring.entity;

import java.io.Serializable;

/**
 * A member: a child with a nickname, a message, a picture and a count of likes (hit).
 */
public class Member implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String nickname;
	private String messages;
	private String minpicture;
	private int hit;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMessages() {
		return messages;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}

	public String getMinpicture() {
		return minpicture;
	}

	public void setMinpicture(String minpicture) {
		this.minpicture = minpicture;
	}

	public int getHit() {
		return hit;
	}

	public void setHit(int hit) {
		this.hit = hit;
	}
}
