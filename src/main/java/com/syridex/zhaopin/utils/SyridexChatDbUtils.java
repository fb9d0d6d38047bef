/*
 * Keeps one ChatModelDbFlow row per chat partner in a DBFlow table, keyed by imId, holding the
 * chat content and the video-interview state. Each save first selects the row, then inserts a new
 * one if none exists or updates the existing one. The readers go through getSingelChatDbData and
 * return null or -1 when no row exists. These are the same values that saveVideoInterviewStatus
 * treats as "leave unchanged".
 */
package com.syridex.zhaopin.utils;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.zhaopin.models.ChatModelDbFlow;
import com.syridex.zhaopin.models.ChatModelDbFlow_Table;

public class SyridexChatDbUtils {

	// 保存聊天内容，没有记录时新建
	public static void saveChatContent(String userId, String chatContent) {
		// querySingle returns the first row matching imId, or null when there is none.
		ChatModelDbFlow chatModelDbFlow = SQLite.select()
												.from(ChatModelDbFlow.class)
												.where(ChatModelDbFlow_Table.imId.eq(userId))
												.querySingle();
		if (chatModelDbFlow == null) {
			ChatModelDbFlow chatModelDbFlow1 = new ChatModelDbFlow();
			chatModelDbFlow1.setImId(userId);
			chatModelDbFlow1.setContent(chatContent);
			chatModelDbFlow1.insert();
		} else {
			chatModelDbFlow.setContent(chatContent);
			chatModelDbFlow.update();
		}
	}

	// 保存视频面试状态，-1 或空值的参数不更新
	public static void saveVideoInterviewStatus(String userId, Boolean canSendInterview,int videoInterviewStatus,String videoInterviewTime,int videoInterviewByStatus,String videoInterviewByTime) {
		ChatModelDbFlow chatModelDbFlow = SQLite.select()
				.from(ChatModelDbFlow.class)
				.where(ChatModelDbFlow_Table.imId.eq(userId))
				.querySingle();
		// When inserting, any skipped argument leaves that field at the model's own default.
		if (chatModelDbFlow == null) {
			ChatModelDbFlow chatModelDbFlow1 = new ChatModelDbFlow();
			chatModelDbFlow1.setImId(userId);
			if (canSendInterview != null) {
				// The Boolean is stored as 1 or 0.
				chatModelDbFlow1.setVideoCanSendInterview(canSendInterview ? 1 : 0);
			}
			if (videoInterviewStatus != -1) {
				chatModelDbFlow1.setVideoInterviewStatus(videoInterviewStatus);
			}
			if (!TextUtils.isEmpty(videoInterviewTime)) {
				chatModelDbFlow1.setVideoInterviewTime(videoInterviewTime);
			}
			if (videoInterviewByStatus != -1) {
				chatModelDbFlow1.setVideoInterviewByStatus(videoInterviewByStatus);
			}
			if (!TextUtils.isEmpty(videoInterviewByTime)) {
				chatModelDbFlow1.setVideoInterviewByTime(videoInterviewByTime);
			}
			chatModelDbFlow1.insert();
		} else {
			if (canSendInterview != null) {
				chatModelDbFlow.setVideoCanSendInterview(canSendInterview ? 1 : 0);
			}
			if (videoInterviewStatus != -1) {
				chatModelDbFlow.setVideoInterviewStatus(videoInterviewStatus);
			}
			if (!TextUtils.isEmpty(videoInterviewTime)) {
				chatModelDbFlow.setVideoInterviewTime(videoInterviewTime);
			}
			if (videoInterviewByStatus != -1) {
				chatModelDbFlow.setVideoInterviewByStatus(videoInterviewByStatus);
			}
			if (!TextUtils.isEmpty(videoInterviewByTime)) {
				chatModelDbFlow.setVideoInterviewByTime(videoInterviewByTime);
			}
			chatModelDbFlow.update();
		}
	}

	//根据imid获取数据
	public static ChatModelDbFlow getSingelChatDbData(String imId) {
		// Shared lookup for every getter below. It returns null when no row has this imId.
		return SQLite.select().from(ChatModelDbFlow.class).where(ChatModelDbFlow_Table.imId.eq(imId)).querySingle();
	}

	//是否可以申请视频面试
	public static Boolean getVideoCanSendInterview(String userId) {
		ChatModelDbFlow data = getSingelChatDbData(userId);
		if (data != null) {
			// Any stored value other than 1 reads as false.
			Boolean video = data.isVideoCanSendInterview() == 1;
			return video;
		}
		// null means no row exists, which is distinct from false, so callers must check for null
		// before unboxing.
		return null;
	}

	//申请视频面试后对方的状态
	public static int getVideoInterviewStatus(String userId) {
		ChatModelDbFlow data = getSingelChatDbData(userId);
		if (data != null) {
			return data.getVideoInterviewStatus();
		}
		// -1 is the value meaning no row, which matches the skip value used by
		// saveVideoInterviewStatus.
		return -1;
	}

	//被申请视频面试后的状态
	public static int getVideoInterviewByStatus(String userId) {
		ChatModelDbFlow data = getSingelChatDbData(userId);
		if (data != null) {
			return data.getVideoInterviewByStatus();
		}
		return -1;
	}

	//申请面试的时间
	public static String getVideoInterviewTime(String userId) {
		ChatModelDbFlow data = getSingelChatDbData(userId);
		if (data != null) {
			return data.getVideoInterviewTime();
		}
		return null;
	}

	//被申请面试的时间
	public static String getVideoInterviewByTime(String userId) {
		ChatModelDbFlow data = getSingelChatDbData(userId);
		if (data != null) {
			return data.getVideoInterviewByTime();
		}
		return null;
	}

}
