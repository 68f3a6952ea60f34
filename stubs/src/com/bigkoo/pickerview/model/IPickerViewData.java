/*
 * Stand-in for model.IPickerViewData of Bigkoo's Android-PickerView (com.bigkoo:pickerview), which
 * is not served to this build. Small working replacement.
 */
package com.bigkoo.pickerview.model;

/**
 * Items that implement this are shown in a picker column by this text instead of toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
