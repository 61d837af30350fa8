/*
 * Hosts a WaybillListFragment inside a parent fragment in a bare activity. LocalApi serves one
 * page of nine waybills, and each row's visible action is checked. Rows are bound straight through
 * the adapter rather than scrolled into view, so every position is checked whatever the screen
 * height. Row i has the code YD plus i and the status pair statuses[i], which lines the expected
 * array up with the served data.
 */
package com.branelix.waybill.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.base.LocalApi;
import com.branelix.waybill.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branelix.base.LocalApi.idleUntil;
import static org.junit.Assert.assertEquals;

/** The waybill list (W1): each row offers the action of its status. */
@RunWith(RobolectricTestRunner.class)
public class WaybillListFragmentTest {
    /**
     * The list request path that LocalApi answers.
     */
    private static final String LIST = "api/order/order/tran-info-driver/query-page";
    private final LocalApi api = new LocalApi();

    /** the list's parent, as WaybillFragment is: it holds the search key the list reads */
    public static class Parent extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            // The child transaction needs a container id, and generateViewId gives one.
            frame.setId(View.generateViewId());
            return frame;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
            // commitNow adds the list at once; null gives the list with no status filter, the one
            // WaybillJobsTest reads as 全部.
            getChildFragmentManager().beginTransaction().add(view.getId(), WaybillListFragment.newInstance(null)).commitNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Pairs of tranStatus and tranType; only {1, 2} carries tranType 2, the case that offers
        // no 接单.
        int[][] statuses = {{0, 0}, {1, 1}, {1, 2}, {2, 1}, {3, 1}, {4, 1}, {5, 1}, {6, 1}, {7, 1}};
        for (int i = 0; i < statuses.length; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"tranId\":").append(i).append(",\"tranCode\":\"YD").append(i)
                    .append("\",\"tranStatus\":").append(statuses[i][0]).append(",\"tranType\":").append(statuses[i][1])
                    .append(",\"measure\":1,\"weight\":10.0}");
        }
        // All nine rows arrive in one pageList, and the reply is registered before any fragment
        // asks for it.
        api.reply(LIST, "{\"pageList\":[" + rows + "]}").start();
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** 接单 for status 1 unless tranType 2, 确认装货 for 2, 确认卸货 for 3, 上传回单 for 4, none for the rest */
    @Test
    public void eachRowOffersTheActionOfItsStatus() {
        String[] expected = {"", "接单", "", "确认装货", "确认卸货", "上传回单", "", "", ""};
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Parent()).commitNow();
        RecyclerView list = activity.findViewById(com.branelix.base.R.id.recyclerView);
        // The load is asynchronous, so the test polls until the adapter holds all nine rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected.length);

        for (int i = 0; i < expected.length; i++) {
            View row = bind(list, i);
            assertEquals("YD" + i, ((TextView) row.findViewById(R.id.tvTranCode)).getText().toString());
            // The row's code is the failure message, naming the row that failed.
            assertEquals("YD" + i, expected[i], shownAction(row));
        }
    }

    /** row i as the list's adapter draws it */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bind(RecyclerView list, int position) {
        // createViewHolder and bindViewHolder draw the row without attaching it; raw types are
        // used because the adapter's holder type is not known here.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** the text of the one visible action of a row, or "" when none is visible */
    private static String shownAction(View row) {
        String shown = "";
        // The texts of the visible actions are joined, so two visible at once would give a joined
        // string and fail the check.
        for (int id : new int[]{R.id.tvTake, R.id.tvSureLoading, R.id.tvSureUnLoading, R.id.tvUploadReceipt}) {
            TextView action = row.findViewById(id);
            if (action.getVisibility() == View.VISIBLE) {
                shown += action.getText();
            }
        }
        return shown;
    }
}
