/*
 * Wraps one of three static V2RayVpnService actions as a Runnable so it can be run later, for
 * example on another thread; the mode fixed in the constructor chooses the action each time run()
 * is called.
 */
package com.selrabex.jimbo2023.app.v2ray.service;

public final class VpnServiceTask implements Runnable {
    public final V2RayVpnService service;

    @Override
    public void run() {
        // Modes 0 and 1 choose setup and stopAndQuit; 2 and any unknown value fall through to setupAgain.
        switch (mode) {
            case 0:
                V2RayVpnService.setup(service);
                break;
            case 1:
                V2RayVpnService.stopAndQuit(service);
                break;
            case 2:
            default:
                V2RayVpnService.setupAgain(service);
                break;
        }
    }

    public final int mode;

    public VpnServiceTask(V2RayVpnService service, int mode) {
        this.mode = mode;
        this.service = service;
    }
}
