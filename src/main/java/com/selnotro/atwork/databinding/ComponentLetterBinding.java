/*
 * Binds R.layout.component_letter, a LinearLayout root holding 28 TextViews, and keeps each one in
 * its own final field for direct access. Both inflate overloads end in bind, which resolves the
 * views by id in the order letter_1, letter_A through letter_Z, then letter_Z1. It calls the
 * private constructor only when all of them exist. The first id that cannot be found ends binding
 * with a NullPointerException naming that id, so a partly bound object is never returned.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentLetterBinding implements ViewBinding {
  /**
   * The tree root handed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is filled from the id with the same characters plus an underscore: letter1 from
   * R.id.letter_1, letterA from R.id.letter_A, and so on.
   */
  @NonNull
  public final TextView letter1;

  @NonNull
  public final TextView letterA;

  @NonNull
  public final TextView letterB;

  @NonNull
  public final TextView letterC;

  @NonNull
  public final TextView letterD;

  @NonNull
  public final TextView letterE;

  @NonNull
  public final TextView letterF;

  @NonNull
  public final TextView letterG;

  @NonNull
  public final TextView letterH;

  @NonNull
  public final TextView letterI;

  @NonNull
  public final TextView letterJ;

  @NonNull
  public final TextView letterK;

  @NonNull
  public final TextView letterL;

  @NonNull
  public final TextView letterM;

  @NonNull
  public final TextView letterN;

  @NonNull
  public final TextView letterO;

  @NonNull
  public final TextView letterP;

  @NonNull
  public final TextView letterQ;

  @NonNull
  public final TextView letterR;

  @NonNull
  public final TextView letterS;

  @NonNull
  public final TextView letterT;

  @NonNull
  public final TextView letterU;

  @NonNull
  public final TextView letterV;

  @NonNull
  public final TextView letterW;

  @NonNull
  public final TextView letterX;

  @NonNull
  public final TextView letterY;

  @NonNull
  public final TextView letterZ;

  /**
   * Last of the 28 fields, and last in the lookup order in bind, after letterZ.
   */
  @NonNull
  public final TextView letterZ1;

  /**
   * Parameters follow the lookup order in bind. Because all of them are TextView, swapping two
   * arguments would still compile and would quietly put views in the wrong fields.
   */
  private ComponentLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView letter1,
      @NonNull TextView letterA, @NonNull TextView letterB, @NonNull TextView letterC,
      @NonNull TextView letterD, @NonNull TextView letterE, @NonNull TextView letterF,
      @NonNull TextView letterG, @NonNull TextView letterH, @NonNull TextView letterI,
      @NonNull TextView letterJ, @NonNull TextView letterK, @NonNull TextView letterL,
      @NonNull TextView letterM, @NonNull TextView letterN, @NonNull TextView letterO,
      @NonNull TextView letterP, @NonNull TextView letterQ, @NonNull TextView letterR,
      @NonNull TextView letterS, @NonNull TextView letterT, @NonNull TextView letterU,
      @NonNull TextView letterV, @NonNull TextView letterW, @NonNull TextView letterX,
      @NonNull TextView letterY, @NonNull TextView letterZ, @NonNull TextView letterZ1) {
    this.rootView = rootView;
    this.letter1 = letter1;
    this.letterA = letterA;
    this.letterB = letterB;
    this.letterC = letterC;
    this.letterD = letterD;
    this.letterE = letterE;
    this.letterF = letterF;
    this.letterG = letterG;
    this.letterH = letterH;
    this.letterI = letterI;
    this.letterJ = letterJ;
    this.letterK = letterK;
    this.letterL = letterL;
    this.letterM = letterM;
    this.letterN = letterN;
    this.letterO = letterO;
    this.letterP = letterP;
    this.letterQ = letterQ;
    this.letterR = letterR;
    this.letterS = letterS;
    this.letterT = letterT;
    this.letterU = letterU;
    this.letterV = letterV;
    this.letterW = letterW;
    this.letterX = letterX;
    this.letterY = letterY;
    this.letterZ = letterZ;
    this.letterZ1 = letterZ1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root carries no layout params from a container
   * until it is added to one.
   */
  @NonNull
  public static ComponentLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new root rather than parent; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.component_letter, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child view is reported only after the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent view, and ClassCastException if a found view
   * is not a TextView or rootView is not a LinearLayout.
   */
  @NonNull
  public static ComponentLetterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The 28 lookups are independent of each other; their order only decides which id is reported
    // when more than one view is absent.
    missingId: {
      // letter_1 is checked first, so a layout lacking it fails here before any letter view is
      // looked up.
      id = R.id.letter_1;
      TextView letter1 = ViewBindings.findChildViewById(rootView, id);
      if (letter1 == null) {
        break missingId;
      }

      id = R.id.letter_A;
      TextView letterA = ViewBindings.findChildViewById(rootView, id);
      if (letterA == null) {
        break missingId;
      }

      id = R.id.letter_B;
      TextView letterB = ViewBindings.findChildViewById(rootView, id);
      if (letterB == null) {
        break missingId;
      }

      id = R.id.letter_C;
      TextView letterC = ViewBindings.findChildViewById(rootView, id);
      if (letterC == null) {
        break missingId;
      }

      id = R.id.letter_D;
      TextView letterD = ViewBindings.findChildViewById(rootView, id);
      if (letterD == null) {
        break missingId;
      }

      id = R.id.letter_E;
      TextView letterE = ViewBindings.findChildViewById(rootView, id);
      if (letterE == null) {
        break missingId;
      }

      id = R.id.letter_F;
      TextView letterF = ViewBindings.findChildViewById(rootView, id);
      if (letterF == null) {
        break missingId;
      }

      id = R.id.letter_G;
      TextView letterG = ViewBindings.findChildViewById(rootView, id);
      if (letterG == null) {
        break missingId;
      }

      id = R.id.letter_H;
      TextView letterH = ViewBindings.findChildViewById(rootView, id);
      if (letterH == null) {
        break missingId;
      }

      id = R.id.letter_I;
      TextView letterI = ViewBindings.findChildViewById(rootView, id);
      if (letterI == null) {
        break missingId;
      }

      id = R.id.letter_J;
      TextView letterJ = ViewBindings.findChildViewById(rootView, id);
      if (letterJ == null) {
        break missingId;
      }

      id = R.id.letter_K;
      TextView letterK = ViewBindings.findChildViewById(rootView, id);
      if (letterK == null) {
        break missingId;
      }

      id = R.id.letter_L;
      TextView letterL = ViewBindings.findChildViewById(rootView, id);
      if (letterL == null) {
        break missingId;
      }

      // Example: if only letter_M and letter_Q are absent, the twelve lookups before this one
      // succeed, this one breaks out, and the exception names letter_M; letter_Q is never checked.
      id = R.id.letter_M;
      TextView letterM = ViewBindings.findChildViewById(rootView, id);
      if (letterM == null) {
        break missingId;
      }

      id = R.id.letter_N;
      TextView letterN = ViewBindings.findChildViewById(rootView, id);
      if (letterN == null) {
        break missingId;
      }

      id = R.id.letter_O;
      TextView letterO = ViewBindings.findChildViewById(rootView, id);
      if (letterO == null) {
        break missingId;
      }

      id = R.id.letter_P;
      TextView letterP = ViewBindings.findChildViewById(rootView, id);
      if (letterP == null) {
        break missingId;
      }

      id = R.id.letter_Q;
      TextView letterQ = ViewBindings.findChildViewById(rootView, id);
      if (letterQ == null) {
        break missingId;
      }

      id = R.id.letter_R;
      TextView letterR = ViewBindings.findChildViewById(rootView, id);
      if (letterR == null) {
        break missingId;
      }

      id = R.id.letter_S;
      TextView letterS = ViewBindings.findChildViewById(rootView, id);
      if (letterS == null) {
        break missingId;
      }

      id = R.id.letter_T;
      TextView letterT = ViewBindings.findChildViewById(rootView, id);
      if (letterT == null) {
        break missingId;
      }

      id = R.id.letter_U;
      TextView letterU = ViewBindings.findChildViewById(rootView, id);
      if (letterU == null) {
        break missingId;
      }

      id = R.id.letter_V;
      TextView letterV = ViewBindings.findChildViewById(rootView, id);
      if (letterV == null) {
        break missingId;
      }

      id = R.id.letter_W;
      TextView letterW = ViewBindings.findChildViewById(rootView, id);
      if (letterW == null) {
        break missingId;
      }

      id = R.id.letter_X;
      TextView letterX = ViewBindings.findChildViewById(rootView, id);
      if (letterX == null) {
        break missingId;
      }

      id = R.id.letter_Y;
      TextView letterY = ViewBindings.findChildViewById(rootView, id);
      if (letterY == null) {
        break missingId;
      }

      id = R.id.letter_Z;
      TextView letterZ = ViewBindings.findChildViewById(rootView, id);
      if (letterZ == null) {
        break missingId;
      }

      // letter_Z1 is checked last; reaching this lookup means all 27 views before it were found.
      id = R.id.letter_Z1;
      TextView letterZ1 = ViewBindings.findChildViewById(rootView, id);
      if (letterZ1 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the cast of rootView happens here,
      // after every child was found.
      return new ComponentLetterBinding((LinearLayout) rootView, letter1, letterA, letterB, letterC,
          letterD, letterE, letterF, letterG, letterH, letterI, letterJ, letterK, letterL, letterM,
          letterN, letterO, letterP, letterQ, letterR, letterS, letterT, letterU, letterV, letterW,
          letterX, letterY, letterZ, letterZ1);
    }
    // Runs only after a break from the block above; getResourceName turns the failing id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
