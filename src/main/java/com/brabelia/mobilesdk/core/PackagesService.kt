/*
 * Only holds the file and path services; it defines no methods.
 */
package com.brabelia.mobilesdk.core

class PackagesService(val fileService: FileService, val pathService: PathService)
