/*
 * Presents a full-screen onboarding pager of five images with a row of five dot indicators.
 * onInitView builds one image view per drawable and hands them to a pager adapter that reuses the
 * same instances. It also registers page listeners that highlight the current dot. On the last
 * page the dots are hidden and a button appears that finishes the activity with RESULT_OK. The
 * drawable array, image views and dot array share one length, which must stay five to match the
 * five dot view ids.
 */
package com.daldaro.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldaro.ptbasicres.base.BaseActivity;
import com.taldanor.health.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Route(path = "/jumpApp/allinmdclient://main/guide")
public class GuideActivity extends BaseActivity {
    private static final String TAG = "GuideActivity";
    private ViewPager vpGuildPage;
    /**
     * 用于存放图片 ID
     */
    private int[] idArray = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3,
            R.drawable.guide_page_4, R.drawable.guide_page_5};
    private TextView btnExperience;
    private AppCompatImageView[] imageViews;
    /**
     * Filled from five fixed view ids and indexed by page position.
     */
    private AppCompatImageView[] point;//点
    private ImageView ivSelect;
    private int left;
    private LinearLayout llPoint;


    /**
     * Draws under the system bars. It hides the status bar, fills the screen, extends into a
     * short-edge cutout from Android P on, and sets immersive layout flags on API 19 and above.
     */
    private void fullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; // 隐藏信号条和状态栏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 延伸显示区域到刘海
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 19) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                );
            }

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_guildpage;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onInitView() {
        fullScreen();


        vpGuildPage = findViewById(R.id.vpGuildPage);
        btnExperience = findViewById(R.id.btn_experience);
        // The result is set before finish so the caller receives RESULT_OK. The intent carries no
        // extras.
        btnExperience.setOnClickListener(v ->{
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK,intent);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llPoint = findViewById(R.id.ll_point);



        // Both arrays are sized from idArray, but only five dot ids are assigned below. Fewer
        // drawables make point[4] throw, and more drawables leave null dots that updatePoint would
        // dereference.
        imageViews = new AppCompatImageView[idArray.length];
        point = new AppCompatImageView[idArray.length];//记录是几个点
        point[0] = findViewById(R.id.ivImagePoint1);
        point[1] = findViewById(R.id.ivImagePoint2);
        point[2] = findViewById(R.id.ivImagePoint3);
        point[3] = findViewById(R.id.ivImagePoint4);
        point[4] = findViewById(R.id.ivImagePoint5);

        // Each view is created once and kept, so the adapter adds and removes these same instances
        // instead of building new ones.
        for (int i = 0; i < idArray.length; i++) {
            AppCompatImageView imageView = new AppCompatImageView(this);
            imageView.setImageDrawable(ContextCompat.getDrawable(this,idArray[i]));

            //设置图片充满整个父布局
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews[i] = imageView;
        }
        vpGuildPage.setAdapter(pagerAdapter);
        vpGuildPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoint(position);
            }
        });
        // The first page gets no onPageSelected call, so dot 0 is highlighted directly.
        updatePoint(0);


        // The adapter is set again and a second listener is added. Both listeners refresh the dots
        // on each selection, and this one also toggles the last-page button.
        vpGuildPage.setAdapter(pagerAdapter);
        vpGuildPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePoint(position);
                // With five dots the last page is position 4, where the dots hide and the
                // experience button shows. Any earlier page reverses this.
                if (position == point.length - 1) {
                    llPoint.setVisibility(View.GONE);
                    btnExperience.setVisibility(View.VISIBLE);

                } else {
                    llPoint.setVisibility(View.VISIBLE);
                    btnExperience.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the force-not-fullscreen flag while the activity is paused.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

    }

    /**
     * Dims every dot, then brightens the one at currentPage. currentPage must lie between 0 and
     * point.length - 1.
     */
    public void updatePoint(int currentPage) {
        for (AppCompatImageView imageView : point) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.consultation_common_bg_59ffffff_point));
        }
        point[currentPage].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.consultation_common_bg_ffffff_point));
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return idArray.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is its image view itself, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // -1 is MATCH_PARENT for both width and height. A view can have only one parent, so
            // destroyItem must have removed this view before it is added again.
            container.addView(imageViews[position], -1, -1);
            return imageViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Detaches the kept view so a later instantiateItem can attach it again.
            container.removeView(imageViews[position]);
        }
    };

}
