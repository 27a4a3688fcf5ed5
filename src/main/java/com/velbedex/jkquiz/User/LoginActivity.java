/*
 * Sign-in screen: the button reads both fields and hands them to FirebaseAuth, whose task reports
 * back on the main thread; success opens the home menu and finishes this screen, and failure shows
 * the error text.
 */
package com.velbedex.jkquiz.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.velbedex.jkquiz.MenuHomeScreenActivity;
import com.velbedex.jkquiz.R;

/**
 * The launcher: signs the user in with an email and a password, then opens the home menu.
 */
public class LoginActivity extends AppCompatActivity {
    public EditText emailField, passwordField;
    public Button signInButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        signInButton = findViewById(R.id.sign_in);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the email is trimmed; the password goes through exactly as typed, spaces
                // included.
                String email = emailField.getText().toString().trim();
                String password = passwordField.getText().toString();
                // The call returns at once; a listener tied to this activity is dropped if the
                // activity stops before the task completes, so no result handling runs then.
                FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(LoginActivity.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    startActivity(new Intent(getApplicationContext(), MenuHomeScreenActivity.class));
                                    // Finishing keeps the login screen off the back stack, so back
                                    // from the menu doesn't return here.
                                    finish();
                                } else {
                                    // The failure reason is shown as the exception's own message,
                                    // in a long toast.
                                    Toast.makeText(LoginActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });
    }
}
