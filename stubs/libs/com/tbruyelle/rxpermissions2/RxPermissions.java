// Stand-in for rxpermissions2 (not served here): granted permissions answer at once, the others are asked
// through a headless support Fragment whose results are emitted; only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = (FragmentActivity) activity;
    }

    /** One Permission for all: granted if every one is, rationale if any denied one may still be asked. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> list) {
                List<String> names = new ArrayList<>();
                boolean granted = true;
                boolean rationale = false;
                for (Permission p : list) {
                    names.add(p.name);
                    granted &= p.granted;
                    rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
                }
                return new Permission(TextUtils.join(", ", names), granted, rationale);
            }
        }).toObservable();
    }

    private Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> results = new ArrayList<>();
                List<String> ask = new ArrayList<>();
                RxPermissionsFragment fragment = null;
                for (String p : permissions) {
                    // Only granted or not is checked in this stub; RxPermissions also reports a
                    // permission revoked by policy as denied, without asking the system.
                    if (ContextCompat.checkSelfPermission(mActivity, p) == PackageManager.PERMISSION_GRANTED) {
                        results.add(Observable.just(new Permission(p, true, false)));
                        continue;
                    }
                    if (fragment == null) {
                        fragment = fragment();
                    }
                    PublishSubject<Permission> subject = PublishSubject.create();
                    // Each request puts a new subject in the map in this stub, replacing any one
                    // still waiting for the same permission; RxPermissions reuses the pending
                    // subject instead.
                    fragment.mSubjects.put(p, subject);
                    results.add(subject);
                    ask.add(p);
                }
                if (!ask.isEmpty()) {
                    fragment.request(ask.toArray(new String[0]));
                }
                return Observable.concat(results);
            }
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // added asynchronously: the request may come while the manager runs another transaction
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and hands each answer to the subject waiting for it. */
    public static class RxPermissionsFragment extends Fragment {
        final Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();
        private String[] mPending;

        void request(String[] permissions) {
            if (isAdded()) {
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                mPending = permissions;
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPending != null) {
                requestPermissions(mPending, REQUEST_CODE);
                mPending = null;
            }
        }

        public RxPermissionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = mSubjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
