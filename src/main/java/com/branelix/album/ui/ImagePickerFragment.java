/*
 * Shows one folder's images in a four-column grid, fed by AlbumItemLoader with the folder from
 * this fragment's arguments. Selection lives in a SelectItemCollection scoped to the activity, so
 * it outlasts folder switches that replace this fragment. With a limit of 1, a tap returns that
 * image at once. Above 1, taps toggle selection and a bottom bar offers preview and confirm. After
 * a capture, the new file is media-scanned and the loader restarted so the photo appears.
 */
package com.branelix.album.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.CaptureCompat;
import com.branelix.album.R;
import com.branelix.album.SingleMediaScanner;
import com.branelix.album.adapter.AlbumItemAdapter;
import com.branelix.album.bean.AlbumFolder;
import com.branelix.album.bean.AlbumItem;
import com.branelix.album.bean.SelectItemCollection;
import com.branelix.album.databinding.FragmentPickerBinding;
import com.branelix.album.loader.AlbumItemLoader;
import com.branelix.album.widge.AlbumItemDecoration;
import com.branelix.base.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

public class ImagePickerFragment extends BaseFragment<FragmentPickerBinding> implements LoaderManager.LoaderCallbacks<Cursor> {
    private AlbumItemAdapter itemAdapter;
    private SelectItemCollection selection;
    private CaptureCompat captureHelper;
    private static final int itemLoaderId = 2;
    private int selectLimit = 1;
    private LoaderManager loaderManager;
    private RecyclerView.AdapterDataObserver adapterObserver;

    /**
     * The same arguments bundle is later handed whole to initLoader, so onCreateLoader finds
     * "folder" in it.
     */
    public static ImagePickerFragment newInstance(AlbumFolder folder, int limit) {
        ImagePickerFragment fragment = new ImagePickerFragment();

        Bundle args = new Bundle();
        args.putParcelable("folder", folder);
        args.putInt("count", limit);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("StringFormatMatches")
    private void updateSureButton(TextView sure) {
        // With nothing selected the button is disabled and shows the plain label; with, e.g., 3
        // items it shows the format string filled with 3.
        sure.setEnabled(selection.getSize() > 0);
        if (selection.getSize() > 0) {
            sure.setText(getString(R.string.album_sure_format, selection.getSize()));
        } else {
            sure.setText(getString(R.string.album_sure));
        }
    }

    private void finishWithResult(ArrayList<AlbumItem> images) {
        // An empty list is ignored, so confirming with nothing selected leaves the picker open.
        if (images.size() == 0) {
            return;
        }
        // The "result" key and list type match what the preview screen returns, so the picker's
        // caller gets the same shape either way.
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result", images));
        requireActivity().finish();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectLimit = arguments.getInt("count", 1);
        }

        loaderManager = LoaderManager.getInstance(this);
        // Arguments may be null; onCreateLoader then gets a null folder and all images are loaded.
        loaderManager.initLoader(itemLoaderId, arguments, this);


        // Scoped to the activity rather than this fragment, so every folder fragment sees the same
        // selection.
        selection = ViewModelProviders.of(requireActivity()).get(SelectItemCollection.class);
        captureHelper = new CaptureCompat(this);


        mBinding.albumRecycle.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // The span count of 4 must match the grid layout manager's column count.
        mBinding.albumRecycle.addItemDecoration(new AlbumItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.album_grid_space), false));
        mBinding.albumRecycle.setAdapter(itemAdapter = new AlbumItemAdapter(null, selectLimit, selection));
        itemAdapter.setOnSelectListener(new AlbumItemAdapter.OnSelectListener() {
            @Override
            public void capture() {
                if (captureHelper != null) {
                    captureHelper.capture(requireContext());
                }
            }

            @Override
            public void select(AlbumItem item, int itemPosition) {
                // A limit above 1 toggles the tapped item; otherwise the single item is returned
                // as the whole result.
                if (selectLimit > 1) {
                    if (!selection.isSelected(item)) {
                        selection.addItem(item);
                    } else {
                        selection.removeItem(item);
                    }
                } else {
                    finishWithResult(new ArrayList<>(Collections.singletonList(item)));
                }
            }
        });

        // The preview and confirm bar only appears in multi-select mode.
        mBinding.albumBottom.setVisibility(selectLimit > 1 ? View.VISIBLE : View.GONE);

        mBinding.albumPreview.setOnClickListener(v -> {
            if (itemAdapter != null && selection.getSize() != 0) {
                Intent intent = new Intent(requireContext(), ImagePreviewActivity.class);
                intent.putExtras(ImagePreviewActivity.buildBundle(selection.getSelectedItems()));
                // Started on the activity, so the result reaches
                // ImagePickerActivity.onActivityResult under code 0x11, not this fragment.
                requireActivity().startActivityForResult(intent, 0x11);
            }
        });

        mBinding.albumSure.setOnClickListener(v -> finishWithResult(selection.getSelectedItems()));

        updateSureButton(mBinding.albumSure);

        // Refreshes the confirm button whenever the adapter reports an item range change with a
        // payload, so the label follows changes reported that way.
        itemAdapter.registerAdapterDataObserver(adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                updateSureButton(mBinding.albumSure);
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken; a non-null photo file from the capture helper marks that a
        // capture was started.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (captureHelper != null && captureHelper.getCurrentPhotoFile() != null) {
            // Once the scan callback fires, the loader is restarted on the main thread after 500
            // ms with the same arguments, so the same folder is queried again.
            new SingleMediaScanner(requireContext().getApplicationContext(), captureHelper.getCurrentPhotoFile().getAbsolutePath(), () -> new Handler(Looper.getMainLooper()).postDelayed(() -> loaderManager.restartLoader(itemLoaderId, getArguments(), ImagePickerFragment.this), 500));
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Missing args give a null folder, which AlbumItemLoader treats as all images.
        AlbumFolder folder = args != null ? (AlbumFolder) args.getParcelable("folder") : null;
        return AlbumItemLoader.newInstance(requireContext(), folder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loaderManager != null) {
            // The loader and observer are tied to the view's lifetime, so both are released when
            // the view goes.
            loaderManager.destroyLoader(itemLoaderId);
        }
        if (itemAdapter != null && adapterObserver != null) {
            itemAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        itemAdapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        itemAdapter.swapCursor(data);
    }
}
