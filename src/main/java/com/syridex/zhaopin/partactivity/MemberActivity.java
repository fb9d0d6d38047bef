/*
 * Shows the signed-in employer's membership page: a header styled by the membership level passed
 * in the launching Intent, then the remaining quotas fetched from the server. onCreate inflates
 * the layout, binds the views, applies the level styling and starts the network request, in that
 * order. The response is rendered on the main thread into the bound views. Each quota is shown
 * either as a fixed label when the server reports -1, or as total minus used, never below zero.
 * Clicks on the header and on the four quota action views either close the page, open another
 * screen, or switch the main screen's tab.
 */
package com.syridex.zhaopin.partactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.models.MemberInfoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MyGridView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MemberActivity extends SyridexSwipeCloseActivity
{
    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;

    @BindView(R.id.text_top_title)
    TextView textTopTitle;

    @BindView(R.id.text_top_regist)
    TextView textTopRegist;

    @BindView(R.id.rel_title)
    RelativeLayout relTitle;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_pos)
    TextView tvUserPos;

    @BindView(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;

    @BindView(R.id.tv_title_taocan)
    TextView tvTitleTaocan;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_shiyong)
    TextView tvShiyong;

    @BindView(R.id.tv_money_refresh)
    TextView tvMoneyRefresh;

    @BindView(R.id.tv_shiyong_refresh)
    TextView tvShiyongRefresh;

    @BindView(R.id.tv_money_fabu)
    TextView tvMoneyFabu;

    @BindView(R.id.tv_shiyong_fabu)
    TextView tvShiyongFabu;

    @BindView(R.id.tv_money_chat)
    TextView tvMoneyChat;

    @BindView(R.id.tv_shiyong_chat)
    TextView tvShiyongChat;

    @BindView(R.id.gv_member_into)
    MyGridView gvMemberInto;

    @BindView(R.id.rl_hy_bg)
    RelativeLayout rl_hy_bg;

    @BindView(R.id.tv_member_name)
    TextView tv_member_name;

    /**
     * Read once from the Intent in getBeforeData; selects only the header background and the
     * level-name colours.
     */
    private int membershipLevel;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        // The layout must be inflated before ButterKnife.bind, otherwise the required views cannot
        // be found and binding throws.
        setContentView(R.layout.activity_member_center);
        Eyes.setStatusBarLightMode( this);
        ButterKnife.bind(this);
        // Must run after bind because it writes to rl_hy_bg and tv_member_name.
        getBeforeData();
        getMemberInfo();
    }

    /**
     * Styles the header from the Intent extra before any server data arrives, so the level look
     * appears at once.
     */
    private void getBeforeData()
    {
        // A missing extra is treated as level 1.
        membershipLevel = getIntent().getIntExtra( "membershipLevel",1 );
        // Any level other than 1 or 2 leaves the background and text colour as the layout defines
        // them.
        if (membershipLevel == 1)
        {
            rl_hy_bg.setBackgroundResource( R.drawable.ic_hjhy_ygm );
            tv_member_name.setBackgroundResource( R.drawable.shape_member_hjhy );
            tv_member_name.setTextColor( Color.parseColor( "#b8874c" ) );
        } else if (membershipLevel == 2)
        {
            rl_hy_bg.setBackgroundResource( R.drawable.ic_bjhy_ygm );
            tv_member_name.setBackgroundResource( R.drawable.shape_member_bjhy );
            tv_member_name.setTextColor( Color.parseColor( "#a86849" ) );
        }
    }

    /**
     * Requests the member quotas for the current eid and fills the page when the single
     * MemberInfoModel arrives.
     */
    private void getMemberInfo()
    {
        OkRequestParams requestParams = new OkRequestParams(  );
        requestParams.put( "eid",SyridexUtil.getEid(getApplicationContext()) );
        // The request runs on the IO scheduler and the result is delivered on the Android main
        // thread, which the view updates in onNext require.
        RetrofitHelper.getServer().getMemberInfo(requestParams).subscribeOn( Schedulers.io() ).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<MemberInfoModel>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onNext(MemberInfoModel mdoel)
            {
                // With a null model nothing is updated and the layout's placeholder text stays.
                if (mdoel != null)
                {
                    // The trailing space here and the leading space on the position keep the two
                    // texts apart when they sit side by side.
                    tvUserName.setText( SyridexUtil.getUserName()+" ");
                    String userPos =SyridexPreferenceManager.getInstance().getUserPosition();
                    // The user position comes from local preferences, not from the response; when
                    // it is empty tvUserPos keeps its layout text.
                    if (!TextUtils.isEmpty( userPos ))
                    {
                        tvUserPos.setText(" " + userPos);
                    }

                    String startTime = mdoel.getStartTime();
                    String endTime = mdoel.getEndTime();
                    // Both ends must be non-empty to show a range; if either is missing the fixed
                    // permanent-validity text is shown instead.
                    if (!TextUtils.isEmpty( startTime ) && !TextUtils.isEmpty( endTime ))
                    {
                        // Every '-' in each date string becomes '.', so a value "a-b-c" is shown
                        // as "a.b.c".
                        tvYouxiaoqi.setText( "有效期："+startTime.replace( "-", "." )+"～"+endTime.replace("-",".") );

                    }else
                    {
                        tvYouxiaoqi.setText( "有效期：永久有效" );
                    }

                    //会员余额
                    if (mdoel.getPhoneTotal() ==-1)
                    {
                        // A total of -1 means the quota has no limit, so a fixed label replaces
                        // the number.
                        tvMoney.setText( "无限" );
                    }else
                    {
                        // Remaining = total minus used, clamped at zero: total 10 and count 3
                        // shows "7", while total 10 and count 12 shows "0" instead of "-2".
                        if ((mdoel.getPhoneTotal()-mdoel.getPhoneCount())>0)
                        {
                            tvMoney.setText( ""+(mdoel.getPhoneTotal()-mdoel.getPhoneCount()));
                        }else
                        {
                            tvMoney.setText( "0" );
                        }

                    }

                    // The level name from the server replaces whatever text the layout had; its
                    // colours were already set in getBeforeData.
                    tv_member_name.setText( mdoel.getMemberLevelName() );

                    // Same -1 rule and zero clamp as the phone quota, applied to job refreshes.
                    if (mdoel.getRefreshJobTotal() == -1)
                    {
                        tvMoneyRefresh.setText( "无限" );
                    }else
                    {
                        if ((mdoel.getRefreshJobTotal()-mdoel.getRefreshJobCount())>0)
                        {
                            tvMoneyRefresh.setText( ""+(mdoel.getRefreshJobTotal()-mdoel.getRefreshJobCount()));
                        }else
                        {
                            tvMoneyRefresh.setText( "0" );
                        }
                    }

                    // Same -1 rule and zero clamp, applied to job releases.
                    if (mdoel.getReleaseJobTotal() == -1)
                    {
                        tvMoneyFabu.setText( "无限" );
                    }else
                    {
                        if ((mdoel.getReleaseJobTotal()-mdoel.getReleaseJobCount())>0)
                        {
                            tvMoneyFabu.setText( ""+(mdoel.getReleaseJobTotal()-mdoel.getReleaseJobCount()));
                        }else
                        {
                            tvMoneyFabu.setText( "0" );
                        }

                    }

                    // Same -1 rule and zero clamp, applied to chats.
                    if (mdoel.getChatTotal() == -1)
                    {
                        tvMoneyChat.setText( "无限" );
                    }else
                    {
                        if ((mdoel.getChatTotal()-mdoel.getChatCount())>0)
                        {
                            tvMoneyChat.setText( ""+(mdoel.getChatTotal()-mdoel.getChatCount()));
                        }else
                        {
                            tvMoneyChat.setText( "0" );
                        }
                    }
                }
            }

            // Failures are not reported; the page keeps the layout's default text.
            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    /**
     * Single handler wired to six views by the generated binding; the view id picks the action.
     */
    @OnClick({R.id.img_title_backup, R.id.text_top_regist, R.id.tv_shiyong, R.id.tv_shiyong_refresh, R.id.tv_shiyong_fabu, R.id.tv_shiyong_chat})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.text_top_regist:
                SyridexJumpUtils.doJumpToActivity( MemberActivity.this,PurchaseRecordActivity.class );
                break;
            case R.id.tv_shiyong:
            case R.id.tv_shiyong_chat:
                // The tab event is posted before finishing, so the main screen can switch to its
                // home tab while this page closes.
                EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
                this.finish();
                break;
            case R.id.tv_shiyong_refresh:
            case R.id.tv_shiyong_fabu:
                // Both the refresh and the release actions lead to the same position-management
                // screen and leave this page open.
                SyridexJumpUtils.doJumpToActivity( MemberActivity.this,PositionManagementActivity.class );
                break;
        }
    }
}
