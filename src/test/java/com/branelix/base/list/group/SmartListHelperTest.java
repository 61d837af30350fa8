/*
 * Drives a paged list through its loading, failure, empty and content pages under Robolectric. The
 * setup wires the helper to a list view, a one-line text adapter and a presenter that records each
 * requested page index and returns a fresh PublishSubject, so every request stays pending until
 * the test answers it by hand. The main looper must be idled after each answer before the shown
 * page is checked.
 */
package com.branelix.base.list.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branelix.base.R;
import com.branelix.base.list.adapter.CommonAdapter;
import com.branelix.base.list.adapter.ViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A paged list (SmartListView + SmartListHelper) with its default LoadSir pages (SimpleLoadPage).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartListHelperTest {

    private AppCompatActivity activity;
    private SmartListHelper<String> helper;
    /**
     * One entry per presenter call, in call order; the test expects create, the retry tap and
     * loadData(true) to each ask for 1, then loadData(false) to ask for 2.
     */
    private final List<Integer> requestedPages = new ArrayList<>();
    /**
     * answer() only feeds the newest subject, so each load must be answered before the next one
     * starts.
     */
    private final List<PublishSubject<List<String>>> requests = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmartListView listView = new SmartListView(activity);
        activity.setContentView(listView);
        helper = new SmartListHelper<String>(activity)
                .with(listView)
                .setLayoutManager(new LinearLayoutManager(activity))
                .setAdapter(list -> new CommonAdapter<String>(activity, android.R.layout.simple_list_item_1, list) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        holder.setText(android.R.id.text1, s);
                    }
                })
                .setListPresenter(pageIndex -> {
                    requestedPages.add(pageIndex);
                    PublishSubject<List<String>> request = PublishSubject.create();
                    requests.add(request);
                    return request;
                });
    }

    private void answer(List<String> page) {
        // Emits without completing; the idle then runs whatever the emission queued on the main
        // looper.
        requests.get(requests.size() - 1).onNext(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        // An id missing from the current layout counts as hidden.
        return view != null && view.isShown();
    }

    /**
     * The loading page is recognised only by the other three pages being hidden.
     */
    private void assertLoading() {
        assertFalse(shown(R.id.recyclerView));
        assertFalse(shown(R.id.noDataContainer));
        assertFalse(shown(R.id.loadFailure));
    }

    @Test
    public void loadingFailReloadEmptyContentAndNextPage() {
        helper.create();
        assertLoading();

        // Fails the request that create() started; its message should appear in tvText.
        requests.get(0).onError(new Throwable("网络错误"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(R.id.loadFailure));
        assertEquals("网络错误", ((TextView) activity.findViewById(R.id.tvText)).getText().toString());

        // a tap on the fail page reloads from page 1
        activity.findViewById(R.id.loadFailure).performClick();
        assertLoading();
        answer(Collections.<String>emptyList());
        assertTrue(shown(R.id.noDataContainer));

        helper.loadData(true);
        answer(Arrays.asList("A1", "A2", "A3"));
        assertTrue(shown(R.id.recyclerView));
        assertFalse(shown(R.id.noDataContainer));
        assertEquals(3, helper.getAdapter().getItemCount());

        // load more appends the next page
        helper.loadData(false);
        answer(Arrays.asList("B1", "B2"));
        // The second page's two items are added to the first page's three, giving 5.
        assertEquals(5, helper.getAdapter().getItemCount());
        assertEquals(Arrays.asList(1, 1, 1, 2), requestedPages);
    }
}
