// Stand-in for the Capacitor Bluetooth LE plugin's Device: declares the library callback the app's code hands it to; the library's own work is not rebuilt.
package com.capacitorjs.community.plugins.bluetoothle;

public class Device {
    public static void a(Device device, String first, String second) {
    }
}
