/*
 * Keeps one shared Bluetooth Low Energy link that receives data from a device matched by name.
 * startBlue stores the context, resets state, asks the user to turn Bluetooth on if it is off, and
 * starts a three-second scan. Any scanned device whose name equals LILOVER_UART is passed to
 * connect. Once connected, services are discovered, the read and write characteristics are looked
 * up, and notifications are enabled on the read one. Each notification stores its bytes in data,
 * sets isConn and is broadcast as an intent; stopBlue tears the link down.
 */
package vellatro.blue;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

@SuppressLint("NewApi")
public class BlueUtil implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Both fields are written from Bluetooth callback threads and read through GetData and
	 * IsDeviceConnected, hence volatile.
	 */
	public volatile byte[] data;
	/**
	 * Becomes true only when a notification arrives, not when the GATT connects. Disconnect,
	 * stopBlue and startBlue clear it.
	 */
	public volatile boolean isConn;
	public boolean IsDeviceConnected()
	{
		return isConn;
	}

	private static BlueUtil blueUtil;
	private BlueUtil()
	{
		
	}
	/**
	 * Creates the single instance lazily, checking again under the class lock so two racing
	 * callers cannot each create one.
	 */
	public static BlueUtil getInsetance()
	{
		if(blueUtil==null)
		{
			synchronized (BlueUtil.class) {
				if(blueUtil==null)
				{
					blueUtil = new BlueUtil();
				}
			}
		}
		return blueUtil;
	}
	
	/**
	 * Must run before connect or reScanLeDevice do anything, since both skip their work while
	 * myBluetoothAdapter is null. This method also creates the Handler used to end scans.
	 */
	public boolean startBlue(Context context)
	{
		this.context = context;
		data=null;
		isConn=false;
		myHandler = new Handler();
		myBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		myBluetoothAdapter = myBluetoothManager.getAdapter();
		if (!myBluetoothAdapter.isEnabled()) 
		{
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			context.startActivity(enableBtIntent);
		}else
		{
			System.out.println("");
		}
		// The scan starts straight away, whether or not the enable request above has been
		// answered.
		reScanLeDevice(true);
		// isConn was just reset and is set true only by a later notification callback, so this
		// value does not report the outcome of the scan just started.
		return isConn;
	}
	public byte[] GetData()
	{
		return data;
	}
	public void stopBlue()
	{
		if (myBluetoothGatt != null) 
        {
        	myBluetoothGatt.disconnect();
        	myBluetoothGatt.close();
        	myBluetoothGatt = null;
        }
		data=null;
		isConn=false;
	}
	
	// uuid变量定义区域  
	//蓝牙
	public static final UUID UUID_HEART_RATE_MEASUREMENT = UUID.fromString(SampleGattAttributes.HEART_RATE_MEASUREMENT);
	
	
	/**
	 * The service and the two characteristics that onServicesDiscovered looks up.
	 */
	private static final UUID uuid = UUID.fromString(SampleGattAttributes.MYCJ_BLE);
	private static final UUID UUID_READ = UUID.fromString(SampleGattAttributes.MYCJ_BLE_READ); // 通道1，读  
	private static final UUID UUID_WRITE = UUID.fromString(SampleGattAttributes.MYCJ_BLE_WRITE); // 通道2，写
	
	private ArrayList<String> deviceAddressList;
	/**
	 * Serves twice: as the device name matched during scanning, and as the intent action for
	 * broadcast data. Callers assign it.
	 */
	public static String LILOVER_UART = "";
	
    private BluetoothAdapter myBluetoothAdapter;  
    
    private   BluetoothManager myBluetoothManager;
    
    private String myBluetoothDeviceAddress; 
    
    private BluetoothGatt myBluetoothGatt; 
    
    private Handler myHandler;  
    
    private BluetoothGattService myGattService; 
    private BluetoothGattCharacteristic readGattCharacteristic; 
    private BluetoothGattCharacteristic writeGattCharacteristic; 

    /**
     * Each connection state change prepends a line, so the newest event comes first.
     */
    private StringBuffer sbValues = new StringBuffer();
    private Context context;
	/**
	 * Closes any earlier GATT, restarts the scan and posts a stop after 3000 ms. The scan only
	 * runs once startBlue has set the adapter and handler.
	 */
	public void reScanLeDevice(final boolean enable)
	{
		if(deviceAddressList!=null)
		{
			deviceAddressList.clear();
		}
		// Nulling the GATT makes connect() open a fresh connection instead of reusing this one for
		// the same address.
		if (myBluetoothGatt != null) 
    	{
        	myBluetoothGatt.close();
        	myBluetoothGatt = null;
    	}
		if (myBluetoothAdapter != null) 
	    {  
	         // Stopping first means a repeat call restarts the scan with the same callback rather
	         // than adding a second one.
	         myBluetoothAdapter.stopLeScan(myReLeScanCallback);  
	          
	        myBluetoothAdapter.startLeScan(myReLeScanCallback);  
	        
	        myHandler.postDelayed(new Runnable() 
	        {  
	            @Override  
	            public void run()
	            {  
	            	System.out.println("查找3秒后结束……");
	                myBluetoothAdapter.stopLeScan(myReLeScanCallback);	               
	            }  
	        }, 3000);
	        System.out.println("");
	    }
	}
	
	
	@SuppressLint("NewApi")
    private BluetoothAdapter.LeScanCallback myReLeScanCallback = new BluetoothAdapter.LeScanCallback() 
    {  
        @Override  
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) 
        {   
        	System.out.println(rssi+"  deviceAddress : "+device.getAddress() );
        	
        	// equals returns false when the device reports no name. A device seen again calls
        	// connect again, and connect reuses the existing GATT for the same address.
        	if(LILOVER_UART.equals(device.getName()))
        	{
        		connect(device.getAddress());
        	}
        }  
    };
	
    private BluetoothGattCallback myGattCallback = new BluetoothGattCallback() 
    {  
        @Override  
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) 
        {  
            super.onConnectionStateChange(gatt, status, newState); 
            if(newState == BluetoothProfile.STATE_CONNECTED) 
            {  
            	System.err.println("");  
            	myBluetoothGatt.getServices();  
            	// Service discovery runs asynchronously and its result arrives in
            	// onServicesDiscovered.
            	myBluetoothGatt.discoverServices();
            	sbValues.insert(0, "connected...\n");
            } 
            else if(newState == BluetoothProfile.STATE_DISCONNECTED) 
            {              
            	System.out.println("");  
            	// The GATT is kept open here. connect() called connectGatt with autoConnect true,
            	// so the link can come back without a new scan.
            	isConn=false;
            	sbValues.insert(0, "disconnected...\n");
            }  
        }  // New services discovered  
          
        @Override  
        public void onServicesDiscovered(BluetoothGatt gatt, int status) 
        {  
            super.onServicesDiscovered(gatt, status);  
            if (myBluetoothGatt != null) {
        		myGattService = myBluetoothGatt.getService(uuid);
        	} 
            // The characteristic fields are reassigned only when the service is found.
            if(myGattService != null) 
            {  
                String serviceUuid = myGattService.getUuid().toString();  
                System.out.println("获得BLE GATT Services 成功 : " + serviceUuid);  
                readGattCharacteristic = myGattService.getCharacteristic(UUID_READ);  
                writeGattCharacteristic = myGattService.getCharacteristic(UUID_WRITE); 
            }  
            // Notifications are enabled only when both characteristics exist, though only the read
            // one is subscribed.
            if(readGattCharacteristic != null && writeGattCharacteristic != null) 
            {  
            	System.out.println("");  
            	setCharacteristicNotification(  
            	                 readGattCharacteristic, true);  
            }  
        }  
          
        @Override  
        public void onCharacteristicRead(BluetoothGatt gatt,  
                 BluetoothGattCharacteristic characteristic, int status) 
        {  
             super.onCharacteristicRead(gatt, characteristic, status);  
        }  
          
        @Override  
        public void onCharacteristicWrite(BluetoothGatt gatt,  
                 BluetoothGattCharacteristic characteristic, int status) {
             super.onCharacteristicWrite(gatt, characteristic, status);  
        }  
          
        @SuppressLint("NewApi")
		@Override  
        public void onCharacteristicChanged(BluetoothGatt gatt,  
                 BluetoothGattCharacteristic characteristic) 
        {  
        	isConn=true;
             super.onCharacteristicChanged(gatt, characteristic);  
             // Stores the latest value and broadcasts it under action LILOVER_UART with the byte
             // array in extra "data". Receivers must register for that action to get it.
             data = characteristic.getValue();
              
             Intent i = new Intent();
             i.putExtra("data", data);
             i.setAction(LILOVER_UART);
             context.sendBroadcast(i);
        }
		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			super.onReadRemoteRssi(gatt, rssi, status);
		}  
    };
    

    /**
     * Returns false before startBlue has run or for a null address. For the last-used address with
     * an open GATT, it retries on that GATT. Otherwise it opens a new connection and records the
     * address. True means an attempt began, not that the device is connected.
     */
    public boolean connect(final String address)
    {  
        if (myBluetoothAdapter == null || address == null) 
        {  
            return false;  
        }  
        
          
        if (myBluetoothDeviceAddress != null && address.equals(myBluetoothDeviceAddress)  
                && myBluetoothGatt != null)
        {  
                if (myBluetoothGatt.connect()) 
                {
                	 System.out.println("mBluetoothGatt不为空");
                	 return true;
                }
                else 
                { 
                    return false;  
                } 
        }
        
        final BluetoothDevice device = myBluetoothAdapter.getRemoteDevice(address);  
        if (device == null) 
        {  
            return false;  
        }  
        
        myBluetoothGatt = device.connectGatt(context, true, myGattCallback); 
        myBluetoothDeviceAddress = address;  
          
    	return true;  
    }
    

	/**
	 * Subscribing needs two steps. The local setCharacteristicNotification call routes changes to
	 * onCharacteristicChanged, and writing ENABLE_NOTIFICATION_VALUE to the client configuration
	 * descriptor tells the peripheral to send them. Without the descriptor, only the local step
	 * happens and an error is logged.
	 */
	public void setCharacteristicNotification(  
            BluetoothGattCharacteristic characteristic, boolean enabled) 
	{  
		if (myBluetoothAdapter == null || myBluetoothGatt == null)
       	{  
            return;  
        }
    
        if(characteristic != null)
        {        
            myBluetoothGatt.setCharacteristicNotification(characteristic, enabled); 
            
            String uuid = SampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG;
            BluetoothGattDescriptor  descriptor = characteristic.getDescriptor(UUID  
                     .fromString(uuid));  
            if (descriptor != null) 
            {  
                 descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);  
                 myBluetoothGatt.writeDescriptor(descriptor);  
            }else
            { 
                 Log.e("", "descriptor is null!"); 
            } 
        }
	}
}
