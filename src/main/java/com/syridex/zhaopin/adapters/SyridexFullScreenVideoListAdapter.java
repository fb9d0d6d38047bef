/*
 * Shows a vertical list of full-screen videos, one row per item, each row with a player, a cover,
 * the poster's head and name, city, topic, position or resume labels, and praise, comment and
 * share counts. Each item's play type picks the row layout: 2 gets the enterprise branch and any
 * other value the personal one. Clicks from every row go to one onClick, which reads the row
 * position from the clicked view's tag. Praise, follow, topic and delete actions change the model
 * and the row on screen at once, then send a request on an io thread and read any result on the
 * main thread. The share dialog, comment dialog, topic choice and share target are kept in adapter
 * fields, so they are shared by all rows.
 */
package com.syridex.zhaopin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.AttentionTogetherUpdataEvent;
import com.syridex.zhaopin.event.ChangeCurrentPageEvent;
import com.syridex.zhaopin.interfacessb.PromptDialogInterface;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.VideoDetailTopicModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;
import com.syridex.zhaopin.partactivity.TopicDetailActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexFlowlayoutLineUtils;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SSBFullScreenVideoListView;
import com.syridex.zhaopin.views.dialog.FullScreenVideoCommentDialog;
import com.syridex.zhaopin.views.dialog.FullScreenVideoPositionListDialog;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.syridex.zhaopin.views.dialog.VideoListChoiceDialog;
import com.syridex.zhaopin.views.dialog.VideoRecordRemindDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as the player's praise listener, as the handler of the delete
 * prompt and as the share dialog's listener, so all of these callbacks come back into this one
 * instance.
 */
public class SyridexFullScreenVideoListAdapter extends
		RecyclerView.Adapter<SyridexFullScreenVideoListAdapter.ViewHolder>
		implements View.OnClickListener, SSBFullScreenVideoListView.OnItemPraiseClickListener,
		PromptDialogInterface, ShareDialog.OnClickShareListener{
	/**
	 * Must be an Activity: the head click and a delete that empties the list cast it to Activity
	 * to finish it.
	 */
	private Context context;
	private List<VideoListPLayModel.DetailsBean> datas;
	private LayoutInflater layoutInflater;
	/**
	 * The current user's id, read once in the constructor. It is compared with each item's uid to
	 * hide the follow button on the user's own videos, and it is sent as the uid in praise, follow
	 * and delete requests.
	 */
	private String eid;
	/**
	 * Used to reach the views of a row by adapter position. findViewByPosition only finds rows
	 * that are laid out, so the praise, follow and topic-choice paths rely on the row being on
	 * screen.
	 */
	private LinearLayoutManager linearLayoutManager;
	/**
	 * Read once in the constructor. It decides the label texts, which position blocks show, which
	 * delete endpoint is used and the fromType sent with follow requests.
	 */
	private boolean isCompany;
	/**
	 * Bounds are set once in the constructor so that setCompoundDrawables, which does not measure
	 * the drawable, draws these icons at their own size.
	 */
	private Drawable drawablePraising;
	private Drawable drawablePraise;
	private int type = 1;//1工作视频 2企业视频
	/**
	 * Matched against fixed strings to decide whether the more menu shows, what a head click does
	 * and which delete endpoint onClickSure uses. It is null when the three-argument constructor
	 * is used.
	 */
	private String fromType;
	private FullScreenVideoPositionListDialog positionListDialog;//职位列表
	private View view;
	/**
	 * Passed unchanged into the comment dialog when it is first created.
	 */
	private int commentId;
	/**
	 * Built for the item on which comment is first tapped and then reused by later taps on any
	 * row, until setNullDialog clears it.
	 */
	private FullScreenVideoCommentDialog fullScreenVideoCommentDialog;
	private VideoListChoiceDialog videoListChoiceDialog;
	/**
	 * Set through setOrigin. The value "list" makes a head click behave like the listed fromType
	 * sources instead of finishing the Activity.
	 */
	private String origin;
	/**
	 * The latest topic list from getVideoTopics. It stays null until a topic response with details
	 * has started that fetch, and the topic-choice dialog is filled with whatever it holds when
	 * opened.
	 */
	private VideoTopicsModel videoTopicsModel;

	/**
	 * Last topic response, topic id and topic name from any row. getVideoTopics reads topicId to
	 * preselect an entry, and the topic-choice dialog overwrites topicId and topic.
	 */
	VideoDetailTopicModel videoDetailTopicModel;
	String url;
	int topicId;
	String topic;

	TextView tv_topic;
	LinearLayout ll_topic;
	TextView tv_share;

	
	/**
	 * Share content and dialog. The dialog is created on the first share click and reused after
	 * that; each click gives it fresh web and mini-program content.
	 */
	private UMMin umMin;
	private UMWeb web;
	private ShareDialog dialog2;

	/**
	 * Set on each share click and read by umShareListener when the share finishes, so a result
	 * always applies to the most recent share click.
	 */
	private int shareVideoId;
	private int sharePosition;
	/**
	 * Only set when a name is found on a share click. Otherwise it keeps the title of the previous
	 * share, or the empty starting value.
	 */
	String title = "";

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * The list passed in is kept as it is, not copied, so updateRes, addRes, clear and a delete
	 * change the caller's list too. A null list is replaced by an empty one.
	 */
	public SyridexFullScreenVideoListAdapter(Context context, List<VideoListPLayModel.DetailsBean> datas, LinearLayoutManager linearLayoutManager) {
		this.context = context;
		if(datas == null){
			this.datas = new ArrayList<>();
		}else{
			this.datas = datas;
		}
		layoutInflater = LayoutInflater.from(context);
		eid = SyridexUtil.getEid(context);
		this.linearLayoutManager = linearLayoutManager;
		isCompany = SyridexUtil.checkIsCompany(context);
		drawablePraising = context.getResources().getDrawable(R.drawable.img_full_screen_video_praising);
		drawablePraising.setBounds(0, 0, drawablePraising.getIntrinsicWidth(), drawablePraising.getMinimumHeight());
		drawablePraise = context.getResources().getDrawable(R.drawable.img_full_screen_video_praise);
		drawablePraise.setBounds(0, 0, drawablePraise.getIntrinsicWidth(), drawablePraise.getMinimumHeight());
	}

	/**
	 * Same setup as the first constructor, plus the source string that controls the more menu,
	 * head clicks and deletes, and the comment id handed to the comment dialog.
	 */
	public SyridexFullScreenVideoListAdapter(Context context, List<VideoListPLayModel.DetailsBean> datas, LinearLayoutManager linearLayoutManager, String fromType, int commentId) {
		this.context = context;
		if(datas == null){
			this.datas = new ArrayList<>();
		}else{
			this.datas = datas;
		}
		layoutInflater = LayoutInflater.from(context);
		eid = SyridexUtil.getEid(context);
		this.linearLayoutManager = linearLayoutManager;
		isCompany = SyridexUtil.checkIsCompany(context);
		drawablePraising = context.getResources().getDrawable(R.drawable.img_full_screen_video_praising);
		drawablePraising.setBounds(0, 0, drawablePraising.getIntrinsicWidth(), drawablePraising.getMinimumHeight());
		drawablePraise = context.getResources().getDrawable(R.drawable.img_full_screen_video_praise);
		drawablePraise.setBounds(0, 0, drawablePraise.getIntrinsicWidth(), drawablePraise.getMinimumHeight());
		this.fromType = fromType;
		this.commentId = commentId;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// type keeps the view type of the last holder created, not the one being shared.
		type = viewType;
		View itemView = null;
		// View type 1 inflates the personal layout ending in 2; every other type, enterprise
		// included, inflates the other layout.
		if(viewType == 1){
			itemView = layoutInflater.inflate(R.layout.item_full_screen_video_list_activity2, parent, false);
		}else{
			itemView = layoutInflater.inflate(R.layout.item_full_screen_video_list_activity, parent, false);
		}
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// Views are found through the holder's cache, so each id is looked up in the row only once
		// per holder.
		RelativeLayout rel_praise = (RelativeLayout) holder.getView(R.id.rel_praise);
		SSBFullScreenVideoListView video_view_full_screen_list = (SSBFullScreenVideoListView) holder.getView(R.id.video_view_full_screen_list);
		// The player keeps its row position so that a praise made inside the player reaches
		// onPraiseClick with the right index.
		video_view_full_screen_list.positionInList = position;//设置结果位置
		// Praise from the player goes through onPraiseClick to videoPraise with false, which can
		// add a praise but never remove one.
		video_view_full_screen_list.setOnItemPraiseClickListener(this);
		View rel_head = holder.getView(R.id.rel_head);
		ImageView img_head = (ImageView) holder.getView(R.id.img_head);
		View lin_city = holder.getView(R.id.lin_city);
		TextView tv_city = (TextView) holder.getView(R.id.tv_city);
		// tv_topic, ll_topic and tv_share are fields, so every bind overwrites them. The topic
		// response in getVideoInfoById and the topic chosen in showVideoRemindDialog write to the
		// views of their own row instead.
		tv_topic = (TextView) holder.getView(R.id.tv_topic);
		ll_topic = (LinearLayout) holder.getView(R.id.ll_topic);
		TextView tv_name_position_title = (TextView) holder.getView(R.id.tv_name_position_title);
		ImageView img_attention = (ImageView) holder.getView(R.id.img_attention);
		TextView tv_video_describe = (TextView) holder.getView(R.id.tv_video_describe);
		TextView tv_position_title = (TextView) holder.getView(R.id.tv_position_title);
		RelativeLayout rel_position_content = (RelativeLayout) holder.getView(R.id.rel_position_content);
		SyridexFlowlayoutLineUtils lin_position_lable = (SyridexFlowlayoutLineUtils) holder.getView(R.id.lin_position_lable);
		TextView tv_praise = (TextView) holder.getView(R.id.tv_praise);
		TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
		tv_share = (TextView) holder.getView(R.id.tv_share);

		View rel_more = holder.getView(R.id.rel_more);

		// Every bind, including a rebind of a recycled holder, starts a new topic request for this
		// position. Its result is kept on this row's ll_topic, which the ll_topic click sends to
		// TopicDetailActivity, and also replaces the adapter-wide topicId that getVideoTopics
		// preselects.
		getVideoInfoById(holder, position);
		
		// getItem indexes the list directly, so the null check only covers a null entry stored in
		// the list.
		VideoListPLayModel.DetailsBean data = getItem(position);
		if (null != data) {
			//封面
			Glide.with(context).load(data.getPhoto()).apply(new RequestOptions().
					diskCacheStrategy(DiskCacheStrategy.ALL)).into(video_view_full_screen_list.thumb);
			// The player gets the video, its id and its play type; the cover is loaded into the
			// player's thumb just before this.
			video_view_full_screen_list.setUp(data.getVideo(), 1, data.getId(),  data.getVideoPlayType());
			if(getItemViewType(position) == 2){
				//企业视频
				TextView tv_company_full_name = (TextView) holder.getView(R.id.tv_company_full_name);
				// The company name tag holds the row position; the click opens the company page
				// only for non-company users.
				tv_company_full_name.setTag(position);
				tv_company_full_name.setOnClickListener(this);
				View rel_position = holder.getView(R.id.rel_position);
				View img_guide_position = holder.getView(R.id.img_guide_position);
				TextView tv_position = (TextView) holder.getView(R.id.tv_position);
				//用户信息
				VideoListPLayModel.DetailsBean.UserBean user = data.getUser();
				if(user != null){
					rel_head.setVisibility(View.VISIBLE);
					tv_name_position_title.setVisibility(View.VISIBLE);
					Glide.with(context).load(user.getHead()).apply(new RequestOptions().placeholder(R.drawable.img_no_head).
							transforms(new CircleCrop())).into(img_head);
					String positionYmc = user.getEnterprisePosition();
					tv_name_position_title.setText("@" + user.getName() + (TextUtils.isEmpty(positionYmc) ? "" : ("·" + positionYmc)));
					// The item's uid is turned into a string so it can be compared with eid. The
					// user's own video never shows a follow button.
					if(TextUtils.equals(String.valueOf(data.getUid()), eid)){
						//自己不可以关注自己
						img_attention.setVisibility(View.GONE);
					}else{
						// An unfollowed poster shows the follow icon. A followed poster hides the
						// button, so it cannot be unfollowed from a freshly bound row.
						if(data.getIsAttention() == 0){
							img_attention.setVisibility(View.VISIBLE);
							img_attention.setImageResource(R.drawable.img_full_screen_unattention);
						}else{
							img_attention.setVisibility(View.GONE);
						}
					}
				}else{
					rel_head.setVisibility(View.GONE);
					tv_name_position_title.setVisibility(View.GONE);
				}
				//企业信息
				VideoListPLayModel.DetailsBean.EnterpriseBean enterprise = data.getEnterprise();
				if (enterprise != null) {
					String fullName = enterprise.getFullName();
					// Company users see the bare full name; other users see it with a leading "#".
					if (isCompany) {//企业用户
						tv_company_full_name.setText(fullName);
					} else {//普通用户
						tv_company_full_name.setText("#" + fullName);
					}
					String cityStr = enterprise.getCityStr();
					if (TextUtils.isEmpty(cityStr)) {
						lin_city.setVisibility(View.GONE);
					} else {
						lin_city.setVisibility(View.VISIBLE);
						tv_city.setText(cityStr);
					}
				}
				if (isCompany) {
					//企业用户不显示
					rel_position.setVisibility(View.GONE);
					rel_position_content.setVisibility(View.GONE);
				} else {
					tv_position_title.setText("在招职位：");
					img_guide_position.setVisibility(View.GONE);
					if(data.getEnterprise() != null){
						// The position entry shows only when the enterprise reports more than zero
						// jobs. Its tag and listener are set whenever an enterprise exists.
						if(data.getEnterprise().getJobCount() > 0){
							rel_position.setVisibility(View.VISIBLE);
						}else{
							rel_position.setVisibility(View.GONE);
						}
						tv_position.setTag(position);
						tv_position.setOnClickListener(this);
					}
					List<String> positionList = data.getPositionList();
					if (positionList != null && positionList.size() > 0) {
						// Removes duplicates but keeps first-seen order, and writes the result
						// back into the model's own list. For example [A, B, A, C] becomes [A, B,
						// C].
						LinkedHashSet<String> set = new LinkedHashSet<String>(positionList.size());
						set.addAll(positionList);
						positionList.clear();
						positionList.addAll(set);

						//把用户求职意向排到最前面
						SyridexMyResumeModel allExpectJobs = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();
						rel_position_content.setVisibility(View.VISIBLE);
						// Moves positions that match the user's saved job wishes to the front of
						// the list. For example [A, B, C] with wish C reaches C at i = 2, removes
						// it and inserts it at 0, giving [C, A, B].
						if (allExpectJobs != null && allExpectJobs.getDetail() != null && allExpectJobs.getDetail().getResumeExpectPositions() != null && allExpectJobs.getDetail().getResumeExpectPositions().size() > 0) {
							List<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> expectPositionsBeans = allExpectJobs.getDetail().getResumeExpectPositions();
							int expectJobsSize = expectPositionsBeans.size();
							int size = positionList.size();
							for (int i = 0;i < size;i++){
								for (int y = 0;y < expectJobsSize;y++){
									if (TextUtils.equals(positionList.get(i), expectPositionsBeans.get(y).getPosition1())){
										String value = positionList.get(i);
										positionList.remove(i);
										positionList.add(0, value);
									}
								}
							}
						}


						// Clears labels left by an earlier bind of a recycled row. At most four
						// positions are shown, because the loop breaks at i == 4.
						lin_position_lable.removeAllViews();
						int size = positionList.size();
						for (int i = 0; i < size; i++) {
							if (i == 4) {
								break;
							}
							TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.biaoqian_tv_position, lin_position_lable, false);
							textView.setText(positionList.get(i));
							lin_position_lable.addView(textView);
						}
					} else {
						rel_position_content.setVisibility(View.GONE);
					}
				}
			}else{
				//个人视频
				VideoListPLayModel.DetailsBean.UserBean user = data.getUser();
				if(user != null){
					rel_head.setVisibility(View.VISIBLE);
					tv_name_position_title.setVisibility(View.VISIBLE);
					tv_name_position_title.setText("@" + user.getName());
					Glide.with(context).load(user.getHead()).apply(new RequestOptions().placeholder(R.drawable.img_no_head).
							transforms(new CircleCrop())).into(img_head);
					if(TextUtils.equals(String.valueOf(data.getUid()), eid)){
						img_attention.setVisibility(View.GONE);
					}else{
						if(data.getIsAttention() == 0){
							img_attention.setVisibility(View.VISIBLE);
							img_attention.setImageResource(R.drawable.img_full_screen_unattention);
						}else{
							img_attention.setVisibility(View.GONE);
						}
					}
					// Company users viewing a personal video see every one of the poster's
					// expected positions, with no cap. Other users never see this block on
					// personal videos.
					if(isCompany){
						tv_position_title.setText("求职意向：");
						List<VideoListPLayModel.DetailsBean.UserBean.ResumeExpectPosition> positions = user.getResumeExpectPositions();
						if(positions != null && positions.size() > 0){
							rel_position_content.setVisibility(View.VISIBLE);
							lin_position_lable.removeAllViews();
							int size = positions.size();
							for (int i = 0;i < size;i++){
								TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.biaoqian_tv_position, lin_position_lable, false);
								textView.setText(positions.get(i).getPosition1());
								lin_position_lable.addView(textView);
							}
						}else{
							rel_position_content.setVisibility(View.GONE);
						}
					}else{
						rel_position_content.setVisibility(View.GONE);
					}
					String cityStr = user.getCityStr();
					if(TextUtils.isEmpty(cityStr)){
						lin_city.setVisibility(View.GONE);
					}else{
						lin_city.setVisibility(View.VISIBLE);
						tv_city.setText(cityStr);
					}
				}else{
					rel_head.setVisibility(View.GONE);
					tv_name_position_title.setVisibility(View.GONE);
					rel_position_content.setVisibility(View.GONE);
				}
			}
			// An isPraised value of 0 means not praised; any other value shows the praised icon.
			if (data.getIsPraised() == 0) {//没点赞
				tv_praise.setCompoundDrawables(null, drawablePraise, null, null);
			} else {
				tv_praise.setCompoundDrawables(null, drawablePraising, null, null);
			}
			// When getCountStr returns an empty string, the row shows the word label instead of a
			// number. Comment and forward counts are handled the same way.
			String praise = SyridexUtil.getCountStr(data.getPraiseCount());
			if (TextUtils.isEmpty(praise)) {
				tv_praise.setText("点赞");
			} else {
				tv_praise.setText(praise);
			}

			String comment = SyridexUtil.getCountStr(data.getCommentCount());
			if (TextUtils.isEmpty(comment)) {
				tv_comment.setText("评论");
			} else {
				tv_comment.setText(comment);
			}

			String forward = SyridexUtil.getCountStr(data.getForwardNum());
			if (TextUtils.isEmpty(forward)) {
				tv_share.setText("转发");
			} else {
				tv_share.setText(forward);
			}

			//视频文字描述
			String description = data.getTitle();
			if (TextUtils.isEmpty(description)) {
				tv_video_describe.setVisibility(View.GONE);
			} else {
				tv_video_describe.setVisibility(View.VISIBLE);
				tv_video_describe.setText(description);
			}

			//更多操作
			if (TextUtils.equals(fromType, "myVideo") || TextUtils.equals(fromType, "myVideo2") ||
					TextUtils.equals(fromType, "myCompanyVideo") || TextUtils.equals(fromType, "enterpriseHome1") ||
					TextUtils.equals(fromType, "enterpriseHome2") ) {
				rel_more.setVisibility(View.VISIBLE);
				rel_more.setTag(position);
				rel_more.setOnClickListener(this);
			} else {
				rel_more.setVisibility(View.GONE);
			}

			// The head stores its position under its own tag key, while the other views use the
			// plain tag.
			img_head.setTag(R.id.tag_video_head, position);
			img_head.setOnClickListener(this);
			img_attention.setTag(position);
			img_attention.setOnClickListener(this);
			tv_praise.setTag(position);
			tv_praise.setOnClickListener(this);
			tv_share.setTag(position);
			tv_share.setOnClickListener(this);
			tv_comment.setTag(position);
			tv_comment.setOnClickListener(this);
			// The plain tag holds the position. The topic itself is kept under tag_video_topic and
			// is filled in by the topic response or by a topic choice.
			ll_topic.setTag(position);
			// A recycled row keeps no earlier video's topic; its own arrives with getVideoInfoById.
			ll_topic.setTag(R.id.tag_video_topic, null);
			ll_topic.setOnClickListener(this);
		}
	}

	public List<VideoListPLayModel.DetailsBean> getData() {
		return datas;
	}

	public VideoListPLayModel.DetailsBean getItem(int i) {
		return datas.get(i);
	}

	/**
	 * A null list is ignored. Otherwise the contents are replaced in place and every row is
	 * rebound, which starts a topic request for each row that binds.
	 */
	public void updateRes(List<VideoListPLayModel.DetailsBean> datas) {
		if (datas != null) {
			this.datas.clear();
			this.datas.addAll(datas);
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends and rebinds all rows, not just the new ones, so visible rows fetch their topics
	 * again.
	 */
	public void addRes(List<VideoListPLayModel.DetailsBean> datas) {
		if (datas != null) {
			this.datas.addAll(datas);
			notifyDataSetChanged();
		}
	}

	/**
	 * Empties the shared list; getItemCount then returns 0.
	 */
	public void clear() {
		datas.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// The item's play type is used as the view type, so onCreateViewHolder gets 1 or another
		// value from it to pick the layout.
		return getItem(position).getVideoPlayType();
	}

	@Override
	public int getItemCount() {
		return datas == null ? 0 : datas.size();
	}

	/**
	 * Drops the reused comment dialog so the next comment tap builds one for the item that was
	 * tapped.
	 */
	public void setNullDialog() {
		fullScreenVideoCommentDialog = null;
	}

	@Override
	public void onClick(View v) {
		// Each case reads the row position from the clicked view's tag, which onBindViewHolder
		// sets on every bind.
		switch (v.getId()) {

			case R.id.img_attention://关注
				updataAttention((Integer) v.getTag());
				break;
			case R.id.img_head://头像
				// From these sources, a company user tapping the head on a personal video opens
				// the poster's resume, and every other case posts a ChangeCurrentPageEvent with 1.
				// From any other source the host Activity is finished.
				if (TextUtils.equals(fromType, "recommend") || TextUtils.equals(fromType, "sameCity") || TextUtils.equals(fromType, "enterpriseHome1") ||
						TextUtils.equals(fromType, "enterpriseHome2") || TextUtils.equals(fromType, "praise") || TextUtils.equals(fromType, "commentList") ||
						TextUtils.equals(fromType, "topic") || TextUtils.equals(origin, "list") ||
						TextUtils.equals(fromType, "positionInfo")) {
					VideoListPLayModel.DetailsBean od = getItem((Integer) v.getTag(R.id.tag_video_head));
					int videoPlayType = od.getVideoPlayType();
					int uid = od.getUid();
					if (videoPlayType == 1) {
						if (isCompany) {//跳转到个人简历
							SyridexJumpUtils.doJumpToActivityResume(context, uid, 0, "singlePage");
						} else {
							EventBus.getDefault().post(new ChangeCurrentPageEvent(1));
						}
					} else {
						EventBus.getDefault().post(new ChangeCurrentPageEvent(1));
					}
				} else {
					((Activity) context).finish();
				}
				break;
			case R.id.tv_praise:
				videoPraise((Integer) v.getTag(), true);
				break;
			case R.id.tv_share://转发
				// The share target is remembered for umShareListener. The link carries the
				// encrypted video id and the play type.
				int position = (Integer) v.getTag();
				sharePosition = position;
				shareVideoId = getItem(position).getId();
				int videoPlayType = getItem(position).getVideoPlayType();
				url = SyridexInterfaceUrl.SHAREVIDEO + "?id=" + SyridexUtil.ssbEncription(String.valueOf(shareVideoId)) + "&type=" + videoPlayType;
				VideoListPLayModel.DetailsBean detailsBean = getItem(position);
				String name = "";
				String position1 = "";
				if (detailsBean != null){
					if (videoPlayType == 2){
						if (getItem(position).getEnterprise() != null){
							name = getItem(position).getEnterprise().getShortName();
						}else{
							name = "";
						}
						if (getItem(position).getPositionList() != null && getItem(position).getPositionList().size() > 0){
							position1 = getItem(position).getPositionList().get(0);
						}else{
							position1 = "";
						}
					}else if (getItem(position).getUser() != null){
						name = getItem(position).getUser().getName();
					}
				}
				// An enterprise video with a short name and a first position uses
				// share_copywriting_video5, with "company" and "position" replaced in it. Without
				// a position it uses share_copywriting_video1. A personal video appends
				// share_copywriting_video4 to the user's name.
				if (!TextUtils.isEmpty(name)){
					if (videoPlayType == 2){
						if (!TextUtils.isEmpty(position1)){
							title = context.getResources().getString(R.string.share_copywriting_video5).replace("company", name).replace("position", position1);
						}else {
							title = context.getResources().getString(R.string.share_copywriting_video1).replace("company", name);
						}
					}else{
						title = name + context.getResources().getString(R.string.share_copywriting_video4);
					}
				}
				String description = videoPlayType == 2 ? context.getResources().getString(R.string.share_copywriting_video2) : context.getResources().getString(R.string.share_copywriting_video3);

				// Starts from the fixed share icon and switches to the video's cover photo when
				// the item has a user and a non-empty photo.
				UMImage image = new UMImage(context, SyridexInterfaceUrl.SHAREURL);//分享的图标
				if (getItem(position).getUser() != null) {
					String headUrl = getItem(position).getPhoto();
					if (!TextUtils.isEmpty(headUrl)) {
						image = new UMImage(context, headUrl);
					}
				}
				umMin = new UMMin(url);
				//兼容低版本的网页链接
				umMin.setThumb(image);
				//小程序消息封面图片
				umMin.setTitle(title);
				//小程序消息title
				umMin.setDescription("小程序描述");
				//小程序消息描述
				umMin.setPath("pages/videoPlay/videoPlay?videoId=" + getItem(position).getId() + "&type=" + videoPlayType + "&page=share");
				//小程序页面路径
				umMin.setUserName("YOUR_MINI_PROGRAM_ID");
				//小程序原始id(即原始gh_id),在微信平台查询
				web = new UMWeb(url);
				web.setTitle(title);
				//标题
				web.setThumb(image);
				//缩略图
				web.setDescription(description);
				//描述

				if (dialog2 == null) {
					dialog2 = new ShareDialog(context, R.style.transparentFrameWindowStyle);
				}
				// The same dialog receives both the web content and the mini-program content,
				// together with the share-result listener and the platform-click listener.
				dialog2.setShareData(web);
				dialog2.setShareData(umMin);
				dialog2.setUMShareListener(umShareListener);
				dialog2.setOnClickShareListener(this);
				dialog2.show();
				break;
			case R.id.tv_comment://评论
				showCommentDialog((Integer) v.getTag());
				break;
			case R.id.tv_company_full_name:
				// Only non-company users open the company page, and only when the item has an
				// enterprise.
				if (!isCompany) {//个人用户才可以受到
					VideoListPLayModel.DetailsBean od = getItem((Integer) v.getTag());
					VideoListPLayModel.DetailsBean.UserBean user = od.getUser();
					VideoListPLayModel.DetailsBean.EnterpriseBean enterpriseBean = od.getEnterprise();
					if (enterpriseBean != null) {
						Intent intent3 = new Intent(context, SyridexCompanyDetailNewActivity.class);
						intent3.putExtra("lat_my", SyridexPreferenceManager.getInstance().getMyLat());
						intent3.putExtra("lng_my", SyridexPreferenceManager.getInstance().getMyLng());
						intent3.putExtra("enterpriseId", enterpriseBean.getId());
						intent3.putExtra("enterpriseId2", od.getUid());
						context.startActivity(intent3);
					}
				}
				break;
			case R.id.tv_position://职位
				// The tag holds the row position; the position-list dialog gets that item's uid.
				int uid = (Integer) v.getTag();
				positionListDialog = new FullScreenVideoPositionListDialog(context, R.style.dialog, getItem(uid).getUid());
				positionListDialog.show();
				break;
			case R.id.rel_more:
				// getFirst of the item is passed to the choice dialog as its video id. Set cover
				// opens the topic chooser for the row, and delete opens a confirm prompt whose
				// position comes back in onClickSure.
				int morePosition = (Integer) v.getTag();
				final int videoId = getItem(morePosition).getFirst();
				videoListChoiceDialog = new VideoListChoiceDialog(context, R.style.transparentFrameWindowStyle, fromType, morePosition, videoId);
				videoListChoiceDialog.setOnClickSetListener(new VideoListChoiceDialog.OnClickSetListener() {
					@Override
					public void onSetCoverClick(int position) {
						showVideoRemindDialog(position);
					}

					@Override
					public void onDeleteClick(int position) {
						SyridexUtil.showPromptDialog(context, "是否确认删除？", "取消", "确认", position, SyridexFullScreenVideoListAdapter.this);
					}
				});
				videoListChoiceDialog.show();
				break;
			case R.id.ll_topic:
				// The row's own topic; a row whose topic has not arrived has none to open.
				VideoDetailTopicModel.DetailsBean rowTopic = (VideoDetailTopicModel.DetailsBean) v.getTag(R.id.tag_video_topic);
				if (rowTopic == null) break;
				Intent intent = new Intent(context, TopicDetailActivity.class);
				intent.putExtra("topicId", rowTopic.getId());
				intent.putExtra("topic", rowTopic.getName());
				intent.putExtra("count", rowTopic.getSeeCount());
				intent.putExtra("contentTopic", rowTopic.getContent());
				intent.putExtra("isVideoShoot", rowTopic.isVideoShoot());
				context.startActivity(intent);
				break;
		}
	}


	private void showVideoRemindDialog(final int position) {
		// The chosen topic is shown on the row and stored in its tag before the edit request is
		// sent, and the request's result is not read. The row is found through the layout manager,
		// so it has to be laid out when the choice is made.
		VideoRecordRemindDialog recordDialog = new VideoRecordRemindDialog(context, R.style.dialog);
		recordDialog.setOnItemClickListener((id, t) -> {
			topicId = id;
			topic = t;
			// The row the menu was opened on (on screen under this dialog) shows the chosen topic and
			// opens it when tapped.
			View row = linearLayoutManager.findViewByPosition(position);
			LinearLayout ll_topic = (LinearLayout) row.findViewById(R.id.ll_topic);
			TextView tv_topic = (TextView) row.findViewById(R.id.tv_topic);
			VideoDetailTopicModel.DetailsBean chosen = new VideoDetailTopicModel.DetailsBean();
			chosen.setId(id);
			chosen.setName(t);
			ll_topic.setTag(R.id.tag_video_topic, chosen);
			if(!TextUtils.isEmpty(topic)){
				ll_topic.setVisibility(View.VISIBLE);
				tv_topic.setText(topic);
			}else{
				ll_topic.setVisibility(View.GONE);
			}
			// Sends the new topic for this video with type 2, using the same id that was just
			// stored on the row.
			OkRequestParams params = new OkRequestParams();
			params.put("currentUid", SyridexUtil.getEid(context));
			params.put("videoId", getItem(position).getId() + "");
			params.put("topicId", "" + id);
			params.put("type", "2");
			RetrofitHelper.getServer().editVideoTopic(params)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<ResponseBody>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(ResponseBody responseBody) {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		});
		// Fills the dialog with the latest topic list, which may still be null if no topic
		// response has started a fetch yet.
		recordDialog.updataTopics(videoTopicsModel);
		recordDialog.show();
		
	}

	/**
	 * Fetches topic category 2. When the answer has no == 1 and at least one entry, an extra entry
	 * with id -1 is appended, and the entry whose id equals topicId is marked chosen. For example,
	 * topicId 5 and ids [3, 5] give [3, 5, -1] with 5 marked. The model is stored even when no is
	 * not 1.
	 */
	private void getVideoTopics(){
		RetrofitHelper.getServer().getVideoTopics(2)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<VideoTopicsModel>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(VideoTopicsModel model) {
						if (model == null) return;
						if (model.getNo() == 1) {
							List<VideoTopicsModel.DetailsBean> details = model.getDetails();
							if(details != null && details.size() > 0){
								VideoTopicsModel.DetailsBean topic = new VideoTopicsModel.DetailsBean();
								topic.setId(-1);
								topic.setName("其他内容");
								details.add(topic);
								if(topicId > 0){
									int size = details.size();
									for (int i = 0;i < size;i++){
										if(details.get(i).getId() == topicId){
											details.get(i).setChoice(true);
										}
									}
								}
							}
						}
						videoTopicsModel = model;
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	//展示评论框
	public void showCommentDialog(int position) {
		// Any exception while building or showing the dialog is printed and ignored. A bad
		// position therefore does not crash the click.
		try {
			if (fullScreenVideoCommentDialog == null) {
				VideoListPLayModel.DetailsBean data = getItem(position);
				fullScreenVideoCommentDialog = new FullScreenVideoCommentDialog(context, R.style.dialog, data.getId(), data.getUid(), data.getVideoPlayType(), commentId);
			}
			fullScreenVideoCommentDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPraiseClick(int position) {
		videoPraise(position, false);
	}

	/**
	 * 点赞
	 * @param position
	 * @param l  false 直接点赞， true 点赞按钮
	 */
	private void videoPraise(int position, boolean l) {
		// The count is read before it is changed, so the label shows praiseNum + 1 after a praise
		// and praiseNum - 1 after a removal.
		int wherher = getItem(position).getIsPraised();
		int praiseNum = getItem(position).getPraiseCount();
		// The row must be laid out, because findViewByPosition gives the row whose praise label is
		// updated.
		TextView tv_praise = (TextView) linearLayoutManager.findViewByPosition(position).findViewById(R.id.tv_praise);
		// A praise happens from either source. Removal happens only when l is true, meaning the
		// praise button; a player praise on an already praised video does nothing.
		if (wherher == 0) {
			//点赞
			Drawable drawablePraising = context.getResources().getDrawable(R.drawable.img_full_screen_video_praising);
			drawablePraising.setBounds(0, 0, drawablePraising.getIntrinsicWidth(), drawablePraising.getMinimumHeight());
			getItem(position).setIsPraised(1);
			getItem(position).addPraiseCount(1);
			tv_praise.setCompoundDrawables(null, drawablePraising, null, null);
			tv_praise.setText(SyridexUtil.getCountStr(praiseNum + 1));
			int id = getItem(position).getId();
			int videoPlayType = getItem(position).getVideoPlayType();
			OkRequestParams params = new OkRequestParams();
			params.put("uid", eid);
			// Personal videos (play type 1) are praised through statVideo with type 2 and videoId.
			// Other videos use praiseEnterpriseVideo with vid. In both cases the response is not
			// read.
			if (videoPlayType == 1) {
				params.put("type", "2");
				params.put("videoId", String.valueOf(id));
				RetrofitHelper.getServer().statVideo(params).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<ResponseBody>() {
							@Override
							public void onSubscribe(Disposable d) {

							}

							@Override
							public void onNext(ResponseBody responseBody) {

							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onComplete() {

							}
						});
			} else {
				params.put("vid", String.valueOf(id));
				RetrofitHelper.getServer().praiseEnterpriseVideo(params).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<ResponseBody>() {
							@Override
							public void onSubscribe(Disposable d) {

							}

							@Override
							public void onNext(ResponseBody responseBody) {

							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onComplete() {

							}
						});
			}
		} else if (l) {
			//取消赞
			Drawable drawablePraise = context.getResources().getDrawable(R.drawable.img_full_screen_video_praise);
			drawablePraise.setBounds(0, 0, drawablePraise.getIntrinsicWidth(), drawablePraise.getMinimumHeight());
			tv_praise.setCompoundDrawables(null, drawablePraise, null, null);
			// A count of 1 or less drops back to the word label. For example, 1 shows "点赞" and 3
			// shows the result of getCountStr for 2.
			if (praiseNum > 1) {
				String praiseStr = SyridexUtil.getCountStr(praiseNum - 1);
				if (TextUtils.isEmpty(praiseStr)) {
					tv_praise.setText("点赞");
				} else {
					tv_praise.setText(praiseStr);
				}
			} else {
				tv_praise.setText("点赞");
			}
			int id = getItem(position).getId();
			getItem(position).setIsPraised(0);
			getItem(position).addPraiseCount(-1);
			int videoPlayType = getItem(position).getVideoPlayType();
			OkRequestParams params = new OkRequestParams();
			// The cancel endpoint depends on the play type, while the same uid and vid parameters
			// go to either one.
			String netUrl = videoPlayType == 1 ? SyridexInterfaceUrl.CANCELUSERPRAISEVIDEO : SyridexInterfaceUrl.CANCELPRAISEENTERPRISEVIDEO;
			params.put("uid", eid);
			params.put("vid", String.valueOf(id));
			RetrofitHelper.getServer().cancelPraiseVideo(netUrl, params).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<ResponseBody>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(ResponseBody responseBody) {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	//更新数据
	private void updataAttention(final int position) {
		// The state before the flip decides whether a follow or an unfollow request is sent, and
		// what the posted event carries.
		final int attentionWherher = getItem(position).getIsAttention();
		final ImageView img_attention = (ImageView) linearLayoutManager.findViewByPosition(position).findViewById(R.id.img_attention);
		if (attentionWherher == 0) {
			//不关注
			img_attention.setImageResource(R.drawable.img_full_screen_attention);
			getItem(position).setIsAttention(1);
		} else {
			//已关注
			img_attention.setImageResource(R.drawable.img_full_screen_unattention);
			getItem(position).setIsAttention(0);
		}
		int videoPlayType = getItem(position).getVideoPlayType();
		OkRequestParams params = new OkRequestParams();
		// fromType is 2 for company users and 1 for everyone else; toType is the item's play type.
		if (isCompany) {
			params.put("fromType", "2");//1普通用户  2HR 3总舵主
		} else {
			params.put("fromType", "1");//1普通用户  2HR 3总舵主
		}

		params.put("toType", String.valueOf(videoPlayType));//1简历 2企业
		params.put("fromUId", eid);
		params.put("toUId", String.valueOf(getItem(position).getUid()));

		if (attentionWherher == 0) {
			RetrofitHelper.getServer().userAttention(params).
					subscribeOn(Schedulers.io()).
					observeOn(AndroidSchedulers.mainThread()).
					subscribe(new Observer<ResponseBody>() {
						@Override
						public void onSubscribe(Disposable d) {
						}

						@Override
						public void onNext(ResponseBody responseBody) {
							try {
								String json = responseBody.string();
								JSONObject jsonObject = new JSONObject(json);
								int no = jsonObject.optInt("no");
								if (no == 1) {
									// The Handler is created inside onNext, which runs on the main
									// thread, so the delayed hide also runs there, one second
									// later.
									Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											img_attention.setVisibility(View.GONE);
										}
									}, 1000);
									int uid = getItem(position).getUid();
									// Posts the new follow state, 1 here because the request was a
									// follow, together with the poster's uid.
									EventBus.getDefault().post(new AttentionTogetherUpdataEvent(attentionWherher == 0 ? 1 : 0, uid,1));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {
						}
					});
		} else {
			RetrofitHelper.getServer().cancelUserAttention(params).
					subscribeOn(Schedulers.io()).
					observeOn(AndroidSchedulers.mainThread()).
					subscribe(new Observer<ResponseBody>() {
						@Override
						public void onSubscribe(Disposable d) {
						}

						@Override
						public void onNext(ResponseBody responseBody) {
							try {
								String json = responseBody.string();
								JSONObject jsonObject = new JSONObject(json);
								int no = jsonObject.optInt("no");
								if (no == 1) {
									Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											img_attention.setVisibility(View.VISIBLE);
										}
									}, 1000);
									int uid = getItem(position).getUid();
									// attentionWherher is not 0 on this branch, so the event
									// always carries 0, the unfollowed state.
									EventBus.getDefault().post(new AttentionTogetherUpdataEvent(attentionWherher == 0 ? 1 : 0, uid,1));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onComplete() {
						}
					});
		}
	}


	@Override
	public void onClickCancel(int position) {

	}

	//收到点击确定事件
	@Override
	public void onClickSure(int position) {
		// Only the five sources that show the more menu set url. Enterprise-home sources send uid
		// and vid. Own-video sources send isLeaved, vid and uid for company users, and rid and vid
		// for everyone else.
		String url = "";
		OkRequestParams params = new OkRequestParams();
		if (TextUtils.equals(fromType, "enterpriseHome1") || TextUtils.equals(fromType, "enterpriseHome2")) {//企业视频
			url = SyridexInterfaceUrl.DELETEVIDEO1;
			params.put("uid", eid);
			params.put("vid", "" + getItem(position).getId());
		} else if (TextUtils.equals(fromType, "myVideo") || TextUtils.equals(fromType, "myVideo2") || TextUtils.equals(fromType, "myCompanyVideo")) {//个人视频
			if (isCompany) {//企业用户删除自己视频
				url = SyridexInterfaceUrl.DELETEVIDEO2;
				// The company branch reads getQuit from the item's user, and the personal branch
				// reads the user's id, so both branches need getUser to be non-null.
				params.put("isLeaved", String.valueOf(getItem(position).getUser().getQuit()));
				params.put("vid", String.valueOf(getItem(position).getId()));
				params.put("uid", eid);
			} else {//个人删除自己视频
				url = SyridexInterfaceUrl.DELETEUSERVIDEO;
				params.put("rid", String.valueOf(getItem(position).getUser().getId()));
				params.put("vid", String.valueOf(getItem(position).getId()));
			}
		}
		RetrofitHelper.getServer().deleteVideo(url, params).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String json = responseBody.string();
							JSONObject jsonObject = new JSONObject(json);
							int no = jsonObject.optInt("no");
							if (no == 1){//删除成功
								// The position is the one captured when the prompt was shown. It
								// is removed only after the server answers no == 1, and the rows
								// after it rebind so their tags hold their new positions. The
								// comment dialog of the video shown before is dropped, as after a
								// page change. The host Activity is closed once the list is empty.
								getData().remove(position);
								notifyItemRemoved(position);
								notifyItemRangeChanged(position, getItemCount() - position);
								setNullDialog();
								if (getItemCount() == 0){
									((Activity) context).finish();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Handed to the share dialog on every share click and called back with the result of the
	 * chosen platform.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			// sharePosition and shareVideoId come from the last share click. On a successful
			// share, a points report is sent (code 8 for personal videos, 4 for enterprise ones)
			// and the row's forward count goes up by one. The label is redrawn only when the row is
			// still laid out; otherwise binding shows the new count later.
			int videoPlayType = getItem(sharePosition).getVideoPlayType();
			SyridexUtil.postPoints(context, share_media + "", videoPlayType == 1 ? "8" : "4", shareVideoId + "");

			View shareRow = linearLayoutManager.findViewByPosition(sharePosition);
			getItem(sharePosition).addForwardNum(1);
			if (shareRow != null) {
				TextView tv = shareRow.findViewById(R.id.tv_share);
				tv.setText(SyridexUtil.getCountStr(getItem(sharePosition).getForwardNum()));
			}
		}

		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
		}
	};

	//来自由谁
	public void setOrigin(String origin) {
		// Only the value "list" is read, in the head click.
		this.origin = origin;
	}

	/***
	 * 分享
	 */
	@Override
	public void onWxFriendClick() {
		//微信好友
		SyridexUtil.shareStatistics(context, 3, 3, 1, url);
	}

	/**
	 * Each share button reports the url built by the last share click. Only the fourth argument
	 * differs: 1 to 4 for WeChat friend, WeChat moments, QQ friend and QQ space.
	 */
	@Override
	public void onWxCircleClick() {
		//微信朋友圈
		SyridexUtil.shareStatistics(context, 3, 3, 2, url);
	}

	@Override
	public void onQQFriendClick() {
		//QQ好友
		SyridexUtil.shareStatistics(context, 3, 3, 3, url);
	}

	@Override
	public void onQQSpaceClick() {
		//QQ空间
		SyridexUtil.shareStatistics(context, 3, 3, 4, url);
	}

	//获取视频的话题信息
	public void getVideoInfoById(final ViewHolder holder, final int position){
		// Looks up the topic of the video at this position, using its play type and id.
		OkRequestParams params = new OkRequestParams();
		params.put("type", getItem(position).getVideoPlayType() + "");
		params.put("videoId", getItem(position).getId() + "");
		RetrofitHelper.getServer().getVideoInfoById(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<VideoDetailTopicModel>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(VideoDetailTopicModel model) {
						// Written to the row this request was made for, and only while its holder
						// still shows this position.
						if (holder.getAdapterPosition() != position) return;
						LinearLayout ll_topic = (LinearLayout) holder.getView(R.id.ll_topic);
						TextView tv_topic = (TextView) holder.getView(R.id.tv_topic);
						// videoDetailTopicModel, topicId and topic take the latest response from
						// any row. Only the views and tag of the requesting holder are changed.
						videoDetailTopicModel = model;
						if(model != null && model.getDetails() != null && model.getDetails().size() > 0){
							topicId = model.getDetails().get(0).getId();
							topic = model.getDetails().get(0).getName();
							// The first topic entry is stored on the row so that the ll_topic
							// click opens exactly this topic.
							ll_topic.setTag(R.id.tag_video_topic, model.getDetails().get(0));
							if(!TextUtils.isEmpty(topic)){
								ll_topic.setVisibility(View.VISIBLE);
								tv_topic.setText(topic);
							}else{
								ll_topic.setVisibility(View.GONE);
							}
							// Each bind that returns a topic also fetches the full topic list
							// again, so topicId is preselected in the chooser.
							getVideoTopics();
						}else {
							// A response with no topic entries hides the topic bar but leaves the
							// row's topic tag empty, as it was set at bind.
							ll_topic.setVisibility(View.GONE);
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});

	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Maps a view id to the view found in this row. A null result is cached as well, so an id
		 * that is missing is looked up only once.
		 */
		private Map<Integer, View> mCatchView = new HashMap<>();

		public ViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * The first call for an id searches the row; later calls return the cached view, which
		 * stays valid because a holder always keeps the same item view.
		 */
		public View getView(int viewId) {
			View view;
			if (mCatchView.containsKey(viewId)) {
				view = mCatchView.get(viewId);
			} else {
				view = itemView.findViewById(viewId);
				mCatchView.put(viewId, view);
			}
			return view;
		}
	}
}
