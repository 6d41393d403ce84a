/*
 * Connects to a Bluetooth device over an RFCOMM socket and passes its data to a SerialListener.
 * connect stores the context, listener and device, registers the disconnect receiver and starts
 * run on a one-off background thread. That thread opens the socket, reports the connection and
 * then loops reading. write sends on the caller's thread once connected. disconnect clears the
 * listener, closes the socket and unregisters the receiver; closing the socket ends the read loop
 * through its exception path.
 */
package com.vn.syderia.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * wrap Bluetooth connection (Bluetooth Classic / SPP) as SerialSocket
 *  - SerialListener handle asynchronous results
 *  - connect() is asynchronous and returns immediately
 *  - write() is synchronous and returns when sending is finished
 *  - listener callbacks run on the background connect/read thread
 *  - broadcast "com.vn.syderia.BLE.Disconnect" triggers a disconnect
 */
public class SerialSocket implements Runnable {

    /**
     * Well-known Serial Port Profile service UUID, used to reach the device's serial channel.
     */
    private static final UUID BLUETOOTH_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Context context;
    private SerialListener listener;
    private BluetoothDevice device;
    private BluetoothSocket socket;
    /**
     * Set true after socket.connect succeeds and false when connecting or reading fails; write
     * refuses to send while it is false.
     */
    private boolean connected;

    private final BroadcastReceiver disconnectBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The error is reported before disconnect runs, because disconnect clears the
            // listener.
            if(listener != null) {
                listener.onSerialIoError(new IOException("background disconnect"));
            }
            disconnect();
        }
    };

    public void connect(Context context, SerialListener listener, BluetoothDevice device) throws IOException {
        // A socket left over from an earlier connect also blocks a new one until run or disconnect
        // clears it.
        if(connected || socket != null)
            throw new IOException("already connected");
        this.context = context;
        this.listener = listener;
        this.device = device;
        ContextCompat.registerReceiver(context, disconnectBroadcastReceiver, new IntentFilter("com.vn.syderia.BLE.Disconnect"), ContextCompat.RECEIVER_NOT_EXPORTED);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(this);
        // shutdown lets the submitted task finish and then releases the thread.
        executor.shutdown();
    }

    public void disconnect() {
        // Cleared first so the read thread, which copies this field before each callback, stays
        // silent about the exception caused by closing the socket.
        listener = null; // ignore remaining data and errors
        BluetoothSocket socket = this.socket;
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {}
            this.socket = null;
        }
        // The catch also absorbs the error when the receiver was never registered.
        try {
            context.unregisterReceiver(disconnectBroadcastReceiver);
        } catch (Exception ignored) {
        }
    }

    public void write(byte[] data) throws IOException {
        // Copied to a local because the background thread can set the field to null at any moment.
        BluetoothSocket socket = this.socket;
        if(!connected || socket == null)
            throw new IOException("not connected");
        socket.getOutputStream().write(data);
    }

    @Override
    public void run() { // connect & read
        try {
            socket = device.createRfcommSocketToServiceRecord(BLUETOOTH_SPP);
            socket.connect();
            connected = true;
            SerialListener listener = this.listener;
            if(listener != null)
                listener.onSerialConnect();
        } catch (Exception e) {
            // socket may still be null here if createRfcommSocketToServiceRecord threw; the failed
            // close is then swallowed.
            connected = false;
            SerialListener listener = this.listener;
            if(listener != null)
                listener.onSerialConnectError(e);
            try {
                socket.close();
            } catch (Exception ignored) {}
            socket = null;
            return;
        }
        try {
            byte[] buffer = new byte[1024];
            int len;
            //noinspection InfiniteLoopStatement
            while (true) {
                // read blocks until data arrives. At end of stream it returns -1, Arrays.copyOf
                // then throws on the negative length, and the catch below reports that as an I/O
                // error.
                len = socket.getInputStream().read(buffer);
                // The copy gives the listener its own array, since buffer is reused by the next
                // read.
                byte[] data = Arrays.copyOf(buffer, len);
                SerialListener listener = this.listener;
                if(listener != null)
                    listener.onSerialRead(data);
            }
        } catch (Exception e) {
            connected = false;
            SerialListener listener = this.listener;
            if(listener != null)
                listener.onSerialIoError(e);
            try {
                socket.close();
            } catch (Exception ignored) {}
            socket = null;
        }
    }
}
