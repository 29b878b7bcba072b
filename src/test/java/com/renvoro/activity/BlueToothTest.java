/*
 * Drives the Bluetooth screen through Robolectric's Bluetooth shadows. The steps are a search
 * click, a fake low-energy scan result, a GATT connection offering the expected service and
 * characteristics, and incoming data, followed by disconnection and the stop button. Connection
 * state lives in the BlueUtil singleton, which is why a newly built activity already shows the
 * connected text. A second test finds the search's background thread by its stack frames and
 * checks that stopping or destroying the screen ends it.
 */
package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.widget.Button;

import com.renvoro.AppTest;
import com.renvoro.R;

import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vellatro.blue.BlueUtil;
import vellatro.blue.SampleGattAttributes;

public class BlueToothTest extends AppTest {

	@Test
	public void searchConnectsTheDeviceAndStopClearsIt() throws Exception {
		Blue_tooth_activity a = Robolectric.buildActivity(Blue_tooth_activity.class).setup().get();
		Button search = (Button) a.findViewById(R.id.activity_blue_tooth_search);
		search.performClick();
		assertEquals("搜索中............", search.getText().toString());
		assertNotNull(a.findViewById(R.id.activity_blue_tooth_anim).getAnimation());

		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		String address = "00:11:22:33:44:55";
		BluetoothDevice device = adapter.getRemoteDevice(address);
		// The device is given this name before the scan result is delivered; the activity then
		// opens a GATT connection, and the test takes the first one recorded for this address.
		shadowOf(device).setName(BlueUtil.LILOVER_UART);
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -40, new byte[0]);
		BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(address)).getBluetoothGatts().get(0);

		// The service is built with a notify characteristic for reading, which carries its client
		// configuration descriptor, and a write characteristic.
		BluetoothGattService service = new BluetoothGattService(UUID.fromString(SampleGattAttributes.MYCJ_BLE),
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(
				UUID.fromString(SampleGattAttributes.MYCJ_BLE_READ), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
		read.addDescriptor(new BluetoothGattDescriptor(
				UUID.fromString(SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG), 0));
		service.addCharacteristic(read);
		service.addCharacteristic(new BluetoothGattCharacteristic(
				UUID.fromString(SampleGattAttributes.MYCJ_BLE_WRITE), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
		shadowOf(gatt).addDiscoverableService(service);
		shadowOf(gatt).notifyConnection(address);
		read.setValue(new byte[] { 1, 2 });
		// The button changes only after data, here two bytes, arrives on the read characteristic;
		// the connection event comes first.
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
		waitFor(() -> search.getText().toString().equals("已经连接"));
		assertNull(a.findViewById(R.id.activity_blue_tooth_anim).getAnimation());
		// A new instance reads the shared connected flag, so it starts with the connected text.
		Blue_tooth_activity again = Robolectric.buildActivity(Blue_tooth_activity.class).setup().get();
		assertEquals("已经连接", ((Button) again.findViewById(R.id.activity_blue_tooth_search)).getText().toString());

		// the device drops the link: no longer connected until it sends data again
		shadowOf(gatt).notifyDisconnection(address);
		assertFalse(BlueUtil.getInsetance().isConn);
		Blue_tooth_activity after = Robolectric.buildActivity(Blue_tooth_activity.class).setup().get();
		assertNotEquals("已经连接", ((Button) after.findViewById(R.id.activity_blue_tooth_search)).getText().toString());
		// Reconnecting and delivering data again sets the shared flag back to true.
		shadowOf(gatt).notifyConnection(address);
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
		assertTrue(BlueUtil.getInsetance().isConn);

		// Stop resets the button text, clears the shared flag and closes the GATT link.
		a.findViewById(R.id.activity_blue_tooth_stop).performClick();
		assertEquals("点击重新搜索", search.getText().toString());
		assertFalse(BlueUtil.getInsetance().isConn);
		assertFalse(shadowOf(gatt).isConnected());
	}

	/** The search's polling thread, once it runs. */
	private static Thread poller() throws Exception {
		// A one-element array lets the lambda record the thread, because locals captured by a
		// lambda must be effectively final.
		Thread[] found = new Thread[1];
		waitFor(() -> {
			for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
				for (StackTraceElement f : e.getValue()) {
					// A frame from an inner or anonymous class of the activity marks the search's
					// polling thread; if several threads match, the last one seen is kept.
					if (f.getClassName().startsWith(Blue_tooth_activity.class.getName() + "$")) {
						found[0] = e.getKey();
					}
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	@Test
	public void stopOrLeavingEndsTheSearch() throws Exception {
		ActivityController<Blue_tooth_activity> c = Robolectric.buildActivity(Blue_tooth_activity.class).setup();
		Blue_tooth_activity a = c.get();
		a.findViewById(R.id.activity_blue_tooth_search).performClick();
		Thread first = poller();
		a.findViewById(R.id.activity_blue_tooth_stop).performClick();
		// Waits at most two seconds for the thread to end before checking it.
		first.join(2000);
		assertFalse(first.isAlive());

		a.findViewById(R.id.activity_blue_tooth_search).performClick();
		Thread second = poller();
		// Taking the lifecycle down to destroy must end the second search without any press of
		// stop.
		c.pause().stop().destroy();
		second.join(2000);
		assertFalse(second.isAlive());
	}
}
