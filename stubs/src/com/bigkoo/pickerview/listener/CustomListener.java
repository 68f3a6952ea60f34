/*
 * Stand-in for listener.CustomListener of Bigkoo's Android-PickerView (com.contrarywind /
 * com.bigkoo:pickerview), which is not served to this build. Small working replacement.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Handed the picker's custom layout once it is inflated, to find its buttons and wire them.
 */
public interface CustomListener {
    void customLayout(View v);
}
