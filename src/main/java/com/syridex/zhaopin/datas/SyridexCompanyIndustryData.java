/*
 * DBFlow table model in AppDatabase. Each annotated public field is a column, and the BaseModel
 * methods write and read its rows.
 */
package com.syridex.zhaopin.datas;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.syridex.dbflow.AppDatabase;

/**
 * 本地保存的企业行业数据.
 */
@Table(database = AppDatabase.class)
public class SyridexCompanyIndustryData extends BaseModel {

    /**
     * With autoincrement, the database assigns the id on insert.
     */
    @PrimaryKey(autoincrement = true)
    public int id;

    /**
     * The industry id is kept as text, not as a number.
     */
    @Column
    public String industry_id;//行业 id

    @Column
    public String industry_name;//行业名称

    @Column
    public String back1;//备用 1

    @Column
    public String back2;//备用 2

    @Column
    public String back3;//备用 3
}
