/*
 * Holds GATT UUIDs as constant strings in 128-bit text form: two general ones, then the device's
 * service and its read and write characteristics.
 */
package vellatro.blue;

/**
 * GATT UUIDs used by BlueUtil.
 */
public class SampleGattAttributes {
	public static final String HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";
	public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
	/** 设备的服务，通道1读，通道2写 */
	public static final String MYCJ_BLE = "0000fff0-0000-1000-8000-00805f9b34fb";
	public static final String MYCJ_BLE_READ = "0000fff1-0000-1000-8000-00805f9b34fb";
	public static final String MYCJ_BLE_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
}
