// Stand-in for the marshmallow permission helper's PermissionResult (the helper is not served here):
// what became of a runtime-permission request.
package permission.auron.com.marshmallowpermissionhelper;

public interface PermissionResult {

    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
