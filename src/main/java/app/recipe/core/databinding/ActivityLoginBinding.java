/*
 * Holds the login screen's button for its caller. Of the views handed to the constructor, only the
 * button is kept in a field and the others are not stored.
 */
package app.recipe.core.databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_login: the views that LoginActivity looks up, handed in by it.
 */
public final class ActivityLoginBinding {
    public final Button login;

    public ActivityLoginBinding(ConstraintLayout rootView, ImageView imageView2, ImageView imageView3, Button login) {
        this.login = login;
    }
}
