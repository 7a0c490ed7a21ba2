/*
 * Plain holder of a TitleBar's configuration: image bit flags, padding, square size, texts and
 * drawables, filled from XML attributes and later by setters. Its fields are public, and clone
 * builds a fresh instance field by field.
 */
package com.fenlazo.cni.ui;

import android.graphics.drawable.Drawable;

/**
 * State holder for TitleBar
 */
public class TitleBarState {
    public int imageParams;
    public int textToImagePadding;
    public int squareEdge;
    public boolean centerText;
    public boolean backOnLeftImageClick;
    public Drawable leftImageDrawable;
    public Drawable leftImageTint;

    public CharSequence title;
    public CharSequence subtitle;

    public CharSequence contentDescription;

    /**
     * Package-private, so only classes in this package create states.
     */
    TitleBarState() { }

    // Copies every field into a new state
    @Override
    public Object clone() throws CloneNotSupportedException {
        TitleBarState newTitleBarState = new TitleBarState();
        newTitleBarState.imageParams = imageParams;
        newTitleBarState.textToImagePadding = textToImagePadding;
        newTitleBarState.squareEdge = squareEdge;
        newTitleBarState.centerText = centerText;
        newTitleBarState.backOnLeftImageClick = backOnLeftImageClick;
        newTitleBarState.leftImageDrawable = leftImageDrawable;
        newTitleBarState.leftImageTint = leftImageTint;
        newTitleBarState.title = title;
        newTitleBarState.subtitle = subtitle;
        newTitleBarState.contentDescription = contentDescription;
        return newTitleBarState;
    }
}
