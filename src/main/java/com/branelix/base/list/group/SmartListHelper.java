/*
 * Drives a paged list shown in a SmartRefreshLayout: pull-to-refresh reloads page 1, load-more
 * requests the next page, and each result from the IListPresenter is merged into one list shared
 * with the adapter. Setup must start with with(), since the RecyclerView it finds is used by
 * setLoadingAndRetryPage, setAdapter, setItemDecoration, setLayoutManager and create(). The
 * presenter and adapter must both be set before any request. Results update the refresh footer,
 * the adapter notifications and the loading, empty or failure page. Pending requests are dropped
 * on refresh and when the lifecycle owner is destroyed.
 */
package com.branelix.base.list.group;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.branelix.base.R;
import com.branelix.base.loading.ILoadingPage;
import com.branelix.base.loading.PageBuilder;
import com.branelix.base.loading.SimpleLoadPage;
import com.branelix.base.utils.TOAST;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartListHelper<D> implements LifecycleObserver, Callback.OnReloadListener, ILoadingPage {
    private RecyclerView mRecyclerView;

    private RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter = null;

    /**
     * Pages start at 1; on a failed or empty load-more this is stepped back so the next load-more
     * asks for the same page again.
     */
    private int mPageIndex = 1;
    /**
     * A page with fewer items than this is treated as the last one.
     */
    private int mPageSize = 20;
    /**
     * The same instance is handed to the adapter, so the adapter always renders this list as it is
     * filled.
     */
    private final List<D> mPageList = new ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;
    private ILoadingPage mILoadingPage;
    /**
     * Holds the running requests; it is replaced on each refresh, because a disposed
     * CompositeDisposable disposes anything added to it afterwards.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SmartListHelper(LifecycleOwner owner) {
        // Registering here lets onDestroy run on ON_DESTROY and drop pending requests.
        owner.getLifecycle().addObserver(this);
    }

    //////////////////////////////////////初始化/////////////////////////////////

    public SmartListHelper<D> with(SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        // The layout must contain a RecyclerView with id recyclerView, as SmartListView builds.
        mRecyclerView = mRefreshLayout.findViewById(R.id.recyclerView);

        if (mRecyclerView == null)
            throw new NullPointerException("you have to set RecyclerView with id recyclerView");

        // Pull-to-refresh restarts at page 1, while load-more asks for the page after the current
        // one.
        mRefreshLayout.setOnRefreshListener(layout -> loadData(true));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadData(false));
        return this;
    }

    private IListPresenter<D> mListPresenter;

    public SmartListHelper<D> setListPresenter(IListPresenter<D> listPresenter) {
        mListPresenter = listPresenter;
        return this;
    }

    public SmartListHelper<D> setLoadingAndRetryPage(ILoadingPagerProvider provider) {
        // Needs the RecyclerView from with(); a reload from the created page restarts loading
        // through onReload.
        mILoadingPage = provider.create(mRecyclerView, r->onReload(r));
        return this;
    }

    public SmartListHelper<D> setAdapter(IListAdapter<D> adapter) {
        // The adapter is built over mPageList itself, so later changes to that list reach it
        // through the notify calls in requestPageData.
        getRecyclerView().setAdapter(mAdapter = adapter.getAdapter(mPageList));
        return this;
    }

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return mAdapter;
    }

    public SmartListHelper<D> setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
        return this;
    }

    public SmartListHelper<D> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        return this;
    }

    public SmartListHelper<D> setRefreshEnable(boolean enable) {
        if (mRefreshLayout != null)
            mRefreshLayout.setEnableRefresh(enable);
        return this;
    }

    public SmartListHelper<D> setLoadMoreEnable(boolean enable) {
        if (mRefreshLayout != null)
            mRefreshLayout.setEnableLoadMore(enable);
        return this;
    }

    //////////////////////////////////////请求数据/////////////////////////////////

    public void loadData(boolean isRefresh) {
        // Disposing first keeps a slower earlier response from landing after the fresh page 1.
        if (isRefresh && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = new CompositeDisposable();
        }
        // For example, with page 3 loaded, load-more requests page 4, while a refresh resets to 1.
        requestPageData(mPageIndex = isRefresh ? 1 : (mPageIndex + 1));
    }


    @SuppressLint("CheckResult")
    public void requestPageData(int pageIndex) {
        // Throws NullPointerException when the presenter or the adapter has not been set.
        if (mListPresenter == null)
            throw new NullPointerException("please set listPresenter");
        else if (mAdapter == null)
            throw new NullPointerException("please set Adapter");

        // The request uses mPageIndex, which loadData sets to the same value it passes as
        // pageIndex; results are observed on the main thread because they change views and the
        // adapter.
        Disposable d = mListPresenter.getListData(mPageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh(true);
                    }
                    int listSize = list != null ? list.size() : 0;
                    // For example, 12 items against a page size of 20 marks the end of the data,
                    // so the footer stops offering load-more.
                    if (listSize < mPageSize) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                    // Page 1 replaces everything loaded so far.
                    if (pageIndex == 1) {
                        mPageList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mPageList.addAll(list);
                        if (pageIndex == 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // For example, if page 2 adds 20 items to make 40, the insertion
                            // starts at position 20 with a count of 20.
                            mAdapter.notifyItemRangeInserted(mPageList.size() - list.size(), list.size());
                        }
                        showContent();
                    } else {
                        // Still needed after page 1 cleared the list, so the adapter drops the old
                        // rows.
                        mAdapter.notifyDataSetChanged();
                        if (pageIndex == 1) {
                            showEmptyPage();
                        } else {
                            // An empty later page is not kept as the current page, so the next
                            // load-more retries that same page number.
                            mPageIndex--;
                        }
                    }
                    if (mDataListener != null) {
                        // The listener gets the whole accumulated list, not just the new page.
                        mDataListener.data(mPageList);
                    }
                }, e -> {
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh(true);
                    }
                    if (mRefreshLayout.isLoading()) {
                        mRefreshLayout.finishLoadMore(false);
                    }
                    // A failed load-more keeps the loaded rows, rolls the page back and only shows
                    // a toast; a failed first page replaces the list with the failure page.
                    if (mPageIndex > 1) {
                        mPageIndex--;
                        TOAST.showShort(e.getMessage());
                    } else {
                        showFailPage(e);
                    }
                });
        mCompositeDisposable.add(d);
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 每页数量
     */
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * 已加载的全部数据
     */
    public List<D> getPageList() {
        return mPageList;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return mRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Shows the loading page first if asked, then reloads from page 1.
     */
    public void refreshData(boolean isShowLoading) {
        if (isShowLoading) {
            showLoadingPage();
        }
        loadData(true);
    }

    /**
     * Starts the layout's own refresh, which reaches loadData(true) through the refresh listener
     * set in with().
     */
    public void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Stops pending results from touching views after the owner is destroyed.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onReload(View v) {
        // A reload from the failure or empty page starts over with the loading page and page 1.
        create();
    }

    /**
     * Without a page from setLoadingAndRetryPage, builds a default SimpleLoadPage over the
     * RecyclerView with this helper as reload listener, then shows loading and requests page 1.
     */
    public SmartListHelper<D> create() {
        if (mILoadingPage == null) {
            mILoadingPage = new SimpleLoadPage(mRecyclerView, new PageBuilder().setOnReloadListener(this));
        }
        showLoadingPage();
        loadData(true);
        return this;
    }

    @Override
    public void showLoadingPage() {
        // These show methods do nothing when no loading page has been created, so the list also
        // works without one.
        if (mILoadingPage != null)
            mILoadingPage.showLoadingPage();
    }

    @Override
    public void showFailPage(Throwable throwable) {
        if (mILoadingPage != null)
            mILoadingPage.showFailPage(throwable);
    }

    @Override
    public void showEmptyPage() {
        if (mILoadingPage != null)
            mILoadingPage.showEmptyPage();
    }

    @Override
    public void showContent() {
        if (mILoadingPage != null)
            mILoadingPage.showContent();
    }

    private OnDataListener<D> mDataListener;

    public SmartListHelper<D> setDataListener(OnDataListener<D> listener) {
        mDataListener = listener;
        return this;
    }

    public interface OnDataListener<D> {
        /**
         * Called after every successful response with the shared list.
         */
        void data (List<D> list);
    }
}
