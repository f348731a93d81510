/*
 * Home screen that lets the user pick a screen image from a carousel and configure how
 * CrackScreenService is triggered. loadAds builds the BannerAd list on a background thread: nine
 * local images, plus up to two remote entries from AdConfig. onItemSelected keeps the centred item
 * in selectedItem. A tap reaches onAdClick, which opens a link or the settings popup. In the
 * popup, ToggleItem picks a trigger type and startCrack may first play a rewarded video;
 * applySetting shows a warning dialog until it has been confirmed twice, then ToggleItem.apply
 * starts the service and the task moves to the background. The warning count and last trigger type
 * persist in one SharedPreferences file.
 */
package com.ixtafen.crackscreen.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ew.sdk.SDKAgent;
import com.ew.sdk.ads.AdListener;
import com.ew.sdk.data.AdBase;
import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.ad.jsonbean.AdJson;
import com.ixtafen.crackscreen.ad.config.AdConfig;
import com.ixtafen.crackscreen.banner.BannerAd;
import com.ixtafen.crackscreen.manager.InterstitialManager;
import com.ixtafen.crackscreen.services.CrackScreenService;
import com.ixtafen.crackscreen.adapter.SelectAdapter;
import com.ixtafen.crackscreen.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import me.lime.easyutilslibs.utils.ColorUtils;
import me.lime.easyutilslibs.utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdBaseActivity implements BannerAd.OnAdClickListener{
    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.am_main_layout) RelativeLayout mLayout;
    @BindView(R.id.am_picker) DiscreteScrollView mPicker;
    @BindView(R.id.am_tool_bar) Toolbar mToolBar;

    List<BannerAd> adItems;
    SelectAdapter adapter;

    /**
     * Set only by onItemSelected. updateButtonState, startCrack and onAdClick read its mode
     * without a null check, so they rely on a selection callback having fired first.
     */
    volatile BannerAd selectedItem;
    Activity hostActivity;

    /**
     * Re-entry guard for onAdClick; onStart resets it in case a previous visit left it set.
     */
    private boolean clicking=false;

    /**
     * On Lollipop and later the activity opens with a scene transition built from the caller;
     * older versions get a plain start.
     */
    public static void start(Activity context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(context, MainActivity.class);
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(context).toBundle();
            context.startActivity(intent, bundle);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        mToolBar.setTitle(R.string.am_title);
        setSupportActionBar(mToolBar);

        // Must come after ButterKnife.bind, because its onPostExecute uses mPicker.
        loadAds();
        // Must come after setSupportActionBar, since it configures the bar returned by
        // getSupportActionBar.
        setupToolbar();
        SDKAgent.onCreate(this);
        mLayout.post(ShowBannerTask.create(this));
        // The interstitial is requested 100 ms later through a main-thread Handler, with no
        // listener and the "main" placement name.
        new Handler().postDelayed(() -> SDKAgent.showInterstitial(null, "main"),100);
    }

    void showBanner() {
        SDKAgent.showBanner(this, Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        clicking=false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground; ToggleItem.apply makes the same call before
        // starting a new CrackScreenService.
        killCrackScreenService();
    }

    /**
     * 载入广告
     */
    private void loadAds() {
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                // The local list is rebuilt first so that addAdItem has a non-empty list to insert
                // into.
                initAdItems();
                if(NetworkUtils.isNetworkAvailable(hostActivity)){
                    AdConfig adConfig = new AdConfig();
                    if(adConfig!=null){
                        try {
                            if(adConfig.size()!=0){
                                // At most two remote entries are used: with five configured ads,
                                // only indices 0 and 1 are read.
                                for(int i=0;i<Math.min(2,adConfig.size());i++) {
                                    AdJson json=adConfig.getAd(i);
                                    if(json!=null){
                                        addAdItem(json.getImg(), json.pkg2Url(), json.getEvent());
                                    }
                                }
                            }
                        }catch (NullPointerException e){
                            // A NullPointerException while reading the config is only logged; the
                            // local items and any remote ones added so far are kept.
                            Log.e(TAG,"这个错误是因为没有广告");
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after doInBackground has finished, so adItems is
                // complete before the adapter sees it.
                adapter = new SelectAdapter(hostActivity,adItems);
                mPicker.setAdapter(adapter);
                // The centre item is drawn at full size and its neighbours shrink towards 80%,
                // both scaled around their own centre.
                mPicker.setItemTransformer(new ScaleTransformer.Builder()
                        .setMaxScale(1.0f)
                        .setMinScale(0.8f)
                        .setPivotX(Pivot.X.CENTER)
                        .setPivotY(Pivot.Y.CENTER)
                        .build());
                // Position 0 is always a local image, since addAdItem never inserts at index 0.
                mPicker.scrollToPosition(0);
                mPicker.addOnItemChangedListener(ScrollItemListener.create(MainActivity.this));
            }
        }.execute();
    }

    void onItemSelected(SelectAdapter.SelectViewHolder viewHolder, int position) {
        // position indexes adItems directly, so it must match the adapter that was built from the
        // same list.
        selectedItem = adItems.get(position);
        Log.d(TAG, "Selected:" + position);
    }

    @OnClick(R.id.am_more_btn) void clickBtn(View btn){
        switch (btn.getId()){
            case R.id.am_more_btn:
                MoreActivity.start(this);
                break;
        }
    }

    /**
     * 添加元素
     */
    final void initAdItems(){
        // Replaces any previous list. Items 3, 5, 7 and 8 get mode 3; the rest keep whatever mode
        // BannerAd.create gives them.
        adItems = new ArrayList<>();
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_1));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_2));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_3).setMode((short) 3));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_4));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_5).setMode((short) 3));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_6));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_7).setMode((short) 3));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_8).setMode((short) 3));
        adItems.add(BannerAd.create(this)
                .setImageResId(R.drawable.screen_9));
    }

    /**
     * 添加来自网络配置的数据
     * @param imgUrl 图片地址
     * @param pkg pkg地址
     * @param event 事件字符串
     */
    private void addAdItem(String imgUrl, String pkg, String event) {
        if(adItems!=null&&!adItems.isEmpty()){
            // Example with nine items: Math.random()*8 truncates to 0..7, so position is 1..8, and
            // the new item never lands first or at the very end. After one insert the range for
            // the next one is 1..9. With a single item the range collapses to 1, which appends.
            int position=(int) (Math.random()*(adItems.size()-1)) +1;
            adItems.add(position, BannerAd.create(this).setRemote(pkg, imgUrl, event));
        }
    }

    /**
     * 获取警告的次数
     * @return int
     */
    private int getTintWarnCount() {
        // Read by applySetting and raised by one in confirmApply; 0 when never stored.
        SharedPreferences sp = getSharedPreferences("Crack Screen IxtaFen",MODE_PRIVATE);
        return sp.getInt("Tint_Warn",0);
    }

    /**
     * 保存Int值到本机存储
     * @param key  Key
     * @param value value
     */
    private void saveIntPref(String key,int value){
        SharedPreferences.Editor editor = getSharedPreferences("Crack Screen IxtaFen",MODE_PRIVATE).edit();
        editor.putInt(key,value);
        // commit writes synchronously, so the next getTintWarnCount call already sees the new
        // value.
        editor.commit();
    }

    /**
     * 显示设置弹窗
     */
    private void showSettingPopup() {
        // With a null parent the root layout params of item_setting are not applied; the
        // PopupWindow supplies the size instead.
        View popupView = getLayoutInflater().inflate(R.layout.item_setting,null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the time EditText take keyboard input; together with a background
        // drawable, touches outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A nearly transparent red (alpha 10 of 255).
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(10,255,0,0)));
        ToggleItem toggleItem = new ToggleItem(popupView);
        // Each radio button is stored under its TriggerType key, which is the value
        // restoreDefaults matches against the saved last_setting.
        toggleItem.addRadioButton(popupView.findViewById(R.id.item_s_click_rb), TriggerType.TOUCH)
                .addRadioButton(popupView.findViewById(R.id.item_s_time_rb),TriggerType.TIME)
                .addRadioButton(popupView.findViewById(R.id.item_s_shock_rb),TriggerType.SHOCK);
        popupView.findViewById(R.id.item_s_back_btn).setOnClickListener(PopupDismissListener.create(popupWindow));
        Button startBtn = popupView.findViewById(R.id.iss_start_i_btn);
        // The button's look follows the selected item's mode; mode 3 may be downgraded to 1 in
        // this call.
        updateButtonState(startBtn);
        bindStartButton(startBtn, popupWindow, toggleItem, popupView);
        View loadAdView = popupView.findViewById(R.id.item_s_ads);
        loadAdView.post(ShowNativeAdTask.create(loadAdView));
        // Runs after all three radio buttons are added, because it checks one of them by walking
        // the button map.
        toggleItem.restoreDefaults();
        // Anchored below the toolbar and shifted up by the action bar height, so the popup starts
        // at the toolbar's top edge.
        popupWindow.showAsDropDown(mToolBar,0, -getSupportActionBar().getHeight());
    }

    static void dismissPopup(PopupWindow popupWindow) {
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    static void showNativeAd(View loadAdView) {
        // loadAdView must be a ViewGroup or the cast throws ClassCastException.
        SDKAgent.showNative((ViewGroup) loadAdView, 1);
    }

    /**
     * 更新按钮状态
     * @param startBtn StartButton
     */
    private void updateButtonState(Button startBtn) {
        // Mode 1 shows confirm. Mode 2 shows the download text and logs the item's analytics
        // event. Mode 3 shows the unlock button only when a network and a video are both
        // available; otherwise the item is switched to mode 1 and only the background changes. Any
        // other mode leaves the layout's button untouched.
        switch (selectedItem.getMode()){
            case 1:
                startBtn.setBackgroundResource(R.drawable.cbc_btn_confirm);
                startBtn.setText(R.string.confirm);
                break;
            case 2:
                startBtn.setBackgroundResource(R.drawable.cbc_btn_ad);
                startBtn.setText(R.string.download_ad);
                MobclickAgent.onEvent(hostActivity, selectedItem.getEvent());
                break;
            case 3:
                if (!NetworkUtils.isNetworkAvailable(this)){
                    selectedItem.setMode((short) 1);
                    startBtn.setBackgroundResource(R.drawable.cbc_btn_confirm);
                }
                else if (!SDKAgent.hasVideo()) {
                    selectedItem.setMode((short) 1);
                    startBtn.setBackgroundResource(R.drawable.cbc_btn_confirm);
                } else {
                    startBtn.setBackgroundResource(R.drawable.cbc_btn_unlock);
                    startBtn.setText(R.string.unlock);
                }
                break;
        }
    }

    /**
     * 绑定开始按钮
     * @param startBtn StartBtn
     * @param popupWindow PopupWindow
     * @param toggleItem ToggleItem
     * @param popupView View
     */
    private void bindStartButton(Button startBtn,PopupWindow popupWindow,ToggleItem toggleItem,View popupView) {
        startBtn.setOnClickListener(PopupButtonListener.create(this, popupView, toggleItem, popupWindow, startBtn));
    }

    void startCrack(View popupView, ToggleItem toggleItem, PopupWindow popupWindow, Button startBtn) {
        // Default used when the field is empty or not a number: "" or "abc" gives 1, while " 15 "
        // gives 15 after trim. Negative input passes through here and is clamped later for TIME.
        int time = 1;
        try {
            time = Integer.valueOf(((EditText) popupView.findViewById(R.id.item_s_time_edit)).getText().toString()
                    .trim());
        } catch (Exception e) {
            // 输入无效时保持默认值
        }
        // Mode 1 applies at once. Mode 3 plays a rewarded video first when one is available and
        // otherwise applies directly. Any other mode does nothing.
        switch (selectedItem.getMode()){
            case 1:
                applySetting(toggleItem, time, popupWindow);
                break;
            case 3:
                if (SDKAgent.hasVideo()) {
                    // A final copy is needed because time is reassigned in the try block and the
                    // listener is an anonymous class.
                    final int value = time;
                    SDKAgent.showVideo(hostActivity, new AdListener() {
                        @Override
                        public void onAdLoadSucceeded(AdBase base) {}

                        @Override
                        public void onAdNoFound(AdBase base) {}

                        @Override
                        public void onAdError(AdBase base, String s, Exception e) {}

                        @Override
                        public void onAdClosed(AdBase base) {
                            // Settings are applied both when the video is closed and when the
                            // reward arrives.
                            applySetting(toggleItem, value, popupWindow);
                        }

                        @Override
                        public void onRewarded(AdBase base) {
                            applySetting(toggleItem, value, popupWindow);
                        }
                    });
                    MobclickAgent.onEvent(this, "a_video");
                    // The item counts as unlocked after the first video, so the next press on this
                    // button takes the mode 1 path.
                    startBtn.setBackgroundResource(R.drawable.cbc_btn_confirm);
                    startBtn.setText(R.string.confirm);
                    selectedItem.setMode((short) 1);
                    break;
                }
                applySetting(toggleItem, time, popupWindow);
                break;
        }
    }

    /**
     * 应用设置
     * @param toggleItem ToggleItem
     * @param value 选中的数值
     * @param popupWindow PopupWindow
     */
    private void applySetting(ToggleItem toggleItem,int value,PopupWindow popupWindow) {
        int tintWarnCount = getTintWarnCount();
        // confirmApply stores the count it receives plus one. Counts of 0 and 1 therefore still
        // show the dialog, and a stored count of 2 or more skips it.
        if(tintWarnCount>1){
            toggleItem.apply(value);
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }
            // This direct path also hides the native ad and re-shows the bottom banner before
            // moving the whole task to the background.
            SDKAgent.hideNative(this);
            SDKAgent.showBanner(this, Gravity.BOTTOM);
            moveTaskToBack(true);
        }else{
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.snake_tint)
                    .setPositiveButton(R.string.confirm, DialogChoiceListener.create(this, tintWarnCount, toggleItem, value, popupWindow))
                    .setNegativeButton(R.string.cancel, DialogCancelListener.create(this))
                    .create();
            dialog.show();
            // Button colours can only be set after show(), once getButton returns the created
            // buttons.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ColorUtils.getColor(this, R.color.colorAccent));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ColorUtils.getColor(this,R.color.fontNormal));
        }
    }

    void confirmApply(int tintWarnCount, ToggleItem toggleItem, int value, PopupWindow popupWindow) {
        // Stores the count read in applySetting plus one, before the settings are applied.
        saveIntPref("Tint_Warn",tintWarnCount + 1);
        toggleItem.apply(value);
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        MobclickAgent.onEvent(this, "t_boom_y");
        // Sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true);
    }

    void cancelApply() {
        MobclickAgent.onEvent(this, "t_boom_n");
    }

    /**
     * 触发方式
     */
    private static final class TriggerType{
        /**
         * Trigger types. They are also the keys of ToggleItem's button map and the values stored
         * as last_setting, whose default is TIME.
         */
        private static final int TIME=1;
        private static final int TOUCH=2;
        private static final int SHOCK=3;
    }

    /**
     * 设置弹窗中的单选项
     */
    class ToggleItem{
        /**
         * Starts as TIME and is overwritten by restoreDefaults and onRadioChecked; apply reads it.
         */
        volatile int selectedType=TriggerType.TIME;
        ArrayMap<Integer,RadioButton> radioButtons =new ArrayMap<>(3);

        private View root;

        public ToggleItem(View popupView) {
            root = popupView;
        }

        private void bindCheckListener(RadioButton radioButton){
            radioButton.setOnCheckedChangeListener(CheckChangeListener.create(this));
        }

        /**
         * Unchecked events are ignored, so the setChecked(false) calls made here do not start
         * another pass. A checked button unchecks and restyles every other entry and becomes
         * selectedType.
         */
        void onRadioChecked(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                for (Map.Entry<Integer,RadioButton> entry : radioButtons.entrySet()){
                    if(entry.getValue()!=buttonView){
                        entry.getValue().setChecked(false);
                        updateRadioStyle(false,entry.getKey());
                    }else{
                        selectedType = entry.getKey();
                        updateRadioStyle(true,selectedType);
                    }
                }
            }
        }

        public void restoreDefaults() {
            EditText editText=root.findViewById(R.id.item_s_time_edit);
            // The time field resets to 10 each time the popup opens; selection 2 puts the cursor
            // after the two characters.
            editText.setText("10");
            editText.setSelection(2);
            // A stored type that is not a key of the map leaves every button unchecked.
            selectedType = loadLastSetting();
            for (Map.Entry<Integer,RadioButton> entry : radioButtons.entrySet()){
                if(entry.getKey()!=selectedType){
                    entry.getValue().setChecked(false);
                    updateRadioStyle(false,entry.getKey());
                }else{
                    entry.getValue().setChecked(true);
                    updateRadioStyle(true,selectedType);
                }
            }
        }

        /**
         * Recolours the icon and text of the row for currentIndex; for TIME it also makes the
         * EditText focusable, with a visible cursor, only while checked.
         */
        private void updateRadioStyle(boolean checked,int currentIndex){
            int color;
            if(checked){
                color=ColorUtils.getColor(hostActivity, R.color.fontTint);
            }else{
                color=ColorUtils.getColor(hostActivity,R.color.fontNormal);
            }
            switch (currentIndex){
                case TriggerType.TIME:
                    ((ImageView)root.findViewById(R.id.item_s_time_img)).setImageDrawable(DrawableUtils.tint(getResources().getDrawable(R.drawable.ic_time), ColorStateList.valueOf(color)));
                    ((TextView)root.findViewById(R.id.item_s_time_text)).setTextColor(color);
                    ((TextView)root.findViewById(R.id.item_s_time_text2)).setTextColor(color);
                    EditText editText= root.findViewById(R.id.item_s_time_edit);
                    editText.setCursorVisible(checked);
                    editText.setFocusableInTouchMode(true);
                    editText.setTextColor(color);
                    editText.setFocusable(checked);
                    if(checked){
                        editText.clearFocus();
                    }else{
                        editText.requestFocus();
                    }
                    break;
                case TriggerType.SHOCK:
                    ((ImageView)root.findViewById(R.id.item_s_snake_img)).setImageDrawable(DrawableUtils.tint(getResources().getDrawable(R.drawable.ic_shock), ColorStateList.valueOf(color)));
                    ((TextView)root.findViewById(R.id.item_s_snake_text)).setTextColor(color);
                    break;
                case TriggerType.TOUCH:
                    ((ImageView)root.findViewById(R.id.item_s_click_img)).setImageDrawable(DrawableUtils.tint(getResources().getDrawable(R.drawable.ic_click), ColorStateList.valueOf(color)));
                    ((TextView)root.findViewById(R.id.item_s_click_text)).setTextColor(color);
                    break;
            }
        }

        public ToggleItem addRadioButton(RadioButton btn,int type){
            // A second button under the same type replaces the first in the map, although the
            // earlier one keeps its listener.
            radioButtons.put(type,btn);
            bindCheckListener(btn);
            return this;
        }

        public int getSelectedType(){
            return selectedType;
        }

        /**
         * value is used only for TIME, clamped at 0 (-5 becomes 0); SHOCK always sends 0 and TOUCH
         * always sends 1. The type is saved first so the next popup preselects it.
         */
        public void apply(int value){
            saveLastSetting(selectedType);
            // Called before every start, as onResume also does.
            killCrackScreenService();
            switch (getSelectedType()){
                case TriggerType.TIME:
                    if(value<0) value=0;
                    CrackScreenService.start(hostActivity, selectedItem.getImageResId(), selectedType, value);
                    MobclickAgent.onEvent(hostActivity,"boom_t");
                    break;
                case TriggerType.SHOCK:
                    MobclickAgent.onEvent(hostActivity,"boom_s");
                    CrackScreenService.start(hostActivity, selectedItem.getImageResId(), selectedType,0);
                    break;
                case TriggerType.TOUCH:
                    MobclickAgent.onEvent(hostActivity,"boom_c");
                    CrackScreenService.start(hostActivity, selectedItem.getImageResId(), selectedType,1);
                    break;
            }
        }

        private int loadLastSetting(){
            SharedPreferences sp=getSharedPreferences("Crack Screen IxtaFen", MODE_PRIVATE);
            // TIME when nothing has been saved yet.
            return sp.getInt("last_setting",TriggerType.TIME);
        }

        private void saveLastSetting(int type){
            getSharedPreferences("Crack Screen IxtaFen",MODE_PRIVATE)
                    .edit().putInt("last_setting",type)
                    .commit();
        }
    }

    @Override
    public void onAdClick(View button,BannerAd ad) {
        // Modes 1 and 3 behave the same: when InterstitialManager reports not ready, its show is
        // called and no popup opens; otherwise the settings popup opens. Mode 2 opens the item's
        // pkg string as a URI.
        switch (selectedItem.getMode()){
            case 1:
                if(!clicking) {
                    clicking = true;
                    if (!InterstitialManager.getInstance().isReady(this)) {
                        InterstitialManager.getInstance().show(this);
                    } else {
                        showSettingPopup();
                    }
                    clicking = false;
                }
                break;
            case 2:
                Uri url=Uri.parse(selectedItem.getPkg());
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // parsed URI.
                startActivity(new Intent(Intent.ACTION_VIEW,url));
                break;
            case 3:
                if(!clicking) {
                    clicking = true;
                    if (!InterstitialManager.getInstance().isReady(this)) {
                        InterstitialManager.getInstance().show(this);
                    } else {
                        showSettingPopup();
                    }
                    clicking = false;
                }
                break;
        }
    }

    private void setupToolbar() {
        // Needs setSupportActionBar to have run already, because getSupportActionBar returns the
        // toolbar set there.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Drawable drawable= ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp);
        // SRC_ATOP keeps the arrow's shape and fills it with colorWhile.
        drawable.setColorFilter(getResources().getColor(R.color.colorWhile), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }
}
