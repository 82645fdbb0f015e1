package com.selrabex.jimbo2023.app.v2ray.service;

/**
 * Runs one V2RayVpnService static action chosen by mode, so it can be posted to a thread or
 * handler.
 */
public final class VpnServiceTask implements Runnable {
    public final V2RayVpnService service;

    @Override
    public void run() {
        // Modes 0 and 1 choose b and c; 2 and any unknown value fall through to a.
        switch (mode) {
            case 0:
                V2RayVpnService.b(service);
                break;
            case 1:
                V2RayVpnService.c(service);
                break;
            case 2:
            default:
                V2RayVpnService.a(service);
                break;
        }
    }

    public final int mode;

    public VpnServiceTask(V2RayVpnService service, int mode) {
        this.mode = mode;
        this.service = service;
    }
}
