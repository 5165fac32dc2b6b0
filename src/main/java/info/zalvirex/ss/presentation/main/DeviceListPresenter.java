/*
 * Loads the user's devices through the interactor and pushes the outcome into the view state. The
 * first load starts on the first view attach. On success the list is set and refreshing stops. On
 * error a snack with a retry action is shown, and refreshing also stops. A device click goes to
 * the router with the inherited context and the device id.
 */
package info.zalvirex.ss.presentation.main;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
public class DeviceListPresenter extends ABasePresenter<IDeviceListView> {

    IDeviceInteractor interactor;
    IDeviceRouter router;

    @Inject
    public DeviceListPresenter(IDeviceInteractor interactor, IDeviceRouter router) {
        this.interactor = interactor;
        this.router = router;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs only on the first attach; views attaching later get the queued setDevices and
        // stopRefreshing commands replayed by the view state instead of a new request.
        loadDevices();
    }

    public void onDeviceClick(Device device) {
        // Only the id leaves the presenter; the router receives no other part of the Device.
        router.openDeviceActivity(context, device.getId());
    }

    public void loadDevices() {
        interactor.getUserDevices(new Subscriber<List<Device>>() {

            @Override
            public void onCompleted() {

            }

            // The retry action calls loadDevices again, which subscribes a new Subscriber, so each
            // retry is a full new request.
            @Override
            public void onError(Throwable e) {
                // Retry action reloads the list
                getViewState().showSnack(getErrorText(e, e.getMessage()), new ErrorAction() {
                    @Override
                    public void execute() {
                        loadDevices();
                    }
                });
                // Called after the snack as well as after a successful list, so the refresh
                // indicator ends whatever the outcome.
                getViewState().stopRefreshing();
            }

            @Override
            public void onNext(List<Device> devices) {
                getViewState().setDevices(devices);
                getViewState().stopRefreshing();
            }
        });
    }

}
