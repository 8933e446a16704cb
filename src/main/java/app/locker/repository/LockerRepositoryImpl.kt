/*
 * Fetches locker details by id from the locker API and maps each emitted response to a LockerInfo
 * with LockerInfoMapper, returning the result as an RxJava Observable.
 */
package app.locker.repository

import com.velnerix.bbm.app.domain.model.orderhistory.LockerInfo
import com.velnerix.bbm.app.mapper.order.LockerInfoMapper
import com.velnerix.bbm.app.net.api.LockerInfoService
import rx.Observable

class LockerRepositoryImpl(
    private val lockerApi: LockerInfoService,
    private val lockerMapper: LockerInfoMapper
) : LockerRepository {

    override fun getLockerInfo(lockerId: String): Observable<LockerInfo?> {
        return lockerApi.getLockerInfo(lockerId).map(lockerMapper::mapLockerInfo)
    }
}
