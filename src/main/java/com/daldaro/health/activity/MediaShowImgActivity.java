/*
 * A full-screen image pager for a list of media entries passed in the launching intent, starting
 * at a given index and showing a "current/total" counter. The page listener and the delete dialog
 * share mPostion, so a delete always acts on the page shown at that moment. A delete posts the
 * removed image's path on the event bus, removes it from the list the adapter also holds, and
 * refreshes the pager; when the list empties, the screen closes. The next button closes the
 * screen, and when comType is 1 it first sets the list as the result. The type extra picks which
 * controls are visible.
 */
package com.daldaro.health.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldaro.extlib.R;
import com.daldaro.extlib.eventbus.EventBusCenter;
import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity;
import com.daldaro.health.dialog.DelImgDialog;
import com.bilibili.boxing.AbsBoxingViewActivity;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.ui.BoxingRawImageFragment;
import com.bilibili.boxing_impl.view.HackyViewPager;

import java.util.ArrayList;

@Route(path = "/jumpApp/allinmdclient://home/MediaShowImgActivity")
public class MediaShowImgActivity extends AbsBoxingViewActivity {

    private ImagesAdapter mAdapter;
    private ArrayList<MediaEntity> mImages;
    private ImageView mIvBack;
    private HackyViewPager mGallery;
    private ImageView ivDel;


    private TextView tvNum;
    private TextView tvNext;

    private int mPostion = 0;
    private int type = 0;
    private int comType = 0;

    private DelImgDialog delImgDialog;

    @Override
    public int getLayoutResID() {
        return com.taldanor.health.R.layout.activity_show_img;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // If this extra is missing, the screen finishes before any view setup, so all later code
        // can assume mImages is non-null.
        mImages = (ArrayList<MediaEntity>) getIntent().getSerializableExtra("medias");
        if (mImages == null) {
            finish();
            return;
        }
        comType = getIntent().getIntExtra("comType", 0);
        type = getIntent().getIntExtra("type", 0);

        // The index defaults to 0 and is not checked against the list size here.
        mPostion = getIntent().getIntExtra("position", 0);
        tvNext = findViewById(R.id.tv_next);
        tvNum = findViewById(R.id.tv_num);

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        ivDel = findViewById(com.taldanor.health.R.id.ivDel);
        mIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.tv_next).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (comType == 1) {
                    Intent intent = new Intent();
                    // The result carries the list as it stands after any deletions made on this
                    // screen.
                    intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.result", mImages);
                    intent.putExtra("BoxingViewActivity.type_back", false);
                    setResult(RESULT_OK, intent);
                }
                MediaShowImgActivity.this.finish();
            }
        });

        ivDel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (delImgDialog == null) {
                    // The dialog is built once and reused, and its listener reads mPostion only on
                    // confirm, so it removes whichever page is current then.
                    delImgDialog = new DelImgDialog(MediaShowImgActivity.this, new DelImgDialog.ConfirmListener() {
                        @Override
                        public void confirmCLick() {
                            //通知列表删除图片
                            EventBusCenter.Companion.getInstance().post(new EventBusBaseEntity<>(3021, mImages.get(mPostion).getPath()));
                            mImages.remove(mPostion);
                            mAdapter.notifyDataSetChanged();
                            if (mImages.size() == 0) {
                                finish();
                            } else {
                                // Only deleting the last page needs a step back: with 3 images,
                                // deleting index 2 leaves size 2, so mPostion becomes 1 and the
                                // counter reads "2/2". Deleting index 0 keeps mPostion at 0, and
                                // the counter reads "1/2" for the image that moved up.
                                if (mPostion == mImages.size()) {
                                    mPostion--;
                                }
                                tvNum.setText((mPostion + 1) + "/" + mImages.size());
                            }
                        }
                    });

                }
                delImgDialog.show();
            }
        });


        mAdapter = new ImagesAdapter(getSupportFragmentManager());
        // setMedias stores the reference, not a copy, so removals from mImages show up in getCount
        // after notifyDataSetChanged.
        mAdapter.setMedias(mImages);

        mGallery = (HackyViewPager) findViewById(R.id.pager);
        // Keeps two pages on each side of the current one alive.
        mGallery.setOffscreenPageLimit(2);
        mGallery.setAdapter(mAdapter);
        mGallery.addOnPageChangeListener(new OnPagerChangeListener());

        mGallery.setCurrentItem(mPostion);
        tvNum.setText((mPostion + 1) + "/" + mImages.size());

        // Type 1 shows delete, type 2 hides both delete and next, and any other value hides only
        // delete.
        if (type == 1) {
            ivDel.setVisibility(View.VISIBLE);

        } else if (type == 2) {
            ivDel.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
    }


    private class ImagesAdapter extends FragmentStatePagerAdapter {
        private ArrayList<MediaEntity> mMedias;

        ImagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mMedias == null ? 0 : mMedias.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return BoxingRawImageFragment.newInstance(mMedias.get(position));
        }

        void setMedias(ArrayList<MediaEntity> medias) {
            mMedias = medias;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager drop and recreate every page on
            // notifyDataSetChanged, so after a deletion the pages show the shifted list instead of
            // cached fragments.
            return POSITION_NONE;
        }
    }


    @Override
    public Context getAppContext() {
        return null;
    }

    @Override
    public void startLoading() {
    }


    private class OnPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Keeps the shared index current for the counter and for the delete dialog.
            mPostion = position;
            tvNum.setText((mPostion + 1) + "/" + mImages.size());

        }
    }

}
