/*
 * ScreenNavigator that also displays the details of one transaction.
 */
package app.transaction.view;

import com.velnerix.bbm.app.base.ScreenNavigator;
import com.velnerix.bbm.app.domain.model.TransactionDetails;

public interface TransactionView extends ScreenNavigator{
    void showTransaction(TransactionDetails details);
}
