package app.validation2;

import com.velnerix.bbm.app.net.model.registration.CustomerType;
import com.velnerix.bbm.app.net.model.registration.GciCustomerType;

public interface CompanyNameValidator {

  /**
   * Both validation methods return these values; a null result means the name passed, so there is
   * no success constant.
   */
  enum CompanyNameError {
    COMPANY_NAME_EMPTY,
    COMPANY_NAME_TOO_LONG;

    private static final kotlin.enums.EnumEntries messages = kotlin.enums.EnumEntriesKt.enumEntries(
        CompanyNameError.values());
  }

  /**
   * Validation for the [companyName].
   *
   * @return validation [CompanyNameError] or `null` if validation passed.
   */
  CompanyNameError validateCompanyName(String companyName, CustomerType customerType);

  /**
   * Validation for the [companyName] of a GCI customer.
   *
   * @return validation [CompanyNameError] or `null` if validation passed.
   */
  CompanyNameError validateGciCompanyName(String companyName, GciCustomerType gciCustomerType);
}
