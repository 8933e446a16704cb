// Generated-style view binding for res/layout/fragment_appointment_booking.xml.
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the single book button of the appointment booking layout, whose root must be a
 * FrameLayout.
 */
public final class FragmentAppointmentBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bookButton;

  private FragmentAppointmentBookingBinding(@NonNull FrameLayout rootView, @NonNull Button bookButton) {
    this.rootView = rootView;
    this.bookButton = bookButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so inflate returns the new root rather than the parent, which
    // is what bind needs. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentBookingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path while id still holds
    // the missing view's id.
    missingId: {
      id = R.id.book_button;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }
      return new FragmentAppointmentBookingBinding((FrameLayout) rootView, bookButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
