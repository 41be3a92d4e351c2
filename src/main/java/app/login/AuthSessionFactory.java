/*
 * Dagger Factory with no inputs; Holder keeps one shared factory, while get() returns a new
 * FirebaseAuthSession on each call.
 */
package app.login;

import dagger.internal.Factory;

public final class AuthSessionFactory implements Factory {
    @Override
    public Object get() {
        return new FirebaseAuthSession();
    }

    public static final class Holder {
        public static final AuthSessionFactory instance = new AuthSessionFactory();
    }
}
