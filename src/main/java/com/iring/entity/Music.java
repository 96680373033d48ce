/*
 * Serializable bean used both for server results and for MusicLocalDao rows, whose columns match
 * these fields one for one. SoundRecoredActivity receives an instance through its Intent and puts
 * name into the recording's file name.
 */
package com.iring.entity;

import java.io.Serializable;

/**
 * A poem of the catalogue: its text, its picture and the path of its audio on the server.
 */
public class Music implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String artist;
	private String pic;
	private String url;
	private String lyric;
	private String simeplelyric;
	/**
	 * Held as an int because MusicLocalDao stores and reads it as an INTEGER column; a new object
	 * has 0.
	 */
	private int isread;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLyric() {
		return lyric;
	}

	public void setLyric(String lyric) {
		this.lyric = lyric;
	}

	public String getSimeplelyric() {
		return simeplelyric;
	}

	public void setSimeplelyric(String simeplelyric) {
		this.simeplelyric = simeplelyric;
	}

	public int getIsread() {
		return isread;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}
}
