/*
 * Stand-in for the interface the data-binding compiler generates in each app; with no binding
 * adapters in the app it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
