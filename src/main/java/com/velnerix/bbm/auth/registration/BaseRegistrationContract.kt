package com.velnerix.bbm.auth.registration

import com.velnerix.bbm.app.base.injection.BaseContract

/**
 * The registration screen's base contract, which the brand's RegistrationContract extends: its
 * view is an app screen (BqukRegistrationActivity implements it through RegistrationView).
 */
interface BaseRegistrationContract {
    interface View : BaseContract.View2
}
