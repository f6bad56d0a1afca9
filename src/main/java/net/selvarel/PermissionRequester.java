/*
 * Splits the requested permissions into granted and missing ones. Each granted one yields a result
 * at once. The missing ones go into a single system request made through a headless
 * RequestFragment, whose callback turns each answer into a PermissionResult for the same consumer.
 * Call request() before subscribe(). Results carry no permission name, only their order.
 */
package net.selvarel;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests permissions for an activity; the system's answer comes back through a fragment without
 * a view that is added to it.
 */
public class PermissionRequester {

    private static final String FRAGMENT_TAG = PermissionRequester.class.getName();

    private final FragmentActivity activity;
    /**
     * Stays empty until request() is called, so subscribe() on its own produces no results.
     */
    private String[] permissions = new String[0];

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester request(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * The consumer gets a result for each permission: at once when it is already granted, else
     * when the system's request answers.
     */
    public void subscribe(ResultConsumer<PermissionResult> consumer) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                // A granted permission never needs a rationale, hence false.
                consumer.accept(new PermissionResult(true, false));
            } else {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // Reuses the fragment from an earlier subscribe(), so only one is added per activity.
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                // commitNow attaches the fragment synchronously; requestPermissions on a fragment
                // that is not yet attached would throw.
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            }
            // Replaces any earlier consumer, so answers to an earlier request still pending then
            // reach this one.
            fragment.consumer = consumer;
            fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
        }
    }

    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;

        ResultConsumer<PermissionResult> consumer;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // The consumer is not saved with the fragment, so a recreated fragment has null here
            // and the answer is dropped.
            if (requestCode != REQUEST_CODE || consumer == null) {
                return;
            }
            // One result per answered permission, in the order the system returns them; an empty
            // answer gives none.
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                consumer.accept(new PermissionResult(granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
