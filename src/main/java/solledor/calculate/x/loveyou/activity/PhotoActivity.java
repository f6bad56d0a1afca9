/*
 * Runs the photo step: tapping a partner's image requests storage permission and, once granted,
 * opens the system image picker. It uses request code 1 for the female side and 2 for the male
 * side. onActivityResult uses that code to show the picked image on the matching side and set that
 * side's chosen flag. The next button continues to ShowResultActivity with the tag and names only
 * after both flags are set.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import net.selvarel.BaseActivity;
import net.selvarel.PermissionRequester;
import net.selvarel.PermissionResult;
import net.selvarel.ResultConsumer;
import net.selvarel.StatusBarHelper;

public class PhotoActivity extends BaseActivity {
    private Toolbar toolbar;
    private PhotoClickListener clickListener;
    private ImageView femaleImage;
    private ImageView maleImage;
    private TextView femaleNameView;
    private TextView maleNameView;
    private ImageView nextButton;

    private String femaleName;
    private String maleName;
    private String tag;

    /**
     * Set in onActivityResult on any successful result for that side, even when no bitmap could be
     * shown.
     */
    private boolean femalePhotoChosen = false;
    private boolean malePhotoChosen = false;

    @SuppressLint("CheckResult")
    private void requestPermissionAndPick(final int requestCode) {
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new ResultConsumer<PermissionResult>() {
                    @Override
                    public void accept(PermissionResult permission) {
                        if (permission.granted) {
                            pickImage(requestCode);
                        } else  if (!permission.shouldShowRationale) {
                            Toast.makeText(PhotoActivity.this, R.string.permission_denied, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The picker is limited to image types in external media, and the result returns to
        // onActivityResult with the same request code.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        toolbar = findViewById(R.id.pair_toolbar);
        femaleImage = findViewById(R.id.female_image);
        maleImage = findViewById(R.id.male_image);
        femaleNameView = findViewById(R.id.female_name);
        maleNameView = findViewById(R.id.male_name);
        nextButton = findViewById(R.id.next_button);
        clickListener = new PhotoClickListener();

        setupToolbar(this, toolbar);

        femaleNameView.setText(femaleName);
        maleNameView.setText(maleName);
        maleImage.setOnClickListener(clickListener);
        femaleImage.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the images and flags unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // The flag is set before decoding, so an IOException from getBitmap still
                    // counts this side as chosen while the old image stays in place.
                    femalePhotoChosen = true;
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imgUri);
                            femaleImage.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When the result carries no URI, a bitmap under the "data" extra is used
                        // instead; if there are no extras, the image stays as it was.
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Bitmap photo = extras.getParcelable("data");
                            femaleImage.setImageBitmap(photo);
                        }
                    }
                    break;
                }
                case 2: {
                    // Mirrors the female branch for the male image.
                    malePhotoChosen = true;
                    Uri imgUri = data.getData();
                    if (imgUri != null) {
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imgUri);
                            maleImage.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Bitmap photo = extras.getParcelable("data");
                            maleImage.setImageBitmap(photo);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        setShowBack(false);
        // Extras are read before initViews, which writes the names into the text views.
        tag = getIntent().getStringExtra("tag");
        femaleName = getIntent().getStringExtra("femaleName");
        maleName = getIntent().getStringExtra("maleName");
        initViews();
    }

    class PhotoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.female_image:
                    requestPermissionAndPick(1);
                    break;
                case R.id.male_image:
                    requestPermissionAndPick(2);
                    break;
                case R.id.next_button:
                    // Both photos are required. On success the tag and names move on to
                    // ShowResultActivity and this screen closes.
                    if (femalePhotoChosen && malePhotoChosen) {
                        Intent calIntent = new Intent(PhotoActivity.this, ShowResultActivity.class);
                        calIntent.putExtra("tag", tag);
                        calIntent.putExtra("femaleName", femaleName);
                        calIntent.putExtra("maleName", maleName);
                        startActivity(calIntent);
                        finish();
                    } else {
                        Toast.makeText(PhotoActivity.this, R.string.steps_incomplete, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
