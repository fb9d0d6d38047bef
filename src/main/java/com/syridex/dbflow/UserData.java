/*
 * Maps the locally stored current-user record to a DBFlow table in AppDatabase. Each public field
 * with @Column becomes a column, and BaseModel supplies save, update, delete and load for the
 * object. Rows are keyed by an auto-incremented id. Several status values, such as auth, rose and
 * the resume flags, are held as strings rather than numbers. Migration2UserData adds the later
 * columns to existing tables, so a new field here appears on an installed database only once a
 * migration adds it.
 */
package com.syridex.dbflow;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 本地保存的当前用户数据.
 */
@Table(database = AppDatabase.class)
public class UserData extends BaseModel {

    /**
     * Left at 0 on a new object so that the database assigns the key on insert.
     */
    @PrimaryKey(autoincrement = true)
    public int id;
    @Column
    public int jobcount;
    @Column
    public int enterprisecompleted;//企业认证
    @Column
    public String uid;//用户 id

    /**
     * Stored as an integer column, because SQLite has no boolean type.
     */
    @Column
    public boolean isLogin;//是否登陆


    @Column
    public String name;//用户昵称

    @Column
    public String password;

    @Column
    public String gender;//性别
    @Column
    public String birthday;//生日

    @Column
    public String province;//省

    @Column
    public String city;//市

    @Column
    public String district;//区

    @Column
    public String phone;//联系方式

    @Column
    public String head;//头像

    /**
     * Kept as text even though it is a count, so callers must parse it before doing arithmetic.
     */
    @Column
    public String rose;//点赞数

    @Column
    public String auth;//是否审核通过

    @Column
    public String authmsg;//审核信息

    @Column
    public String resumeiscreated;//简历是否创建过

    @Column
    public String resumevideoiscreated;//视频简历是否创建过

    @Column
    public String resumeiscompleted;//简历是否完善

    @Column
    public String createTime;//用户注册时间

    @Column
    public String resumeId;//简历id

    @Column
    public String token;//用户 token

    @Column
    public String passwordMD5;

    @Column
    public String ueasemobname;//环信用户名

    @Column
    public String ceasemobname;


    /**
     * General-purpose text columns with no fixed meaning in this class.
     */
    @Column
    public String spare1;//备用 1

    @Column
    public String spare2;//备用 2

    @Column
    public String spare3;//备用 3

    @Column
    public String spare4;//备用 4

    @Column
    public String spare5;//备用 5

    @Column
    public String spare6;//备用 6
    @Column
    public String spare7;//备用7
    @Column
    public String spare8;//备用8
    @Column
    public String spare9;//备用9
    @Column
    public String spare10;//备用10

    @Column
    public String spare11;//备用 11

    @Column
    public String spare12;//备用 12

    @Column
    public String spare13;//备用 13

    @Column
    public String spare14;//备用 14

    @Column
    public String spare15;//备用 15

    @Column
    public String spare16;//备用 16
    /**
     * Unlike the other spare fields, this one is an int.
     */
    @Column
    public int spare17;//备用 17
    @Column
    public String spare18;//备用 18
    @Column
    public String spare19;//备用 19
    @Column
    public String spare20;//备用 20

    /**
     * Upper-case int fields holding per-feature values. Migration2UserData adds each one as
     * INTEGER, so a field added here needs a matching addColumn there.
     */
    @Column
    public int ENTERPRISE_VISIBLE;

    @Column
    public int PASSIVE_CHAT;

    @Column
    public int GET_SCORE;

    @Column
    public int REFRESH_JOB;

    @Column
    public int EDIT_VIDEO;

    @Column
    public int UPLOAD_VIDEO;

    @Column
    public int CREDIT_VALUE_VISIBLE;


    @Column
    public int RELEASE_JOB;

    @Column
    public int SHARE_ENTERPRISE;

    @Column
    public int TOP_JOB;

    @Column
    public int EDIT_JOB;

    @Column
    public int INITIATE_CHAT;

    @Column
    public int ENTERPRISE_BEHAVIOR_TYPE;


    @Column
    public int SHARE_JOB;

    @Column
    public int ENTERPRISE_EDIT;

    @Column
    public int
            DELETE_JOB;

    @Column
    public int ENTERPRISE_USER_LOGIN;

    @Column
    public int CONSUME_SCORE;

    @Column
    public int JOB_VISIBLE;


    @Column
    public int ONLINE_JOB;

    @Column
    public int SEE_RESUME_NOTIFY;

    @Column
    public int HISTORY_CHATS;


    /**
     * 活跃沟通人数
     */
    @Column
    public int activeChatCount;

    /**
     * 被动沟通人数
     */
    @Column
    public int passiveChatCount;

    /**
     * 发布的职位数
     */
    @Column
    public int releaseJobCount;

    /**
     * 上线职位
     */
    @Column
    public int onLineJobCount;


    /**
     * 发布的兼职职位数
     */
    @Column
    public int partTimeJobCount;

    /**
     * 兼职职位总数
     */
    @Column
    public int allPartTimeJobCount;


    /**
     * Stored as an int rather than a boolean, and added as INTEGER by Migration2UserData.
     */
    @Column
    public int ptrIsCompleted;

}
