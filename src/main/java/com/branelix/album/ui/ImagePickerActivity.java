/*
 * Hosts the image picker. It loads the folder list through AlbumFolderLoader, shows it in a
 * drop-down popup anchored on the title, and swaps in an ImagePickerFragment for whichever folder
 * is chosen. The selection limit arrives as the "count" extra and is passed to every fragment. A
 * preview result with request code 0x11 is forwarded as this activity's own result.
 */
package com.branelix.album.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.branelix.album.R;
import com.branelix.album.adapter.AlbumFolderAdapter;
import com.branelix.album.bean.AlbumFolder;
import com.branelix.album.databinding.ActivityPickerBinding;
import com.branelix.album.loader.AlbumFolderLoader;
import com.branelix.base.base.BaseActivity;

public class ImagePickerActivity extends BaseActivity<ActivityPickerBinding> implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The "count" key must match the extra read in initView, so callers put this bundle into the
     * intent's extras.
     */
    public static Bundle buildBundle(int limit) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", limit);

        return bundle;
    }

    private ListPopupWindow folderPopup;
    private AlbumFolderAdapter folderAdapter;
    private static final int folderLoaderId = 1;
    private static final int maxVisibleFolders = 6;
    private int selectionLimit;

    /**
     * replace drops whatever fragment the container holds; the transaction is not added to the
     * back stack.
     */
    private void showFolder(AlbumFolder folder) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, ImagePickerFragment.newInstance(folder, selectionLimit))
                .commit();
    }

    @Override
    protected void initView() {
        // Defaults to 1 when the extra is absent, which puts the fragment in single-pick mode.
        selectionLimit = getIntent().getIntExtra("count", 1);

        LoaderManager.getInstance(this).initLoader(folderLoaderId, null, this);

        // The light status bar flag exists only from API 23; OR-ing keeps the flags already set on
        // the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        }

        mBinding.ivBack.setOnClickListener(v -> finish());

        // The arrow turns to -180 degrees when the popup opens and back to 0 on dismiss.
        ObjectAnimator showAni = ObjectAnimator.ofFloat(mBinding.ivNarrow, "rotation", 0, -180).setDuration(400);
        ObjectAnimator closeAni = ObjectAnimator.ofFloat(mBinding.ivNarrow, "rotation", -180, 0).setDuration(400);

        mBinding.llSelect.setOnClickListener(v -> {
            // The listener is registered before the popup and adapter are built below, so it
            // checks that both exist.
            if (folderPopup != null && folderAdapter != null) {
                showAni.start();
                v.setOnTouchListener(folderPopup.createDragToOpenListener(v));
                final int folderHeight = getResources().getDimensionPixelSize(R.dimen.album_folder_height);
                // Height is capped at six rows, e.g. 10 folders with 60 px rows give 360 px, and 3
                // folders give 180 px.
                folderPopup.setHeight(folderAdapter.getCount() > maxVisibleFolders ? folderHeight * maxVisibleFolders : folderHeight * folderAdapter.getCount());
                folderPopup.show();
            }
        });

        folderPopup = new ListPopupWindow(this);
        folderPopup.setAnchorView(mBinding.tvTitle);
        folderPopup.setModal(true);
        folderPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.album_ppw_width));
        folderAdapter = new AlbumFolderAdapter(this, null);
        folderPopup.setAdapter(folderAdapter);
        folderPopup.setOnItemClickListener((parent, view, position, id) -> {
            if (folderPopup != null) {
                folderPopup.dismiss();
            }
            // The clicked position maps straight onto a row of the adapter's cursor, which
            // AlbumFolder.valueOf then reads.
            folderAdapter.getCursor().moveToPosition(position);
            AlbumFolder album = AlbumFolder.valueOf(folderAdapter.getCursor());
            mBinding.tvTitle.setText(album.getDisplayName());
            showFolder(album);
        });
        folderPopup.setOnDismissListener(closeAni::start);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the preview screen are taken; the fragment starts it through this
        // activity with code 0x11.
        if (requestCode != 0x11 || resultCode != RESULT_OK || data == null) {
            return;
        }

        setResult(resultCode, data);
        finish();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new AlbumFolderLoader(this);
    }

    /* 取消文件夹选择所占内存 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the loader releases the folder cursor it holds.
        LoaderManager.getInstance(this).destroyLoader(folderLoaderId);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Drops the adapter's reference to the cursor the loader is about to close.
        folderAdapter.swapCursor(null);
    }

    /**
     * Only the "all" row opens a fragment here, so the picker always starts on the full image
     * list; a reload (the store changed) keeps the folder shown.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        folderAdapter.swapCursor(data);

        // Each row is read as an AlbumFolder from the cursor's current position.
        while (data.moveToNext()) {
            AlbumFolder albumFolder = AlbumFolder.valueOf(data);
            if (albumFolder.isAll() && getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
                showFolder(albumFolder);
            }
        }
    }
}
