/*
 * Dexter listener for a multi-permission request. It runs the callback only when the report shows
 * everything granted, so any denial runs nothing. When a rationale is due, it continues the
 * request without explaining.
 */
package com.callevo.onewordruapp

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class ReadPermissionsListener(private val onGranted: () -> Unit) : MultiplePermissionsListener {
    /**
     * onGranted runs once every permission is granted.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) onGranted()
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // token is forced non-null here. Continuing lets the request go on without a rationale
        // being shown.
        token!!.continuePermissionRequest()
    }
}
