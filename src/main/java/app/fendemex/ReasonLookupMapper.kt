package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ReasonLookup
import com.velnerix.bbm.app.net.model.fendemex.ReasonLookupResponse

class ReasonLookupMapper {

    fun toReasonLookup(reasonLookupResponse: ReasonLookupResponse): ReasonLookup {
        // Only the first reason is used, and an empty list throws NoSuchElementException.
        val reason = reasonLookupResponse.reasonCodeLookupResponse.reasons.first().value
        return ReasonLookup(reason)
    }
}
