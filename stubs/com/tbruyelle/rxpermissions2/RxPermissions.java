// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): asks for runtime permissions
// through the framework (a headless androidx Fragment with RequestMultiplePermissions) and emits whether all
// were granted; emits true at once when they already are.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // When any permission is missing, this stub asks the framework again for every
            // permission passed in, including those already granted. The RxPermissions library
            // asks only for the ones not yet granted.
            PermissionFragment f = new PermissionFragment();
            f.permissions = permissions;
            f.emitter = emitter;
            activity.getSupportFragmentManager().beginTransaction().add(f, "RxPermissions").commitNowAllowingStateLoss();
        });
    }

    public static class PermissionFragment extends Fragment {
        String[] permissions;
        ObservableEmitter<Boolean> emitter;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) launcher.launch(permissions);
            else onResult(null); // recreated without a subscriber
        }

        private void onResult(Map<String, Boolean> result) {
            if (emitter != null) {
                boolean all = !result.isEmpty();
                for (Boolean granted : result.values()) all &= granted;
                emitter.onNext(all);
                emitter.onComplete();
                emitter = null;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
