/*
 * Lets service management code start and stop a service, protect sockets, and reach the Service.
 */
package com.selrabex.jimbo2023.app.v2ray.service;

import android.app.Service;

public interface ServiceControl {
    void stopService();

    boolean vpnProtect(int socket);

    Service getService();

    void startService();
}
