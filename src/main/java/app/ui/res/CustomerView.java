/*
 * View contract for a customer form. It mixes display commands for loading, spinners, dialogs,
 * errors and the keyboard with lookups that callers query by position or value, such as labels,
 * titles, option indexes and counts. Lists of FieldDefinition feed the option and item setters,
 * and setOptions also takes an enabled flag.
 */
package app.ui.res;

import com.velnerix.bbm.app.domain.model.CustomerData;

import java.util.List;

import app.field.types.FieldDefinition;

public interface CustomerView {
    String[] getErrorMessages();

    void showFieldError(String field, String message);

    void hideKeyboard();

    int findIndexByValue(int position, String value);

    String getLabel(int position);

    void setOptions(List<FieldDefinition> options, boolean enabled);

    void hideLoading();

    void showEmpty();

    void showSpinner();

    void hideSpinner();

    void bindCustomer(CustomerData customerData);

    void showDialog();

    String getTitle(int position);

    void dismissDialog();

    int indexOfOption(String option);

    void showOptions(List<FieldDefinition> options);

    void clearErrors();

    void refresh();

    void setItems(List<FieldDefinition> items);

    int countOf(String value);

    void selectItem(int position);

    void setEnabled(boolean enabled);

    String getRange(int start, int end);
}
