/*
 * Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), which Maven Central does not
 * serve: the result of asking for one runtime permission, or several combined (names joined with
 * ", ", granted only when all of them were).
 */
package com.tbruyelle.rxpermissions2;

import java.util.List;

public class Permission {
    public final String name;
    /**
     * Unlike the library's Permission, no shouldShowRequestPermissionRationale field here.
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    public Permission(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean all = true;
        for (Permission permission : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(permission.name);
            all &= permission.granted;
        }
        this.name = names.toString();
        this.granted = all;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
