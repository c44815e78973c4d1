/*
 * Binds the tv_message_like_username layout, whose only required child is the tvUsername TextView,
 * to a typed field. inflate creates the layout and passes its root to bind, which checks that the
 * child exists and casts the root to RelativeLayout before building the instance.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class TvMessageLikeUsernameBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvUsername;

  private TvMessageLikeUsernameBinding(RelativeLayout rootView, TextView tvUsername) {
    this.rootView = rootView;
    this.tvUsername = tvUsername;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TvMessageLikeUsernameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TvMessageLikeUsernameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView, so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.tv_message_like_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvMessageLikeUsernameBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new TvMessageLikeUsernameBinding((RelativeLayout) rootView, tvUsername);
    }
    // Reachable only when tvUsername is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
