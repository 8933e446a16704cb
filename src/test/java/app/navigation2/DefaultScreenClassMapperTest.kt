/*
 * Calls DefaultScreenClassMapper.resolveActivityClass on destination classes. Both Login2 classes,
 * nested and top-level, map to BaseLoginFragment, and AccountTab maps to AccountFragment. Home and
 * a null class give null.
 */
package app.navigation2

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.auth.login.base.view.BaseLoginFragment
import app.navigation3.Destination
import com.velnerix.bbm.account.view.AccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The screen class the shell's router looks for behind a destination: exact classes only. */
@RunWith(AndroidJUnit4::class)
class DefaultScreenClassMapperTest {

    @Test
    fun eachListedDestinationPicksItsScreenAndOthersNone() {
        val mapper = DefaultScreenClassMapper()
        assertEquals(BaseLoginFragment::class.java, mapper.resolveActivityClass(Destination.Authentication.Login2::class.java))
        assertEquals(BaseLoginFragment::class.java, mapper.resolveActivityClass(Destination.Login2::class.java))
        assertEquals(AccountFragment::class.java, mapper.resolveActivityClass(Destination.AccountTab::class.java))
        // Home has no screen here, so an unmapped destination comes back as null instead of
        // throwing.
        assertNull(mapper.resolveActivityClass(Destination.Home::class.java))
        assertNull(mapper.resolveActivityClass(null))
    }
}
