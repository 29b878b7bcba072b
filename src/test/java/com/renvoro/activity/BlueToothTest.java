package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;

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
		shadowOf(device).setName(BlueUtil.LILOVER_UART);
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -40, new byte[0]);
		BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice(address)).getBluetoothGatts().get(0);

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
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
		waitFor(() -> search.getText().toString().equals("已经连接"));
		assertNull(a.findViewById(R.id.activity_blue_tooth_anim).getAnimation());
		Blue_tooth_activity again = Robolectric.buildActivity(Blue_tooth_activity.class).setup().get();
		assertEquals("已经连接", ((Button) again.findViewById(R.id.activity_blue_tooth_search)).getText().toString());

		a.findViewById(R.id.activity_blue_tooth_stop).performClick();
		assertEquals("点击重新搜索", search.getText().toString());
		assertFalse(BlueUtil.getInsetance().isConn);
		assertFalse(shadowOf(gatt).isConnected());
	}
}
