/*
 * Holds a kudos message and its sender in final fields, and compares, hashes and prints them by
 * both values.
 */
package app.kudos;

import java.util.Objects;

public final class KudosData {
    public final String message;

    public final String sender;

    public KudosData(
            String message,
            String sender) {
        super();

        this.message = message ; // non-null
        this.sender = sender ; // non-null
    }

    
    /**
     * Objects.equals lets two null fields match, so two instances that both have a null sender and
     * the same message are equal.
     */
    @Override
    public boolean equals(Object anObject) {
        return this == anObject ||
                anObject instanceof KudosData &&
                        Objects.equals(message, ((KudosData) anObject).message) &&
                        Objects.equals(sender, ((KudosData) anObject).sender);
    }

    @Override
    public int hashCode() {
            // For example, a message hash of 1 and a sender hash of 2 give 31*1+2 = 33. A null
            // field counts as 0, and large values wrap in int arithmetic.
            int result = message != null ? message.hashCode() : 0;
            result = 31 * result + (sender != null ? sender.hashCode() : 0);
            return result;
    }

    @Override
    public String toString() {
        // A null field prints as the word null, as in KudosData(message=null, sender=x).
        StringBuilder s = new StringBuilder();
        s.append("KudosData(message=").append(message);
        s.append(", sender=").append(sender).append(")");
        return s.toString();
    }
}
