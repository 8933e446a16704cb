package bbm.personaldetails.view

import android.view.View
import bbm.personaldetails.PersonalDetailsContract
import com.b.a.c.a_2

internal class MyAddressesClickListener(private val presenter: PersonalDetailsContract.PersonalDetailsPresenter) : View.OnClickListener {
    override fun onClick(view: View) {
        // a_2 is told when the click handling starts and when it ends
        a_2.a(view)
        // The finally block makes the closing call run even if the presenter throws while choosing
        // the address screen.
        try {
            presenter.onMyAddressesClicked()
        } finally {
            a_2.a()
        }
    }
}
