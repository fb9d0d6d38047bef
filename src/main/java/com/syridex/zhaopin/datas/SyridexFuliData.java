/*
 * Holds an int id, a name, a string id and an int index behind getters and setters, and afinal's
 * @Table annotation maps it to the table named commodity.
 */
package com.syridex.zhaopin.datas;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "commodity")
public class SyridexFuliData{

	/**
	 * ID
	 */
	private int id;

	/**
	 * 商品名
	 */
	private String fuli_name;

	/**
	 * 商品ID
	 */
	private String fuli_id;

	/**
	 * Has no comment and stays 0 until setFuli_index is called.
	 */
	private int fuli_index;


	public int getFuli_index() {
		return fuli_index;
	}

	public void setFuli_index(int fuli_index) {
		this.fuli_index = fuli_index;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFuli_id() {
		return fuli_id;
	}

	public void setFuli_id(String fuli_id) {
		this.fuli_id = fuli_id;
	}

	public String getFuli_name() {
		return fuli_name;
	}

	public void setFuli_name(String fuli_name) {
		this.fuli_name = fuli_name;
	}

}
