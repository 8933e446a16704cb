/*
 * Holds a flattened snapshot of one on-screen view for session replay. A shared, bounded pool of
 * instances spares each captured frame from allocating a fresh tree. Capture code takes nodes with
 * obtain, fills them through the setters and links them by adding to getChildren.
 * hasChangedSinceThePreviousFrame compares two nodes of the same recording id field by field, and
 * recycleRecursive clears a whole tree back into the pool. Boxed fields let a property stay unset,
 * so null and a zero value compare as different.
 */
package com.solraren.android.common.sessionreplay;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Light copy of one view of the screen for session replay: its clipped position in the window,
 * look and text, and its kept children. Instances are pooled: take one with {@link #obtain()} and
 * give a whole tree back with {@link #recycleRecursive(ViewLight)}.
 */
public final class ViewLight {

    /**
     * At most 500 idle nodes are kept; nodes recycled beyond that are dropped and left to the
     * garbage collector.
     */
    private static final int POOL_SIZE = 500;
    /**
     * Shared by all threads and guarded by synchronizing on itself. It is used as a stack, taking
     * from the end so removal never shifts elements.
     */
    private static final ArrayList<ViewLight> POOL = new ArrayList<>();

    private int recordingId;
    /**
     * -1 stands for no parent, both in a new node and after reset.
     */
    private int parentId = -1;
    private int indexInParent;
    /**
     * Boxed so a position or size that was never set stays null rather than reading as 0.
     */
    private Integer posX;
    private Integer posY;
    private Integer width;
    private Integer height;
    /**
     * Primitive, so it falls back to 0 rather than null, and the change check does not look at it.
     */
    private float clippedPercentage;
    private Boolean visible;
    private Float viewAlpha;
    private Boolean clipChildren;
    private boolean masked;
    private CharSequence text;
    private CharSequence errorText;
    private CharSequence hintText;
    private String editableText;
    private String viewBitmapHash;
    private byte[] encodedBitmap;
    private Integer placeHolder;
    private Integer backgroundColor;
    private Boolean blur;
    private Float cornerRadius;
    private String htmlContent;
    private Integer htmlLines;
    private float shadowOpacity;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private float shadowRadius;
    private Float textInfosSize;
    private String textInfosColor;
    private Integer textInfosAlignment;
    private String textInfosFont;
    private Integer textInfosLines;
    private String textInfosText;
    private String textInfosFamilyName;
    /**
     * Final and owned by this node. recycleRecursive recycles every node in it, so a child must
     * belong to exactly one parent.
     */
    private final ArrayList<ViewLight> children = new ArrayList<>();

    /**
     * Private so instances come only from obtain.
     */
    private ViewLight() {
    }

    /** A cleared instance, from the pool when one is there. */
    public static ViewLight obtain() {
        // The lock covers only the pool access; creating a new node when the pool is empty happens
        // outside it.
        synchronized (POOL) {
            if (!POOL.isEmpty()) {
                return POOL.remove(POOL.size() - 1);
            }
        }
        return new ViewLight();
    }

    /** Clears the tree from this node down and gives its nodes back to the pool. */
    public static void recycleRecursive(ViewLight viewLight) {
        // Children are recycled before this node is cleared, because reset empties the very list
        // this loop walks.
        for (ViewLight child : viewLight.children) {
            recycleRecursive(child);
        }
        viewLight.reset();
        synchronized (POOL) {
            // A full pool drops the node, which keeps the number of idle pooled nodes bounded at
            // 500.
            if (POOL.size() < POOL_SIZE) {
                POOL.add(viewLight);
            }
        }
    }

    /**
     * Whether the node itself (not its children) looks different from the previous frame's node of
     * the same recording id.
     */
    public static boolean hasChangedSinceThePreviousFrame(ViewLight old, ViewLight current) {
        // recordingId, clippedPercentage and encodedBitmap are not compared; the bitmap counts as
        // changed only through viewBitmapHash. Objects.equals treats two nulls as equal and null
        // as unequal to any value, so a property going from unset to 0 counts as a change.
        return old.parentId != current.parentId
                || old.indexInParent != current.indexInParent
                || !Objects.equals(old.posX, current.posX)
                || !Objects.equals(old.posY, current.posY)
                || !Objects.equals(old.width, current.width)
                || !Objects.equals(old.height, current.height)
                || !Objects.equals(old.visible, current.visible)
                || !Objects.equals(old.viewAlpha, current.viewAlpha)
                || !Objects.equals(old.clipChildren, current.clipChildren)
                || old.masked != current.masked
                || !Objects.equals(old.viewBitmapHash, current.viewBitmapHash)
                || !Objects.equals(old.placeHolder, current.placeHolder)
                || !Objects.equals(old.backgroundColor, current.backgroundColor)
                || !Objects.equals(old.blur, current.blur)
                || !Objects.equals(old.cornerRadius, current.cornerRadius)
                || !Objects.equals(old.htmlContent, current.htmlContent)
                || !Objects.equals(old.htmlLines, current.htmlLines)
                || old.shadowOpacity != current.shadowOpacity
                || old.shadowOffsetX != current.shadowOffsetX
                || old.shadowOffsetY != current.shadowOffsetY
                || old.shadowRadius != current.shadowRadius
                || !Objects.equals(old.textInfosSize, current.textInfosSize)
                || !Objects.equals(old.textInfosColor, current.textInfosColor)
                || !Objects.equals(old.textInfosAlignment, current.textInfosAlignment)
                || !Objects.equals(old.textInfosFont, current.textInfosFont)
                || !Objects.equals(old.textInfosLines, current.textInfosLines)
                || !Objects.equals(old.textInfosText, current.textInfosText)
                || !Objects.equals(old.textInfosFamilyName, current.textInfosFamilyName)
                || !Objects.equals(string(old.text), string(current.text))
                || !Objects.equals(string(old.errorText), string(current.errorText))
                || !Objects.equals(string(old.hintText), string(current.hintText))
                || !Objects.equals(old.editableText, current.editableText);
    }

    /**
     * Text fields may hold different CharSequence classes, such as a String and a styled text,
     * which equals does not treat as equal even with the same characters. Comparing their strings
     * judges by characters alone, so styling changes are not detected.
     */
    private static String string(CharSequence value) {
        return value == null ? null : value.toString();
    }

    /**
     * Restores the values a fresh instance has, parentId included, so a pooled node looks like a
     * new one. Any field added to the class must be cleared here and, if it affects the look,
     * compared in hasChangedSinceThePreviousFrame.
     */
    private void reset() {
        recordingId = 0;
        parentId = -1;
        indexInParent = 0;
        posX = posY = width = height = null;
        clippedPercentage = 0f;
        visible = null;
        viewAlpha = null;
        clipChildren = null;
        masked = false;
        text = errorText = hintText = null;
        editableText = null;
        viewBitmapHash = null;
        encodedBitmap = null;
        placeHolder = backgroundColor = null;
        blur = null;
        cornerRadius = null;
        htmlContent = null;
        htmlLines = null;
        shadowOpacity = shadowOffsetX = shadowOffsetY = shadowRadius = 0f;
        textInfosSize = null;
        textInfosColor = textInfosFont = textInfosText = textInfosFamilyName = null;
        textInfosAlignment = textInfosLines = null;
        // Only detaches the children; recycleRecursive has already returned them to the pool.
        children.clear();
    }

    public int getRecordingId() { return recordingId; }
    public void setRecordingId(int recordingId) { this.recordingId = recordingId; }
    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
    public int getIndexInParent() { return indexInParent; }
    public void setIndexInParent(int indexInParent) { this.indexInParent = indexInParent; }
    public Integer getPosX() { return posX; }
    public void setPosX(Integer posX) { this.posX = posX; }
    public Integer getPosY() { return posY; }
    public void setPosY(Integer posY) { this.posY = posY; }
    public Integer getWidth() { return width; }
    public void setWidth(Integer width) { this.width = width; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer height) { this.height = height; }
    public float getClippedPercentage() { return clippedPercentage; }
    public void setClippedPercentage(float clippedPercentage) { this.clippedPercentage = clippedPercentage; }
    /**
     * Returns the boxed value, which is null when not captured; unboxing it into a boolean would
     * throw a NullPointerException.
     */
    public Boolean isVisible() { return visible; }
    public void setVisible(Boolean visible) { this.visible = visible; }
    public Float getViewAlpha() { return viewAlpha; }
    public void setViewAlpha(Float viewAlpha) { this.viewAlpha = viewAlpha; }
    /**
     * Both this getter and isClipChildren return the same field, offering both get and is forms.
     */
    public Boolean getClipChildren() { return clipChildren; }
    public Boolean isClipChildren() { return clipChildren; }
    public void setClipChildren(Boolean clipChildren) { this.clipChildren = clipChildren; }
    public boolean isMasked() { return masked; }
    public void setMasked(boolean masked) { this.masked = masked; }
    public CharSequence getText() { return text; }
    public void setText(CharSequence text) { this.text = text; }
    public CharSequence getErrorText() { return errorText; }
    public void setErrorText(CharSequence errorText) { this.errorText = errorText; }
    public CharSequence getHintText() { return hintText; }
    public void setHintText(CharSequence hintText) { this.hintText = hintText; }
    public String getEditableText() { return editableText; }
    public void setEditableText(String editableText) { this.editableText = editableText; }
    public String getViewBitmapHash() { return viewBitmapHash; }
    public void setViewBitmapHash(String viewBitmapHash) { this.viewBitmapHash = viewBitmapHash; }
    /**
     * Returns the array itself rather than a copy, so writes into it change the node.
     */
    public byte[] getEncodedBitmap() { return encodedBitmap; }
    public void setEncodedBitmap(byte[] encodedBitmap) { this.encodedBitmap = encodedBitmap; }
    public Integer getPlaceHolder() { return placeHolder; }
    public void setPlaceHolder(Integer placeHolder) { this.placeHolder = placeHolder; }
    public Integer getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(Integer backgroundColor) { this.backgroundColor = backgroundColor; }
    public Boolean isBlur() { return blur; }
    public void setBlur(Boolean blur) { this.blur = blur; }
    public Float getCornerRadius() { return cornerRadius; }
    public void setCornerRadius(Float cornerRadius) { this.cornerRadius = cornerRadius; }
    public String getHtmlContent() { return htmlContent; }
    public void setHtmlContent(String htmlContent) { this.htmlContent = htmlContent; }
    public Integer getHtmlLines() { return htmlLines; }
    public void setHtmlLines(Integer htmlLines) { this.htmlLines = htmlLines; }
    public float getShadowOpacity() { return shadowOpacity; }
    public void setShadowOpacity(float shadowOpacity) { this.shadowOpacity = shadowOpacity; }
    public float getShadowOffsetX() { return shadowOffsetX; }
    public void setShadowOffsetX(float shadowOffsetX) { this.shadowOffsetX = shadowOffsetX; }
    public float getShadowOffsetY() { return shadowOffsetY; }
    public void setShadowOffsetY(float shadowOffsetY) { this.shadowOffsetY = shadowOffsetY; }
    public float getShadowRadius() { return shadowRadius; }
    public void setShadowRadius(float shadowRadius) { this.shadowRadius = shadowRadius; }
    public Float getTextInfosSize() { return textInfosSize; }
    public void setTextInfosSize(Float textInfosSize) { this.textInfosSize = textInfosSize; }
    public String getTextInfosColor() { return textInfosColor; }
    public void setTextInfosColor(String textInfosColor) { this.textInfosColor = textInfosColor; }
    public Integer getTextInfosAlignment() { return textInfosAlignment; }
    public void setTextInfosAlignment(Integer textInfosAlignment) { this.textInfosAlignment = textInfosAlignment; }
    public String getTextInfosFont() { return textInfosFont; }
    public void setTextInfosFont(String textInfosFont) { this.textInfosFont = textInfosFont; }
    public Integer getTextInfosLines() { return textInfosLines; }
    public void setTextInfosLines(Integer textInfosLines) { this.textInfosLines = textInfosLines; }
    public String getTextInfosText() { return textInfosText; }
    public void setTextInfosText(String textInfosText) { this.textInfosText = textInfosText; }
    public String getTextInfosFamilyName() { return textInfosFamilyName; }
    public void setTextInfosFamilyName(String textInfosFamilyName) { this.textInfosFamilyName = textInfosFamilyName; }
    /**
     * Returns the live list: callers attach children by adding to it, and those children are
     * recycled together with this node.
     */
    public List<ViewLight> getChildren() { return children; }
}
