/*
 * Runs the album screen from the certification's ID card photo and from RxAlbum, on top of the
 * media provider that DeviceMediaStore installs. setUp adds three photos with dates taken 1000,
 * 2000 and 3000, and the picker lists them newest first after its capture cell, so the full grid
 * reads: capture, IMG_0002, Screenshot_1, IMG_0001. Each test drives the screens through AppHost
 * and polls with settle until the app's asynchronous work shows. Results are checked against the
 * bytes StandInServer stored or against the provider's rows, which the helpers at the end read.
 */
package com.branelix.widget;

import static com.branelix.widget.SharedJobsSupport.certification;
import static com.branelix.widget.SharedJobsSupport.grid;
import static com.branelix.widget.SharedJobsSupport.openAlbum;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.branelix.album.R;
import com.branelix.album.RxAlbum;
import com.branelix.album.ui.ImagePickerActivity;
import com.branelix.album.ui.ImagePreviewActivity;
import com.branelix.driver.AppHost;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.CertificationActivity;
import com.branelix.mine.view.dialog.SampleIdCardDialog;
import com.branelix.server.StandInServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J31: the album as a screen that picks photos opens it (the certification's ID card photo): the
 * device's images by folder, a single pick handed back and uploaded, a photo taken through the
 * camera intent into its file; and a pick of several (count on the sure button, preview) through
 * RxAlbum, which no screen asks for more than one yet.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensAlbumTest {

    private static final String MOBILE = "13800000311";

    private AppHost host;
    private StandInServer server;
    /** the device's photos, newest first */
    private File newest;
    private File oldest;

    @Before
    public void setUp() {
        server = StandInServer.start();
        host = new AppHost();
        // install must come before photo(), which writes under the mounted storage and inserts
        // through the content resolver into this provider. The provider is set up anew for each
        // test with a new in-memory database, so its rows start empty.
        DeviceMediaStore.install();
        // Two photos go into DCIM/Camera and one into Pictures/Screenshots, so the folder list
        // reads all 3, Camera 2, Screenshots 1.
        oldest = DeviceMediaStore.photo("DCIM/Camera", "IMG_0001.png", Color.RED, 1000);
        DeviceMediaStore.photo("Pictures/Screenshots", "Screenshot_1.png", Color.BLUE, 2000);
        newest = DeviceMediaStore.photo("DCIM/Camera", "IMG_0002.png", Color.GREEN, 3000);
        host.signIn(server, MOBILE, "abc123");
    }

    @After
    public void tearDown() {
        host.close();
        StandInServer.stop();
    }

    @Test
    public void singlePick_fromAFolder_isHandedBackAndUploaded() throws IOException {
        CertificationActivity certification = certification(host);
        // storage and camera refused: their toasts, no album
        host.setGrantPermissions(false);
        host.tap(certification.findViewById(com.branelix.mine.R.id.ivUpIdCard));
        host.tap(SharedJobsSupport.dialog(certification, SampleIdCardDialog.class).requireView().findViewById(com.branelix.widget.R.id.tvKnow));
        assertTrue(host.current() == certification);
        assertEquals(certification.getString(com.branelix.base.R.string.permission_camera_refused), AppHost.toast());
        host.setGrantPermissions(true);
        // the album left without a pick: nothing comes back
        ImagePickerActivity picker = openAlbum(host, certification);
        // Four cells: the capture cell plus the three photos.
        grid(host, picker, 4);
        host.tap(picker.findViewById(R.id.ivBack));
        assertTrue(host.current() == certification);
        assertEquals(0, server.uploadCount());

        picker = openAlbum(host, certification);
        assertEquals("所有图片", text(picker, R.id.tvTitle));
        // A single pick has no bottom bar and no sure button; the title names the all-images
        // folder.
        assertEquals(View.GONE, picker.findViewById(R.id.album_bottom).getVisibility());
        RecyclerView grid = grid(host, picker, 4);
        // each photo shows in its cell
        for (int i = 1; i < 4; i++) {
            ImageView cell = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.album_img);
            // Cell images load asynchronously, so each photo cell is polled until its drawable is
            // set. Position 0 is the capture cell and is skipped.
            host.until(() -> cell.getDrawable() != null);
        }

        // the folders: all, then each folder with its count
        host.tap(picker.findViewById(R.id.llSelect));
        ListView folders = SharedJobsSupport.findInWindows(ListView.class);
        assertNotNull("folder list", folders);
        assertEquals(Arrays.asList("所有图片 3", "Camera 2", "Screenshots 1"), rows(folders));
        // Row 1 is Camera, because row 0 is the all-images entry. The grid then holds three cells:
        // the capture cell and the folder's two photos.
        folders.performItemClick(folders.getChildAt(1), 1, 1);
        host.settle();
        assertEquals("Camera", text(picker, R.id.tvTitle));
        grid = grid(host, picker, 3);

        // one tap picks: the oldest photo of the camera folder
        host.tap(grid.findViewHolderForAdapterPosition(2).itemView);
        // One tap ends a single pick. In the Camera folder, position 1 is IMG_0002 (3000) and
        // position 2 is IMG_0001 (1000), the oldest, whose bytes the server must now hold.
        assertTrue(picker.isFinishing());
        assertTrue(host.current() == certification);
        assertArrayEquals(Files.readAllBytes(oldest.toPath()), uploadedIdCard(certification));
        assertEquals(1, server.uploadCount());
    }

    @Test
    public void capture_goesThroughTheCameraIntentAndItsFile() throws IOException {
        CertificationActivity certification = certification(host);
        ImagePickerActivity picker = openAlbum(host, certification);
        RecyclerView grid = grid(host, picker, 4);
        assertEquals("拍摄照片", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.album_camera)).getText().toString());

        // the camera left without a photo: the picker stays as it was
        ShadowActivity.IntentForResult camera = camera(grid);
        // A cancelled camera result leaves the picker open with its four cells.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        grid = grid(host, picker, 4);
        assertFalse(picker.isFinishing());

        // the camera app: it writes the photo into the file the intent names, and answers OK
        camera = camera(grid);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull("no file for the photo", output);
        // fileOf maps the FileProvider uri back to a file under external storage, so the test can
        // play the camera app and write the photo there itself.
        File photo = DeviceMediaStore.fileOf(output);
        DeviceMediaStore.writePng(photo, Color.YELLOW);
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // the picker has the media scanner add it to the device's images
        long end = System.currentTimeMillis() + 10000;
        // The picker's scan call inserts a fourth row whose date taken is the current time. The
        // loop polls the provider's row count for up to ten seconds.
        while (count() < 4 && System.currentTimeMillis() < end) {
            host.settle(100);
        }
        assertEquals("the photo is not in the device's images", 4, count());

        // the picker stays open, the new photo heads its grid
        grid = grid(host, picker, 5);
        // Five cells now. The scanned photo's date taken is far above 3000, so it sorts first at
        // position 1, and that is the cell tapped.
        assertFalse(picker.isFinishing());
        host.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(host.current() == certification);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploadedIdCard(certification));
    }

    @Test
    public void multiPick_countsOnSure_previewsAndHandsTheListBack() {
        MainActivity main = host.launchMain();
        List<List<Uri>> picked = new ArrayList<>();
        // With max(2), RxAlbum opens the picker in multi-pick mode. Each list of uris it emits is
        // collected in picked.
        RxAlbum.of().max(2).start(main.getSupportFragmentManager()).subscribe(picked::add);
        ImagePickerActivity picker = (ImagePickerActivity) host.settle();
        RecyclerView grid = grid(host, picker, 4);
        TextView sure = picker.findViewById(R.id.album_sure);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.album_bottom).getVisibility());
        // The sure button starts disabled and shows no count until a photo is picked.
        assertFalse(sure.isEnabled());
        assertEquals("确定", sure.getText().toString());

        host.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("确定(1)", sure.getText().toString());
        // Positions 1 and 3 are IMG_0002 and IMG_0001. The next tap, on position 2, would exceed
        // max 2, so the count stays at two and the picker stays open.
        host.tap(grid.findViewHolderForAdapterPosition(3).itemView);
        // a third is more than asked for
        host.tap(grid.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("确定(2)", sure.getText().toString());
        assertFalse(picker.isFinishing());

        host.tap(picker.findViewById(R.id.album_preview));
        ImagePreviewActivity preview = (ImagePreviewActivity) host.current();
        // The preview pages through only the two picked photos.
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.album_pager)).getAdapter().getCount());
        assertEquals("确定(2)", text(preview, R.id.album_sure));
        host.tap(preview.findViewById(R.id.album_sure));

        assertTrue(host.current() == main);
        // Exactly one emission, holding the picks' content uris in tap order (newest, then
        // oldest), built by uri() from each file's row id.
        assertEquals(Arrays.asList(Arrays.asList(uri(newest), uri(oldest))), picked);
    }

    @Test
    public void captureThroughRxAlbum_againAfterAnAnswerWithoutData_waitsForTheCamera() {
        MainActivity main = host.launchMain();
        List<Uri> taken = new ArrayList<>();
        // the camera answers OK with no data, as it may when told where to write
        for (int i = 0; i < 2; i++) {
            // Running the capture twice checks that a second capture, started after a RESULT_OK
            // with no data, also waits for its own answer. taken.size() equal to i before the
            // answer means nothing was emitted early.
            RxAlbum.of().capture(main.getSupportFragmentManager()).subscribe(taken::add);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult camera = shadowOf(host.app()).getNextStartedActivityForResult();
            assertNotNull("no camera started", camera);
            assertEquals("a photo before the camera answered", i, taken.size());
            shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
            // With no data in the result, the emitted uri is the EXTRA_OUTPUT that the camera
            // intent carried.
            assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), taken.get(i));
        }
    }

    /** A tap on the capture cell: the camera intent it starts (which no activity here answers). */
    private ShadowActivity.IntentForResult camera(RecyclerView grid) {
        try {
            // Sleeps past the 500 ms in which the app drops a second tap on a view, because the
            // previous tap on the grid may be recent.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(host.app()).getNextStartedActivityForResult();
        // Also takes the plain started-activity record of the same start, so later reads of
        // started activities do not see this camera.
        shadowOf(host.app()).getNextStartedActivity();
        assertNotNull("no camera started", camera);
        return camera;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Only the list's laid-out child rows are read. Each becomes the folder name and count
        // joined by a space, for example Camera 2.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.album_name) + " " + text(row, R.id.album_media_count));
        }
        return rows;
    }

    /** What the server stored as the ID card photo the certification will send. */
    private byte[] uploadedIdCard(CertificationActivity certification) {
        long end = System.currentTimeMillis() + 10000;
        // The upload finishes asynchronously. The loop polls the presenter for up to ten seconds
        // until it holds the key the server returned for the image.
        while (certification.getPresenter().getIdCardImg() == null && System.currentTimeMillis() < end) {
            host.settle(100);
        }
        assertNotNull("nothing uploaded", certification.getPresenter().getIdCardImg());
        return server.uploaded(certification.getPresenter().getIdCardImg());
    }

    private int count() {
        // Counts every row of the images table through the resolver, which reaches the provider
        // installed in setUp.
        try (android.database.Cursor c = host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            return c.getCount();
        }
    }

    private Uri uri(File photo) {
        // Finds the row whose _data is the photo's absolute path and builds the same content uri
        // form the picker emits: the images uri with the row id appended.
        try (android.database.Cursor c = host.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{photo.getAbsolutePath()}, null)) {
            assertTrue(c.moveToFirst());
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
