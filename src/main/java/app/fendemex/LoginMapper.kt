package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.Login
import com.velnerix.bbm.app.net.model.fendemex.LoginResponse

class LoginMapper {

    /**
     * A missing operator id throws instead of returning an error field as the other mappers do.
     */
    fun toLogin(backendResponse: LoginResponse): Login {
        val operatorId = backendResponse.loginResponse.posLog?.transaction?.operatorId?.value
        return if (operatorId != null) {
            Login(operatorId)
        } else {
            throw IllegalStateException("Could not parse posLog?.transaction?.operatorId?.value")
        }
    }
}
