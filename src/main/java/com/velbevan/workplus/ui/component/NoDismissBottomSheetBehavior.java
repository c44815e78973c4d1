package com.velbevan.workplus.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet that a downward drag does not dismiss: from() takes the sheet's behaviour and
 * makes it non-hideable, so the sheet closes only through its own buttons or a tap outside.
 */
public class NoDismissBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public NoDismissBottomSheetBehavior() {
        super();
        setHideable(false);
    }

    public NoDismissBottomSheetBehavior(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setHideable(false);
    }

    @NonNull
    public static <V extends View> BottomSheetBehavior<V> from(@NonNull V view) {
        BottomSheetBehavior<V> behavior = BottomSheetBehavior.from(view);
        behavior.setHideable(false);
        return behavior;
    }
}
