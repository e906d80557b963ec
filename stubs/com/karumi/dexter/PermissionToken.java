// Stand-in for Dexter's PermissionToken (stubs/): the handle given with a rationale request.
// Nothing here shows a rationale, so it carries no operations.
package com.karumi.dexter;

public interface PermissionToken {
}
