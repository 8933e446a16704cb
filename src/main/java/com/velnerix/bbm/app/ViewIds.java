/*
 * Copies view ids into constants, each equal to the com.velnerix.bbm.R.id field of the same name,
 * kept in alphabetical order.
 */
package com.velnerix.bbm.app;

/**
 * The view ids the hand-written bindings of app.facet.binding look up.
 */
public final class ViewIds {
    /**
     * R is named by its full package because this class sits in com.velnerix.bbm.app, where the
     * generated R of com.velnerix.bbm is not in scope without an import.
     */
    public static final int actionsEditor = com.velnerix.bbm.R.id.actionsEditor;
    public static final int detailCodeInput = com.velnerix.bbm.R.id.detailCodeInput;
    /**
     * A new entry should keep the exact name of its R.id field, so a constant and its id can be
     * matched by name alone.
     */
    public static final int detailDeleteButton = com.velnerix.bbm.R.id.detailDeleteButton;
    /**
     * The detail-prefixed ids run from here to detailTitle.
     */
    public static final int detailFooter = com.velnerix.bbm.R.id.detailFooter;
    public static final int detailPriceLayout = com.velnerix.bbm.R.id.detailPriceLayout;
    public static final int detailSaveButton = com.velnerix.bbm.R.id.detailSaveButton;
    public static final int detailSectionOne = com.velnerix.bbm.R.id.detailSectionOne;
    public static final int detailSectionTwo = com.velnerix.bbm.R.id.detailSectionTwo;
    public static final int detailSummary = com.velnerix.bbm.R.id.detailSummary;
    public static final int detailTitle = com.velnerix.bbm.R.id.detailTitle;
    /**
     * The dialog-prefixed ids: the input, its layout, the message and the title.
     */
    public static final int dialogInput = com.velnerix.bbm.R.id.dialogInput;
    public static final int dialogInputLayout = com.velnerix.bbm.R.id.dialogInputLayout;
    public static final int dialogMessage = com.velnerix.bbm.R.id.dialogMessage;
    public static final int dialogTitle = com.velnerix.bbm.R.id.dialogTitle;
    /**
     * The edit-prefixed ids: the form and scroll containers, the name and notes inputs with their
     * layouts, the photo frame and the save button.
     */
    public static final int editFormLayout = com.velnerix.bbm.R.id.editFormLayout;
    public static final int editNameInput = com.velnerix.bbm.R.id.editNameInput;
    public static final int editNameLayout = com.velnerix.bbm.R.id.editNameLayout;
    public static final int editNotesInput = com.velnerix.bbm.R.id.editNotesInput;
    public static final int editNotesLayout = com.velnerix.bbm.R.id.editNotesLayout;
    public static final int editPhotoFrame = com.velnerix.bbm.R.id.editPhotoFrame;
    public static final int editSaveButton = com.velnerix.bbm.R.id.editSaveButton;
    public static final int editScrollView = com.velnerix.bbm.R.id.editScrollView;
    /**
     * The form-prefixed ids: two bullets, the button bar with its cancel button, and the email,
     * name and notes fields with their labels.
     */
    public static final int formBulletOne = com.velnerix.bbm.R.id.formBulletOne;
    public static final int formBulletTwo = com.velnerix.bbm.R.id.formBulletTwo;
    public static final int formButtonBar = com.velnerix.bbm.R.id.formButtonBar;
    public static final int formCancelButton = com.velnerix.bbm.R.id.formCancelButton;
    public static final int formEmailInput = com.velnerix.bbm.R.id.formEmailInput;
    public static final int formEmailLabel = com.velnerix.bbm.R.id.formEmailLabel;
    public static final int formNameInput = com.velnerix.bbm.R.id.formNameInput;
    public static final int formNameLabel = com.velnerix.bbm.R.id.formNameLabel;
    public static final int formNotesInput = com.velnerix.bbm.R.id.formNotesInput;
    /**
     * The two header ids, an action button and a title.
     */
    public static final int headerActionButton = com.velnerix.bbm.R.id.headerActionButton;
    public static final int headerTitle = com.velnerix.bbm.R.id.headerTitle;
    /**
     * The item-prefixed ids, which include two radio buttons, several texts and a remove button.
     */
    public static final int itemAltRadio = com.velnerix.bbm.R.id.itemAltRadio;
    public static final int itemCountText = com.velnerix.bbm.R.id.itemCountText;
    public static final int itemFooterText = com.velnerix.bbm.R.id.itemFooterText;
    public static final int itemLabelText = com.velnerix.bbm.R.id.itemLabelText;
    public static final int itemPriceText = com.velnerix.bbm.R.id.itemPriceText;
    public static final int itemRemoveButton = com.velnerix.bbm.R.id.itemRemoveButton;
    public static final int itemSelectRadio = com.velnerix.bbm.R.id.itemSelectRadio;
    public static final int itemSubtitle = com.velnerix.bbm.R.id.itemSubtitle;
    public static final int itemTitle = com.velnerix.bbm.R.id.itemTitle;
    /**
     * Two button ids without a group prefix.
     */
    public static final int primaryButton = com.velnerix.bbm.R.id.primaryButton;
    public static final int secondaryButton = com.velnerix.bbm.R.id.secondaryButton;

    /**
     * The class holds only static constants; this private constructor stops it from being created,
     * and being final it cannot be subclassed.
     */
    private ViewIds() {
    }
}
