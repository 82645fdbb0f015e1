// Plain stand-in for the v2ray core: what the core calls back on the service that runs it.
package libv2ray;

public interface V2RayCallback {
    long setup(String parameters);

    long shutdown();

    long onEmitStatus(long code, String status);
}
