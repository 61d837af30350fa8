/*
 * Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), which Maven Central does not
 * serve: asks for Android runtime permissions through the platform API. On subscription each
 * permission already granted (ContextCompat.checkSelfPermission) is reported at once; the others
 * are requested together through a headless RxPermissionsFragment added to the activity's (or
 * fragment's child) FragmentManager, and reported with the user's real answers. Subscribe on the
 * main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * One item: true when every permission is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> list) {
                for (Permission permission : list) {
                    if (!permission.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /**
     * One Permission per name, in the order given.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return requestImplementation(permissions);
            }
        });
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        Context context = activity != null ? activity : fragment.requireContext();
        List<Observable<Permission>> results = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment permissionsFragment = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                results.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            // Unlike the library, this stub does not check for a permission revoked by policy and
            // report it denied at once. Such a permission is requested like the others.
            if (permissionsFragment == null) {
                permissionsFragment = getPermissionsFragment();
            }
            PublishSubject<Permission> subject = permissionsFragment.getSubject(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                permissionsFragment.setSubject(permission, subject);
            }
            results.add(subject);
        }
        if (!unrequested.isEmpty()) {
            permissionsFragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        // Subscribed to all at once (answers may come in any order), emitted in the order asked.
        return Observable.concatEager(results);
    }

    private RxPermissionsFragment getPermissionsFragment() {
        FragmentManager manager = activity != null
                ? activity.getSupportFragmentManager()
                : fragment.getChildFragmentManager();
        RxPermissionsFragment found = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RxPermissionsFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        return found;
    }
}
