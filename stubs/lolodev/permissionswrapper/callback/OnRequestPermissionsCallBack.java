// Stand-in for LoloDev's PermissionsWrapper (not on Maven Central): what PermissionWrapper tells of its request.
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {

    /** Every permission asked for is granted. */
    void onGrant();

    /** The permission named was refused. */
    void onDenied(String permission);
}
