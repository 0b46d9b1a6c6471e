/*
 * Supplies the request path that UploadFileModelImpl posts files to.
 */
package com.valrorio.app.http.upload

interface Upload {
    val action: String
}
