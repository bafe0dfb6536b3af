/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package us.zipow.mdm;

public class ZMMdmManager {
    private static final ZMMdmManager instance = new ZMMdmManager();
    public ZoomMdmPolicyProvider policyProvider;

    public static ZMMdmManager getInstance() {
        return instance;
    }

    public ZoomMdmPolicyProvider getZoomMdmPolicyProvider() {
        return policyProvider;
    }
}
