/*
 * One random 32-character hex id, created when the class loads and fixed afterwards.
 */
package app.network.session;

import java.util.UUID;

public final class SessionId {
    public static final String sessionId = UUID.randomUUID().toString().replace("-", "");
}
