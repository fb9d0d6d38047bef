/*
 * Shows a vertical list of job positions for one enterprise id, which is read from the fragment
 * arguments and loaded once each time the view is created. onCreateView inflates and binds the
 * views and registers with EventBus. onViewCreated then reads the id, builds the list and adapter,
 * attaches the item-click listener and requests the positions through Retrofit. The response is
 * parsed with Gson on the main thread, and a success code of 1 fills the adapter or reveals the
 * empty view. Tapping a row opens the job detail screen, and RefreshFragmentEvent only rewrites
 * the stored id.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.SyridexRecruirPositionAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.RefreshFragmentEvent;
import com.syridex.zhaopin.models.RecruitPositionModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyridexHomepagePositionsFragment extends SyridexBaseFragment implements SyridexRecruirPositionAdapter.OnItemClickListener {

    private static final String TAG = SyridexHomepagePositionsFragment.class.getSimpleName();

    /**
     * Both views are assigned by ButterKnife.bind in onCreateView, so they are null before that
     * call runs.
     */
    @BindView(R.id.recycler_position_list)
    RecyclerView recycler_position_list;
    @BindView(R.id.rel_empty_view)
    RelativeLayout rel_empty_view;

    /**
     * Created in initView with no data, so bindViewListener and the response callback both depend
     * on initView having run first.
     */
    private SyridexRecruirPositionAdapter positionAdapter;

    //经纬度
    private String myLng;
    /**
     * Both coordinates are copied from preferences only when the stored latitude is not "0";
     * otherwise they stay null.
     */
    private String myLat;
    /**
     * Defaults to 0 when there are no arguments or no "euid" key, because Bundle.getInt returns 0
     * for a missing key; it is sent as a string in the job request.
     */
    private int euid;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_positions_layout, container, false);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and the view can be recreated
        // while this instance lives, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the id must be read before the request, and the adapter must exist
        // before the listener is attached and before the response arrives.
        getBeforeData();
        initView();
        bindViewListener();
        setupListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getBeforeData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            euid = arguments.getInt("euid");
        }

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_position_list.setLayoutManager(layoutManager);
        positionAdapter = new SyridexRecruirPositionAdapter(getContext(), null);
        recycler_position_list.setAdapter(positionAdapter);

        // A stored latitude of "0" is taken to mean that no location was saved.
        if(!SyridexPreferenceManager.getInstance().getMyLat().equals("0")){
            myLat = SyridexPreferenceManager.getInstance().getMyLat();
            myLng = SyridexPreferenceManager.getInstance().getMyLng();
        }
    }

    private void bindViewListener() {
        positionAdapter.setOnItemClickListener(this);
    }

    private void setupListData() {
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("eid", String.valueOf(euid));
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // views can be touched in onNext; onError is empty, so a failure leaves the list
        // unchanged.
        RetrofitHelper.getServer().getMyOnLineJobsV2Video(String.valueOf(euid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // string() reads the whole body and can throw IOException, which is caught and
                    // printed below.
                    String result = value.string();
                    RecruitPositionModel recruitPositionModel = new Gson().fromJson(result, RecruitPositionModel.class);
                    if (recruitPositionModel == null) return;
                    // Only code 1 counts as success; any other code leaves the list and the empty
                    // view as they are.
                    if (recruitPositionModel.getNo() == 1) {
                        List<RecruitPositionModel.DetailsBean> detailsBeans = recruitPositionModel.getDetails();
                        if (detailsBeans != null && detailsBeans.size() > 0) {
                            rel_empty_view.setVisibility(View.GONE);
                            positionAdapter.updateRes(detailsBeans);
                        } else {
                            // The empty view appears only when the adapter also holds nothing, so
                            // rows already shown stay visible.
                            if (positionAdapter.getItemCount() == 0) {
                                rel_empty_view.setVisibility(View.VISIBLE);
                            }
                        }
                    }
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

    @Subscribe
    public void onEvent(RefreshFragmentEvent event) {
        // Only the arguments change; getBeforeData reads the new id at the next onViewCreated, and
        // the current list is not reloaded.
        getArguments().putInt("euid", event.getEid());
    }

    @Override
    public void onItemClick(int position) {
        RecruitPositionModel.DetailsBean detailsBean = positionAdapter.getItem(position);
        int pid = detailsBean.getId();
        int ptype = detailsBean.getType();
        // The type is shifted down by one before it is passed on, so a type of 1 is sent as 0.
        SyridexJumpUtils.doJumpToActivityJobDetail(getActivity(), pid, "singlePage", ptype - 1);
    }
}
