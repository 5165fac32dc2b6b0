/*
 * Fragment that shows the device list. Dagger injects the presenter, and Moxy takes the same
 * object through provide(). The adapter reports row taps back here, and the fragment forwards them
 * to the presenter. Pull-to-refresh reloads the devices, and the IDeviceListView method setDevices
 * hands a new list to the adapter.
 */
package info.zalvirex.ss.presentation.device.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.ABaseListFragmentMvp;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.main.DeviceListPresenter;
import info.zalvirex.ss.presentation.main.IDeviceListView;

import java.util.List;

import javax.inject.Inject;

@Layout(R.layout.fragment_device_list)
public class DeviceListFragment extends ABaseListFragmentMvp<Device, AListAdapter.DefaultViewHolder<Device>> implements AListAdapter.OnDataClickListener<Device>, IDeviceListView {

    @Inject @InjectPresenter DeviceListPresenter presenter;

    /**
     * Returns whatever Dagger placed in the field, so it yields null unless inject() has run
     * before Moxy asks for the presenter.
     */
    @ProvidePresenter DeviceListPresenter provide() {
        return presenter;
    }

    @Override
    protected AListAdapter<Device, AListAdapter.DefaultViewHolder<Device>> initAdapter() {
        // The fragment itself is the click listener, so taps arrive in onDataClick.
        return new DeviceListAdapter(getContext(), this);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onRefresh() {
        presenter.loadDevices();
    }

    @Override
    public void inject() {
        AppController.getDevicesComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment's current context. getContext() returns null while the
        // fragment is not attached.
        presenter.setContext(getContext());
    }

    @Override
    public void onDataClick(Device item) {
        presenter.onDeviceClick(item);
    }

    @Override
    public void setDevices(List<Device> devices) {
        adapter.setData(devices);
    }
}
