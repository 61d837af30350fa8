/*
 * Shows the selected images passed under "item" in a full-screen pager, one zoomable PhotoView
 * page per image. Back or a tap on a photo leaves without a result. Confirm returns the same list
 * as RESULT_OK under "result", which ImagePickerActivity then forwards.
 */
package com.branelix.album.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.branelix.album.AlbumImageLoader;
import com.branelix.album.R;
import com.branelix.album.bean.AlbumItem;
import com.branelix.album.databinding.DialogAlbumPreviewBinding;
import com.branelix.base.base.BaseActivity;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity<DialogAlbumPreviewBinding> {
    private ArrayList<AlbumItem> selectedItems;

    /**
     * The "item" key must match the extra read in initView.
     */
    public static Bundle buildBundle(ArrayList<AlbumItem> selectedItems) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", selectedItems);

        return bundle;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent nothing is set up, and selectedItems stays null.
        if (intent == null)
            return;
        selectedItems = intent.getParcelableArrayListExtra("item");

        mBinding.albumBack.setOnClickListener(v -> onBackPressed());

        // The confirm label shows the number of items passed in.
        mBinding.albumSure.setText(getString(R.string.album_sure_format, selectedItems.size()));
        mBinding.albumSure.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra("result", selectedItems));
            finish();
        });

        // Pages are built on demand and removed when the pager drops them. isViewFromObject can
        // compare by identity because instantiateItem returns the view itself.
        mBinding.albumPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return selectedItems.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AlbumItem albumItem = selectedItems.get(position);
                PhotoView itemView = new PhotoView(container.getContext());
                AlbumImageLoader.getInstance().get().display(albumItem.getUri(), itemView);
                container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // A tap anywhere on a photo acts like back, leaving with no result set.
                itemView.setOnPhotoTapListener((view, x, y) -> onBackPressed());

                return itemView;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A translucent status bar lets the preview draw under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
    }
}
