/*
 * Stand-in for Google Sign-In's account picker: it signs in with the first Google account on the
 * device, and cancels when there is none.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            String email = accounts[0].name;
            // Name is the email's part before @.
            setResult(RESULT_OK, new Intent().putExtra("email", email).putExtra("name", email.split("@")[0]));
        }
        finish();
    }
}
