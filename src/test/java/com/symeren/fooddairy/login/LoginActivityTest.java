/*
 * Checks the login screen's three outcomes by answering its sign-in request with different data:
 * an account with a token, no data at all, and an account with an empty token. answerSignIn does
 * the shared tap and answer; assertMainActivityStarted checks the hand-off to the main screen.
 */
package com.symeren.fooddairy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.symeren.fooddairy.MainActivity;
import com.symeren.fooddairy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Taps Login, checks the sign-in request and answers it with data; returns the activity. */
    private static LoginActivity answerSignIn(Intent answer) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button login = activity.findViewById(R.id.login);
        assertEquals("Login", login.getText().toString());
        login.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        // The request is also queued as a plainly started activity; taking it here leaves that
        // queue holding only what the answer starts, which the later checks read.
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        // Runs work the answer posted to the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertMainActivityStarted(LoginActivity activity) {
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A missing extra reads as 0 and fails.
        assertEquals(100, main.getIntExtra("FirstLogin", 0));
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking lets other flags be set too; both of these must be present, so the masked value
        // must be 0x04008000.
        assertEquals(flags, main.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInWithAnAccountOpensTheMainScreen() {
        LoginActivity activity = answerSignIn(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("id-token")));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertMainActivityStarted(activity);
    }

    @Test
    public void noAnswerDataShowsGoogleLoginFailed() {
        // A null answer is read as an internal sign-in error, so no account reaches Firebase.
        LoginActivity activity = answerSignIn(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google Login failed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedCredentialShowsAuthenticationFailedAndStillOpensTheMainScreen() {
        // The account exists, so the Google step passes, but FirebaseAuth refuses an empty ID
        // token; the test pins that the main screen opens anyway.
        LoginActivity activity = answerSignIn(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("")));
        assertEquals("Authentication Failed", ShadowToast.getTextOfLatestToast());
        assertMainActivityStarted(activity);
    }
}
