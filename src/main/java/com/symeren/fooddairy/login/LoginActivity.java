/*
 * Shows the login screen, signs the user in with a Google account, exchanges its ID token for a
 * Firebase credential and then opens MainActivity. onCreate binds the views and prepares the
 * sign-in client. Tapping the button starts Google's sign-in activity with request code 1.
 * onActivityResult reads the account from the returned intent, and firebaseAuthWithGoogle signs
 * into Firebase before startMainActivity moves on and closes this screen.
 */
package com.symeren.fooddairy.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.recipe.core.databinding.ActivityLoginBinding;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.symeren.fooddairy.MainActivity;
import com.symeren.fooddairy.R;

public class LoginActivity extends AppCompatActivity {

    public ActivityLoginBinding binding;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient signInClient;
    public GoogleSignInOptions signInOptions;
    public static final int DEFAULT_RESULT = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, because the root itself is later cast to ConstraintLayout and
        // set as the content view.
        View root = layoutInflater.inflate(R.layout.activity_login, null, false);
        // missingId is advanced before each lookup, so the exception names the first view not
        // found; for example, a layout lacking R.id.login reports that id.
        int missingId = R.id.imageView2;
        ImageView imageView2 = root.findViewById(R.id.imageView2);
        if (imageView2 != null) {
            missingId = R.id.imageView3;
            ImageView imageView3 = root.findViewById(R.id.imageView3);
            if (imageView3 != null) {
                missingId = R.id.login;
                Button login = root.findViewById(R.id.login);
                if (login != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new ActivityLoginBinding(layout, imageView2, imageView3, login);
                    setContentView(layout);
                    firebaseAuth = FirebaseAuth.getInstance();
                    FirebaseUser currentUser = firebaseAuth.getCurrentUser();

                    // Builds sign-in options from the defaults, requesting an ID token for the web client
                    signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(getString(R.string.defult_webclient_id))
                            .requestEmail()
                            .build();

                    // Set before the listener is attached, because the click handler reads this
                    // field.
                    signInClient = GoogleSignIn.getClient(this, signInOptions);

                    binding.login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent signIntent = signInClient.getSignInIntent();
                            // Request code 1 is the value onActivityResult checks; results with
                            // any other code go only to the superclass.
                            startActivityForResult(signIntent, 1);
                        }
                    });
                    // Returning here skips the throw below, which is reached only when one of the
                    // three views was not found.
                    return;
                }
            }
        }
        // getResourceName turns the recorded id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            Task<GoogleSignInAccount> googleTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult(ApiException.class) rethrows the ApiException held by a failed task,
                // so a cancelled or failed sign-in reaches the catch and shows a toast instead of
                // continuing.
                GoogleSignInAccount signInAccount = googleTask.getResult(ApiException.class);
                firebaseAuthWithGoogle(signInAccount.getIdToken());
            } catch (ApiException e) {
                Toast.makeText(LoginActivity.this, "Google Login failed" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void firebaseAuthWithGoogle(String idToken){
        // Only the ID token is passed; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Registers the listener on the main thread and ties it to this activity's lifecycle
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser currentUser = firebaseAuth.getCurrentUser();

                } else {
                    Toast.makeText(LoginActivity.this, "Authentication Failed", Toast.LENGTH_LONG).show();
                }
                // Runs after both outcomes, so MainActivity opens whether or not the Firebase
                // sign-in succeeded.
                startMainActivity();
            }
        });
    }

    public final void startMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("FirstLogin",100);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish removes the login screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }
}
