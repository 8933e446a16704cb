package com.velnerix.bbm.app.net.api

import com.velnerix.bbm.app.net.model.orderhistory.LockerInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

/**
 * Fetches one locker by its lockerId.
 */
interface LockerInfoService {

    /**
     * Get the details of a single locker by its id.
     */
    @GET("/v1/points/{lockerId}")
    fun getLockerInfo(@Path("lockerId") lockerId: String): Observable<LockerInfoResponse>
}
