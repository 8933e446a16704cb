package app.locker.repository

import com.velnerix.bbm.app.domain.model.orderhistory.LockerInfo
import rx.Observable

/**
 * The parcel locker a delivery group goes to, looked up by its id (null when the service gives
 * no address for it).
 */
interface LockerRepository {
    fun getLockerInfo(lockerId: String): Observable<LockerInfo?>
}
