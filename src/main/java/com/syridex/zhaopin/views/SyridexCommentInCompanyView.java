/*
 * Compound view showing one company comment: a round avatar, the author's name, a row of tags in a
 * flow layout, the body, a time and an expand label. Each constructor inflates the layout into
 * this LinearLayout and looks up the child views, then runs the initData and setListener hooks,
 * which do nothing here. Callers fill the view with setUI after construction.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

public class SyridexCommentInCompanyView extends LinearLayout
{
    private Context context;

    public SyridexCommentInCompanyView(Context context, AttributeSet attrs,
                                           int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    public SyridexCommentInCompanyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    public SyridexCommentInCompanyView(Context context)
    {
        super(context);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    private ImageView img_touxiang ;
    private TextView tv_name , tv_body , tv_time , tv_open;
    private SyridexFlowlayoutUtils flow_biaoqian;

    private void initView()
    {
         // Inflating with `this` as root attaches the layout's views directly to this
         // LinearLayout, so the findViewById calls below search inside it.
         LayoutInflater.from(context).inflate(R.layout.comment_company_two,this) ;
         img_touxiang = (ImageView) findViewById(R.id.img_company_comment_touxiang2) ;
         tv_name = (TextView) findViewById(R.id.tv_company_comment_usename2) ;
         flow_biaoqian = (SyridexFlowlayoutUtils) findViewById(R.id.flowlayout_company_comment_fuli2) ;
         tv_body = (TextView) findViewById(R.id.tv_company_comment_body2) ;
         tv_time = (TextView) findViewById(R.id.tv_company_comment_time2) ;
         tv_open = (TextView) findViewById(R.id.tv_company_comment_open2) ;
    }

    /** 初始化数据 */
    protected void initData()
    {

    }

    /** 设置一个监听器，对控件的响应事件进行处理 */
    protected void setListener()
    {

    }

    public void setUI(String url, String name, String[] fuli, String body,
                                  String time)
    {
        // Glide loads the avatar asynchronously and crops it to a circle before placing it in the
        // image view.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CircleCrop())).into(img_touxiang);
        tv_name.setText(name);
        tv_body.setText(body);
        tv_time.setText(time);
        // tv_open is only ever hidden here, when the body reports fewer than 3 lines. Nothing in
        // this class makes it visible again. The count is read in post(), after layout, because
        // before layout it reads 0.
        tv_body.post(() -> {
            int lineCount = tv_body.getLineCount() ;
            if (lineCount < 3){
                tv_open.setVisibility(GONE);
            }
        });
        try {
            // Only the first entry is checked for null, empty or a single space. When it passes,
            // every entry becomes a tag, including later empty ones.
            if (!(fuli[0]==null)&&!(fuli[0].equals(""))&&!(fuli[0].equals(" "))){
                LayoutInflater inflater = LayoutInflater.from(context);

                for (int i = 0; i < fuli.length; i++) {
                    // Inflating with the flow layout as parent but attachToRoot false gives the
                    // tag that parent's layout params, and addView then adds it. Tags are never
                    // removed, so calling setUI again appends to the tags already shown.
                    TextView tv = (TextView) inflater.inflate(R.layout.biaoqian_comment,flow_biaoqian,false);
                    tv.setText(fuli[i]);
                    flow_biaoqian.addView(tv);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
