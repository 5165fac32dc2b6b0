/*
 * Supplies activity-scoped location objects: a location interactor over the user repository, a
 * high-accuracy LocationRequest, and a GoogleApiClient wired to the connection callbacks handed to
 * the constructor. Because the module takes constructor arguments, Dagger cannot create it on its
 * own. An instance must therefore be supplied when the subcomponent is built, and the callbacks it
 * holds are the ones the built client reports to.
 */
package info.zalvirex.ss.app.injections.location;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.location.ILocationInteractor;
import info.zalvirex.ss.domain.interactors.location.LocationInteractor;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

@Module
public class LocationModule {

    /**
     * Receives connect and suspend notifications from the client built in provideGoogleApiClient.
     */
    private GoogleApiClient.ConnectionCallbacks googleApiClientConnectionCallback;
    /**
     * Registered on the built client to hear about failed connection attempts.
     */
    private GoogleApiClient.OnConnectionFailedListener googleApiClientConnectionFailedListener;
    private LocationListener googleGMSLocationListener;

    public LocationModule(GoogleApiClient.ConnectionCallbacks googleApiClientConnectionCallback,
                          GoogleApiClient.OnConnectionFailedListener googleApiClientConnectionFailedListener,
                          LocationListener googleGMSLocationListener) {
        this.googleApiClientConnectionCallback = googleApiClientConnectionCallback;
        this.googleApiClientConnectionFailedListener = googleApiClientConnectionFailedListener;
        this.googleGMSLocationListener = googleGMSLocationListener;
    }

    @Provides
    @PerActivity
    ILocationInteractor setLocationInteractor(IUserRepository repository) {
        return new LocationInteractor(repository);
    }

    @Provides
    @PerActivity
    LocationRequest provideLocationRequest() {
        // Only the priority is set, and the interval and other fields keep LocationRequest's
        // defaults.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    @Provides
    @PerActivity
    GoogleApiClient provideGoogleApiClient(Context context) {
        // Building does not connect. Callers must still call connect() before using
        // LocationServices, and the outcome arrives through the two stored callbacks.
        return new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(googleApiClientConnectionCallback)
                .addOnConnectionFailedListener(googleApiClientConnectionFailedListener)
                .build();
    }
}
