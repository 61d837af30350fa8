/*
 * Robolectric tests of the image picker against a content provider registered under the MediaStore
 * authority, holding three images in two buckets, with image loading replaced by a no-op. Each
 * test opens the picker and polls the main looper until the grid shows the capture cell plus the
 * three images. In that grid position 0 is the capture cell and positions 1 to 3 are newest,
 * middle and oldest. The tests tap cells, check what the cells and buttons show, and read the Uris
 * from the result intent's "result" list. The last test drives two RxAlbum requests from one host
 * to check that a result goes only to its own request.
 */
package com.branelix.album.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branelix.album.AlbumImageLoader;
import com.branelix.album.R;
import com.branelix.album.RxAlbum;
import com.branelix.album.bean.AlbumItem;
import com.branelix.widget.DeviceMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    /**
     * Newest first, as the grid shows them after the capture cell.
     */
    private Uri newest;
    private Uri middle;
    private Uri oldest;

    @Before
    public void putImagesInTheMediaStore() {
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // dateTaken sets the grid order, newest first; the newest image is in a second bucket, so
        // the folders hold 2 and 1 images.
        oldest = insert("a.jpg", 1, "Camera", 100);
        middle = insert("b.jpg", 1, "Camera", 200);
        newest = insert("c.jpg", 2, "Screenshots", 300);
        // A loader that does nothing, so no image is decoded while the grid binds.
        AlbumImageLoader.getInstance().set((url, imageView) -> { });
    }

    @Test
    public void singlePickReturnsTheTappedImageAtOnce() {
        ImagePickerActivity picker = openPicker(1);
        RecyclerView grid = picker.findViewById(R.id.album_recycle);
        // With a limit of 1, both the bottom bar and the cell check boxes are hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.album_bottom).getVisibility());
        assertEquals(View.GONE, cell(grid, 2).findViewById(R.id.album_check).getVisibility());

        // Position 2 is the middle image, which comes back as the only result.
        tap(grid, 2);

        assertTrue(picker.isFinishing());
        assertEquals(Collections.singletonList(middle), uris(shadowOf(picker)));
    }

    @Test
    public void multiPickKeepsTheLimitAndReturnsThePickOrder() {
        ImagePickerActivity picker = openPicker(2);
        RecyclerView grid = picker.findViewById(R.id.album_recycle);
        TextView sure = picker.findViewById(R.id.album_sure);
        // The confirm button stays disabled while nothing is picked.
        assertFalse(sure.isEnabled());

        tap(grid, 3);
        tap(grid, 1);
        // With limit 2 the third pick is refused, so the middle image stays unchecked and the
        // count reads 2.
        tap(grid, 2);
        assertTrue(checked(grid, 3));
        assertTrue(checked(grid, 1));
        assertFalse(checked(grid, 2));
        assertEquals("确定(2)", sure.getText().toString());

        // Unchecking the oldest frees a place, which the middle image then takes.
        tap(grid, 3);
        tap(grid, 2);
        sure.performClick();

        assertTrue(picker.isFinishing());
        // Results follow pick order, not grid order: the newest image, picked first and kept,
        // comes before the middle one.
        assertEquals(Arrays.asList(newest, middle), uris(shadowOf(picker)));
    }

    @Test
    public void aCancelledPickDoesNotReceiveTheNextPicksResult() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ArrayList<Uri>> first = new ArrayList<>();
        List<ArrayList<Uri>> second = new ArrayList<>();
        RxAlbum.of().single().start(host.getSupportFragmentManager()).subscribe(first::add);
        idle();
        ShadowActivity shadowHost = shadowOf(host);
        // The first request is ended with RESULT_CANCELED and no data.
        shadowHost.receiveResult(shadowHost.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        RxAlbum.of().single().start(host.getSupportFragmentManager()).subscribe(second::add);
        idle();
        Intent request = shadowHost.getNextStartedActivityForResult().intent;
        // The picker is opened with the intent the second request really started, so it runs with
        // that request's extras.
        ImagePickerActivity picker = openPicker(request);
        tap(picker.findViewById(R.id.album_recycle), 1);
        // The picker's own result intent is delivered back to the host as the second request's
        // answer.
        shadowHost.receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();

        // The cancelled subscriber got nothing; the second got one list holding only the newest
        // image (position 1).
        assertTrue(first.isEmpty());
        assertEquals(Collections.singletonList(Collections.singletonList(newest)), second);
    }

    private ImagePickerActivity openPicker(int limit) {
        return openPicker(new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtras(ImagePickerActivity.buildBundle(limit)));
    }

    /**
     * Starts the picker and waits for its loaders: the folders, then the grid of the "all" folder
     * (capture cell and the three images).
     */
    private static ImagePickerActivity openPicker(Intent intent) {
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup();
        ImagePickerActivity picker = controller.get();
        // The loaders finish off the main thread, so the test idles, sleeps 10 ms and checks
        // again, up to 200 times.
        for (int i = 0; i < 200; i++) {
            idle();
            RecyclerView grid = picker.findViewById(R.id.album_recycle);
            // Four items mean the capture cell plus the three images of the "all" folder.
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4) {
                // Laid out so view holders exist before cell() looks them up.
                layout(grid);
                return picker;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the picker's grid did not load");
    }

    /**
     * Taps a cell, then lays the grid out again so its cells show the change.
     */
    private static void tap(RecyclerView grid, int position) {
        cell(grid, position).performClick();
        idle();
        layout(grid);
    }

    private static void layout(RecyclerView grid) {
        // A fixed 480 by 800 size gives the grid room to lay its cells out without a window.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
    }

    private static View cell(RecyclerView grid, int position) {
        // Returns the view only for a laid-out position; findViewHolderForAdapterPosition gives
        // null otherwise.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(RecyclerView grid, int position) {
        return ((CheckBox) cell(grid, position).findViewById(R.id.album_check)).isChecked();
    }

    private static List<Uri> uris(ShadowActivity picker) {
        // The result must be RESULT_OK before its list is read.
        assertEquals(Activity.RESULT_OK, picker.getResultCode());
        List<Uri> uris = new ArrayList<>();
        for (AlbumItem item : picker.getResultIntent().<AlbumItem>getParcelableArrayListExtra("result")) {
            uris.add(item.getUri());
        }
        return uris;
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as loader callbacks and click handling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Uri insert(String name, long bucketId, String bucketName, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.SIZE, 1024);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        // Inserted into the content provider set up above, so the picker's queries find these
        // rows.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
