/*
 * Holds the fields of a user record behind plain getters and setters, and afinal's @Table
 * annotation maps it to the table user_message. It implements Serializable, so an instance can be
 * passed whole wherever Java serialization is used. Most values are strings, flags included, while
 * id, jobcount and enterprisecompleted are ints that default to 0. Some fields are declared after
 * the methods that use them, which Java allows for fields.
 */
package com.syridex.zhaopin.datas;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "user_message")
public class SyridexUserMessage implements Serializable{

	/**
	 * Fixed so serialized data stays readable when members change; a new value makes older
	 * serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -6041963972507352011L;

	/**
	 * ID
	 */
	private int id;
	private String uid;
    private String token;
	private String phone;
	private String rose;
	private String createTime;
	private String resumeId;
	/**
	 * Stays 0 until set, so an unset count cannot be told apart from zero.
	 */
	private int jobcount;
	private int enterprisecompleted; //是否完善过企业信息 0-否 1-是

	public int getEnterprisecompleted() {
		return enterprisecompleted;
	}

	public void setEnterprisecompleted(int enterprisecompleted) {
		this.enterprisecompleted = enterprisecompleted;
	}

	public int getJobcount() {
		return jobcount;
	}

	public void setJobcount(int jobcount) {
		this.jobcount = jobcount;
	}

	/**
	 * resumeiscreated is a String, not a boolean, so callers compare its text value.
	 */
	public String getResumeiscreated() {
		return resumeiscreated;
	}

	public void setResumeiscreated(String resumeiscreated) {
		this.resumeiscreated = resumeiscreated;
	}

	private String resumeiscreated;//求职者简历是否存在
	private String resumevideoiscreated; //求职者视频是否 创建完成

	public String getResumevideoiscreated() {
		return resumevideoiscreated;
	}

	public void setResumevideoiscreated(String resumevideoiscreated) {
		this.resumevideoiscreated = resumevideoiscreated;
	}

	public String getResumeiscompleted() {
		return resumeiscompleted;
	}

	public void setResumeiscompleted(String resumeiscompleted) {
		this.resumeiscompleted = resumeiscompleted;
	}

	private String resumeiscompleted;//求职者简历是否完善

	private String ueasemobname;

	private String ceasemobname;

	private String auth;

	private String authmsg;

	/**
	 * Returns the same field as getUeasemobname; both names read ueasemobname.
	 */
	public String getuEaseMobName() {
		return ueasemobname;
	}

	public String getUeasemobname() {
		return ueasemobname;
	}

	public void setUeasemobname(String ueasemobname) {
		this.ueasemobname = ueasemobname;
	}

	public String getCeasemobname() {
		return ceasemobname;
	}

	public void setCeasemobname(String ceasemobname) {
		this.ceasemobname = ceasemobname;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getAuthmsg() {
		return authmsg;
	}

	public void setAuthmsg(String authmsg) {
		this.authmsg = authmsg;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRose() {
		return rose;
	}

	public void setRose(String rose) {
		this.rose = rose;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getResumeId() {
		return resumeId;
	}

	public void setResumeId(String resumeId) {
		this.resumeId = resumeId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
