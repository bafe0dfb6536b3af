/*
 * Stand-in for the native meeting engine, which can't be had here: state lives in public fields
 * that a caller or test sets, and the commands the SDK sends are recorded or applied to it.
 */
package com.zipow.videobox.util;

import java.util.HashMap;
import java.util.Map;

public class ZMPolicyDataHelper {
    private static final ZMPolicyDataHelper instance = new ZMPolicyDataHelper();
    public final Map<Integer, Boolean> booleans = new HashMap<>();
    public final Map<Integer, Integer> ints = new HashMap<>();

    public static class BooleanQueryResult {
        private final Boolean result;

        public BooleanQueryResult(Boolean result) {
            this.result = result;
        }

        public boolean isSuccess() {
            return result != null;
        }

        public boolean getResult() {
            return Boolean.TRUE.equals(result);
        }
    }

    public static class IntQueryResult {
        private final Integer result;

        public IntQueryResult(Integer result) {
            this.result = result;
        }

        public boolean isSuccess() {
            return result != null;
        }

        public int getResult() {
            return result == null ? 0 : result;
        }
    }

    public static ZMPolicyDataHelper getInstance() {
        return instance;
    }

    public boolean setBooleanValue(int id, boolean value) {
        booleans.put(id, value);
        return true;
    }

    public boolean setIntValue(int id, int value) {
        ints.put(id, value);
        return true;
    }

    public BooleanQueryResult queryBooleanValue(int id) {
        return new BooleanQueryResult(booleans.get(id));
    }

    public IntQueryResult queryIntValue(int id) {
        return new IntQueryResult(ints.get(id));
    }
}
