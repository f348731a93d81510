/*
 * Shows every ad from AdConfig in a two-column grid through AdAdapter. onCreate sets activity and
 * then calls initRecycler, which fills adData before adding SpacingDecoration. The decoration
 * needs both: activity for dp conversion and adData for the count it logs. Opening the screen
 * through start logs an "m_app" analytics event first.
 */
package com.ixtafen.crackscreen.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ew.sdk.SDKAgent;
import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.ad.config.AdConfig;
import com.ixtafen.crackscreen.adapter.AdAdapter;
import com.umeng.analytics.MobclickAgent;

import me.lime.easyutilslibs.utils.DensityUtils;

public class MoreActivity extends AdBaseActivity {

    public class SpacingDecoration extends RecyclerView.ItemDecoration{

        int spacing=0;

        public SpacingDecoration(int pSpacing){
            // Converted once from dp to pixels; for example, 16 dp at density 2 gives 32 px.
            spacing= DensityUtils.dp2px(activity,pSpacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount=adData.size();
            // A view not yet bound to the adapter gives -1, which falls into the odd-column
            // branch.
            int position=parent.getChildAdapterPosition(view);
            Log.d(TAG,"itemCount>>"+itemCount+";Position>>"+position);
            outRect.top=0;
            //bottom
            outRect.bottom=spacing;
            //left and right
            if(position%2==0){
                // Even positions are the left column of the 2-span grid. Outer edges get 1.5×
                // spacing and inner edges 0.5×: with 32 px, left items get 48 left and 16 right,
                // and right items 16 left and 48 right. The gap between columns is then 32 px, the
                // same as the bottom gap.
                outRect.right=spacing>>1;
                outRect.left=(int) (spacing*1.5f);
            }else{
                outRect.right=(int) (spacing*1.5f);
                outRect.left=spacing>>1;
            }
        }
    }

    public static final String TAG=MoreActivity.class.getSimpleName();

    private Activity activity;
    private AdConfig adData;
    @BindView(R.id.amm_rv) RecyclerView mAppRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // Must be set before initRecycler, whose SpacingDecoration uses it for dp conversion.
        activity=this;
        SDKAgent.onCreate(this);
        getSupportActionBar().setTitle(R.string.more_app);
        initRecycler();
    }

    public static void start(Activity activity) {
        MobclickAgent.onEvent(activity, "m_app");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(activity, MoreActivity.class);
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
            activity.startActivity(intent, bundle);
        } else {
            Intent intent = new Intent(activity, MoreActivity.class);
            activity.startActivity(intent);
        }
    }


    public void initRecycler(){
        adData=new AdConfig();
        AdAdapter adapter=new AdAdapter(this,adData.getAds());
        GridLayoutManager layoutManager=new GridLayoutManager(this,2);
        mAppRecycler.setLayoutManager(layoutManager);
        mAppRecycler.setAdapter(adapter);
        // Added last, so adData, which getItemOffsets reads, is already set.
        mAppRecycler.addItemDecoration(new SpacingDecoration(16));
    }
}
