/*
 * Finds and streams the device's location for the Activity that owns it, and saves the latest fix
 * in shared preferences. setup() chains three checks in order: Google Play services are available,
 * the location permissions are granted, and the location settings are on. Each check either
 * answers at once or waits for the Activity to forward its onActivityResult or
 * onRequestPermissionsResult callback, which arrives as a typed model on a shared replay subject.
 * Only after all three pass are fused location updates started. Every fix and every failure code
 * is then published as a LocationModelResult on the stream that getLocation() returns.
 */
package com.bradevex.base.services.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bradevex.base.services.location.model.GGCheckModel;
import com.bradevex.base.services.location.model.LocationModelResult;
import com.bradevex.base.services.location.model.LocationOnCheckModel;
import com.bradevex.base.services.location.model.MessageModel;
import com.bradevex.base.services.location.model.PermissionCheckModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * Location tracker manager
 */
public class LocationTrackerManager {

    /**
     * Preference file and keys for the latest fix; latitude and longitude are stored as two
     * separate strings.
     */
    private final static String PREF_NAME = "LocationTracker";
    private final static String KEY_LAT_LOCATION = "KEY_LAT_LOCATION";
    private final static String KEY_LON_LOCATION = "KEY_LON_LOCATION";

    //request codes
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9100;
    /**
     * These request codes must stay distinct, because onActivityResult and
     * onRequestPermissionsResult route results by them alone.
     */
    private static final int PERMISSION_REQUEST_LOCATION_CODE = 9101;
    /**
     * Passed to startResolutionForResult, so the settings dialog's outcome comes back through
     * onActivityResult under this code.
     */
    private static final int REQUEST_CHECK_SETTINGS = 9102;

    /**
     * Used for permission checks, dialogs, preferences and the fused client. Task listeners are
     * also registered with this Activity, which scopes them to its lifecycle.
     */
    private Activity mActivity;

    //location tracker
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Stays null until checkTurnOnLocationService builds it. startLocationUpdates only runs
     * through setupDone after that step, so the request exists by then.
     */
    private LocationRequest mLocationRequest;
    /**
     * Guards start and stop so that only one callback registration is active at a time.
     */
    private boolean isRequestingLocationUpdate = false;
    private Location mCurrentLocation;

    //check result code
    private Subject<MessageModel> mResultCodePublisher = ReplaySubject.create();

    //location publisher
    private Subject<Location> mLocationPublisher = ReplaySubject.create();

    //location result publisher
    private Subject<LocationModelResult> mLocationResultPublisher = ReplaySubject.create();

    //config setting
    private long mTimeRequestInterval = 10000;
    /**
     * Zero metres means no minimum displacement filter is applied to updates.
     */
    private float mMinDistanceRequest = 0.0f;

    public LocationTrackerManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Set up
     */
    public void setup() {
        // Runs the checks in sequence: the permission check is only subscribed after Play services
        // emits true, and the settings check only after permission emits true. A false at any
        // stage publishes its error code and returns an empty Observable, so later stages never
        // run for that value.
        mCheckGGServiceObservable
                .flatMap(result -> {
                    // True means Play services is ready, either at once or after the user resolved
                    // it through the error dialog.
                    if (result) {
                        return mCheckLocationPermissionObservable;
                    } else {
                        // error code 1: google play service not available
                        LocationModelResult model = new LocationModelResult(true, 1);
                        mLocationResultPublisher.onNext(model);
                        return Observable.empty();
                    }
                })
                .flatMap(result -> {
                    // True means both fine and coarse location are granted, or the runtime request
                    // reported the first permission granted.
                    if (result) {
                        return mCheckLocationServiceOnObservable;
                    } else {
                        // error code 2: location permission denied
                        LocationModelResult model = new LocationModelResult(true, 2);
                        mLocationResultPublisher.onNext(model);
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // False covers the settings check failing without a resolution, the user
                    // cancelling the resolution dialog, or the resolution intent failing to send.
                    if (!result) {
                        // error code 3: location service not turned on
                        LocationModelResult model = new LocationModelResult(true, 3);
                        mLocationResultPublisher.onNext(model);
                    } else {
                        // Reached only when all three checks pass, so the fused client and request
                        // can be created and used safely.
                        setupDone();
                    }
                });

        // Turns every raw fix, from the last-known lookup or from periodic updates, into a result
        // on the public stream. Fixes and errors therefore reach subscribers through one channel.
        mLocationPublisher.subscribe(location -> {
            LocationModelResult result = new LocationModelResult(location);
            mLocationResultPublisher.onNext(result);
        });
    }

    /**
     * Check gg play service first
     */
    private Observable<Boolean> mCheckGGServiceObservable = Observable.create(emitter -> {
        // With a dialog allowed, this call returns false only for errors the user cannot resolve.
        // A resolvable error shows the dialog and returns true, so the next branch re-checks
        // without a dialog to tell "already fine" apart from "waiting on the user".
        if (!isGooglePlayServiceAvailable(true)) {
            emitter.onNext(false);
        } else if (isGooglePlayServiceAvailable(false)) {
            // For example, a SUCCESS status passes both calls and emits true at once.
            emitter.onNext(true);
        } else {
            // A resolvable error is pending. Wait for the GGCheckModel posted by onActivityResult
            // or by the dialog's cancel listener. Because the subject replays, a result posted
            // before this subscription still arrives.
            mResultCodePublisher.subscribe(result -> {
                if (result instanceof GGCheckModel) {
                    emitter.onNext(((GGCheckModel) result).isErrorResolved());
                }
            });
        }
    });

    /**
     * Check location permission after check ok gg play service
     */
    private Observable<Boolean> mCheckLocationPermissionObservable = Observable.create(emitter -> {
        // Both permissions must already be granted to skip the runtime request.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            emitter.onNext(true);
        } else {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST_LOCATION_CODE);
            // The result arrives through onRequestPermissionsResult, which posts a
            // PermissionCheckModel. Other model types on the shared subject are ignored here.
            mResultCodePublisher.subscribe(result -> {
                if (result instanceof PermissionCheckModel) {
                    emitter.onNext(((PermissionCheckModel) result).isSuccess());
                }
            });
        }
    });


    /**
     * Check turn on location service
     * After check ok permission
     */
    private Observable<Boolean> mCheckLocationServiceOnObservable = Observable.create(emitter -> {
        // Starts the asynchronous settings check, whose success or failure listeners post a
        // LocationOnCheckModel. Subscribing right after still catches an early result, because the
        // replay subject keeps every past item.
        checkTurnOnLocationService(emitter);
        mResultCodePublisher.subscribe(result -> {
            if (result instanceof LocationOnCheckModel) {
                emitter.onNext(((LocationOnCheckModel) result).isSuccess());
            }
        });
    });

    //---------------------------------------------------------------------------------------------

    /**
     * Get location response chanel
     */
    public Subject<LocationModelResult> getLocation() {
        // The subject is a ReplaySubject, so a late subscriber still receives every earlier fix
        // and error result.
        return mLocationResultPublisher;
    }


    //---------------------------------------------------------------------------------------------

    /**
     * Check done first time ready for use
     */
    private void setupDone() {
        //init
        initLocationService();

        // The stored fix is read back here, but the returned value is not published.
        getLatestLocationFromPreference();

        //get last location
        requestLastKnowLocation();

        //start update
        startLocationUpdates();
    }

    /**
     * Init location service
     */
    private void initLocationService() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity);
    }

    /**
     * request last location to check
     * the last location
     */
    @SuppressLint("MissingPermission")
    private void requestLastKnowLocation() {
        // Emits the cached fix right away, if the provider has one, before periodic updates begin.
        // A null location, for example when no fix has been recorded yet, is skipped.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(mActivity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            mCurrentLocation = location;
                            saveLatestLocationFromPreference(location);
                            mLocationPublisher.onNext(location);
                        }
                    }
                });
    }

    /**
     * Start location updates if not already requesting
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Does nothing before setupDone has created the client, and does nothing if updates are
        // already running, so repeated calls register only one callback.
        if (mFusedLocationClient != null && !isRequestingLocationUpdate) {
            isRequestingLocationUpdate = true;
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
        }
    }

    /**
     * Clears the flag before removing the callback, so a later startLocationUpdates call can
     * register again.
     */
    public void stopLocationUpdates() {
        if (mFusedLocationClient != null && mLocationCallback != null && isRequestingLocationUpdate) {
            isRequestingLocationUpdate = false;
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * check on activity result
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activities must forward their results here, otherwise the pending checks waiting on the
        // result subject never emit.
        switch (requestCode) {
            case PLAY_SERVICES_RESOLUTION_REQUEST:
                // Availability is checked again instead of reading resultCode, so the outcome
                // reflects the device's actual state after the resolution attempt.
                if (isGooglePlayServiceAvailable(false)) {
                    mResultCodePublisher.onNext(new GGCheckModel(true));
                } else {
                    mResultCodePublisher.onNext(new GGCheckModel(false));
                }
                break;
            case REQUEST_CHECK_SETTINGS:
                // Only OK and CANCELED publish a result; any other result code leaves the settings
                // check waiting.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        mResultCodePublisher.onNext(new LocationOnCheckModel(true));
                        break;
                    case Activity.RESULT_CANCELED:
                        mResultCodePublisher.onNext(new LocationOnCheckModel(false));
                        break;
                }
                break;
        }
    }

    /**
     * Check with permission
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_LOCATION_CODE:
                // Only the first entry, fine location, decides the outcome. An empty result array,
                // which happens when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mResultCodePublisher.onNext(new PermissionCheckModel(true));
                } else {
                    mResultCodePublisher.onNext(new PermissionCheckModel(false));
                }
                break;
        }
    }

    /**
     * Check Google play service is available on device
     */
    private boolean isGooglePlayServiceAvailable(boolean isShowDialog) {
        // Returns true for SUCCESS. For a user-resolvable error, it returns true only when
        // isShowDialog asks for the resolution dialog to be shown. Otherwise it returns false.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(mActivity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else if (googleApiAvailability.isUserResolvableError(result)) {
            if (isShowDialog) {
                // The check can run on an io scheduler thread, so the dialog is built and shown on
                // the UI thread.
                mActivity.runOnUiThread(() -> {
                Dialog dialog = googleApiAvailability.getErrorDialog(mActivity, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Cancelling the dialog reports failure on the same channel that
                                // onActivityResult uses for the resolution result.
                                mResultCodePublisher.onNext(new GGCheckModel(false));
                            }
                        });
                dialog.show();
                });
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * check location is turn on or off
     *
     * @param emitter
     */
    private void checkTurnOnLocationService(ObservableEmitter<Boolean> emitter) {
        LocationSettingsRequest.Builder builder;

        // The request is rebuilt from the current interval and distance settings, so setters
        // called after this point do not affect the running updates.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(mTimeRequestInterval);
        mLocationRequest.setSmallestDisplacement(mMinDistanceRequest);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        SettingsClient settingsClient = LocationServices.getSettingsClient(mActivity);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        task.addOnSuccessListener(mActivity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                mResultCodePublisher.onNext(new LocationOnCheckModel(true));
            }
        });
        task.addOnFailureListener(mActivity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A resolvable failure launches the system dialog that asks the user to enable
                // location. Its answer returns through onActivityResult with
                // REQUEST_CHECK_SETTINGS.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(
                                mActivity, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendException) {
                        mResultCodePublisher.onNext(new LocationOnCheckModel(false));
                    }
                } else {
                    mResultCodePublisher.onNext(new LocationOnCheckModel(false));
                }
            }
        });
    }

    /**
     * Get shared preference to save
     * latest location
     */
    private SharedPreferences getSharePreference() {
        // Private mode keeps the file readable only by this app's uid.
        return mActivity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Save latest location
     */
    private void saveLatestLocationFromPreference(Location location) {
        if (location == null) {
            return;
        }
        // String.valueOf keeps full double precision. For example, 10.5 is stored as "10.5" and
        // read back as 10.5 by Double.valueOf.
        String lat = String.valueOf(location.getLatitude());
        String lon = String.valueOf(location.getLongitude());
        getSharePreference().edit().putString(KEY_LAT_LOCATION, lat).apply();
        getSharePreference().edit().putString(KEY_LON_LOCATION, lon).apply();
    }

    /**
     * Get location
     */
    private Location getLatestLocationFromPreference() {
        String lat = getSharePreference().getString(KEY_LAT_LOCATION, null);
        String lon = getSharePreference().getString(KEY_LON_LOCATION, null);
        // A fix is rebuilt only when both coordinates were stored. The provider name is empty, and
        // no time or accuracy is set.
        if (lat != null && lon != null) {
            Location location = new Location("");
            location.setLatitude(Double.valueOf(lat));
            location.setLongitude(Double.valueOf(lon));
            return location;
        }
        return null;
    }

    //---------------------------------------------------------------------------------------------

    /**
     * location service callback
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A single callback can batch several fixes; each non-null one is stored and published
            // in order, so the last one becomes the saved location.
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    mCurrentLocation = location;
                    saveLatestLocationFromPreference(location);
                    mLocationPublisher.onNext(location);
                }
            }
        }
    };

    /**
     * Set time interval between 2 request
     */
    public void setTimeRequestInterval(long timeRequestInterval) {
        // Interval in milliseconds; it only takes effect if called before the settings check
        // builds the request.
        mTimeRequestInterval = timeRequestInterval;
    }

    /**
     * Set min distance request
     */
    public void setMinDistanceRequest(float dis) {
        // Minimum displacement in metres between updates; like the interval, it only applies to
        // requests built after this call.
        mMinDistanceRequest = dis;
    }

}
