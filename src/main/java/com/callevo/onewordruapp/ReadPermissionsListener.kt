package com.callevo.onewordruapp

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class ReadPermissionsListener : MultiplePermissionsListener {
    /**
     * Both results are read and discarded, so the outcome of the request has no effect here.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        report.areAllPermissionsGranted()
        report.isAnyPermissionPermanentlyDenied
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Continues without showing a rationale. A null token throws here.
        token!!.continuePermissionRequest()
    }
}
