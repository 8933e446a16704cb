package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.ValidatedBarcode
import com.velnerix.bbm.app.net.model.fendemex.ValidateBarcodeResponse

class ValidateBarcodeMapper {

    fun toValidatedBarcode(validateBarcodeResponse: ValidateBarcodeResponse): ValidatedBarcode {

        val additionalInfo = validateBarcodeResponse.validatorResponse.additionalInfo

        return if (additionalInfo != null) {
            val barcodeString = additionalInfo.barcodeString
            // subType is read from the validator response itself, not from additionalInfo.
            val subType = validateBarcodeResponse.validatorResponse.subType

            ValidatedBarcode(barcodeString, subType)
        } else {
            val businessErrorCode =
                validateBarcodeResponse.validatorResponse.businessError?.first()?.code

            ValidatedBarcode(errorCode = businessErrorCode)
        }
    }
}
