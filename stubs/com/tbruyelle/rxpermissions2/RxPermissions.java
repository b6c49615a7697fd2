// Stands in for RxPermissions for RxJava 2 (com.tbruyelle.rxpermissions2), which no registry here
// serves. Written from this app's callers: request(permissions...) gives one Boolean, true when
// every permission is granted. Permissions already granted answer at once; otherwise the system
// request is made (through a headless fragment, which gets the result) and the answer comes with
// the result.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks when subscribed; emits one value, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                getFragment().request(permissions, new PermissionsFragment.ResultCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof PermissionsFragment) {
            return (PermissionsFragment) fragment;
        }
        PermissionsFragment permissionsFragment = new PermissionsFragment();
        fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNowAllowingStateLoss();
        return permissionsFragment;
    }

    /**
     * Without a view; it only makes the request and hears the result.
     */
    public static class PermissionsFragment extends Fragment {

        interface ResultCallback {
            void onResult(boolean granted);
        }

        private final Map<Integer, ResultCallback> callbacks = new HashMap<>();
        private int nextRequestCode = 1;

        public PermissionsFragment() {
        }

        @SuppressWarnings("deprecation")
        void request(String[] permissions, ResultCallback callback) {
            int requestCode = nextRequestCode++;
            callbacks.put(requestCode, callback);
            requestPermissions(permissions, requestCode);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            ResultCallback callback = callbacks.remove(requestCode);
            if (callback == null) {
                return;
            }
            // An interrupted request comes back with no results: not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            callback.onResult(granted);
        }
    }
}
