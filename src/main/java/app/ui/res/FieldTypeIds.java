package app.ui.res;

/**
 * The personal details form's text fields' longest values (TextFieldViewHolder reads a field's
 * hint resource as an integer, its length filter), by the kind of field.
 */
public final class FieldTypeIds {
    public static final int date = com.velnerix.bbm.R.integer.field_max_length_date;
    public static final int optional = com.velnerix.bbm.R.integer.field_max_length_optional;
    public static final int address = com.velnerix.bbm.R.integer.field_max_length_address;
    public static final int name = com.velnerix.bbm.R.integer.field_max_length_name;
    public static final int code = com.velnerix.bbm.R.integer.field_max_length_code;
    public static final int email = com.velnerix.bbm.R.integer.field_max_length_email;
    public static final int phone = com.velnerix.bbm.R.integer.field_max_length_phone;
    public static final int validated = com.velnerix.bbm.R.integer.field_max_length_validated;
    public static final int customValidated = com.velnerix.bbm.R.integer.field_max_length_custom_validated;

    private FieldTypeIds() {
    }
}
