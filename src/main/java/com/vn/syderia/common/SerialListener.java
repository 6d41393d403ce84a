package com.vn.syderia.common;

/**
 * Receives the events of a SerialSocket. The socket calls these from its own threads, so an
 * implementation that touches views must post to the main thread itself.
 */
public interface SerialListener {
    void onSerialConnect();

    void onSerialConnectError(Exception e);

    void onSerialRead(byte[] data);

    void onSerialIoError(Exception e);
}
