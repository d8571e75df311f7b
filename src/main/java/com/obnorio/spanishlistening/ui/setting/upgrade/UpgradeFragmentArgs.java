/*
 * Reads the fragment's single required boolean argument, autoShow, from a Bundle into a map. It
 * provides value equality, hashing and a string form over that map. The constructor is private, so
 * fromBundle is the only way to create an instance.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

import android.os.Bundle;

import java.util.HashMap;

public class UpgradeFragmentArgs {
    private final HashMap arguments = new HashMap();

    private UpgradeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static UpgradeFragmentArgs fromBundle(Bundle bundle) {
        UpgradeFragmentArgs __result = new UpgradeFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(UpgradeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("autoShow")) {
            boolean autoShow;
            autoShow = bundle.getBoolean("autoShow");
            __result.arguments.put("autoShow", autoShow);
        } else {
            // A missing key is an error rather than defaulting to false. UpgradeFragment calls
            // this only when an arguments bundle exists.
            throw new IllegalArgumentException("Required argument \"autoShow\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoShow() {
        // Unboxes the stored Boolean. Every instance holds the key, because fromBundle is the only
        // creator and it throws when the key is missing.
        return (boolean)arguments.get("autoShow");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpgradeFragmentArgs that = (UpgradeFragmentArgs) object;
        if (arguments.containsKey("autoShow") != that.arguments.containsKey("autoShow")) {
            return false;
        }
        if (getAutoShow() != that.getAutoShow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 + 1 = 32 for true and 31 for false.
        result = 31 * result + (getAutoShow() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpgradeFragmentArgs{"
                + "autoShow=" + getAutoShow()
                + "}";
    }
}
