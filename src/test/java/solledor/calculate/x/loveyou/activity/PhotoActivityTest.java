/*
 * Robolectric tests of the photo step: picking one image per side from the gallery, and the
 * storage-permission path. A pick is simulated end to end: the tap's ACTION_PICK request is read
 * from the shadow activity, a PNG of a generated Bitmap is registered as the content stream behind
 * a content Uri, and RESULT_OK with that Uri is fed back. A denied permission is simulated by
 * answering the system request directly through onRequestPermissionsResult.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Taps an image and picks a photo in the gallery that the tap opened.
     */
    private static void pickPhoto(PhotoActivity photo, int imageId, int requestCode, Bitmap picked) {
        click(photo, imageId);
        ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(requestCode, pick.requestCode);
        // The same pick also sits in the app-wide started queue; taking it here keeps a later
        // nextStarted check from seeing it.
        assertEquals(Intent.ACTION_PICK, nextStarted().getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The Uri ends in the request code, so the two sides' picks read separate streams.
        Uri uri = Uri.parse("content://media/external/images/media/" + requestCode);
        shadowOf(photo.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void twoPickedPhotosShowAndOpenTheResultAndOneIsNotEnough() {
        // Granting WRITE_EXTERNAL_STORAGE up front lets each tap go straight to the gallery
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        PhotoActivity photo = start(PhotoActivity.class, "phone", "Anna", "Ben");
        pickPhoto(photo, R.id.female_image, 1, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        // With only the female image picked, the next button shows steps_incomplete and starts
        // nothing.
        click(photo, R.id.next_button);
        assertEquals(string(R.string.steps_incomplete), latestToast());
        assertNull(nextStarted());
        pickPhoto(photo, R.id.male_image, 2, Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888));
        ImageView femaleImage = photo.findViewById(R.id.female_image);
        assertTrue(femaleImage.getDrawable() instanceof BitmapDrawable);
        ImageView maleImage = photo.findViewById(R.id.male_image);
        assertTrue(maleImage.getDrawable() instanceof BitmapDrawable);

        click(photo, R.id.next_button);
        Intent intent = opened(ShowResultActivity.class, "phone");
        assertEquals("Anna", intent.getStringExtra("femaleName"));
    }

    /**
     * Taps an image, and the system's permission request answers with a denial.
     */
    private static PhotoActivity tapAndDeny(boolean rationale) {
        PhotoActivity photo = start(PhotoActivity.class, "phone", "Anna", "Ben");
        // Sets what shouldShowRequestPermissionRationale reports for the storage permission before
        // the tap, so the denial below is handled with or without a rationale.
        shadowOf(photo.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, rationale);
        click(photo, R.id.male_image);
        ShadowActivity.PermissionsRequest request = shadowOf(photo).getLastRequestedPermission();
        photo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        return photo;
    }

    @Test
    public void aDenialWithoutRationaleShowsAToastAndPicksNothing() {
        // A denial while a rationale would be shown leaves no toast; without one,
        // permission_denied is shown and no ACTION_PICK is started, checked by draining every
        // started-for-result Intent.
        tapAndDeny(true);
        assertNull(latestToast());

        PhotoActivity photo = tapAndDeny(false);
        assertEquals(string(R.string.permission_denied), latestToast());
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(photo).getNextStartedActivityForResult()) != null) {
            assertNotEquals(Intent.ACTION_PICK, started.intent.getAction());
        }
    }
}
