/*
 * Hosts the device list screen. onCreate sets the toolbar title and puts a new DeviceListFragment
 * into R.id.container. initPresenter and inject are left empty.
 */
package info.zalvirex.ss.presentation.main;

import android.os.Bundle;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.device.list.DeviceListFragment;

@Layout(R.layout.activity_main)
public class MainActivity extends ABaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Список устройств");
        showDeviceListFragment();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void inject() {

    }

    private void showDeviceListFragment() {
        // The replace runs on every onCreate, including recreation, so a fragment restored into
        // the container is swapped for a fresh one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new DeviceListFragment())
                .commit();
    }

}
