/*
 * Stand-in for Firebase's FirebaseNetworkException (firebase-common), the error for a failed
 * connection; its parent FirebaseException comes with play-services-basement.
 */
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
