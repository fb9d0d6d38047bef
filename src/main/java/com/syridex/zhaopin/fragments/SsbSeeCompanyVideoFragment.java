/*
 * Shows a company's video topics in a vertical list and handles taps on its rows. When the view is
 * created, it reads the company ids from the fragment arguments, sets up the RecyclerView with its
 * adapter, then requests the topic list. The response is handled on the main thread: topics with
 * no videos are removed, and one synthetic row with id -2 may be placed at the top as a reminder
 * header. The adapter reports taps through the OnItemClickListener methods, which open the video
 * player or the topic info screen, or send a reminder request. topicName, topicId and isHeader are
 * filled while the response is processed and read later by the click handlers, so those handlers
 * depend on that load having run.
 */
package com.syridex.zhaopin.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.adapters.SsbCompanyTopicVideoAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.CompanyTopicVideosModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexVideoPlayListActivity;
import com.syridex.zhaopin.partactivity.SsbCompanyVideosInfoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SsbSeeCompanyVideoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SsbSeeCompanyVideoFragment extends SyridexBaseFragment implements
		SsbCompanyTopicVideoAdapter.OnItemClickListener {

	private int euid; //公司id
	/**
	 * Id of the company being viewed. It is sent as enterpriseId when loading topics, as eid when
	 * sending a reminder, and as the uid passed to the video player.
	 */
	private int enterpriseId;


	/**
	 * Created in initView with no data. The response callback in setupListViewData supplies its
	 * rows through updateRes.
	 */
	private SsbCompanyTopicVideoAdapter topicVideoAdapter;

	@BindView(R.id.recycler_list)
	RecyclerView recycler_list;

	/**
	 * Set true when an empty topic is folded into the header row, so onItemClickInfo knows the
	 * adapter rows are shifted down by one.
	 */
	private boolean isHeader;

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;

	private OnFragmentInteractionListener mListener;

	public SsbSeeCompanyVideoFragment() {
		// Required empty public constructor
	}
	/**
	 * Names and ids of the topics that still have videos, appended in list order while the
	 * response is processed and passed together to the info screen.
	 */
	ArrayList<String> topicName = new ArrayList<String>();
	ArrayList<Integer> topicId = new ArrayList<Integer>();
	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment SsbSeeCompanyVideoFragment.
	 */
	public static SsbSeeCompanyVideoFragment newInstance(String param1, String param2) {
		// Stores both strings in the arguments Bundle so they survive the fragment being
		// recreated; onCreate reads them back.
		SsbSeeCompanyVideoFragment fragment = new SsbSeeCompanyVideoFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_ssb_see_company_video, container, false);
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters here. The ids must be read before the request that uses enterpriseId, and
		// initView must create the adapter before the response callback calls updateRes on it.
		getBeforeData();//母界面获取的数据
		initView();
		bindView();
		setupListViewData();
	}


	//母界面获取的数据
	private void getBeforeData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Bundle.getInt returns 0 for a missing key, so without these arguments both ids are
			// sent as 0.
			euid = bundle.getInt("euid");//公司id
			enterpriseId = bundle.getInt("enterpriseId");
		}
	}

	private void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		recycler_list.setLayoutManager(layoutManager);
		topicVideoAdapter = new SsbCompanyTopicVideoAdapter(getActivity(), null);
		recycler_list.setAdapter(topicVideoAdapter);
		topicVideoAdapter.setOnItemClickListener(this);
	}

	//更新列表数据
	private void setupListViewData() {
		final OkRequestParams params = new OkRequestParams();//构造请求参数
		params.put("enterpriseId",String.valueOf(enterpriseId));//查看对象的id
		params.put("userId",SyridexUtil.getEid(getContext()));//访问公司id
		params.put("userType",String.valueOf(1));

		// The request runs on the io scheduler and its result is delivered on the main thread,
		// where the adapter may be updated. Errors and completion are ignored, so a failed load
		// leaves the list unchanged.
		RetrofitHelper.getServer().getAllEnterpriseVideoListV2(params).subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompanyTopicVideosModel>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(CompanyTopicVideosModel companyTopicVideosModel) {
				if(companyTopicVideosModel == null)
				{
					return ;
				}
				// Rows are used only when getNo() is 1 and the details list is non-empty; any
				// other result leaves the adapter unchanged.
				if (companyTopicVideosModel.getNo() == 1) {

					List<CompanyTopicVideosModel.DetailsBean> details = companyTopicVideosModel.getDetails();

					if (details!= null && details.size() > 0) {
						int tempId = -2;
						// A single header row is reused for every empty topic. Each empty topic
						// whose id is not -1 overwrites the header's topic name and passes its own
						// id to setTopicId. The header's id is set to -2 so the click handlers can
						// tell it apart from a real topic.
						CompanyTopicVideosModel.DetailsBean detailsBean = new CompanyTopicVideosModel.DetailsBean();

						int showType = companyTopicVideosModel.getShowType();
						for (int i = 0; i < details.size(); i++) {


							CompanyTopicVideosModel.DetailsBean detailsBean1 = details.get(i);
							// Every processed topic is flagged with setShowType(true) only when
							// the response's showType is 0.
							if(showType == 0){
								detailsBean1.setShowType(true);//显示（暂无视频记录）
							}

							List<VideoListPLayModel.DetailsBean> videoList = detailsBean1.getVideoList();
							if (videoList == null || videoList.size() == 0) {
								//没有视频，三个接口都不需要
								if(detailsBean1.getId() != -1){
									tempId = -2;
									detailsBean.setId(tempId);
									detailsBean.setTopicId(detailsBean1.getId());
									detailsBean.setTopicName(detailsBean1.getName());
									isHeader = true;
								}
								// Removing an item shifts the next one into index i, so i is
								// stepped back to revisit that index on the next pass.
								details.remove(i);
								i--;
							}else{
								topicName.add(detailsBean1.getName());
								topicId.add(detailsBean1.getId());
							}
							// Runs after both branches and ends the loop on the last remaining
							// item, which is where the header is inserted. Example: for [A with no
							// videos, B with videos], A is removed, i becomes -1 and size is 1, so
							// the check fails. B is then recorded at i = 0, which equals size - 1,
							// so the header goes to index 0, giving [header, B]. If every topic is
							// empty, the last removal leaves i = -1 and size 0, which also
							// matches.
							if (i == details.size() - 1) {
								if(detailsBean.getId() == -2){
									details.add(0,detailsBean);//添加到list最前面
								}
								break;
							}
						}

						topicVideoAdapter.updateRes(details);

					}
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
	 * Forwards to mListener only when one is set; onDetach clears it.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}


	@Override
	public void onItemClick(int position, int iposition) {
		//点击视频的事件
		CompanyTopicVideosModel.DetailsBean detailsBean = topicVideoAdapter.getItem(position);
		if (detailsBean != null) {
			// Rows with id -2 are the reminder header, not a topic, so tapping them plays nothing.
			if (detailsBean.getId() == -2) {
				return;//如果为-2说明是提醒
			}
			List<VideoListPLayModel.DetailsBean> videoList = detailsBean.getVideoList();
			if(videoList == null || videoList.size() <= 0)
				return;
				// position selects the topic row and iposition the video inside it. The player
				// receives that topic's whole video list, the starting index, the company id and
				// fixed paging values.
				Intent intent = new Intent(getActivity(), SyridexVideoPlayListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("videoList", (ArrayList) videoList);
				bundle.putInt("passPosition", iposition);
				bundle.putString("uid", String.valueOf(enterpriseId));//访问谁
				bundle.putInt("topicId",detailsBean.getId());
				bundle.putInt("size", 6);
				bundle.putInt("pageIndex", 1);
				bundle.putString("fromType", "myCompanyVideoUser");
				intent.putExtras(bundle);
				startActivity(intent);
		}

	}


	//视频介绍
	@Override
	public void onItemClickInfo(int position) {
		Intent intent = new Intent(getActivity(), SsbCompanyVideosInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("topicName",topicName);
		bundle.putIntegerArrayList("topicId",topicId);
		// Subtracting one skips the header row so position lines up with topicName and topicId,
		// which never include the header.
		if(isHeader){
			bundle.putInt("position",position - 1);

		}else{
			bundle.putInt("position",position);

		}
		bundle.putString("uid", String.valueOf(euid));//访问谁
		bundle.putString("origin", "myCompanyVideoUser");
		intent.putExtras(bundle);
		startActivity(intent);
	}


	//视频提醒
	@Override
	public void onItemClickRemind(int position) {
		// The header, when present, is always inserted at index 0, so only that row is checked.
		// Here position indexes the header's list of topic ids, not the adapter rows.
		CompanyTopicVideosModel.DetailsBean remind = topicVideoAdapter.getItem(0);//始终是0
		if (remind != null && remind.getId() == -2) {
			//如果为-2说明是提醒
			int topicId = remind.getTopicId().get(position);
			//获取提醒接口请求参数
			OkRequestParams params = new OkRequestParams();
			params.put("eid",String.valueOf(enterpriseId));//公司id
			params.put("euid",String.valueOf(euid));
			params.put("topicId", String.valueOf(topicId));
			params.put("type", String.valueOf(1));
			params.put("uid",SyridexUtil.getEid(getContext()));//谁发送的提醒（简历创建人ID）
			// The full-time resume check takes priority over the part-time one; if neither is
			// open, nothing is stored and no request is sent. The topic id is saved through
			// setReminderIdList before the request, and the response and any error are ignored.
			if (SyridexUtil.getResumeIsOpen()){
				//全职(已经开通)
				SyridexPreferenceManager.getInstance().setReminderIdList(String.valueOf(topicId));
				params.put("jobId",String.valueOf(0));//暂无
				RetrofitHelper.getServer().shootVideoReminder(params)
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
			} else if (SyridexUtil.getPartTimeResumeIsOpen()){
				//兼职(已经开通)
				SyridexPreferenceManager.getInstance().setReminderIdList(String.valueOf(topicId));
				// The part-time request carries ptjId instead of jobId; all other parameters are
				// the same.
				params.put("ptjId",String.valueOf(0));//兼职id
				RetrofitHelper.getServer().shootVideoReminderForPtj(params)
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
			}
		}

	}

	//实拍记录
	@Override
	public void onItemClickRecord(int position) {

	}

	//提醒名单
	@Override
	public void onItemClickReminderList(int position) {

	}

	//话题
	@Override
	public void onItemClickTopicList(int position) {

	}





	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	private void bindView() {
	}
}
