/*
 * Serializable data holder, as Hessian results and Intent extras require. ShowAdapter2 appends
 * picurl to Constant.picurl and treats a non-empty url as having audio. The owner's id, name,
 * picture and age travel with each file, so a row can show them without another member lookup.
 */
package com.iring.entity;

import java.io.Serializable;

/**
 * A member's uploaded file: a picture, a recording (url) or both.
 */
public class Files implements Serializable {
	/**
	 * Fixed so instances sent or saved earlier keep deserializing after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private int memberid;
	private String name;
	private String url;
	private String picurl;
	private String minpicture;
	private String membername;
	private int age;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMemberid() {
		return memberid;
	}

	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getMinpicture() {
		return minpicture;
	}

	public void setMinpicture(String minpicture) {
		this.minpicture = minpicture;
	}

	public String getMembername() {
		return membername;
	}

	public void setMembername(String membername) {
		this.membername = membername;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}
}
