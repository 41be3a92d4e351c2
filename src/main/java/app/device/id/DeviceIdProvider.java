/*
 * Declares the contract for obtaining one identifier string for the device.
 */
package app.device.id;

public interface DeviceIdProvider {

    String getDeviceId();
}
