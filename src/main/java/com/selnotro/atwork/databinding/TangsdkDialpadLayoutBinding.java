/*
 * Holds typed references to the seventeen views of the tangsdk_dialpad_layout layout under a
 * LinearLayout root: fifteen Buttons, an EditText and a TableLayout. The inflate methods inflate
 * the layout and call bind, which resolves all seventeen IDs in a fixed order and throws on the
 * first absent one; otherwise it passes every view to the private constructor. The class only
 * hands out references and sets no listeners or state, so anything else is set up by the code
 * holding the binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * A view binding class for the layout file {@code tangsdk_dialpad_layout.xml}.
 */
public final class TangsdkDialpadLayoutBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout only after all seventeen lookups succeed, so a
     * root of another type surfaces as ClassCastException at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backSpaceBtn;

    @NonNull
    public final Button dialpadAsterisk;

    @NonNull
    public final Button dialpadEight;

    @NonNull
    public final Button dialpadFive;

    @NonNull
    public final Button dialpadFour;

    @NonNull
    public final Button dialpadNine;

    /**
     * The only TableLayout in this binding; its ID is looked up like the buttons and must resolve
     * to a TableLayout.
     */
    @NonNull
    public final TableLayout dialpadNumberBtnArea;

    /**
     * Typed as EditText, so a view of another type under this ID fails at lookup with
     * ClassCastException.
     */
    @NonNull
    public final EditText dialpadNumberEt;

    @NonNull
    public final Button dialpadOne;

    @NonNull
    public final Button dialpadSeven;

    @NonNull
    public final Button dialpadSharp;

    @NonNull
    public final Button dialpadSix;

    @NonNull
    public final Button dialpadThree;

    @NonNull
    public final Button dialpadTwo;

    @NonNull
    public final Button dialpadZero;

    @NonNull
    public final Button hiddenDialpadBtn;

    @NonNull
    public final Button startCallBtn;

    /**
     * Parameters follow the same order in which bind checks the IDs, and bind passes them by
     * position. Because most are Button, a swapped pair still compiles and binds the wrong key, so
     * any reordering must be matched in both places.
     */
    private TangsdkDialpadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button backSpaceBtn, @NonNull Button dialpadAsterisk,
            @NonNull Button dialpadEight, @NonNull Button dialpadFive, @NonNull Button dialpadFour,
            @NonNull Button dialpadNine, @NonNull TableLayout dialpadNumberBtnArea,
            @NonNull EditText dialpadNumberEt, @NonNull Button dialpadOne,
            @NonNull Button dialpadSeven, @NonNull Button dialpadSharp, @NonNull Button dialpadSix,
            @NonNull Button dialpadThree, @NonNull Button dialpadTwo, @NonNull Button dialpadZero,
            @NonNull Button hiddenDialpadBtn, @NonNull Button startCallBtn) {
        this.rootView = rootView;
        this.backSpaceBtn = backSpaceBtn;
        this.dialpadAsterisk = dialpadAsterisk;
        this.dialpadEight = dialpadEight;
        this.dialpadFive = dialpadFive;
        this.dialpadFour = dialpadFour;
        this.dialpadNine = dialpadNine;
        this.dialpadNumberBtnArea = dialpadNumberBtnArea;
        this.dialpadNumberEt = dialpadNumberEt;
        this.dialpadOne = dialpadOne;
        this.dialpadSeven = dialpadSeven;
        this.dialpadSharp = dialpadSharp;
        this.dialpadSix = dialpadSix;
        this.dialpadThree = dialpadThree;
        this.dialpadTwo = dialpadTwo;
        this.dialpadZero = dialpadZero;
        this.hiddenDialpadBtn = hiddenDialpadBtn;
        this.startCallBtn = startCallBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TangsdkDialpadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params from the XML are ignored and it is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TangsdkDialpadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the LinearLayout root itself, which bind needs
        // because it casts root to LinearLayout.
        View root = inflater.inflate(R.layout.tangsdk_dialpad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TangsdkDialpadLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // IDs are checked in alphabetical order of their names, not screen order. With dialpad_one
        // and dialpad_zero both absent, dialpad_one is reported because it comes first.
        missingId: {
            id = R.id.back_space_btn;
            Button backSpaceBtn = ViewBindings.findChildViewById(rootView, id);
            if (backSpaceBtn == null) {
                break missingId;
            }

            id = R.id.dialpad_asterisk;
            Button dialpadAsterisk = ViewBindings.findChildViewById(rootView, id);
            if (dialpadAsterisk == null) {
                break missingId;
            }

            id = R.id.dialpad_eight;
            Button dialpadEight = ViewBindings.findChildViewById(rootView, id);
            if (dialpadEight == null) {
                break missingId;
            }

            id = R.id.dialpad_five;
            Button dialpadFive = ViewBindings.findChildViewById(rootView, id);
            if (dialpadFive == null) {
                break missingId;
            }

            id = R.id.dialpad_four;
            Button dialpadFour = ViewBindings.findChildViewById(rootView, id);
            if (dialpadFour == null) {
                break missingId;
            }

            id = R.id.dialpad_nine;
            Button dialpadNine = ViewBindings.findChildViewById(rootView, id);
            if (dialpadNine == null) {
                break missingId;
            }

            id = R.id.dialpad_number_btn_area;
            // The generic result is checked against TableLayout on assignment, so a differently
            // typed view under this ID throws ClassCastException instead of breaking out.
            TableLayout dialpadNumberBtnArea = ViewBindings.findChildViewById(rootView, id);
            if (dialpadNumberBtnArea == null) {
                break missingId;
            }

            id = R.id.dialpad_number_et;
            EditText dialpadNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (dialpadNumberEt == null) {
                break missingId;
            }

            id = R.id.dialpad_one;
            Button dialpadOne = ViewBindings.findChildViewById(rootView, id);
            if (dialpadOne == null) {
                break missingId;
            }

            id = R.id.dialpad_seven;
            Button dialpadSeven = ViewBindings.findChildViewById(rootView, id);
            if (dialpadSeven == null) {
                break missingId;
            }

            id = R.id.dialpad_sharp;
            Button dialpadSharp = ViewBindings.findChildViewById(rootView, id);
            if (dialpadSharp == null) {
                break missingId;
            }

            id = R.id.dialpad_six;
            Button dialpadSix = ViewBindings.findChildViewById(rootView, id);
            if (dialpadSix == null) {
                break missingId;
            }

            id = R.id.dialpad_three;
            Button dialpadThree = ViewBindings.findChildViewById(rootView, id);
            if (dialpadThree == null) {
                break missingId;
            }

            id = R.id.dialpad_two;
            Button dialpadTwo = ViewBindings.findChildViewById(rootView, id);
            if (dialpadTwo == null) {
                break missingId;
            }

            id = R.id.dialpad_zero;
            Button dialpadZero = ViewBindings.findChildViewById(rootView, id);
            if (dialpadZero == null) {
                break missingId;
            }

            id = R.id.hidden_dialpad_btn;
            Button hiddenDialpadBtn = ViewBindings.findChildViewById(rootView, id);
            if (hiddenDialpadBtn == null) {
                break missingId;
            }

            id = R.id.start_call_btn;
            Button startCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (startCallBtn == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views; the argument order must line
            // up with the constructor's parameters.
            return new TangsdkDialpadLayoutBinding((LinearLayout) rootView, backSpaceBtn,
                    dialpadAsterisk, dialpadEight, dialpadFive, dialpadFour, dialpadNine,
                    dialpadNumberBtnArea, dialpadNumberEt, dialpadOne, dialpadSeven, dialpadSharp,
                    dialpadSix, dialpadThree, dialpadTwo, dialpadZero, hiddenDialpadBtn,
                    startCallBtn);
        }
        // id still holds the failed ID, which getResourceName turns into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
