package com.symeren.fooddairy.login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.c.e;

import c.d.a.a.c.j.l.h;
import c.d.a.a.g.g;
import c.d.a.a.g.l;
import c.d.a.a.g.u;
import c.d.b.h.p;
import c.d.b.h.s;
import app.recipe.core.databinding.ActivityLoginBinding;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.symeren.fooddairy.MainActivity;
import com.symeren.fooddairy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LoginActivity extends b.b.c.e {

    public ActivityLoginBinding binding;
    public FirebaseAuth firebaseAuth;
    public c.d.a.a.a.a.e.a_2 signInClient;
    public GoogleSignInOptions signInOptions;
    public static final int DEFAULT_RESULT = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_login, null, false);
        int missingId = R.id.imageView2;
        ImageView imageView2 = (ImageView) root.findViewById(R.id.imageView2);
        if (imageView2 != null) {
            missingId = R.id.imageView3;
            ImageView imageView3 = (ImageView) root.findViewById(R.id.imageView3);
            if (imageView3 != null) {
                missingId = R.id.login;
                Button login = (Button) root.findViewById(R.id.login);
                if (login != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new ActivityLoginBinding(layout, imageView2, imageView3, login);
                    setContentView(layout);
                    firebaseAuth = FirebaseAuth.getInstance();
                    p currentUser = firebaseAuth.f;

                    // Builds sign-in options from the defaults, requesting an ID token for the web client
                    GoogleSignInOptions gso = GoogleSignInOptions.s;
                    new HashSet<>();
                    new HashMap<>();
                    Objects.requireNonNull(gso, "null reference");
                    ArrayList scopeList = gso.e;
                    Set scopes = new HashSet<>(scopeList);
                    boolean serverAuthCodeRequested = gso.h;
                    boolean forceCodeForRefreshToken = gso.i;
                    String serverClientId = gso.j;
                    Account account = gso.f;
                    String hostedDomain = gso.k;
                    Map<Integer, c.d.a.a.a.a.e.c.a_2> extensions = GoogleSignInOptions.j(gso.l);
                    String logSessionId = gso.m;
                    String webClientId = getString(R.string.defult_webclient_id);
                    c.d.a.a.b.a_2.d(webClientId);
                    c.d.a.a.b.a_2.b(serverClientId == null || serverClientId.equals(webClientId),
                            "two different server client ids provided");
                    scopes.add(GoogleSignInOptions.o);
                    if (scopes.contains(GoogleSignInOptions.r)) {
                        Scope replacedScope = GoogleSignInOptions.q;
                        if (scopes.contains(replacedScope)) {
                            scopes.remove(replacedScope);
                        }
                    }
                    if (account == null || !scopes.isEmpty()) {
                        scopes.add(GoogleSignInOptions.p);
                    }
                    ArrayList requestedScopes = new ArrayList<>(scopes);
                    signInOptions = new GoogleSignInOptions(3, requestedScopes, account, true, serverAuthCodeRequested,
                            forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
                    Objects.requireNonNull(signInOptions, "null reference");

                    signInClient = new c.d.a.a.a.a.e.a_2(this, signInOptions);

                    binding.login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            c.d.a.a.a.a.e.a_2 client = LoginActivity.this.signInClient;
                            Context clientContext = client.a;
                            Intent signIntent;
                            // Picks the sign-in intent that matches the client's implementation mode
                            switch (c.d.a.a.a.a.e.h.a[client.c() - 1]) {
                                case 1: {
                                    GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                                    c.d.a.a.a.a.e.c.g.a.a("getFallbackSignInIntent()");
                                    signIntent = c.d.a.a.a.a.e.c.g.a(clientContext, options);
                                    signIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                                    break;
                                }
                                case 2:
                                    signIntent = c.d.a.a.a.a.e.c.g.a(clientContext, (GoogleSignInOptions) client.c_4);
                                    break;
                                default: {
                                    GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                                    c.d.a.a.a.a.e.c.g.a.a("getNoImplementationSignInIntent()");
                                    signIntent = c.d.a.a.a.a.e.c.g.a(clientContext, options);
                                    signIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                                    break;
                                }
                            }
                            LoginActivity.this.startActivityForResult(signIntent, 1);
                        }
                    });
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            c.d.a.a.c.l.a_2 logger = c.d.a.a.a.a.e.c.g.a;
            Status defaultStatus = Status.j;
            c.d.a.a.a.a.e.b_2 result;
            if (data == null) {
                result = new c.d.a.a.a.a.e.b_2(null, defaultStatus);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount extraAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (extraAccount == null) {
                    result = new c.d.a.a.a.a.e.b_2(null, status != null ? status : defaultStatus);
                } else {
                    result = new c.d.a.a.a.a.e.b_2(extraAccount, Status.h);
                }
            }
            GoogleSignInAccount account = result.e;
            c.d.a.a.g.e<Object> googleTask = result.d.i() && account != null
                    ? c.d.a.a.b.a_2.r(account)
                    : c.d.a.a.b.a_2.q(c.d.a.a.b.a_2.s(result.d));
            try {
                GoogleSignInAccount signInAccount = (GoogleSignInAccount)googleTask.i(c.d.a.a.c.j.b_2.class);
                firebaseAuthWithGoogle(signInAccount.f);
            } catch (c.d.a.a.c.j.b_2 e) {
                Toast.makeText(LoginActivity.this, "Google Login failed" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void firebaseAuthWithGoogle(String idToken){
        s credential = new s(idToken,null);
        c.d.a.a.g.e<Object> signInTask = firebaseAuth.c(credential);
        c.d.a.a.g.a_2 completeListener = new c.d.a.a.g.a_2<Object>() {
            @Override
            public void a(c.d.a.a.g.e<Object> task) {
                if (task.k()) {
                    p currentUser = firebaseAuth.f;

                } else {
                    Toast.makeText(LoginActivity.this, "Authentication Failed", Toast.LENGTH_LONG).show();
                }
                startMainActivity();
            }
        };
        // Registers the listener on the main thread and ties it to this activity's lifecycle
        u taskImpl = (u) signInTask;
        l registeredListener = new l<>(g.a, completeListener);
        taskImpl.b.b(registeredListener);
        h lifecycleFragment = LifecycleCallback.c(this);
        u.a_2 stopCallback = lifecycleFragment.d("TaskOnStopCallback", u.a_2.class);
        if (stopCallback == null) {
            stopCallback = new u.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.e) {
            stopCallback.e.add(new WeakReference(registeredListener));
        }
        taskImpl.n();
    }

    public final void startMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("FirstLogin",100);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
