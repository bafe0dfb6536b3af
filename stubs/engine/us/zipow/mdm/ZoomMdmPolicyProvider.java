/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package us.zipow.mdm;

import java.util.HashMap;
import java.util.Map;

public class ZoomMdmPolicyProvider {
    public final Map<Integer, Boolean> booleanPolicies = new HashMap<>();

    public boolean isPolicyUnavailable(int id) {
        return !booleanPolicies.containsKey(id);
    }

    public boolean getBooleanPolicy(int id) {
        return Boolean.TRUE.equals(booleanPolicies.get(id));
    }
}
